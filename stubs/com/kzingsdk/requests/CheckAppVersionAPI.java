/*
 * Stand-in for the kzingsdk request CheckAppVersionAPI (ObraroAPI.checkAppVersionApi()): sends the
 * action "checkAppVersionApi" with the parameters its setters put, and parses the answer into
 * AppUpdateInfo. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.AppUpdateInfo;
import org.json.JSONObject;

public class CheckAppVersionAPI extends CoreRequest<AppUpdateInfo> {

    CheckAppVersionAPI() {
        super("checkAppVersionApi");
    }

    public CheckAppVersionAPI setVersion(String value) {
        put("version", value);
        return this;
    }

    @Override
    protected AppUpdateInfo parse(JSONObject answer) {
        return AppUpdateInfo.newInstance(data(answer));
    }
}
