// Stands in for the SDK's entity VipGpRate.
package com.kzingsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class VipGpRate implements Serializable, Parcelable {

    private BigDecimal fixRate;
    private String gpid;
    private ArrayList<LadderRate> ladderRateList = new ArrayList<>();
    private String limit;
    private int rankLevel;
    private boolean stepped;

    public static VipGpRate newInstance(JSONObject json) {
        VipGpRate item = new VipGpRate();
        if (json == null) {
            return item;
        }
        item.fixRate = new BigDecimal(json.optString("fixRate", "0"));
        item.gpid = json.optString("gpid", "");
        item.ladderRateList = new ArrayList<>();
        JSONArray ladderRateListArray = json.optJSONArray("ladderRateList");
        for (int i = 0; ladderRateListArray != null && i < ladderRateListArray.length(); i++) {
            item.ladderRateList.add(LadderRate.newInstance(ladderRateListArray.optJSONObject(i)));
        }
        item.limit = json.optString("limit", "");
        item.rankLevel = json.optInt("rankLevel");
        item.stepped = json.optBoolean("stepped");
        return item;
    }

    public static final Creator<VipGpRate> CREATOR = new Creator<VipGpRate>() {
        @Override
        public VipGpRate createFromParcel(Parcel in) {
            return (VipGpRate) in.readSerializable();
        }

        @Override
        public VipGpRate[] newArray(int size) {
            return new VipGpRate[size];
        }
    };

    public BigDecimal getFixRate() {
        return fixRate;
    }

    public String getGpid() {
        return gpid;
    }

    public ArrayList<LadderRate> getLadderRateList() {
        return ladderRateList;
    }

    public String getLimit() {
        return limit;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public boolean isStepped() {
        return stepped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    public static class LadderRate implements Serializable {

        private BigDecimal rate;

        public static LadderRate newInstance(JSONObject json) {
            LadderRate item = new LadderRate();
            if (json == null) {
                return item;
            }
            item.rate = new BigDecimal(json.optString("rate", "0"));
            return item;
        }

        public BigDecimal getRate() {
            return rate;
        }
    }
}
