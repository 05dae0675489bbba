/*
 * Stand-in for the kzingsdk request GetClientInstantInfoAPI (ObraroAPI.getClientInstantInfo()):
 * sends the action "getClientInstantInfo" with the parameters its setters put, and parses the
 * answer into ClientInstantInfo. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.ClientInstantInfo;
import org.json.JSONObject;

public class GetClientInstantInfoAPI extends CoreRequest<ClientInstantInfo> {

    GetClientInstantInfoAPI() {
        super("getClientInstantInfo");
    }

    @Override
    protected ClientInstantInfo parse(JSONObject answer) {
        return ClientInstantInfo.newInstance(data(answer));
    }
}
