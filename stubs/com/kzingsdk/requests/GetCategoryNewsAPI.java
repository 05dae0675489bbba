/*
 * Stand-in for the kzingsdk request GetCategoryNewsAPI (ObraroAPI.getCategoryNewsApi()): sends the
 * action "getCategoryNewsApi" with the parameters its setters put, and parses the answer into
 * GetCategoryNewsResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetCategoryNewsResult;
import org.json.JSONObject;

public class GetCategoryNewsAPI extends CoreRequest<GetCategoryNewsResult> {

    GetCategoryNewsAPI() {
        super("getCategoryNewsApi");
    }

    public GetCategoryNewsAPI setLang(String value) {
        put("lang", value);
        return this;
    }

    public GetCategoryNewsAPI setCatid(String value) {
        put("catid", value);
        return this;
    }

    @Override
    protected GetCategoryNewsResult parse(JSONObject answer) {
        return GetCategoryNewsResult.newInstance(data(answer));
    }
}
