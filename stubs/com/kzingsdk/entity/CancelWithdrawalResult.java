// Stands in for the SDK's entity CancelWithdrawalResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class CancelWithdrawalResult implements Serializable {

    private String message;

    public static CancelWithdrawalResult newInstance(JSONObject json) {
        CancelWithdrawalResult item = new CancelWithdrawalResult();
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
