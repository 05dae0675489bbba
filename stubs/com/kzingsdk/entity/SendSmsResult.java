// Stands in for the SDK's entity SendSmsResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class SendSmsResult implements Serializable {

    private int interval;
    private String message;
    private boolean success;

    public static SendSmsResult newInstance(JSONObject json) {
        SendSmsResult item = new SendSmsResult();
        if (json == null) {
            return item;
        }
        item.interval = json.optInt("interval");
        item.message = json.optString("message", "");
        item.success = json.optBoolean("success");
        return item;
    }

    public int getInterval() {
        return interval;
    }

    public String getMessage() {
        return message;
    }

    public boolean getSuccess() {
        return success;
    }
}
