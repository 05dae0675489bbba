/*
 * Stand-in for the kzingsdk request GetVipSettingsV2API (ObraroAPI.getVipSettingsV2()): sends the
 * action "getVipSettingsV2" with the parameters its setters put, and parses the answer into
 * VipSettingV2. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.VipSettingV2;
import org.json.JSONObject;

public class GetVipSettingsV2API extends CoreRequest<VipSettingV2> {

    GetVipSettingsV2API() {
        super("getVipSettingsV2");
    }

    @Override
    protected VipSettingV2 parse(JSONObject answer) {
        return VipSettingV2.newInstance(data(answer));
    }
}
