/*
 * Stand-in for the kzingsdk request GetPlayerProfileImagesAPI
 * (ObraroAPI.getPlayerProfileImages()): sends the action "getPlayerProfileImages" with the
 * parameters its setters put, and parses the answer into ArrayList<ProfileImage>. Wire format: see
 * CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.ProfileImage;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetPlayerProfileImagesAPI extends CoreRequest<ArrayList<ProfileImage>> {

    GetPlayerProfileImagesAPI() {
        super("getPlayerProfileImages");
    }

    @Override
    protected ArrayList<ProfileImage> parse(JSONObject answer) {
        return list(answer.optJSONArray("data"), ProfileImage::newInstance);
    }
}
