// Stands in for the SDK's entity VipSettingWater.
package com.kzingsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONObject;

public class VipSettingWater implements Serializable, Parcelable {

    private String maxWater;
    private String name;
    private String rank;
    private HashMap<Integer, String> vipWaterMap = new HashMap<>();

    public static VipSettingWater newInstance(JSONObject json) {
        VipSettingWater item = new VipSettingWater();
        if (json == null) {
            return item;
        }
        item.maxWater = json.optString("maxWater", "");
        item.name = json.optString("name", "");
        item.rank = json.optString("rank", "");
        item.vipWaterMap = new HashMap<>();
        JSONObject vipWaterMapObject = json.optJSONObject("vipWaterMap");
        if (vipWaterMapObject != null) {
            for (Iterator<String> keys = vipWaterMapObject.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.vipWaterMap.put(Integer.valueOf(key), vipWaterMapObject.optString(key));
            }
        }
        return item;
    }

    public static final Creator<VipSettingWater> CREATOR = new Creator<VipSettingWater>() {
        @Override
        public VipSettingWater createFromParcel(Parcel in) {
            return (VipSettingWater) in.readSerializable();
        }

        @Override
        public VipSettingWater[] newArray(int size) {
            return new VipSettingWater[size];
        }
    };

    public String getMaxWater() {
        return maxWater;
    }

    public String getName() {
        return name;
    }

    public String getRank() {
        return rank;
    }

    public HashMap<Integer, String> getVipWaterMap() {
        return vipWaterMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }
}
