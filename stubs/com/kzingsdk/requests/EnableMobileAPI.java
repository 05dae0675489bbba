/*
 * Stand-in for the kzingsdk request EnableMobileAPI (ObraroAPI.enableMobile()): sends the action
 * "enableMobile" with the parameters its setters put, and parses the answer into
 * EnableMobileAPI.EnableMobileResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class EnableMobileAPI extends CoreRequest<EnableMobileAPI.EnableMobileResult> {

    EnableMobileAPI() {
        super("enableMobile");
    }

    public EnableMobileAPI setPhone(String value) {
        put("phone", value);
        return this;
    }

    @Override
    protected EnableMobileAPI.EnableMobileResult parse(JSONObject answer) {
        return EnableMobileResult.newInstance(answer);
    }

    /**
     * Whether the phone number may be used: the answer's data (true or false).
     */
    public static class EnableMobileResult {
        private Boolean data;

        public static EnableMobileResult newInstance(JSONObject answer) {
            EnableMobileResult result = new EnableMobileResult();
            result.data = answer.optBoolean("data");
            return result;
        }

        public Boolean isData() {
            return data;
        }
    }
}
