/*
 * Stand-in for the kzingsdk request VerifyPlayerPhoneAPI (ObraroAPI.verifyPlayerPhone()): sends
 * the action "verifyPlayerPhone" with the parameters its setters put, and parses the answer into
 * VerifyPlayerPhoneResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.VerifyPlayerPhoneResult;
import org.json.JSONObject;

public class VerifyPlayerPhoneAPI extends CoreRequest<VerifyPlayerPhoneResult> {

    VerifyPlayerPhoneAPI() {
        super("verifyPlayerPhone");
    }

    public VerifyPlayerPhoneAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public VerifyPlayerPhoneAPI setParamValidateCode(String value) {
        put("validateCode", value);
        return this;
    }

    public VerifyPlayerPhoneAPI setParamPhoneCountry(String value) {
        put("phoneCountry", value);
        return this;
    }

    @Override
    protected VerifyPlayerPhoneResult parse(JSONObject answer) {
        return VerifyPlayerPhoneResult.newInstance(data(answer));
    }
}
