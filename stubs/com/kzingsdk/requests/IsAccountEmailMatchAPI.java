/*
 * Stand-in for the kzingsdk request IsAccountEmailMatchAPI (ObraroAPI.isAccountEmailMatch()):
 * sends the action "isAccountEmailMatch" with the parameters its setters put, and parses the
 * answer into String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class IsAccountEmailMatchAPI extends CoreRequest<String> {

    IsAccountEmailMatchAPI() {
        super("isAccountEmailMatch");
    }

    public IsAccountEmailMatchAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public IsAccountEmailMatchAPI setParamEmail(String value) {
        put("email", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
