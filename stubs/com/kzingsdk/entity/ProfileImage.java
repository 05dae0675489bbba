// Stands in for the SDK's entity ProfileImage.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ProfileImage implements Serializable {

    private String id;
    private String images;
    private Integer isDefault;

    public static ProfileImage newInstance(JSONObject json) {
        ProfileImage item = new ProfileImage();
        if (json == null) {
            return item;
        }
        item.id = json.optString("id", "");
        item.images = json.optString("images", "");
        item.isDefault = json.optInt("isDefault");
        return item;
    }

    public String getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public Integer getIsDefault() {
        return isDefault;
    }
}
