/*
 * Stand-in for the kzingsdk request GetPlayerReferralReportAPI
 * (ObraroAPI.getPlayerReferralReport()): sends the action "getPlayerReferralReport" with the
 * parameters its setters put, and parses the answer into ArrayList<GetPlayerReferralReport>. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetPlayerReferralReport;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONObject;

public class GetPlayerReferralReportAPI extends CoreRequest<ArrayList<GetPlayerReferralReport>> {

    GetPlayerReferralReportAPI() {
        super("getPlayerReferralReport");
    }

    public GetPlayerReferralReportAPI setStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetPlayerReferralReportAPI setEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    public GetPlayerReferralReportAPI setCurrency(String value) {
        put("currency", value);
        return this;
    }

    @Override
    protected ArrayList<GetPlayerReferralReport> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), GetPlayerReferralReport::newInstance);
    }
}
