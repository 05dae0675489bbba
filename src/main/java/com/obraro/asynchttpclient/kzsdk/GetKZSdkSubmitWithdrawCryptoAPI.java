/*
 * Submits a cryptocurrency withdrawal through the SDK and reports it as a Boolean. Plain setters
 * store the form values as strings; they return void, so calls cannot be chained. getApi copies
 * each non-empty value onto a fresh request when doRequest runs, and submitWithdrawCrypto maps any
 * emitted result to true. Getters expose the stored amount, rate, password, bank and note, while
 * the SMS fields have setters only.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitWithdrawCryptoAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkSubmitWithdrawCryptoAPI  extends BaseKzSdkRx<Boolean> {

        /**
         * Amount and rate are kept as strings and forwarded as they are. This class does no number
         * parsing or range check on them.
         */
        private String amount;
        private String cryptorate;
        private String wdpassword;
        private String wdbank;
        private String note;
        private String smsCode = null;
        private String smsPhoneNo = null;
        private String smsPhoneNoCountry = null;

    public GetKZSdkSubmitWithdrawCryptoAPI(Context context) {
        super(context);
    }

    @Override
    protected CoreRequest getApi() {

        SubmitWithdrawCryptoAPI api = ObraroAPI.submitWithdrawCrypto();

        // Each string field goes through TextUtils.isEmpty, so a null or "" value omits that
        // parameter rather than sending a blank.
        if (!TextUtils.isEmpty(amount)) {
            api.setAmount(amount);
        }

        if (!TextUtils.isEmpty(cryptorate)) {
            api.setCryptoRate(cryptorate);
        }

        if (!TextUtils.isEmpty(wdpassword)) {
            api.setWdpassword(wdpassword);
        }

        if (!TextUtils.isEmpty(wdbank)) {
            api.setWdbank(wdbank);
        }

        if (!TextUtils.isEmpty(note)) {
            api.setNote(note);
        }

        if (!TextUtils.isEmpty(smsCode)) {
            api.setSmscode(smsCode);
        }

        // Only null is checked for the phone number, so "" is still set on the request, the same
        // as in the plain withdrawal class.
        if (smsPhoneNo != null) {
            api.setSmsPhoneNo(smsPhoneNo);
        }

        if (!TextUtils.isEmpty(smsPhoneNoCountry)) {
            api.setSmsPhoneNoCountry(smsPhoneNoCountry);
        }
        return api;
    }



    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return submitWithdrawCrypto();
    }

    private Observable<Boolean> submitWithdrawCrypto() {

        // The result body is ignored, and the map turns every emission into true.
        return getApi().requestRx(context).map(new Function<SimpleApiResult, Boolean>() {
            @Override
            public Boolean apply(SimpleApiResult simpleApiResult) throws Exception {
                return true;
            }
        });
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCryptorate() {
        return cryptorate;
    }

    public void setCryptorate(String cryptorate) {
        this.cryptorate = cryptorate;
    }

    public String getWdpassword() {
        return wdpassword;
    }

    public void setWdpassword(String wdpassword) {
        this.wdpassword = wdpassword;
    }

    public String getWdbank() {
        return wdbank;
    }

    public void setWdbank(String wdbank) {
        this.wdbank = wdbank;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setSmsPhoneNo(String smsPhoneNo) {
        this.smsPhoneNo = smsPhoneNo;
    }

    public void setSmsPhoneNoCountry(String smsPhoneNoCountry) {
        this.smsPhoneNoCountry = smsPhoneNoCountry;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
