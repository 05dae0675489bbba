/*
 * Retrieves the player profile image list from the SDK, using getPlayerProfileImages rather than
 * the getProfileImages request of the class below; doRequest passes the emitted ArrayList through
 * unmapped, and execute relies on baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.ProfileImage
import com.kzingsdk.requests.GetPlayerProfileImagesAPI
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable
import java.util.ArrayList

class GetKZSdkPlayerProfileImagesApi(context: Context) :
    BaseKzSdkRx<ArrayList<ProfileImage>>(context) {
    override fun doRequest(): Observable<ArrayList<ProfileImage>> {
        return api.requestRx(context)
    }

    override fun getApi(): GetPlayerProfileImagesAPI {
        return ObraroAPI.getPlayerProfileImages()
    }

    override fun execute(): Observable<ArrayList<ProfileImage>> {
        return super.baseExecute()
    }
}
