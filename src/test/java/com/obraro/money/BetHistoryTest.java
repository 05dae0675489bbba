/*
 * Drives the bet history screen under Robolectric against the stub server. Each test logs a member
 * in and installs one slots platform through Member.games. It sets the getHistoryList answer
 * before the activity is built, because the screen queries as soon as it is set up. The tests then
 * check what the screen sends: platform id, paging offset, page size, currency and date range.
 * They also check what it renders in the list, the totals summary and the bet dialog tagged
 * "dialog".
 */
package com.obraro.money;

import com.obraro.Ui;
import static com.obraro.money.Member.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.BetHistoryRecord.BetHistoryRecordActivity;
import com.obraro.ui.CustomDatePicker.TimePicker;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class BetHistoryTest extends AppTest {
    /**
     * A single settled bet whose amounts carry thousand separators ("1,000") and one decimal
     * ("250.5"). The rows expect "1000.00" and "+250.50", so they show that the screen drops the
     * comma, pads to two decimals and puts a plus before a positive win.
     */
    static final String BETS = "{\"totalBetAmt\":\"1,000\",\"totalValidAmt\":\"900\",\"totalWin\":\"250.5\",\"historyListItems\":["
            + "{\"betNo\":\"B77\",\"gpType\":\"Slots\",\"betTime\":\"2026-12-16 09:00:00\",\"settleId\":\"1\",\"settleName\":\"Settled\","
            + "\"betAmt\":\"1,000\",\"win\":\"250.5\",\"validAmt\":\"900\",\"payout\":\"1,250.5\",\"betContent\":\"Lucky 7\"}]}";

    @Test
    public void listsBetsOfAPlatformWithTotalsAndShowsABet() {
        Member.login(server, "{}");
        Member.games();
        // The first answer is empty so the test can wait on the empty-result view before it reads
        // the query that setup sent.
        server.setAnswer("getHistoryList", ok("{\"historyListItems\":[],\"totalBetAmt\":\"0\",\"totalValidAmt\":\"0\",\"totalWin\":\"0\"}"));
        BetHistoryRecordActivity activity = Robolectric.buildActivity(BetHistoryRecordActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.betHistoryEmptyResult).isShown());
        String body = server.lastBody("getHistoryList");
        // Before any platform is picked, the query is expected to carry gpId 10000, offset 1, page
        // size 20 and the CNY currency from Member.INFO. Offsets here start at one, unlike the
        // bonus list's zero.
        assertTrue(body, body.contains("\"gpId\":\"10000\"") && body.contains("\"offset\":1") && body.contains("\"pageCount\":20")
                && body.contains("\"currency\":\"CNY\""));

        // The answer is swapped before the platform click, so the query that click triggers
        // returns the bet.
        server.setAnswer("getHistoryList", ok(BETS));
        Ui.click(activity.findViewById(R.id.selectAll));
        RecyclerView platforms = activity.findViewById(R.id.recordSelectionGamePlatformList);
        // Two children are expected, and the single platform from Member.games sits at index 1.
        // Picking it must switch the query's gpId to 501.
        idleUntil(() -> platforms.getChildCount() == 2);
        Ui.click(platforms.getChildAt(1));
        RecyclerView list = activity.findViewById(R.id.betHistoryRecordRecyclerView);
        idleUntil(() -> list.getChildCount() > 0);
        assertTrue(server.lastBody("getHistoryList").contains("\"gpId\":\"501\""));
        List<String> rows = texts(list);
        // Member.texts collects only shown TextViews, so hidden labels in a row can't satisfy
        // these checks.
        assertTrue(rows.toString(), rows.contains("B77") && rows.contains("Settled") && rows.contains("1000.00") && rows.contains("+250.50"));
        List<String> totals = texts(activity.findViewById(R.id.betHistoryBetSummary));
        assertTrue(totals.toString(), totals.contains("1000.00") && totals.contains("900.00") && totals.contains("+250.50"));

        Ui.click(list.getChildAt(0));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        List<String> detail = texts(dialog);
        // assertEquals on the whole list pins the dialog's label and value order. The date shows
        // only the day part of betTime. Win/loss reads "250.50" with no plus, unlike the list row.
        assertEquals(Arrays.asList("Slots", "Bet amount", "1000.00", "Bet date", "2026-12-16", "Bet content", "Lucky 7", "Payout", "1250.50",
                "Bet number", "B77", "Status", "Settled", "Win/loss", "250.50", "OK"), detail);
        Ui.click(dialog.findViewById(R.id.betHistoryDialogConfirmBtn));
        // Waiting for the tag to vanish proves that the OK button dismisses the dialog.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
    }

    @Test
    public void aShownBetStaysShownWhenTheScreenTurns() {
        Member.login(server, "{}");
        Member.games();
        server.setAnswer("getHistoryList", ok(BETS));
        ActivityController<BetHistoryRecordActivity> screen = Robolectric.buildActivity(BetHistoryRecordActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.betHistoryRecordRecyclerView);
        idleUntil(() -> list.getChildCount() > 0);
        Ui.click(list.getChildAt(0));
        idleUntil(() -> screen.get().getSupportFragmentManager().findFragmentByTag("dialog") != null);
        // recreate tears down and rebuilds the activity. The dialog must come back under the same
        // tag and still show the bet's number and payout.
        screen.recreate();
        idleUntil(() -> screen.get().getSupportFragmentManager().findFragmentByTag("dialog") != null);
        View dialog = ((DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
        assertTrue(texts(dialog).toString(), texts(dialog).contains("B77") && texts(dialog).contains("1250.50"));
    }

    @Test
    public void aBetsWordsReadOnItsDialogInTheGreenWhiteAndBlackThemes() {
        Member.login(server, "{}");
        Member.games();
        server.setAnswer("getHistoryList", ok(BETS));
        // The theme preference is written before each fresh build, so each activity starts in that
        // theme.
        for (String theme : new String[] {"green", "white", "dark"}) {
            KZGameCache.AppPreference.setThemePref(RuntimeEnvironment.getApplication(), theme);
            BetHistoryRecordActivity activity = Robolectric.buildActivity(BetHistoryRecordActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.betHistoryRecordRecyclerView);
            idleUntil(() -> list.getChildCount() > 0);
            Ui.click(list.getChildAt(0));
            idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
            View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).requireView();
            View ok = dialog.findViewById(R.id.betHistoryDialogConfirmBtn);
            for (TextView text : Ui.views(dialog, TextView.class)) {
                // Texts whose parent is the confirm button are checked against the button as their
                // backdrop; every other text is checked against the dialog root.
                Ui.readable(text, text.getParent() == ok ? ok : dialog);
            }
        }
    }

    @Test
    public void totalsComeFromThePlayersCurrencySummary() {
        Member.login(server, "{}");
        Member.games();
        // The regex matches the first literal brace, so currencySummaryMap becomes the first key
        // of the answer. The USD entry of 9s is a decoy. The totals must be CNY's "2,000", "1,500"
        // and "-20", shown as 2000.00, 1500.00 and -20.00, and not BETS's top-level figures.
        server.setAnswer("getHistoryList", ok(BETS.replaceFirst("\\{", "{\"currencySummaryMap\":{\"USD\":{\"betAmt\":\"9\",\"validAmt\":\"9\",\"win\":\"9\"},"
                + "\"CNY\":{\"betAmt\":\"2,000\",\"validAmt\":\"1,500\",\"win\":\"-20\"}},")));
        BetHistoryRecordActivity activity = Robolectric.buildActivity(BetHistoryRecordActivity.class).setup().get();
        // The summary is shown from the start; its totals are set by the answer.
        idleUntil(() -> ((TextView) activity.findViewById(R.id.historyPageTotalBetTextView)).length() > 0);
        List<String> totals = texts(activity.findViewById(R.id.betHistoryBetSummary));
        assertTrue(totals.toString(), totals.contains("2000.00") && totals.contains("1500.00") && totals.contains("-20.00"));
    }

    @Test
    public void pagingStopsAfterTheLastBets() {
        Member.login(server, "{}");
        Member.games();
        // The start's sample data answers: two bets, then a page past them.
        BetHistoryRecordActivity activity = Robolectric.buildActivity(BetHistoryRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.betHistoryRecordRecyclerView);
        // No getHistoryList answer is set, so the stub's own sample data answers. The wait ends
        // once one of its bet numbers is listed.
        idleUntil(() -> texts(list).contains("B20261216002"));
        // Scrolling to the last item asks for the next page. The first page used offset 1, so the
        // second uses 1 + 20 = 21. Exactly two requests in total means the page past the bets
        // stops further paging.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(2, server.getRequests("getHistoryList").size());
        assertTrue(server.lastBody("getHistoryList").contains("\"offset\":21"));
    }

    @Test
    public void anEndTimePickedWithBothPickersOpenEndsTheRange() {
        Member.login(server, "{}");
        Member.games();
        BetHistoryRecordActivity activity = Robolectric.buildActivity(BetHistoryRecordActivity.class).setup().get();
        settle();
        Ui.click(activity.findViewById(R.id.selectCustomize));
        RecyclerView dates = activity.findViewById(R.id.dateTypeContainer);
        // Seven date-type entries are expected; index 6 is the last of them.
        idleUntil(() -> dates.getChildCount() == 7);
        Ui.click(dates.getChildAt(6));
        Ui.click(activity.findViewById(R.id.startDateContainer));
        // Both the start and end containers are opened before the end picker is set to 12:30:00.
        Ui.click(activity.findViewById(R.id.endDateContainer));
        ((TimePicker) activity.findViewById(R.id.customEndTimePicker)).setTime(12, 30, 0, true);
        // The count is taken before the search, so the wait below reacts only to the new request.
        int sent = server.getRequests("getHistoryList").size();
        Ui.click(activity.findViewById(R.id.betHistorySearchBtn));
        idleUntil(() -> server.getRequests("getHistoryList").size() > sent);
        // Today is formatted with the default clock and time zone. The range must run from
        // midnight today to the picked 12:30:00, so the start keeps its default.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String body = server.lastBody("getHistoryList");
        assertTrue(body, body.contains("\"startDateCalendar\":\"" + today + " 00:00:00\"")
                && body.contains("\"endDateCalendar\":\"" + today + " 12:30:00\""));
    }
}
