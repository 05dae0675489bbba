// Stands in for the SDK's entity RakebackRedeemHistory.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class RakebackRedeemHistory implements Serializable {

    private String currency;
    private String gpName;
    private BigDecimal rakeAmount;
    private String time;
    private BigDecimal validBet;

    public static RakebackRedeemHistory newInstance(JSONObject json) {
        RakebackRedeemHistory item = new RakebackRedeemHistory();
        if (json == null) {
            return item;
        }
        item.currency = json.optString("currency", "");
        item.gpName = json.optString("gpName", "");
        item.rakeAmount = new BigDecimal(json.optString("rakeAmount", "0"));
        item.time = json.optString("time", "");
        item.validBet = new BigDecimal(json.optString("validBet", "0"));
        return item;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGpName() {
        return gpName;
    }

    public BigDecimal getRakeAmount() {
        return rakeAmount;
    }

    public String getTime() {
        return time;
    }

    public BigDecimal getValidBet() {
        return validBet;
    }
}
