/*
 * Robolectric tests of the promotions list. Each test signs a member in, has the test server
 * answer "getActivityList" with ACTIVITIES (sometimes edited by string replacement), starts a
 * screen and polls with idleUntil until the list's adapter holds the expected rows before acting.
 * The tests cover filtering by tab, keeping a single fragment across recreation, the home tab's
 * detail result switching tabs, and which screen each kind of row starts. Rows are fetched through
 * row, which scrolls and lays out before asking for a view holder.
 */
package com.obraro.promo;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.FriendReferralActivity;
import com.obraro.ui.GiftRedemption.GiftRedemptionActivity;
import com.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.PromotionListActivity;
import com.obraro.ui.checkinpromo.CheckInPromoActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * server and idleUntil are not declared here, so they come from AppTest. All state a test needs is
 * set at its start: member, server answers, then the screen.
 */
public class PromotionListTest extends AppTest {
    /** A server's list: the front types (the tabs) have other ids than the types. */
    static final String ACTIVITIES = "{\"status\":0,\"data\":["
            + "{\"actId\":\"11\",\"actName\":\"Daily reload\",\"activityType\":{\"actTypeId\":\"5003\",\"actTypeName\":\"日常\"},"
            + "\"activityFrontType\":{\"actTypeId\":\"2\",\"actTypeName\":\"Daily\",\"displayOrder\":\"2\"}},"
            + "{\"actId\":\"12\",\"actName\":\"New player gift\",\"activityType\":{\"actTypeId\":\"5001\",\"actTypeName\":\"新人\"},"
            + "\"activityFrontType\":{\"actTypeId\":\"1\",\"actTypeName\":\"Newbie\",\"displayOrder\":\"1\"}}]}";

    /**
     * ACTIVITIES holds two activities with different front types, and the test expects three tabs.
     * Newbie is second in the data but has displayOrder 1, and the test expects it at tab 1, ahead
     * of Daily.
     */
    @Test
    public void showsPromotionsAndFiltersByType() {
        Member.guest();
        server.setAnswer("getActivityList", ACTIVITIES);
        PromotionListActivity activity = Robolectric.buildActivity(PromotionListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activityListRecyclerView);
        // The list fills only after the server's answer is handled, so an assertion made straight
        // after setup could see an empty adapter.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        TabLayout tabs = activity.findViewById(R.id.activityListTypeTabLayout);
        assertEquals(3, tabs.getTabCount());
        // Upper-casing both sides keeps the check independent of how the tab styles its letter
        // case.
        assertEquals("NEWBIE", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString().toUpperCase());
        Ui.click(tabs.getTabAt(1).view);
        // Only activity 12 has front type 1, so the Newbie tab leaves one row, "New player gift".
        idleUntil(() -> list.getAdapter().getItemCount() == 1 && Ui.findText(list, "New player gift") != null);
    }

    @Test
    public void turningTheScreenKeepsOneList() {
        Member.guest();
        server.setAnswer("getActivityList", ACTIVITIES);
        org.robolectric.android.controller.ActivityController<PromotionListActivity> controller =
                Robolectric.buildActivity(PromotionListActivity.class).setup();
        // recreate() destroys and rebuilds the activity as a configuration change would. Exactly
        // one fragment afterwards means the restored list is not joined by a second, newly added
        // one.
        controller.recreate();
        PromotionListActivity activity = controller.get();
        // The count is taken only once some fragment is attached, so an empty manager during the
        // rebuild does not pass or fail the test early.
        idleUntil(() -> !activity.getSupportFragmentManager().getFragments().isEmpty());
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    /** The home's promotions tab (the user's way in); the detail's "set it now" answer opens the mine tab. */
    @Test
    public void theHomeTabOpensAPromotion() {
        Member.login();
        // The home screen also asks for hot games, so that call gets an empty list.
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getActivityList", ACTIVITIES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.mainTabPageIndicator);
        Ui.click(tabs.getTabAt(1).view);
        RecyclerView list = main.findViewById(R.id.activityListRecyclerView);
        // Clicking needs a laid-out row, so the test waits for both the count and a holder at
        // position 0 (Daily reload, first in the data).
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);

        Ui.click(list.findViewHolderForAdapterPosition(0).itemView);
        // The detail is started for a result with request code 9, so the test reads it with
        // getNextStartedActivityForResult, not getNextStartedActivity.
        ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PromotionDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(9, detail.requestCode);
        // Returning RESULT_OK with GO_PROFILE true is expected to select tab 3, the mine tab.
        shadowOf(main).receiveResult(detail.intent, Activity.RESULT_OK, new Intent().putExtra("GO_PROFILE", true));
        assertEquals(3, tabs.getSelectedTabPosition());
    }

    @Test
    public void aRowOpensItsPromotion() {
        Member.login();
        // The first replace marks activity 12 as a gift. The second swaps the only "]}" (the end
        // of the array) for two more Daily activities, 13 (type 6998) and 14 (type 5009), giving
        // four rows in data order.
        server.setAnswer("getActivityList", ACTIVITIES.replace("\"actId\":\"12\",", "\"actId\":\"12\",\"gift\":true,")
                .replace("]}", ",{\"actId\":\"13\",\"actName\":\"Check in\",\"originalActTypeId\":\"6998\",\"activityType\":{\"actTypeId\":\"6998\",\"actTypeName\":\"日常\"},"
                        + "\"activityFrontType\":{\"actTypeId\":\"2\",\"actTypeName\":\"Daily\",\"displayOrder\":\"2\"}},"
                        + "{\"actId\":\"14\",\"actName\":\"Refer a friend\",\"originalActTypeId\":\"5009\",\"activityType\":{\"actTypeId\":\"5009\",\"actTypeName\":\"日常\"},"
                        + "\"activityFrontType\":{\"actTypeId\":\"2\",\"actTypeName\":\"Daily\",\"displayOrder\":\"2\"}}]}"));
        PromotionListActivity activity = Robolectric.buildActivity(PromotionListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.activityListRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 4);

        // Row 0 is Daily reload, a plain activity. It opens the detail screen, and the item
        // travels as a string extra that contains its name.
        Ui.click(row(list, 0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PromotionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("EXTRA_ACTIVITY_ITEM").contains("Daily reload"));

        // Row 1 is the gift-flagged activity, which opens gift redemption instead of the detail.
        Ui.click(row(list, 1));
        assertEquals(GiftRedemptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Row 2 has type 6998 and opens the check-in screen, again with the item passed as text.
        Ui.click(row(list, 2));
        Intent checkIn = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckInPromoActivity.class.getName(), checkIn.getComponent().getClassName());
        assertTrue(checkIn.getStringExtra("EXTRA_ACTIVITY_ITEM").contains("Check in"));

        // Row 3 has type 5009 and opens friend referral.
        Ui.click(row(list, 3));
        assertEquals(FriendReferralActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row at this position, scrolled to as a user would. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only asks for a layout. Idling the main looper runs that layout, since
        // otherwise an off-screen row has no holder and the lookup returns null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
