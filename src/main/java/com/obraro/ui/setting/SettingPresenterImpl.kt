/*
 * Requests the available profile images and the player's current images, then zips both results
 * into a pair of the full list and one chosen image string. That pair is cached in KZGameCache app
 * preferences and passed to the view. Work is subscribed on the IO scheduler and delivered on the
 * main thread. Errors are only printed.
 */
package com.obraro.ui.setting

import android.content.Context
import android.text.TextUtils
import android.util.Pair
import com.obraro.asynchttpclient.kzsdk.GetKZSdkPlayerProfileImagesApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkProfileImagesApi
import com.obraro.baseclass.AbsPresenter
import com.obraro.`object`.game.KZGameCache
import com.obraro.ui.setting.ProfileImageContract.ISettingPresenter
import com.kzingsdk.entity.ProfileImage
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingPresenterImpl : AbsPresenter<ProfileImageContract.ISettingView?>(),
    ISettingPresenter {

    override fun getProfileImages(context: Context) {
        val profileImageApi = GetKZSdkProfileImagesApi(context).execute()

        val playerProfileImageApi = GetKZSdkPlayerProfileImagesApi(context).execute()

        // Pick the player's current image if it is among the available ones, else the default image
        val combine =
            Observable.zip(profileImageApi, playerProfileImageApi) { profileImages: ArrayList<ProfileImage>, tempProfileImage: ArrayList<ProfileImage> ->
                var profileImage = ""
                // With an empty available list the choice stays the empty string, even when the
                // player has an image.
                if (!profileImages.isEmpty()) {
                    var defaultProfileImage = ""
                    for (p in profileImages) {
                        // When several entries are marked default, the last one seen before any
                        // match wins. If a default entry has null images, the !! throws and the
                        // error handler runs instead of the view callback.
                        if (p.isDefault != null && p.isDefault == 1) {
                            defaultProfileImage = p.images!!
                        }
                        if (tempProfileImage.isNotEmpty()) {
                            if (!TextUtils.isEmpty(
                                    tempProfileImage[0].images
                                )
                            ) {
                                // Only the player's first image is compared. Example: available [A
                                // default, B] with player [B] gives B. Player [C], or an empty
                                // player list, gives A.
                                if (p.images == tempProfileImage[0].images) {
                                    profileImage = p.images.toString()
                                    break
                                }
                            }
                        }
                    }
                    // This is reached when no match was found, so the default applies. It remains
                    // empty if no entry is marked default.
                    if (profileImage.isEmpty()) {
                        profileImage = defaultProfileImage
                    }
                }
                Pair(profileImages, profileImage)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        addDisposable(
            combine.subscribe({ profileImagePair: Pair<ArrayList<ProfileImage>, String> ->
                KZGameCache.AppPreference.setAvailableProfileImages(context, profileImagePair.first)
                KZGameCache.AppPreference.setProfileImage(context, profileImagePair.second)
                // Both preferences are written before the view receives the same pair. view!!
                // requires a view to be attached at that moment.
                view!!.getProfileImageResponse(profileImagePair)
            }) { obj: Throwable -> obj.printStackTrace() }
        )
    }
}
