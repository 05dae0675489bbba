// Stands in for the SDK's entity GetPlayerReferralReport.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class GetPlayerReferralReport implements Serializable {

    private BigDecimal betAmt;
    private String currency;
    private String gpName;
    private String playerName;
    private String regDate;

    public static GetPlayerReferralReport newInstance(JSONObject json) {
        GetPlayerReferralReport item = new GetPlayerReferralReport();
        if (json == null) {
            return item;
        }
        item.betAmt = new BigDecimal(json.optString("betAmt", "0"));
        item.currency = json.optString("currency", "");
        item.gpName = json.optString("gpName", "");
        item.playerName = json.optString("playerName", "");
        item.regDate = json.optString("regDate", "");
        return item;
    }

    public BigDecimal getBetAmt() {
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
