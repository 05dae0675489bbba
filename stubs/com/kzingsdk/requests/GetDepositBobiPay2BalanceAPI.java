/*
 * Stand-in for the kzingsdk request GetDepositBobiPay2BalanceAPI
 * (ObraroAPI.depositBobiPay2BalanceAPI()): sends the action "depositBobiPay2BalanceAPI" with the
 * parameters its setters put, and parses the answer into BobiPay2BalanceInfo. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.BobiPay2BalanceInfo;
import org.json.JSONObject;

public class GetDepositBobiPay2BalanceAPI extends CoreRequest<BobiPay2BalanceInfo> {

    GetDepositBobiPay2BalanceAPI() {
        super("depositBobiPay2BalanceAPI");
    }

    public GetDepositBobiPay2BalanceAPI setPpId(String value) {
        put("ppId", value);
        return this;
    }

    public GetDepositBobiPay2BalanceAPI setOptionId(String value) {
        put("optionId", value);
        return this;
    }

    @Override
    protected BobiPay2BalanceInfo parse(JSONObject answer) {
        return BobiPay2BalanceInfo.newInstance(data(answer));
    }
}
