/*
 * Changes the member's login password and reports success as true. The old and new passwords are
 * stored by two void setters, which therefore cannot be chained. getApi forwards each password
 * only when it is non-empty, and changePassword discards the SimpleApiResult.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ChangePasswordAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkChangePasswordApi extends BaseKzSdkRx<Boolean> {

    private String oldPassword;
    private String newPassword;

    public GetKZSdkChangePasswordApi(Context context) {
        super(context);
    }

    @Override
    protected ChangePasswordAPI getApi() {
        ChangePasswordAPI api =  ObraroAPI.changePassword();

        // Both checks use TextUtils.isEmpty, so null and "" are skipped alike. The SDK setter for
        // the old value is named setOldParamPassword.
        if (!TextUtils.isEmpty(oldPassword)) {
            api.setOldParamPassword(this.oldPassword);
        }
        if (!TextUtils.isEmpty(newPassword)) {
            api.setParamNewPassword(this.newPassword);
        }

        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return changePassword();
    }

    private Observable<Boolean> changePassword() {

        // Every successful emission maps to true. Failures stay Rx errors and never become false.
        return getApi().requestRx(context).map(new Function<SimpleApiResult, Boolean>() {
            @Override
            public Boolean apply(SimpleApiResult simpleApiResult) throws Exception {
                return true;
            }
        });
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
