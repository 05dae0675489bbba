// Stands in for the SDK's entity SocialAccount.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class SocialAccount implements Serializable {

    private String platform;
    private boolean isbind;

    public static SocialAccount newInstance(JSONObject json) {
        SocialAccount item = new SocialAccount();
        if (json == null) {
            return item;
        }
        item.platform = json.optString("platform", "");
        item.isbind = json.optBoolean("isbind");
        return item;
    }

    public String getPlatform() {
        return platform;
    }

    public boolean isIsbind() {
        return isbind;
    }
}
