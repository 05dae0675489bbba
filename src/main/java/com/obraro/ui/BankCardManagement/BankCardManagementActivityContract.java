/*
 * Declares the pair of interfaces that link the bank card management screen's view and presenter.
 * Each presenter method starts a request with a Context, and the outcome comes back through a
 * matching View callback. A callback gets either a result entity or a Throwable, and some error
 * callbacks also carry a string tag naming the failed call.
 */
package com.obraro.ui.BankCardManagement;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.PlayerBankCard;
import com.kzingsdk.entity.WithdrawInfo;

public class BankCardManagementActivityContract {
    interface View extends AbsView {
        void requestBankListRxResponse(WithdrawInfo withdrawInfo);
        void requestBankListRxThrowable(String tag, Throwable e);
        /**
         * The presenter passes the bank list it fetches after the removal, not a result of the
         * removal itself.
         */
        void removeBankCardSuccess(WithdrawInfo withdrawInfo);
        void removeBankCardThrowable(Throwable e);
        void requestGetMemberInfoRxResponse(MemberInfo memberInfo);
        /**
         * The presenter passes the crypto list it fetches after the crypto entry is removed.
         */
        void removeCryptoResponse(GetWithdrawCryptoListResult getWithdrawCryptoListResult);
        void removeCryptoThrowable(Throwable e);
        void getKZSdkEditMemberInfoApiResponse(MemberInfo memberInfo);
        void getKZSdkEditMemberInfoApiThrowable(String tag, Throwable e);
        void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult getWithdrawCryptoListResult);
    }
    interface Presenter {
        void requestWithdrawBankListRX(Context context);
        void requestGetMemberInfoRx(Context context);
        void removeBankCard(Context context, PlayerBankCard playerBankCard);
        void removeCrypto(Context context, PlayerBankCard playerBankCard);
        void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi apiCall);
    }
}
