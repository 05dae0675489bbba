// Stands in for the SDK's entity GetMemberKycRecordResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class GetMemberKycRecordResult implements Serializable {

    public static GetMemberKycRecordResult newInstance(JSONObject json) {
        return new GetMemberKycRecordResult();
    }
}
