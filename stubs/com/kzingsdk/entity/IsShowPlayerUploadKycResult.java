// Stands in for the SDK's entity IsShowPlayerUploadKycResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class IsShowPlayerUploadKycResult implements Serializable {

    private int data;

    public static IsShowPlayerUploadKycResult newInstance(JSONObject json) {
        IsShowPlayerUploadKycResult item = new IsShowPlayerUploadKycResult();
        if (json == null) {
            return item;
        }
        item.data = json.optInt("data");
        return item;
    }

    public int getData() {
        return data;
    }
}
