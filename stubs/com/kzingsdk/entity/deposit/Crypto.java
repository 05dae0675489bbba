// Stands in for the SDK's entity Crypto.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import org.json.JSONObject;

public class Crypto implements Serializable {

    private String bcid;
    private String network;
    private String qrcode;
    private String recommended;
    private String txid;

    public static Crypto newInstance(JSONObject json) {
        Crypto item = new Crypto();
        if (json == null) {
            return item;
        }
        item.bcid = json.optString("bcid", "");
        item.network = json.optString("network", "");
        item.qrcode = json.optString("qrcode", "");
        item.recommended = json.optString("recommended", "");
        item.txid = json.optString("txid", "");
        return item;
    }

    public String getBcid() {
        return bcid;
    }

    public String getNetwork() {
        return network;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRecommended() {
        return recommended;
    }

    public String getTxid() {
        return txid;
    }
}
