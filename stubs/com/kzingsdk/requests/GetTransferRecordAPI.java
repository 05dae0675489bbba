/*
 * Stand-in for the kzingsdk request GetTransferRecordAPI (ObraroAPI.getTransferRecord()): sends
 * the action "getTransferRecord" with the parameters its setters put, and parses the answer into
 * ArrayList<TransferRecord>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.TransferRecord;
import java.util.ArrayList;
import java.util.Calendar;
import org.json.JSONObject;

public class GetTransferRecordAPI extends CoreRequest<ArrayList<TransferRecord>> {

    GetTransferRecordAPI() {
        super("getTransferRecord");
    }

    public GetTransferRecordAPI setParamOffset(Integer value) {
        put("offset", value);
        return this;
    }

    public GetTransferRecordAPI setParamPageCount(Integer value) {
        put("pageCount", value);
        return this;
    }

    public GetTransferRecordAPI setParamStartDateCalendar(Calendar value) {
        put("startDateCalendar", value);
        return this;
    }

    public GetTransferRecordAPI setParamEndDateCalendar(Calendar value) {
        put("endDateCalendar", value);
        return this;
    }

    @Override
    protected ArrayList<TransferRecord> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), TransferRecord::newInstance);
    }
}
