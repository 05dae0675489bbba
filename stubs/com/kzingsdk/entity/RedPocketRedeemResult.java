// Stands in for the SDK's entity RedPocketRedeemResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class RedPocketRedeemResult implements Serializable {

    private Double award;
    private Integer chance;

    public static RedPocketRedeemResult newInstance(JSONObject json) {
        RedPocketRedeemResult item = new RedPocketRedeemResult();
        if (json == null) {
            return item;
        }
        item.award = json.optDouble("award");
        item.chance = json.optInt("chance");
        return item;
    }

    public Double getAward() {
        return award;
    }

    public Integer getChance() {
        return chance;
    }
}
