/*
 * Stand-in for the kzingsdk request GetMemberAgentAllDownLineAPI
 * (ObraroAPI.getMemberAgentAllDownLine()): sends the action "getMemberAgentAllDownLine" with the
 * parameters its setters put, and parses the answer into ArrayList<AgentDownline>. Wire format:
 * see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.agency.AgentDownline;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetMemberAgentAllDownLineAPI extends CoreRequest<ArrayList<AgentDownline>> {

    GetMemberAgentAllDownLineAPI() {
        super("getMemberAgentAllDownLine");
    }

    @Override
    protected ArrayList<AgentDownline> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), AgentDownline::newInstance);
    }
}
