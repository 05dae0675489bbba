// Stands in for the SDK's entity ActivityCanSignInResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityCanSignInResult implements Serializable {

    private ArrayList<Integer> checkedOnDay = new ArrayList<>();
    private Integer currentDay;
    private BigDecimal dailyBetAmount;
    private BigDecimal sevenDaysBonus;
    private BigDecimal validBetRequirement;

    public static ActivityCanSignInResult newInstance(JSONObject json) {
        ActivityCanSignInResult item = new ActivityCanSignInResult();
        if (json == null) {
            return item;
        }
        item.checkedOnDay = new ArrayList<>();
        JSONArray checkedOnDayArray = json.optJSONArray("checkedOnDay");
        for (int i = 0; checkedOnDayArray != null && i < checkedOnDayArray.length(); i++) {
            item.checkedOnDay.add(checkedOnDayArray.optInt(i));
        }
        item.currentDay = json.optInt("currentDay");
        item.dailyBetAmount = new BigDecimal(json.optString("dailyBetAmount", "0"));
        item.sevenDaysBonus = json.has("sevenDaysBonus") ? new BigDecimal(json.optString("sevenDaysBonus")) : null;
        item.validBetRequirement = new BigDecimal(json.optString("validBetRequirement", "0"));
        return item;
    }

    public ArrayList<Integer> getCheckedOnDay() {
        return checkedOnDay;
    }

    public Integer getCurrentDay() {
        return currentDay;
    }

    public BigDecimal getDailyBetAmount() {
        return dailyBetAmount;
    }

    public BigDecimal getSevenDaysBonus() {
        return sevenDaysBonus;
    }

    public BigDecimal getValidBetRequirement() {
        return validBetRequirement;
    }
}
