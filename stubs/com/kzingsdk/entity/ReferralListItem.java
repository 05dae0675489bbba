// Stands in for the SDK's entity ReferralListItem.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ReferralListItem implements Serializable {

    private String playerName;
    private String regDate;
    private String totalDeposit;
    private String totalReward;
    private String totalValidBetAmt;

    public static ReferralListItem newInstance(JSONObject json) {
        ReferralListItem item = new ReferralListItem();
        if (json == null) {
            return item;
        }
        item.playerName = json.optString("playerName", "");
        item.regDate = json.optString("regDate", "");
        item.totalDeposit = json.optString("totalDeposit", "");
        item.totalReward = json.optString("totalReward", "");
        item.totalValidBetAmt = json.optString("totalValidBetAmt", "");
        return item;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public String getTotalReward() {
        return totalReward;
    }

    public String getTotalValidBetAmt() {
        return totalValidBetAmt;
    }
}
