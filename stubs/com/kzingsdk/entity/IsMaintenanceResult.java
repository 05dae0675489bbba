// Stands in for the SDK's entity IsMaintenanceResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class IsMaintenanceResult implements Serializable {

    public static IsMaintenanceResult newInstance(JSONObject json) {
        return new IsMaintenanceResult();
    }
}
