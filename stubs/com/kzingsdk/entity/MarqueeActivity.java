// Stands in for the SDK's entity MarqueeActivity.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class MarqueeActivity implements Serializable {

    private String content;
    private String created;
    private String id;
    private String status;
    private String title;
    private String unread;

    public static MarqueeActivity newInstance(JSONObject json) {
        MarqueeActivity item = new MarqueeActivity();
        if (json == null) {
            return item;
        }
        item.content = json.optString("content", "");
        item.created = json.optString("created", "");
        item.id = json.optString("id", "");
        item.status = json.optString("status", "");
        item.title = json.optString("title", "");
        item.unread = json.optString("unread", "");
        return item;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnread() {
        return unread;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }
}
