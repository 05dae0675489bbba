/*
 * Fetches two profile-image lists together, picks one image string, caches both results and hands
 * them to the view. getProfileImages zips the two API observables, so the combiner runs once after
 * both have emitted. The work is subscribed on the IO scheduler and delivered on the main thread.
 * The resulting subscription goes to AbsPresenter through addDisposable.
 */
package com.obraro.ui.CS

import android.content.Context
import android.text.TextUtils
import android.util.Pair

import com.obraro.asynchttpclient.kzsdk.GetKZSdkPlayerProfileImagesApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkProfileImagesApi
import com.obraro.baseclass.AbsPresenter
import com.obraro.`object`.game.KZGameCache
import com.kzingsdk.entity.ProfileImage

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class CsPresenterImpl : AbsPresenter<CsView>(), CsPresenter {

    override fun getProfileImages(context: Context) {
        val api1 =
            GetKZSdkProfileImagesApi(context).execute()
        val api2 =
            GetKZSdkPlayerProfileImagesApi(context).execute()

        // zip pairs the first emission of each source; if either fails, only the error handler
        // runs and nothing is cached.
        val disposable =
            Observable.zip(
                api1,
                api2,
                object : BiFunction<ArrayList<ProfileImage>, ArrayList<ProfileImage>, Pair<ArrayList<ProfileImage>, String>> {
                    override fun apply(
                        t1: ArrayList<ProfileImage>,
                        t2: ArrayList<ProfileImage>
                    ): Pair<ArrayList<ProfileImage>, String> {
                        var profileImage = ""
                        var defaultProfile = ""
                        // The labeled run lets return@breaker leave forEach early on a match,
                        // where a plain return would exit apply itself.
                        run breaker@{
                            t1.forEach {
                                // A later default-flagged entry overwrites an earlier one, but
                                // entries after a match are never examined.
                                if (it.isDefault != null && it.isDefault == 1){
                                    defaultProfile = it.images
                                }
                                // Only the first player image is compared. When t2 is empty or its
                                // first image is blank, nothing matches and the default is used.
                                if (t2.isNotEmpty() && !TextUtils.isEmpty(t2[0].images)) {
                                    if (it.images == t2[0].images) {
                                        profileImage = it.images
                                        return@breaker
                                    }
                                }
                            }
                        }

                        // If there is no match and no default either, the chosen image stays
                        // empty.
                        if (profileImage.isEmpty())
                            profileImage = defaultProfile

                        return Pair(t1, profileImage)
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    {
                        // The full list and the chosen image are cached before the same pair is
                        // passed to the view.
                        KZGameCache.AppPreference.setAvailableProfileImages(
                            context,
                            it.first
                        )
                        KZGameCache.AppPreference.setProfileImage(
                            context,
                            it.second
                        )

                        getView().getProfileImageResponse(it)
                    },
                    { throwable ->
                        throwable.printStackTrace()
                    }
                )
        addDisposable(disposable)
    }
}
