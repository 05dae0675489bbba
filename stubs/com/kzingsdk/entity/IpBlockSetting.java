// Stands in for the SDK's entity IpBlockSetting.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class IpBlockSetting implements Serializable {

    public static IpBlockSetting newInstance(JSONObject json) {
        return new IpBlockSetting();
    }
}
