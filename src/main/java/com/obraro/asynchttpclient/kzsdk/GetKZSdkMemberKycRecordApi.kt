/*
 * Loads the member's KYC record: getApi creates the request with no extra parameters, doRequest
 * returns the SDK's observable unchanged, and execute simply delegates to the base class's
 * baseExecute, adding no logic of its own.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.GetMemberKycRecordResult
import com.kzingsdk.requests.GetMemberKycRecordAPI
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable

class GetKZSdkMemberKycRecordApi(context: Context): BaseKzSdkRx<GetMemberKycRecordResult>(context) {
    override fun doRequest(): Observable<GetMemberKycRecordResult> {
        return api.requestRx(context)
    }

    override fun getApi(): GetMemberKycRecordAPI {
        return ObraroAPI.getMemberKycRecord()
    }

    override fun execute(): Observable<GetMemberKycRecordResult> {
        return  super.baseExecute()
    }
}
