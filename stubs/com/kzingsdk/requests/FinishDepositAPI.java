/*
 * Stand-in for the kzingsdk request FinishDepositAPI (ObraroAPI.finishDeposit()): sends the action
 * "finishDeposit" with the parameters its setters put, and parses the answer into Boolean. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class FinishDepositAPI extends CoreRequest<Boolean> {

    FinishDepositAPI() {
        super("finishDeposit");
    }

    public FinishDepositAPI setParamStatus(String value) {
        put("status", value);
        return this;
    }

    @Override
    protected Boolean parse(JSONObject answer) {
        return bool(answer);
    }
}
