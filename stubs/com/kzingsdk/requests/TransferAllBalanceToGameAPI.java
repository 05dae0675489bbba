/*
 * Stand-in for the kzingsdk request TransferAllBalanceToGameAPI
 * (ObraroAPI.transferAllBalanceToGame()): sends the action "transferAllBalanceToGame" with the
 * parameters its setters put, and parses the answer into SimpleApiResult. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class TransferAllBalanceToGameAPI extends CoreRequest<SimpleApiResult> {

    TransferAllBalanceToGameAPI() {
        super("transferAllBalanceToGame");
    }

    public TransferAllBalanceToGameAPI setAccountId(String value) {
        put("accountId", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
