// Stands in for the SDK's entity ActivityReferDptRequirement.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class ActivityReferDptRequirement implements Serializable {

    private BigDecimal depositAmount;
    private BigDecimal extraBonusAmount;
    private BigDecimal fixBonusAmount;
    private String moneyPercentage;

    public static ActivityReferDptRequirement newInstance(JSONObject json) {
        ActivityReferDptRequirement item = new ActivityReferDptRequirement();
        if (json == null) {
            return item;
        }
        item.depositAmount = new BigDecimal(json.optString("depositAmount", "0"));
        item.extraBonusAmount = new BigDecimal(json.optString("extraBonusAmount", "0"));
        item.fixBonusAmount = new BigDecimal(json.optString("fixBonusAmount", "0"));
        item.moneyPercentage = json.optString("moneyPercentage", "");
        return item;
    }

    public BigDecimal getDepositAmount() {
        return depositAmount;
    }

    public BigDecimal getExtraBonusAmount() {
        return extraBonusAmount;
    }

    public BigDecimal getFixBonusAmount() {
        return fixBonusAmount;
    }

    public String getMoneyPercentage() {
        return moneyPercentage;
    }
}
