/*
 * Drives the launcher from the guest state launch() sets up and checks where it leads. A normal
 * run sends the version check with the app version and a token, stores client info, games and
 * banners, and marks the start as from the launcher. A stored theme choice opens MainActivityV2
 * instead; a required update stops at the update dialog; a declined optional update goes on;
 * failing answers make the start run again.
 */
package com.obraro.start;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.ui.custom.AppUpdateDialogFragment;
import com.obraro.util.Util;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.Test;

/** The launcher: version check, client info, game platforms and banners, then the home. */
public class SplashTest extends Launch {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void launcherLoadsTheSiteAndOpensTheHome() throws Exception {
        SplashLoadingActivity splash = launch();

        // nextScreen waits until the splash starts another activity, so the checks below run after
        // the splash has moved on.
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        JSONObject versionCheck = new JSONObject(server.lastBody("checkAppVersionApi"));
        assertEquals(Util.getAppVersion(), versionCheck.getString("version"));
        assertEquals("test-token", versionCheck.getString("token"));
        assertTrue(new JSONObject(server.lastBody("getEpGamePlatformList")).getBoolean("platformOnly"));
        assertEquals("ObraRo", KZApplication.getClientInstantInfo().getSitenameApp());
        assertEquals(3, KZApplication.getGames(app).size());
        assertEquals(1, KZGameCache.Client.getStoredBanners(app).size());
        assertTrue(KZGameCache.AppPreference.isLoadFromLauncher(app));
    }

    @Test
    public void theStoredLayoutChoiceOpensTheSecondHome() {
        // launch() does not reset this flag, so the splash reads it on its first run.
        KZGameCache.User.setSwitchThemeV2(app, true);
        assertEquals(MainActivityV2.class.getName(), nextScreen(launch()).getComponent().getClassName());
    }

    @Test
    public void requiredUpdateHoldsTheStartAtTheUpdateDialog() {
        // mustUpdate true is the blocking case: the test waits for the dialog, then checks that no
        // client info was asked for and no screen started.
        server.setAnswer("checkAppVersionApi", "{\"status\":0,\"data\":{\"version\":\"9.0.0\",\"mustUpdate\":true,\"content\":\"New games\"}}");
        SplashLoadingActivity splash = launch();
        idleUntil(() -> splash.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") != null);

        AppUpdateDialogFragment dialog = (AppUpdateDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment");
        assertTrue(dialog.getDialog().isShowing());
        // An empty list shows the start did not go past the version check.
        assertTrue(server.getRequests("getClientInstantInfo").isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void declinedOptionalUpdateGoesOnToTheHome() {
        // canUpdate without mustUpdate offers an update that the cancel button below refuses.
        server.setAnswer("checkAppVersionApi", "{\"status\":0,\"data\":{\"version\":\"9.0.0\",\"canUpdate\":true}}");
        SplashLoadingActivity splash = launch();
        idleUntil(() -> splash.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") != null);

        AppUpdateDialogFragment dialog = (AppUpdateDialogFragment) splash.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment");
        Ui.click(dialog.getView().findViewById(R.id.appUpdateCancelButton));
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }

    @Test
    public void failedVersionCheckStillOpensTheHomeAndAFailedLoadStartsAgain() {
        server.setAnswer("checkAppVersionApi", "{\"status\":1,\"message\":\"down\"}");
        server.setAnswer("getEpGamePlatformList", "{\"status\":1,\"message\":\"down\"}");
        SplashLoadingActivity splash = launch();
        // With both the version check and the platform list failing, each poll moves the main
        // looper clock on by one second so a delayed restart can come due; two version checks mean
        // the start ran a second time.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return server.getRequests("checkAppVersionApi").size() == 2;
        });
        // The home is expected only after server.reset(), which the test relies on to end the
        // failing answers set above.
        server.reset();
        assertEquals(MainActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }
}
