/*
 * Stand-in for the kzingsdk request ChangePasswordAPI (ObraroAPI.changePassword()): sends the
 * action "changePassword" with the parameters its setters put, and parses the answer into
 * SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class ChangePasswordAPI extends CoreRequest<SimpleApiResult> {

    ChangePasswordAPI() {
        super("changePassword");
    }

    public ChangePasswordAPI setOldParamPassword(String value) {
        put("oldParamPassword", value);
        return this;
    }

    public ChangePasswordAPI setParamNewPassword(String value) {
        put("newPassword", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
