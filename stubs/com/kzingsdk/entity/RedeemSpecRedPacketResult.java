// Stands in for the SDK's entity RedeemSpecRedPacketResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class RedeemSpecRedPacketResult implements Serializable {

    private BigDecimal award;

    public static RedeemSpecRedPacketResult newInstance(JSONObject json) {
        RedeemSpecRedPacketResult item = new RedeemSpecRedPacketResult();
        if (json == null) {
            return item;
        }
        item.award = new BigDecimal(json.optString("award", "0"));
        return item;
    }

    public BigDecimal getAward() {
        return award;
    }
}
