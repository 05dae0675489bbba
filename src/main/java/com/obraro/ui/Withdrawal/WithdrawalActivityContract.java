/*
 * Declares the withdrawal screen's presenter contract. Presenter lists the requests the screen can
 * start, including adding a bank card, submitting normal and crypto withdrawals, sending an SMS,
 * editing member info and switching currency. View lists the callbacks each result comes back
 * through, mostly as a Response and Throwable pair. Several requests take a prebuilt API request
 * object, so the caller sets its parameters before handing it over.
 */
package com.obraro.ui.Withdrawal;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSendWithdrawSmsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawCryptoAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawEpApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.entity.WaterWager;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class WithdrawalActivityContract {
    interface View extends AbsView{

        void requestMemberInfoRxResponse(MemberInfo memberInfo);
        void requestMemberInfoRxThrowable(Throwable throwable);

        void getAllGpBalanceRxResponse(Map<String, String> stringStringMap);
        void getAllGpBalanceRxThrowable(Throwable throwable);

        void oneClickRecyclingOnComplete();
        /**
         * Receives the Disposable at subscription time, so the view learns the recycle request has
         * started.
         */
        void oneClickRecyclingOnSubscribe(Disposable disposable);
        /**
         * Unlike the wallet contract, the recycle result here is a string map rather than a
         * SimpleApiResult.
         */
        void oneClickRecyclingResponse(Map<String, String> o);
        void oneClickRecyclingThrowable(Throwable throwable);

        /**
         * Failure carries a message along with the throwable, placed before it.
         */
        void onRequestRegParamFailed(String message, Throwable throwable);
        void onRequestRegParamSuccess(RegistrationParameters params);

        /**
         * Success carries both a message and the resulting WithdrawInfo.
         */
        void requestAddBankCardRxResponse(String message, WithdrawInfo withdrawInfo);
        void requestAddBankCardRxThrowable(Throwable throwable);

        void requestSubmitWithdrawRxResponse(WithdrawInfo s);
        void requestSubmitWithdrawRxThrowable(Throwable throwable);

        void requestSubmitCryptoWithdrawRxResponse(GetWithdrawCryptoListResult s);
        void requestSubmitCryptoWithdrawRxThrowable(Throwable throwable);

        void requestEditMemberInfoRxResponse();
        void requestEditMemberInfoRxThrowable(Throwable throwable);

        /**
         * Only a result callback is declared for the SMS request, with no Throwable counterpart.
         */
        void requestWithdrawSmsResult(RegSendSmsResult regSendSmsResult);

        void requestWaterWagerRxResponse(ArrayList<WaterWager> waterWagers, boolean isAllSelect);
        void requestWaterWagerRxThrowable(Throwable throwable);

        void transferBackBeforeWithdrawalResponse();
        void transferBackBeforeWithdrawalThrowable(Throwable throwable);

        void getKZSdkMemberInfoApiResponse(MemberInfo memberInfo);
        void getKZSdkMemberInfoApiThrowable(Throwable throwable);

        /**
         * Takes a success flag instead of a result object, and its Throwable callback also carries
         * an action label.
         */
        void getKZSdkEditMemberInfoApiResponse(boolean isSuccess);
        void getKZSdkEditMemberInfoApiThrowable(String action, Throwable throwable);

        void switchCurrencySuccess(CurrencyBalance currencyBalance);
        void switchCurrencyThrowable(Throwable throwable);

        void getGamePlatformsAccountsRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts);
        void getGamePlatformsAccountsRxThrowable(Throwable throwable);

        void getGamePlatformBalanceRxResponse(Map<String, String> stringStringMap);
        void getGamePlatformBalanceRxThrowable(Throwable throwable);

        void getMemberInfoBalanceRxResponse(MemberInfo memberInfo);
        void getMemberInfoBalanceRxThrowable(Throwable throwable);

    }
    /**
     * Every request returns nothing; outcomes arrive only through View callbacks.
     */
    interface Presenter {
        void requestRegParamRx(Context context);
        void requestMemberInfoRx(Context context);

        void getAllGpBalanceRx(Context context);
        void oneClickRecycling(Context context);
        /**
         * Argument order here is request object then Context, the reverse of the other methods
         * that take a request object.
         */
        void requestAddBankCardRx(GetKZSdkAddBankCardApi opt, Context context);
        void requestSubmitWithdrawRx(Context context, GetKZSdkSubmitWithdrawEpApi opt);
        void requestSubmitCryptoWithdrawRx(Context context, GetKZSdkSubmitWithdrawCryptoAPI opt);
        /**
         * Takes the edit as a single String, while getKZSdkEditMemberInfoApi takes a prebuilt
         * request object.
         */
        void requestEditMemberInfoRx(Context context,String param);
        void requestWithdrawSmsRx(Context context, GetKZSdkSendWithdrawSmsApi option);
        void getKZSdkWaterWagerAmountRx(Context context,boolean isChecked);
        /**
         * Reports through transferBackBeforeWithdrawalResponse and
         * transferBackBeforeWithdrawalThrowable, separate from the oneClickRecycling callbacks.
         */
        void transferBackBeforeWithdrawal(Context context);// 提现前一键回收
        void getKZSdkMemberInfoApi(Context context);
        void getKZSdkEditMemberInfoApi(Context context, GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi);
        void switchCurrency(Context context, CurrencyBalance currencyBalance);
        void getGamePlatformsAccountsRx(Context context, GetKZSdkGameAccountListApi getKZSdkGameAccountListApi);
        void getGamePlatformBalanceRx(Context context);
        void getMemberInfoBalanceRx(Context context);
    }
}
