/*
 * Drives the KYC screen by running KZ SDK requests as RxJava chains and reporting to the attached
 * KycView. Submit and delete run their own request, then chain getKycObservable, which zips the
 * record list with the IsShowPlayerUploadKyc result, so the view receives fresh records before the
 * submit or delete callback. Each chain calls onLoading when subscribed and onFinishLoading on
 * success and on error, and its subscription is passed to addDisposable.
 */
package com.obraro.ui.kyc

import android.content.Context

import com.obraro.asynchttpclient.kzsdk.GetKZSdkDeleteMemberKycApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkIsPlayerUploadKycApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberKycRecordApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitMemberKycApi
import com.obraro.baseclass.AbsPresenter

import io.reactivex.Observable

import javax.inject.Inject

class KycPresenterImpl @Inject constructor() : KycPresenter, AbsPresenter<KycView>() {

    override fun submitMemberKyc(
        context: Context,
        cover: String,
        remark: String,
    ) {
        addDisposable(
            GetKZSdkSubmitMemberKycApi(context)
                .setCover(cover)
                .setRemark(remark)
                .execute()
                .doOnSubscribe {
                    view.onLoading()
                }
                .flatMap { result ->
                    // Refresh the KYC records, then pass the submit result on
                    getKycObservable(context = context)
                        .map {
                            // A failed refresh still passes the submit result on to the view.
                            view.getMemberKycRecordSuccess(it)
                            result
                        }
                        .onErrorReturnItem(result)
                }.subscribe(
                    {
                        view.submitMemberKycResult(it)
                        view.onFinishLoading()
                    },
                    {
                        // Reached when the submit request fails, since a failed refresh is
                        // recovered above; the error itself is not passed to the view.
                        view.onFinishLoading()
                    }
                )
        )
    }

    override fun deleteMemberKycRecord(
        context: Context,
        id: String,
    ) {
        addDisposable(
            GetKZSdkDeleteMemberKycApi(context)
                .id(id)
                .execute()
                .doOnSubscribe {
                    view.onLoading()
                }
                .flatMap { result ->
                    // Refresh the KYC records, then pass the delete result on
                    getKycObservable(context = context)
                        .map {
                            // Records are pushed before deleteMemberKycRecordSuccess, and a failed
                            // refresh still leads to that success callback.
                            view.getMemberKycRecordSuccess(it)
                            result
                        }
                        .onErrorReturnItem(result)
                }.subscribe(
                    {
                        view.deleteMemberKycRecordSuccess()
                        view.onFinishLoading()
                    },
                    {
                        // As with submit, a failed delete only clears the loading state.
                        view.onFinishLoading()
                    }
                )
        )
    }

    /**
     * Zip pairs the first item of each request and emits only once both have answered; if either
     * request fails, the whole pair fails, which is why the submit and delete chains recover with
     * onErrorReturnItem.
     */
    private fun getKycObservable(context: Context) = Observable.zip(
        GetKZSdkMemberKycRecordApi(context).execute(),
        GetKZSdkIsPlayerUploadKycApi(context).execute()
    ) { kycResult, isShowResult ->
        Pair(kycResult, isShowResult)
    }

    override fun getMemberKycRecord(context: Context) {
        addDisposable(
            getKycObservable(context = context)
                .doOnSubscribe {
                    view.onLoading()
                }.subscribe(
                    {
                        view.getMemberKycRecordSuccess(it)
                        view.onFinishLoading()
                    },
                    {
                        // A failure in either zipped request lands here, and
                        // getMemberKycRecordSuccess is not called.
                        view.onFinishLoading()
                    }
                )
        )
    }
}
