// Stands in for the SDK's entity Message.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class Message implements Serializable {

    private String content;
    private String created;
    private String id;
    private String title;
    private boolean important;
    private boolean read;

    public static Message newInstance(JSONObject json) {
        Message item = new Message();
        if (json == null) {
            return item;
        }
        item.content = json.optString("content", "");
        item.created = json.optString("created", "");
        item.id = json.optString("id", "");
        item.title = json.optString("title", "");
        item.important = json.optBoolean("important");
        item.read = json.optBoolean("read");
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isImportant() {
        return important;
    }

    public boolean isRead() {
        return read;
    }

    public void setIsRead(boolean read) {
        this.read = read;
    }
}
