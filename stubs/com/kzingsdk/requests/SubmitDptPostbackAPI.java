/*
 * Stand-in for the kzingsdk request SubmitDptPostbackAPI (ObraroAPI.submitDptPostback()): sends
 * the action "submitDptPostback" with the parameters its setters put, and parses the answer into
 * SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class SubmitDptPostbackAPI extends CoreRequest<SimpleApiResult> {

    SubmitDptPostbackAPI() {
        super("submitDptPostback");
    }

    public SubmitDptPostbackAPI setDno(String value) {
        put("dno", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
