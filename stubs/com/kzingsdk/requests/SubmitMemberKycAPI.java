/*
 * Stand-in for the kzingsdk request SubmitMemberKycAPI (ObraroAPI.submitMemberKyc()): sends the
 * action "submitMemberKyc" with the parameters its setters put, and parses the answer into
 * SubmitMemberKycResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.SubmitMemberKycResult;
import org.json.JSONObject;

public class SubmitMemberKycAPI extends CoreRequest<SubmitMemberKycResult> {

    SubmitMemberKycAPI() {
        super("submitMemberKyc");
    }

    public SubmitMemberKycAPI setCover(String value) {
        put("cover", value);
        return this;
    }

    public SubmitMemberKycAPI setRemark(String value) {
        put("remark", value);
        return this;
    }

    @Override
    protected SubmitMemberKycResult parse(JSONObject answer) {
        return SubmitMemberKycResult.newInstance(data(answer));
    }
}
