// Stands in for the SDK's entity ActivityReferDpt.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityReferDpt implements Serializable {

    private int criteriaType;
    private ArrayList<ActivityReferDptRequirement> referrerDptRequirement = new ArrayList<>();

    public static ActivityReferDpt newInstance(JSONObject json) {
        ActivityReferDpt item = new ActivityReferDpt();
        if (json == null) {
            return item;
        }
        item.criteriaType = json.optInt("criteriaType");
        item.referrerDptRequirement = new ArrayList<>();
        JSONArray referrerDptRequirementArray = json.optJSONArray("referrerDptRequirement");
        for (int i = 0; referrerDptRequirementArray != null && i < referrerDptRequirementArray.length(); i++) {
            item.referrerDptRequirement.add(ActivityReferDptRequirement.newInstance(referrerDptRequirementArray.optJSONObject(i)));
        }
        return item;
    }

    public int getCriteriaType() {
        return criteriaType;
    }

    public ArrayList<ActivityReferDptRequirement> getReferrerDptRequirement() {
        return referrerDptRequirement;
    }
}
