/*
 * Checks where a tap on a home banner leads. openHomeWithBanner stores one banner whose actid the
 * test chooses and answers getActivityList with a single check-in activity, actId 41. It then
 * opens MainActivity, waits for the activity list request and taps the banner copy lined up with
 * the pager's scroll position. With actid 41, the next started activity is the check-in page,
 * which carries that activity as JSON. With 99, which the list lacks, the main pager moves to item
 * 1.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import androidx.viewpager.widget.ViewPager;
import com.kzingsdk.entity.Banner;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.ActivityInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.checkinpromo.CheckInPromoActivity;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A home banner opens its promotion: the check-in page, or the promotions tab when its activity is gone. */
public class BannerTest extends AppTest {

    private MainActivity openHomeWithBanner(String actId) throws Exception {
        Home.guest();
        ArrayList<Banner> banners = new ArrayList<>();
        // Only actid differs between the tests; the outcomes rest on whether it matches an actId
        // in the getActivityList answer below.
        banners.add(Banner.newInstance(new JSONObject("{\"actid\":\"" + actId + "\",\"cover\":\"/b.png\",\"redirect\":\"javascript:;\"}")));
        // Stored before MainActivity is built, so the home finds the banner when it sets up.
        KZGameCache.Client.putStoredBanners(RuntimeEnvironment.getApplication(), banners);
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getActivityList", "{\"status\":0,\"data\":[{\"actId\":\"41\",\"actName\":\"Seven days\","
                + "\"originalActTypeId\":\"6998\",\"activityType\":{\"actTypeId\":\"6998\",\"actTypeName\":\"Check-in\"}}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap has to wait until the activity list has been requested; before that, the actid
        // has no list to match against.
        idleUntil(() -> !server.getRequests("getActivityList").isEmpty());
        Home.frames();
        // The looping pager keeps a copy of the banner on each side: the user taps the one shown.
        ViewGroup pager = main.findViewById(R.id.mainFragmentBanner);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the child whose left edge equals the pager's scrollX is lined up with the
            // visible area, so exactly that copy gets the click.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                Ui.click(pager.getChildAt(i));
            }
        }
        return main;
    }

    @Test
    public void aCheckInBannerOpensTheCheckInPage() throws Exception {
        MainActivity main = openHomeWithBanner("41");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckInPromoActivity.class.getName(), next.getComponent().getClassName());
        // The check-in page gets the activity as a Gson JSON string under EXTRA_ACTIVITY_ITEM;
        // decoding it shows the matched entry, Seven days, was passed.
        assertEquals("Seven days", new com.google.gson.Gson().fromJson(next.getStringExtra("EXTRA_ACTIVITY_ITEM"), ActivityInfo.class).getActName());
    }

    @Test
    public void aBannerOfAnEndedActivityOpensThePromotionsTab() throws Exception {
        MainActivity main = openHomeWithBanner("99");
        // More frames let the tab switch settle before the pager's current item is read.
        Home.frames();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
    }
}
