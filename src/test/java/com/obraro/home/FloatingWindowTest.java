/*
 * Checks the home's floating windows against a server list of three. openHome answers
 * getMobileFloatingWindowV2 with w1 and w2 at status 20 and w3 at status 10. It builds
 * MainActivity and waits for the panel to fill; the panel then holds two windows. One test taps
 * w1, which moves the pager to item 1 and hides w1 until tab 0 is selected again. It then taps w2,
 * which starts a view Intent for its URL, and closes w2. The other test drags w1 toward the right
 * edge and checks that it snaps there, that KZApplication.stringFWState keeps its x under w1 and
 * that the pager stays on the home.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.DraggableView;
import com.obraro.ui.Main.MainActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The home's floating windows: shown from the server's list, tapped, dragged, closed. */
public class FloatingWindowTest extends AppTest {

    /**
     * Builds one window entry. Id, order, click value and redirect URL vary, while style,
     * position, page and repeat are fixed at 10, 30, 10 and 10. In these tests, click value 1
     * leads to the promotions tab and 3 opens the redirect URL.
     */
    private static String window(String id, int order, String click, String url) {
        return "{\"id\":\"" + id + "\",\"order\":" + order + ",\"status\":20,\"floatingClickValue\":\"" + click + "\","
                + "\"floatingStyleValue\":\"10\",\"floatingPositionValue\":\"30\",\"floatingPageValue\":\"10\","
                + "\"floatingRepeatDisplayValue\":\"10\",\"floatingImagePath\":\"/fw.png\",\"floatingRedirectUrl\":\"" + url + "\"}";
    }

    /**
     * Finds a window by the view id its builder carries rather than by position, since the tests
     * do not depend on the panel's order. Throws AssertionError when no child matches.
     */
    private static DraggableView window(ViewGroup panel, String id) {
        for (int i = 0; i < panel.getChildCount(); i++) {
            if (id.equals(((DraggableView) panel.getChildAt(i)).getBuilder().getViewId())) {
                return (DraggableView) panel.getChildAt(i);
            }
        }
        throw new AssertionError("no window " + id);
    }

    /** A tap on the window: its touch handler hands single taps to the listener it was built with. */
    private static void tap(DraggableView window) {
        Ui.reach(window);
        // Calls the listener directly instead of sending touch events, so tap tests do not go
        // through the drag handling.
        window.getBuilder().getListener().onClick(window);
        Home.frames();
    }

    private MainActivity openHome() {
        Home.guest();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getMobileFloatingWindowV2", "{\"status\":0,\"data\":[" + window("w1", 1, "1", "")
                + "," + window("w2", 2, "3", "http://127.0.0.1/event") + "," + window("w3", 3, "1", "").replace("\"status\":20", "\"status\":10") + "]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup panel = main.findViewById(R.id.floatingWindowPanel);
        // The windows come from a server answer, so the wait is on the first child appearing
        // rather than on a fixed number of frames.
        idleUntil(() -> panel.getChildCount() > 0);
        Home.frames();
        return main;
    }

    @Test
    public void floatingWindowsOpenTheirTargetAndClose() {
        MainActivity main = openHome();
        ViewGroup panel = main.findViewById(R.id.floatingWindowPanel);
        // Three entries were sent but only two show, so the status-10 entry is left out.
        assertEquals(2, panel.getChildCount());
        DraggableView web = window(panel, "w2");
        DraggableView promotions = window(panel, "w1");

        tap(promotions);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
        // Shown on the home only (page value 10): hidden on the promotions tab, back on the home.
        assertEquals(android.view.View.GONE, promotions.getVisibility());
        main.selectTab(0);
        Home.frames();
        assertEquals(android.view.View.VISIBLE, promotions.getVisibility());

        tap(web);
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/event", view.getDataString());

        Ui.click(web.findViewById(R.id.closeImageView));
        Home.frames();
        assertEquals(android.view.View.GONE, web.getVisibility());
    }

    private static void touch(android.view.View view, int action, float x, float y) {
        // Sends the event straight to the view, so x and y are in the view's own coordinates; down
        // time, event time and meta state are all 0.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void aDraggedWindowSticksToTheNearerSideAndDoesNotOpen() {
        MainActivity main = openHome();
        ViewGroup panel = main.findViewById(R.id.floatingWindowPanel);
        DraggableView promotions = window(panel, "w1");
        // Below the close button, on the window's image.
        touch(promotions, android.view.MotionEvent.ACTION_DOWN, 10, promotions.getHeight() - 10);
        // Moves to 10 px short of the panel's right edge, far nearer the right side than the left,
        // so the release should snap the window right.
        touch(promotions, android.view.MotionEvent.ACTION_MOVE, panel.getWidth() - 10, 150);
        touch(promotions, android.view.MotionEvent.ACTION_UP, panel.getWidth() - 10, 150);
        Home.frames();

        // Snapped right means x equals the panel width minus the window width; for example, a
        // 1080-wide panel and a 200-wide window give 880, within a tolerance of 0.5.
        assertEquals(panel.getWidth() - promotions.getWidth(), promotions.getX(), 0.5f);
        // The snapped position is also kept in KZApplication.stringFWState under the window's id.
        assertEquals(panel.getWidth() - promotions.getWidth(), com.obraro.KZApplication.stringFWState.get("w1").getPosition().x, 0.5f);
        // The pager stays on item 0, so the drag did not count as a tap.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
    }
}
