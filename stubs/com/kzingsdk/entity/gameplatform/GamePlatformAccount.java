// Stands in for the SDK's entity GamePlatformAccount.
package com.kzingsdk.entity.gameplatform;

import java.io.Serializable;
import org.json.JSONObject;

public class GamePlatformAccount implements Serializable {

    private int displayorder;
    private String gpAccountId;
    private String gpName;
    private String isseamless;

    public static GamePlatformAccount newInstance(JSONObject json) {
        GamePlatformAccount item = new GamePlatformAccount();
        if (json == null) {
            return item;
        }
        item.displayorder = json.optInt("displayorder");
        item.gpAccountId = json.optString("gpAccountId", "");
        item.gpName = json.optString("gpName", "");
        item.isseamless = json.optString("isseamless", "");
        return item;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public String getGpAccountId() {
        return gpAccountId;
    }

    public void setGpAccountId(String gpAccountId) {
        this.gpAccountId = gpAccountId;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public String getIsseamless() {
        return isseamless;
    }
}
