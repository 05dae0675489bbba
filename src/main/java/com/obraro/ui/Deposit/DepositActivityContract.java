/*
 * Pairs the Presenter and View interfaces for the deposit screen in a model-view-presenter split.
 * The view calls Presenter request methods, and the presenter answers through View callbacks,
 * mostly a success method ending in Response and a failure method ending in Throwable. Most
 * Presenter methods take a Context plus SDK entities such as payments, banks or currency balances.
 * Each reply carries a matching entity; for example, requestThirdPartySettingRx is answered by
 * requestThirdPartySettingRxResponse or requestThirdPartySettingRxThrowable.
 */
package com.obraro.ui.Deposit;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetCryptoDepositAddrAPI;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.CryptoDepositAddr;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.PlayerBankCard;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.Crypto;
import com.kzingsdk.entity.deposit.CryptoAtmPayment;
import com.kzingsdk.entity.deposit.DepositFormFieldRow;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentSubmitAction;
import com.kzingsdk.requests.SubmitPrepaidCardDepositAPI;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

public class DepositActivityContract {
    /**
     * Package-private, so only types in com.obraro.ui.Deposit can implement or use these
     * interfaces.
     */
    interface Presenter {
        /**
         * Takes a prebuilt API request object instead of raw parameters. Results arrive through
         * getDepositAddressResponse or getDepositAddressThrowable.
         */
        void getDepositAddress(GetKZSdkGetCryptoDepositAddrAPI api);

        /**
         * View declares both requestGetDepositOptionRxResponse and
         * requestGetDepositOptionFromStartRxResponse for deposit options, and isFromStart is the
         * only flag here that sets the two calls apart.
         */
        void requestGetDepositOptionRx(Context context, boolean isFromStart);

        void requestGetCryptoDepositOptionRx(Context context);

        void requestGetDepositFormFieldRx(Context context, ThirdPartyPayment mThirdPartyPayment);

        /**
         * Answered with a DepositOption through requestFinishDepositRxResponse, or through
         * requestFinishDepositRxThrowable.
         */
        void requestFinishDepositRx(boolean isClosePage, Context context);

        /**
         * amount is a boxed Double and may therefore be null, unlike the primitive double in
         * submitThirdPartyDepositRx; the crypto rate is passed as a BigDecimal.
         */
        void submitAtmDepositV2Rx(CryptoAtmPayment mCryptoAtmPayment, Context context, Double amount, String purpose, String depositorName, BigDecimal fetchedBobi2CryptoRate, Crypto crypto, String remark);

        void submitAtmDepositRx(AtmPayment mAtmPayment, Context context, String currency, Double amount, String purpose, String depositorName, String remark);

        void requestThirdPartySettingRx(ThirdPartyPayment thirdPartyPayment, Context context);

        /**
         * Also receives client details as a raw JSONObject. The reply is a
         * ThirdPartyPaymentSubmitAction through submitThirdPartyDepositRxResponse.
         */
        void submitThirdPartyDepositRx(double amount, ThirdPartyPaymentBank bank, Context context, JSONObject clientInfoJsonObject, String remark);

        void submitPhoneDepositRx(String email, Context context, String currency, Double amount, String purpose, String message, PlayerBankCard bankCard, String birthday);

        void submitPrepaidCardDepositRx(Context context, String token);

        void getDepositBobiPay2LobbyAPI(Context mContext, String brand, String username);

        void getDepositBobiPay2BalanceApi(Context mContext, String brand, String username);

        void getCryptoDepositAddr2(Context context, String crypto_type, String currency);

        void switchCurrency(Context context, CurrencyBalance currencyBalance);
    }

    /**
     * Extends AbsView. Most failure callbacks carry the Throwable, but
     * submitPhoneDepositRxThrowable takes no arguments, and getKZSdkEditMemberInfoApiThrowable
     * also passes a key string.
     */
    interface View extends AbsView {
        void getDepositAddressResponse(CryptoDepositAddr cryptoDepositAddr);

        void getDepositAddressThrowable(Throwable error);

        void requestGetCryptoDepositOptionRxResponse(ArrayList<CryptoDepositOption> cryptoDepositOptionList);

        void requestGetDepositOptionRxResponse(DepositOption depositOption);

        void requestGetDepositOptionRxThrowable(Throwable throwable);

        void requestGetDepositFormFieldResponse(ArrayList<DepositFormFieldRow> depositFormFieldRows);

        void requestGetDepositFormFieldThrowable(Throwable throwable);

        void requestFinishDepositRxResponse(DepositOption depositOption);

        void requestFinishDepositRxThrowable(Throwable throwable);

        void requestGetDepositOptionFromStartRxResponse(DepositOption depositOption);

        void submitAtmDepositV2RxResponse(DepositOption depositOption);

        void submitAtmDepositRxResponse(DepositOption depositOption);

        void submitAtmDepositRxThrowable(Throwable error);

        void requestThirdPartySettingRxResponse(ThirdPartyPayment thirdPartyPayment, ThirdPartyPayment thirdPartyPaymentSettings);

        void requestThirdPartySettingRxThrowable(Throwable throwable);

        void submitThirdPartyDepositRxResponse(ThirdPartyPaymentSubmitAction thirdPartyPaymentSubmitAction);

        void submitThirdPartyDepositRxThrowable(Throwable throwable);

        void submitPhoneDepositRxResponse();

        void submitPhoneDepositRxThrowable();

        void submitPrepaidCardDepositRxResponse(SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult result);

        /**
         * Receives a single String rather than an SDK entity, as does
         * getDepositBobiPay2BalanceResponse.
         */
        void getDepositBobiPay2LobbyResponse(String have_bobi2_address);

        void getDepositBobiPay2BalanceResponse(String response_bobi2_balance);

        void getCryptoDepositAddr2Response(CryptoDepositAddr response);

        /**
         * Receives a CurrencyBalance, the same type that switchCurrency takes.
         */
        void switchCurrencySuccess(CurrencyBalance currencyBalance);

        void switchCurrencyThrowable(Throwable throwable);

        void getKZSdkEditMemberInfoApiResponse(Boolean response);

        void getKZSdkEditMemberInfoApiThrowable(String key, Throwable throwable);

        void getKZSdkMemberInfoApiResponse(MemberInfo response);

        void getKZSdkMemberInfoApiThrowable(Throwable throwable);
    }
}
