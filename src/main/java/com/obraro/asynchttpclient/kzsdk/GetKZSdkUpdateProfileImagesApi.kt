/*
 * Sends an update-profile-images request keyed by sid and emits the SDK's SimpleApiResult through
 * RxJava. getApi copies sid into a new UpdateProfileImagesAPI builder when it is called, so sid
 * must be set first.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.SimpleApiResult
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.UpdateProfileImagesAPI
import io.reactivex.Observable

class GetKZSdkUpdateProfileImagesApi(context: Context) : BaseKzSdkRx<SimpleApiResult>(context) {

    /**
     * This property is public, so it can be assigned directly or through setSid_2. If it is never
     * set, null reaches the builder.
     */
    var sid: String? = null

    override fun getApi(): UpdateProfileImagesAPI {
        return ObraroAPI.updateProfileImages()
            .setSid(sid)
    }

    override fun doRequest(): Observable<SimpleApiResult> {
        return getApi().requestRx(context)
    }

    override fun execute(): Observable<SimpleApiResult> {
        return super.baseExecute()
    }

    fun setSid_2(sid: String): GetKZSdkUpdateProfileImagesApi {
        this.sid = sid
        return this@GetKZSdkUpdateProfileImagesApi
    }
}
