/*
 * Stand-in for the kzingsdk request RequestResetPasswordByEmailAPI
 * (ObraroAPI.requestResetPasswordByEmail()): sends the action "requestResetPasswordByEmail" with
 * the parameters its setters put, and parses the answer into SendEmailResult. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SendEmailResult;
import org.json.JSONObject;

public class RequestResetPasswordByEmailAPI extends CoreRequest<SendEmailResult> {

    RequestResetPasswordByEmailAPI() {
        super("requestResetPasswordByEmail");
    }

    public RequestResetPasswordByEmailAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public RequestResetPasswordByEmailAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    @Override
    protected SendEmailResult parse(JSONObject answer) {
        return SendEmailResult.newInstance(data(answer));
    }
}
