/*
 * Fetches withdrawal bank information as a WithdrawInfo with no request parameters. doRequest
 * reaches getApi through a private helper, and execute defers to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.requests.GetWithdrawBankListAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkWithdrawBankListAPI extends BaseKzSdkRx<WithdrawInfo> {

    public GetKZSdkWithdrawBankListAPI(Context context) {
        super(context);
    }

    @Override
    protected GetWithdrawBankListAPI getApi() {
        return ObraroAPI.getWithdrawBankList();
    }

    @Override
    public Observable<WithdrawInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<WithdrawInfo> doRequest() {
        return getWithdrawBankList();
    }

    /**
     * Emits the SDK's WithdrawInfo unchanged, with no mapping or side effect.
     */
    private Observable<WithdrawInfo> getWithdrawBankList() {
        return getApi().requestRx(context);
    }

}
