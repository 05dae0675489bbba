/*
 * Stand-in for the kzingsdk request GetFriendRefLogsAPI (ObraroAPI.getFriendRefLogs()): sends the
 * action "getFriendRefLogs" with the parameters its setters put, and parses the answer into
 * GetFriendRefLogResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetFriendRefLogResult;
import java.util.Calendar;
import org.json.JSONObject;

public class GetFriendRefLogsAPI extends CoreRequest<GetFriendRefLogResult> {

    GetFriendRefLogsAPI() {
        super("getFriendRefLogs");
    }

    public GetFriendRefLogsAPI setStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetFriendRefLogsAPI setEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    public GetFriendRefLogsAPI addStatus(Integer value) {
        add("status", value);
        return this;
    }

    public GetFriendRefLogsAPI setPage(int value) {
        put("page", value);
        return this;
    }

    @Override
    protected GetFriendRefLogResult parse(JSONObject answer) {
        return GetFriendRefLogResult.newInstance(data(answer));
    }
}
