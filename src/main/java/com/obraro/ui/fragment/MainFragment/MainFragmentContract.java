/*
 * Declares the paired view and presenter interfaces for the main fragment's data loading. Each
 * presenter method starts a request, and the view receives the outcome through the matching
 * Response callback and, for some requests, a Throwable callback. The deposit option, crypto
 * deposit option, activity and client info requests have only a success callback here. Both
 * interfaces are package-private, so only types in this package can implement them.
 */
package com.obraro.ui.fragment.MainFragment;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetHotGamesApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.Province;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.kzingsdk.entity.gameplatform.HotGame;

import java.util.ArrayList;

public class MainFragmentContract {
    /**
     * Callbacks that take a Throwable receive the failure of the whole request chain, which may
     * come from an earlier request in that chain.
     */
    interface View extends AbsView {
        void getClientInstantInfoResponse(ClientInstantInfo clientInstantInfo);
        /**
         * isRefresh and isResetBalance play no part in the request; the presenter passes them back
         * unchanged so the view can tell how the list was asked for.
         */
        void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> accounts, boolean isRefresh, boolean isResetBalance);
        void getGamePlatformAccountListRxThrowable(Throwable e);
        /**
         * type identifies which hot-games request produced the list, and is read from the request
         * object that was executed.
         */
        void requestHotGamesApiResponse(ArrayList<HotGame> news, String type);
        void requestHotGamesApiThrowable(Throwable e);
        void getDepositOptionRxResponse(DepositOption depositOption);
        void getBankCardListRxResponse(WithdrawInfo withdrawInfo);
        void getBankCardListRxThrowable(Throwable e);
        void getCryptoDepositOptionRxResponse(ArrayList<CryptoDepositOption> depositOption);
        void requestGetActivityApiResponse(ArrayList<ActivityItem> activityList);
        void getKZSdkTransferGameToGameApiThrowable(Throwable e);
        void getKZSdkTransferGameToGameApiResponse();
        void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult result);
        void getProvinceListResponse(ArrayList<Province> provinceList);
        void getProvinceListThrowable(Throwable e);
    }

    /**
     * Every method builds its request from a Context, except requestHotGamesApi, which receives a
     * request object the caller has already configured.
     */
    interface Presenter {
        void getClientInstantInfo(Context context);
        void callKZSdkGameAccountListApi(Context context, boolean isRefresh, boolean isResetBalance);
        void requestHotGamesApi(GetKZSdkGetHotGamesApi getKZSdkGetHotGamesApi);
        void callKZSdkWithdrawBankListAPI(Context context);
        void callKZSdkDepositOptionApi(Context context);
        void requestGetActivityApi(Context context);
        void callKZSdkCryptoDepositOptionApi(Context context);
        void getKZSdkTransferGameToGameApi(Context context);
        void getProvinceList(Context context);
    }
}
