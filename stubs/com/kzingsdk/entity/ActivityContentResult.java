// Stands in for the SDK's entity ActivityContentResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityContentResult implements Serializable {

    private ArrayList<ActivityForm> activityFormList = new ArrayList<>();
    private String formHeader;
    private String formId;
    private String formTitle;
    private String formTitleColor;
    private String show;
    private String webviewContent;

    public static ActivityContentResult newInstance(JSONObject json) {
        ActivityContentResult item = new ActivityContentResult();
        if (json == null) {
            return item;
        }
        item.activityFormList = new ArrayList<>();
        JSONArray activityFormListArray = json.optJSONArray("activityFormList");
        for (int i = 0; activityFormListArray != null && i < activityFormListArray.length(); i++) {
            item.activityFormList.add(ActivityForm.newInstance(activityFormListArray.optJSONObject(i)));
        }
        item.formHeader = json.optString("formHeader", "");
        item.formId = json.optString("formId", "");
        item.formTitle = json.optString("formTitle", "");
        item.formTitleColor = json.optString("formTitleColor", "");
        item.show = json.optString("show", "");
        item.webviewContent = json.optString("webviewContent", "");
        return item;
    }

    public ArrayList<ActivityForm> getActivityFormList() {
        return activityFormList;
    }

    public String getFormHeader() {
        return formHeader;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormTitle() {
        return formTitle;
    }

    public String getFormTitleColor() {
        return formTitleColor;
    }

    public String getShow() {
        return show;
    }

    public String getWebviewContent() {
        return webviewContent;
    }
}
