/*
 * Stand-in for the kzingsdk request GetAgentTeamHistoryAPI (ObraroAPI.getAgentTeamHistory()):
 * sends the action "getAgentTeamHistory" with the parameters its setters put, and parses the
 * answer into AgentHistoryResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.AgentHistoryResult;
import java.util.Calendar;
import org.json.JSONObject;

public class GetAgentTeamHistoryAPI extends CoreRequest<AgentHistoryResult> {

    GetAgentTeamHistoryAPI() {
        super("getAgentTeamHistory");
    }

    public GetAgentTeamHistoryAPI setStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetAgentTeamHistoryAPI setEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    public GetAgentTeamHistoryAPI setCurrentIndex(Integer value) {
        put("currentIndex", value);
        return this;
    }

    public GetAgentTeamHistoryAPI setAgent(String value) {
        put("agent", value);
        return this;
    }

    @Override
    protected AgentHistoryResult parse(JSONObject answer) {
        return AgentHistoryResult.newInstance(data(answer));
    }
}
