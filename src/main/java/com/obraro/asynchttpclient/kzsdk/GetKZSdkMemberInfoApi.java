/*
 * Requests the current member's info through the SDK and passes the MemberInfo result straight
 * through. The request takes no parameters, and errors are not caught here.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.requests.GetMemberInfoAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkMemberInfoApi extends BaseKzSdkRx<MemberInfo>{
    public GetKZSdkMemberInfoApi(Context context) {
        super(context);
    }

    @Override
    public Observable<MemberInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<MemberInfo> doRequest() {
        return getMemberInfo();
    }

    private Observable<MemberInfo> getMemberInfo() {
        return getApi().requestRx(context);
    }

    /**
     * There is nothing to configure, so the ObraroAPI request is returned directly.
     */
    @Override
    protected GetMemberInfoAPI getApi() {
        return ObraroAPI.getMemberInfo();
    }
}
