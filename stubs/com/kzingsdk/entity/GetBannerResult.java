// Stands in for the SDK's entity GetBannerResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetBannerResult implements Serializable {

    private ArrayList<Banner> bannerArrayList = new ArrayList<>();
    private String rotationInterval;

    public static GetBannerResult newInstance(JSONObject json) {
        GetBannerResult item = new GetBannerResult();
        if (json == null) {
            return item;
        }
        item.bannerArrayList = new ArrayList<>();
        JSONArray bannerArrayListArray = json.optJSONArray("bannerArrayList");
        for (int i = 0; bannerArrayListArray != null && i < bannerArrayListArray.length(); i++) {
            item.bannerArrayList.add(Banner.newInstance(bannerArrayListArray.optJSONObject(i)));
        }
        item.rotationInterval = json.optString("rotationInterval", "");
        return item;
    }

    public ArrayList<Banner> getBannerArrayList() {
        return bannerArrayList;
    }

    public String getRotationInterval() {
        return rotationInterval;
    }
}
