// Stands in for the SDK's entity Feedback.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class Feedback implements Serializable {

    private ArrayList<Feed> feedList = new ArrayList<>();
    private String id;
    private String msgStatus;
    private String title;
    private String updated;

    public static Feedback newInstance(JSONObject json) {
        Feedback item = new Feedback();
        if (json == null) {
            return item;
        }
        item.feedList = new ArrayList<>();
        JSONArray feedListArray = json.optJSONArray("feedList");
        for (int i = 0; feedListArray != null && i < feedListArray.length(); i++) {
            item.feedList.add(Feed.newInstance(feedListArray.optJSONObject(i)));
        }
        item.id = json.optString("id", "");
        item.msgStatus = json.optString("msgStatus", "");
        item.title = json.optString("title", "");
        item.updated = json.optString("updated", "");
        return item;
    }

    public ArrayList<Feed> getFeedList() {
        return feedList;
    }

    public String getId() {
        return id;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated() {
        return updated;
    }
}
