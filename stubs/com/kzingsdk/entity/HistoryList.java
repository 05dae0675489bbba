// Stands in for the SDK's entity HistoryList.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONObject;

public class HistoryList implements Serializable {

    private HashMap<String, HistoryListCurrencySummary> currencySummaryMap = new HashMap<>();
    private ArrayList<HistoryListItem> historyListItems = new ArrayList<>();
    private String totalBetAmt;
    private String totalValidAmt;
    private String totalWin;

    public static HistoryList newInstance(JSONObject json) {
        HistoryList item = new HistoryList();
        if (json == null) {
            return item;
        }
        item.currencySummaryMap = new HashMap<>();
        JSONObject currencySummaryMapObject = json.optJSONObject("currencySummaryMap");
        if (currencySummaryMapObject != null) {
            for (Iterator<String> keys = currencySummaryMapObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.currencySummaryMap.put(key, HistoryListCurrencySummary.newInstance(currencySummaryMapObject.optJSONObject(key)));
            }
        }
        item.historyListItems = new ArrayList<>();
        JSONArray historyListItemsArray = json.optJSONArray("historyListItems");
        for (int i = 0; historyListItemsArray != null && i < historyListItemsArray.length(); i++) {
            item.historyListItems.add(HistoryListItem.newInstance(historyListItemsArray.optJSONObject(i)));
        }
        item.totalBetAmt = json.optString("totalBetAmt", "");
        item.totalValidAmt = json.optString("totalValidAmt", "");
        item.totalWin = json.optString("totalWin", "");
        return item;
    }

    public HashMap<String, HistoryListCurrencySummary> getCurrencySummaryMap() {
        return currencySummaryMap;
    }

    public ArrayList<HistoryListItem> getHistoryListItems() {
        return historyListItems;
    }

    public String getTotalBetAmt() {
        return totalBetAmt;
    }

    public String getTotalValidAmt() {
        return totalValidAmt;
    }

    public String getTotalWin() {
        return totalWin;
    }
}
