// Stands in for the SDK's entity ActivityGiftRequirement.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ActivityGiftRequirement implements Serializable {

    private String giftId;
    private String giftName;
    private String giftPicUrl;
    private String requirementAmount;
    private boolean redPacket;

    public static ActivityGiftRequirement newInstance(JSONObject json) {
        ActivityGiftRequirement item = new ActivityGiftRequirement();
        if (json == null) {
            return item;
        }
        item.giftId = json.optString("giftId", "");
        item.giftName = json.optString("giftName", "");
        item.giftPicUrl = json.optString("giftPicUrl", "");
        item.requirementAmount = json.optString("requirementAmount", "");
        item.redPacket = json.optBoolean("redPacket");
        return item;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftPicUrl() {
        return giftPicUrl;
    }

    public String getRequirementAmount() {
        return requirementAmount;
    }

    public boolean isRedPacket() {
        return redPacket;
    }
}
