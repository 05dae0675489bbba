// Stands in for the SDK's entity MobilePopup.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class MobilePopup implements Serializable {

    public static MobilePopup newInstance(JSONObject json) {
        return new MobilePopup();
    }
}
