// Stands in for the SDK's entity ActivityGift.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityGift implements Serializable {

    private String calcMethod;
    private ArrayList<ActivityGiftRequirement> giftRequirementList = new ArrayList<>();

    public static final String FIRST_DEPOSIT = "FIRST_DEPOSIT";

    public static ActivityGift newInstance(JSONObject json) {
        ActivityGift item = new ActivityGift();
        if (json == null) {
            return item;
        }
        item.calcMethod = json.optString("calcMethod", "");
        item.giftRequirementList = new ArrayList<>();
        JSONArray giftRequirementListArray = json.optJSONArray("giftRequirementList");
        for (int i = 0; giftRequirementListArray != null && i < giftRequirementListArray.length(); i++) {
            item.giftRequirementList.add(ActivityGiftRequirement.newInstance(giftRequirementListArray.optJSONObject(i)));
        }
        return item;
    }

    public String getCalcMethod() {
        return calcMethod;
    }

    public ArrayList<ActivityGiftRequirement> getGiftRequirementList() {
        return giftRequirementList;
    }
}
