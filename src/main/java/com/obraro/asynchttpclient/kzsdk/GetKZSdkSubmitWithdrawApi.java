/*
 * Submits a withdrawal through the SDK and reduces the outcome to a Boolean. Fluent setters store
 * the form values, and getApi copies them onto a fresh request, skipping the ones that are unset.
 * submitWithdraw maps whatever result the SDK emits to true, so this mapping never yields false.
 * execute defers to the base class, while doRequest is the hook that runs the request.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitWithdrawAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkSubmitWithdrawApi extends BaseKzSdkRx<Boolean> {

    private String playerBankId;
    /**
     * Boxed so that null can mean "not set". getApi then leaves the amount off instead of sending
     * zero.
     */
    private Double amount;
    private String withdrawPassword;
    private String smsCode = null;
    private String smsPhoneNo = null;
    private String smsPhoneNoCountry = null;


    public GetKZSdkSubmitWithdrawApi(Context context) {
        super(context);
    }

    @Override
    protected CoreRequest getApi() {

        SubmitWithdrawAPI api = ObraroAPI.submitWithdraw();

        // String fields go through TextUtils.isEmpty, so both null and "" leave the parameter off
        // the request.
        if (!TextUtils.isEmpty(playerBankId)) {
            api.setParamPlayerBankId(playerBankId);
        }

        if (amount != null) {
            api.setParamAmount(amount);
        }

        if (!TextUtils.isEmpty(withdrawPassword)) {
            api.setParamWithdrawPassword(withdrawPassword);
        }

        if (!TextUtils.isEmpty(smsCode)) {
            api.setParamSmsCode(smsCode);
        }

        // Unlike the other strings, only null is checked here. An empty phone number is still
        // passed to the request.
        if (smsPhoneNo != null) {
            api.setParamSmsPhoneNo(smsPhoneNo);
        }

        if (!TextUtils.isEmpty(smsPhoneNoCountry)) {
            api.setParamSmsPhoneNoCountry(smsPhoneNoCountry);
        }

        return api;
    }


    public GetKZSdkSubmitWithdrawApi setAmount(Double amount) {
        this.amount = amount;
        return this;
    }

    public GetKZSdkSubmitWithdrawApi setPlayerBankId(String playerBankId) {
        this.playerBankId = playerBankId;
        return this;
    }

    public GetKZSdkSubmitWithdrawApi setWithdrawPassword(String withdrawPassword) {
        this.withdrawPassword = withdrawPassword;
        return this;
    }

    public GetKZSdkSubmitWithdrawApi setSmsCode(String smsCode) {
        this.smsCode = smsCode;
        return this;
    }

    public GetKZSdkSubmitWithdrawApi setSmsPhoneNo(String smsPhoneNo) {
        this.smsPhoneNo = smsPhoneNo;
        return this;
    }

    public GetKZSdkSubmitWithdrawApi setSmsPhoneNoCountry(String smsPhoneNoCountry) {
        this.smsPhoneNoCountry = smsPhoneNoCountry;
        return this;
    }

    /**
     * The SimpleApiResult content is discarded, and every emitted result becomes true.
     */
    private Observable<Boolean> submitWithdraw() {

        return getApi().requestRx(context).map(new Function<SimpleApiResult, Boolean>() {
            @Override
            public Boolean apply(SimpleApiResult simpleApiResult) throws Exception {
                return true;
            }
        });
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return submitWithdraw();
    }
}
