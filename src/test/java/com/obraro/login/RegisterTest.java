/*
 * Tests the registration tab of the login screen. Setup opens the screen straight on the register
 * tab, waits for the parameter request and the form, and then waits until the confirmation field
 * those parameters ask for is visible. It types a valid name and password before each test.
 * Individual tests override server answers and call the setup again when they need other
 * parameters. The tests cover success, a confirmation that does not match, moving a rejected field
 * onto the screen, the withdraw card number, and a refusal from the server.
 */
package com.obraro.login;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.account.Member;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.login.LoginActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {
    private LoginActivity activity;
    private View page;

    @Before
    public void openRegisterTab() {
        Member.start(server);
        // Tab number 1 opens the screen directly on the register tab, instead of on the default
        // login tab.
        Intent intent = new Intent().putExtra(LoginActivity.EXTRA_TAB_NO, 1);
        activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // Both the parameter request and the fragment tagged "RegistrationFragment" must exist
        // before the fragment's view is read on the next line.
        idleUntil(() -> server.lastBody("getRegParam") != null
                && activity.getSupportFragmentManager().findFragmentByTag("RegistrationFragment") != null);
        page = activity.getSupportFragmentManager().findFragmentByTag("RegistrationFragment").getView();
        // the parameters have arrived: the confirmation field they ask for is shown
        idleUntil(() -> page.findViewById(R.id.memberRegConfirmPasswordContainer).getVisibility() == View.VISIBLE);
        settle();
        ((EditText) page.findViewById(R.id.memberRegUsernameEdittext)).setText("Bobby1");
        ((EditText) page.findViewById(R.id.memberRegPasswordEdittext)).setText("secret12");
    }

    @Test
    public void registersAndOpensTheHome() {
        // The member-info answer supplies "p2", which the final assertion expects in the
        // application state after registration.
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":{\"playerId\":\"p2\",\"playerName\":\"bobby1\"}}");
        ((EditText) page.findViewById(R.id.memberRegPasswordConfirmEdittext)).setText("secret12");
        for (int field : new int[] {R.id.memberRegPasswordEdittext, R.id.memberRegPasswordConfirmEdittext}) {
            assertTrue(((EditText) page.findViewById(field)).getTransformationMethod() instanceof PasswordTransformationMethod);
        }
        Ui.click(page.findViewById(R.id.memberRegButton));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String body = server.lastBody("regAccount");
        // "Bobby1" is sent lower-cased as "bobby1", and the password is sent unchanged.
        assertTrue(body, body.contains("\"loginName\":\"bobby1\"") && body.contains("\"password\":\"secret12\""));
        assertEquals("p2", KZApplication.getMainPageInfo().getPlayerId());
    }

    @Test
    public void unequalConfirmationShowsItsHint() {
        ((EditText) page.findViewById(R.id.memberRegPasswordConfirmEdittext)).setText("other123");
        Ui.click(page.findViewById(R.id.memberRegButton));
        // When the two passwords differ, the confirmation hint shows the mismatch message and no
        // registration request is made.
        assertEquals(activity.getString(R.string.change_password_confirm_password_error),
                ((TextView) page.findViewById(R.id.memberRegConfirmPasswordHint)).getText().toString());
        assertEquals(null, server.lastBody("regAccount"));
    }

    @Test
    public void refusedFieldAboveTheScreenIsBroughtOntoIt() {
        // a site that asks for more fields than the screen holds: Register lies far below the real name
        server.setAnswer("getRegParam", ok("{\"regPwdConfirm\":true,\"regPwdMin\":6,\"regPwdMax\":16,\"regRealname\":true,\"regEmail\":true,"
                + "\"regPhone\":true,\"regBirthday\":true,\"regDisplayQQ\":true,\"regDisplaySkype\":true,\"regDisplayTelegram\":true,\"regDisplayLine\":true,"
                + "\"regDisplayWeixin\":true,\"regDisplayWhatsapp\":true,\"regDisplayFacebook\":true,\"regDisplayTiktok\":true,\"regDisplayX\":true}"));
        // Calling the setup again builds a new screen that reads the richer answer, and it
        // replaces the activity and the page from the @Before run.
        openRegisterTab();
        ((EditText) page.findViewById(R.id.memberRegPasswordConfirmEdittext)).setText("secret12");
        Ui.click(page.findViewById(R.id.memberRegButton));
        settle();
        // the hint and the field it speaks of are on the screen
        assertTrue(page.findViewById(R.id.memberRegRealNameHint).getGlobalVisibleRect(new Rect())
                && page.findViewById(R.id.memberRegRealnameEdittext).getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void sendsTheTypedWithdrawCardNumber() {
        // This answer turns on the withdraw-card field and offers a single bank, so the card field
        // exists once the page loads.
        server.setAnswer("getRegParam", ok("{\"regPwdConfirm\":true,\"regPwdMin\":6,\"regPwdMax\":16,\"regWithdrawBankCard\":true,"
                + "\"bankDictList\":[{\"bankCode\":\"B1\",\"bankName\":\"First Bank\"}]}"));
        openRegisterTab();
        ((EditText) page.findViewById(R.id.memberRegPasswordConfirmEdittext)).setText("secret12");
        ((EditText) page.findViewById(R.id.bankNumberEditText)).setText("6222000011112222");
        Ui.click(page.findViewById(R.id.memberRegButton));
        idleUntil(() -> server.lastBody("regAccount") != null);
        String body = server.lastBody("regAccount");
        // The card number reaches the request unchanged under the wtdCardNumber key.
        assertTrue(body, body.contains("\"wtdCardNumber\":\"6222000011112222\""));
    }

    @Test
    public void refusedRegistrationShowsTheServerMessage() {
        server.setAnswer("regAccount", "{\"status\":1,\"message\":\"Name taken\"}");
        ((EditText) page.findViewById(R.id.memberRegPasswordConfirmEdittext)).setText("secret12");
        Ui.click(page.findViewById(R.id.memberRegButton));
        idleUntil(() -> ShadowToast.showedToast("Name taken"));
        // A refused registration shows the server's message and starts no screen, so the user
        // stays on the form.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }
}
