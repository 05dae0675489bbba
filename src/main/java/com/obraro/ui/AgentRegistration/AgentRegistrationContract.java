/*
 * Defines the agent registration contract: the fragment view receives instant info and login
 * results, and the presenter exposes the two Rx requests that produce them.
 */
package com.obraro.ui.AgentRegistration;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.ClientInstantInfo;

public interface AgentRegistrationContract {
    interface AgentRegistrationFragmentView extends AbsView {
        void getInstantInfoSuccess(ClientInstantInfo info);
        void getInstantInfoThrowable(Throwable e);
        void onLoginSuccess();
        void onLoginFailed(Throwable e);
    }

    interface AgentRegPresenter {
        void getInstantInfoRx(Context context);
        void loginWebApiRx(Context context);
    }
}
