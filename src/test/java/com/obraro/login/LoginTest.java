/*
 * Exercises the login screen against a stub server. Each test starts from a login tab that is
 * ready to click. The tests cover switching between the login and register tabs, login by name and
 * password, guest entry, checks made before any request, and the screens or dialogs that
 * particular server answers lead to. They also cover the hidden build-info tap and key input
 * reaching a field after it is touched. openLoginScreen is static so that other test classes can
 * open the same starting state.
 */
package com.obraro.login;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.account.Member;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.ui.ChangeLoginPasswordWithCard.ChangeLoginPasswordWithCardActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.login.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.StubServer;

public class LoginTest extends AppTest {
    private LoginActivity activity;

    @Before
    public void openLogin() {
        // Runs before every test, so each test gets a new login screen and a new member session on
        // its own server.
        activity = openLoginScreen(server);
    }

    /** The login screen after the start, its login tab ready. */
    static LoginActivity openLoginScreen(StubServer server) {
        Member.start(server);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The listener is waited for, not just the button, because a button that exists but has no
        // listener yet would swallow the test's click.
        idleUntil(() -> activity.findViewById(R.id.loginLoginButton) != null
                && activity.findViewById(R.id.loginLoginButton).hasOnClickListeners());
        return activity;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void switchesBetweenLoginAndRegisterTabs() {
        TabLayout tabs = activity.findViewById(R.id.loginActivityTabLayout);
        // The screen has exactly two tabs: login at index 0 and register at index 1.
        assertEquals(2, tabs.getTabCount());
        Ui.click(activity.findViewById(R.id.memberRegButton));
        // Opening the register tab makes the screen ask for registration parameters, and the tab
        // position is read only after that request.
        idleUntil(() -> server.lastBody("getRegParam") != null);
        assertEquals(1, tabs.getSelectedTabPosition());
        Ui.click(activity.getSupportFragmentManager().findFragmentByTag("RegistrationFragment").getView()
                .findViewById(R.id.loginPageButton));
        // The main looper is idled once so that the switch back to the login tab has run before
        // the position is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void logsInWithUsernameAndPassword() {
        type(R.id.loginUsernameEdittext, "Alice");
        type(R.id.loginPasswordEdittext, "secret1");
        Ui.click(activity.findViewById(R.id.loginLoginButton));
        idleUntil(() -> server.lastBody("getBanners") != null);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String body = server.lastBody("loginWebApi");
        // The name was typed as "Alice" but is sent as "alice", so the login name is lower-cased
        // while the password is sent exactly as typed.
        assertTrue(body, body.contains("\"loginName\":\"alice\"") && body.contains("\"password\":\"secret1\""));
        // The player id is read from application-wide state rather than from the activity, so a
        // successful login outlives the login screen.
        assertEquals("p1", KZApplication.getMainPageInfo().getPlayerId());
    }

    @Test
    public void emptyPasswordShowsItsMessage() {
        type(R.id.loginUsernameEdittext, "alice");
        Ui.click(activity.findViewById(R.id.loginLoginButton));
        // The empty password is caught on the device: the toast is already shown right after the
        // click, and no login request is recorded.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.login_please_input_password)));
        assertEquals(null, server.lastBody("loginWebApi"));
    }

    @Test
    public void entersAsGuest() {
        Ui.click(activity.findViewById(R.id.loginAsGuessLoginButton));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Guest entry sets the application's guest mode and opens the home screen without ever
        // calling the login endpoint.
        assertTrue(KZApplication.inGuestMode());
        assertEquals(null, server.lastBody("loginWebApi"));
    }

    /**
     * Sets the login answer, logs in with fixed credentials, and waits until either a new screen
     * or a dialog appears. The returned intent is null when only a dialog came up.
     */
    private Intent logInAnswered(String answer) {
        server.setAnswer("loginWebApi", answer);
        type(R.id.loginUsernameEdittext, "alice");
        type(R.id.loginPasswordEdittext, "secret1");
        Ui.click(activity.findViewById(R.id.loginLoginButton));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void forcedPasswordChangeOpensChangePassword() {
        // A successful answer with forceChangePw set opens the password-change screen instead of
        // the home screen, and the intent marks that it came from login.
        Intent next = logInAnswered("{\"status\":0,\"data\":{\"playerId\":\"p1\",\"forceChangePw\":true}}");
        assertEquals(ChangeLoginPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(ChangeLoginPasswordActivity.INTENT_FROM_LOGIN, false));
    }

    @Test
    public void expiredPasswordLeadsToTheChangeWithACard() {
        logInAnswered("{\"status\":21025,\"message\":\"Password expired\"}");
        // The dialog's link is the way out of the expired-password case; the test only taps it
        // after logInAnswered has seen the dialog.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.csDialogFragmentLink));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeLoginPasswordWithCardActivity.class.getName(), next.getComponent().getClassName());
        // The name that was typed is passed on, and the maximum password length handed over is 16.
        assertEquals("alice", next.getStringExtra(ChangeLoginPasswordWithCardActivity.LOGIN_NAME));
        assertEquals(16, next.getIntExtra("PASSWORD_MAX_LENGTH", 0));
    }

    @Test
    public void theExpiredPasswordDialogDoesNotTurnIntoSupportWhenTheScreenTurns() {
        // A controller is built here, in place of the one from the @Before method, because this
        // test needs to recreate the screen.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = login.get();
        idleUntil(() -> activity.findViewById(R.id.loginLoginButton).hasOnClickListeners());
        logInAnswered("{\"status\":21025,\"message\":\"Password expired\"}");
        // The screen is rebuilt while the expired-password dialog is showing; after settling, no
        // NotificationDialogFragment may have been restored in its place.
        login.recreate();
        settle();
        assertNull(login.get().getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment"));
    }

    @Test
    public void lockedAccountLeadsToSupport() {
        logInAnswered("{\"status\":21026,\"message\":\"Contact support\"}");
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.csDialogFragmentLink));
        // The link in the locked-account dialog stores "cs" in the app's preferences and closes
        // the login screen.
        assertEquals("cs", KZGameCache.AppPreference.getCSPref(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoTappedSevenTimesShowsTheBuildInfo() {
        // Seven clicks on the logo reveal the build info; the toast from the last click must
        // contain the agent code.
        for (int i = 0; i < 7; i++) {
            Ui.click(activity.findViewById(R.id.clientLogo));
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("agentCode = "));
    }

    @Test
    public void typingReachesTheTappedField() {
        EditText name = activity.findViewById(R.id.loginUsernameEdittext);
        name.setText("");
        long now = SystemClock.uptimeMillis();
        // A touch down and up at (5, 5) inside the field focuses it, so the key events sent to the
        // activity afterwards are delivered to this field.
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        name.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Each key is sent as a down and then an up event, and the three letters B, O, B together
        // must produce the text "bob".
        for (int key : new int[] {KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_O, KeyEvent.KEYCODE_B}) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("bob", name.getText().toString());
    }
}
