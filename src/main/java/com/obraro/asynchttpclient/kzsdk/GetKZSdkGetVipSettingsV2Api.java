/*
 * Fetches the V2 VIP settings as an Observable with no parameters. getApi returns the SDK request
 * unchanged, doRequest runs it with the inherited context, and execute passes through to the
 * inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.VipSettingV2;
import com.kzingsdk.requests.GetVipSettingsV2API;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetVipSettingsV2Api extends BaseKzSdkRx<VipSettingV2> {
    public GetKZSdkGetVipSettingsV2Api(Context context) {
        super(context);
    }

    @Override
    protected GetVipSettingsV2API getApi() {
        return ObraroAPI.getVipSettingsV2();
    }

    @Override
    public Observable<VipSettingV2> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<VipSettingV2> doRequest() {
        return getApi().requestRx(context);
    }
}
