/*
 * Stand-in for the kzingsdk request RequestVerifyPlayerPhoneBySmsAPI
 * (ObraroAPI.requestVerifyPlayerPhoneBySms()): sends the action "requestVerifyPlayerPhoneBySms"
 * with the parameters its setters put, and parses the answer into SendSmsResult. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SendSmsResult;
import org.json.JSONObject;

public class RequestVerifyPlayerPhoneBySmsAPI extends CoreRequest<SendSmsResult> {

    RequestVerifyPlayerPhoneBySmsAPI() {
        super("requestVerifyPlayerPhoneBySms");
    }

    public RequestVerifyPlayerPhoneBySmsAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public RequestVerifyPlayerPhoneBySmsAPI setParamPlayerPhoneCountry(String value) {
        put("playerPhoneCountry", value);
        return this;
    }

    @Override
    protected SendSmsResult parse(JSONObject answer) {
        return SendSmsResult.newInstance(data(answer));
    }
}
