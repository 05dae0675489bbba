/*
 * Stand-in for the kzingsdk request GetThirdPartySettingAPI (ObraroAPI.getThirdPartySetting()):
 * sends the action "getThirdPartySetting" with the parameters its setters put, and parses the
 * answer into ThirdPartyPayment. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import org.json.JSONObject;

public class GetThirdPartySettingAPI extends CoreRequest<ThirdPartyPayment> {

    GetThirdPartySettingAPI() {
        super("getThirdPartySetting");
    }

    public GetThirdPartySettingAPI setParamThirdPartyPayment(ThirdPartyPayment value) {
        put("thirdPartyPayment", entity(value));
        return this;
    }

    @Override
    protected ThirdPartyPayment parse(JSONObject answer) {
        return ThirdPartyPayment.newInstance(data(answer));
    }
}
