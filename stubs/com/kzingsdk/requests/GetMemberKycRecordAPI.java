/*
 * Stand-in for the kzingsdk request GetMemberKycRecordAPI (ObraroAPI.getMemberKycRecord()): sends
 * the action "getMemberKycRecord" with the parameters its setters put, and parses the answer into
 * GetMemberKycRecordResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.GetMemberKycRecordResult;
import org.json.JSONObject;

public class GetMemberKycRecordAPI extends CoreRequest<GetMemberKycRecordResult> {

    GetMemberKycRecordAPI() {
        super("getMemberKycRecord");
    }

    @Override
    protected GetMemberKycRecordResult parse(JSONObject answer) {
        return GetMemberKycRecordResult.newInstance(data(answer));
    }
}
