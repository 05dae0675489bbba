/*
 * Stand-in for the kzingsdk request SubmitPrepaidCardDepositAPI
 * (ObraroAPI.submitPrepaidCardDeposit()): sends the action "submitPrepaidCardDeposit" with the
 * parameters its setters put, and parses the answer into
 * SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class SubmitPrepaidCardDepositAPI extends CoreRequest<SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult> {

    SubmitPrepaidCardDepositAPI() {
        super("submitPrepaidCardDeposit");
    }

    public SubmitPrepaidCardDepositAPI setParamSerialId(String value) {
        put("serialId", value);
        return this;
    }

    @Override
    protected SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult parse(JSONObject answer) {
        return SubmitPrepaidCardDepositResult.newInstance(data(answer));
    }

    /**
     * The server's note on the submitted card ("msg" in the data, else the answer's message).
     */
    public static class SubmitPrepaidCardDepositResult {
        private String msg;

        public static SubmitPrepaidCardDepositResult newInstance(JSONObject json) {
            SubmitPrepaidCardDepositResult result = new SubmitPrepaidCardDepositResult();
            result.msg = json.optString("msg", json.optString("message"));
            return result;
        }

        public String getMsg() {
            return msg;
        }
    }
}
