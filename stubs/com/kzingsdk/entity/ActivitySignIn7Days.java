// Stands in for the SDK's entity ActivitySignIn7Days.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivitySignIn7Days implements Serializable {

    private ArrayList<ActivitySignIn7DaysRequirement> signIn7DaysRequirementList = new ArrayList<>();

    public static ActivitySignIn7Days newInstance(JSONObject json) {
        ActivitySignIn7Days item = new ActivitySignIn7Days();
        if (json == null) {
            return item;
        }
        item.signIn7DaysRequirementList = new ArrayList<>();
        JSONArray signIn7DaysRequirementListArray = json.optJSONArray("signIn7DaysRequirementList");
        for (int i = 0; signIn7DaysRequirementListArray != null && i < signIn7DaysRequirementListArray.length(); i++) {
            item.signIn7DaysRequirementList.add(ActivitySignIn7DaysRequirement.newInstance(signIn7DaysRequirementListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<ActivitySignIn7DaysRequirement> getSignIn7DaysRequirementList() {
        return signIn7DaysRequirementList;
    }
}
