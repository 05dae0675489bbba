/*
 * Stand-in for the kzingsdk request EditWithdrawCryptoAPI (ObraroAPI.editWithdrawCrypto()): sends
 * the action "editWithdrawCrypto" with the parameters its setters put, and parses the answer into
 * String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class EditWithdrawCryptoAPI extends CoreRequest<String> {

    EditWithdrawCryptoAPI() {
        super("editWithdrawCrypto");
    }

    public EditWithdrawCryptoAPI setWdbankId(String value) {
        put("wdbankId", value);
        return this;
    }

    public EditWithdrawCryptoAPI setReceipient(String value) {
        put("receipient", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
