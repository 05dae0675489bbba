// Stands in for the SDK's entity HotGame.
package com.kzingsdk.entity.gameplatform;

import java.io.Serializable;
import org.json.JSONObject;

public class HotGame implements Serializable {

    private String code;
    private int displayorder;
    private String gpType;
    private String gpid;
    private boolean hasChild;

    public static HotGame newInstance(JSONObject json) {
        HotGame item = new HotGame();
        if (json == null) {
            return item;
        }
        item.code = json.optString("code", "");
        item.displayorder = json.optInt("displayorder");
        item.gpType = json.optString("gpType", "");
        item.gpid = json.optString("gpid", "");
        item.hasChild = json.optBoolean("hasChild");
        return item;
    }

    public String getCode() {
        return code;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public String getGpType() {
        return gpType;
    }

    public String getGpid() {
        return gpid;
    }

    public boolean isHasChild() {
        return hasChild;
    }
}
