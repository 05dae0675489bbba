/*
 * Stand-in for the kzingsdk request GetCommissionDetailsAPI (ObraroAPI.getCommissionDetails()):
 * sends the action "getCommissionDetails" with the parameters its setters put, and parses the
 * answer into GetCommissionDetailsAPI.GetCommissionDetailsResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.agency.AgentCommissionSummary;
import org.json.JSONObject;

public class GetCommissionDetailsAPI extends CoreRequest<GetCommissionDetailsAPI.GetCommissionDetailsResult> {

    GetCommissionDetailsAPI() {
        super("getCommissionDetails");
    }

    @Override
    protected GetCommissionDetailsAPI.GetCommissionDetailsResult parse(JSONObject answer) {
        return GetCommissionDetailsResult.newInstance(data(answer));
    }

    /**
     * The latest and the previous commission summary ("latestCommission", "prevCommission").
     */
    public static class GetCommissionDetailsResult {
        private AgentCommissionSummary latestCommission;
        private AgentCommissionSummary prevCommission;

        public static GetCommissionDetailsResult newInstance(JSONObject json) {
            GetCommissionDetailsResult result = new GetCommissionDetailsResult();
            result.latestCommission = AgentCommissionSummary.newInstance(object(json, "latestCommission"));
            result.prevCommission = AgentCommissionSummary.newInstance(object(json, "prevCommission"));
            return result;
        }

        public AgentCommissionSummary getLatestCommission() {
            return latestCommission;
        }

        public AgentCommissionSummary getPrevCommission() {
            return prevCommission;
        }
    }
}
