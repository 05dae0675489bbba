// Stands in for the SDK's entity GamePlatformContainer.
package com.kzingsdk.entity.gameplatform;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GamePlatformContainer implements Serializable {

    private ArrayList<GamePlatform> gamePlatformList = new ArrayList<>();
    private GamePlatformType type;

    private GamePlatformContainer() {
    }

    public GamePlatformContainer(GamePlatformType type) {
        this.type = type;
    }

    public GamePlatformContainer(GamePlatformType type, ArrayList<GamePlatform> gamePlatformList) {
        this.type = type;
        this.gamePlatformList = gamePlatformList;
    }

    public static GamePlatformContainer newInstance(JSONObject json) {
        GamePlatformContainer item = new GamePlatformContainer();
        if (json == null) {
            return item;
        }
        item.gamePlatformList = new ArrayList<>();
        JSONArray gamePlatformListArray = json.optJSONArray("gamePlatformList");
        for (int i = 0; gamePlatformListArray != null && i < gamePlatformListArray.length(); i++) {
            item.gamePlatformList.add(GamePlatform.newInstance(gamePlatformListArray.optJSONObject(i)));
        }
        item.type = GamePlatformType.valueOfTypeId(json.optInt("type"));
        return item;
    }

    public ArrayList<GamePlatform> getGamePlatformList() {
        return gamePlatformList;
    }

    public void setGamePlatformList(ArrayList<GamePlatform> gamePlatformList) {
        this.gamePlatformList = gamePlatformList;
    }

    public GamePlatformType getType() {
        return type;
    }
}
