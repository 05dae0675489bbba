/*
 * Submits member KYC data, a cover and a remark, and emits the SDK's SubmitMemberKycResult through
 * RxJava. The chainable setters store the two values, and getApi copies them into a new
 * SubmitMemberKycAPI builder, so both must be set before the request is built.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.SubmitMemberKycResult
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.SubmitMemberKycAPI
import io.reactivex.Observable

class GetKZSdkSubmitMemberKycApi(context: Context) : BaseKzSdkRx<SubmitMemberKycResult>(context) {

    /**
     * These fields are null until set, and the setters take only non-null strings.
     */
    private var cover: String? = null
    private var remark: String? = null

    override fun getApi(): SubmitMemberKycAPI {
        return ObraroAPI.submitMemberKyc()
            .setCover(cover)
            .setRemark(remark)
    }

    override fun doRequest(): Observable<SubmitMemberKycResult> {
        return getApi().requestRx(context)
    }

    override fun execute(): Observable<SubmitMemberKycResult> {
        return super.baseExecute()
    }

    fun setCover(cover: String): GetKZSdkSubmitMemberKycApi {
        this.cover = cover
        return this@GetKZSdkSubmitMemberKycApi
    }

    fun setRemark(remark: String): GetKZSdkSubmitMemberKycApi {
        this.remark = remark
        return this@GetKZSdkSubmitMemberKycApi
    }
}
