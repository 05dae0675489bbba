// Stands in for the SDK's entity OneClickRedeemRakebackResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class OneClickRedeemRakebackResult implements Serializable {

    private String message;

    public static OneClickRedeemRakebackResult newInstance(JSONObject json) {
        OneClickRedeemRakebackResult item = new OneClickRedeemRakebackResult();
        if (json == null) {
            return item;
        }
        item.message = json.optString("message", "");
        return item;
    }

    public String getMessage() {
        return message;
    }
}
