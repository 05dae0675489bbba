/*
 * Drives the check-in promotion screen by running SDK requests for one activity id and passing
 * each result to the view inherited from AbsPresenter. checkCanSignIn and getActivityContent each
 * run a single request. applyActivity chains an apply request into a fresh sign-in check, so the
 * view receives the updated state. Every subscription is handed to addDisposable.
 */
package com.obraro.ui.checkinpromo

import android.content.Context
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivityCanSignInApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivityContentApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkApplyActivityApi
import com.obraro.baseclass.AbsPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckInPresenterImpl : AbsPresenter<CheckInContract.CheckInView>(), CheckInContract.CheckInPresenter {
    /**
     * The request runs on a new thread and results arrive on the main thread. Loading starts on
     * subscribe and ends on either error or completion, so the indicator is cleared on both paths.
     */
    override fun checkCanSignIn(context: Context, actId: String) {
        GetKZSdkActivityCanSignInApi(context).setActId(actId)
            .execute()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.onLoading()
            }
            .subscribe(
                {
                    view.checkCanSignInResult(it)
                },
                {
                    it.printStackTrace()
                    view.onFinishLoading()
                },
                {
                    view.onFinishLoading()
                }
            ).let {
                addDisposable(it)
            }
    }

    /**
     * After the apply request emits, flatMap starts a new sign-in check. Each check result reports
     * success first and then the new state. An error in either request reports false and ends
     * loading.
     */
    override fun applyActivity(context: Context, actId: String) {
        GetKZSdkApplyActivityApi(context,actId)
            .execute()
            .doOnSubscribe {
                view.onLoading()
            }
            .flatMap {
                GetKZSdkActivityCanSignInApi(context).setActId(actId).execute()
            }
            .subscribe(
                {
                    view.applyActivityResult(true)
                    view.checkCanSignInResult(it)
                },
                {
                    it.printStackTrace()
                    view.applyActivityResult(false)
                    view.onFinishLoading()
                },
                {
                    view.onFinishLoading()
                }
            ).let {
                addDisposable(it)
            }
    }

    /**
     * No loading indicator is shown here. An error is only printed, so the view gets no callback
     * when the request fails.
     */
    override fun getActivityContent(context: Context, actId: String) {
        GetKZSdkActivityContentApi(context, actId)
            .execute()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view.getActivityContentResult(it)
                },
                {
                    it.printStackTrace()
                }
            ).let {
                addDisposable(it)
            }
    }
}
