/*
 * Stand-in for the kzingsdk request VerifyEmailCodeAPI (ObraroAPI.verifyEmailCode()): sends the
 * action "verifyEmailCode" with the parameters its setters put, and parses the answer into String.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class VerifyEmailCodeAPI extends CoreRequest<String> {

    VerifyEmailCodeAPI() {
        super("verifyEmailCode");
    }

    public VerifyEmailCodeAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public VerifyEmailCodeAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    public VerifyEmailCodeAPI setParamValidateCode(String value) {
        put("validateCode", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
