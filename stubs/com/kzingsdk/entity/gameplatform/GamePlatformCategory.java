// Stands in for the SDK's entity GamePlatformCategory.
package com.kzingsdk.entity.gameplatform;

import java.io.Serializable;
import org.json.JSONObject;

public class GamePlatformCategory implements Serializable {

    private String categoryEnName;
    private String categoryName;
    private String childCategoryId;
    private String childGroupId;
    private int displayorder;
    private String gpid;
    private String image;

    public static GamePlatformCategory newInstance(JSONObject json) {
        GamePlatformCategory item = new GamePlatformCategory();
        if (json == null) {
            return item;
        }
        item.categoryEnName = json.optString("categoryEnName", "");
        item.categoryName = json.optString("categoryName", "");
        item.childCategoryId = json.optString("childCategoryId", "");
        item.childGroupId = json.optString("childGroupId", "");
        item.displayorder = json.optInt("displayorder");
        item.gpid = json.optString("gpid", "");
        item.image = json.optString("image", "");
        return item;
    }

    public String getCategoryEnName() {
        return categoryEnName;
    }

    public void setCategoryEnName(String categoryEnName) {
        this.categoryEnName = categoryEnName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getChildCategoryId() {
        return childCategoryId;
    }

    public void setChildCategoryId(String childCategoryId) {
        this.childCategoryId = childCategoryId;
    }

    public String getChildGroupId() {
        return childGroupId;
    }

    public void setChildGroupId(String childGroupId) {
        this.childGroupId = childGroupId;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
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
}
