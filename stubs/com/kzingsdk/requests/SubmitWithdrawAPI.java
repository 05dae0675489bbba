/*
 * Stand-in for the kzingsdk request SubmitWithdrawAPI (ObraroAPI.submitWithdraw()): sends the
 * action "submitWithdraw" with the parameters its setters put, and parses the answer into
 * SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class SubmitWithdrawAPI extends CoreRequest<SimpleApiResult> {

    SubmitWithdrawAPI() {
        super("submitWithdraw");
    }

    public SubmitWithdrawAPI setParamPlayerBankId(String value) {
        put("playerBankId", value);
        return this;
    }

    public SubmitWithdrawAPI setParamAmount(Double value) {
        put("amount", value);
        return this;
    }

    public SubmitWithdrawAPI setParamWithdrawPassword(String value) {
        put("withdrawPassword", value);
        return this;
    }

    public SubmitWithdrawAPI setParamSmsCode(String value) {
        put("smsCode", value);
        return this;
    }

    public SubmitWithdrawAPI setParamSmsPhoneNo(String value) {
        put("smsPhoneNo", value);
        return this;
    }

    public SubmitWithdrawAPI setParamSmsPhoneNoCountry(String value) {
        put("smsPhoneNoCountry", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
