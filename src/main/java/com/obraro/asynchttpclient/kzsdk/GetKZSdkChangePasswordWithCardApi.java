/*
 * Changes a player's password using a user name, a password and a card's last digits, and emits
 * true on success. The three values are stored by void setters. getApi forwards each non-empty one
 * to the cross-player request, and changePassword ignores the returned String.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.CrossPlayerChangePasswordAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class GetKZSdkChangePasswordWithCardApi extends BaseKzSdkRx<Boolean> {

    /**
     * Sent to the SDK through setLastDigit. Like the other two fields, it is left unset when null
     * or empty.
     */
    private String lastDigit;
    private String userName;
    private String password;

    public GetKZSdkChangePasswordWithCardApi(Context context) {
        super(context);
    }

    @Override
    protected CrossPlayerChangePasswordAPI getApi() {

        CrossPlayerChangePasswordAPI api =  ObraroAPI.crossPlayerChangePassword();

        if (!TextUtils.isEmpty(lastDigit)) {
            api.setLastDigit(lastDigit);
        }

        if (!TextUtils.isEmpty(userName)) {
            api.setUserName(userName);
        }

        if (!TextUtils.isEmpty(password)) {
            api.setPassword(password);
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

        // Here the SDK emits a String rather than a SimpleApiResult. Its content is discarded and
        // each emission becomes true, while errors pass through as Rx errors.
        return getApi().requestRx(context).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String simpleApiResult) throws Exception {
                return true;
            }
        });
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLastDigit(String lastDigit) {
        this.lastDigit = lastDigit;
    }
}
