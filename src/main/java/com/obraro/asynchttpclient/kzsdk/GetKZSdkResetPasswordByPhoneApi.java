/*
 * Wraps the SDK's reset-password-by-phone request. Callers chain setters for validation code,
 * login name, password and confirmation, then execute. getApi builds a fresh request holding only
 * the non-empty fields, and doRequest maps each response to true, so the result carries no data
 * beyond success.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.ResetPasswordByPhoneAPI;

import io.reactivex.Observable;

/**
 * 忘記密碼-使用Phone呼叫SDKAPI，及呼叫後處理的程式
 */
public class GetKZSdkResetPasswordByPhoneApi extends BaseKzSdkRx<Boolean> {
    private String validateCode = null;
    private String loginName = null;
    private String password = null;
    private String confirmPassword = null;

    @Override
    protected ResetPasswordByPhoneAPI getApi() {
        ResetPasswordByPhoneAPI api = ObraroAPI.resetPasswordByPhone();


        // Null or empty values are skipped rather than sent, so a missing field reaches the SDK
        // unset instead of blank.
        if(!TextUtils.isEmpty(validateCode)){
            api.setParamValidateCode(validateCode);
        }

        if(!TextUtils.isEmpty(loginName)){
            api.setParamLoginName(loginName);
        }

        if(!TextUtils.isEmpty(password)){
            api.setParamPassword(password);
        }

        if(!TextUtils.isEmpty(confirmPassword)){
            // Unlike the other three, the confirmation goes through setConfirmPassword rather than
            // a setParam method, and nothing here compares it with the password.
            api.setConfirmPassword(confirmPassword);
        }

        return api;
    }

    public GetKZSdkResetPasswordByPhoneApi(Context context) {
        super(context);
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return getApi().requestRx(context)
                .map(obj -> true);
    }

    /**
     * Each setter returns this for chaining.
     */
    public GetKZSdkResetPasswordByPhoneApi setValidateCode(String validateCode) {
        this.validateCode = validateCode;
        return this;
    }

    public GetKZSdkResetPasswordByPhoneApi setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public GetKZSdkResetPasswordByPhoneApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public GetKZSdkResetPasswordByPhoneApi setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
        return this;
    }
}
