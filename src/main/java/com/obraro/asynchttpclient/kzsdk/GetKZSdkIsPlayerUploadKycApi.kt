/*
 * Queries whether the player KYC upload option is shown: getApi builds a request with no
 * parameters, doRequest passes the SDK observable through unchanged, and execute returns whatever
 * the base class's baseExecute gives.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.IsShowPlayerUploadKycResult
import com.kzingsdk.requests.IsShowPlayerUploadKycAPI
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable

class GetKZSdkIsPlayerUploadKycApi(context: Context): BaseKzSdkRx<IsShowPlayerUploadKycResult>(context){
    override fun doRequest(): Observable<IsShowPlayerUploadKycResult> {
        return api.requestRx(context)
    }

    override fun getApi(): IsShowPlayerUploadKycAPI {
        return ObraroAPI.isShowPlayerUploadKyc()
    }

    override fun execute(): Observable<IsShowPlayerUploadKycResult> {
        return  super.baseExecute()
    }
}
