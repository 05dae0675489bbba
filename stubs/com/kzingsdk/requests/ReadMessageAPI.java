/*
 * Stand-in for the kzingsdk request ReadMessageAPI (ObraroAPI.readMessage()): sends the action
 * "readMessage" with the parameters its setters put, and parses the answer into String. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import java.util.ArrayList;
import org.json.JSONObject;

public class ReadMessageAPI extends CoreRequest<String> {

    ReadMessageAPI() {
        super("readMessage");
    }

    public ReadMessageAPI addIds(ArrayList<String> value) {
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
