/*
 * Defines the contract between the rakeback screen and its presenter. The view receives history
 * pages, plus both results together after a one-click redeem. The presenter receives request
 * objects that the view has already built.
 */
package com.obraro.ui.redeemrakeback;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkRakebackRedeemHistoryApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.OneClickRedeemRakebackResult;
import com.kzingsdk.entity.RakebackRedeemHistoryResult;

public class RedeemRakebackContract {
  public interface RedeemRakebackView extends AbsView {
    void oneClickRedeemRakebackResult(
        OneClickRedeemRakebackResult redeemRakebackResult,
        RakebackRedeemHistoryResult rakebackRedeemHistoryResult);

    void redeemRakebackHistoryResult(
        RakebackRedeemHistoryResult rakebackRedeemHistoryResult, boolean isRefresh);
  }

  public interface RedeemRakebackPresenter {
    /**
     * The history request is run only after the redeem, so the list shows the state after
     * redeeming.
     */
    void oneClickRedeemRakeback(Context context, GetKZSdkRakebackRedeemHistoryApi historyApi);

    void getRedeemRakebackHistory(GetKZSdkRakebackRedeemHistoryApi historyApi, boolean isRefresh);
  }
}
