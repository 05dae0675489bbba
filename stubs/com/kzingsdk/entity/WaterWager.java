// Stands in for the SDK's entity WaterWager.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class WaterWager implements Serializable {

    private String amount;
    private String name;

    public static WaterWager newInstance(JSONObject json) {
        WaterWager item = new WaterWager();
        if (json == null) {
            return item;
        }
        item.amount = json.optString("amount", "");
        item.name = json.optString("name", "");
        return item;
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
