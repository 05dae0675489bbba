/*
 * Drives the deposit screen by turning each view request into a chain of SDK network calls and
 * sending the outcome back through the view contract. Each public method builds one or more API
 * objects, calls execute(), and hands the resulting subscription to addDisposable. Most chains
 * call the view's onLoading when the subscription starts, and call onFinishLoading from the
 * completion callback. Several submit flows chain a fresh deposit-option fetch after a successful
 * submit, so the view gets updated options instead of the raw submit result. Deposit submits also
 * record success or failure analytics events through AppsFlyerUtil. Switching currency rebuilds
 * the app-wide MainPageInfo, and the crypto option request later reads its player currency.
 */
package com.obraro.ui.Deposit;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCryptoDepositAddr2Api;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCryptoDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositBobiPay2BalanceApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositBobiPay2LobbyApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositSubmitAtmAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositSubmitAtmDepositV2API;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositSubmitThirdPartyAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositThirdPartySettingAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkFinishDepositApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetCryptoDepositAddrAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetDepositFormFieldsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkPhoneDepositSubmitAtmAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitPrepaidCardDepositApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSwitchCurrencyApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.obraro.util.AppsFlyerUtil;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.PlayerBankCard;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.Crypto;
import com.kzingsdk.entity.deposit.CryptoAtmPayment;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Presenter with no fields of its own; the only state it touches is the view from getView() and
 * the global MainPageInfo held by KZApplication.
 */
public class DepositActivityPresenter extends AbsPresenter<DepositActivityContract.View> implements DepositActivityContract.Presenter {
    /**
     * Submits a bank (ATM) deposit, then fetches deposit options again. The second request starts
     * only after the submit emits, so a failed submit never reaches it. The refreshed options, not
     * the submit reply, reach submitAtmDepositRxResponse.
     */
    @Override
    public void submitAtmDepositRx(AtmPayment bankPayment, Context context,String imgPath, Double amount, String depositorName, String tno, String depositDateStr) {
        addDisposable(new GetKZSdkDepositSubmitAtmAPI(context)
                .setParamAtmPayment(bankPayment)
                .setParamAmount(amount)
                .setParamDepositorName(depositorName)
                .setParamTransactionNumber(tno)
                .setParamDepositDate(depositDateStr)
                .setDepositSlip(imgPath)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(data -> new GetKZSdkDepositOptionApi(context).execute())
                .subscribe(depositOption -> {
                    // Analytics parameters are plain "key = value" strings; a payment whose
                    // getId() is 7 is logged as "bcid = 7".
                    Map<String, Object> logParams = new HashMap<>();
                    logParams.put("af_param_1", "method = bank");
                    logParams.put("af_param_2", "bcid = " + bankPayment.getId());
                    AppsFlyerUtil.logEvent(context, "app_deposit_success", logParams);
                    getView().submitAtmDepositRxResponse(depositOption);
                }, e -> {
                    Map<String, Object> logParams = new HashMap<>();
                    logParams.put("af_param_1", "method = bank");
                    logParams.put("af_param_2", "bcid = " + bankPayment.getId());
                    // The failure event also carries the exception message, which may be null.
                    logParams.put("af_description", e.getMessage());
                    AppsFlyerUtil.logEvent(context, "app_deposit_fail", logParams);
                    getView().submitAtmDepositRxThrowable(e);
                }, () -> getView().onFinishLoading()));
    }

    /**
     * Crypto flavour of the ATM deposit. Both the address and the bcid sent come from the Crypto
     * object, while bankPayment is used only for the analytics id. Like the plain ATM path,
     * success refetches deposit options.
     */
    @Override
    public void submitAtmDepositV2Rx(CryptoAtmPayment bankPayment, Context context, Double depositAmt, String depositDate,
                                    String transNo, BigDecimal cryptoRate,Crypto crypto, String imgPath) {
        addDisposable(new GetKZSdkDepositSubmitAtmDepositV2API(context)
                .setcAmount(depositAmt)
                .setcTransNo(transNo)
                .setDepositDate(depositDate)
                .setCryptoRate(cryptoRate)
                .setDepositSlip(imgPath)
                .setAddress(crypto.getTxid())
                .setDepositUser("")
                .setBcid(crypto.getBcid())
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(data -> new GetKZSdkDepositOptionApi(context).execute())
                .subscribe(depositOption -> {
                    Map<String, Object> logParams = new HashMap<>();
                    logParams.put("af_param_1", "method = usdt");
                    logParams.put("af_param_2", "bcid = " + bankPayment.getId());
                    AppsFlyerUtil.logEvent(context, "app_deposit_success", logParams);
                    getView().submitAtmDepositV2RxResponse(depositOption);
                }, e -> {

                    Map<String, Object> logParams = new HashMap<>();
                    logParams.put("af_param_1", "method = usdt");
                    logParams.put("af_param_2", "bcid = " + bankPayment.getId());
                    logParams.put("af_description", e.getMessage());
                    AppsFlyerUtil.logEvent(context, "app_deposit_fail", logParams);
                    // Errors go to the same throwable callback as the plain ATM submit, so the
                    // view cannot tell the two failure sources apart by callback.
                    getView().submitAtmDepositRxThrowable(e);
                }, () -> getView().onFinishLoading()));
    }


