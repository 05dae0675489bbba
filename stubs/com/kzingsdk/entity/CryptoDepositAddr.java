// Stands in for the SDK's entity CryptoDepositAddr.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class CryptoDepositAddr implements Serializable {

    private String address;

    public static CryptoDepositAddr newInstance(JSONObject json) {
        CryptoDepositAddr item = new CryptoDepositAddr();
        if (json == null) {
            return item;
        }
        item.address = json.optString("address", "");
        return item;
    }

    public String getAddress() {
        return address;
    }
}
