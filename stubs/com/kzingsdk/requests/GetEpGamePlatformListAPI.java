/*
 * Stand-in for the kzingsdk request GetEpGamePlatformListAPI (ObraroAPI.getEpGamePlatformList()):
 * sends the action "getEpGamePlatformList" with the parameters its setters put, and parses the
 * answer into ArrayList<GamePlatformContainer>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetEpGamePlatformListAPI extends CoreRequest<ArrayList<GamePlatformContainer>> {

    GetEpGamePlatformListAPI() {
        super("getEpGamePlatformList");
    }

    public GetEpGamePlatformListAPI setPlatformOnly(boolean value) {
        put("platformOnly", value);
        return this;
    }

    public GetEpGamePlatformListAPI setShowChild(boolean value) {
        put("showChild", value);
        return this;
    }

    @Override
    protected ArrayList<GamePlatformContainer> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), GamePlatformContainer::newInstance);
    }
}
