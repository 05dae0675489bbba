// Stands in for the SDK's entity WebsiteContentConfig.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class WebsiteContentConfig implements Serializable {

    private String itemKey;
    private String itemVal;
    private String title;

    public static WebsiteContentConfig newInstance(JSONObject json) {
        WebsiteContentConfig item = new WebsiteContentConfig();
        if (json == null) {
            return item;
        }
        item.itemKey = json.optString("itemKey", "");
        item.itemVal = json.optString("itemVal", "");
        item.title = json.optString("title", "");
        return item;
    }

    public String getItemKey() {
        return itemKey;
    }

    public String getItemVal() {
        return itemVal;
    }

    public String getTitle() {
        return title;
    }
}
