/*
 * Checks the popups on a home reached from the splash screen. They come from getMobilePopupV2 and
 * appear one at a time, sorted by their order field. Tapping an image popup opens its link. Popups
 * marked displayRepeat 2 are not shown again when the home tab is revisited, and a ticked
 * important announcement does not return on the next launch. Popup dialogs are found by the app
 * version as fragment tag, and the home is built from the intent the splash started so it receives
 * whatever the splash passed on.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.util.Util;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launch popups (text, then image), shown one after another in their order; the important announcement hidden for today. */
public class LaunchPopupTest extends AppTest {

    /**
     * Runs the frames step before the lookup, so a popup queued by the last tap is attached.
     * Returns null when no popup holds the app-version tag.
     */
    private static DialogFragment popup(MainActivity main) {
        Home.frames();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(Util.getAppVersion());
    }

    private static String title(DialogFragment popup) {
        return ((TextView) popup.getView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void launchPopupsShowInOrderOneAfterAnother() {
        Home.guest();
        // Served out of order (2, 1, 3): the home must show Welcome (order 1), then Second, then
        // the image popup, proving it sorts by order rather than list position.
        server.setAnswer("getMobilePopupV2", "{\"status\":0,\"data\":[{\"order\":2,\"title\":\"Second\",\"content\":\"b\",\"displayCondition\":3},"
                + "{\"order\":1,\"title\":\"Welcome\",\"content\":\"a\",\"displayCondition\":3},"
                + "{\"order\":3,\"imgPath\":\"/p.png\",\"redirectLink\":\"http://127.0.0.1/promo\",\"clickFunction\":3,\"displayCondition\":3}]}");
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        SplashLoadingActivity splash = Robolectric.buildActivity(SplashLoadingActivity.class).setup().get();
        // The splash starts the home asynchronously, so the test waits for that start and builds
        // MainActivity from its intent.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();

        DialogFragment first = popup(main);
        assertEquals("Welcome", title(first));
        assertTrue(first.getView().findViewById(R.id.title).getBottom() <= first.getView().findViewById(R.id.descriptionTv).getTop());  // its title above its text
        Ui.click(first.getView().findViewById(R.id.cancelBtn));
        DialogFragment second = popup(main);
        assertEquals("Second", title(second));
        Ui.click(second.getView().findViewById(R.id.cancelBtn));
        // Then the image popup: a tap opens its link and closes it.
        Ui.click(popup(main).getView().findViewById(R.id.mobilePopupImageView));
        // The image popup opens its redirectLink as the started intent's data, and afterwards no
        // popup holds the tag.
        assertEquals("http://127.0.0.1/promo", shadowOf(main).getNextStartedActivity().getDataString());
        assertNull(popup(main));
    }

    /**
     * Shared launch for the later tests: a guest, the given JSON array as popups and empty hot
     * games, then splash to home.
     */
    private MainActivity launchWith(String popups) {
        Home.guest();
        server.setAnswer("getMobilePopupV2", "{\"status\":0,\"data\":" + popups + "}");
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        SplashLoadingActivity splash = Robolectric.buildActivity(SplashLoadingActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aFirstPopupWithAnImageAndTextShowsBeforeALaterTextOne() {
        // The first popup has both an image and text. Tapping its image must dismiss it and bring
        // up the second, text-only popup.
        MainActivity main = launchWith("[{\"order\":1,\"title\":\"Pic\",\"content\":\"x\",\"imgPath\":\"/p.png\",\"displayCondition\":3},"
                + "{\"order\":2,\"title\":\"Text\",\"content\":\"b\",\"displayCondition\":3}]");
        Ui.click(popup(main).getView().findViewById(R.id.mobilePopupImageView));
        DialogFragment text = popup(main);
        assertEquals("Text", title(text));
        Ui.click(text.getView().findViewById(R.id.cancelBtn));
    }

    @Test
    public void backOnTheHomeTabPopupsThatRepeatOnlyAtLaunchStayClosed() {
        // Both popups carry displayRepeat 2. Once both are dismissed at launch, going to tab 1 and
        // back to tab 0 must not show either again.
        MainActivity main = launchWith("[{\"order\":1,\"title\":\"Welcome\",\"content\":\"a\",\"displayRepeat\":2,\"displayCondition\":3},"
                + "{\"order\":2,\"imgPath\":\"/p.png\",\"displayRepeat\":2,\"displayCondition\":3}]");
        Ui.click(popup(main).getView().findViewById(R.id.cancelBtn));
        Ui.click(popup(main).getView().findViewById(R.id.mobilePopupImageView));
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.mainTabPageIndicator);
        tabs.getTabAt(1).select();
        Home.frames();
        tabs.getTabAt(0).select();
        assertNull(popup(main));
    }

    @Test
    public void theImportantAnnouncementStaysHiddenForTheRestOfTheDay() {
        // showImportantPopup with one marquee entry marked important makes the home show
        // ImportantAnnouncementDialog with that entry's title.
        Home.load(Home.CLIENT + ",\"showImportantPopup\":true,\"marqueeAnnouncementList\":[{\"id\":\"7\",\"status\":\"1\","
                + "\"important\":\"1\",\"title\":\"Deposits paused\",\"content\":\"Until noon\"}]}", Home.MEMBER);
        // Marks the launch as coming from the launcher. It is set again before the second build
        // rather than assumed to persist.
        KZGameCache.AppPreference.setLoadFromLauncher(RuntimeEnvironment.getApplication(), true);
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ImportantAnnouncementDialog");
        assertEquals("Deposits paused", ((TextView) dialog.getView().findViewById(R.id.titleTv)).getText().toString());
        ((android.widget.CheckBox) dialog.getView().findViewById(R.id.tickChkBox)).setChecked(true);
        Ui.click(dialog.getView().findViewById(R.id.cancelButton));
        Home.frames();

        KZGameCache.AppPreference.setLoadFromLauncher(RuntimeEnvironment.getApplication(), true);
        // The second home has the same cached announcement, yet no ImportantAnnouncementDialog may
        // be attached.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("ImportantAnnouncementDialog"));
    }
}
