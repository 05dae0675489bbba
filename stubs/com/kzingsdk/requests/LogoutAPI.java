/*
 * Stand-in for the kzingsdk request LogoutAPI (ObraroAPI.logout()): sends the action "logout" with
 * the parameters its setters put, and parses the answer into String. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class LogoutAPI extends CoreRequest<String> {

    LogoutAPI() {
        super("logout");
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
