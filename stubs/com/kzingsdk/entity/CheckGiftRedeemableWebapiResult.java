// Stands in for the SDK's entity CheckGiftRedeemableWebapiResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class CheckGiftRedeemableWebapiResult implements Serializable {

    private String message;
    private int status;

    public static CheckGiftRedeemableWebapiResult newInstance(JSONObject json) {
        CheckGiftRedeemableWebapiResult item = new CheckGiftRedeemableWebapiResult();
        if (json == null) {
            return item;
        }
        item.message = json.optString("message", "");
        item.status = json.optInt("status");
        return item;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
