/*
 * Stand-in for the kzingsdk request GetMobilePopupV2API (ObraroAPI.getMobilePopupV2()): sends the
 * action "getMobilePopupV2" with the parameters its setters put, and parses the answer into
 * ArrayList<MobilePopupV2>. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.MobilePopupV2;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetMobilePopupV2API extends CoreRequest<ArrayList<MobilePopupV2>> {

    GetMobilePopupV2API() {
        super("getMobilePopupV2");
    }

    @Override
    protected ArrayList<MobilePopupV2> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), MobilePopupV2::newInstance);
    }
}
