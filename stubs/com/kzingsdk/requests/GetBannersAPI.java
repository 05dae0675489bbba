/*
 * Stand-in for the kzingsdk request GetBannersAPI (ObraroAPI.getBanners()): sends the action
 * "getBanners" with the parameters its setters put, and parses the answer into GetBannerResult.
 * Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetBannerResult;
import org.json.JSONObject;

public class GetBannersAPI extends CoreRequest<GetBannerResult> {

    GetBannersAPI() {
        super("getBanners");
    }

    @Override
    protected GetBannerResult parse(JSONObject answer) {
        return GetBannerResult.newInstance(data(answer));
    }
}
