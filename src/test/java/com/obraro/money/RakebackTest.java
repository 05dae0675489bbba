/*
 * Drives the rakeback redeem screen under Robolectric against the test server's canned answers.
 * Each test starts from open(), which signs in, stubs the history call with HISTORY and waits
 * until the list has rows. The first history request has therefore already been sent when a test
 * body runs. Tests count requests per call name to tell that opening fetch from later ones.
 */
package com.obraro.money;

import com.obraro.Ui;
import static com.obraro.money.Member.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.BonusReturnListActivity;
import com.obraro.ui.redeemrakeback.RedeemRakeBackActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RakebackTest extends AppTest {
    /**
     * One history row plus a CNY total map. The screen renders the string amounts as doubles, so
     * "300" shows as 300.0 and "3" as 3.0, in the row and in the total labels alike.
     */
    static final String HISTORY = "{\"total\":1,\"rakebackRedeemHistoryList\":[{\"time\":\"2026-12-15 12:00:00\",\"gpName\":\"Slots\","
            + "\"currency\":\"CNY\",\"validBet\":\"300\",\"rakeAmount\":\"3\"}],"
            + "\"rakebackRedeemTotalMap\":{\"CNY\":{\"sumBetTotal\":\"300\",\"sumActual\":\"3\"}}}";

    private RedeemRakeBackActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        Member.login(server, "{}");
        Member.games();
        server.setAnswer("getRakebackRedeemHistory", ok(HISTORY));
        activity = Robolectric.buildActivity(RedeemRakeBackActivity.class).setup().get();
        list = activity.findViewById(R.id.rakeBackDetailRecyclerView);
        idleUntil(() -> list.getChildCount() > 0);
    }

    @Test
    public void listsRakebackWithTotalsByGameType() {
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("2026-12-15 12:00:00") && rows.contains("Slots") && rows.contains("300.0") && rows.contains("3.0"));
        List<String> screen = texts(activity.getWindow().getDecorView());
        assertTrue(screen.toString(), screen.contains(activity.getString(R.string.rakeback_bet_total, 300.0))
                && screen.contains(activity.getString(R.string.rakeback_sum_actual, 3.0)));
        String body = server.lastBody("getRakebackRedeemHistory");
        // The opening fetch asks for every game type with an empty gpType, the CNY currency and
        // the first page at offset 0.
        assertTrue(body, body.contains("\"gpType\":\"\"") && body.contains("\"currency\":\"CNY\"") && body.contains("\"offset\":0"));

        TabLayout tabs = activity.findViewById(R.id.rakeBackCategoryTabLayout);
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        // Selecting the second tab issues a second history request. Waiting for a count of two,
        // not for the list, keeps the check off the opening request's body.
        idleUntil(() -> server.getRequests("getRakebackRedeemHistory").size() == 2);
        assertTrue(server.lastBody("getRakebackRedeemHistory").contains("\"gpType\":\"5\""));

        Ui.click(activity.findViewById(R.id.redemptionRecord));
        assertEquals(BonusReturnListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redeemsAllInOneClick() {
        server.setAnswer("oneClickRedeemRakeback", ok("{\"message\":\"Redeemed 3.00\"}"));
        Ui.click(activity.findViewById(R.id.oneClickRedeemRackBack));
        idleUntil(() -> "Redeemed 3.00".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.getRequests("oneClickRedeemRakeback").size());
        // Two history requests are the one from open() plus a refresh after the redeem.
        assertEquals(2, server.getRequests("getRakebackRedeemHistory").size());
    }

    /** A redeem that went through still says so when the list cannot be fetched after it. */
    @Test
    public void aRedeemIsReportedWhenTheListFailsAfterIt() {
        server.setAnswer("oneClickRedeemRakeback", ok("{\"message\":\"Redeemed 3.00\"}"));
        server.setAnswer("getRakebackRedeemHistory", error("Try again later"));
        Ui.click(activity.findViewById(R.id.oneClickRedeemRackBack));
        // Waiting for both the refresh and the end of loading lets the failed refresh finish
        // before the toast is read, so the last toast must still be the redeem's message.
        idleUntil(() -> server.getRequests("getRakebackRedeemHistory").size() == 2 && !activity.isLoading());
        assertEquals("Redeemed 3.00", ShadowToast.getTextOfLatestToast());
    }
}
