/*
 * Redeems a specific red packet for the activity id stored here: getApi puts that id into the
 * request via setActid, doRequest relays the SDK result unchanged, and execute delegates to
 * baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.RedeemSpecRedPacketResult
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.RedeemSpecRedPacketAPI
import io.reactivex.Observable

class GetKZSdkRedeemSpecRedPacketApi(context: Context):
    BaseKzSdkRx<RedeemSpecRedPacketResult>(context) {
    override fun doRequest(): Observable<RedeemSpecRedPacketResult> {
        return api.requestRx(context)
    }

    override fun getApi(): RedeemSpecRedPacketAPI {
        return ObraroAPI.redeemSpecRedPacket().setActid(actId)
    }

    override fun execute(): Observable<RedeemSpecRedPacketResult> {
        return  super.baseExecute()
    }

    private var actId: String = ""

    /**
     * Returns this so calls can chain; it must be called before getApi reads actId.
     */
    fun setActId(actId: String): GetKZSdkRedeemSpecRedPacketApi {
        this.actId = actId
        return this
    }

}
