/*
 * Stand-in for the kzingsdk request GetNewsCategoryAPI (ObraroAPI.getNewsCategoryAPI()): sends the
 * action "getNewsCategoryAPI" with the parameters its setters put, and parses the answer into
 * GetNewsCategoryResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetNewsCategoryResult;
import org.json.JSONObject;

public class GetNewsCategoryAPI extends CoreRequest<GetNewsCategoryResult> {

    GetNewsCategoryAPI() {
        super("getNewsCategoryAPI");
    }

    public GetNewsCategoryAPI setLang(String value) {
        put("lang", value);
        return this;
    }

    @Override
    protected GetNewsCategoryResult parse(JSONObject answer) {
        return GetNewsCategoryResult.newInstance(data(answer));
    }
}
