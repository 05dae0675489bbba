// Stands in for the SDK's entity VipDetail.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class VipDetail implements Serializable {

    private ArrayList<VipGpRate> vipGpRateList = new ArrayList<>();
    private ArrayList<VipSetting> vipSettingList = new ArrayList<>();

    public static VipDetail newInstance(JSONObject json) {
        VipDetail item = new VipDetail();
        if (json == null) {
            return item;
        }
        item.vipGpRateList = new ArrayList<>();
        JSONArray vipGpRateListArray = json.optJSONArray("vipGpRateList");
        for (int i = 0; vipGpRateListArray != null && i < vipGpRateListArray.length(); i++) {
            item.vipGpRateList.add(VipGpRate.newInstance(vipGpRateListArray.optJSONObject(i)));
        }
        item.vipSettingList = new ArrayList<>();
        JSONArray vipSettingListArray = json.optJSONArray("vipSettingList");
        for (int i = 0; vipSettingListArray != null && i < vipSettingListArray.length(); i++) {
            item.vipSettingList.add(VipSetting.newInstance(vipSettingListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<VipGpRate> getVipGpRateList() {
        return vipGpRateList;
    }

    public ArrayList<VipSetting> getVipSettingList() {
        return vipSettingList;
    }
}
