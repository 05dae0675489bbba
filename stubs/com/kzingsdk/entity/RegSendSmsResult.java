// Stands in for the SDK's entity RegSendSmsResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class RegSendSmsResult implements Serializable {

    private int interval;
    private String message;

    public static RegSendSmsResult newInstance(JSONObject json) {
        RegSendSmsResult item = new RegSendSmsResult();
        if (json == null) {
            return item;
        }
        item.interval = json.optInt("interval");
        item.message = json.optString("message", "");
        return item;
    }

    public int getInterval() {
        return interval;
    }

    public String getMessage() {
        return message;
    }
}
