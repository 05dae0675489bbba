/*
 * Stand-in for the kzingsdk request RegAgentParamAPI (ObraroAPI.getRegAgentParam()): sends the
 * action "getRegAgentParam" with the parameters its setters put, and parses the answer into
 * RegAgentParam. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.RegAgentParam;
import org.json.JSONObject;

public class RegAgentParamAPI extends CoreRequest<RegAgentParam> {

    RegAgentParamAPI() {
        super("getRegAgentParam");
    }

    @Override
    protected RegAgentParam parse(JSONObject answer) {
        return RegAgentParam.newInstance(data(answer));
    }
}
