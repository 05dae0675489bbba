// Stands in for the SDK's entity VerifyPlayerEmailResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class VerifyPlayerEmailResult implements Serializable {

    private int status;

    public static VerifyPlayerEmailResult newInstance(JSONObject json) {
        VerifyPlayerEmailResult item = new VerifyPlayerEmailResult();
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
