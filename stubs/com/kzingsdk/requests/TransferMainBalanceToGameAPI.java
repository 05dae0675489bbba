/*
 * Stand-in for the kzingsdk request TransferMainBalanceToGameAPI
 * (ObraroAPI.transferMainBalanceToGame()): sends the action "transferMainBalanceToGame" with the
 * parameters its setters put, and parses the answer into TransferMainBalanceToGameResult. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.TransferMainBalanceToGameResult;
import org.json.JSONObject;

public class TransferMainBalanceToGameAPI extends CoreRequest<TransferMainBalanceToGameResult> {

    TransferMainBalanceToGameAPI() {
        super("transferMainBalanceToGame");
    }

    public TransferMainBalanceToGameAPI setGpid(String value) {
        put("gpid", value);
        return this;
    }

    @Override
    protected TransferMainBalanceToGameResult parse(JSONObject answer) {
        return TransferMainBalanceToGameResult.newInstance(data(answer));
    }
}
