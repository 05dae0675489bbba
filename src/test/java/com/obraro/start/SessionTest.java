/*
 * Checks how a login survives a restart and how an expired one ends. The first test leaves a
 * member only in the KZGameCache.User store, reruns KZApplication.onCreate and expects a member
 * back in memory, then goes from splash to home. The second starts the home with a member in
 * memory while getMemberInfo answers HTTP 401, and expects a toast, guest mode and the home
 * started again.
 */
package com.obraro.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.MemberInfo;
import com.obraro.KZApplication;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A member stays logged in across restarts; an expired session leads home as a guest. */
public class SessionTest extends Launch {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Player id p1 and a name, wrapped as the main page info the app keeps for a member.
     */
    private static MainPageInfo member() throws Exception {
        return MainPageInfo.newInstance(MemberInfo.newInstance(new JSONObject("{\"playerId\":\"p1\",\"playerName\":\"tester\"}")));
    }

    @Test
    public void theMemberKeptByTheLoginIsLoggedInAfterARestart() throws Exception {
        KZGameCache.User.putMemberInfo(app, member());
        // Clearing the member in memory leaves the cache as the only place onCreate can find p1,
        // so the assertion below tests the restore.
        KZApplication.setMainPageInfo(MainPageInfo.newInstance());
        ((KZApplication) app).onCreate();
        assertFalse(KZApplication.inGuestMode());

        SplashLoadingActivity splash = Robolectric.buildActivity(SplashLoadingActivity.class).setup().get();
        // The home is built from the intent the splash started, so it gets that intent's extras.
        Robolectric.buildActivity(MainActivity.class, nextScreen(splash)).setup();
        // The player id is read only after the home has asked the server for the member.
        idleUntil(() -> !server.getRequests("getMemberInfo").isEmpty());
        assertEquals("p1", KZApplication.getMainPageInfo().getPlayerId());
    }

    @Test
    public void anExpiredSessionLeadsHomeAsAGuest() throws Exception {
        // This test skips the splash, so the client info the splash would load is set by hand.
        KZApplication.setClientInstantInfo(ClientInstantInfo.newInstance(new JSONObject("{\"siteId\":\"b51\"}")));
        KZApplication.setMainPageInfo(member());
        server.setAnswer("getMemberInfo", 401, "{\"status\":1,\"message\":\"Session expired\"}");

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), nextScreen(home).getComponent().getClassName());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.login_expired)));
        assertTrue(KZApplication.inGuestMode());
    }
}
