/*
 * Stand-in for the kzingsdk request GetKycStatusAPI (ObraroAPI.getKycStatus()): sends the action
 * "getKycStatus" with the parameters its setters put, and parses the answer into KycStatus. Wire
 * format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.KycStatus;
import org.json.JSONObject;

public class GetKycStatusAPI extends CoreRequest<KycStatus> {

    GetKycStatusAPI() {
        super("getKycStatus");
    }

    @Override
    protected KycStatus parse(JSONObject answer) {
        return KycStatus.newInstance(data(answer));
    }
}
