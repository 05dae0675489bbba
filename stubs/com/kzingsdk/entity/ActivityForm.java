// Stands in for the SDK's entity ActivityForm.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityForm implements Serializable {

    private String answer;
    private String name;
    private String placeholder;
    private boolean required;
    private ArrayList<String> selectionList = new ArrayList<>();
    private String type;

    public static ActivityForm newInstance(JSONObject json) {
        ActivityForm item = new ActivityForm();
        if (json == null) {
            return item;
        }
        item.answer = json.optString("answer", "");
        item.name = json.optString("name", "");
        item.placeholder = json.optString("placeholder", "");
        item.required = json.optBoolean("required");
        item.selectionList = new ArrayList<>();
        JSONArray selectionListArray = json.optJSONArray("selectionList");
        for (int i = 0; selectionListArray != null && i < selectionListArray.length(); i++) {
            item.selectionList.add(selectionListArray.optString(i));
        }
        item.type = json.optString("type", "");
        return item;
    }

    /** The form as the request sends it, read through the getters (the app's subclass keeps its own fields). */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", getName()).put("type", getType()).put("placeholder", getPlaceholder())
                    .put("required", getRequired()).put("selectionList", new JSONArray(getSelectionList()))
                    .put("answer", getAnswer());
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public boolean getRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public ArrayList<String> getSelectionList() {
        return selectionList;
    }

    public void setSelectionList(ArrayList<String> selectionList) {
        this.selectionList = selectionList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
