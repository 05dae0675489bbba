/*
 * Stand-in for the kzingsdk request GetMemberAgentWithdrawalAPI
 * (ObraroAPI.getMemberAgentWithdrawal()): sends the action "getMemberAgentWithdrawal" with the
 * parameters its setters put, and parses the answer into ArrayList<AgentWithdrawal>. Wire format:
 * see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.agency.AgentWithdrawal;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONObject;

public class GetMemberAgentWithdrawalAPI extends CoreRequest<ArrayList<AgentWithdrawal>> {

    GetMemberAgentWithdrawalAPI() {
        super("getMemberAgentWithdrawal");
    }

    public GetMemberAgentWithdrawalAPI setCurrentIndex(Integer value) {
        put("currentIndex", value);
        return this;
    }

    public GetMemberAgentWithdrawalAPI setStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetMemberAgentWithdrawalAPI setEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected ArrayList<AgentWithdrawal> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), AgentWithdrawal::newInstance);
    }
}
