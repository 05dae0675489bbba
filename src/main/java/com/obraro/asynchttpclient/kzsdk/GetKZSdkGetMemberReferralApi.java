/*
 * Fetches member referral information as an Observable with no request parameters. getApi takes
 * the SDK request as it comes, doRequest runs it with the inherited context, and execute passes
 * through to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.MemberReferralInfo;
import com.kzingsdk.requests.GetMemberReferralAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetMemberReferralApi extends BaseKzSdkRx<MemberReferralInfo> {
    public GetKZSdkGetMemberReferralApi(Context context) {
        super(context);
    }

    @Override
    protected GetMemberReferralAPI getApi() {
        return ObraroAPI.getMemberReferral();
    }

    @Override
    public Observable<MemberReferralInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<MemberReferralInfo> doRequest() {
        return getApi().requestRx(context);
    }
}
