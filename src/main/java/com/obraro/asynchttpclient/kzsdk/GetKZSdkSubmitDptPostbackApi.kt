/*
 * Submits a deposit postback identified by dno and emits the SDK's SimpleApiResult through RxJava.
 * getApi reads dno when it builds the request, so dno must be set first.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.SimpleApiResult
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.SubmitDptPostbackAPI
import io.reactivex.Observable

class GetKZSdkSubmitDptPostbackApi(context: Context) : BaseKzSdkRx<SimpleApiResult>(context) {

    /**
     * This property is public, so it can be assigned directly or through setParamDno. If it is
     * never set, null goes to the builder.
     */
    var dno: String? = null

    override fun getApi(): SubmitDptPostbackAPI {
        return ObraroAPI.submitDptPostback()
            .setDno(dno)
    }

    override fun doRequest(): Observable<SimpleApiResult> {
        return getApi().requestRx(context)
    }

    override fun execute(): Observable<SimpleApiResult> {
        return super.baseExecute()
    }

    fun setParamDno(dno: String): GetKZSdkSubmitDptPostbackApi {
        this.dno = dno
        return this@GetKZSdkSubmitDptPostbackApi
    }

}
