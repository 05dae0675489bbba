// Stands in for the SDK's entity Banner.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class Banner implements Serializable {

    private String actid;
    private String cover;
    private String redirect;

    public static Banner newInstance(JSONObject json) {
        Banner item = new Banner();
        if (json == null) {
            return item;
        }
        item.actid = json.optString("actid", "");
        item.cover = json.optString("cover", "");
        item.redirect = json.optString("redirect", "");
        return item;
    }

    public String getActid() {
        return actid;
    }

    public String getCover() {
        return cover;
    }

    public String getRedirect() {
        return redirect;
    }
}
