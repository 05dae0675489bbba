/*
 * Submits a prepaid card deposit through the SDK and emits the SDK result unchanged. Callers set
 * the serial id and then call execute, which defers to the base class. doRequest builds a new
 * request from the current field each time it runs, so any setter call made before that point
 * shapes the next request.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitPrepaidCardDepositAPI;

import io.reactivex.Observable;

public class GetKZSdkSubmitPrepaidCardDepositApi extends BaseKzSdkRx<SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult> {

    /**
     * Stays null until setSerialId is called. A null or empty value leaves the serial id parameter
     * off the request entirely.
     */
    private String serialid = null;

    @Override
    protected SubmitPrepaidCardDepositAPI getApi() {
        SubmitPrepaidCardDepositAPI api = ObraroAPI.submitPrepaidCardDeposit();

        if (!TextUtils.isEmpty(serialid)) {
            api.setParamSerialId(serialid);
        }

        return api;
    }



    public GetKZSdkSubmitPrepaidCardDepositApi(Context context) {
        super(context);
    }

    @Override
    public Observable<SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkSubmitPrepaidCardDepositApi setSerialId(String serialid) {
        this.serialid = serialid;
        return this;
    }

}
