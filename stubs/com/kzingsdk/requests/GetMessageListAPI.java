/*
 * Stand-in for the kzingsdk request GetMessageListAPI (ObraroAPI.getMessageList()): sends the
 * action "getMessageList" with the parameters its setters put, and parses the answer into
 * GetMessageListResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetMessageListResult;
import java.util.Calendar;
import org.json.JSONObject;

public class GetMessageListAPI extends CoreRequest<GetMessageListResult> {

    GetMessageListAPI() {
        super("getMessageList");
    }

    public GetMessageListAPI setParamOffset(Integer value) {
        put("offset", value);
        return this;
    }

    public GetMessageListAPI setParamPageCount(Integer value) {
        put("pageCount", value);
        return this;
    }

    public GetMessageListAPI setParamStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetMessageListAPI setParamEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected GetMessageListResult parse(JSONObject answer) {
        return GetMessageListResult.newInstance(data(answer));
    }
}
