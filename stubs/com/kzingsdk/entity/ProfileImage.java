// Stands in for the SDK's entity ProfileImage.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ProfileImage implements Serializable {

    private String images;
    private String isDefault;

    public static ProfileImage newInstance(JSONObject json) {
        ProfileImage item = new ProfileImage();
        if (json == null) {
            return item;
        }
        item.images = json.optString("images", "");
        item.isDefault = json.optString("isDefault", "");
        return item;
    }

    public String getImages() {
        return images;
    }

    public String getIsDefault() {
        return isDefault;
    }
}
