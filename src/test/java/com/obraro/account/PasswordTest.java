/*
 * Tests the password screens reached from the profile or from the login flow. openFromProfile logs
 * in, taps the login-password row on the profile and builds a ChangeLoginPasswordActivity from the
 * started intent, and fill types its three fields and submits. openExpiredChange and
 * openCardChange do the same for the bank-card variant, which needs only the start, not a login.
 * Assertions read what the server received through lastBody, toasts through ShadowToast and
 * dialogs through the fragment manager; some tests set a refusing server answer first.
 */
package com.obraro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.ui.ChangeLoginPasswordWithCard.ChangeLoginPasswordWithCardActivity;
import com.obraro.ui.ChangeWalletPassword.ChangeWalletPasswordActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.ui.custom.CustomDialogReminder;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends AppTest {

    /**
     * The profile's intent is checked and then used to build the next activity, since Robolectric
     * records started activities without launching them. The maximum length of 16 must arrive as
     * an extra; the default of 0 makes a missing extra fail.
     */
    private ChangeLoginPasswordActivity openFromProfile() {
        Member.logIn(server);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.tap(profile.getWindow().getDecorView(), profile.getString(R.string.userprofile_label_login_pwd));
        idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChangeLoginPasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(16, intent.getIntExtra(ChangeLoginPasswordActivity.PASSWORD_MAX_LENGTH_KEY, 0));
        return Robolectric.buildActivity(ChangeLoginPasswordActivity.class, intent).setup().get();
    }

    /**
     * Submitting runs the screen's own checks first, so a call may end in a toast with no request
     * sent at all.
     */
    private static void fill(ChangeLoginPasswordActivity activity, String current, String fresh, String confirm) {
        ((EditText) activity.findViewById(R.id.currentPasswordEditText)).setText(current);
        ((EditText) activity.findViewById(R.id.newPasswordEditText)).setText(fresh);
        ((EditText) activity.findViewById(R.id.confirmPasswordEditText)).setText(confirm);
        Ui.click(activity.findViewById(R.id.memberRegButton));
    }

    @Test
    public void changesTheLoginPassword() {
        ChangeLoginPasswordActivity activity = openFromProfile();
        // The current password is the one Member.logIn sent at login; the new one mixes letters
        // and digits and repeats in the confirmation.
        fill(activity, "secret1", "abc12345", "abc12345");
        String success = activity.getString(R.string.change_login_password_transaction_success);
        idleUntil(() -> ShadowToast.showedToast(success));
        String body = server.lastBody("changePassword");
        assertTrue(body, body.contains("\"oldParamPassword\":\"secret1\"") && body.contains("\"newPassword\":\"abc12345\""));
        // A successful change clears the new-password field.
        assertEquals("", ((EditText) activity.findViewById(R.id.newPasswordEditText)).getText().toString());
    }

    @Test
    public void forcedChangeAfterLoginGoesOnToTheHome() {
        Member.logIn(server);
        // as the login screen opens it for a member whose password must change
        Intent intent = new Intent().putExtra(ChangeLoginPasswordActivity.INTENT_FROM_LOGIN, true);
        ChangeLoginPasswordActivity activity = Robolectric.buildActivity(ChangeLoginPasswordActivity.class, intent).setup().get();
        // Waits until the screen has fetched the registration parameters and its loading has
        // ended, so the back press and the submit meet a ready form.
        idleUntil(() -> server.lastBody("getRegParam") != null && !activity.isLoading());
        // In this mode back does not close the screen; the member has to change the password
        // first.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        fill(activity, "secret1", "abc12345", "abc12345");
        idleUntil(activity::isFinishing);
        // After the change the screen finishes and starts the home rather than returning to the
        // login.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksTheNewPasswordBeforeSending() {
        ChangeLoginPasswordActivity activity = openFromProfile();
        // Eight letters fit the 6-to-16 length, so the rejection comes from the form of the
        // password, and the toast quotes the limits as the strings 6 and 16.
        fill(activity, "secret1", "abcdefgh", "abcdefgh");
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.change_login_password_new_fail, "6", "16")));
        // The confirmation differs from the new password in its last two digits, which the match
        // check catches.
        fill(activity, "secret1", "abc12345", "abc12399");
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.change_login_password_match_fail)));
        // Neither rejected attempt may reach the server.
        assertEquals(null, server.lastBody("changePassword"));
    }

    @Test
    public void refusedChangeShowsTheServerMessage() {
        ChangeLoginPasswordActivity activity = openFromProfile();
        // Status 1 with a message makes the change fail; the answer is set after the screen opened
        // but before the submit, and the screen shows that message as a toast.
        server.setAnswer("changePassword", "{\"status\":1,\"message\":\"Wrong current password\"}");
        fill(activity, "secret9", "abc12345", "abc12345");
        idleUntil(() -> ShadowToast.showedToast("Wrong current password"));
    }

    @Test
    public void setsTheWalletPassword() {
        Member.logIn(server);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.tap(profile.getWindow().getDecorView(), profile.getString(R.string.userprofile_label_withdraw_pwd));
        idleUntil(() -> shadowOf(profile).peekNextStartedActivity() != null);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChangeWalletPasswordActivity.class.getName(), intent.getComponent().getClassName());
        ChangeWalletPasswordActivity activity = Robolectric.buildActivity(ChangeWalletPasswordActivity.class, intent).setup().get();
        // no wallet password yet: only the new one and its confirmation
        assertEquals(View.GONE, activity.findViewById(R.id.currentWalletPassword).getVisibility());
        ((EditText) activity.findViewById(R.id.accountWalletNewPasswordEditText)).setText("wallet12");
        ((EditText) activity.findViewById(R.id.accountWalletConfirmPasswordEditText)).setText("wallet12");
        // With no current-password field shown, the submit carries only the new password, and the
        // screen finishes on success.
        Ui.click(activity.findViewById(R.id.accountWalletSubmitBtn));
        idleUntil(activity::isFinishing);
        assertTrue(server.lastBody("changeWithdrawPasswordAPI").contains("\"newPassword\":\"wallet12\""));
    }

    /**
     * Opens the bank-card change as the login screen would after an expired-password answer; only
     * the start runs, so no member is logged in and the login name and length limits come from the
     * extras.
     */
    private ChangeLoginPasswordWithCardActivity openExpiredChange() {
        Member.start(server);
        // as the login screen opens it after an expired-password answer
        Intent intent = new Intent().putExtra(ChangeLoginPasswordWithCardActivity.LOGIN_NAME, "alice")
                .putExtra("IS_HIGH_LEVEL", 1).putExtra("PASSWORD_MIN_LENGTH", 6).putExtra("PASSWORD_MAX_LENGTH", 16);
        return Robolectric.buildActivity(ChangeLoginPasswordWithCardActivity.class, intent).setup().get();
    }

    private ChangeLoginPasswordWithCardActivity openCardChange() {
        ChangeLoginPasswordWithCardActivity activity = openExpiredChange();
        // Each error line must stay hidden until something has been typed or submitted.
        for (int error : new int[] {R.id.loginNameError, R.id.newPasswordError, R.id.confirmPasswordError, R.id.bankCardError}) {
            assertFalse(activity.findViewById(error).isShown());   // no error before any input
        }
        ((EditText) activity.findViewById(R.id.newPasswordEditText)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.confirmPasswordEditText)).setText("abc12345");
        ((EditText) activity.findViewById(R.id.bindBankCardEditText)).setText("6789");
        // The submit's result, success or refusal, appears in a CustomDialogReminder; the wait
        // returns once one is attached, and callers read its texts through reminder.
        Ui.click(activity.findViewById(R.id.memberRegButton));
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CustomDialogReminder));
        return activity;
    }

    /**
     * Reads a view from the first reminder dialog attached to the activity; Optional.get throws
     * NoSuchElementException if there is none.
     */
    private static TextView reminder(ChangeLoginPasswordWithCardActivity activity, int id) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CustomDialogReminder)
                .findFirst().get().getView().findViewById(id);
    }

    @Test
    public void resetsAnExpiredPasswordWithTheBankCard() {
        ChangeLoginPasswordWithCardActivity activity = openCardChange();
        // The card change sends the login name from the intent, the last card digits typed and the
        // new password.
        String body = server.lastBody("crossPlayerChangePassword");
        assertTrue(body, body.contains("\"userName\":\"alice\"") && body.contains("\"lastDigit\":\"6789\"")
                && body.contains("\"password\":\"abc12345\""));
        assertEquals(activity.getString(R.string.change_password_with_card_success),
                reminder(activity, R.id.reminderDialogFragmentContent).getText().toString());
        // The button's text view sits inside the clickable view, so the click goes to its parent;
        // closing the success reminder finishes the activity.
        Ui.click((View) reminder(activity, R.id.buttonText).getParent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedCardShowsTheServerMessage() {
        // The refusal answer must be set before openCardChange, because that helper already
        // submits.
        server.setAnswer("crossPlayerChangePassword", "{\"status\":1,\"message\":\"The card does not match\"}");
        ChangeLoginPasswordWithCardActivity activity = openCardChange();
        assertEquals("The card does not match", reminder(activity, R.id.reminderDialogFragmentContent).getText().toString());
    }

    @Test
    public void theMismatchLineReadsInTheGreenTheme() {
        // The theme preference is stored before the screen is built, so the screen opens in the
        // green theme.
        KZGameCache.AppPreference.setThemePref(RuntimeEnvironment.getApplication(), "green");
        ChangeLoginPasswordWithCardActivity activity = openExpiredChange();
        ((EditText) activity.findViewById(R.id.newPasswordEditText)).setText("abc12345");
        EditText confirm = activity.findViewById(R.id.confirmPasswordEditText);
        // The test gives focus to the confirmation, types a value differing in its last digit and
        // then moves focus on to the card field, after which the mismatch line must be shown.
        confirm.requestFocus();
        confirm.setText("abc12346");
        activity.findViewById(R.id.bindBankCardEditText).requestFocus();
        TextView mismatch = activity.findViewById(R.id.confirmPasswordError);
        assertTrue(mismatch.isShown());
        // Ui.readable checks the mismatch text against the decor view in this theme.
        Ui.readable(mismatch, activity.getWindow().getDecorView());
    }

    @Test
    public void forcedChangeHintShowsTheServersLimits() {
        Member.logIn(server);
        // Limits of 8 and 20 differ from the 6 and 16 that the other tests see, so the hint shows
        // it takes the server's values.
        server.setAnswer("getRegParam", "{\"status\":0,\"data\":{\"regPwdFormat\":1,\"regPwdMin\":8,\"regPwdMax\":20}}");
        Intent intent = new Intent().putExtra(ChangeLoginPasswordActivity.INTENT_FROM_LOGIN, true);
        ChangeLoginPasswordActivity activity = Robolectric.buildActivity(ChangeLoginPasswordActivity.class, intent).setup().get();
        // The hint is checked only once the parameters have arrived and loading has ended.
        idleUntil(() -> server.lastBody("getRegParam") != null && !activity.isLoading());
        assertEquals(activity.getString(R.string.change_login_password_new_hint, "8", "20"),
                String.valueOf(((EditText) activity.findViewById(R.id.newPasswordEditText)).getHint()));
    }
}
