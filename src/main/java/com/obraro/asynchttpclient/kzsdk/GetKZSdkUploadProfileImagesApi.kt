/*
 * Uploads a profile cover image and emits the SDK's SimpleApiResult through RxJava. setCover
 * stores the value, getApi copies it into a new UploadProfileImagesAPI builder, and doRequest
 * sends it and returns the SDK's stream unchanged.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.SimpleApiResult
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.UploadProfileImagesAPI
import io.reactivex.Observable

class GetKZSdkUploadProfileImagesApi(context: Context) : BaseKzSdkRx<SimpleApiResult>(context) {

    private var cover: String? = null

    /**
     * This setter accepts null, so it can clear a cover that was set earlier before the next
     * request is built.
     */
    fun setCover(cover: String?): GetKZSdkUploadProfileImagesApi {
        this.cover = cover
        return this
    }

    override fun getApi(): UploadProfileImagesAPI {
        return ObraroAPI.uploadProfileImages()
            .setCover(cover)
    }

    override fun doRequest(): Observable<SimpleApiResult> {
        return getApi().requestRx(context)
    }

    override fun execute(): Observable<SimpleApiResult> {
        return super.baseExecute()
    }
}
