/*
 * Stand-in for the kzingsdk request ActivityCanSignInAPI (ObraroAPI.activityCanSignIn()): sends
 * the action "activityCanSignIn" with the parameters its setters put, and parses the answer into
 * ActivityCanSignInResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.ActivityCanSignInResult;
import org.json.JSONObject;

public class ActivityCanSignInAPI extends CoreRequest<ActivityCanSignInResult> {

    ActivityCanSignInAPI() {
        super("activityCanSignIn");
    }

    public ActivityCanSignInAPI setActid(String value) {
        put("actid", value);
        return this;
    }

    @Override
    protected ActivityCanSignInResult parse(JSONObject answer) {
        return ActivityCanSignInResult.newInstance(data(answer));
    }
}
