/*
 * Base for registration fragments built on AbsFragment. Subclasses provide the view, the
 * registration requests and the hooks for third-party and automatic sign-up. processToMainPage
 * records the session in KZGameCache before leaving for the main screen.
 */
package com.obraro.baseclass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.login.MemberLoginButtonListener;
import com.kzingsdk.entity.SocialRegisterPlatform;

import java.util.Calendar;

public abstract class RegAbsFragment<T extends AbsPresenter> extends AbsFragment<T> {

    public abstract View findViewById(LayoutInflater inflater, ViewGroup container);

    public abstract void setMemberLoginButtonListener(MemberLoginButtonListener memberRegButtonListener);

    public abstract void requestRegParamRx(Context mContext);

    public abstract void requestRegAccountRx(String phone);

    public abstract String getAgentCode();

    public abstract void refreshOnFocusMode();

    public abstract String getShareInstallData();

    public abstract void setPersonalInfoFromThirdParty(String platformUserID, SocialRegisterPlatform socialRegisterPlatform, String token);


    protected void processToMainPage() {
        // Before leaving, this flags an app restart, stores the current time in milliseconds as
        // the last-login timestamp, and marks the start as coming from the launcher.
        KZGameCache.User.setRestartApp(getContext(), true);
        KZGameCache.User.putLastLoginTimestamp(getContext(), Calendar.getInstance().getTimeInMillis());
        KZGameCache.AppPreference.setLoadFromLauncher(getActivity(), true);

        // Same theme choice as login: MainActivityV2 when the V2 switch is on, otherwise
        // MainActivity. NEW_TASK with CLEAR_TASK drops the registration screens from the back
        // stack.
        Class toClass = MainActivity.class;
        if (KZGameCache.User.isSwitchThemeV2(getContext())) {
            toClass = MainActivityV2.class;
        }
        intentToNextClassAndFinishAndClear(toClass);
    }

    public abstract void autoRegistration(String userId, String pwd);
}
