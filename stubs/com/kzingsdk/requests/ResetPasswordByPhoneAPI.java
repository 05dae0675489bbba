/*
 * Stand-in for the kzingsdk request ResetPasswordByPhoneAPI (ObraroAPI.resetPasswordByPhone()):
 * sends the action "resetPasswordByPhone" with the parameters its setters put, and parses the
 * answer into String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class ResetPasswordByPhoneAPI extends CoreRequest<String> {

    ResetPasswordByPhoneAPI() {
        super("resetPasswordByPhone");
    }

    public ResetPasswordByPhoneAPI setParamValidateCode(String value) {
        put("validateCode", value);
        return this;
    }

    public ResetPasswordByPhoneAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public ResetPasswordByPhoneAPI setParamPassword(String value) {
        put("password", value);
        return this;
    }

    public ResetPasswordByPhoneAPI setConfirmPassword(String value) {
        put("confirmPassword", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
