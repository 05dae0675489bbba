/*
 * Stand-in for the kzingsdk request RegSendSmsAPI (ObraroAPI.regSendSms()): sends the action
 * "regSendSms" with the parameters its setters put, and parses the answer into RegSendSmsResult.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.RegSendSmsResult;
import org.json.JSONObject;

public class RegSendSmsAPI extends CoreRequest<RegSendSmsResult> {

    RegSendSmsAPI() {
        super("regSendSms");
    }

    public RegSendSmsAPI setParamLoginName(String value) {
        put("loginName", value);
        return this;
    }

    public RegSendSmsAPI setParamPhone(String value) {
        put("phone", value);
        return this;
    }

    public RegSendSmsAPI setParamUPhoneCountry(String value) {
        put("uPhoneCountry", value);
        return this;
    }

    @Override
    protected RegSendSmsResult parse(JSONObject answer) {
        return RegSendSmsResult.newInstance(data(answer));
    }
}
