/*
 * Stand-in for the kzingsdk request ReadFeedbackAPI (ObraroAPI.readFeedback()): sends the action
 * "readFeedback" with the parameters its setters put, and parses the answer into SimpleApiResult.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class ReadFeedbackAPI extends CoreRequest<SimpleApiResult> {

    ReadFeedbackAPI() {
        super("readFeedback");
    }

    public ReadFeedbackAPI setFeedbackId(String value) {
        put("feedbackId", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
