// Stands in for the SDK's entity SubmitMemberKycResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class SubmitMemberKycResult implements Serializable {

    public static SubmitMemberKycResult newInstance(JSONObject json) {
        return new SubmitMemberKycResult();
    }
}
