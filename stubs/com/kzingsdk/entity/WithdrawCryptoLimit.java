// Stands in for the SDK's entity WithdrawCryptoLimit.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class WithdrawCryptoLimit implements Serializable {

    private String currency;
    private String network;

    public static WithdrawCryptoLimit newInstance(JSONObject json) {
        WithdrawCryptoLimit item = new WithdrawCryptoLimit();
        if (json == null) {
            return item;
        }
        item.currency = json.optString("currency", "");
        item.network = json.optString("network", "");
        return item;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNetwork() {
        return network;
    }
}
