/*
 * Declares the contract between the main fragment and its presenter. The presenter starts
 * activity, withdrawal, game account and deposit option requests from a Context, and the view
 * receives each result through its own callback. Only the bank card and game account requests have
 * error callbacks. The loading-state calls that the presenter makes on the view come from AbsView,
 * not from this interface.
 */
package com.obraro.ui.fragment.M39MainFragment;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;

public class M39MainFragmentContract {

    interface View extends AbsView {

        void requestGetActivityApiResponse(ArrayList<ActivityItem> activityItems);

        void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult info);

        void getBankCardListRxResponse(WithdrawInfo info);

        void getBankCardListRxThrowable(Throwable throwable);

        /**
         * isShowWithdraw is the flag given to callKZSdkGameAccountListApi, passed back unchanged.
         */
        void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts, boolean isShowWithdraw);

        void getGamePlatformAccountListRxThrowable(Throwable throwable);

        void getDepositOptionRxResponse(DepositOption option);

    }

    interface Presenter {

        void requestGetActivityApi(Context context);

        void callKZSdkWithdrawBankListAPI(Context context);

        void callKZSdkGameAccountListApi(Context context, boolean showWithdraw);

        void callKZSdkDepositOptionApi(Context context);

    }

}
