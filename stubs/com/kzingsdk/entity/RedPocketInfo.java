// Stands in for the SDK's entity RedPocketInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class RedPocketInfo implements Serializable {

    private Integer chance;
    private String displayPage = "";
    private String displayType = "";
    private String floatingPosition = "";
    private String image;
    private String imgOption;
    private String nextEventTime;
    private boolean hasRedPocketActivity;
    private boolean redeemable;

    public static RedPocketInfo newInstance(JSONObject json) {
        RedPocketInfo item = new RedPocketInfo();
        if (json == null) {
            return item;
        }
        item.chance = json.optInt("chance");
        item.displayPage = json.optString("displayPage", "");
        item.displayType = json.optString("displayType", "");
        item.floatingPosition = json.optString("floatingPosition", "");
        item.image = json.optString("image", "");
        item.imgOption = json.optString("imgOption", "");
        item.nextEventTime = json.optString("nextEventTime", "");
        item.hasRedPocketActivity = json.optBoolean("hasRedPocketActivity");
        item.redeemable = json.optBoolean("redeemable");
        return item;
    }

    public Integer getChance() {
        return chance;
    }

    public String getDisplayPage() {
        return displayPage;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getFloatingPosition() {
        return floatingPosition;
    }

    public String getImage() {
        return image;
    }

    public String getImgOption() {
        return imgOption;
    }

    public String getNextEventTime() {
        return nextEventTime;
    }

    public boolean hasRedPocketActivity() {
        return hasRedPocketActivity;
    }

    public boolean isRedeemable() {
        return redeemable;
    }
}
