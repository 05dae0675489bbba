// Stands in for the SDK's entity ActivitySignIn7DaysRequirement.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class ActivitySignIn7DaysRequirement implements Serializable {

    private BigDecimal dayFive;
    private BigDecimal dayFour;
    private BigDecimal dayOne;
    private BigDecimal daySeven;
    private BigDecimal daySix;
    private BigDecimal dayThree;
    private BigDecimal dayTwo;
    private BigDecimal sevenDaysBonus;
    private BigDecimal validBetAmount;

    public static ActivitySignIn7DaysRequirement newInstance(JSONObject json) {
        ActivitySignIn7DaysRequirement item = new ActivitySignIn7DaysRequirement();
        if (json == null) {
            return item;
        }
        item.dayFive = new BigDecimal(json.optString("dayFive", "0"));
        item.dayFour = new BigDecimal(json.optString("dayFour", "0"));
        item.dayOne = new BigDecimal(json.optString("dayOne", "0"));
        item.daySeven = new BigDecimal(json.optString("daySeven", "0"));
        item.daySix = new BigDecimal(json.optString("daySix", "0"));
        item.dayThree = new BigDecimal(json.optString("dayThree", "0"));
        item.dayTwo = new BigDecimal(json.optString("dayTwo", "0"));
        item.sevenDaysBonus = json.has("sevenDaysBonus") ? new BigDecimal(json.optString("sevenDaysBonus")) : null;
        item.validBetAmount = new BigDecimal(json.optString("validBetAmount", "0"));
        return item;
    }

    public BigDecimal getDayFive() {
        return dayFive;
    }

    public BigDecimal getDayFour() {
        return dayFour;
    }

    public BigDecimal getDayOne() {
        return dayOne;
    }

    public BigDecimal getDaySeven() {
        return daySeven;
    }

    public BigDecimal getDaySix() {
        return daySix;
    }

    public BigDecimal getDayThree() {
        return dayThree;
    }

    public BigDecimal getDayTwo() {
        return dayTwo;
    }

    public BigDecimal getSevenDaysBonus() {
        return sevenDaysBonus;
    }

    public BigDecimal getValidBetAmount() {
        return validBetAmount;
    }
}
