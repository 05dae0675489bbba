/*
 * Fetches the IP block setting through the SDK request that getApi builds, which carries the app
 * id held here; execute hands off to the base class's baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.IpBlockSetting
import com.kzingsdk.requests.GetIpBlockSettingAPI
import com.kzingsdk.requests.ObraroAPI
import io.reactivex.Observable

class GetKZSdkIpBlockSettingApi(context: Context) : BaseKzSdkRx<IpBlockSetting>(context) {
    override fun doRequest(): Observable<IpBlockSetting> {
        return api.requestRx(context).map {
            it
        }
    }

    override fun getApi(): GetIpBlockSettingAPI {
        return ObraroAPI.getIpBlockSetting().setAppId(appId)
    }

    override fun execute(): Observable<IpBlockSetting> {
        return super.baseExecute()
    }

    /**
     * Starts empty, and getApi reads it only at the moment it runs, so setAppId must be called
     * before that.
     */
    private var appId: String = ""

    fun setAppId(appId: String) {
        this.appId = appId
    }
}
