/*
 * Stand-in for the kzingsdk request RegParamAPI (ObraroAPI.getRegParam()): sends the action
 * "getRegParam" with the parameters its setters put, and parses the answer into RegParam. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.RegParam;
import org.json.JSONObject;

public class RegParamAPI extends CoreRequest<RegParam> {

    RegParamAPI() {
        super("getRegParam");
    }

    @Override
    protected RegParam parse(JSONObject answer) {
        return RegParam.newInstance(data(answer));
    }
}
