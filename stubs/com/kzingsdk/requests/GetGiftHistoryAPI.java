/*
 * Stand-in for the kzingsdk request GetGiftHistoryAPI (ObraroAPI.getGiftHistory()): sends the
 * action "getGiftHistory" with the parameters its setters put, and parses the answer into
 * ArrayList<GiftHistory>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GiftHistory;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONObject;

public class GetGiftHistoryAPI extends CoreRequest<ArrayList<GiftHistory>> {

    GetGiftHistoryAPI() {
        super("getGiftHistory");
    }

    public GetGiftHistoryAPI setParamStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetGiftHistoryAPI setParamEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected ArrayList<GiftHistory> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), GiftHistory::newInstance);
    }
}
