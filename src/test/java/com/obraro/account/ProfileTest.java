/*
 * Tests the profile screen and the social-binding screen for a logged-in member and for a guest.
 * Each test prepares the account with Member.logIn or Member.start, builds the activity and idles
 * the main looper. It then taps rows by their label text and checks what the screen shows or what
 * editMemberInfo sent. Birthday and gender edits both go through collapsible pickers confirmed
 * with collapsibleLayoutConfirmButton.
 */
package com.obraro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.SocialBind.SocialBindActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.ui.login.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends AppTest {

    @Test
    public void showsTheMembersDetails() {
        Member.logIn(server);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // The email, phone and real name come from Member.JSON through getMemberInfo; the wait
        // covers both the request and the screen showing its answer.
        idleUntil(() -> server.lastBody("getMemberInfo") != null && Ui.findText(activity.getWindow().getDecorView(), "alice@example.com") != null);
        assertNotNull(Ui.findText(activity.getWindow().getDecorView(), "0912345678"));
        assertNotNull(Ui.findText(activity.getWindow().getDecorView(), "Alice A"));
    }

    @Test
    public void guestIsAskedToLogIn() {
        // Only the start runs, so getMemberInfo answers an empty member, and tapping a row asks
        // the user to log in.
        Member.start(server);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_email));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Confirming the dialog starts the login screen.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.generalDialogFragmentConfirmButton));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setsTheGender() {
        Member.logIn(server);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The label's parent is the row that holds both the label and its content view.
        View row = (View) Ui.findText(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_gender)).getParent();
        assertEquals(activity.getString(R.string.userprofile_hint_text), Ui.text(row, R.id.accountDetailListContent));   // no gender yet
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_gender));
        // Confirming without choosing sends MALE, the value the picker starts on.
        Ui.click(activity.findViewById(R.id.collapsibleLayoutConfirmButton));
        idleUntil(() -> server.lastBody("editMemberInfo") != null);
        assertTrue(server.lastBody("editMemberInfo"), server.lastBody("editMemberInfo").contains("\"gender\":\"MALE\""));
    }

    @Test
    public void setsTheBirthdayOfAnAdultOnly() {
        Member.logIn(server);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The same date picker serves both attempts and starts on today's date.
        View picker = activity.findViewById(R.id.customCollapsibleDatePicker);
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_dob));
        Ui.click(picker.findViewById(R.id.collapsibleLayoutConfirmButton));          // today: under 18
        // The age check rejects the date on the device: a toast shows and no editMemberInfo
        // request goes out.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.updateuserprofile_dob_fail)));
        assertEquals(null, server.lastBody("editMemberInfo"));
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_dob));
        ((DatePicker) picker.findViewById(R.id.customDatePicker)).setDate(1990, 5, 20);
        // The month argument appears unchanged in the sent date, so this DatePicker counts months
        // from 1.
        Ui.click(picker.findViewById(R.id.collapsibleLayoutConfirmButton));
        idleUntil(() -> server.lastBody("editMemberInfo") != null);
        assertTrue(server.lastBody("editMemberInfo"), server.lastBody("editMemberInfo").contains("\"birth\":\"1990-05-20\""));
    }

    @Test
    public void aRejectedBirthdayIsNotSentWithTheGender() {
        Member.logIn(server);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View picker = activity.findViewById(R.id.customCollapsibleDatePicker);
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_dob));
        // The rejected birthday must not stay behind as a pending edit.
        Ui.click(picker.findViewById(R.id.collapsibleLayoutConfirmButton));          // today: under 18
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.updateuserprofile_dob_fail)));
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_gender));
        Ui.click(activity.findViewById(R.id.collapsibleLayoutConfirmButton));
        idleUntil(() -> server.lastBody("editMemberInfo") != null);
        String body = server.lastBody("editMemberInfo");
        // The later gender save sends only the gender, with no birth key left over from the
        // rejected pick.
        assertTrue(body, body.contains("\"gender\":\"MALE\"") && !body.contains("\"birth\""));
    }

    @Test
    public void turnsBiometricLoginOff() {
        Member.logIn(server);
        // The shadow BiometricManager reports that authentication is possible and the stored
        // preference is on, so the profile offers biometric login as enabled.
        Context context = ApplicationProvider.getApplicationContext();
        ((ShadowBiometricManager) Shadow.extract(context.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        KZGameCache.AppPreference.setUseBiometric(context, true);
        UserProfileActivity activity = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Turning it off asks for a biometric check first; the test passes the current prompt and
        // then waits for the preference to clear.
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_biometric));
        idleUntil(() -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idleUntil(() -> !KZGameCache.AppPreference.useBiometric(context));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.biometric_success_deactivate)));
    }

    @Test
    public void showsWhichSocialAccountsAreBound() {
        // Member.JSON has a single closing brace, at its end, so replace appends the
        // socialAccounts array as a last field: Google bound, Facebook not.
        Member.logIn(server, Member.JSON.replace("}", ",\"socialAccounts\":[{\"platform\":\"google\",\"isbind\":true},"
                + "{\"platform\":\"facebook\",\"isbind\":false}]}"));
        SocialBindActivity activity = Robolectric.buildActivity(SocialBindActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Each platform label's parent is its row, so the bind status is looked up within that row
        // only.
        View google = (View) Ui.findText(activity.getWindow().getDecorView(), "Google").getParent();
        View facebook = (View) Ui.findText(activity.getWindow().getDecorView(), "Facebook").getParent();
        assertNotNull(Ui.findText(google, activity.getString(R.string.userprofile_is_bind)));
        assertNotNull(Ui.findText(facebook, activity.getString(R.string.userprofile_is_not_bind)));
    }
}
