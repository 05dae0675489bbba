/*
 * Stand-in for the kzingsdk request GetRedPocketInfoAPI (ObraroAPI.getRedPocketInfo()): sends the
 * action "getRedPocketInfo" with the parameters its setters put, and parses the answer into
 * RedPocketInfo. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.RedPocketInfo;
import org.json.JSONObject;

public class GetRedPocketInfoAPI extends CoreRequest<RedPocketInfo> {

    GetRedPocketInfoAPI() {
        super("getRedPocketInfo");
    }

    @Override
    protected RedPocketInfo parse(JSONObject answer) {
        return RedPocketInfo.newInstance(data(answer));
    }
}
