/*
 * Stand-in for the kzingsdk request SwitchCurrencyAPI (ObraroAPI.switchCurrency()): sends the
 * action "switchCurrency" with the parameters its setters put, and parses the answer into Boolean.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class SwitchCurrencyAPI extends CoreRequest<Boolean> {

    SwitchCurrencyAPI() {
        super("switchCurrency");
    }

    public SwitchCurrencyAPI setCurrency(String value) {
        put("currency", value);
        return this;
    }

    @Override
    protected Boolean parse(JSONObject answer) {
        return bool(answer);
    }
}
