/*
 * Stand-in for the kzingsdk request GetPhoneSupportedCountriesAPI
 * (ObraroAPI.getPhoneSupportedCountries()): sends the action "getPhoneSupportedCountries" with the
 * parameters its setters put, and parses the answer into
 * GetPhoneSupportedCountriesAPI.GetPhoneSupportedCountriesResponse. Wire format: see CoreRequest.
 */
package com.kzingsdk.requests;

import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.entity.PhoneCountry;
import java.util.ArrayList;
import org.json.JSONObject;

public class GetPhoneSupportedCountriesAPI extends CoreRequest<GetPhoneSupportedCountriesAPI.GetPhoneSupportedCountriesResponse> {

    GetPhoneSupportedCountriesAPI() {
        super("getPhoneSupportedCountries");
    }

    @Override
    protected GetPhoneSupportedCountriesAPI.GetPhoneSupportedCountriesResponse parse(JSONObject answer) {
        return GetPhoneSupportedCountriesResponse.newInstance(data(answer));
    }

    /**
     * The phone countries the site accepts ("phoneCountryArrayList").
     */
    public static class GetPhoneSupportedCountriesResponse {
        private ArrayList<PhoneCountry> phoneCountryArrayList;

        public static GetPhoneSupportedCountriesResponse newInstance(JSONObject json) {
            GetPhoneSupportedCountriesResponse result = new GetPhoneSupportedCountriesResponse();
            result.phoneCountryArrayList = list(json.optJSONArray("phoneCountryArrayList"), PhoneCountry::newInstance);
            return result;
        }

        public ArrayList<PhoneCountry> getPhoneCountryArrayList() {
            return phoneCountryArrayList;
        }
    }
}
