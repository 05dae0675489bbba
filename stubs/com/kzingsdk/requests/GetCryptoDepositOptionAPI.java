/*
 * Stand-in for the kzingsdk request GetCryptoDepositOptionAPI
 * (ObraroAPI.getCryptoDepositOption()): sends the action "getCryptoDepositOption" with the
 * parameters its setters put, and parses the answer into ArrayList<CryptoDepositOption>. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.CryptoDepositOption;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetCryptoDepositOptionAPI extends CoreRequest<ArrayList<CryptoDepositOption>> {

    GetCryptoDepositOptionAPI() {
        super("getCryptoDepositOption");
    }

    public GetCryptoDepositOptionAPI setCurrency(String value) {
        put("currency", value);
        return this;
    }

    @Override
    protected ArrayList<CryptoDepositOption> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), CryptoDepositOption::newInstance);
    }
}
