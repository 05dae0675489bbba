// Stands in for the SDK's entity VerifyPlayerPhoneResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class VerifyPlayerPhoneResult implements Serializable {

    private int status;

    public static VerifyPlayerPhoneResult newInstance(JSONObject json) {
        VerifyPlayerPhoneResult item = new VerifyPlayerPhoneResult();
        if (json == null) {
            return item;
        }
        item.status = json.optInt("status");
        return item;
    }

    public int getStatus() {
        return status;
    }
}
