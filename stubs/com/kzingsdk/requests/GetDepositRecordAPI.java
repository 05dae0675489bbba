/*
 * Stand-in for the kzingsdk request GetDepositRecordAPI (ObraroAPI.getDepositRecord()): sends the
 * action "getDepositRecord" with the parameters its setters put, and parses the answer into
 * GetDepositRecordResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetDepositRecordResult;
import java.util.Calendar;
import org.json.JSONObject;

public class GetDepositRecordAPI extends CoreRequest<GetDepositRecordResult> {

    GetDepositRecordAPI() {
        super("getDepositRecord");
    }

    public GetDepositRecordAPI setParamOffset(Integer value) {
        put("offset", value);
        return this;
    }

    public GetDepositRecordAPI setParamPageCount(Integer value) {
        put("pageCount", value);
        return this;
    }

    public GetDepositRecordAPI setParamStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetDepositRecordAPI setParamEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    public GetDepositRecordAPI setParamStatus(String value) {
        put("status", value);
        return this;
    }

    @Override
    protected GetDepositRecordResult parse(JSONObject answer) {
        return GetDepositRecordResult.newInstance(data(answer));
    }
}
