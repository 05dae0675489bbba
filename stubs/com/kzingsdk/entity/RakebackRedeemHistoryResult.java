// Stands in for the SDK's entity RakebackRedeemHistoryResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class RakebackRedeemHistoryResult implements Serializable {

    private ArrayList<RakebackRedeemHistory> rakebackRedeemHistoryList = new ArrayList<>();
    private HashMap<String, RakebackRedeemTotal> rakebackRedeemTotalMap = new HashMap<>();
    private int total;

    public static RakebackRedeemHistoryResult newInstance(JSONObject json) {
        RakebackRedeemHistoryResult item = new RakebackRedeemHistoryResult();
        if (json == null) {
            return item;
        }
        item.rakebackRedeemHistoryList = new ArrayList<>();
        JSONArray rakebackRedeemHistoryListArray = json.optJSONArray("rakebackRedeemHistoryList");
        for (int i = 0; rakebackRedeemHistoryListArray != null && i < rakebackRedeemHistoryListArray.length(); i++) {
            item.rakebackRedeemHistoryList.add(RakebackRedeemHistory.newInstance(rakebackRedeemHistoryListArray.optJSONObject(i)));
        }
        item.rakebackRedeemTotalMap = new HashMap<>();
        JSONObject rakebackRedeemTotalMapObject = json.optJSONObject("rakebackRedeemTotalMap");
        if (rakebackRedeemTotalMapObject != null) {
            for (Iterator<String> keys = rakebackRedeemTotalMapObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.rakebackRedeemTotalMap.put(key, RakebackRedeemTotal.newInstance(rakebackRedeemTotalMapObject.optJSONObject(key)));
            }
        }
        item.total = json.optInt("total");
        return item;
    }

    public ArrayList<RakebackRedeemHistory> getRakebackRedeemHistoryList() {
        return rakebackRedeemHistoryList;
    }

    public HashMap<String, RakebackRedeemTotal> getRakebackRedeemTotalMap() {
        return rakebackRedeemTotalMap;
    }

    public int getTotal() {
        return total;
    }
}
