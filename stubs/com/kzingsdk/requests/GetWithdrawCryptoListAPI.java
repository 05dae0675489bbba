/*
 * Stand-in for the kzingsdk request GetWithdrawCryptoListAPI (ObraroAPI.getWithdrawCryptoList()):
 * sends the action "getWithdrawCryptoList" with the parameters its setters put, and parses the
 * answer into GetWithdrawCryptoListResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import org.json.JSONObject;

public class GetWithdrawCryptoListAPI extends CoreRequest<GetWithdrawCryptoListResult> {

    GetWithdrawCryptoListAPI() {
        super("getWithdrawCryptoList");
    }

    @Override
    protected GetWithdrawCryptoListResult parse(JSONObject answer) {
        return GetWithdrawCryptoListResult.newInstance(data(answer));
    }
}
