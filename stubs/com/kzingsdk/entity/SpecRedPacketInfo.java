// Stands in for the SDK's entity SpecRedPacketInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class SpecRedPacketInfo implements Serializable {

    private BigDecimal playerBalance;

    public static SpecRedPacketInfo newInstance(JSONObject json) {
        SpecRedPacketInfo item = new SpecRedPacketInfo();
        if (json == null) {
            return item;
        }
        item.playerBalance = new BigDecimal(json.optString("playerBalance", "0").isEmpty() ? "0" : json.optString("playerBalance", "0"));
        return item;
    }

    public BigDecimal getPlayerBalance() {
        return playerBalance;
    }
}
