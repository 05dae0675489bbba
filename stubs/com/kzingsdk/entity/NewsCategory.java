// Stands in for the SDK's entity NewsCategory.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class NewsCategory implements Serializable {

    private int id;
    private String name;
    private int order;

    public static NewsCategory newInstance(JSONObject json) {
        NewsCategory item = new NewsCategory();
        if (json == null) {
            return item;
        }
        item.id = json.optInt("id");
        item.name = json.optString("name", "");
        item.order = json.optInt("order");
        return item;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }
}
