/*
 * Stand-in for the kzingsdk request RequestSendEmailRegCodeAPI
 * (ObraroAPI.requestSendEmailRegCode()): sends the action "requestSendEmailRegCode" with the
 * parameters its setters put, and parses the answer into Integer. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class RequestSendEmailRegCodeAPI extends CoreRequest<Integer> {

    RequestSendEmailRegCodeAPI() {
        super("requestSendEmailRegCode");
    }

    public RequestSendEmailRegCodeAPI setPlayerName(String value) {
        put("playerName", value);
        return this;
    }

    public RequestSendEmailRegCodeAPI setEmail(String value) {
        put("email", value);
        return this;
    }

    @Override
    protected Integer parse(JSONObject answer) {
        return answer.optInt("data");
    }
}
