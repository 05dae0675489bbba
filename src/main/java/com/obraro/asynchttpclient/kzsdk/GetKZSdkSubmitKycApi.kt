/*
 * Submits a KYC request with a type and two images and emits the SDK's String result through
 * RxJava. getApi copies the stored values into a new SubmitKycAPI builder, and doRequest sends it
 * without checking the response.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.SubmitKycAPI
import io.reactivex.Observable

class GetKZSdkSubmitKycApi(context: Context) : BaseKzSdkRx<String>(context) {

    /**
     * All three fields start as null, and the setters accept only non-null strings, so a field
     * stays null only when its setter is never called.
     */
    private var kycType: String? = null
    private var image1: String? = null
    private var image2: String? = null

    override fun getApi(): SubmitKycAPI {
        return ObraroAPI.submitKyc()
            .setKycType(kycType)
            .setImage1(image1)
            .setImage2(image2)
    }

    override fun doRequest(): Observable<String> {
        return getApi().requestRx(context)
    }

    override fun execute(): Observable<String> {
        return super.baseExecute()
    }

    fun setKycType(kycType: String): GetKZSdkSubmitKycApi {
        this.kycType = kycType
        return this@GetKZSdkSubmitKycApi
    }

    fun setImage1(image1: String): GetKZSdkSubmitKycApi {
        this.image1 = image1
        return this@GetKZSdkSubmitKycApi
    }

    fun setImage2(image2: String): GetKZSdkSubmitKycApi {
        this.image2 = image2
        return this@GetKZSdkSubmitKycApi
    }
}
