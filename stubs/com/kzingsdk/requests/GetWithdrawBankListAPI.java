/*
 * Stand-in for the kzingsdk request GetWithdrawBankListAPI (ObraroAPI.getWithdrawBankList()):
 * sends the action "getWithdrawBankList" with the parameters its setters put, and parses the
 * answer into WithdrawInfo. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.WithdrawInfo;
import org.json.JSONObject;

public class GetWithdrawBankListAPI extends CoreRequest<WithdrawInfo> {

    GetWithdrawBankListAPI() {
        super("getWithdrawBankList");
    }

    @Override
    protected WithdrawInfo parse(JSONObject answer) {
        return WithdrawInfo.newInstance(data(answer));
    }
}
