// Stands in for the SDK's entity IsMaintenanceResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class IsMaintenanceResult implements Serializable {

    private String remark;
    private String supportUrl;
    private String supportUrl2;

    public static IsMaintenanceResult newInstance(JSONObject json) {
        IsMaintenanceResult item = new IsMaintenanceResult();
        if (json == null) {
            return item;
        }
        item.remark = json.optString("remark", "");
        item.supportUrl = json.optString("supportUrl", "");
        item.supportUrl2 = json.optString("supportUrl2", "");
        return item;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupportUrl() {
        return supportUrl;
    }

    public String getSupportUrl2() {
        return supportUrl2;
    }
}
