/*
 * Presents profile images by running KZ SDK API calls as Rx streams, each subscription registered
 * through addDisposable. The update path chains the update call into a player image fetch, caches
 * the chosen path in KZGameCache preferences and reports it to the view between onLoading and
 * onFinishLoading.
 */
package com.obraro.ui.dialogfragment.profileImage

import android.content.Context

import com.obraro.asynchttpclient.kzsdk.GetKZSdkPlayerProfileImagesApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkProfileImagesApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkUpdateProfileImagesApi
import com.obraro.baseclass.AbsPresenter
import com.obraro.`object`.game.KZGameCache

import javax.inject.Inject

class ProfileImagePresenterImpl @Inject constructor() : AbsPresenter<ProfileImageContract.IProfileImageView>(),
        ProfileImageContract.IProfileImagePresenter {


    override fun getProfileImages(context: Context) {
        addDisposable(GetKZSdkProfileImagesApi(context).suppressErrorToast(true).execute()
                .subscribe({ data ->
                }, Throwable::printStackTrace))
    }

    override fun getPlayerProfileImages(context: Context) {
        addDisposable(GetKZSdkPlayerProfileImagesApi(context).suppressErrorToast(true).execute()
                .subscribe({ data ->
                }, Throwable::printStackTrace))
    }

    override fun updateProfileImages(context: Context, sid: String) {
        addDisposable(GetKZSdkUpdateProfileImagesApi(context)
                .setSid_2(sid)
                .suppressErrorToast(true)
                .execute().flatMap {
                    // Runs only after the update call emits, and its list replaces the update
                    // response downstream.
                    GetKZSdkPlayerProfileImagesApi(context).execute()
                }.doOnSubscribe { view.onLoading() }
                .subscribe({ data ->
                    val profileImage = if (data.isNotEmpty()) {
                        if (data[0].images.isNotBlank()) {
                            data[0].images
                        } else {
                            ""
                        }
                    } else {
                        ""
                    }
                    // The cache is written before the view is told, so both hold the same path.
                    KZGameCache.AppPreference.setProfileImage(context, profileImage)
                    view.updateProfileImageResponse(profileImage)
                    view.onFinishLoading()
                }, {
                    // An error in either call sends an empty path and leaves the cache unchanged.
                    view.updateProfileImageResponse("")
                    it.printStackTrace()
                    view.onFinishLoading()
                }))
    }
}
