/*
 * Stand-in for the kzingsdk request CancelWithdrawalAPI (ObraroAPI.cancelWithdrawal()): sends the
 * action "cancelWithdrawal" with the parameters its setters put, and parses the answer into
 * CancelWithdrawalResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.CancelWithdrawalResult;
import org.json.JSONObject;

public class CancelWithdrawalAPI extends CoreRequest<CancelWithdrawalResult> {

    CancelWithdrawalAPI() {
        super("cancelWithdrawal");
    }

    public CancelWithdrawalAPI setParamDno(String value) {
        put("dno", value);
        return this;
    }

    @Override
    protected CancelWithdrawalResult parse(JSONObject answer) {
        return CancelWithdrawalResult.newInstance(data(answer));
    }
}
