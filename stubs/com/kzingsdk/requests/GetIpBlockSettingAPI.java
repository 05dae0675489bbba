/*
 * Stand-in for the kzingsdk request GetIpBlockSettingAPI (ObraroAPI.getIpBlockSetting()): sends
 * the action "getIpBlockSetting" with the parameters its setters put, and parses the answer into
 * IpBlockSetting. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.IpBlockSetting;
import org.json.JSONObject;

public class GetIpBlockSettingAPI extends CoreRequest<IpBlockSetting> {

    GetIpBlockSettingAPI() {
        super("getIpBlockSetting");
    }

    public GetIpBlockSettingAPI setAppId(String value) {
        put("appId", value);
        return this;
    }

    @Override
    protected IpBlockSetting parse(JSONObject answer) {
        return IpBlockSetting.newInstance(data(answer));
    }
}
