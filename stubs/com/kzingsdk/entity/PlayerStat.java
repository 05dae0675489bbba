// Stands in for the SDK's entity PlayerStat.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class PlayerStat implements Serializable {

    private BigDecimal depositAmount;
    private BigDecimal validBet;

    public static PlayerStat newInstance(JSONObject json) {
        PlayerStat item = new PlayerStat();
        if (json == null) {
            return item;
        }
        item.depositAmount = new BigDecimal(json.optString("depositAmount", "0"));
        item.validBet = new BigDecimal(json.optString("validBet", "0"));
        return item;
    }

    public BigDecimal getDepositAmount() {
        return depositAmount;
    }

    public BigDecimal getValidBet() {
        return validBet;
    }
}
