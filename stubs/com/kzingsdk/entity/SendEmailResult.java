// Stands in for the SDK's entity SendEmailResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class SendEmailResult implements Serializable {

    private String message;
    private String token;

    public static SendEmailResult newInstance(JSONObject json) {
        SendEmailResult item = new SendEmailResult();
        if (json == null) {
            return item;
        }
        item.message = json.optString("message", "");
        item.token = json.optString("token", "");
        return item;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
