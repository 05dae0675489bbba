/*
 * Declares the wallet screen's presenter contract: Presenter lists the requests the screen can
 * start, and View lists the callbacks that carry each outcome back. Most requests pair with a View
 * Response and Throwable callback of the same stem. Flags such as showToast, isFavorite and
 * showUIToast go into the request and come back unchanged with the result, so the view knows how
 * to present it.
 */
package com.obraro.ui.Wallet;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.BetHistoriesInfo;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;
import java.util.Map;

public class WalletActivityContract {
    interface View extends AbsView {
        void requestGetDepositOptionRxResponse(DepositOption depositOption);
        void requestGetDepositOptionRxThrowable(Throwable throwable);
        void requestGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts);
        void requestGamePlatformAccountListRxThrowable(Throwable throwable);

        /**
         * Receives the all-game-platform balance result as a string-to-string map.
         * getGpsBalanceRxResponse and getGamePlatformBalanceRxResponse get the same kind of map
         * from the same API class in the presenter. The three differ in whether suppressError is
         * set and whether completion ends loading.
         */
        void getAllGpBalanceRxResponse(Map<String, String> stringStringMap);
        void getAllGpBalanceRxThrowable(Throwable throwable);

        void oneClickRecyclingResponse(SimpleApiResult simpleApiResult);
        void oneClickRecyclingThrowable(Throwable throwable);
        /**
         * Called when the recycle stream completes, in place of the onFinishLoading that most
         * other requests use.
         */
        void oneClickRecyclingOnComplete();

        /**
         * showToast is the value the caller passed to requestGetMemberInfoRx, handed back as is.
         */
        void requestGetMemberInfoRxResponse(MemberInfo memberInfo, boolean showToast);
        void requestGetMemberInfoRxThrowable(Throwable throwable);

        /**
         * Receives the same CurrencyBalance given to switchCurrency, and only after the whole
         * switch chain has finished and the main-page info has been rebuilt.
         */
        void switchCurrencySuccess(CurrencyBalance currencyBalance);
        void switchCurrencyThrowable(Throwable throwable);

        void getGpsBalanceRxResponse(Map<String, String> stringStringMap);
        void getGpsBalanceRxThrowable(Throwable throwable);

        void getGamePlatformsAccountsRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts);
        void getGamePlatformsAccountsRxThrowable(Throwable throwable);

        void getGamePlatformBalanceRxResponse(Map<String, String> stringStringMap);
        void getGamePlatformBalanceRxThrowable(Throwable throwable);

        void getMemberInfoBalanceRxResponse(MemberInfo memberInfo);
        void getMemberInfoBalanceRxThrowable(Throwable throwable);

        void getKZSDKBetHistoriesApiResponse(BetHistoriesInfo betHistoriesInfo, boolean isFavorite);
        /**
         * action is a fixed label set by the presenter naming the request that failed.
         */
        void getKZSDKBetHistoriesApiThrowable(String action, Throwable throwable);

        void getKZSdkWithdrawBankListApiResponse(WithdrawInfo withdrawInfo, boolean showUIToast);
        void getKZSdkWithdrawBankListApiThrowable(String action, Throwable throwable);


    }

    /**
     * Every method starts asynchronous work and returns nothing; results reach the screen only
     * through View callbacks.
     */
    interface Presenter {
        /**
         * 获取充值方式api
         */
        void requestGetDepositOptionRx(Context context);

        /**
         * The caller builds and configures the account-list request object; the presenter only
         * executes it.
         */
        void requestGamePlatformAccountListRx(Context context, GetKZSdkGameAccountListApi opt);
        void getAllGpBalanceRx(Context context);
        void oneClickRecycling(Context context);

        void requestGetMemberInfoRx(Context context, boolean showToast);

        void switchCurrency(Context context, CurrencyBalance currencyBalance);

        void getGpsBalanceRx(Context context);
        /**
         * Executes the same kind of request as requestGamePlatformAccountListRx, but reports to a
         * different View pair and never ends loading.
         */
        void getGamePlatformsAccountsRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi);
        void getGamePlatformBalanceRx(Context context);
        void getMemberInfoBalanceRx(Context context);
        /**
         * Takes the wallet activity itself rather than a plain Context.
         */
        void getKZSdkBetHistoriesApi(WalletActivity context, GetKZSdkBetHistoriesApi getKZSdkBetHistoriesApi, boolean isFavorite);
        void getKZSdkWithdrawBankListAPI(Context context,boolean showUIToast);
    }
}
