/*
 * Stand-in for the kzingsdk request GetBetHistoryListAPI (ObraroAPI.getHistoryList()): sends the
 * action "getHistoryList" with the parameters its setters put, and parses the answer into
 * HistoryList. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.HistoryList;
import java.util.Calendar;
import org.json.JSONObject;

public class GetBetHistoryListAPI extends CoreRequest<HistoryList> {

    GetBetHistoryListAPI() {
        super("getHistoryList");
    }

    public GetBetHistoryListAPI setParamGpId(String value) {
        put("gpId", value);
        return this;
    }

    public GetBetHistoryListAPI setPageCount(Integer value) {
        put("pageCount", value);
        return this;
    }

    public GetBetHistoryListAPI setOffset(Integer value) {
        put("offset", value);
        return this;
    }

    public GetBetHistoryListAPI setParamStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetBetHistoryListAPI setParamEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    public GetBetHistoryListAPI setParamCurrency(String value) {
        put("currency", value);
        return this;
    }

    @Override
    protected HistoryList parse(JSONObject answer) {
        return HistoryList.newInstance(data(answer));
    }
}
