/*
 * Stand-in for the kzingsdk request GetActivityContentAPI (ObraroAPI.getActivityContent()): sends
 * the action "getActivityContent" with the parameters its setters put, and parses the answer into
 * ActivityContentResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.ActivityContentResult;
import org.json.JSONObject;

public class GetActivityContentAPI extends CoreRequest<ActivityContentResult> {

    GetActivityContentAPI() {
        super("getActivityContent");
    }

    public GetActivityContentAPI setParamActid(String value) {
        put("actid", value);
        return this;
    }

    @Override
    protected ActivityContentResult parse(JSONObject answer) {
        return ActivityContentResult.newInstance(data(answer));
    }
}
