// Stands in for the SDK's entity MemberReferralInfo.
package com.kzingsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class MemberReferralInfo implements Serializable, Parcelable {

    private BigDecimal bonusAmount;
    private String content;
    private String cover;
    private String firstDepositCount;
    private String referCount;
    private BigDecimal todayBonusAmount;

    public static MemberReferralInfo newInstance(JSONObject json) {
        MemberReferralInfo item = new MemberReferralInfo();
        if (json == null) {
            return item;
        }
        item.bonusAmount = new BigDecimal(json.optString("bonusAmount", "0"));
        item.content = json.optString("content", "");
        item.cover = json.optString("cover", "");
        item.firstDepositCount = json.optString("firstDepositCount", "");
        item.referCount = json.optString("referCount", "");
        item.todayBonusAmount = new BigDecimal(json.optString("todayBonusAmount", "0"));
        return item;
    }

    public static final Creator<MemberReferralInfo> CREATOR = new Creator<MemberReferralInfo>() {
        @Override
        public MemberReferralInfo createFromParcel(Parcel in) {
            return (MemberReferralInfo) in.readSerializable();
        }

        @Override
        public MemberReferralInfo[] newArray(int size) {
            return new MemberReferralInfo[size];
        }
    };

    public BigDecimal getBonusAmount() {
        return bonusAmount;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public String getFirstDepositCount() {
        return firstDepositCount;
    }

    public String getReferCount() {
        return referCount;
    }

    public BigDecimal getTodayBonusAmount() {
        return todayBonusAmount;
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
