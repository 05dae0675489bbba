/*
 * Drives the bonus and return list screen against the stub server. On setup it lists gift history
 * from getGiftHistory. Picking the second entry of the type list switches it to getBonusList, and
 * a custom date range with an empty answer shows the empty message. The second test checks that
 * bonuses load in pages of 20 as the list scrolls.
 */
package com.obraro.money;

import com.obraro.Ui;
import static com.obraro.money.Member.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.BonusReturnListActivity;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class BonusReturnTest extends AppTest {

    @Test
    public void listsRewardsThenBonusesThenTheEmptyMessage() {
        Member.login(server, "{}");
        // Here created is a numeric timestamp, and status "1" is expected to show the
        // ready-to-deliver string.
        server.setAnswer("getGiftHistory", ok("[{\"actName\":\"Xmas gift\",\"courierNo\":\"C-9\",\"created\":1765000000,\"playerRedeemStatus\":\"1\"}]"));
        BonusReturnListActivity activity = Robolectric.buildActivity(BonusReturnListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.bonusReturnRecyclerView);
        idleUntil(() -> list.getChildCount() > 0);
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("Xmas gift") && rows.contains("C-9")
                && rows.contains(activity.getString(R.string.gift_redemption_ready_to_deliver)));

        // The bonus answer is set before the type pick, so the query that pick triggers gets it.
        server.setAnswer("getBonusList", ok("[{\"actName\":\"Weekly cashback\",\"amount\":\"50\",\"created\":\"2026-12-16 08:00:00\",\"gp\":\"-\",\"type\":\"Rebate\"}]"));
        Ui.click(activity.findViewById(R.id.selectAll));
        RecyclerView types = activity.findViewById(R.id.recordSelectionBonusTypeList);
        idleUntil(() -> types.getChildCount() == 2);
        Ui.click(types.getChildAt(1));
        idleUntil(() -> texts(list).contains("Weekly cashback"));
        rows = texts(list);
        // The amount "50" is expected as "+50", with no decimals unlike the bet screen. Only the
        // date part of created shows. For a bonus whose gp is "-", the main-account label is
        // expected.
        assertTrue(rows.toString(), rows.contains("+50") && rows.contains("Rebate") && rows.contains("2026-12-16")
                && rows.contains(activity.getString(R.string.bonus_return_main_account)));
        String body = server.lastBody("getBonusList");
        // Bonus paging starts at offset 0, with 20 rows a page.
        assertTrue(body, body.contains("\"offset\":0") && body.contains("\"pageCount\":20"));

        server.setAnswer("getBonusList", ok("[]"));
        Ui.click(activity.findViewById(R.id.selectCustomize));
        RecyclerView dates = activity.findViewById(R.id.dateTypeContainer);
        idleUntil(() -> dates.getChildCount() == 7);
        // Picking date entry 1 sends a new query, and its empty answer must bring up the empty
        // view and message.
        Ui.click(dates.getChildAt(1));
        idleUntil(() -> activity.findViewById(R.id.bonusReturnEmptyRecord).isShown());
        assertEquals(activity.getString(R.string.bonus_return_empty_message),
                ((TextView) activity.findViewById(R.id.bonusReturnEmptyTextView)).getText().toString());
    }

    @Test
    public void bonusesLoadTwentyAPageWhileScrolling() {
        Member.login(server, "{}");
        String row = "{\"actName\":\"Cashback\",\"amount\":\"1\",\"created\":\"2026-12-16 08:00:00\",\"gp\":\"-\",\"type\":\"Rebate\"}";
        // Every answer is exactly 20 rows, a full page, so the screen keeps asking for more as the
        // list scrolls.
        server.setAnswer("getBonusList", ok("[" + String.join(",", Collections.nCopies(20, row)) + "]"));
        BonusReturnListActivity activity = Robolectric.buildActivity(BonusReturnListActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.selectAll));
        RecyclerView types = activity.findViewById(R.id.recordSelectionBonusTypeList);
        idleUntil(() -> types.getChildCount() == 2);
        Ui.click(types.getChildAt(1));
        RecyclerView list = activity.findViewById(R.id.bonusReturnRecyclerView);
        for (int page = 1; page <= 3; page++) {
            int requests = page;
            // page is copied into the effectively final requests for the lambda. The adapter is
            // expected to hold one item more than the rows loaded, so after page 2 that is 2 * 20
            // + 1 = 41.
            idleUntil(() -> server.getRequests("getBonusList").size() == requests && list.getAdapter().getItemCount() == requests * 20 + 1);
            String body = server.lastBody("getBonusList");
            // Offsets run 0, 20, 40. The trailing comma ends the number, so "offset":20 can't
            // match a longer value such as 200; this relies on offset not being the last key.
            assertTrue(body, body.contains("\"offset\":" + (page - 1) * 20 + ",") && body.contains("\"pageCount\":20"));
            // Scrolling to the last item triggers the next page's request.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
    }
}
