/*
 * Stand-in for the kzingsdk request GetDepositBobiPay2LobbyAPI
 * (ObraroAPI.depositBobiPay2LobbyAPI()): sends the action "depositBobiPay2LobbyAPI" with the
 * parameters its setters put, and parses the answer into BobiPay2LobbyInfo. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.BobiPay2LobbyInfo;
import org.json.JSONObject;

public class GetDepositBobiPay2LobbyAPI extends CoreRequest<BobiPay2LobbyInfo> {

    GetDepositBobiPay2LobbyAPI() {
        super("depositBobiPay2LobbyAPI");
    }

    public GetDepositBobiPay2LobbyAPI setPpId(String value) {
        put("ppId", value);
        return this;
    }

    public GetDepositBobiPay2LobbyAPI setOptionId(String value) {
        put("optionId", value);
        return this;
    }

    @Override
    protected BobiPay2LobbyInfo parse(JSONObject answer) {
        return BobiPay2LobbyInfo.newInstance(data(answer));
    }
}
