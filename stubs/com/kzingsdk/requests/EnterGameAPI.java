/*
 * Stand-in for the kzingsdk request EnterGameAPI (ObraroAPI.enterGame()): sends the action
 * "enterGame" with the parameters its setters put, and parses the answer into EnterGameResult.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.EnterGameResult;
import com.kzingsdk.entity.gameplatform.Playable;
import org.json.JSONObject;

public class EnterGameAPI extends CoreRequest<EnterGameResult> {

    EnterGameAPI() {
        super("enterGame");
    }

    public EnterGameAPI setIsAutoTransfer(boolean value) {
        put("isAutoTransfer", value);
        return this;
    }

    public EnterGameAPI setIsDemo(boolean value) {
        put("isDemo", value);
        return this;
    }

    public EnterGameAPI setRequestMobile(boolean value) {
        put("requestMobile", value);
        return this;
    }

    public EnterGameAPI setPlayable(Playable value) {
        put("playable", entity(value));
        return this;
    }

    public EnterGameAPI setUserAgent(String value) {
        put("userAgent", value);
        return this;
    }

    @Override
    protected EnterGameResult parse(JSONObject answer) {
        return EnterGameResult.newInstance(data(answer));
    }
}
