/*
 * Fetches the mobile floating window list and caches it on the way through, while execute defers
 * to baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.obraro.`object`.game.KZGameCache
import com.kzingsdk.entity.MobileFloatingWindow
import com.kzingsdk.requests.GetMobileFloatingWindowV2API
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable
import java.util.ArrayList

class GetKZSdkMobileFloatingWindowV2API(context: Context) :
    BaseKzSdkRx<ArrayList<MobileFloatingWindow>>(context) {
    override fun doRequest(): Observable<ArrayList<MobileFloatingWindow>> {
        // doOnNext writes each emitted list into KZGameCache before subscribers receive it,
        // unchanged; an error emits no item, so the cached list is left as it was.
        return api.requestRx(context).doOnNext {
            KZGameCache.Client.putFloatingWindowList(context, it)
        }
    }

    override fun getApi(): GetMobileFloatingWindowV2API {
        return ObraroAPI.getMobileFloatingWindowV2()
    }

    override fun execute(): Observable<ArrayList<MobileFloatingWindow>> {
        return super.baseExecute()
    }
}
