/*
 * Submits a cryptocurrency withdrawal entry through the SDK and reduces a successful reply to
 * true. Chained setters fill the fields. getApi copies them into a new request object, and
 * submitWithdrawCrypto sends it and maps the emitted result to Boolean true.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.requests.AddWithdrawalCryptoAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkAddWithdrawCryptoAPI extends BaseKzSdkRx<Boolean> {
    /**
     * All eight fields start null; none has a default.
     */
    private String bankcode, network, address, note, currency, smscode, smsPhoneNo, smsPhoneNoCountry;

    public GetKZSdkAddWithdrawCryptoAPI(Context context) {
        super(context);
    }

    @Override
    protected CoreRequest getApi() {
        AddWithdrawalCryptoAPI addWithdrawalCryptoAPI = ObraroAPI.addWithdrawalCrypto();
        // Bank code, network, address and note are copied only when non-empty. Currency and the
        // three SMS fields below are set unconditionally, null included.
        if (!TextUtils.isEmpty(bankcode)) {
            addWithdrawalCryptoAPI.setBankCode(bankcode);
        }

        if (!TextUtils.isEmpty(network)) {
            addWithdrawalCryptoAPI.setNetwork(network);
        }

        if (!TextUtils.isEmpty(address)) {
            addWithdrawalCryptoAPI.setAddress(address);
        }

        if (!TextUtils.isEmpty(note)) {
            addWithdrawalCryptoAPI.setNote(note);
        }

        addWithdrawalCryptoAPI.setCurrency(currency);
        addWithdrawalCryptoAPI.setSmsCode(smscode);
        addWithdrawalCryptoAPI.setSmsPhoneNo(smsPhoneNo);
        addWithdrawalCryptoAPI.setSmsPhoneNoCountry(smsPhoneNoCountry);

        return addWithdrawalCryptoAPI;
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
        // Every emitted value becomes true and the reply's content is discarded. A failed request
        // therefore arrives as onError, never as false.
        return getApi().requestRx(context).map(result -> true);
    }

    /**
     * Each setter returns this so calls can be chained, for example new
     * GetKZSdkAddWithdrawCryptoAPI(ctx).setBankcode(a).setNetwork(b).execute().
     */
    public GetKZSdkAddWithdrawCryptoAPI setBankcode(String bankcode) {
        this.bankcode = bankcode;
        return this;
    }

    public GetKZSdkAddWithdrawCryptoAPI setNetwork(String network) {
        this.network = network;
        return this;
    }

    public GetKZSdkAddWithdrawCryptoAPI setAddress(String address) {
        this.address = address;
        return this;
    }

    public GetKZSdkAddWithdrawCryptoAPI setNote(String note) {
        this.note = note;
        return this;
    }

    public GetKZSdkAddWithdrawCryptoAPI setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public GetKZSdkAddWithdrawCryptoAPI setSmscode(String smscode) {
        this.smscode = smscode;
        return this;
    }

    public GetKZSdkAddWithdrawCryptoAPI setSmsPhoneNo(String smsPhoneNo) {
        this.smsPhoneNo = smsPhoneNo;
        return this;
    }

    public GetKZSdkAddWithdrawCryptoAPI setSmsPhoneNoCountry(String smsPhoneNoCountry) {
        this.smsPhoneNoCountry = smsPhoneNoCountry;
        return this;
    }
}
