/*
 * Stand-in for the kzingsdk request AddWithdrawalCryptoAPI (ObraroAPI.addWithdrawalCrypto()):
 * sends the action "addWithdrawalCrypto" with the parameters its setters put, and parses the
 * answer into String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class AddWithdrawalCryptoAPI extends CoreRequest<String> {

    AddWithdrawalCryptoAPI() {
        super("addWithdrawalCrypto");
    }

    public AddWithdrawalCryptoAPI setBankCode(String value) {
        put("bankCode", value);
        return this;
    }

    public AddWithdrawalCryptoAPI setNetwork(String value) {
        put("network", value);
        return this;
    }

    public AddWithdrawalCryptoAPI setAddress(String value) {
        put("address", value);
        return this;
    }

    public AddWithdrawalCryptoAPI setNote(String value) {
        put("note", value);
        return this;
    }

    public AddWithdrawalCryptoAPI setCurrency(String value) {
        put("currency", value);
        return this;
    }

    public AddWithdrawalCryptoAPI setSmsCode(String value) {
        put("smsCode", value);
        return this;
    }

    public AddWithdrawalCryptoAPI setSmsPhoneNo(String value) {
        put("smsPhoneNo", value);
        return this;
    }

    public AddWithdrawalCryptoAPI setSmsPhoneNoCountry(String value) {
        put("smsPhoneNoCountry", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
