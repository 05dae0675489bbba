/*
 * Drives the home screen's marquee through the JavaScript bridge that its web view registers under
 * the name "Android", calling it the way the marquee page would report a tap. Each test loads
 * client data holding the announcement list and serves that same data for client info, with an
 * empty hot-games list. It then builds the main activity and runs frames so pending UI work lands
 * before the bridge is called. An entry with content opens the announcement dialog, and an entry
 * with a ticker effect and a link starts a view intent instead. An entry without content still
 * opens the dialog, with its title and an empty body.
 */
package com.obraro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.util.AnnouncementUtil;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Marquee announcements: a tapped announcement opens its dialog, or its link. */
public class MarqueeTest extends AppTest {

    @Test
    public void aTappedAnnouncementOpensItsDialogOrItsLink() {
        // Entry 7 has a title and content but no link, so it should open the dialog. Entry 8 has
        // tickerEffect 1 and a tickerLink, so it should open the link. The trailing "]}" closes
        // both the list and the object begun by Home.CLIENT.
        String client = Home.CLIENT + ",\"marqueeAnnouncementList\":["
                + "{\"id\":\"7\",\"status\":\"1\",\"title\":\"Maintenance\",\"content\":\"Tonight at 2am\",\"ticker\":\"Maintenance tonight\"},"
                + "{\"id\":\"8\",\"status\":\"1\",\"title\":\"Cup\",\"ticker\":\"The cup\",\"tickerEffect\":\"1\",\"tickerLink\":\"http://127.0.0.1/cup\"}]}";
        Home.load(client, "{}");
        // The same JSON is served as the data of getClientInstantInfo, so a fetch made while the
        // activity starts sees the same list as the loaded state.
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + client + "}");
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        WebView marquee = main.findViewById(R.id.marqueeAnnouncementWebView);
        // The bridge object comes from the web view's shadow, so the test calls responseMarqueeId
        // directly instead of running page script.
        AnnouncementUtil.WebAppMarqueeTextInterface page = (AnnouncementUtil.WebAppMarqueeTextInterface) shadowOf(marquee).getJavascriptInterface("Android");

        // The id is passed as a string, matching the id field of entry 7.
        page.responseMarqueeId("7");
        // Frames are run so the dialog fragment's transaction completes before the manager is
        // searched by tag.
        Home.frames();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AnnouncementDialogFragment");
        assertEquals("Maintenance", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
        assertEquals("Tonight at 2am", ((TextView) dialog.getView().findViewById(R.id.descriptionTv)).getText().toString());
        ImageView close = dialog.getView().findViewById(R.id.closeBtn);
        assertNotNull(close.getDrawable());    // its close shows a picture
        Ui.click(close);
        Home.frames();
        // After the close tap and a frame, no fragment with the dialog's tag remains in the
        // manager.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("AnnouncementDialogFragment"));

        // No frames are run before reading the started activity, because the view intent is
        // expected to be queued as soon as the bridge call returns.
        page.responseMarqueeId("8");
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://127.0.0.1/cup", link.getDataString());
    }

    @Test
    public void anAnnouncementWithoutContentOpensWithItsTitle() {
        // Entry 9 has a title and a ticker but no content field at all.
        String client = Home.CLIENT + ",\"marqueeAnnouncementList\":["
                + "{\"id\":\"9\",\"status\":\"1\",\"title\":\"Notice\",\"ticker\":\"A notice\"}]}";
        Home.load(client, "{}");
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + client + "}");
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        WebView marquee = main.findViewById(R.id.marqueeAnnouncementWebView);
        ((AnnouncementUtil.WebAppMarqueeTextInterface) shadowOf(marquee).getJavascriptInterface("Android")).responseMarqueeId("9");
        Home.frames();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("AnnouncementDialogFragment");
        assertEquals("Notice", ((TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
        // The missing content is expected to show as an empty description rather than fail.
        assertEquals("", ((TextView) dialog.getView().findViewById(R.id.descriptionTv)).getText().toString());
    }
}
