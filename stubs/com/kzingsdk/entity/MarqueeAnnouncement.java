// Stands in for the SDK's entity MarqueeAnnouncement.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class MarqueeAnnouncement implements Serializable {

    private String content;
    private String created;
    private String id;
    private String important;
    private String status;
    private String ticker;
    private String tickerEffect;
    private String tickerLink;
    private String title;
    private String unread;

    public static MarqueeAnnouncement newInstance(JSONObject json) {
        MarqueeAnnouncement item = new MarqueeAnnouncement();
        if (json == null) {
            return item;
        }
        item.content = json.optString("content", "");
        item.created = json.optString("created", "");
        item.id = json.optString("id", "");
        item.important = json.optString("important", "");
        item.status = json.optString("status", "");
        item.ticker = json.optString("ticker", "");
        item.tickerEffect = json.optString("tickerEffect", "");
        item.tickerLink = json.optString("tickerLink", "");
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

    public String getImportant() {
        return important;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTicker() {
        return ticker;
    }

    public void setTicker(String ticker) {
        this.ticker = ticker;
    }

    public String getTickerEffect() {
        return tickerEffect;
    }

    public String getTickerLink() {
        return tickerLink;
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
