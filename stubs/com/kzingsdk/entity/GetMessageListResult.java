// Stands in for the SDK's entity GetMessageListResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetMessageListResult implements Serializable {

    private ArrayList<Message> importantMessageList = new ArrayList<>();
    private ArrayList<Message> messageList = new ArrayList<>();
    private int unreadCount;

    public static GetMessageListResult newInstance(JSONObject json) {
        GetMessageListResult item = new GetMessageListResult();
        if (json == null) {
            return item;
        }
        item.importantMessageList = new ArrayList<>();
        JSONArray importantMessageListArray = json.optJSONArray("importantMessageList");
        for (int i = 0; importantMessageListArray != null && i < importantMessageListArray.length(); i++) {
            item.importantMessageList.add(Message.newInstance(importantMessageListArray.optJSONObject(i)));
        }
        item.messageList = new ArrayList<>();
        JSONArray messageListArray = json.optJSONArray("messageList");
        for (int i = 0; messageListArray != null && i < messageListArray.length(); i++) {
            item.messageList.add(Message.newInstance(messageListArray.optJSONObject(i)));
        }
        item.unreadCount = json.optInt("unreadCount");
        return item;
    }

    public ArrayList<Message> getImportantMessageList() {
        return importantMessageList;
    }

    public ArrayList<Message> getMessageList() {
        return messageList;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
