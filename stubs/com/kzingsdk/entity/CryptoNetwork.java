// Stands in for the SDK's entity CryptoNetwork.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import org.json.JSONObject;

public class CryptoNetwork implements Serializable {

    private String network;
    private BigDecimal withdrawalFee;

    public static CryptoNetwork newInstance(JSONObject json) {
        CryptoNetwork item = new CryptoNetwork();
        if (json == null) {
            return item;
        }
        item.network = json.optString("network", "");
        item.withdrawalFee = new BigDecimal(json.optString("withdrawalFee", "0"));
        return item;
    }

    public String getNetwork() {
        return network;
    }

    public BigDecimal getWithdrawalFee() {
        return withdrawalFee;
    }
}
