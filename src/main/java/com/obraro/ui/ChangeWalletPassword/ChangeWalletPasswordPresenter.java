/*
 * Sends the wallet password change and then, in sequence, refetches member info. On success it
 * replaces the stored main page info and tells the view the change worked. The view's loading
 * state blocks a second request while one is running.
 */
package com.obraro.ui.ChangeWalletPassword;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkChangeWalletPasswordApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;

public class ChangeWalletPasswordPresenter extends AbsPresenter<ChangeWalletPasswordContract.View> implements ChangeWalletPasswordContract.Presenter{
    @Override
    public void callChangeWalletPasswordApi(Context context, String accountPassword, String oldPassword, String newPassword) {
        // An in-progress request makes repeat calls, such as a double tap, return without sending
        // anything.
        if (getView().isLoading()) {
            return;
        }
        getView().onLoading();

        GetKZSdkChangeWalletPasswordApi walletPasswordApi = new GetKZSdkChangeWalletPasswordApi(context);
        // Account password is sent only when the client requires it, exactly as the user entered it.
        if (KZApplication.getClientInstantInfo().getInitWdPwdNeedLoginPwd()) {
            walletPasswordApi.setAccPassword(accountPassword);
        }
        walletPasswordApi.setOldPassword(oldPassword);
        walletPasswordApi.setNewPassword(newPassword);
        // flatMap starts the member-info fetch only after the change call emits, so a failure in
        // either step skips the success handler. The refreshed info updates hasWdPassword for
        // later screens.
        addDisposable(walletPasswordApi.execute()
                .flatMap(response->new GetKZSdkMemberInfoApi(context).execute())
                .subscribe(response -> {
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(response));
                    getView().getKZSdkChangeWithdrawPasswordAPIResponse(true);
                }, error->{
                    getView().onFinishLoading();
                }, ()->{
                    getView().onFinishLoading();
                }));
    }
}
