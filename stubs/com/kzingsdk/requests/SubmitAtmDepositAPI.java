/*
 * Stand-in for the kzingsdk request SubmitAtmDepositAPI (ObraroAPI.submitAtmDeposit()): sends the
 * action "submitAtmDeposit" with the parameters its setters put, and parses the answer into
 * String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.deposit.AtmPayment;
import org.json.JSONObject;

public class SubmitAtmDepositAPI extends CoreRequest<String> {

    SubmitAtmDepositAPI() {
        super("submitAtmDeposit");
    }

    public SubmitAtmDepositAPI setParamThirdPartyPayment(AtmPayment value) {
        put("thirdPartyPayment", entity(value));
        return this;
    }

    public SubmitAtmDepositAPI setParamAmount(Double value) {
        put("amount", value);
        return this;
    }

    public SubmitAtmDepositAPI setParamTransactionNumber(String value) {
        put("transactionNumber", value);
        return this;
    }

    public SubmitAtmDepositAPI setParamDepositDate(String value) {
        put("depositDate", value);
        return this;
    }

    public SubmitAtmDepositAPI setParamDepositorName(String value) {
        put("depositorName", value);
        return this;
    }

    public SubmitAtmDepositAPI setParamDepositSlip(String value) {
        put("depositSlip", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
