// Stands in for the SDK's entity GamePlatformCustom.
package com.kzingsdk.entity.gameplatform;

import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GamePlatformCustom extends GamePlatform {

    private String banner;
    private String customgpename;
    private String customgpid;
    private String customgpname;
    private ArrayList<Playable> playableArrayList = new ArrayList<>();
    private boolean big;

    public static GamePlatformCustom newInstance(JSONObject json) {
        GamePlatformCustom item = new GamePlatformCustom();
        if (json == null) {
            return item;
        }
        GamePlatform.readJson(item, json);
        item.banner = json.optString("banner", "");
        item.customgpename = json.optString("customgpename", "");
        item.customgpid = json.optString("customgpid", "");
        item.customgpname = json.optString("customgpname", "");
        item.playableArrayList = new ArrayList<>();
        JSONArray playableArrayListArray = json.optJSONArray("playableArrayList");
        for (int i = 0; playableArrayListArray != null && i < playableArrayListArray.length(); i++) {
            item.playableArrayList.add(GamePlatformChild.newInstance(playableArrayListArray.optJSONObject(i)));
        }
        item.big = json.optBoolean("big");
        return item;
    }

    public String getBanner() {
        return banner;
    }

    public String getCustomgpename() {
        return customgpename;
    }

    public String getCustomgpid() {
        return customgpid;
    }

    public String getCustomgpname() {
        return customgpname;
    }

    public ArrayList<Playable> getPlayableArrayList() {
        return playableArrayList;
    }

    public boolean isBig() {
        return big;
    }
}
