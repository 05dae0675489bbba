// Stands in for the SDK's entity GamePlatform.
package com.kzingsdk.entity.gameplatform;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class GamePlatform implements Playable, Cloneable, Serializable {

    private ArrayList<GamePlatformCategory> categoryArrayList = new ArrayList<>();
    private ArrayList<GamePlatformChild> childArrayList = new ArrayList<>();
    private int clientStatusCode;
    private HashMap<String, Integer> currencyDisplayOrderMap = new HashMap<>();
    private String frameIcons;
    private GamePlatformType gamePlatformType;
    private String gpAccountId;
    private String gpename;
    private String gpid;
    private String gpname;
    private ArrayList<GamePlatformGroup> groupArrayList = new ArrayList<>();
    private String image;
    private long maintainEnd;
    private long maintainStart;
    private ArrayList<PlayStatus> playStatus = new ArrayList<>();
    private int statusCode;
    private String url;
    private boolean dummy;
    private boolean hasChild;

    public static GamePlatform createDummyInstance() {
        GamePlatform dummy = new GamePlatform();
        dummy.dummy = true;
        dummy.currencyDisplayOrderMap.put("default", Integer.MAX_VALUE);
        return dummy;
    }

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

    @Override
    public GamePlatform clone() {
        try {
            GamePlatform copy = (GamePlatform) super.clone();
            copy.currencyDisplayOrderMap = new HashMap<>(currencyDisplayOrderMap);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    static void readJson(GamePlatform item, JSONObject json) {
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
        item.clientStatusCode = json.optInt("clientStatusCode");
        item.currencyDisplayOrderMap = new HashMap<>();
        JSONObject currencyDisplayOrderMapObject = json.optJSONObject("currencyDisplayOrderMap");
        if (currencyDisplayOrderMapObject != null) {
            for (Iterator<String> keys = currencyDisplayOrderMapObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.currencyDisplayOrderMap.put(key, currencyDisplayOrderMapObject.optInt(key));
            }
        }
        item.currencyDisplayOrderMap.putIfAbsent("default", json.optInt("displayorder"));
        item.frameIcons = json.optString("frameIcons", "");
        item.gamePlatformType = GamePlatformType.valueOfTypeId(json.optInt("gamePlatformType"));
        item.gpAccountId = json.optString("gpAccountId", "");
        item.gpename = json.optString("gpename", "");
        item.gpid = json.optString("gpid", "");
        item.gpname = json.optString("gpname", "");
        item.groupArrayList = new ArrayList<>();
        JSONArray groupArrayListArray = json.optJSONArray("groupArrayList");
        for (int i = 0; groupArrayListArray != null && i < groupArrayListArray.length(); i++) {
            item.groupArrayList.add(GamePlatformGroup.newInstance(groupArrayListArray.optJSONObject(i)));
        }
        item.image = json.optString("image", "");
        item.maintainEnd = json.optLong("maintainEnd");
        item.maintainStart = json.optLong("maintainStart");
        item.playStatus = new ArrayList<>();
        JSONArray playStatusArray = json.optJSONArray("playStatus");
        for (int i = 0; playStatusArray != null && i < playStatusArray.length(); i++) {
            for (PlayStatus status : PlayStatus.values()) {
                if (status.name().equals(playStatusArray.optString(i))) {
                    item.playStatus.add(status);
                }
            }
        }
        item.statusCode = json.optInt("statusCode");
        item.url = json.optString("url", "");
        item.dummy = json.optBoolean("dummy");
        item.hasChild = json.optBoolean("hasChild");
        GamePlatform parent = item.clone();
        parent.categoryArrayList = new ArrayList<>();
        parent.childArrayList = new ArrayList<>();
        parent.groupArrayList = new ArrayList<>();
        for (GamePlatformChild child : item.childArrayList) {
            child.setGamePlatform(parent);
        }
        for (GamePlatformGroup group : item.groupArrayList) {
            group.setGamePlatform(parent);
            for (GamePlatformChild child : group.getChildArrayList()) {
                child.setGamePlatform(parent);
            }
        }
    }

    public static GamePlatform newInstance(JSONObject json) {
        GamePlatform item = new GamePlatform();
        if (json == null) {
            return item;
        }
        readJson(item, json);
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

    public int getClientStatusCode() {
        return clientStatusCode;
    }

    public void setClientStatusCode(int clientStatusCode) {
        this.clientStatusCode = clientStatusCode;
    }

    public HashMap<String, Integer> getCurrencyDisplayOrderMap() {
        return currencyDisplayOrderMap;
    }

    public void setCurrencyDisplayOrderMap(HashMap<String, Integer> currencyDisplayOrderMap) {
        this.currencyDisplayOrderMap = currencyDisplayOrderMap;
    }

    public int getDisplayorder() {
        Integer order = currencyDisplayOrderMap.get("default");
        return order == null ? 0 : order;
    }

    public String getFrameIcons() {
        return frameIcons;
    }

    public void setFrameIcons(String frameIcons) {
        this.frameIcons = frameIcons;
    }

    public GamePlatformType getGamePlatformType() {
        return gamePlatformType;
    }

    public void setGamePlatformType(GamePlatformType gamePlatformType) {
        this.gamePlatformType = gamePlatformType;
    }

    public String getGpAccountId() {
        return gpAccountId;
    }

    public void setGpAccountid(String gpAccountId) {
        this.gpAccountId = gpAccountId;
    }

    public String getGpename() {
        return gpename;
    }

    public void setGpename(String gpename) {
        this.gpename = gpename;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public String getGpname() {
        return gpname;
    }

    public void setGpname(String gpname) {
        this.gpname = gpname;
    }

    public ArrayList<GamePlatformGroup> getGroupArrayList() {
        return groupArrayList;
    }

    public void setGroupArrayList(ArrayList<GamePlatformGroup> groupArrayList) {
        this.groupArrayList = groupArrayList;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getMaintainEnd() {
        return maintainEnd;
    }

    public void setMaintainEnd(long maintainEnd) {
        this.maintainEnd = maintainEnd;
    }

    public long getMaintainStart() {
        return maintainStart;
    }

    public void setMaintainStart(long maintainStart) {
        this.maintainStart = maintainStart;
    }

    public ArrayList<PlayStatus> getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(ArrayList<PlayStatus> playStatus) {
        this.playStatus = playStatus;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isDummy() {
        return dummy;
    }

    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public enum PlayStatus {
        ENABLE_APP
    }
}
