// Stands in for the SDK's entity GetNewsCategoryResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetNewsCategoryResult implements Serializable {

    private ArrayList<NewsCategory> newsCategoryList = new ArrayList<>();

    public static GetNewsCategoryResult newInstance(JSONObject json) {
        GetNewsCategoryResult item = new GetNewsCategoryResult();
        if (json == null) {
            return item;
        }
        item.newsCategoryList = new ArrayList<>();
        JSONArray newsCategoryListArray = json.optJSONArray("newsCategoryList");
        for (int i = 0; newsCategoryListArray != null && i < newsCategoryListArray.length(); i++) {
            item.newsCategoryList.add(NewsCategory.newInstance(newsCategoryListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<NewsCategory> getNewsCategoryList() {
        return newsCategoryList;
    }
}
