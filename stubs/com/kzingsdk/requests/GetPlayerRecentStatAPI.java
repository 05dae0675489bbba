/*
 * Stand-in for the kzingsdk request GetPlayerRecentStatAPI (ObraroAPI.getPlayerRecentStat()):
 * sends the action "getPlayerRecentStat" with the parameters its setters put, and parses the
 * answer into PlayerStat. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.PlayerStat;
import org.json.JSONObject;

public class GetPlayerRecentStatAPI extends CoreRequest<PlayerStat> {

    GetPlayerRecentStatAPI() {
        super("getPlayerRecentStat");
    }

    @Override
    protected PlayerStat parse(JSONObject answer) {
        return PlayerStat.newInstance(data(answer));
    }
}
