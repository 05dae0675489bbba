/*
 * Stand-in for the kzingsdk request GetWebsiteCommonConfigAPI
 * (ObraroAPI.getWebsiteCommonConfig()): sends the action "getWebsiteCommonConfig" with the
 * parameters its setters put, and parses the answer into ArrayList<WebsiteContentConfig>. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.WebsiteContentConfig;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetWebsiteCommonConfigAPI extends CoreRequest<ArrayList<WebsiteContentConfig>> {

    GetWebsiteCommonConfigAPI() {
        super("getWebsiteCommonConfig");
    }

    @Override
    protected ArrayList<WebsiteContentConfig> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), WebsiteContentConfig::newInstance);
    }
}
