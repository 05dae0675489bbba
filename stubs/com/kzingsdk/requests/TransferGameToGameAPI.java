/*
 * Stand-in for the kzingsdk request TransferGameToGameAPI (ObraroAPI.transferGameToGame()): sends
 * the action "transferGameToGame" with the parameters its setters put, and parses the answer into
 * SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import java.math.BigDecimal;
import org.json.JSONObject;

public class TransferGameToGameAPI extends CoreRequest<SimpleApiResult> {

    TransferGameToGameAPI() {
        super("transferGameToGame");
    }

    public TransferGameToGameAPI setFromId(String value) {
        put("fromId", value);
        return this;
    }

    public TransferGameToGameAPI setToId(String value) {
        put("toId", value);
        return this;
    }

    public TransferGameToGameAPI setTransferAmount(BigDecimal value) {
        put("transferAmount", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
