// Stands in for the SDK's entity BobiPay2LobbyInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class BobiPay2LobbyInfo implements Serializable {

    private String url;

    public static BobiPay2LobbyInfo newInstance(JSONObject json) {
        BobiPay2LobbyInfo item = new BobiPay2LobbyInfo();
        if (json == null) {
            return item;
        }
        item.url = json.optString("url", "");
        return item;
    }

    public String getUrl() {
        return url;
    }
}
