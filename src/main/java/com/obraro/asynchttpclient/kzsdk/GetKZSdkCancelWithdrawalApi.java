/*
 * Cancels a withdrawal identified by its dno and emits the SDK's CancelWithdrawalResult unchanged.
 * Callers set the dno through the chainable setDno and then call execute. getApi builds the
 * request, and cancelWithdrawal passes on its requestRx stream.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.CancelWithdrawalResult;
import com.kzingsdk.requests.CancelWithdrawalAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkCancelWithdrawalApi extends BaseKzSdkRx<CancelWithdrawalResult> {

    private String dno;

    public GetKZSdkCancelWithdrawalApi(Context context) {
        super(context);
    }

    @Override
    protected CancelWithdrawalAPI getApi() {
        CancelWithdrawalAPI api =  ObraroAPI.cancelWithdrawal();

        // A null or empty dno is not forwarded, so the request goes out without it.
        if (!TextUtils.isEmpty(dno)) {
            api.setParamDno(dno);
        }

        return api;
    }

    @Override
    public Observable<CancelWithdrawalResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<CancelWithdrawalResult> doRequest() {
        return cancelWithdrawal();
    }

    private Observable<CancelWithdrawalResult> cancelWithdrawal() {
        return getApi().requestRx(context);
    }

    public GetKZSdkCancelWithdrawalApi setDno(String dno) {
        this.dno = dno;
        return this;
    }
}
