/*
 * Stand-in for the kzingsdk request GetWithdrawRecordAPI (ObraroAPI.getWithdrawRecord()): sends
 * the action "getWithdrawRecord" with the parameters its setters put, and parses the answer into
 * GetWithdrawRecordResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetWithdrawRecordResult;
import java.util.Calendar;
import org.json.JSONObject;

public class GetWithdrawRecordAPI extends CoreRequest<GetWithdrawRecordResult> {

    GetWithdrawRecordAPI() {
        super("getWithdrawRecord");
    }

    public GetWithdrawRecordAPI setParamOffset(Integer value) {
        put("offset", value);
        return this;
    }

    public GetWithdrawRecordAPI setParamPageCount(Integer value) {
        put("pageCount", value);
        return this;
    }

    public GetWithdrawRecordAPI setParamStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetWithdrawRecordAPI setParamEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected GetWithdrawRecordResult parse(JSONObject answer) {
        return GetWithdrawRecordResult.newInstance(data(answer));
    }
}
