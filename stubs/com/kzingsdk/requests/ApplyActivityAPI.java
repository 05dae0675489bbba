/*
 * Stand-in for the kzingsdk request ApplyActivityAPI (ObraroAPI.applyActivity()): sends the action
 * "applyActivity" with the parameters its setters put, and parses the answer into String. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.ActivityForm;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ApplyActivityAPI extends CoreRequest<String> {

    ApplyActivityAPI() {
        super("applyActivity");
    }

    public ApplyActivityAPI setParamActid(String value) {
        put("actid", value);
        return this;
    }

    public ApplyActivityAPI setParamGiftId(String value) {
        put("giftId", value);
        return this;
    }

    public ApplyActivityAPI setParamReceipient(String value) {
        put("receipient", value);
        return this;
    }

    public ApplyActivityAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public ApplyActivityAPI setParamArea(String value) {
        put("area", value);
        return this;
    }

    public ApplyActivityAPI setParamAddress(String value) {
        put("address", value);
        return this;
    }

    public ApplyActivityAPI setParamFormId(String value) {
        put("formId", value);
        return this;
    }

    public ApplyActivityAPI setActivityFormList(ArrayList<ActivityForm> value) {
        JSONArray forms = new JSONArray();
        for (ActivityForm form : value) {
            forms.put(form.toJSONObject());
        }
        put("activityFormList", forms);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
