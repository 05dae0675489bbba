/*
 * Drives the password-recovery screen against a stub server through its three pages: account and
 * contact, verification code, and new password. Each test starts the member session on the server,
 * builds the screen with Robolectric, types into fields, clicks, and then waits until a view of
 * the next page exists before going on. The JSON bodies the server recorded for each endpoint are
 * then checked. The tests cover the e-mail path, the SMS path, a refusal on page one, and a
 * rebuild of the screen on page three.
 */
package com.obraro.login;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import com.obraro.AppTest;
import com.obraro.account.Member;
import com.obraro.obraro.R;
import com.obraro.ui.ForgotPassword.PasswordRecoveryActivity;
import com.obraro.ui.login.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgotPasswordTest extends AppTest {

    /**
     * Sets the text directly on the field, with no focus or key events, so the test does not
     * depend on the field having been tapped first.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void loginScreenOpensPasswordRecovery() {
        Member.start(server);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link is waited for, not read at once, because the click on the next line would fail
        // if the view were still missing.
        idleUntil(() -> login.findViewById(R.id.loginForgotPassword) != null);
        Ui.click(login.findViewById(R.id.loginForgotPassword));
        // getNextStartedActivity removes the intent from the shadow's queue, so only the activity
        // started by this click is compared.
        assertEquals(PasswordRecoveryActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetsThePasswordByEmailInThreeSteps() {
        Member.start(server);
        PasswordRecoveryActivity activity = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.recoverPwdUsernameEditText) != null);
        // step one: the site allows both; the e-mail tab is the second one
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.recoverPwdTabLayout);
        // Tab index 1 selects e-mail; without it the screen stays on its first tab and checks the
        // phone instead, as the SMS test below shows.
        tabs.getTabAt(1).select();
        type(activity, R.id.recoverPwdUsernameEditText, "alice");
        type(activity, R.id.recoverPwdVerifyMethodEditText, "alice@example.com");
        Ui.click(activity.findViewById(R.id.forgotPasswordSubmitButton));
        // The verify-code field exists only from page two on, so its appearance shows that the
        // server accepted the account and e-mail.
        idleUntil(() -> activity.findViewById(R.id.recoverPwdVerifyCodeEditText) != null);
        // lastBody returns the request recorded for the named endpoint, so this shows that the
        // e-mail tab sent the typed address under the "email" key.
        assertTrue(server.lastBody("isAccountEmailMatch").contains("\"email\":\"alice@example.com\""));
        // step two: send the code, then verify it
        Ui.click(activity.findViewById(R.id.recoverPwdSendVerifyCodeButton));
        // The toast text is the only visible sign that the send-code request finished, so the code
        // is typed only after it shows.
        idleUntil(() -> ShadowToast.showedToast("The code was sent to your email"));
        type(activity, R.id.recoverPwdVerifyCodeEditText, "1234");
        Ui.click(activity.findViewById(R.id.recoverPwdSubmitButton));
        idleUntil(() -> activity.findViewById(R.id.recoverPwdNewPassword) != null);
        // step three: the new password, masked in both fields
        for (int field : new int[] {R.id.recoverPwdNewPassword, R.id.recoverPwdConfirmPassword}) {
            assertTrue(((EditText) activity.findViewById(field)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        type(activity, R.id.recoverPwdNewPassword, "newpass1");
        type(activity, R.id.recoverPwdConfirmPassword, "newpass1");
        Ui.click(activity.findViewById(R.id.recoverPwdSubmitButton));
        // Both conditions are needed: the body is read on the next line, and the confirm button is
        // looked up in the latest dialog after that.
        idleUntil(() -> server.lastBody("resetPasswordByEmail") != null && ShadowDialog.getLatestDialog() != null);
        String body = server.lastBody("resetPasswordByEmail");
        // The test never types the reset token, so the screen must carry it from an earlier server
        // answer into the final request, along with the code and the new password.
        assertTrue(body, body.contains("\"token\":\"reset-token-1\"") && body.contains("\"validateCode\":\"1234\"")
                && body.contains("\"password\":\"newpass1\""));
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.generalDialogFragmentConfirmButton));
        // Confirming the success dialog finishes the recovery screen, which returns the user to
        // whatever screen opened it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetsThePasswordBySmsInThreeSteps() {
        Member.start(server);
        PasswordRecoveryActivity activity = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.recoverPwdUsernameEditText) != null);
        // step one on the phone tab (the first one)
        type(activity, R.id.recoverPwdUsernameEditText, "alice");
        type(activity, R.id.recoverPwdVerifyMethodEditText, "0912345678");
        Ui.click(activity.findViewById(R.id.forgotPasswordSubmitButton));
        idleUntil(() -> activity.findViewById(R.id.recoverPwdVerifyCodeEditText) != null);
        assertTrue(server.lastBody("isAccountPhoneMatch").contains("\"phone\":\"0912345678\""));
        Ui.click(activity.findViewById(R.id.recoverPwdSendVerifyCodeButton));
        idleUntil(() -> ShadowToast.showedToast("The code was sent by SMS"));
        type(activity, R.id.recoverPwdVerifyCodeEditText, "5678");
        Ui.click(activity.findViewById(R.id.recoverPwdSubmitButton));
        idleUntil(() -> activity.findViewById(R.id.recoverPwdNewPassword) != null);
        // On the phone path the code goes through verifySmsCode before page three opens; the check
        // reads that request after the new-password field appears.
        assertTrue(server.lastBody("verifySmsCode").contains("\"5678\""));
        type(activity, R.id.recoverPwdNewPassword, "newpass1");
        type(activity, R.id.recoverPwdConfirmPassword, "newpass1");
        Ui.click(activity.findViewById(R.id.recoverPwdSubmitButton));
        idleUntil(() -> server.lastBody("resetPasswordByPhone") != null && ShadowDialog.getLatestDialog() != null);
        String body = server.lastBody("resetPasswordByPhone");
        // Unlike the e-mail test, this one checks only the code and the password in the phone
        // reset body, not a token.
        assertTrue(body, body.contains("\"validateCode\":\"5678\"") && body.contains("\"password\":\"newpass1\""));
    }

    @Test
    public void unknownEmailShowsTheServerMessageAndStaysOnStepOne() {
        Member.start(server);
        // Status 1 with a message overrides the default answer for this endpoint, and the toast
        // must show that message word for word.
        server.setAnswer("isAccountEmailMatch", "{\"status\":1,\"message\":\"The e-mail does not match\"}");
        PasswordRecoveryActivity activity = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.recoverPwdUsernameEditText) != null);
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.recoverPwdTabLayout)).getTabAt(1).select();
        type(activity, R.id.recoverPwdUsernameEditText, "alice");
        type(activity, R.id.recoverPwdVerifyMethodEditText, "bob@example.com");
        Ui.click(activity.findViewById(R.id.forgotPasswordSubmitButton));
        idleUntil(() -> ShadowToast.showedToast("The e-mail does not match"));
        // The verify-code field is still missing, so a refusal keeps the screen on page one and
        // does not open page two.
        assertEquals(null, activity.findViewById(R.id.recoverPwdVerifyCodeEditText));
    }

    @Test
    public void stepThreeStillSubmitsAfterTheScreenIsRecreated() {
        Member.start(server);
        // The controller is kept instead of only the activity, because the test later recreates
        // the screen through it.
        ActivityController<PasswordRecoveryActivity> controller = Robolectric.buildActivity(PasswordRecoveryActivity.class).setup();
        PasswordRecoveryActivity first = controller.get();
        idleUntil(() -> first.findViewById(R.id.recoverPwdUsernameEditText) != null);
        type(first, R.id.recoverPwdUsernameEditText, "alice");
        type(first, R.id.recoverPwdVerifyMethodEditText, "0912345678");
        Ui.click(first.findViewById(R.id.forgotPasswordSubmitButton));
        idleUntil(() -> first.findViewById(R.id.recoverPwdVerifyCodeEditText) != null);
        type(first, R.id.recoverPwdVerifyCodeEditText, "5678");
        Ui.click(first.findViewById(R.id.recoverPwdSubmitButton));
        idleUntil(() -> first.findViewById(R.id.recoverPwdNewPassword) != null);
        // rotated on step three
        PasswordRecoveryActivity activity = controller.recreate().get();
        idleUntil(() -> activity.findViewById(R.id.recoverPwdNewPassword) != null);
        type(activity, R.id.recoverPwdNewPassword, "newpass1");
        type(activity, R.id.recoverPwdConfirmPassword, "newpass1");
        Ui.click(activity.findViewById(R.id.recoverPwdSubmitButton));
        idleUntil(() -> server.lastBody("resetPasswordByPhone") != null);
        // The reset request sent from the rebuilt screen still reaches resetPasswordByPhone, so
        // the progress from the first instance outlived the rebuild.
        assertTrue(server.lastBody("resetPasswordByPhone").contains("\"password\":\"newpass1\""));
    }
}
