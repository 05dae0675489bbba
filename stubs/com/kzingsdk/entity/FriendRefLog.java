// Stands in for the SDK's entity FriendRefLog.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class FriendRefLog implements Serializable {

    private String bonusAmount;
    private String firstSaveAmount;
    private String firstSaveTime;
    private String playerName;
    private String processStatus;
    private String regDate;

    public static FriendRefLog newInstance(JSONObject json) {
        FriendRefLog item = new FriendRefLog();
        if (json == null) {
            return item;
        }
        item.bonusAmount = json.optString("bonusAmount", "");
        item.firstSaveAmount = json.optString("firstSaveAmount", "");
        item.firstSaveTime = json.optString("firstSaveTime", "");
        item.playerName = json.optString("playerName", "");
        item.processStatus = json.optString("processStatus", "");
        item.regDate = json.optString("regDate", "");
        return item;
    }

    public String getBonusAmount() {
        return bonusAmount;
    }

    public String getFirstSaveAmount() {
        return firstSaveAmount;
    }

    public String getFirstSaveTime() {
        return firstSaveTime;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public String getRegDate() {
        return regDate;
    }
}
