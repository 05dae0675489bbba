/*
 * Stand-in for the kzingsdk request GetAllGpBalanceAPI (ObraroAPI.getAllGpBalance()): sends the
 * action "getAllGpBalance" with the parameters its setters put, and parses the answer into
 * GetAllGpBalanceAPI.GetAllGpBalanceResult. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import org.json.JSONObject;

public class GetAllGpBalanceAPI extends CoreRequest<GetAllGpBalanceAPI.GetAllGpBalanceResult> {

    GetAllGpBalanceAPI() {
        super("getAllGpBalance");
    }

    @Override
    protected GetAllGpBalanceAPI.GetAllGpBalanceResult parse(JSONObject answer) {
        return GetAllGpBalanceResult.newInstance(data(answer));
    }

    /**
     * The balance of every game platform account, keyed by account id ("gpBalanceMap" in the
     * answer's data: {"<id>": {"value": "12.00"}, ...}).
     */
    public static class GetAllGpBalanceResult {
        private final LinkedHashMap<String, GpBalanceStatus> gpBalanceMap = new LinkedHashMap<>();

        public static GetAllGpBalanceResult newInstance(JSONObject json) {
            GetAllGpBalanceResult result = new GetAllGpBalanceResult();
            JSONObject map = json.optJSONObject("gpBalanceMap");
            if (map != null) {
                Iterator<String> keys = map.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject status = map.optJSONObject(key);
                    result.gpBalanceMap.put(key, new GpBalanceStatus(status == null ? "" : status.optString("value")));
                }
            }
            return result;
        }

        public LinkedHashMap<String, GpBalanceStatus> getGpBalanceMap() {
            return gpBalanceMap;
        }
    }

    public static class GpBalanceStatus {
        private final String value;

        GpBalanceStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
