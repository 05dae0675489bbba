/*
 * Fetches special red-packet info through RxJava and takes no parameters. getApi returns a new
 * GetSpecRedPacketInfoAPI builder on each call, and doRequest sends it and passes the SDK's
 * observable through unchanged, with no status check of its own.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.SpecRedPacketInfo
import com.kzingsdk.requests.GetSpecRedPacketInfoAPI
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable

class GetKZSdkSpecRedPacketInfoApi(context: Context) : BaseKzSdkRx<SpecRedPacketInfo>(context) {

    override fun getApi(): GetSpecRedPacketInfoAPI {
        return ObraroAPI.getSpecRedPacketInfo()
    }

    override fun doRequest(): Observable<SpecRedPacketInfo> {
        return getApi().requestRx(context)
    }

    override fun execute(): Observable<SpecRedPacketInfo> {
        return super.baseExecute()
    }
}
