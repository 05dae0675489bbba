/*
 * Submits a member-agent withdrawal of the configured amount through the SDK and emits the SDK's
 * string response unchanged.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.MemberAgentWithdrawAPI;

import io.reactivex.Observable;

public class GetKZSdkMemberAgentWithdrawApi extends BaseKzSdkRx<String> {
    /**
     * Defaults to 0.0, and getApi sets it on every request, so a request built without setAmount
     * carries an amount of 0.0.
     */
    private Double amount = 0.0;

    public GetKZSdkMemberAgentWithdrawApi(Context context) {
        super(context);
    }

    @Override
    protected MemberAgentWithdrawAPI getApi() {
        MemberAgentWithdrawAPI api = ObraroAPI.memberAgentWithdraw();
        api.setAmount(amount);
        return api;
    }

    @Override
    public Observable<String> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<String> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkMemberAgentWithdrawApi setAmount(Double amount) {
        this.amount = amount;
        return this;
    }
}
