/*
 * Declares the view and presenter interfaces for the manual account transfer screen. They cover
 * game account listing, currency switching, transfers between the main wallet and game accounts,
 * balance lookups and one-click recycling. Each presenter call ends in a matching Response or
 * Throwable callback on the view.
 */
package com.obraro.ui.fragment.ManualAccountTransferFragment;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;
import java.util.Map;

public class ManualAccountTransferFragmentContract {
    interface View extends AbsView {
        void getGamePlatformsAccountsRxResponse(ArrayList<GamePlatformAccount> dataList);
        void getGamePlatformsAccountsRxThrowable(Throwable e);
        void switchCurrencySuccess(CurrencyBalance currencyBalance);
        void switchCurrencyThrowable(Throwable e);
        /**
         * The presenter sets isRecycling to true on every successful transfer from the main
         * wallet.
         */
        void getKZSdkTransferToGameApiResponse(boolean isRecycling);
        /**
         * Throwable callbacks that take a string f receive a label naming the failed call, such as
         * "transferToGameApi", alongside the error.
         */
        void getKZSdkTransferToGameApiThrowable(String f, Throwable e);
        void getKZSdkMemberInfoApiResponse(MemberInfo memberInfo);
        void getKZSdkMemberInfoApiThrowable(String f, Throwable e);
        void getKZSdkTransferGameToGameApiResponse(String message);
        void getKZSdkTransferGameToGameApiThrowable(String f, Throwable e);
        /**
         * The map is passed on exactly as the all-balance request returns it.
         */
        void getKZSdkAllGpBalanceApiResponse(Map<String, String> map);
        void getKZSdkAllGpBalanceApiThrowable(String f, Throwable e);
        void oneClickRecyclingApiResponse(Map<String, String> map);
        void oneClickRecyclingApiThrowable(String f, Throwable e);
    }

    interface Presenter {
        /**
         * The account list request is built and configured by the caller.
         */
        void getGamePlatformsAccountsRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi);
        void switchCurrency(Context context, CurrencyBalance currencyBalance);
        void getKZSdkTransferToGameApi(Context context, String toGpAccountId, String transferAmount);
        void getKZSdkMemberInfoApi(Context context);
        void getKZSdkTransferGameToGameApi(Context context, GetKZSdkTransferGameToGameApi getKZSdkTransferGameToGameApi);
        void getKZSdkAllGpBalanceApi(Context context);
        void oneClickRecyclingApi(Context context);
    }
}
