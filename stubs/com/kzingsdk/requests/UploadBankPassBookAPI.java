/*
 * Stand-in for the kzingsdk request UploadBankPassBookAPI (ObraroAPI.uploadBankPassBook()): sends
 * the action "uploadBankPassBook" with the parameters its setters put, and parses the answer into
 * SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class UploadBankPassBookAPI extends CoreRequest<SimpleApiResult> {

    UploadBankPassBookAPI() {
        super("uploadBankPassBook");
    }

    public UploadBankPassBookAPI setWdBankId(String value) {
        put("wdBankId", value);
        return this;
    }

    public UploadBankPassBookAPI setBankPassbook(String value) {
        put("bankPassbook", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
