/*
 * Stand-in for the kzingsdk request RequestResetPasswordByPhoneAPI
 * (ObraroAPI.requestResetPasswordByPhone()): sends the action "requestResetPasswordByPhone" with
 * the parameters its setters put, and parses the answer into SendSmsResult. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SendSmsResult;
import org.json.JSONObject;

public class RequestResetPasswordByPhoneAPI extends CoreRequest<SendSmsResult> {

    RequestResetPasswordByPhoneAPI() {
        super("requestResetPasswordByPhone");
    }

    public RequestResetPasswordByPhoneAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public RequestResetPasswordByPhoneAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public RequestResetPasswordByPhoneAPI setPlayerPhoneCountry(String value) {
        put("playerPhoneCountry", value);
        return this;
    }

    @Override
    protected SendSmsResult parse(JSONObject answer) {
        return SendSmsResult.newInstance(data(answer));
    }
}
