package com.obraro.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.account.Member;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.login.LoginActivity;
import com.zing.zalo.zalosdk.oauth.ZaloSDK;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SocialLoginTest extends AppTest {
    private LoginActivity activity;

    @Before
    public void openLogin() {
        Member.start(server);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.loginLoginButton) != null
                && activity.findViewById(R.id.loginLoginButton).hasOnClickListeners());
    }

    @After
    public void cancelZalo() {
        ZaloSDK.setTestAnswer(null, null, null);
    }

    @Test
    public void unknownZaloAccountIsRegisteredInOneTap() {
        ZaloSDK.setTestAnswer("code-1", "token-1", "zalo-42");
        server.setAnswer("socialLoginWebApi", "{\"status\":21028,\"message\":\"Not registered\"}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":{\"playerId\":\"p9\"}}");
        // The b51 build hides the button (BuildConfig.ENABLE_ZALO_LOGIN); a build with Zalo on runs this.
        assertEquals(View.GONE, activity.findViewById(R.id.socialLoginContainer).getVisibility());
        activity.findViewById(R.id.zaloLoginButton).performClick();
        idleUntil(() -> server.lastBody("getBanners") != null);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.lastBody("socialLoginWebApi").contains("\"socialId\":\"zalo-42\""));
        String body = server.lastBody("socialRegister");
        assertTrue(body, body.contains("\"socialId\":\"zalo-42\"") && body.contains("\"platform\":\"zalo\""));
        assertEquals("p9", KZApplication.getMainPageInfo().getPlayerId());
    }

    @Test
    public void cancelledZaloSignInStaysOnTheLoginScreen() {
        activity.findViewById(R.id.zaloLoginButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(server.lastBody("socialLoginWebApi"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }
}
