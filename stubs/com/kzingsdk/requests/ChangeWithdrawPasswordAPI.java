/*
 * Stand-in for the kzingsdk request ChangeWithdrawPasswordAPI
 * (ObraroAPI.changeWithdrawPasswordAPI()): sends the action "changeWithdrawPasswordAPI" with the
 * parameters its setters put, and parses the answer into SimpleApiResult. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class ChangeWithdrawPasswordAPI extends CoreRequest<SimpleApiResult> {

    ChangeWithdrawPasswordAPI() {
        super("changeWithdrawPasswordAPI");
    }

    public ChangeWithdrawPasswordAPI setParamOldPassword(String value) {
        put("oldPassword", value);
        return this;
    }

    public ChangeWithdrawPasswordAPI setParamNewPassword(String value) {
        put("newPassword", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
