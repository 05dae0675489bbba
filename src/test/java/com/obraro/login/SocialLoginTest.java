/*
 * Tests social sign-in from the login screen for Zalo, Google and Facebook. Setup opens the ready
 * login screen, checks that the social container starts hidden, and makes the container and its
 * three buttons visible. The Zalo answer is set through ZaloSDK.setTestAnswer and cleared after
 * each test. Google and Facebook are answered by handing the activity a result intent for the
 * sign-in page it started. The tests check the login and register requests, the screen that opens
 * next, and that a cancel or a missing id sends nothing.
 */
package com.obraro.login;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.login.LoginActivity;
import com.zing.zalo.zalosdk.oauth.ZaloSDK;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Zalo (its stand-in), Google and Facebook (their libraries, answered through their result extras) sign-ins; b51 hides the buttons. */
public class SocialLoginTest extends AppTest {
    private LoginActivity activity;

    @Before
    public void openLogin() {
        activity = LoginTest.openLoginScreen(server);
        // The b51 build hides social sign-in (BuildConfig.ENABLE_*_LOGIN): show it as a build with it on does.
        assertEquals(View.GONE, activity.findViewById(R.id.socialLoginContainer).getVisibility());
        for (int id : new int[] {R.id.socialLoginContainer, R.id.facebookLoginButton, R.id.googleLoginButton, R.id.zaloLoginButton}) {
            activity.findViewById(id).setVisibility(View.VISIBLE);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void cancelZalo() {
        // The Zalo answer is cleared after every test, and the cancel test relies on this because
        // it sets no answer of its own.
        ZaloSDK.setTestAnswer(null, null, null);
    }

    @Test
    public void unknownZaloAccountIsRegisteredInOneTap() {
        ZaloSDK.setTestAnswer("code-1", "token-1", "zalo-42");
        // The "Not registered" answer to the social login makes the Zalo path register the account
        // itself, and the member-info answer then supplies "p9".
        server.setAnswer("socialLoginWebApi", "{\"status\":21028,\"message\":\"Not registered\"}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":{\"playerId\":\"p9\"}}");
        Ui.click(activity.findViewById(R.id.zaloLoginButton));
        idleUntil(() -> server.lastBody("getBanners") != null);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.lastBody("socialLoginWebApi").contains("\"socialId\":\"zalo-42\""));
        String body = server.lastBody("socialRegister");
        // The register request carries the same Zalo id as the failed login, tagged with the zalo
        // platform.
        assertTrue(body, body.contains("\"socialId\":\"zalo-42\"") && body.contains("\"platform\":\"zalo\""));
        assertEquals("p9", KZApplication.getMainPageInfo().getPlayerId());
    }

    @Test
    public void cancelledZaloSignInStaysOnTheLoginScreen() {
        Ui.click(activity.findViewById(R.id.zaloLoginButton));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With no Zalo answer set, the click sends no social-login request and starts no screen.
        assertNull(server.lastBody("socialLoginWebApi"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void zaloProfileWithoutIdLeavesTheScreenUsable() {
        ZaloSDK.setTestAnswer("code-1", "token-1", null);
        Ui.click(activity.findViewById(R.id.zaloLoginButton));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(server.lastBody("socialLoginWebApi"));
        // A Zalo profile without an id sends nothing and leaves the loading state off, so the user
        // can try again.
        assertFalse(activity.isLoading());
    }

    /** Starts the Google sign-in and answers its page with this result (the library's result extra, or null for cancelled). */
    private void signInWithGoogle(String accountJson) throws Exception {
        Ui.click(activity.findViewById(R.id.googleLoginButton));
        // The intent started by the button is the Google sign-in page, and receiveResult returns
        // the answer to the activity as if that page had finished.
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        Intent data = accountJson == null ? null
                : new Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zab(accountJson));
        // A null JSON argument means the user cancelled, so RESULT_CANCELED is returned with no
        // data; otherwise RESULT_OK is returned with the account under the library's extra.
        shadowOf(activity).receiveResult(signIn, accountJson == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    @Test
    public void googleAccountLogsIn() throws Exception {
        server.setAnswer("socialLoginWebApi", "{\"status\":0,\"data\":{\"playerId\":\"p8\"}}");
        signInWithGoogle("{\"id\":\"g-8\",\"tokenId\":\"gtoken\",\"email\":\"gina@example.com\",\"expirationTime\":0,"
                + "\"obfuscatedIdentifier\":\"o8\",\"grantedScopes\":[]}");
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String body = server.lastBody("socialLoginWebApi");
        // The request sends the Google account id, the platform and the id token taken from the
        // returned account.
        assertTrue(body, body.contains("\"socialId\":\"g-8\"") && body.contains("\"platform\":\"google\"")
                && body.contains("\"token\":\"gtoken\""));
        assertEquals("p8", KZApplication.getMainPageInfo().getPlayerId());
    }

    @Test
    public void cancelledGoogleSignInSendsNothing() throws Exception {
        signInWithGoogle(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(server.lastBody("socialLoginWebApi"));
        // A cancelled Google sign-in produces no request and no new screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void unknownFacebookAccountRegistersThroughTheForm() {
        // A build with Facebook on gives the SDK its app id (manifest meta-data); b51 has none.
        FacebookSdk.setApplicationId("fb-app");
        // The app id, the client token and sdkInitialize together prepare the Facebook SDK before
        // its login button is clicked.
        FacebookSdk.setClientToken("fb-client");
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        server.setAnswer("socialLoginWebApi", "{\"status\":21028,\"message\":\"Not registered\"}");
        Ui.click(activity.findViewById(R.id.facebookLoginButton));
        Intent signIn = shadowOf(activity).getNextStartedActivity();
        // The Facebook page answers with a token (its result extra, as FacebookActivity returns it).
        LoginClient.Request request = new LoginClient.Request(LoginBehavior.NATIVE_WITH_FALLBACK,
                Collections.singleton("email"), DefaultAudience.FRIENDS, "rerequest", "fb-app", "auth-1");
        // The request and the token are combined into a token result and placed under the extra
        // key that the Facebook login result is read from.
        AccessToken token = new AccessToken("fbtoken", "fb-app", "fb-9", Collections.singleton("email"), null, null, null, null, null, null);
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.Companion.createTokenResult(request, token)));
        idleUntil(() -> ShadowToast.showedToast("Not registered"));
        assertTrue(server.lastBody("socialLoginWebApi").contains("\"socialId\":\"fb-9\""));
        // When the Facebook account is unknown, the screen shows the server's message and switches
        // to the register tab at index 1.
        assertEquals(1, ((TabLayout) activity.findViewById(R.id.loginActivityTabLayout)).getSelectedTabPosition());
        View page = activity.getSupportFragmentManager().findFragmentByTag("RegistrationFragment").getView();
        idleUntil(() -> page.findViewById(R.id.memberRegConfirmPasswordContainer).getVisibility() == View.VISIBLE);
        ((EditText) page.findViewById(R.id.memberRegUsernameEdittext)).setText("fbuser1");
        ((EditText) page.findViewById(R.id.memberRegPasswordEdittext)).setText("secret12");
        ((EditText) page.findViewById(R.id.memberRegPasswordConfirmEdittext)).setText("secret12");
        Ui.click(page.findViewById(R.id.memberRegButton));
        idleUntil(() -> server.lastBody("socialRegister") != null);
        String body = server.lastBody("socialRegister");
        // The completed form registers through socialRegister with the Facebook id, so the social
        // account is linked instead of a plain account being created.
        assertTrue(body, body.contains("\"socialId\":\"fb-9\"") && body.contains("\"platform\":\"facebook\""));
    }
}
