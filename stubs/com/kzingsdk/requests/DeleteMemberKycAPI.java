/*
 * Stand-in for the kzingsdk request DeleteMemberKycAPI (ObraroAPI.deleteMemberKyc()): sends the
 * action "deleteMemberKyc" with the parameters its setters put, and parses the answer into
 * SimpleApiResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SimpleApiResult;
import org.json.JSONObject;

public class DeleteMemberKycAPI extends CoreRequest<SimpleApiResult> {

    DeleteMemberKycAPI() {
        super("deleteMemberKyc");
    }

    public DeleteMemberKycAPI setId(String value) {
        put("id", value);
        return this;
    }

    @Override
    protected SimpleApiResult parse(JSONObject answer) {
        return SimpleApiResult.newInstance(data(answer));
    }
}
