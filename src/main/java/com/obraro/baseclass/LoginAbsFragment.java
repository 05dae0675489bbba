/*
 * Base for login fragments built on AbsFragment. Subclasses supply the view and each login flow as
 * abstract methods, and they share one exit path to the main screen that picks the themed variant
 * and clears the task.
 */
package com.obraro.baseclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.login.MemberRegButtonListener;
import com.kzingsdk.entity.SocialRegisterPlatform;

public abstract class LoginAbsFragment<T extends AbsPresenter> extends AbsFragment<T> {

    public abstract View findViewById(LayoutInflater inflater, ViewGroup container);

    protected void intentToMainActivity() {
        // Marks the next start as coming from the launcher. MainActivityV2 is chosen when the V2
        // theme switch is on, otherwise MainActivity. The cleared task means back cannot return to
        // login.
        KZGameCache.AppPreference.setLoadFromLauncher(getActivity(), true);

        Class toClass = MainActivity.class;
        if (KZGameCache.User.isSwitchThemeV2(getContext())) {
            toClass = MainActivityV2.class;
        }

        intentToNextClassAndFinishAndClear(toClass);
    }

    public abstract void setupCaptcha();

    public abstract void setMemberRegButtonListener(MemberRegButtonListener memberRegButtonListener);

    public abstract void getLoginRequiredParams();

    public abstract void showReLoginBiometricPrompt(FragmentActivity activity);

    public abstract void doSocialLogin(SocialRegisterPlatform socialRegisterPlatform, String socialPlatformId, String socialPlatformToken);

    public abstract void doGuestLogin();
}
