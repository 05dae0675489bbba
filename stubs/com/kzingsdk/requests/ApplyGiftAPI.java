/*
 * Stand-in for the kzingsdk request ApplyGiftAPI (ObraroAPI.applyGift()): sends the action
 * "applyGift" with the parameters its setters put, and parses the answer into String. Wire format:
 * see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.ActivityForm;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ApplyGiftAPI extends CoreRequest<String> {

    ApplyGiftAPI() {
        super("applyGift");
    }

    public ApplyGiftAPI setParamActid(String value) {
        put("actid", value);
        return this;
    }

    public ApplyGiftAPI setParamGiftId(String value) {
        put("giftId", value);
        return this;
    }

    public ApplyGiftAPI setParamRecipient(String value) {
        put("recipient", value);
        return this;
    }

    public ApplyGiftAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public ApplyGiftAPI setParamArea(String value) {
        put("area", value);
        return this;
    }

    public ApplyGiftAPI setParamAddress(String value) {
        put("address", value);
        return this;
    }

    public ApplyGiftAPI setParamFormId(String value) {
        put("formId", value);
        return this;
    }

    public ApplyGiftAPI setActivityFormList(ArrayList<ActivityForm> value) {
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
