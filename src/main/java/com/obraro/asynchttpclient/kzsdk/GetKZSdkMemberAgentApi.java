/*
 * Fetches the member-agent record for one player name through the SDK and emits it unchanged. The
 * name is read from the field when doRequest calls getApi, so setPlayerName must be called before
 * execute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.agency.MemberAgent;
import com.kzingsdk.requests.GetMemberAgentAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkMemberAgentApi extends BaseKzSdkRx<MemberAgent> {
    /**
     * Passed to the request exactly as stored, with no empty check, so it goes out as null when
     * setPlayerName was never called.
     */
    private String playerName = null;

    public GetKZSdkMemberAgentApi(Context context) {
        super(context);
    }

    @Override
    protected GetMemberAgentAPI getApi() {
        return ObraroAPI.getMemberAgent()
                .setPlayerName(playerName);
    }

    @Override
    public Observable<MemberAgent> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<MemberAgent> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkMemberAgentApi setPlayerName(String playerName) {
        this.playerName = playerName;
        return this;
    }
}
