/*
 * Stand-in for the kzingsdk request UpdateProfileImagesAPI (ObraroAPI.updateProfileImages()):
 * sends the action "updateProfileImages" with the parameters its setters put, and parses the
 * answer into SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class UpdateProfileImagesAPI extends CoreRequest<SimpleApiResult> {

    UpdateProfileImagesAPI() {
        super("updateProfileImages");
    }

    public UpdateProfileImagesAPI setSid(String value) {
        put("sid", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
