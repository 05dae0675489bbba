// Stands in for the SDK's entity IsShowPlayerUploadKycResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class IsShowPlayerUploadKycResult implements Serializable {

    public static IsShowPlayerUploadKycResult newInstance(JSONObject json) {
        return new IsShowPlayerUploadKycResult();
    }
}
