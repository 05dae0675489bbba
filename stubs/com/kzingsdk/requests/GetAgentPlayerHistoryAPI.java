/*
 * Stand-in for the kzingsdk request GetAgentPlayerHistoryAPI (ObraroAPI.getAgentPlayerHistory()):
 * sends the action "getAgentPlayerHistory" with the parameters its setters put, and parses the
 * answer into AgentHistoryResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.AgentHistoryResult;
import java.util.Calendar;
import org.json.JSONObject;

public class GetAgentPlayerHistoryAPI extends CoreRequest<AgentHistoryResult> {

    GetAgentPlayerHistoryAPI() {
        super("getAgentPlayerHistory");
    }

    public GetAgentPlayerHistoryAPI setStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetAgentPlayerHistoryAPI setEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    public GetAgentPlayerHistoryAPI setCurrentIndex(Integer value) {
        put("currentIndex", value);
        return this;
    }

    @Override
    protected AgentHistoryResult parse(JSONObject answer) {
        return AgentHistoryResult.newInstance(data(answer));
    }
}
