// Stands in for the SDK's entity GetFeedbackResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetFeedbackResult implements Serializable {

    private ArrayList<Feedback> feedbackList = new ArrayList<>();

    public static GetFeedbackResult newInstance(JSONObject json) {
        GetFeedbackResult item = new GetFeedbackResult();
        if (json == null) {
            return item;
        }
        item.feedbackList = new ArrayList<>();
        JSONArray feedbackListArray = json.optJSONArray("feedbackList");
        for (int i = 0; feedbackListArray != null && i < feedbackListArray.length(); i++) {
            item.feedbackList.add(Feedback.newInstance(feedbackListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<Feedback> getFeedbackList() {
        return feedbackList;
    }
}