    /**
     * Runs a crypto-address API object that the caller has already configured. The presenter only
     * turns off the SDK's error toast so that failures reach the view through
     * getDepositAddressThrowable.
     */
    @Override
    public void getDepositAddress( GetKZSdkGetCryptoDepositAddrAPI api) {
        addDisposable(api
                .suppressErrorToast(true)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(addr -> {
                    getView().getDepositAddressResponse(addr);
                }, e -> {
                    getView().getDepositAddressThrowable(e);
                }, () -> getView().onFinishLoading()));
    }

    /**
     * Switches the player's currency, then refreshes game platforms, activities and member info in
     * strict sequence, each starting only after the previous one emits. Only the member-info
     * result reaches subscribe; the platform and activity results are dropped here.
     */
    @Override
    public void switchCurrency(Context context, CurrencyBalance currencyBalance){
        addDisposable(new GetKZSdkSwitchCurrencyApi(context).setCurrency(currencyBalance.getCurrency()).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(data -> new GetKZSdkEpGamePlatformApi(context).platformOnly(true).showChild(true).execute())
                .flatMap(data -> new GetKZSdkActivitiesApi(context).execute())
                .flatMap(data -> new GetKZSdkMemberInfoApi(context).execute())
                .subscribe(data->{
                    // The global page info is replaced before the view is told, so code run from
                    // switchCurrencySuccess already sees the new currency.
                    // requestGetCryptoDepositOptionRx reads it.
                    MainPageInfo newInstance = MainPageInfo.newInstance(data);
                    KZApplication.setMainPageInfo(newInstance);
                    // The view gets back the CurrencyBalance it asked for, not data from the
                    // server reply.
                    getView().switchCurrencySuccess(currencyBalance);
                },e->{
                    getView().switchCurrencyThrowable(e);
                },()->getView().onFinishLoading()));
    }

    /**
     * Loads the settings of a third-party payment and returns both the payment the caller passed
     * and the updated payment from the server.
     */
    @Override
    public void requestThirdPartySettingRx(ThirdPartyPayment thirdPartyPayment, Context context) {
        // The request works on a copy; the view gets the original payment back
        ThirdPartyPayment clonedPayment;
        try {
            clonedPayment = thirdPartyPayment.clone();
        } catch (CloneNotSupportedException e) {
            // When cloning is not supported, the original object is sent instead, so the request
            // and the view's first argument then refer to the same instance.
            e.printStackTrace();
            clonedPayment = thirdPartyPayment;
        }
        addDisposable(new GetKZSdkDepositThirdPartySettingAPI(context)
                .setParamThirdPartyPayment(clonedPayment)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(updatedPayment -> {
                            getView().requestThirdPartySettingRxResponse(thirdPartyPayment, updatedPayment);
                        }, e -> {
                            getView().requestThirdPartySettingRxThrowable(e);
                        },
                        () -> getView().onFinishLoading()));
    }

    /**
     * Reports the outcome of a finished deposit, then reloads deposit options so the view can
     * refresh after the status is sent.
     */
    @Override
    public void requestFinishDepositRx(boolean success, Context context) {
        addDisposable(new GetKZSdkFinishDepositApi(context)
                // "1" for success, "2" otherwise
                .setParamStatus(success ? "1" : "2")
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(data -> new GetKZSdkDepositOptionApi(context).execute())
                .subscribe(depositOption -> {
                            getView().requestFinishDepositRxResponse(depositOption);
                        }, e -> {
                            getView().requestFinishDepositRxThrowable(e);
                        },
                        () -> getView().onFinishLoading()));
    }

