/*
 * Asks the SDK to switch currency and emits its Boolean result through RxJava. setCurrency stores
 * the code, getApi puts it into a new SwitchCurrencyAPI builder, and doRequest sends it and passes
 * the SDK's stream through unchanged.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.SwitchCurrencyAPI
import io.reactivex.Observable

class GetKZSdkSwitchCurrencyApi(context: Context) : BaseKzSdkRx<Boolean>(context) {

    private var currency: String? = null

    override fun getApi(): SwitchCurrencyAPI {
        return ObraroAPI.switchCurrency()
            .setCurrency(currency)
    }

    override fun doRequest(): Observable<Boolean> {
        return getApi().requestRx(context)
    }

    override fun execute(): Observable<Boolean> {
        return super.baseExecute()
    }

    fun setCurrency(currency: String): GetKZSdkSwitchCurrencyApi {
        this.currency = currency
        return this@GetKZSdkSwitchCurrencyApi
    }
}
