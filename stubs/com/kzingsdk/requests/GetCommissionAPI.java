/*
 * Stand-in for the kzingsdk request GetCommissionAPI (ObraroAPI.getCommission()): sends the action
 * "getCommission" with the parameters its setters put, and parses the answer into
 * ArrayList<AgentCommission>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.agency.AgentCommission;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetCommissionAPI extends CoreRequest<ArrayList<AgentCommission>> {

    GetCommissionAPI() {
        super("getCommission");
    }

    @Override
    protected ArrayList<AgentCommission> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), AgentCommission::newInstance);
    }
}
