/*
 * Stand-in for the kzingsdk request GetMemberAgentAPI (ObraroAPI.getMemberAgent()): sends the
 * action "getMemberAgent" with the parameters its setters put, and parses the answer into
 * MemberAgent. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.agency.MemberAgent;
import org.json.JSONObject;

public class GetMemberAgentAPI extends CoreRequest<MemberAgent> {

    GetMemberAgentAPI() {
        super("getMemberAgent");
    }

    public GetMemberAgentAPI setPlayerName(String value) {
        put("playerName", value);
        return this;
    }

    @Override
    protected MemberAgent parse(JSONObject answer) {
        return MemberAgent.newInstance(data(answer));
    }
}
