/*
 * Stand-in for the kzingsdk request GetGameAccountListAPI (ObraroAPI.getGameAccountList()): sends
 * the action "getGameAccountList" with the parameters its setters put, and parses the answer into
 * ArrayList<GamePlatformAccount>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetGameAccountListAPI extends CoreRequest<ArrayList<GamePlatformAccount>> {

    GetGameAccountListAPI() {
        super("getGameAccountList");
    }

    @Override
    protected ArrayList<GamePlatformAccount> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), GamePlatformAccount::newInstance);
    }
}
