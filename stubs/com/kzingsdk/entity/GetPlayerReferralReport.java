// Stands in for the SDK's entity GetPlayerReferralReport.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class GetPlayerReferralReport implements Serializable {

    private String betAmt;
    private String currency;
    private String gpName;
    private String playerName;
    private String regDate;

    public static GetPlayerReferralReport newInstance(JSONObject json) {
        GetPlayerReferralReport item = new GetPlayerReferralReport();
        if (json == null) {
            return item;
        }
        item.betAmt = json.optString("betAmt", "");
        item.currency = json.optString("currency", "");
        item.gpName = json.optString("gpName", "");
        item.playerName = json.optString("playerName", "");
        item.regDate = json.optString("regDate", "");
        return item;
    }

    public String getBetAmt() {
        return betAmt;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGpName() {
        return gpName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getRegDate() {
        return regDate;
    }
}
