/*
 * Stand-in for the kzingsdk request SubmitKycAPI (ObraroAPI.submitKyc()): sends the action
 * "submitKyc" with the parameters its setters put, and parses the answer into String. Wire format:
 * see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class SubmitKycAPI extends CoreRequest<String> {

    SubmitKycAPI() {
        super("submitKyc");
    }

    public SubmitKycAPI setKycType(String value) {
        put("kycType", value);
        return this;
    }

    public SubmitKycAPI setImage1(String value) {
        put("image1", value);
        return this;
    }

    public SubmitKycAPI setImage2(String value) {
        put("image2", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