    /**
     * Submits a third-party gateway deposit, with any custom form data and deposit username. The
     * error toast is suppressed so that failures reach submitThirdPartyDepositRxThrowable; the
     * payment action from the server is passed to the view unchanged.
     */
    @Override
    public void submitThirdPartyDepositRx(double amount, ThirdPartyPaymentBank thirdpartyPayBank,Context context, JSONObject customerFormData, String pgDepositUsername) {
        addDisposable(new GetKZSdkDepositSubmitThirdPartyAPI(context)
                .setParamAmount(amount)
                .setParamThirdPartyPaymentChannel(thirdpartyPayBank)
                .setFormData(customerFormData)
                .setPgDepositUsername(pgDepositUsername)
                .suppressErrorToast(true)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(paymentAction -> {

                            Map<String, Object> logParams = new HashMap<>();
                            logParams.put("af_param_1", "method = third-party");
                            // The id logged is that of the parent payment channel, read with
                            // getParent(), not of the bank entry itself.
                            logParams.put("af_param_2", "ppid = " + thirdpartyPayBank.getParent().getId());
                            AppsFlyerUtil.logEvent(context, "app_deposit_success", logParams);
                            getView().submitThirdPartyDepositRxResponse(paymentAction);
                        }, e -> {
                            Map<String, Object> logParams = new HashMap<>();
                            logParams.put("af_param_1", "method = third-party");
                            logParams.put("af_param_2", "ppid = " + thirdpartyPayBank.getParent().getId());
                            logParams.put("af_description", e.getMessage());
                            AppsFlyerUtil.logEvent(context, "app_deposit_fail", logParams);
                            getView().submitThirdPartyDepositRxThrowable(e);
                        },
                        () -> getView().onFinishLoading()));
    }

    /**
     * Fetches deposit options once. fromStart only chooses which view callback gets the same
     * result, so the view can handle the first screen load apart from later refreshes.
     */
    @Override
    public void requestGetDepositOptionRx(Context context,boolean fromStart) {
        addDisposable(new GetKZSdkDepositOptionApi(context).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(depositOption -> {
                            if(fromStart){
                                getView().requestGetDepositOptionFromStartRxResponse(depositOption);
                            }else{
                                getView().requestGetDepositOptionRxResponse(depositOption);
                            }
                        }, e -> {
                            getView().requestGetDepositOptionRxThrowable(e);
                        },
                        () -> getView().onFinishLoading()));
    }

    /**
     * Loads crypto deposit options for the currency stored in KZApplication's MainPageInfo, read
     * when the call is built, so it follows the most recent switchCurrency.
     */
    @Override
    public void requestGetCryptoDepositOptionRx(Context context) {
        addDisposable(new GetKZSdkCryptoDepositOptionApi(context)
                .setCurrency(KZApplication.getMainPageInfo().getPlayerCurrency())
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(cryptoList -> {
                            getView().requestGetCryptoDepositOptionRxResponse(cryptoList);
                        }, e -> {
                            // Failures share the throwable callback used for ordinary deposit
                            // options.
                            getView().requestGetDepositOptionRxThrowable(e);
                        },
                        () -> getView().onFinishLoading()));
    }

    /**
     * Submits a prepaid card by its serial id, with no deposit-option refresh afterwards.
     */
    @Override
    public void submitPrepaidCardDepositRx(Context context, String serialId) {
        addDisposable(new GetKZSdkSubmitPrepaidCardDepositApi(context)
                .setSerialId(serialId)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(depositOption -> {

                            Map<String, Object> logParams = new HashMap<>();
                            logParams.put("af_param_1", "method = prepaid");
                            AppsFlyerUtil.logEvent(context, "app_deposit_success", logParams);
                            getView().submitPrepaidCardDepositRxResponse(depositOption);
                        }, e -> {
                            Map<String, Object> logParams = new HashMap<>();
                            logParams.put("af_param_1", "method = prepaid");
                            logParams.put("af_description", e.getMessage());
                            AppsFlyerUtil.logEvent(context, "app_deposit_fail", logParams);
                            // On failure only the analytics event is logged and the loading state
                            // is closed; the view receives no error callback from this path.
                            getView().onFinishLoading();
                        },
                        () -> getView().onFinishLoading()));
    }

