// Stands in for the SDK's entity QpWallet.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class QpWallet implements Serializable {

    private String id;
    private String ptName;

    public static QpWallet newInstance(JSONObject json) {
        QpWallet item = new QpWallet();
        if (json == null) {
            return item;
        }
        item.id = json.optString("id", "");
        item.ptName = json.optString("ptName", "");
        return item;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPtName() {
        return ptName;
    }

    public void setPtName(String ptName) {
        this.ptName = ptName;
    }
}
