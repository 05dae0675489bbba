/*
 * Stand-in for the kzingsdk request GetMobileFloatingWindowV2API
 * (ObraroAPI.getMobileFloatingWindowV2()): sends the action "getMobileFloatingWindowV2" with the
 * parameters its setters put, and parses the answer into ArrayList<MobileFloatingWindow>. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.MobileFloatingWindow;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetMobileFloatingWindowV2API extends CoreRequest<ArrayList<MobileFloatingWindow>> {

    GetMobileFloatingWindowV2API() {
        super("getMobileFloatingWindowV2");
    }

    @Override
    protected ArrayList<MobileFloatingWindow> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), MobileFloatingWindow::newInstance);
    }
}
