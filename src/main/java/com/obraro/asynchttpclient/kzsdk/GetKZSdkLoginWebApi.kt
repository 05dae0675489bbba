/*
 * Logs a member in through the SDK's web login request. The setters store the credentials and the
 * optional verification fields, each returning this so calls can chain. getApi copies those
 * fields, plus a cached device UUID, into the request, so they must be set before it runs.
 * doRequest turns a non-zero response status into an error and otherwise emits only the member
 * info.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.obraro.`object`.game.KZGameCache
import com.obraro.util.Util
import com.kzingsdk.entity.MemberInfo
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.ObraroRequestException
import com.kzingsdk.requests.LoginWebApiAPI
import io.reactivex.Observable

class GetKZSdkLoginWebApi(context: Context) : BaseKzSdkRx<MemberInfo>(context) {
    override fun doRequest(): Observable<MemberInfo> {
        // Throwing inside map ends the Observable with onError carrying the exception, while a
        // status of 0 yields memberInfo instead.
        return api.requestRx(context).map { loginResponseEntity ->
            if (loginResponseEntity.status != 0) {
                val noUserReturnCode = ""
                // The response status fills both code arguments, the message is passed through,
                // and the two trailing string arguments get empty values.
                throw ObraroRequestException(
                    loginResponseEntity.status, loginResponseEntity.status, loginResponseEntity.message, noUserReturnCode, noUserReturnCode
                )
            }
            loginResponseEntity.memberInfo
        }
    }

    override fun getApi(): LoginWebApiAPI {
        // The UUID is created only once: if none is cached, an MD5 derived from the device id is
        // stored, and the builder below re-reads the cache so it always sends the stored value.
        val uuid = KZGameCache.Client.getMd5UUID(context)
        if (uuid.isEmpty()) {
            KZGameCache.Client.putMd5UUID(context, Util.getMd5WithDeviceId(context))
        }
        return ObraroAPI.loginWebApi()
            .setParamLoginName(loginName)
            .setParamPassword(password)
            .setUuid(KZGameCache.Client.getMd5UUID(context))
            .setCaptchaValidate(captchaValidate)
            .setVerifyCode(verifyCode)
            .setProvider(provider)
            .setProviderId(providerId)

    }

    override fun execute(): Observable<MemberInfo> {
        return super.baseExecute()
    }

    /**
     * 會員帳號
     */
    private var loginName: String? = null

    /**
     * 登入密碼
     */
    private var password: String? = null

    /**
     * 行爲驗證通過的key
     * 選填
     */
    private var captchaValidate = ""

    /**
     * 短信驗證碼
     * 選填
     */
    private var verifyCode = ""

    /**
     * Provider
     * EX：Facebook、Google
     * 選填*/
    private var provider = ""

    /**
     * ProviderId
     * 選填*/
    private var providerId = ""

    /**
     * loginName and password may be null, while the other setters take non-null strings.
     */
    fun setLoginName(loginName: String?) : GetKZSdkLoginWebApi {
        this.loginName = loginName
        return this
    }

    fun setPassword(password: String?) : GetKZSdkLoginWebApi {
        this.password = password
        return this
    }

    fun setCaptchaValidate(captchaValidate: String): GetKZSdkLoginWebApi {
        this.captchaValidate = captchaValidate
        return this
    }

    fun setVerifyCode(verifyCode: String): GetKZSdkLoginWebApi {
        this.verifyCode = verifyCode
        return this
    }

    fun setProvider(provider: String): GetKZSdkLoginWebApi {
        this.provider = provider
        return this
    }

    fun setProviderId(providerId: String): GetKZSdkLoginWebApi {
        this.providerId = providerId
        return this
    }
}
