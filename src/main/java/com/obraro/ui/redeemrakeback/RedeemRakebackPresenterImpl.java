/*
 * Runs the rakeback network calls for the screen and sends their results to the view, using the
 * view's loading state as a guard so only one request runs at a time. A one-click redeem is
 * chained to a history refresh. Each subscription is handed to addDisposable.
 */
package com.obraro.ui.redeemrakeback;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkOneClickRedeemRakebackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRakebackRedeemHistoryApi;
import com.obraro.baseclass.AbsPresenter;
import com.kzingsdk.entity.OneClickRedeemRakebackResult;
import com.kzingsdk.entity.RakebackRedeemHistoryResult;

public class RedeemRakebackPresenterImpl
    extends AbsPresenter<RedeemRakebackContract.RedeemRakebackView>
    implements RedeemRakebackContract.RedeemRakebackPresenter {
  @Override
  public void oneClickRedeemRakeback(Context context, GetKZSdkRakebackRedeemHistoryApi historyApi) {
    // A new request is ignored while another is still loading, including load-more requests
    // started by scrolling.
    if (getView().isLoading()) {
      return;
    }
    getView().onLoading();
    // A one-element array keeps the redeem result so it can be read in the later success and error
    // callbacks.
    final OneClickRedeemRakebackResult[] redeemRakebackResult = {null};
    addDisposable(
        new GetKZSdkOneClickRedeemRakebackApi(context)
            .execute()
            .flatMap(
                result -> {
                  redeemRakebackResult[0] = result;
                  // The history request starts only after the redeem succeeds. A failed redeem
                  // goes straight to the error callback with the array still null.
                  return historyApi.execute();
                })
            .subscribe(
                result ->
                    getView()
                        .oneClickRedeemRakebackResult(
                            redeemRakebackResult[0], result),
                e -> {
                  // Loading is cleared here on error. On success it is cleared by the completion
                  // callback after the view has received the result.
                  e.printStackTrace();
                  // The error itself is toasted by BaseKzSdkRx; a redeem that went through before
                  // the history fetch failed still shows its message.
                  if (redeemRakebackResult[0] != null) {
                    getView().showToast(redeemRakebackResult[0].getMessage(), false);
                  }
                  getView().onFinishLoading();
                },
                () -> getView().onFinishLoading()));
  }

  @Override
  public void getRedeemRakebackHistory(GetKZSdkRakebackRedeemHistoryApi historyApi, boolean isRefresh) {
    if (getView().isLoading()) {
      return;
    }
    getView().onLoading();
    addDisposable(
        historyApi
            .execute()
            .subscribe(
                result -> getView().redeemRakebackHistoryResult(result, isRefresh),
                e -> {
                  // On failure the view gets no result, so the list and the adapter's pending
                  // footer are left as they were.
                  e.printStackTrace();
                  getView().onFinishLoading();
                },
                () -> getView().onFinishLoading()));
  }
}
