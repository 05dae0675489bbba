/*
 * Requests lobby info for the pay option given by ppId and optionId and emits it. The setters
 * store the ids, getApi copies them onto a new request, doRequest turns it into a stream, and
 * execute defers to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.BobiPay2LobbyInfo;
import com.kzingsdk.requests.GetDepositBobiPay2LobbyAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkDepositBobiPay2LobbyApi extends BaseKzSdkRx<BobiPay2LobbyInfo> {

    /**
     * Both start as empty strings, so a request built before either setter is called sends "" for
     * that id.
     */
    String ppId = "";
    String optionId = "";

    public GetKZSdkDepositBobiPay2LobbyApi(Context context) {
        super(context);
    }

    public GetKZSdkDepositBobiPay2LobbyApi setPpId(String ppId) {
        this.ppId = ppId;
        return this;
    }

    /**
     * Stores the parameter under the optionId field that getApi reads.
     */
    public GetKZSdkDepositBobiPay2LobbyApi setOptionId(String optionIdId) {
        this.optionId = optionIdId;
        return this;
    }

    @Override
    protected Observable<BobiPay2LobbyInfo> doRequest() {
        // The map returns each lobby info as it is, so the value emitted is exactly the SDK's.
        return getApi().requestRx(context).map(new Function<BobiPay2LobbyInfo, BobiPay2LobbyInfo>() {
            @Override
            public BobiPay2LobbyInfo apply(BobiPay2LobbyInfo lobbyInfo) throws Exception {
                return lobbyInfo;
            }
        });
    }

    @Override
    protected GetDepositBobiPay2LobbyAPI getApi() {
        GetDepositBobiPay2LobbyAPI getDepositBobiPay2LobbyAPI = ObraroAPI.depositBobiPay2LobbyAPI();
        getDepositBobiPay2LobbyAPI.setPpId(ppId);
        getDepositBobiPay2LobbyAPI.setOptionId(optionId);
        return getDepositBobiPay2LobbyAPI;
    }

    @Override
    public Observable<BobiPay2LobbyInfo> execute() {
        return super.baseExecute();
    }
}
