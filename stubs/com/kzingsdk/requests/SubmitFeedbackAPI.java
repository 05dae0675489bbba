/*
 * Stand-in for the kzingsdk request SubmitFeedbackAPI (ObraroAPI.submitFeedback()): sends the
 * action "submitFeedback" with the parameters its setters put, and parses the answer into
 * SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class SubmitFeedbackAPI extends CoreRequest<SimpleApiResult> {

    SubmitFeedbackAPI() {
        super("submitFeedback");
    }

    public SubmitFeedbackAPI setMessage(String value) {
        put("message", value);
        return this;
    }

    public SubmitFeedbackAPI setCover(String value) {
        put("cover", value);
        return this;
    }

    public SubmitFeedbackAPI setId(String value) {
        put("id", value);
        return this;
    }

    public SubmitFeedbackAPI setTitle(String value) {
        put("title", value);
        return this;
    }

    public SubmitFeedbackAPI setVerifyCode(String value) {
        put("verifyCode", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
