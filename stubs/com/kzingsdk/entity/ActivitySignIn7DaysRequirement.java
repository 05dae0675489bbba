// Stands in for the SDK's entity ActivitySignIn7DaysRequirement.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ActivitySignIn7DaysRequirement implements Serializable {

    public static ActivitySignIn7DaysRequirement newInstance(JSONObject json) {
        return new ActivitySignIn7DaysRequirement();
    }
}
