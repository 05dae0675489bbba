/*
 * Stand-in for the kzingsdk request GetBonusListAPI (ObraroAPI.getBonusList()): sends the action
 * "getBonusList" with the parameters its setters put, and parses the answer into
 * ArrayList<BonusReturn>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.BonusReturn;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONObject;

public class GetBonusListAPI extends CoreRequest<ArrayList<BonusReturn>> {

    GetBonusListAPI() {
        super("getBonusList");
    }

    public GetBonusListAPI setParamOffset(Integer value) {
        put("offset", value);
        return this;
    }

    public GetBonusListAPI setParamPageCount(Integer value) {
        put("pageCount", value);
        return this;
    }

    public GetBonusListAPI setParamStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetBonusListAPI setParamEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected ArrayList<BonusReturn> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), BonusReturn::newInstance);
    }
}
