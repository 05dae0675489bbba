// Stands in for the SDK's entity ReferralSummary.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ReferralSummary implements Serializable {

    private String todayReferred;
    private String totalReferred;
    private String totalRewarded;

    public static ReferralSummary newInstance(JSONObject json) {
        ReferralSummary item = new ReferralSummary();
        if (json == null) {
            return item;
        }
        item.todayReferred = json.optString("todayReferred", "");
        item.totalReferred = json.optString("totalReferred", "");
        item.totalRewarded = json.optString("totalRewarded", "");
        return item;
    }

    public String getTodayReferred() {
        return todayReferred;
    }

    public String getTotalReferred() {
        return totalReferred;
    }

    public String getTotalRewarded() {
        return totalRewarded;
    }
}
