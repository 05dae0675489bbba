// Stands in for the SDK's entity RedeemSpecRedPacketResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class RedeemSpecRedPacketResult implements Serializable {

    public static RedeemSpecRedPacketResult newInstance(JSONObject json) {
        return new RedeemSpecRedPacketResult();
    }
}
