/*
 * Opens UserProfileActivity for a logged-in member, taps a row by its label and builds
 * UpdateUserProfileActivity from the intent that tap started. The tests then drive the edit
 * screen: saving a real name, verifying the email with a code, and refusing an empty value. Each
 * test waits with idleUntil for isFinishing, because the server answers on other threads and the
 * screen finishes only after its save.
 */
package com.obraro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.ui.UpdateUserProfile.UpdateUserProfileActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class EditProfileTest extends AppTest {

    /**
     * The edit screen is built from the exact intent the profile screen started, so it gets
     * whatever that screen put in it.
     */
    private UpdateUserProfileActivity openRow(int label) {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        // Runs the work the profile posted during setup before the label is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.tap(profile.getWindow().getDecorView(), profile.getString(label));
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(UpdateUserProfileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(UpdateUserProfileActivity.class, intent).setup().get();
    }

    @Test
    public void editsTheRealName() {
        Member.logIn(server);
        UpdateUserProfileActivity activity = openRow(R.string.userprofile_label_realname);
        EditText value = activity.findViewById(R.id.accountDetailListContent);
        assertEquals("Alice A", value.getText().toString());
        value.setText("Alice B");
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.util_submit));
        idleUntil(activity::isFinishing);
        assertTrue(server.lastBody("editMemberInfo").contains("\"realName\":\"Alice B\""));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.util_edit_success)));
    }

    @Test
    public void verifiesTheEmailWithACode() {
        Member.logIn(server);
        UpdateUserProfileActivity activity = openRow(R.string.userprofile_label_email);
        View root = activity.getWindow().getDecorView();
        Ui.tap(root, activity.getString(R.string.updateuserprofile_send_code));
        // Waits until the code request has arrived and the screen no longer reports loading, so
        // that the next tap is not made while it is busy.
        idleUntil(() -> server.lastBody("requestVerifyPlayerEmail") != null && !activity.isLoading());
        assertTrue(server.lastBody("requestVerifyPlayerEmail").contains("\"email\":\"alice@example.com\""));
        EditText code = (EditText) Ui.findHint(root, activity.getString(R.string.updateuserprofile_label_otp));
        code.setText("4321");
        // From here getMemberInfo answers with the member marked emailVerified, as the server
        // would once the code is accepted.
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + Member.JSON.replace("}", ",\"emailVerified\":true}") + "}");
        Ui.tap(root, activity.getString(R.string.util_submit));
        idleUntil(activity::isFinishing);
        assertTrue(server.lastBody("verifyPlayerEmail").contains("\"validateCode\":\"4321\""));
    }

    @Test
    public void emptyValueShowsItsCheck() {
        Member.logIn(server);
        UpdateUserProfileActivity activity = openRow(R.string.userprofile_label_realname);
        EditText value = activity.findViewById(R.id.accountDetailListContent);
        value.setText("");
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.util_submit));
        // The check happens on the field before any request: the error is set on the EditText, and
        // no editMemberInfo body is recorded.
        assertEquals(activity.getString(R.string.member_reg_field_required), value.getError().toString());
        assertEquals(null, server.lastBody("editMemberInfo"));
    }
}
