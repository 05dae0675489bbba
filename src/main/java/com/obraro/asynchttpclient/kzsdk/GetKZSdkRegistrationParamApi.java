/*
 * Fetches registration parameters and wraps each value the SDK request emits in the app's own
 * RegistrationParameters type. getApi takes the request from ObraroAPI.getRegParam, execute defers
 * to baseExecute in BaseKzSdkRx, and doRequest supplies the wrapped stream.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RegParamAPI;

import io.reactivex.Observable;

public class GetKZSdkRegistrationParamApi extends BaseKzSdkRx<RegistrationParameters> {

    public GetKZSdkRegistrationParamApi(Context context) {
        super(context);
    }

    @Override
    public Observable<RegistrationParameters> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<RegistrationParameters> doRequest() {
        return getRegParam();
    }

    private Observable<RegistrationParameters> getRegParam() {
        // RegistrationParameters::new runs once per emitted value, building a new wrapper from it.
        return getApi().requestRx(context).map(RegistrationParameters::new);
    }

    @Override
    protected RegParamAPI getApi() {
        return ObraroAPI.getRegParam();
    }
}
