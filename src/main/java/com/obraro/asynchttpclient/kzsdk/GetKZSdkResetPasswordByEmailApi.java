/*
 * Wraps the SDK's reset-password-by-email request. Callers chain the setters for token, validation
 * code, login name and password, then execute. getApi copies each non-empty field onto a fresh
 * request, and doRequest turns any emitted response into true, so subscribers learn of success
 * only from an emission and of failure from the error path.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.ResetPasswordByEmailAPI;

import io.reactivex.Observable;

/**
 * 忘記密碼-使用Email呼叫SDKAPI，及呼叫後處理的程式
 */
public class GetKZSdkResetPasswordByEmailApi extends BaseKzSdkRx<Boolean> {
    private String token = null;
    private String validateCode = null;
    private String loginName = null;
    private String password = null;

    @Override
    protected ResetPasswordByEmailAPI getApi() {
        ResetPasswordByEmailAPI api = ObraroAPI.resetPasswordByEmail();
        // Each of the four fields is copied only when non-empty; null and "" both leave the
        // parameter unset.
        if(!TextUtils.isEmpty(token)){
            api.setParamToken(token);
        }

        if(!TextUtils.isEmpty(validateCode)){
            api.setParamValidateCode(validateCode);
        }

        if(!TextUtils.isEmpty(loginName)){
            api.setParamLoginName(loginName);
        }

        if(!TextUtils.isEmpty(password)){
            api.setParamPassword(password);
        }

        return api;
    }

    public GetKZSdkResetPasswordByEmailApi(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        // The SDK's response value is discarded: each item it emits becomes true, while errors
        // reach the subscriber unchanged.
        return getApi().requestRx(context)
                .map(obj -> true);
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * GetKZSdkResetPasswordByEmailApi(ctx).setToken(t).setPassword(p).execute().
     */
    public GetKZSdkResetPasswordByEmailApi setToken(String token) {
        this.token = token;
        return this;
    }

    public GetKZSdkResetPasswordByEmailApi setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }

    public GetKZSdkResetPasswordByEmailApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkResetPasswordByEmailApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
