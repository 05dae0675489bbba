// Stands in for the SDK's entity GamePlatformGroup.
package com.kzingsdk.entity.gameplatform;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GamePlatformGroup implements Serializable {

    private ArrayList<GamePlatformCategory> categoryArrayList = new ArrayList<>();
    private ArrayList<GamePlatformChild> childArrayList = new ArrayList<>();
    private String childGroupId;
    private String childGroupName;
    private int displayorder;
    private GamePlatform gamePlatform;
    private String image;

    public ArrayList<GamePlatformChild> getChildListByCategory(GamePlatformCategory category) {
        ArrayList<GamePlatformChild> result = new ArrayList<>();
        int categoryId = Integer.parseInt(category.getChildCategoryId());
        for (GamePlatformChild child : childArrayList) {
            if (child.getCategorysSet().contains(categoryId)) {
                result.add(child);
            }
        }
        return result;
    }

    public static GamePlatformGroup newInstance(JSONObject json) {
        GamePlatformGroup item = new GamePlatformGroup();
        if (json == null) {
            return item;
        }
        item.categoryArrayList = new ArrayList<>();
        JSONArray categoryArrayListArray = json.optJSONArray("categoryArrayList");
        for (int i = 0; categoryArrayListArray != null && i < categoryArrayListArray.length(); i++) {
            item.categoryArrayList.add(GamePlatformCategory.newInstance(categoryArrayListArray.optJSONObject(i)));
        }
        item.childArrayList = new ArrayList<>();
        JSONArray childArrayListArray = json.optJSONArray("childArrayList");
        for (int i = 0; childArrayListArray != null && i < childArrayListArray.length(); i++) {
            item.childArrayList.add(GamePlatformChild.newInstance(childArrayListArray.optJSONObject(i)));
        }
        item.childGroupId = json.optString("childGroupId", "");
        item.childGroupName = json.optString("childGroupName", "");
        item.displayorder = json.optInt("displayorder");
        item.gamePlatform = GamePlatform.newInstance(json.optJSONObject("gamePlatform"));
        item.image = json.optString("image", "");
        return item;
    }

    public ArrayList<GamePlatformCategory> getCategoryArrayList() {
        return categoryArrayList;
    }

    public void setCategoryArrayList(ArrayList<GamePlatformCategory> categoryArrayList) {
        this.categoryArrayList = categoryArrayList;
    }

    public ArrayList<GamePlatformChild> getChildArrayList() {
        return childArrayList;
    }

    public void setChildArrayList(ArrayList<GamePlatformChild> childArrayList) {
        this.childArrayList = childArrayList;
    }

    public String getChildGroupId() {
        return childGroupId;
    }

    public void setChildGroupId(String childGroupId) {
        this.childGroupId = childGroupId;
    }

    public String getChildGroupName() {
        return childGroupName;
    }

    public void setChildGroupName(String childGroupName) {
        this.childGroupName = childGroupName;
    }

    public int getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(int displayorder) {
        this.displayorder = displayorder;
    }

    public GamePlatform getGamePlatform() {
        return gamePlatform;
    }

    public void setGamePlatform(GamePlatform gamePlatform) {
        this.gamePlatform = gamePlatform;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
