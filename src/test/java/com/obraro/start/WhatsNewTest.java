/*
 * Runs the start with the what's-new flag that @Before sets, and checks where the client info's
 * banner lists lead. With countdown and first-launch images, skip on the news countdown opens a
 * slider with one page and one indicator dot per image, and only a click on its last page opens
 * the home. With only a countdown image the timer ends in the home; with neither, the home opens
 * at once.
 */
package com.obraro.start;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.ui.fragment.SplashLoading.SplashIntroSliderFragment;
import com.obraro.ui.fragment.SplashLoading.SplashNewsFragment;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;

/** After an install or update the start shows the what's-new countdown and the intro slider once. */
public class WhatsNewTest extends Launch {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void newVersion() {
        KZGameCache.AppPreference.setDisplayWhatsNew(app, true);
    }

    /**
     * The fragment now in the splash's container, telling which start screen is up.
     */
    private static Fragment shown(SplashLoadingActivity splash) {
        return splash.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void skipLeadsToTheSliderWhoseLastPageOpensTheHome() {
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":{\"siteId\":\"b51\","
                + "\"bannerCountdown\":[\"http://127.0.0.1/news.png\"],"
                + "\"bannerFirstLaunch\":[\"http://127.0.0.1/1.png\",\"http://127.0.0.1/2.png\"]}}");
        SplashLoadingActivity splash = launch();
        idleUntil(() -> shown(splash) instanceof SplashNewsFragment);

        Ui.click(splash.findViewById(R.id.splashNewsSkipButton));
        idleUntil(() -> shown(splash) instanceof SplashIntroSliderFragment);
        ViewPager pager = splash.findViewById(R.id.splashIntroViewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) splash.findViewById(R.id.splashIntroIndicator)).getChildCount());

        // A click on the first page must not leave the slider while another page follows.
        Ui.click(pager.getChildAt(0));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Without animation the pager is on page 1 at once, so the click below lands on the last
        // page.
        pager.setCurrentItem(1, false);
        Ui.click(pager.getChildAt(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(KZGameCache.AppPreference.isDisplayWhatsNew(app));
    }

    @Test
    public void countdownEndsInTheHomeWhenNoSliderImagesCame() {
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":{\"siteId\":\"b51\",\"bannerCountdown\":[\"http://127.0.0.1/news.png\"]}}");
        SplashLoadingActivity splash = launch();
        idleUntil(() -> shown(splash) instanceof SplashNewsFragment);
        assertEquals("3", ((TextView) splash.findViewById(R.id.splashNewsTimerTextView)).getText().toString());

        // Four seconds is one more than the 3 the timer shows, so the countdown has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(KZGameCache.AppPreference.isDisplayWhatsNew(app));
    }

    @Test
    public void withoutTheirImagesTheHomeOpensAtOnce() {
        // The flag from @Before is still set, but no banner images came, so no news screen is
        // shown.
        assertEquals(MainActivity.class.getName(), nextScreen(launch()).getComponent().getClassName());
    }
}
