/*
 * Stand-in for the kzingsdk request DeleteBankPassBookAPI (ObraroAPI.deleteBankPassBook()): sends
 * the action "deleteBankPassBook" with the parameters its setters put, and parses the answer into
 * SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class DeleteBankPassBookAPI extends CoreRequest<SimpleApiResult> {

    DeleteBankPassBookAPI() {
        super("deleteBankPassBook");
    }

    public DeleteBankPassBookAPI setWdBankId(String value) {
        put("wdBankId", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
