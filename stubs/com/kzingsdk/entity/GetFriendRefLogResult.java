// Stands in for the SDK's entity GetFriendRefLogResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetFriendRefLogResult implements Serializable {

    private ArrayList<FriendRefLog> friendRefLogList = new ArrayList<>();

    public static GetFriendRefLogResult newInstance(JSONObject json) {
        GetFriendRefLogResult item = new GetFriendRefLogResult();
        if (json == null) {
            return item;
        }
        item.friendRefLogList = new ArrayList<>();
        JSONArray friendRefLogListArray = json.optJSONArray("friendRefLogList");
        for (int i = 0; friendRefLogListArray != null && i < friendRefLogListArray.length(); i++) {
            item.friendRefLogList.add(FriendRefLog.newInstance(friendRefLogListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<FriendRefLog> getFriendRefLogList() {
        return friendRefLogList;
    }
}
