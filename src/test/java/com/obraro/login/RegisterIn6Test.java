/*
 * Tests the alternate registration form when it is hosted directly on the login screen. Setup sets
 * a parameter answer that asks for password confirmation and a real name, loads those parameters
 * into a new form, and adds the form over the screen's content. It waits until the real-name field
 * is shown and fills in a valid name and password. The tests then either complete the real name
 * and register, or leave it empty and expect a hint.
 */
package com.obraro.login;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.obraro.AppTest;
import com.obraro.account.Member;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.login.RegistrationFragmentIn6;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The In6 register form (LoginActivity.isIn6() picks it; false in b51), hosted on the login screen. */
public class RegisterIn6Test extends AppTest {
    private LoginActivity activity;
    private View page;

    @Before
    public void openIn6Form() {
        Member.start(server);
        // These parameters ask for a confirmation field, a password of 6 to 16 characters, and a
        // real name, so the real-name container is the sign that they were applied.
        server.setAnswer("getRegParam", "{\"status\":0,\"data\":{\"regPwdConfirm\":true,\"regPwdMin\":6,\"regPwdMax\":16,\"regRealname\":true}}");
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The parameter request is started before the form is added, and commitNow attaches the
        // form at once, so getView on the next line is not null.
        RegistrationFragmentIn6 form = new RegistrationFragmentIn6();
        form.requestRegParamRx(activity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, form, "In6").commitNow();
        page = form.getView();
        idleUntil(() -> page.findViewById(R.id.memberRegRealnameContainer).getVisibility() == View.VISIBLE);
        settle();
        type(R.id.memberRegUsernameEdittext, "Carol1");
        type(R.id.memberRegPasswordEdittext, "secret12");
        // The name and both passwords are valid, so the two tests differ only in whether the real
        // name is filled.
        type(R.id.memberRegPasswordConfirmEdittext, "secret12");
    }

    private void type(int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void registersAndOpensTheHome() {
        type(R.id.memberRegRealnameEdittext, "Carol C");
        Ui.click(page.findViewById(R.id.memberRegButton));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String body = server.lastBody("regAccount");
        // "Carol1" is sent as "carol1", but the real name keeps its case and its space exactly as
        // typed.
        assertTrue(body, body.contains("\"loginName\":\"carol1\"") && body.contains("\"realName\":\"Carol C\""));
    }

    @Test
    public void missingRequiredFieldShowsItsHint() {
        Ui.click(page.findViewById(R.id.memberRegButton));
        TextView hint = page.findViewById(R.id.memberRegRealNameHint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        // The hint is shown and the click sends nothing, so a missing required field is rejected
        // on the device.
        assertEquals(activity.getString(R.string.member_reg_field_required), hint.getText().toString());
        assertNull(server.lastBody("regAccount"));
    }
}
