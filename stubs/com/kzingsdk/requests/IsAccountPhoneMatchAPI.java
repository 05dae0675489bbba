/*
 * Stand-in for the kzingsdk request IsAccountPhoneMatchAPI (ObraroAPI.isAccountPhoneMatch()):
 * sends the action "isAccountPhoneMatch" with the parameters its setters put, and parses the
 * answer into String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class IsAccountPhoneMatchAPI extends CoreRequest<String> {

    IsAccountPhoneMatchAPI() {
        super("isAccountPhoneMatch");
    }

    public IsAccountPhoneMatchAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public IsAccountPhoneMatchAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public IsAccountPhoneMatchAPI setPlayerPhoneCountry(String value) {
        put("playerPhoneCountry", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
