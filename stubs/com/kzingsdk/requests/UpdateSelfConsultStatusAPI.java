/*
 * Stand-in for the kzingsdk request UpdateSelfConsultStatusAPI
 * (ObraroAPI.updateSelfConsultStatus()): sends the action "updateSelfConsultStatus" with the
 * parameters its setters put, and parses the answer into SimpleApiResult. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class UpdateSelfConsultStatusAPI extends CoreRequest<SimpleApiResult> {

    UpdateSelfConsultStatusAPI() {
        super("updateSelfConsultStatus");
    }

    public UpdateSelfConsultStatusAPI setId(String value) {
        put("id", value);
        return this;
    }

    public UpdateSelfConsultStatusAPI setStatus(String value) {
        put("status", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
