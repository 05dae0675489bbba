// Stands in for the SDK's entity ThirdPartyPaymentBank.
package com.kzingsdk.entity.deposit;

import java.io.Serializable;
import org.json.JSONObject;

public class ThirdPartyPaymentBank implements Serializable {

    private String id;
    private String image;
    private String name;
    private transient ThirdPartyPayment parent;

    void setParent(ThirdPartyPayment parent) {
        this.parent = parent;
    }

    public static ThirdPartyPaymentBank newInstance(JSONObject json) {
        ThirdPartyPaymentBank item = new ThirdPartyPaymentBank();
        if (json == null) {
            return item;
        }
        item.id = json.optString("id", "");
        item.image = json.optString("image", "");
        item.name = json.optString("name", "");
        return item;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public ThirdPartyPayment getParent() {
        return parent;
    }
}
