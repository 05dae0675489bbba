// Stands in for the SDK's entity PhoneCountry.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class PhoneCountry implements Serializable {

    private String country;
    private int mobileCode;

    public static PhoneCountry newInstance(JSONObject json) {
        PhoneCountry item = new PhoneCountry();
        if (json == null) {
            return item;
        }
        item.country = json.optString("country", "");
        item.mobileCode = json.optInt("mobileCode");
        return item;
    }

    public String getCountry() {
        return country;
    }

    public int getMobileCode() {
        return mobileCode;
    }
}
