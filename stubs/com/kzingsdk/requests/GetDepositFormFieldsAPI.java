/*
 * Stand-in for the kzingsdk request GetDepositFormFieldsAPI (ObraroAPI.getDepositFormFields()):
 * sends the action "getDepositFormFields" with the parameters its setters put, and parses the
 * answer into ArrayList<DepositFormFieldRow>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.deposit.DepositFormFieldRow;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetDepositFormFieldsAPI extends CoreRequest<ArrayList<DepositFormFieldRow>> {

    GetDepositFormFieldsAPI() {
        super("getDepositFormFields");
    }

    public GetDepositFormFieldsAPI setThirdPartyPayment(ThirdPartyPayment value) {
        put("thirdPartyPayment", entity(value));
        return this;
    }

    @Override
    protected ArrayList<DepositFormFieldRow> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), DepositFormFieldRow::newInstance);
    }
}
