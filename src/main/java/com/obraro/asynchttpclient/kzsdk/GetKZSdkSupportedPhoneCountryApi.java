/*
 * Fetches the list of countries the SDK supports for phone numbers and emits the response
 * unchanged. No parameters are stored. Each doRequest call asks ObraroAPI for a new request object
 * and runs it with the inherited context, while execute defers to the base class.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.GetPhoneSupportedCountriesAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkSupportedPhoneCountryApi extends BaseKzSdkRx<GetPhoneSupportedCountriesAPI.GetPhoneSupportedCountriesResponse> {

    public GetKZSdkSupportedPhoneCountryApi(Context context) {
        super(context);
    }

    @Override
    public Observable<GetPhoneSupportedCountriesAPI.GetPhoneSupportedCountriesResponse> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<GetPhoneSupportedCountriesAPI.GetPhoneSupportedCountriesResponse> doRequest() {
        return getPhoneCountries();
    }

    /**
     * A thin wrapper kept separate from doRequest; it adds no mapping.
     */
    private Observable<GetPhoneSupportedCountriesAPI.GetPhoneSupportedCountriesResponse> getPhoneCountries() {
        return getApi().requestRx(context);
    }

    @Override
    protected GetPhoneSupportedCountriesAPI getApi() {
        return ObraroAPI.getPhoneSupportedCountries();
    }
}
