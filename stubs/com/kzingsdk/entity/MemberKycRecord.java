// Stands in for the SDK's entity MemberKycRecord.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class MemberKycRecord implements Serializable {

    private String filename;
    private String fremark;
    private String id;
    private String status;
    private String statusCode;
    private String updated;

    public static MemberKycRecord newInstance(JSONObject json) {
        MemberKycRecord item = new MemberKycRecord();
        if (json == null) {
            return item;
        }
        item.filename = json.optString("filename", "");
        item.fremark = json.optString("fremark", "");
        item.id = json.optString("id", "");
        item.status = json.optString("status", "");
        item.statusCode = json.optString("statusCode", "");
        item.updated = json.optString("updated", "");
        return item;
    }

    public String getFilename() {
        return filename;
    }

    public String getFremark() {
        return fremark;
    }

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getUpdated() {
        return updated;
    }
}
