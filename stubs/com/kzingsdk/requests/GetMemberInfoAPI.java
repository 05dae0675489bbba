/*
 * Stand-in for the kzingsdk request GetMemberInfoAPI (ObraroAPI.getMemberInfo()): sends the action
 * "getMemberInfo" with the parameters its setters put, and parses the answer into MemberInfo. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.MemberInfo;
import org.json.JSONObject;

public class GetMemberInfoAPI extends CoreRequest<MemberInfo> {

    GetMemberInfoAPI() {
        super("getMemberInfo");
    }

    @Override
    protected MemberInfo parse(JSONObject answer) {
        return MemberInfo.newInstance(data(answer));
    }
}
