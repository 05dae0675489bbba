// Stands in for the SDK's entity ReferralOverviewData.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ReferralOverviewData implements Serializable {

    private ArrayList<ReferralListItem> refList = new ArrayList<>();
    private ReferralSummary refSummary;

    public static ReferralOverviewData newInstance(JSONObject json) {
        ReferralOverviewData item = new ReferralOverviewData();
        if (json == null) {
            return item;
        }
        item.refList = new ArrayList<>();
        JSONArray refListArray = json.optJSONArray("refList");
        for (int i = 0; refListArray != null && i < refListArray.length(); i++) {
            item.refList.add(ReferralListItem.newInstance(refListArray.optJSONObject(i)));
        }
        item.refSummary = ReferralSummary.newInstance(json.optJSONObject("refSummary"));
        return item;
    }

    public ArrayList<ReferralListItem> getRefList() {
        return refList;
    }

    public ReferralSummary getRefSummary() {
        return refSummary;
    }
}
