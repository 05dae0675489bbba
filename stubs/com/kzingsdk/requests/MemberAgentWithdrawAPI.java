/*
 * Stand-in for the kzingsdk request MemberAgentWithdrawAPI (ObraroAPI.memberAgentWithdraw()):
 * sends the action "memberAgentWithdraw" with the parameters its setters put, and parses the
 * answer into String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class MemberAgentWithdrawAPI extends CoreRequest<String> {

    MemberAgentWithdrawAPI() {
        super("memberAgentWithdraw");
    }

    public MemberAgentWithdrawAPI setAmount(Double value) {
        put("amount", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
