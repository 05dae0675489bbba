/*
 * Stand-in for the kzingsdk request AddBankCardAPI (ObraroAPI.addBankCard()): sends the action
 * "addBankCard" with the parameters its setters put, and parses the answer into String. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class AddBankCardAPI extends CoreRequest<String> {

    AddBankCardAPI() {
        super("addBankCard");
    }

    public AddBankCardAPI setParamBankCode(String value) {
        put("bankCode", value);
        return this;
    }

    public AddBankCardAPI setParamAccountRealName(String value) {
        put("accountRealName", value);
        return this;
    }

    public AddBankCardAPI setParamCardNumber(String value) {
        put("cardNumber", value);
        return this;
    }

    public AddBankCardAPI setParamAccountBankName(String value) {
        put("accountBankName", value);
        return this;
    }

    public AddBankCardAPI setNote(String value) {
        put("note", value);
        return this;
    }

    public AddBankCardAPI setParamVerifyCode(String value) {
        put("verifyCode", value);
        return this;
    }

    public AddBankCardAPI setParamMobileNumber(String value) {
        put("mobileNumber", value);
        return this;
    }

    public AddBankCardAPI setNeedSMS(boolean value) {
        put("needSMS", value);
        return this;
    }

    public AddBankCardAPI setAddrA(String value) {
        put("addrA", value);
        return this;
    }

    public AddBankCardAPI setAddrB(String value) {
        put("addrB", value);
        return this;
    }

    public AddBankCardAPI setIfscCode(String value) {
        put("ifscCode", value);
        return this;
    }

    public AddBankCardAPI setSmsPhoneNoCountry(String value) {
        put("smsPhoneNoCountry", value);
        return this;
    }

    public AddBankCardAPI setBankPassbook(String value) {
        put("bankPassbook", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