    /**
     * Phone deposit submit, stamped with the current time from Calendar.getInstance(). The image
     * path is handed to the SDK's Base64 slip setter.
     */
    @Override
    public void submitPhoneDepositRx(String bankName,Context context, String imgPath, Double amount, String playerPhone,String agentId, PlayerBankCard bankCard, String transNo) {
        addDisposable(new GetKZSdkPhoneDepositSubmitAtmAPI(context)
                .setBank(bankName)
                .setParamAmount(amount)
                .setPlayerPhone(playerPhone)
                .setUserBank(bankCard == null ? null : bankCard.getPlayerBankId())
                .setTransno(transNo)
                .setParamBcid(agentId)
                .setDepositDate(Calendar.getInstance())
                .setDepositSlipBase64(imgPath)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(data -> new GetKZSdkDepositOptionApi(context).execute())
                .subscribe(depositOption -> {
                    Map<String, Object> logParams = new HashMap<>();
                    logParams.put("af_param_1", "method = phone");
                    AppsFlyerUtil.logEvent(context, "app_deposit_success", logParams);
                    // Success and failure reuse the ATM submit callbacks, so the view handles
                    // phone and bank deposits alike after submission.
                    getView().submitAtmDepositRxResponse(depositOption);
                }, e -> {
                    Map<String, Object> logParams = new HashMap<>();
                    logParams.put("af_param_1", "method = phone");
                    logParams.put("af_description", e.getMessage());
                    AppsFlyerUtil.logEvent(context, "app_deposit_fail", logParams);
                    getView().submitAtmDepositRxThrowable(e);
                }, () -> getView().onFinishLoading()));
    }

    /**
     * Fetches the extra form fields a third-party payment needs; the view presumably uses them for
     * the customFormData later passed to submitThirdPartyDepositRx.
     */
    @Override
    public void requestGetDepositFormFieldRx(Context context, ThirdPartyPayment thirdPartyPayment) {
        addDisposable(new GetKZSdkGetDepositFormFieldsApi(context)
                .setThirdPartyPayment(thirdPartyPayment)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(formFields -> {
                            getView().requestGetDepositFormFieldResponse(formFields);
                        }, e -> {
                            getView().requestGetDepositFormFieldThrowable(e);
                        },
                        () -> getView().onFinishLoading()));
    }

    /**
     * Requests a crypto deposit address for a payment id and cryptocurrency.
     */
    @Override
    public void getCryptoDepositAddr2(Context context,String ppid, String currency) {
        addDisposable(new GetKZSdkCryptoDepositAddr2Api(context)
                .setPpid(ppid)
                .setCryptocurrency(currency)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(addr -> {
                    getView().getCryptoDepositAddr2Response(addr);
                }, e -> {
                    // Errors only close the loading state; no error reaches the view.
                    getView().onFinishLoading();
                }, () -> getView().onFinishLoading()));
    }

    /**
     * Fetches the lobby URL for a BobiPay2 option. There is no loading indicator, and errors are
     * only printed, so the view hears nothing on failure.
     */
    @Override
    public void getDepositBobiPay2LobbyAPI(Context context, String ppId,  String optionId) {
        addDisposable(new GetKZSdkDepositBobiPay2LobbyApi(context)
                .setOptionId(optionId)
                .setPpId(ppId)
                .execute()
                .subscribe(res -> {
                    getView().getDepositBobiPay2LobbyResponse(res.getUrl());
                }, Throwable::printStackTrace));
    }

    /**
     * Fetches the BobiPay2 balance for an option, passing only getBalance() to the view; it
     * follows the same silent error handling as the lobby request.
     */
    @Override
    public void getDepositBobiPay2BalanceApi(Context context, String ppId, String option) {
        addDisposable(new GetKZSdkDepositBobiPay2BalanceApi(context)
                .setOptionId(option)
                .setPpId(ppId)
                .execute()
                .subscribe(res -> {
                    getView().getDepositBobiPay2BalanceResponse(res.getBalance());
                }, Throwable::printStackTrace));
    }

    /**
     * Runs a caller-built member-edit request. On success it starts a separate member-info reload
     * before handing the edit result to the view.
     */
    public void getKZSdkEditMemberInfoApi(Context context,GetKZSdkEditMemberInfoApi api){
        addDisposable(api.execute().subscribe(res->{
            // This is a new subscription, so its result arrives later through
            // getKZSdkMemberInfoApiResponse, after the edit response below has been delivered.
            getKZSdkMemberInfoApi(context);
            getView().getKZSdkEditMemberInfoApiResponse(res);
        },e->{
            // The tag string lets the view tell which call failed when several share this error
            // callback.
            getView().getKZSdkEditMemberInfoApiThrowable("getEditMemberInfo",e);
        },()->{
            getView().onFinishLoading();
        }));
    }

    /**
     * Fetches member info without showing or hiding a loading state; the completion callback does
     * nothing.
     */
    public void getKZSdkMemberInfoApi(Context context){
        addDisposable(new GetKZSdkMemberInfoApi(context).execute().subscribe(res -> {
            getView().getKZSdkMemberInfoApiResponse(res);
        }, e -> getView().getKZSdkMemberInfoApiThrowable(e), () -> {
        }));
    }
}
