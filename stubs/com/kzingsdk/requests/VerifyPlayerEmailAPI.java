/*
 * Stand-in for the kzingsdk request VerifyPlayerEmailAPI (ObraroAPI.verifyPlayerEmail()): sends
 * the action "verifyPlayerEmail" with the parameters its setters put, and parses the answer into
 * VerifyPlayerEmailResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.VerifyPlayerEmailResult;
import org.json.JSONObject;

public class VerifyPlayerEmailAPI extends CoreRequest<VerifyPlayerEmailResult> {

    VerifyPlayerEmailAPI() {
        super("verifyPlayerEmail");
    }

    public VerifyPlayerEmailAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    public VerifyPlayerEmailAPI setParamValidateCode(String value) {
        put("validateCode", value);
        return this;
    }

    @Override
    protected VerifyPlayerEmailResult parse(JSONObject answer) {
        return VerifyPlayerEmailResult.newInstance(data(answer));
    }
}
