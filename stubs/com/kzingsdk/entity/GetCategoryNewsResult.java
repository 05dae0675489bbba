// Stands in for the SDK's entity GetCategoryNewsResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetCategoryNewsResult implements Serializable {

    private ArrayList<CategoryNews> newsCategoryList = new ArrayList<>();

    public static GetCategoryNewsResult newInstance(JSONObject json) {
        GetCategoryNewsResult item = new GetCategoryNewsResult();
        if (json == null) {
            return item;
        }
        item.newsCategoryList = new ArrayList<>();
        JSONArray newsCategoryListArray = json.optJSONArray("newsCategoryList");
        for (int i = 0; newsCategoryListArray != null && i < newsCategoryListArray.length(); i++) {
            item.newsCategoryList.add(CategoryNews.newInstance(newsCategoryListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<CategoryNews> getNewsCategoryList() {
        return newsCategoryList;
    }
}
