/*
 * Stand-in for the kzingsdk request GetReferralOverviewAPI (ObraroAPI.getReferralOverview()):
 * sends the action "getReferralOverview" with the parameters its setters put, and parses the
 * answer into ReferralOverviewData. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.ReferralOverviewData;
import java.util.Calendar;
import org.json.JSONObject;

public class GetReferralOverviewAPI extends CoreRequest<ReferralOverviewData> {

    GetReferralOverviewAPI() {
        super("getReferralOverview");
    }

    public GetReferralOverviewAPI setStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetReferralOverviewAPI setEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected ReferralOverviewData parse(JSONObject answer) {
        return ReferralOverviewData.newInstance(data(answer));
    }
}
