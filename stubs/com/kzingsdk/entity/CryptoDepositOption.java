// Stands in for the SDK's entity CryptoDepositOption.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class CryptoDepositOption implements Serializable {

    private String currency;
    private String displayname;
    private String min;
    private String platform;
    private String ppid;

    public static CryptoDepositOption newInstance(JSONObject json) {
        CryptoDepositOption item = new CryptoDepositOption();
        if (json == null) {
            return item;
        }
        item.currency = json.optString("currency", "");
        item.displayname = json.optString("displayname", "");
        item.min = json.optString("min", "");
        item.platform = json.optString("platform", "");
        item.ppid = json.optString("ppid", "");
        return item;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDisplayname() {
        return displayname;
    }

    public String getMin() {
        return min;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPpid() {
        return ppid;
    }
}
