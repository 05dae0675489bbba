// Stands in for the SDK's entity HistoryListCurrencySummary.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class HistoryListCurrencySummary implements Serializable {

    private String betAmt;
    private String validAmt;
    private String win;

    public static HistoryListCurrencySummary newInstance(JSONObject json) {
        HistoryListCurrencySummary item = new HistoryListCurrencySummary();
        if (json == null) {
            return item;
        }
        item.betAmt = json.optString("betAmt", "");
        item.validAmt = json.optString("validAmt", "");
        item.win = json.optString("win", "");
        return item;
    }

    public String getBetAmt() {
        return betAmt;
    }

    public String getValidAmt() {
        return validAmt;
    }

    public String getWin() {
        return win;
    }
}
