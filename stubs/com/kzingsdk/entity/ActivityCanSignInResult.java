// Stands in for the SDK's entity ActivityCanSignInResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class ActivityCanSignInResult implements Serializable {

    public static ActivityCanSignInResult newInstance(JSONObject json) {
        return new ActivityCanSignInResult();
    }
}
