/*
 * Checks the two agent entries on the login screen: the agent login link and agent registration.
 * Before each test, openLogin sets up the member answers, builds the login activity and waits for
 * its agent button. Registration launches the captured intent with client data that allows a phone
 * country, and waits until the supported countries are requested and the form exists. It then
 * fills the form, checks the registration request and checks the address opened from the success
 * dialog.
 */
package com.obraro.login;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.obraro.AppTest;
import com.obraro.account.Member;
import com.obraro.obraro.R;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AgentSignUpTest extends AppTest {
    private LoginActivity login;

    @Before
    public void openLogin() {
        // The member answers are set on the server before the activity makes any request.
        Member.start(server);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agent button may only appear after asynchronous loading, hence the wait.
        idleUntil(() -> login.findViewById(R.id.agentLoginButton) != null);
    }

    @Test
    public void agentLoginOpensTheAgentSite() {
        Ui.click(login.findViewById(R.id.agentLoginButton));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(GeneralWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://agent.obraro.test/agent/home/login?_language_type=eng", next.getStringExtra("url"));
    }

    @Test
    public void registersAnAgent() {
        Ui.click(login.findViewById(R.id.agentRegisterButton));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AgentRegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The client answer must change before the activity is built. The replace inserts
        // allowPhoneCountry true ahead of allowSendEmail, so Member.CLIENT must contain that key
        // or the string is left unchanged.
        server.setAnswer("getClientInstantInfo", Member.CLIENT.replace("\"allowSendEmail\"", "\"allowPhoneCountry\":true,\"allowSendEmail\""));
        AgentRegistrationActivity activity = Robolectric.buildActivity(AgentRegistrationActivity.class, next).setup().get();
        // Both conditions are needed: the countries request must have gone out and the form must
        // be inflated before typing.
        idleUntil(() -> server.lastBody("getPhoneSupportedCountries") != null && activity.findViewById(R.id.memberRegUsernameEdittext) != null);
        settle();
        ((EditText) activity.findViewById(R.id.memberRegUsernameEdittext)).setText("Agent7");
        ((EditText) activity.findViewById(R.id.memberRegPasswordEdittext)).setText("secret12");
        ((EditText) activity.findViewById(R.id.memberRegPasswordConfirmEdittext)).setText("secret12");
        Ui.click(activity.findViewById(R.id.memberRegButton));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The typed name Agent7 is expected in the request in lowercase, with phone country CN.
        assertTrue(server.lastBody("regAgentAccount").contains("\"loginName\":\"agent7\""));
        assertTrue(server.lastBody("regAgentAccount").contains("\"phoneCountry\":\"CN\""));
        // Confirming the success dialog opens the agent login address as the data of a view
        // intent.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button_venture_reg_success_dialog));
        assertEquals("https://agent.obraro.test/agent/home/login?_language_type=eng",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
