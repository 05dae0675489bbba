/*
 * Stand-in for the kzingsdk request RequestVerifyPlayerEmailAPI
 * (ObraroAPI.requestVerifyPlayerEmail()): sends the action "requestVerifyPlayerEmail" with the
 * parameters its setters put, and parses the answer into SendEmailResult. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SendEmailResult;
import org.json.JSONObject;

public class RequestVerifyPlayerEmailAPI extends CoreRequest<SendEmailResult> {

    RequestVerifyPlayerEmailAPI() {
        super("requestVerifyPlayerEmail");
    }

    public RequestVerifyPlayerEmailAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    @Override
    protected SendEmailResult parse(JSONObject answer) {
        return SendEmailResult.newInstance(data(answer));
    }
}
