/*
 * Wraps the SDK request that sends a registration code to an email address. Set the username and
 * email, then execute; doRequest emits the SDK's Integer result from a request built fresh by
 * getApi.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.RequestSendEmailRegCodeAPI;

import io.reactivex.Observable;

/**
 * * 注册郵箱驗證碼
 */
public class GetKZSdkSendEmailCodeApi extends BaseKzSdkRx<Integer> {
    /**
     * Both fields start null and are sent only when non-empty.
     */
    private String username;
    private String email;

    public GetKZSdkSendEmailCodeApi(Context context) {
        super(context);
    }

    @Override
    protected RequestSendEmailRegCodeAPI getApi() {
        RequestSendEmailRegCodeAPI api = ObraroAPI.requestSendEmailRegCode();
        if (!TextUtils.isEmpty(username)) {
            api.setPlayerName(username); //使用者代號
        }
        if (!TextUtils.isEmpty(email)) {
            api.setEmail(email); //使用者email
        }

        return api;
    }

    @Override
    public Observable<Integer> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Integer> doRequest() {
        // The Integer is passed through as the SDK emits it, with no mapping here.
        return getApi().requestRx(context);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
