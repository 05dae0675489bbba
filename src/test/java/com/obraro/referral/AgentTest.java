/*
 * Exercises the public agent screens under Robolectric, with player1 logged in before each test.
 * openDashboard builds the dashboard and waits until its agent data has loaded, and every test
 * starts there. A test either acts on the dashboard itself or follows a button or list row to the
 * next screen, then builds that screen from the captured started intent. rowText reads a view
 * inside a bound RecyclerView row, and openWithdraw drives the withdrawal dialog. Answers replaced
 * with server.setAnswer steer the failure cases, and recorded request bodies show what each screen
 * sent.
 */
package com.obraro.referral;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.obraro.AppTest;
import com.obraro.cs.HelpCentreTest;
import com.obraro.obraro.R;
import com.obraro.ui.publicagent.AgentHistoryActivity;
import com.obraro.ui.publicagent.AgentWithdrawalActivity;
import com.obraro.ui.publicagent.CommissionActivity;
import com.obraro.ui.publicagent.CommissionDetailActivity;
import com.obraro.ui.publicagent.PublicAgentActivity;
import com.obraro.ui.publicagent.SalesHistoryActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AgentTest extends AppTest {

    @Before
    public void login() {
        // Runs before each test, so every screen is built for a logged-in player1 with empty
        // client info.
        Member.login("{}");
    }

    private PublicAgentActivity openDashboard() {
        PublicAgentActivity activity = Robolectric.buildActivity(PublicAgentActivity.class).setup().get();
        TextView code = activity.findViewById(R.id.publicAgentRefCode);
        // The ref code reads AG1001 only once the getMemberAgent answer is applied, so callers get
        // a loaded dashboard rather than an empty one.
        idleUntil(() -> "AG1001".equals(code.getText().toString()));
        return activity;
    }

    private static TextView rowText(RecyclerView list, int row, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so asking
        // for such a row fails with a NullPointerException instead of an assertion message.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    @Test
    public void dashboardShowsAgentAndCopiesTheLink() {
        PublicAgentActivity activity = openDashboard();
        // The dashboard request names the logged-in member, player1 from Member.login.
        assertTrue(server.lastBody("getMemberAgent").contains("\"playerName\":\"player1\""));
        TextView url = activity.findViewById(R.id.publicAgentUrl);
        // The share link is the register page with the agent's ref code as its code parameter.
        assertEquals("http://127.0.0.1/home/register?code=AG1001", url.getText().toString());
        assertTrue(Ui.contrast(android.graphics.Color.BLACK, activity.findViewById(R.id.publicAgentQrImageView)) >= 4.5);
        RecyclerView list = activity.findViewById(R.id.publicAgentRecyclerView);
        // Row 3 of the dashboard list shows 7, and the same row's action opens the team list in
        // teamMembersSearchByAgentName.
        assertEquals("7", rowText(list, 3, R.id.publicAgentContent).getText().toString());

        Ui.click(activity.findViewById(R.id.publicAgentUrlCopy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the shown link, and a toast with the copy hint must
        // follow.
        assertEquals(url.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.clipboard_copy_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void directPlayersOpenTheHistoryList() {
        PublicAgentActivity activity = openDashboard();
        RecyclerView list = activity.findViewById(R.id.publicAgentRecyclerView);
        Ui.click(rowText(list, 2, R.id.publicAgentAction));
        // A row action first requests the player history and only then starts the next screen, so
        // the test waits for the start before reading the request body.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(server.lastBody("getAgentPlayerHistory").contains("\"currentIndex\":1"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AgentHistoryActivity.class.getName(), next.getComponent().getClassName());

        // The history screen is built from the captured intent, and its first row is expected to
        // show friend1 with a deposit of 500.0.
        AgentHistoryActivity history = Robolectric.buildActivity(AgentHistoryActivity.class, next).setup().get();
        RecyclerView players = history.findViewById(R.id.downLineRecyclerView);
        assertEquals("friend1", rowText(players, 0, R.id.playerId).getText().toString());
        assertEquals("500.0", rowText(players, 0, R.id.totalDepositAmount).getText().toString());
    }

    private AlertDialog openWithdraw(PublicAgentActivity activity, String amount) {
        Ui.click(activity.findViewById(R.id.publicAgentWithdraw));
        // DialogFragment.show commits its transaction asynchronously, so without idling the main
        // looper findFragmentByTag returns null and the cast on the next line fails.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommissionWithdrawalDialogFragment");
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        ((EditText) dialog.findViewById(android.R.id.input)).setText(amount);
        // Returns the dialog after OK is pressed, so callers can check whether it stayed open and
        // what error its input carries.
        Ui.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        return dialog;
    }

    @Test
    public void withdrawSendsTheAmountAndShowsTheResult() {
        PublicAgentActivity activity = openDashboard();
        openWithdraw(activity, "50");
        // Success is seen as the success toast, and the request must carry the amount as the
        // number 50, not a string.
        idleUntil(() -> activity.getString(R.string.agent_withdrawal_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastBody("memberAgentWithdraw").contains("\"amount\":50"));

        // Replacing the answer makes the second withdrawal fail with status 1, and the toast then
        // shows the server's message as given.
        server.setAnswer("memberAgentWithdraw", "{\"status\":1,\"message\":\"Not enough commission\"}");
        openWithdraw(activity, "60");
        idleUntil(() -> "Not enough commission".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyWithdrawAmountShowsTheCheckMessage() {
        PublicAgentActivity activity = openDashboard();
        AlertDialog dialog = openWithdraw(activity, "");
        // An empty amount is stopped at the input with the deposit_amount_empty error, and the
        // dialog stays showing.
        assertEquals(activity.getString(R.string.deposit_amount_empty),
                ((EditText) dialog.findViewById(android.R.id.input)).getError().toString());
        assertTrue(dialog.isShowing());
    }

    /** Taps a dashboard button and opens the screen it starts. */
    private <T extends android.app.Activity> T openFromDashboard(int button, Class<T> screen) {
        PublicAgentActivity activity = openDashboard();
        Ui.click(activity.findViewById(button));
        // There is no idling here, because dashboard buttons are expected to start their screen at
        // once on click, unlike the list row actions.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    @Test
    public void commissionTiersAreListed() {
        CommissionActivity activity = openFromDashboard(R.id.publicAgentCommission, CommissionActivity.class);
        RecyclerView list = activity.findViewById(R.id.commissionRecyclerView);
        // The tiers load after the screen is built, so the count is polled until both rows are
        // there.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Level 2", rowText(list, 1, R.id.commissionLevel).getText().toString());
    }

    @Test
    public void commissionDetailShowsLatestAndPrevious() {
        CommissionDetailActivity activity = openFromDashboard(R.id.publicAgentCommissionDetail, CommissionDetailActivity.class);
        TextView latest = activity.findViewById(R.id.latestCommissionSelfSales);
        // The detail fills in asynchronously; once the latest self sales reads 1500.00, the
        // previous-period difference must already read -1.
        idleUntil(() -> "1500.00".equals(latest.getText().toString()));
        assertEquals("-1", ((TextView) activity.findViewById(R.id.prevDirectDownLineCountDiff)).getText().toString());
    }

    @Test
    public void withdrawalRecordsLoadTheLastWeek() {
        AgentWithdrawalActivity activity = openFromDashboard(R.id.publicAgentWithdrawRecord, AgentWithdrawalActivity.class);
        RecyclerView list = activity.findViewById(R.id.withdrawalRecordRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Withdrawal records are requested from page index 1, and the first record's type shows
        // the player withdrawal label.
        assertTrue(server.lastBody("getMemberAgentWithdrawal").contains("\"currentIndex\":1"));
        assertEquals(activity.getString(R.string.agent_withdrawal_type_player), rowText(list, 0, R.id.agentType).getText().toString());
    }

    @Test
    public void salesHistoryPicksAnAgentAndSearches() {
        SalesHistoryActivity activity = openFromDashboard(R.id.publicAgentSalesHistory, SalesHistoryActivity.class);
        RecyclerView list = activity.findViewById(R.id.salesHistoryRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("friend1", rowText(list, 0, R.id.agentAccount).getText().toString());

        EditText agent = activity.findViewById(R.id.salesHistoryAgentNameEditText);
        Ui.click(agent);
        // Tapping the agent field opens a PopupWindow, found through the application's shadow as
        // the latest one shown.
        PopupWindow popup = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        ListView agents = popup.getContentView().findViewById(R.id.agentListView);
        // Idling lets the popup's ListView lay out its rows, so getChildAt(1) returns a view
        // instead of null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = agents.getChildAt(1);
        Ui.reach(row);
        // Picking position 1 writes friend2 into the field, and the search then sends that name as
        // playerName.
        agents.performItemClick(row, 1, agents.getItemIdAtPosition(1));
        assertEquals("friend2", agent.getText().toString());
        Ui.click(activity.findViewById(R.id.saleHistorySearchButton));
        idleUntil(() -> server.lastBody("getMemberAgentSalesHistory").contains("\"playerName\":\"friend2\""));
    }

    @Test
    public void teamMembersSearchByAgentName() {
        PublicAgentActivity activity = openDashboard();
        Ui.click(rowText(activity.findViewById(R.id.publicAgentRecyclerView), 3, R.id.publicAgentAction));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The team list is first requested with an empty agent filter.
        assertTrue(server.lastBody("getAgentTeamHistory").contains("\"agent\":\"\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        AgentHistoryActivity history = Robolectric.buildActivity(AgentHistoryActivity.class, next).setup().get();
        // The same AgentHistoryActivity serves both lists, and the title marks this one as the
        // team variant.
        assertEquals(activity.getString(R.string.agent_list_of_team_players), history.getActivityTitle());
        RecyclerView team = history.findViewById(R.id.teamDownLineRecyclerView);
        assertEquals("team1", rowText(team, 0, R.id.playerId).getText().toString());

        ((EditText) history.findViewById(R.id.teamDownLineAgentNameEditText)).setText("friend1");
        // Searching sends the typed name in the agent field and restarts paging at index 1.
        Ui.click(history.findViewById(R.id.teamDownLineSearchButton));
        idleUntil(() -> server.lastBody("getAgentTeamHistory").contains("\"agent\":\"friend1\""));
        assertTrue(server.lastBody("getAgentTeamHistory").contains("\"currentIndex\":1"));
    }

    @Test
    public void dashboardErrorShowsTheServerMessage() {
        // Setting the answer before the activity is built makes its first getMemberAgent request
        // fail with status 1.
        server.setAnswer("getMemberAgent", "{\"status\":1,\"message\":\"Not an agent\"}");
        PublicAgentActivity activity = Robolectric.buildActivity(PublicAgentActivity.class).setup().get();
        idleUntil(() -> "Not an agent".equals(ShadowToast.getTextOfLatestToast()));
        // On that failure the message is toasted and the dashboard list stays at zero items.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.publicAgentRecyclerView)).getAdapter().getItemCount());
    }
}
