/*
 * Links the screen callback that receives the password-change result to the presenter call that
 * takes the account, old and new passwords.
 */
package com.obraro.ui.ChangeWalletPassword;

import android.content.Context;

import com.obraro.baseclass.AbsView;

public class ChangeWalletPasswordContract {

    interface View extends AbsView {
        void getKZSdkChangeWithdrawPasswordAPIResponse(Boolean result);
    }

    interface Presenter {
        void callChangeWalletPasswordApi(Context context, String accountPassword,
                                         String oldPassword, String newPassword);
    }
}
