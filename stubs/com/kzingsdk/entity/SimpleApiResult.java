// Stands in for the SDK's entity SimpleApiResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class SimpleApiResult implements Serializable {

    private String message;
    private int status;

    public static SimpleApiResult newInstance(JSONObject json) {
        SimpleApiResult item = new SimpleApiResult();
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

    public int getStatus() {
        return status;
    }
}
