// Stands in for the SDK's entity PlatformMaintenance.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class PlatformMaintenance implements Serializable {

    private String content;
    private String end;
    private String gametype;
    private String name;
    private String start;

    public static PlatformMaintenance newInstance(JSONObject json) {
        PlatformMaintenance item = new PlatformMaintenance();
        if (json == null) {
            return item;
        }
        item.content = json.optString("content", "");
        item.end = json.optString("end", "");
        item.gametype = json.optString("gametype", "");
        item.name = json.optString("name", "");
        item.start = json.optString("start", "");
        return item;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getGametype() {
        return gametype;
    }

    public void setGametype(String gametype) {
        this.gametype = gametype;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
