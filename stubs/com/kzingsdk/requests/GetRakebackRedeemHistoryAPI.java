/*
 * Stand-in for the kzingsdk request GetRakebackRedeemHistoryAPI
 * (ObraroAPI.getRakebackRedeemHistory()): sends the action "getRakebackRedeemHistory" with the
 * parameters its setters put, and parses the answer into RakebackRedeemHistoryResult. Wire format:
 * see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.RakebackRedeemHistoryResult;
import java.util.Calendar;
import org.json.JSONObject;

/**
 * Each setter stores its argument through put under a fixed key, matching the setter's name, and
 * returns this so calls can be chained; parse hands data(answer) to
 * RakebackRedeemHistoryResult.newInstance.
 */
public class GetRakebackRedeemHistoryAPI extends CoreRequest<RakebackRedeemHistoryResult> {

    GetRakebackRedeemHistoryAPI() {
        super("getRakebackRedeemHistory");
    }

    public GetRakebackRedeemHistoryAPI setPageCount(Integer value) {
        put("pageCount", value);
        return this;
    }

    public GetRakebackRedeemHistoryAPI setCurrency(String value) {
        put("currency", value);
        return this;
    }

    public GetRakebackRedeemHistoryAPI setOffset(Integer value) {
        put("offset", value);
        return this;
    }

    public GetRakebackRedeemHistoryAPI setGpType(String value) {
        put("gpType", value);
        return this;
    }

    public GetRakebackRedeemHistoryAPI setGpid(String value) {
        put("gpid", value);
        return this;
    }

    public GetRakebackRedeemHistoryAPI setStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetRakebackRedeemHistoryAPI setEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected RakebackRedeemHistoryResult parse(JSONObject answer) {
        return RakebackRedeemHistoryResult.newInstance(data(answer));
    }
}
