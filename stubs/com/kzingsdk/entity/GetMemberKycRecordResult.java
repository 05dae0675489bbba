// Stands in for the SDK's entity GetMemberKycRecordResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetMemberKycRecordResult implements Serializable {

    private ArrayList<MemberKycRecord> memberKycRecordList = new ArrayList<>();

    public static GetMemberKycRecordResult newInstance(JSONObject json) {
        GetMemberKycRecordResult item = new GetMemberKycRecordResult();
        if (json == null) {
            return item;
        }
        item.memberKycRecordList = new ArrayList<>();
        JSONArray memberKycRecordListArray = json.optJSONArray("memberKycRecordList");
        for (int i = 0; memberKycRecordListArray != null && i < memberKycRecordListArray.length(); i++) {
            item.memberKycRecordList.add(MemberKycRecord.newInstance(memberKycRecordListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<MemberKycRecord> getMemberKycRecordList() {
        return memberKycRecordList;
    }
}
