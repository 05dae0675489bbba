// Stands in for the SDK's entity CryptoAtmPayment.
package com.kzingsdk.entity.deposit;

import org.json.JSONObject;

public class CryptoAtmPayment extends BasePaymentMethod {

    private String id;
    private double maxAmount;
    private double minAmount;

    public static CryptoAtmPayment newInstance(JSONObject json) {
        CryptoAtmPayment item = new CryptoAtmPayment();
        if (json == null) {
            return item;
        }
        BasePaymentMethod.readJson(item, json);
        item.id = json.optString("id", "");
        item.maxAmount = json.optDouble("maxAmount", 0);
        item.minAmount = json.optDouble("minAmount", 0);
        return item;
    }

    public String getId() {
        return id;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMinAmount() {
        return minAmount;
    }
}
