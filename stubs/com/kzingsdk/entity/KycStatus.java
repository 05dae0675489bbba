// Stands in for the SDK's entity KycStatus.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class KycStatus implements Serializable {

    public static KycStatus newInstance(JSONObject json) {
        return new KycStatus();
    }
}
