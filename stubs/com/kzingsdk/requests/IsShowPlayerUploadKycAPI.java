/*
 * Stand-in for the kzingsdk request IsShowPlayerUploadKycAPI (ObraroAPI.isShowPlayerUploadKyc()):
 * sends the action "isShowPlayerUploadKyc" with the parameters its setters put, and parses the
 * answer into IsShowPlayerUploadKycResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.IsShowPlayerUploadKycResult;
import org.json.JSONObject;

public class IsShowPlayerUploadKycAPI extends CoreRequest<IsShowPlayerUploadKycResult> {

    IsShowPlayerUploadKycAPI() {
        super("isShowPlayerUploadKyc");
    }

    @Override
    protected IsShowPlayerUploadKycResult parse(JSONObject answer) {
        return IsShowPlayerUploadKycResult.newInstance(data(answer));
    }
}
