/*
 * Uploads or deletes a bank passbook for a withdrawal bank id, then fetches the withdraw bank list
 * again and stores it in KZGameCache before giving the view the first call's result. Each chain
 * calls onLoading on subscribe and onFinishLoading in both its success and error handlers, and
 * hands its subscription to addDisposable from AbsPresenter.
 */
package com.obraro.ui.dialogfragment.passbook

import android.content.Context
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDeleteBankPassbookApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkUploadBankPassbookApi
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI
import com.obraro.baseclass.AbsPresenter
import com.obraro.`object`.game.KZGameCache
import javax.inject.Inject

class PassbookPresenterImpl @Inject constructor() : AbsPresenter<PassbookContract.IPassbookView>(), PassbookContract.IPassbookPresenter {

    override fun uploadPassbook(context: Context, wdBankId: String, passbook: String) {
        GetKZSdkUploadBankPassbookApi(context).setWdBankId(wdBankId)
                .setBankPassbook(passbook)
                .execute()
                .flatMap { result ->
                    // Refresh the cached withdraw info, then pass the upload result on
                    GetKZSdkWithdrawBankListAPI(context).execute()
                            .doOnNext {
                                // The cache is written before the mapped result reaches subscribe,
                                // so the view is told of success only after the stored withdraw
                                // info is updated.
                                KZGameCache.Client.putStoredWithdrawInfo(context, it)
                            }
                            .map {
                                // The list response is dropped here; if the list fetch errors,
                                // flatMap passes that error on, so the success callback is skipped
                                // even though the upload itself returned.
                                return@map result
                            }
                }
                .doOnSubscribe { view.onLoading() }
                .subscribe({
                    view.uploadPassbookSuccess(it)
                    view.onFinishLoading()
                }, {
                    // The view gets no error callback, only the end of loading.
                    it.printStackTrace()
                    view.onFinishLoading()
                })
                .let { addDisposable(it) }
    }

    override fun deletePassbook(context: Context, wdBankId: String) {
        GetKZSdkDeleteBankPassbookApi(context).setWdBankId(wdBankId)
                .execute()
                .flatMap { result ->
                    // Refresh the cached withdraw info, then pass the delete result on
                    GetKZSdkWithdrawBankListAPI(context).execute()
                            .doOnNext {
                                KZGameCache.Client.putStoredWithdrawInfo(context, it)
                            }
                            .map {
                                return@map result
                            }
                }
                .doOnSubscribe {
                    view.onLoading()
                }
                .subscribe({
                    // Receives the delete result, not the bank list.
                    view.deletePassbookSuccess(it)
                    view.onFinishLoading()
                }, {
                    it.printStackTrace()
                    view.onFinishLoading()
                })
                .let { addDisposable(it) }
    }

}
