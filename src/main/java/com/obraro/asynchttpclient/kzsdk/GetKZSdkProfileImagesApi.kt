/*
 * Retrieves the profile image list through getProfileImages, a separate request from
 * getPlayerProfileImages, with no parameters; doRequest emits the SDK's ArrayList untouched, and
 * execute returns the base class's baseExecute result.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.ProfileImage
import com.kzingsdk.requests.GetProfileImagesAPI
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable
import java.util.ArrayList

class GetKZSdkProfileImagesApi(context: Context) :
    BaseKzSdkRx<ArrayList<ProfileImage>>(context) {
    override fun doRequest(): Observable<ArrayList<ProfileImage>> {
        return api.requestRx(context)
    }

    override fun getApi(): GetProfileImagesAPI {
        return ObraroAPI.getProfileImages()
    }

    override fun execute(): Observable<ArrayList<ProfileImage>> {
        return super.baseExecute()
    }
}
