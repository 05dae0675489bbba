/*
 * Stand-in for the kzingsdk request PlatformMaintenanceAPI (ObraroAPI.platformMaintenance()):
 * sends the action "platformMaintenance" with the parameters its setters put, and parses the
 * answer into PlatformMaintenanceApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.PlatformMaintenanceApiResult;
import org.json.JSONObject;

public class PlatformMaintenanceAPI extends CoreRequest<PlatformMaintenanceApiResult> {

    PlatformMaintenanceAPI() {
        super("platformMaintenance");
    }

    @Override
    protected PlatformMaintenanceApiResult parse(JSONObject answer) {
        return PlatformMaintenanceApiResult.newInstance(data(answer));
    }
}
