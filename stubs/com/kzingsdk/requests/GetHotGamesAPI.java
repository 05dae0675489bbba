/*
 * Stand-in for the kzingsdk request GetHotGamesAPI (ObraroAPI.getHotGames()): sends the action
 * "getHotGames" with the parameters its setters put, and parses the answer into
 * ArrayList<HotGame>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.gameplatform.HotGame;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetHotGamesAPI extends CoreRequest<ArrayList<HotGame>> {

    GetHotGamesAPI() {
        super("getHotGames");
    }

    public GetHotGamesAPI setType(String value) {
        put("type", value);
        return this;
    }

    public GetHotGamesAPI setCurrency(String value) {
        put("currency", value);
        return this;
    }

    @Override
    protected ArrayList<HotGame> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), HotGame::newInstance);
    }
}
