/*
 * Requests a balance for the pay option given by ppId and optionId and emits it. The setters store
 * the two ids, getApi copies both onto a new request, doRequest turns it into a stream, and
 * execute defers to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.BobiPay2BalanceInfo;
import com.kzingsdk.requests.GetDepositBobiPay2BalanceAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkDepositBobiPay2BalanceApi extends BaseKzSdkRx<BobiPay2BalanceInfo> {

    /**
     * Both start as empty strings and are always passed to the request, so unset ids go out as ""
     * rather than null.
     */
    String ppId = "";
    String optionId = "";

    public GetKZSdkDepositBobiPay2BalanceApi(Context context) {
        super(context);
    }

    public GetKZSdkDepositBobiPay2BalanceApi setOptionId(String optionId) {
        this.optionId = optionId;
        return this;
    }

    public GetKZSdkDepositBobiPay2BalanceApi setPpId(String ppId) {
        this.ppId = ppId;
        return this;
    }


    @Override
    protected Observable<BobiPay2BalanceInfo> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    protected GetDepositBobiPay2BalanceAPI getApi() {
        // Both ids are set on every request with no check, unlike the empty checks used elsewhere
        // in this package.
        GetDepositBobiPay2BalanceAPI getDepositBobiPay2BalanceAPI = ObraroAPI.depositBobiPay2BalanceAPI();
        getDepositBobiPay2BalanceAPI.setPpId(ppId);
        getDepositBobiPay2BalanceAPI.setOptionId(optionId);
        return getDepositBobiPay2BalanceAPI;
    }

    @Override
    public Observable<BobiPay2BalanceInfo> execute() {
        return super.baseExecute();
    }
}
