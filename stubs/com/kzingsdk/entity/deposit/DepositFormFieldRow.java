// Stands in for the SDK's entity DepositFormFieldRow.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class DepositFormFieldRow implements Serializable {

    private ArrayList<DepositFormField> fieldArrayList = new ArrayList<>();
    private int rowId;
    private String rowName;

    public static DepositFormFieldRow newInstance(JSONObject json) {
        DepositFormFieldRow item = new DepositFormFieldRow();
        if (json == null) {
            return item;
        }
        item.fieldArrayList = new ArrayList<>();
        JSONArray fieldArrayListArray = json.optJSONArray("fieldArrayList");
        for (int i = 0; fieldArrayListArray != null && i < fieldArrayListArray.length(); i++) {
            item.fieldArrayList.add(DepositFormField.newInstance(fieldArrayListArray.optJSONObject(i)));
        }
        item.rowId = json.optInt("rowId");
        item.rowName = json.optString("rowName", "");
        return item;
    }

    public ArrayList<DepositFormField> getFieldArrayList() {
        return fieldArrayList;
    }

    public int getRowId() {
        return rowId;
    }

    public String getRowName() {
        return rowName;
    }
}
