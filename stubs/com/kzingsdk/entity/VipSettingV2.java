// Stands in for the SDK's entity VipSettingV2.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class VipSettingV2 implements Serializable {

    public static VipSettingV2 newInstance(JSONObject json) {
        return new VipSettingV2();
    }
}
