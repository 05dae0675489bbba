// Stands in for the SDK's entity Province.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class Province implements Serializable {

    private ArrayList<Province> childrenList = new ArrayList<>();
    private String code;
    private String name;

    public static Province newInstance(JSONObject json) {
        Province item = new Province();
        if (json == null) {
            return item;
        }
        item.childrenList = new ArrayList<>();
        JSONArray childrenListArray = json.optJSONArray("childrenList");
        for (int i = 0; childrenListArray != null && i < childrenListArray.length(); i++) {
            item.childrenList.add(Province.newInstance(childrenListArray.optJSONObject(i)));
        }
        item.code = json.optString("code", "");
        item.name = json.optString("name", "");
        return item;
    }

    public ArrayList<Province> getChildrenList() {
        return childrenList;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
