/*
 * Checks biometric login on a device reported as able to authenticate. The first test logs in with
 * remember-password checked, accepts the offer dialog and passes the prompt. The second starts
 * from stored preferences and expects the prompt without any tap. The third turns the feature on
 * from the profile, where the password is asked for and checked by a login before the prompt.
 * openLogin waits until the login button has a click listener, because a click before that would
 * do nothing.
 */
package com.obraro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.account.Member;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.ui.login.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;

/** A device with an enrolled fingerprint. */
public class BiometricTest extends AppTest {
    /**
     * The application context, shared by the preference reads and writes and the biometric manager
     * lookup.
     */
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void enrolledDevice() {
        Member.start(server);
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
    }

    private LoginActivity openLogin() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.loginLoginButton) != null
                && activity.findViewById(R.id.loginLoginButton).hasOnClickListeners());
        return activity;
    }

    @Test
    public void firstRememberedLoginOffersBiometricLogin() {
        LoginActivity activity = openLogin();
        ((EditText) activity.findViewById(R.id.loginUsernameEdittext)).setText("alice");
        ((EditText) activity.findViewById(R.id.loginPasswordEdittext)).setText("secret1");
        ((CheckBox) activity.findViewById(R.id.loginRememberPasswordCheckbox)).setChecked(true);
        Ui.click(activity.findViewById(R.id.loginLoginButton));
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        // The first-time intro text identifies the offer dialog.
        assertEquals(activity.getString(R.string.biometric_first_time_intro), shadowOf(offer).getMessage().toString());
        Ui.click(offer.getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // A successful prompt completes the login. Afterwards biometric use is on and the password
        // stays stored.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(KZGameCache.AppPreference.useBiometric(context));
        assertEquals("secret1", KZGameCache.User.getStoredPassword(context));
    }

    @Test
    public void logsInAgainWithTheFingerprint() {
        // as left by the first login that turned it on
        KZGameCache.AppPreference.setUseBiometric(context, true);
        // With the first-time flag cleared no offer dialog is shown, and the stored password is
        // what the prompt unlocks.
        KZGameCache.AppPreference.setFirstTimeLogin(context, false);
        KZGameCache.AppPreference.setRememberPassword(context, true);
        KZGameCache.User.putStoredUsername(context, "alice");
        KZGameCache.User.putStoredPassword(context, "secret1");
        LoginActivity activity = openLogin();
        // The prompt is expected to appear without any tap.
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The banners request is awaited before looking for the main screen's start.
        idleUntil(() -> server.lastBody("getBanners") != null);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.lastBody("loginWebApi").contains("\"password\":\"secret1\""));
    }

    @Test
    public void turnsBiometricLoginOnFromTheProfile() {
        Member.logIn(server);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The biometric row is found by its label text rather than by id.
        Ui.tap(profile.getWindow().getDecorView(), profile.getString(R.string.userprofile_label_biometric));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // no stored password: it is asked for and checked by a login first
        View ask = ((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        ((EditText) ask.findViewById(R.id.dialogContent)).setText("secret1");
        // Confirming sends the typed password in a login request.
        Ui.click(ask.findViewById(R.id.dialogConfirmBtn));
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        // The body is already present when the prompt appears, so the password check runs before
        // the prompt.
        assertTrue(server.lastBody("loginWebApi").contains("\"password\":\"secret1\""));
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The preference is written only after the prompt succeeds, so the test waits for it. Auto
        // login is expected to be on as well.
        idleUntil(() -> KZGameCache.AppPreference.useBiometric(context));
        assertEquals("secret1", KZGameCache.User.getStoredPassword(context));
        assertTrue(KZGameCache.AppPreference.isAutoLogin(context));
    }
}
