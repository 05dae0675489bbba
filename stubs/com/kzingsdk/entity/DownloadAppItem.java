// Stands in for the SDK's entity DownloadAppItem.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class DownloadAppItem implements Serializable {

    private String gpName;
    private String gpid;
    private String image;
    private String url;

    public static DownloadAppItem newInstance(JSONObject json) {
        DownloadAppItem item = new DownloadAppItem();
        if (json == null) {
            return item;
        }
        item.gpName = json.optString("gpName", "");
        item.gpid = json.optString("gpid", "");
        item.image = json.optString("image", "");
        item.url = json.optString("url", "");
        return item;
    }

    public String getGpName() {
        return gpName;
    }

    public void setGpName(String gpName) {
        this.gpName = gpName;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
