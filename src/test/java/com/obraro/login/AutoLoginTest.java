/*
 * Checks that with auto login turned on and a stored name and password, the login screen logs in
 * by itself and opens the main screen. The preferences are written before the activity is built,
 * then the test waits for the started activity and checks that the login request carried the
 * stored credentials.
 */
package com.obraro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.obraro.AppTest;
import com.obraro.account.Member;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.login.LoginActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AutoLoginTest extends AppTest {

    @Test
    public void storedCredentialsLogInWithoutTyping() {
        Member.start(server);
        Context context = ApplicationProvider.getApplicationContext();
        KZGameCache.AppPreference.setAutoLogin(context, true);
        KZGameCache.User.putStoredUsername(context, "alice");
        KZGameCache.User.putStoredPassword(context, "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Login completes asynchronously, so the test waits for the main screen's intent to be
        // queued.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String body = server.lastBody("loginWebApi");
        // The body is passed as the failure message, so a mismatch shows what was actually sent.
        assertTrue(body, body.contains("\"loginName\":\"alice\"") && body.contains("\"password\":\"secret1\""));
    }
}
