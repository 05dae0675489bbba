/*
 * Asks the SDK whether maintenance is in effect: getApi builds the request with no parameters,
 * doRequest emits the base class's api result as is, and execute defers to baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.IsMaintenanceResult
import com.kzingsdk.requests.IsMaintenanceAPI
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable

class GetKZSdkIsMaintenanceApi(context: Context) :
    BaseKzSdkRx<IsMaintenanceResult>(context) {
    override fun doRequest(): Observable<IsMaintenanceResult> {
        return api.requestRx(context)
    }

    override fun getApi(): IsMaintenanceAPI {
        return ObraroAPI.isMaintenance()
    }

    override fun execute(): Observable<IsMaintenanceResult> {
        return super.baseExecute()
    }
}
