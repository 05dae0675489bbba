// Stands in for the SDK's entity Feed.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class Feed implements Serializable {

    private String message;
    private String messageTime;
    private String messageType;
    private String messageUser;

    public static Feed newInstance(JSONObject json) {
        Feed item = new Feed();
        if (json == null) {
            return item;
        }
        item.message = json.optString("message", "");
        item.messageTime = json.optString("messageTime", "");
        item.messageType = json.optString("messageType", "");
        item.messageUser = json.optString("messageUser", "");
        return item;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMessageUser() {
        return messageUser;
    }
}
