// Stands in for the SDK's entity EnterGameResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class EnterGameResult implements Serializable {

    private String url;

    public static EnterGameResult newInstance(JSONObject json) {
        EnterGameResult item = new EnterGameResult();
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
