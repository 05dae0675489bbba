// Stands in for the SDK's entity SpecRedPacketInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class SpecRedPacketInfo implements Serializable {

    private String actId;
    private String actName;
    private long displayDate;
    private long expiredDate;
    private BigDecimal playerBalance;
    private long publishDate;

    public static SpecRedPacketInfo newInstance(JSONObject json) {
        SpecRedPacketInfo item = new SpecRedPacketInfo();
        if (json == null) {
            return item;
        }
        item.actId = json.optString("actId", "");
        item.actName = json.optString("actName", "");
        item.displayDate = json.optLong("displayDate");
        item.expiredDate = json.optLong("expiredDate");
        item.playerBalance = new BigDecimal(json.optString("playerBalance", "0"));
        item.publishDate = json.optLong("publishDate");
        return item;
    }

    public String getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    public long getDisplayDate() {
        return displayDate;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public BigDecimal getPlayerBalance() {
        return playerBalance;
    }

    public long getPublishDate() {
        return publishDate;
    }
}
