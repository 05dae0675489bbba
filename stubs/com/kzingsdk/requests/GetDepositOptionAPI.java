/*
 * Stand-in for the kzingsdk request GetDepositOptionAPI (ObraroAPI.getDepositOption()): sends the
 * action "getDepositOption" with the parameters its setters put, and parses the answer into
 * DepositOption. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.deposit.DepositOption;
import org.json.JSONObject;

public class GetDepositOptionAPI extends CoreRequest<DepositOption> {

    GetDepositOptionAPI() {
        super("getDepositOption");
    }

    @Override
    protected DepositOption parse(JSONObject answer) {
        return DepositOption.newInstance(data(answer));
    }
}
