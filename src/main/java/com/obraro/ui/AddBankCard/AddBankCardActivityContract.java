/*
 * Declares the view and presenter interface pairs for the add-card screens. The activity pair
 * covers adding a bank card and phone verification, the bank-fragment pair loads the withdraw bank
 * list, and the crypto-fragment pair adds a crypto withdraw address and requests a withdraw SMS.
 * Each presenter reports back only through the matching view's response and throwable methods.
 */
package com.obraro.ui.AddBankCard;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddWithdrawCryptoAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSendWithdrawSmsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.entity.SendSmsResult;
import com.kzingsdk.entity.WithdrawInfo;

public class AddBankCardActivityContract {

    /**
     * Callbacks for the crypto fragment: the add result, its error, and the withdraw SMS result.
     */
    interface cryptoFragmentView extends AbsView {

        void addWithdrawCryptoResponse (GetWithdrawCryptoListResult result);

        void addWithdrawCryptoThrowable (Throwable throwable);

        void requestWithdrawSmsResult (RegSendSmsResult result);

    }

    interface cryptoFragmentPresenter {

        void addWithdrawCrypto (Context mContext, GetKZSdkAddWithdrawCryptoAPI api);

        void requestWithdrawSmsRx (Context context, GetKZSdkSendWithdrawSmsApi api);

    }

    /**
     * Withdraw bank list result and error for the bank fragment; AddBankCardFragmentPresenter
     * caches the list before calling the response method.
     */
    interface bankFragmentView extends AbsView {
        void getKZSdkWithdrawBankListApiResponse(WithdrawInfo withdrawInfo);
        void getKZSdkWithdrawBankListApiThrowable(Throwable throwable);
    }

    interface bankFragmentPresenter {
        void getKZSdkWithdrawBankListAPI(Context context);
    }


    interface View extends AbsView {

        /**
         * Called after the card is added, with the add-card message and the withdraw info
         * fetched from GetKZSdkWithdrawBankListAPI.
         */
        void requestAddBankCardRxResponse(String message, WithdrawInfo withdrawInfo);

        void requestAddBankCardRxThrowable(Throwable throwable);

        void requestVerifyPlayerPhoneAPIResponse(SendSmsResult sendSmsResult);

        /**
         * func_name carries the presenter method name so the error log shows which call failed.
         */
        void requestVerifyPlayerPhoneAPIThrowable(String func_name, Throwable throwable);

        /**
         * status is true only when the verify call returns status code 0.
         */
        void verifyPlayerPhoneApiResponse (boolean status);

        void verifyPlayerPhoneApiThrowable(String func_name, Throwable throwable);

    }

    interface Presenter {

        void requestAddBankCardRx(GetKZSdkAddBankCardApi addBankCardApi, Context context);

        void callRequestVerifyPlayerPhoneAPI(GetKZSdkRequestVerifyPlayerPhoneApi requestVerifyPlayerPhoneApi);

        void callVerifyPlayerPhoneApi(GetKZSdkVerifyPlayerPhoneApi verifyPlayerPhoneApi);
    }

}
