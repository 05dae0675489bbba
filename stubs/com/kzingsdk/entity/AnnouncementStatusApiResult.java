// Stands in for the SDK's entity AnnouncementStatusApiResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import org.json.JSONObject;

public class AnnouncementStatusApiResult implements Serializable {

    public static AnnouncementStatusApiResult newInstance(JSONObject json) {
        return new AnnouncementStatusApiResult();
    }
}
