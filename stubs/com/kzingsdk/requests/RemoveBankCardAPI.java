/*
 * Stand-in for the kzingsdk request RemoveBankCardAPI (ObraroAPI.removeBankCard()): sends the
 * action "removeBankCard" with the parameters its setters put, and parses the answer into String.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class RemoveBankCardAPI extends CoreRequest<String> {

    RemoveBankCardAPI() {
        super("removeBankCard");
    }

    public RemoveBankCardAPI addWdBankId(String value) {
        add("wdBankId", value);
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
