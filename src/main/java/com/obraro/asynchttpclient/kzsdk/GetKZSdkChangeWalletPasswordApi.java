/*
 * Changes the withdrawal password and emits true on success. Three void setters store an account
 * password, the current withdrawal password and the new one. getApi chooses which value is sent as
 * the old password and forwards the new one when it is present. changeWalletPassword discards the
 * SimpleApiResult.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ChangeWithdrawPasswordAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkChangeWalletPasswordApi extends BaseKzSdkRx<Boolean> {

    private String accPassword;
    private String oldPassword;
    private String newPassword;


    public GetKZSdkChangeWalletPasswordApi(Context context) {
        super(context);
    }

    @Override
    protected ChangeWithdrawPasswordAPI getApi() {
        ChangeWithdrawPasswordAPI getApi = ObraroAPI.changeWithdrawPasswordAPI();
        // oldPassword wins when it is non-empty, and accPassword is used as the old value only as
        // a fallback. For example, old "" with acc "x" sends "x". If both are empty, no old
        // password is set.
        if (!TextUtils.isEmpty(oldPassword)) {
            getApi.setParamOldPassword(oldPassword);
        } else if (!TextUtils.isEmpty(accPassword)) {
            getApi.setParamOldPassword(accPassword);
        }
        if (!TextUtils.isEmpty(newPassword)) {
            getApi.setParamNewPassword(newPassword);
        }

        return getApi;
    }

    public void setAccPassword(String accPassword) {
        this.accPassword = accPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    private Observable<Boolean> changeWalletPassword() {

        // Successful responses become true, and failed calls arrive as Rx errors.
        return getApi().requestRx(context).map(new Function<SimpleApiResult, Boolean>() {
            @Override
            public Boolean apply(SimpleApiResult simpleApiResult) throws Exception {
                return true;
            }
        });
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return changeWalletPassword();
    }
}
