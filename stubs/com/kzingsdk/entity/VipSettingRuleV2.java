// Stands in for the SDK's entity VipSettingRuleV2.
package com.kzingsdk.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;
import org.json.JSONObject;

public class VipSettingRuleV2 implements Serializable, Parcelable {

    private String content;
    private String title;

    public static VipSettingRuleV2 newInstance(JSONObject json) {
        VipSettingRuleV2 item = new VipSettingRuleV2();
        if (json == null) {
            return item;
        }
        item.content = json.optString("content", "");
        item.title = json.optString("title", "");
        return item;
    }

    public static final Creator<VipSettingRuleV2> CREATOR = new Creator<VipSettingRuleV2>() {
        @Override
        public VipSettingRuleV2 createFromParcel(Parcel in) {
            return (VipSettingRuleV2) in.readSerializable();
        }

        @Override
        public VipSettingRuleV2[] newArray(int size) {
            return new VipSettingRuleV2[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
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
