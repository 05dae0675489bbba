/*
 * Stand-in for the kzingsdk request CrossPlayerChangePasswordAPI
 * (ObraroAPI.crossPlayerChangePassword()): sends the action "crossPlayerChangePassword" with the
 * parameters its setters put, and parses the answer into String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class CrossPlayerChangePasswordAPI extends CoreRequest<String> {

    CrossPlayerChangePasswordAPI() {
        super("crossPlayerChangePassword");
    }

    public CrossPlayerChangePasswordAPI setLastDigit(String value) {
        put("lastDigit", value);
        return this;
    }

    public CrossPlayerChangePasswordAPI setUserName(String value) {
        put("userName", value);
        return this;
    }

    public CrossPlayerChangePasswordAPI setPassword(String value) {
        put("password", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
