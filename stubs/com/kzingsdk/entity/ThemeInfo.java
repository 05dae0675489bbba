// Stands in for the SDK's entity ThemeInfo.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ThemeInfo implements Serializable {

    public static ThemeInfo newInstance(JSONObject json) {
        return new ThemeInfo();
    }
}
