/*
 * Stand-in for the kzingsdk request GetMemberReferralAPI (ObraroAPI.getMemberReferral()): sends
 * the action "getMemberReferral" with the parameters its setters put, and parses the answer into
 * MemberReferralInfo. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.MemberReferralInfo;
import org.json.JSONObject;

public class GetMemberReferralAPI extends CoreRequest<MemberReferralInfo> {

    GetMemberReferralAPI() {
        super("getMemberReferral");
    }

    @Override
    protected MemberReferralInfo parse(JSONObject answer) {
        return MemberReferralInfo.newInstance(data(answer));
    }
}
