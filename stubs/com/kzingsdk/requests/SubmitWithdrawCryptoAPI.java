/*
 * Stand-in for the kzingsdk request SubmitWithdrawCryptoAPI (ObraroAPI.submitWithdrawCrypto()):
 * sends the action "submitWithdrawCrypto" with the parameters its setters put, and parses the
 * answer into SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class SubmitWithdrawCryptoAPI extends CoreRequest<SimpleApiResult> {

    SubmitWithdrawCryptoAPI() {
        super("submitWithdrawCrypto");
    }

    public SubmitWithdrawCryptoAPI setAmount(String value) {
        put("amount", value);
        return this;
    }

    public SubmitWithdrawCryptoAPI setCryptoRate(String value) {
        put("cryptoRate", value);
        return this;
    }

    public SubmitWithdrawCryptoAPI setWdpassword(String value) {
        put("wdpassword", value);
        return this;
    }

    public SubmitWithdrawCryptoAPI setWdbank(String value) {
        put("wdbank", value);
        return this;
    }

    public SubmitWithdrawCryptoAPI setNote(String value) {
        put("note", value);
        return this;
    }

    public SubmitWithdrawCryptoAPI setSmscode(String value) {
        put("smscode", value);
        return this;
    }

    public SubmitWithdrawCryptoAPI setSmsPhoneNo(String value) {
        put("smsPhoneNo", value);
        return this;
    }

    public SubmitWithdrawCryptoAPI setSmsPhoneNoCountry(String value) {
        put("smsPhoneNoCountry", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
