/*
 * Stand-in for the kzingsdk request GetFeedbackAPI (ObraroAPI.getFeedback()): sends the action
 * "getFeedback" with the parameters its setters put, and parses the answer into GetFeedbackResult.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetFeedbackResult;
import org.json.JSONObject;

public class GetFeedbackAPI extends CoreRequest<GetFeedbackResult> {

    GetFeedbackAPI() {
        super("getFeedback");
    }

    public GetFeedbackAPI setOffset(int value) {
        put("offset", value);
        return this;
    }

    public GetFeedbackAPI setPageCount(int value) {
        put("pageCount", value);
        return this;
    }

    @Override
    protected GetFeedbackResult parse(JSONObject answer) {
        return GetFeedbackResult.newInstance(data(answer));
    }
}
