// Stands in for the SDK's entity BasePaymentMethod.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import org.json.JSONObject;

public abstract class BasePaymentMethod implements Serializable {

    private String image;
    private String paymentName;

    static void readJson(BasePaymentMethod item, JSONObject json) {
        item.image = json.optString("image", "");
        item.paymentName = json.optString("paymentName", "");
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }
}
