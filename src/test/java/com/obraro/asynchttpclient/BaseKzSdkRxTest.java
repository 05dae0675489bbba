/*
 * Exercises the shared SDK request wrapper's rules through the email-verification API. Each test
 * sets the server's answer for the verifyPlayerEmail action and runs one call through verifyEmail.
 * It then checks what reached the subscriber, the body the server received, the latest toast or
 * the next started activity. The results and errors lists gather what the subscription delivers,
 * and JUnit builds a fresh instance for each test method, so they start empty every time.
 */
package com.obraro.asynchttpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.kzingsdk.core.ObraroSDK;
import com.kzingsdk.entity.VerifyPlayerEmailResult;
import com.obraro.AppTest;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerEmailApi;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** BaseKzSdkRx's rules, through a real wrapper against the server stand-in. */
public class BaseKzSdkRxTest extends AppTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<VerifyPlayerEmailResult> results = new ArrayList<>();
    private final List<Throwable> errors = new ArrayList<>();

    private void verifyEmail(boolean suppressErrorToast) {
        GetKZSdkVerifyPlayerEmailApi api = new GetKZSdkVerifyPlayerEmailApi(app);
        api.setEmail("player@example.com");
        api.setValidateCode("1234");
        // The flag set before execute decides whether a failing answer also shows a toast. onNext
        // goes to results and onError goes to errors.
        api.suppressErrorToast(suppressErrorToast).execute().subscribe(results::add, errors::add);
        // Without this wait the assertions would run before the asynchronous answer arrives. It
        // ends as soon as either list gets an entry.
        idleUntil(() -> !results.isEmpty() || !errors.isEmpty());
    }

    @Test
    public void answerReachesTheSubscriberAndTheParametersTheServer() throws Exception {
        server.setAnswer("verifyPlayerEmail", "{\"status\":0,\"data\":{\"status\":1}}");
        verifyEmail(false);

        assertEquals(1, results.get(0).getStatus());
        JSONObject body = new JSONObject(server.lastBody("verifyPlayerEmail"));
        assertEquals("player@example.com", body.getString("email"));
        assertEquals("1234", body.getString("validateCode"));
        // verifyEmail never sets a token, so this shows the wrapper adds the session's token to
        // the body itself.
        assertEquals("test-token", body.getString("token"));
    }

    @Test
    public void errorAnswerShowsTheServerMessageUnlessSuppressed() {
        server.setAnswer("verifyPlayerEmail", "{\"status\":1,\"message\":\"Code is wrong\"}");
        verifyEmail(false);
        assertEquals("Code is wrong", errors.get(0).getMessage());
        assertEquals("Code is wrong", ShadowToast.getTextOfLatestToast());

        // The first call's toast and error are cleared so the suppressed call is judged on its own
        // output. Its error still reaches the subscriber, but no toast appears.
        ShadowToast.reset();
        errors.clear();
        verifyEmail(true);
        assertEquals(1, errors.size());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void expiredSessionShowsTheNoticeAndOpensTheHomeAsAGuest() {
        // A 401 status is handled as an expired session even though the body carries a message, so
        // the toast is the login-expired string rather than that message.
        server.setAnswer("verifyPlayerEmail", 401, "{\"status\":1,\"message\":\"expired\"}");
        verifyEmail(false);

        assertEquals(app.getString(R.string.login_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerReachesTheErrorPath() {
        // A closed local port makes the request fail on connecting. The finally restores the test
        // server's URL even if the call throws, so later tests still reach the server.
        ObraroSDK.getInstance().setCustomUrlSet(Collections.singleton("http://127.0.0.1:1"));
        try {
            verifyEmail(false);
        } finally {
            ObraroSDK.getInstance().setCustomUrlSet(Collections.singleton(server.getUrl()));
        }
        assertEquals(1, errors.size());
        // The toast repeats whatever message the connection failure produced.
        assertEquals(errors.get(0).getMessage(), ShadowToast.getTextOfLatestToast());
    }
}
