/*
 * Sends a social-login request and emits the logged-in MemberInfo through RxJava. Chainable
 * setters store five parameters, and getApi copies them into a fresh SocialLoginWebApiAPI builder
 * each time it is called, so the values must be set before the request is built. doRequest then
 * takes the member info out of the response and turns any failed status into an error.
 */
package com.obraro.asynchttpclient.kzsdk

import android.content.Context
import com.obraro.asynchttpclient.common.BaseKzSdkRx
import com.kzingsdk.entity.MemberInfo
import com.kzingsdk.requests.ObraroAPI
import com.kzingsdk.requests.ObraroRequestException
import com.kzingsdk.requests.SocialLoginWebApiAPI
import io.reactivex.Observable

class GetKZSdkSocialLoginWebApi(context: Context) : BaseKzSdkRx<MemberInfo>(context) {

    private var socialId: String? = null
    private var token: String? = null
    /**
     * Unlike socialId and token, these three start as empty strings, so an unset one reaches the
     * builder as "" rather than null.
     */
    private var platform: String? = ""
    private var provider: String? = ""
    private var providerId: String? = ""

    override fun getApi(): SocialLoginWebApiAPI {
        return ObraroAPI.socialLoginWebApi()
            .setSocialId(socialId)
            .setToken(token)
            .setPlatform(platform)
            .setProvider(provider)
            .setProviderId(providerId)
    }

    override fun doRequest(): Observable<MemberInfo> {
        var observable = getApi().requestRx(context)
            .map { response ->
                if (response.status == null || response.status != 0) {
                    throw ObraroRequestException(response.status, response.status, response.message, "", "")
                }
                return@map response.memberInfo
            }
        return observable
    }

    override fun execute(): Observable<MemberInfo> {
        return super.baseExecute()
    }

    fun setPlatform(platform: String?): GetKZSdkSocialLoginWebApi {
        this.platform = platform
        return this
    }

    fun setSocialId(socialId: String?): GetKZSdkSocialLoginWebApi {
        this.socialId = socialId
        return this
    }

    fun setToken(token: String?): GetKZSdkSocialLoginWebApi {
        this.token = token
        return this
    }

    fun setProvider(provider: String?): GetKZSdkSocialLoginWebApi {
        this.provider = provider
        return this
    }

    fun setProviderId(providerId: String?): GetKZSdkSocialLoginWebApi {
        this.providerId = providerId
        return this
    }

}
