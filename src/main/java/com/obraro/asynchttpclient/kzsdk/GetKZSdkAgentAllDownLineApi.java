/*
 * Retrieves all downlines of the current agent member through the SDK, with no parameters. getApi
 * creates the request object, and doRequest sends it with the stored context and emits the
 * resulting list unchanged. execute only delegates to baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.agency.AgentDownline;
import com.kzingsdk.requests.GetMemberAgentAllDownLineAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkAgentAllDownLineApi extends BaseKzSdkRx<ArrayList<AgentDownline>> {

    public GetKZSdkAgentAllDownLineApi(Context context) {
        super(context);
    }

    @Override
    protected GetMemberAgentAllDownLineAPI getApi() {
        return ObraroAPI.getMemberAgentAllDownLine();
    }

    @Override
    public Observable<ArrayList<AgentDownline>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<AgentDownline>> doRequest() {
        return getApi().requestRx(context);
    }
}
