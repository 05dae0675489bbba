// Stands in for the SDK's entity GetDepositRecordResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetDepositRecordResult implements Serializable {

    private ArrayList<DepositRecord> depositRecordList = new ArrayList<>();
    private BigDecimal successAmount;

    public static GetDepositRecordResult newInstance(JSONObject json) {
        GetDepositRecordResult item = new GetDepositRecordResult();
        if (json == null) {
            return item;
        }
        item.depositRecordList = new ArrayList<>();
        JSONArray depositRecordListArray = json.optJSONArray("depositRecordList");
        for (int i = 0; depositRecordListArray != null && i < depositRecordListArray.length(); i++) {
            item.depositRecordList.add(DepositRecord.newInstance(depositRecordListArray.optJSONObject(i)));
        }
        item.successAmount = new BigDecimal(json.optString("successAmount", "0"));
        return item;
    }

    public ArrayList<DepositRecord> getDepositRecordList() {
        return depositRecordList;
    }

    public BigDecimal getSuccessAmount() {
        return successAmount;
    }
}
