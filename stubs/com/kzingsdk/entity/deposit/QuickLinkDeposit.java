// Stands in for the SDK's entity QuickLinkDeposit.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import org.json.JSONObject;

public class QuickLinkDeposit implements Serializable {

    private String displayDescription;
    private String logo;
    private String name;
    private int order;
    private String url;

    public static QuickLinkDeposit newInstance(JSONObject json) {
        QuickLinkDeposit item = new QuickLinkDeposit();
        if (json == null) {
            return item;
        }
        item.displayDescription = json.optString("displayDescription", "");
        item.logo = json.optString("logo", "");
        item.name = json.optString("name", "");
        item.order = json.optInt("order");
        item.url = json.optString("url", "");
        return item;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getUrl() {
        return url;
    }
}
