// Stands in for the SDK's entity MemberKycRecord.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class MemberKycRecord implements Serializable {

    public static MemberKycRecord newInstance(JSONObject json) {
        return new MemberKycRecord();
    }
}
