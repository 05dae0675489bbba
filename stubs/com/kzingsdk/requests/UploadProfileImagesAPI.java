/*
 * Stand-in for the kzingsdk request UploadProfileImagesAPI (ObraroAPI.uploadProfileImages()):
 * sends the action "uploadProfileImages" with the parameters its setters put, and parses the
 * answer into SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class UploadProfileImagesAPI extends CoreRequest<SimpleApiResult> {

    UploadProfileImagesAPI() {
        super("uploadProfileImages");
    }

    public UploadProfileImagesAPI setCover(String value) {
        put("cover", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
