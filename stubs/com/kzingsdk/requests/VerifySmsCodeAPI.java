/*
 * Stand-in for the kzingsdk request VerifySmsCodeAPI (ObraroAPI.verifySmsCode()): sends the action
 * "verifySmsCode" with the parameters its setters put, and parses the answer into String. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class VerifySmsCodeAPI extends CoreRequest<String> {

    VerifySmsCodeAPI() {
        super("verifySmsCode");
    }

    public VerifySmsCodeAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public VerifySmsCodeAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public VerifySmsCodeAPI setParamValidateCode(String value) {
        put("validateCode", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
