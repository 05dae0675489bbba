// Stands in for the SDK's entity VipSetting.
package com.kzingsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class VipSetting implements Serializable, Parcelable {

    private BigDecimal autoLevelReward;
    private BigDecimal autoRemainTargetBet;
    private BigDecimal autoUpTargetBet;
    private BigDecimal autoUpTargetDeposit;
    private BigDecimal birthReward;
    private String groupId;
    private String groupName;
    private BigDecimal monthReward;
    private int rankLevel;
    private BigDecimal withdrawDailyMaxLimit;
    private Integer withdrawTimes;

    public static VipSetting newInstance(JSONObject json) {
        VipSetting item = new VipSetting();
        if (json == null) {
            return item;
        }
        item.autoLevelReward = new BigDecimal(json.optString("autoLevelReward", "0"));
        item.autoRemainTargetBet = new BigDecimal(json.optString("autoRemainTargetBet", "0"));
        item.autoUpTargetBet = new BigDecimal(json.optString("autoUpTargetBet", "0"));
        item.autoUpTargetDeposit = new BigDecimal(json.optString("autoUpTargetDeposit", "0"));
        item.birthReward = new BigDecimal(json.optString("birthReward", "0"));
        item.groupId = json.optString("groupId", "");
        item.groupName = json.optString("groupName", "");
        item.monthReward = new BigDecimal(json.optString("monthReward", "0"));
        item.rankLevel = json.optInt("rankLevel");
        item.withdrawDailyMaxLimit = new BigDecimal(json.optString("withdrawDailyMaxLimit", "0"));
        item.withdrawTimes = json.optInt("withdrawTimes");
        return item;
    }

    public static final Creator<VipSetting> CREATOR = new Creator<VipSetting>() {
        @Override
        public VipSetting createFromParcel(Parcel in) {
            return (VipSetting) in.readSerializable();
        }

        @Override
        public VipSetting[] newArray(int size) {
            return new VipSetting[size];
        }
    };

    public BigDecimal getAutoLevelReward() {
        return autoLevelReward;
    }

    public BigDecimal getAutoRemainTargetBet() {
        return autoRemainTargetBet;
    }

    public BigDecimal getAutoUpTargetBet() {
        return autoUpTargetBet;
    }

    public BigDecimal getAutoUpTargetDeposit() {
        return autoUpTargetDeposit;
    }

    public BigDecimal getBirthReward() {
        return birthReward;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public BigDecimal getMonthReward() {
        return monthReward;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public BigDecimal getWithdrawDailyMaxLimit() {
        return withdrawDailyMaxLimit;
    }

    public Integer getWithdrawTimes() {
        return withdrawTimes;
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
