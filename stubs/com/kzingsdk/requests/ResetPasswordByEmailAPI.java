/*
 * Stand-in for the kzingsdk request ResetPasswordByEmailAPI (ObraroAPI.resetPasswordByEmail()):
 * sends the action "resetPasswordByEmail" with the parameters its setters put, and parses the
 * answer into String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class ResetPasswordByEmailAPI extends CoreRequest<String> {

    ResetPasswordByEmailAPI() {
        super("resetPasswordByEmail");
    }

    public ResetPasswordByEmailAPI setParamToken(String value) {
        put("token", value);
        return this;
    }

    public ResetPasswordByEmailAPI setParamValidateCode(String value) {
        put("validateCode", value);
        return this;
    }

    public ResetPasswordByEmailAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public ResetPasswordByEmailAPI setParamPassword(String value) {
        put("password", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
