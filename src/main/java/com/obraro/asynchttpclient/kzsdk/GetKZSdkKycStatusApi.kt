/*
 * Gets the member's KYC status with a request that takes no parameters; doRequest relays the SDK's
 * Rx stream without mapping it, and execute relies on baseExecute from the base class.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.KycStatus
import com.kzingsdk.requests.GetKycStatusAPI
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable

class GetKZSdkKycStatusApi(context: Context): BaseKzSdkRx<KycStatus>(context) {
    override fun doRequest(): Observable<KycStatus> {
        return api.requestRx(context)
    }

    override fun getApi(): GetKycStatusAPI {
        return ObraroAPI.getKycStatus()
    }

    override fun execute(): Observable<KycStatus> {
        return  super.baseExecute()
    }
}
