// Stands in for the SDK's entity GamePlatformChild.
package com.kzingsdk.entity.gameplatform;

import java.io.Serializable;
import java.util.HashSet;
import org.json.JSONArray;
import org.json.JSONObject;

public class GamePlatformChild implements Playable, Serializable {

    private HashSet<Integer> categorysSet = new HashSet<>();
    private String childEnName;
    private String childGroupId;
    private String childName;
    private int displayorder;
    private GamePlatform gamePlatform;
    private String gpChildId;
    private String gpid;
    private String image;
    private String url;
    private String urlSuffix;
    private boolean enabled;

    public static GamePlatformChild newInstance(JSONObject json) {
        GamePlatformChild item = new GamePlatformChild();
        if (json == null) {
            return item;
        }
        item.categorysSet = new HashSet<>();
        JSONArray categorysSetArray = json.optJSONArray("categorysSet");
        for (int i = 0; categorysSetArray != null && i < categorysSetArray.length(); i++) {
            item.categorysSet.add(categorysSetArray.optInt(i));
        }
        item.childEnName = json.optString("childEnName", "");
        item.childGroupId = json.optString("childGroupId", "");
        item.childName = json.optString("childName", "");
        item.displayorder = json.optInt("displayorder");
        item.gamePlatform = GamePlatform.newInstance(json.optJSONObject("gamePlatform"));
        item.gpChildId = json.optString("gpChildId", "");
        item.gpid = json.optString("gpid", "");
        item.image = json.optString("image", "");
        item.url = json.optString("url", "");
        item.urlSuffix = json.optString("urlSuffix", "");
        item.enabled = json.optBoolean("enabled");
        return item;
    }

    public HashSet<Integer> getCategorysSet() {
        return categorysSet;
    }

    public void setCategorysSet(HashSet<Integer> categorysSet) {
        this.categorysSet = categorysSet;
    }

    public String getChildEnName() {
        return childEnName;
    }

    public void setChildEnName(String childEnName) {
        this.childEnName = childEnName;
    }

    public String getChildGroupId() {
        return childGroupId;
    }

    public void setChildGroupId(String childGroupId) {
        this.childGroupId = childGroupId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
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

    public String getGpAccountId() {
        return gamePlatform.getGpAccountId();
    }

    public String getGpChildId() {
        return gpChildId;
    }

    public void setGpChildId(String gpChildId) {
        this.gpChildId = gpChildId;
    }

    public String getGpid() {
        return gpid;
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

    public String getUrlSuffix() {
        return urlSuffix;
    }

    public void setUrlSuffix(String urlSuffix) {
        this.urlSuffix = urlSuffix;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
