/*
 * Checks that logging in on a site that requires a captcha sends the captcha result with the login
 * request. typeLogin serves client data with memberLoginNeedCaptcha true, the given captchaMode
 * and a captcha id for player login. It also serves a registration answer carrying a base64 image
 * as verifyCode, then fills in name and password and taps login. In mode 0 a dialog takes a code
 * that is sent as verifyCode. In mode 3 no input is given and a captchaValidate value is sent.
 */
package com.obraro.login;

import com.obraro.Ui;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import com.obraro.AppTest;
import com.obraro.account.Member;
import com.obraro.obraro.R;
import com.obraro.ui.login.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class CaptchaTest extends AppTest {
    /**
     * Base64 image data, served as the verifyCode the image captcha shows.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /** The login screen of a site that asks a captcha of members logging in, with the name and password typed. */
    private LoginActivity typeLogin(String captchaMode) {
        Member.start(server);
        // The login captcha id cap-login reappears in the mode 3 validation value.
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":{\"siteId\":\"b51\",\"memberLoginNeedCaptcha\":true,"
                + "\"captchaMode\":\"" + captchaMode + "\",\"captchaApiId\":{\"playerLogin\":\"cap-login\"},\"specialEvent\":{}}}");
        server.setAnswer("getRegParam", "{\"status\":0,\"data\":{\"verifyCode\":\"" + PNG + "\"}}");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.loginLoginButton) != null
                && activity.findViewById(R.id.loginLoginButton).hasOnClickListeners());
        ((EditText) activity.findViewById(R.id.loginUsernameEdittext)).setText("alice");
        ((EditText) activity.findViewById(R.id.loginPasswordEdittext)).setText("secret1");
        Ui.click(activity.findViewById(R.id.loginLoginButton));
        return activity;
    }

    @Test
    public void imageCaptchaCodeGoesWithTheLogin() {
        LoginActivity activity = typeLogin("0");
        // The looper is idled so the captcha dialog fragment is attached before it is looked up by
        // tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment captcha = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CaptchaDialogFragment");
        ((EditText) captcha.getView().findViewById(R.id.captchaEditText)).setText("ab12");
        Ui.click(captcha.getView().findViewById(R.id.captchaConfirmButton));
        idleUntil(() -> server.lastBody("loginWebApi") != null);
        // The typed code is expected in the login request under verifyCode.
        assertTrue(server.lastBody("loginWebApi").contains("\"verifyCode\":\"ab12\""));
    }

    @Test
    public void netEaseCaptchaValidationGoesWithTheLogin() {
        typeLogin("3");
        // No dialog is answered here: the validation value validated:cap-login is expected to
        // reach the login request by itself.
        idleUntil(() -> server.lastBody("loginWebApi") != null);
        assertTrue(server.lastBody("loginWebApi").contains("\"captchaValidate\":\"validated:cap-login\""));
    }
}
