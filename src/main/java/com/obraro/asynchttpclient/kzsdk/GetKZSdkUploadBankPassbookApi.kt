/*
 * Uploads a bank passbook tied to a wdBankId and emits the SDK's SimpleApiResult through RxJava.
 * The chainable setters store both values, getApi copies them into a new UploadBankPassBookAPI
 * builder, and doRequest sends it without inspecting the result.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.SimpleApiResult
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.UploadBankPassBookAPI
import io.reactivex.Observable

class GetKZSdkUploadBankPassbookApi(context: Context) : BaseKzSdkRx<SimpleApiResult>(context) {

    /**
     * Both fields start as null, and the setters take only non-null strings, so null reaches the
     * builder only for a field whose setter was never called.
     */
    private var wdBankId: String? = null
    private var bankPassbook: String? = null

    override fun getApi(): UploadBankPassBookAPI {
        return ObraroAPI.uploadBankPassBook()
            .setWdBankId(wdBankId)
            .setBankPassbook(bankPassbook)
    }

    override fun doRequest(): Observable<SimpleApiResult> {
        return getApi().requestRx(context)
    }

    override fun execute(): Observable<SimpleApiResult> {
        return super.baseExecute()
    }

    fun setWdBankId(wdBankId: String): GetKZSdkUploadBankPassbookApi {
        this.wdBankId = wdBankId
        return this@GetKZSdkUploadBankPassbookApi
    }

    fun setBankPassbook(bankPassbook: String): GetKZSdkUploadBankPassbookApi {
        this.bankPassbook = bankPassbook
        return this@GetKZSdkUploadBankPassbookApi
    }
}
