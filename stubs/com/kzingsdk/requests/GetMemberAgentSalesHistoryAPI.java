/*
 * Stand-in for the kzingsdk request GetMemberAgentSalesHistoryAPI
 * (ObraroAPI.getMemberAgentSalesHistory()): sends the action "getMemberAgentSalesHistory" with the
 * parameters its setters put, and parses the answer into ArrayList<AgentCommissionSummary>. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.agency.AgentCommissionSummary;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONObject;

public class GetMemberAgentSalesHistoryAPI extends CoreRequest<ArrayList<AgentCommissionSummary>> {

    GetMemberAgentSalesHistoryAPI() {
        super("getMemberAgentSalesHistory");
    }

    public GetMemberAgentSalesHistoryAPI setPlayerName(String value) {
        put("playerName", value);
        return this;
    }

    public GetMemberAgentSalesHistoryAPI setCurrentIndex(Integer value) {
        put("currentIndex", value);
        return this;
    }

    public GetMemberAgentSalesHistoryAPI setStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetMemberAgentSalesHistoryAPI setEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected ArrayList<AgentCommissionSummary> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), AgentCommissionSummary::newInstance);
    }
}
