// Stands in for the SDK's entity GetWithdrawRecordResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetWithdrawRecordResult implements Serializable {

    private BigDecimal successAmount;
    private ArrayList<WithdrawRecord> withdrawRecords = new ArrayList<>();

    public static GetWithdrawRecordResult newInstance(JSONObject json) {
        GetWithdrawRecordResult item = new GetWithdrawRecordResult();
        if (json == null) {
            return item;
        }
        item.successAmount = new BigDecimal(json.optString("successAmount", "0"));
        item.withdrawRecords = new ArrayList<>();
        JSONArray withdrawRecordsArray = json.optJSONArray("withdrawRecords");
        for (int i = 0; withdrawRecordsArray != null && i < withdrawRecordsArray.length(); i++) {
            item.withdrawRecords.add(WithdrawRecord.newInstance(withdrawRecordsArray.optJSONObject(i)));
        }
        return item;
    }

    public BigDecimal getSuccessAmount() {
        return successAmount;
    }

    public ArrayList<WithdrawRecord> getWithdrawRecords() {
        return withdrawRecords;
    }
}
