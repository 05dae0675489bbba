/*
 * Stand-in for the kzingsdk request DeleteMessageAPI (ObraroAPI.deleteMessage()): sends the action
 * "deleteMessage" with the parameters its setters put, and parses the answer into String. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import org.json.JSONObject;

public class DeleteMessageAPI extends CoreRequest<String> {

    DeleteMessageAPI() {
        super("deleteMessage");
    }

    public DeleteMessageAPI addParamIds(String... value) {
        for (String item : value) {
            add("ids", item);
        }
        return this;
    }

    @Override
    protected String parse(JSONObject answer) {
        return string(answer);
    }
}
