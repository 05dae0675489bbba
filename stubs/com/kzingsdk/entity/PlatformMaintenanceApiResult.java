// Stands in for the SDK's entity PlatformMaintenanceApiResult.
package com.kzingsdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

public class PlatformMaintenanceApiResult implements Serializable {

    private ArrayList<PlatformMaintenance> platformMaintenanceList = new ArrayList<>();

    public static PlatformMaintenanceApiResult newInstance(JSONObject json) {
        PlatformMaintenanceApiResult item = new PlatformMaintenanceApiResult();
        if (json == null) {
            return item;
        }
        item.platformMaintenanceList = new ArrayList<>();
        JSONArray platformMaintenanceListArray = json.optJSONArray("platformMaintenanceList");
        for (int i = 0; platformMaintenanceListArray != null && i < platformMaintenanceListArray.length(); i++) {
            item.platformMaintenanceList.add(PlatformMaintenance.newInstance(platformMaintenanceListArray.optJSONObject(i)));
        }
        return item;
    }

    public ArrayList<PlatformMaintenance> getPlatformMaintenanceList() {
        return platformMaintenanceList;
    }
}
