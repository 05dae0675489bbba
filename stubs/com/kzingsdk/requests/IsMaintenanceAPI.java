/*
 * Stand-in for the kzingsdk request IsMaintenanceAPI (ObraroAPI.isMaintenance()): sends the action
 * "isMaintenance" with the parameters its setters put, and parses the answer into
 * IsMaintenanceResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.IsMaintenanceResult;
import org.json.JSONObject;

public class IsMaintenanceAPI extends CoreRequest<IsMaintenanceResult> {

    IsMaintenanceAPI() {
        super("isMaintenance");
    }

    @Override
    protected IsMaintenanceResult parse(JSONObject answer) {
        return IsMaintenanceResult.newInstance(data(answer));
    }
}
