/*
 * Drives MainActivity under Robolectric against AppTest's server to check what the home's buttons
 * do for a guest and for a member. It covers where Log in and Register lead, which screen each
 * shortcut opens, how a balance tap recycles game balances, how the unread badge is counted, and
 * how a stored referral label sends a guest to the register tab. Each test sets the user state
 * through Home, registers server answers, and only then builds the activity, so the answers are
 * ready for requests made during setup. Started activities are read from the shadow's queue, where
 * get consumes an entry and peek does not.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.AccountTransferActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.Wallet.WalletActivity;
import com.obraro.ui.Withdrawal.WithdrawActivity;
import org.robolectric.shadows.ShadowToast;
import org.json.JSONObject;
import com.obraro.object.game.KZGameCache;
import com.obraro.util.AdjustSdkUtil;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The guest's login and register buttons, the shortcuts and the wallet button, one-tap recycle, the unread badge, an Adjust referral. */
public class HomeActionsTest extends AppTest {
    /**
     * Member JSON with one CNY balance entry. The %s is the amount, filled by String.format, so
     * tests can serve different balances, such as 100 at open and 250 after a recycle.
     */
    private static final String CNY_MEMBER = "{\"playerId\":\"p1\",\"name\":\"Alice\",\"playerCurrency\":\"CNY\","
            + "\"currencyBalanceList\":[{\"currency\":\"CNY\",\"symbol\":\"¥\",\"amount\":\"%s\"}]}";
    /**
     * Wraps the member in a status-0 envelope. It still holds the %s from CNY_MEMBER, so it too
     * must go through String.format before being served.
     */
    private static final String BALANCE = "{\"status\":0,\"data\":" + CNY_MEMBER + "}";

    /**
     * Serves an empty hot-game list, a balance of 100 and 2 unread messages before the build.
     * Tests that need other answers set them before calling this.
     */
    private MainActivity openHome() {
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getMemberInfo", String.format(BALANCE, "100"));
        server.setAnswer("getMessageList", "{\"status\":0,\"data\":{\"unreadCount\":2,\"messageList\":[]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        return main;
    }

    /** The shortcut row: deposit, transfer, withdraw, VIP. */
    private static View shortcut(MainActivity main, int i) {
        // Children of mainTabContainer are taken by position, so the shortcut tests rely on the
        // order 0 deposit, 1 transfer, 2 withdraw, 3 VIP; a reordered layout breaks them.
        return ((ViewGroup) main.findViewById(R.id.mainTabContainer)).getChildAt(i);
    }

    @Test
    public void aGuestOpensLoginOrRegisterAndTheShortcutsAskToLogIn() {
        Home.guest();
        MainActivity main = openHome();
        Ui.tap(main.getWindow().getDecorView(), "Log in");
        // Log in and Register both open LoginActivity and differ only in EXTRA_TAB_NO: 0 for the
        // login tab and 1 for the register tab. The default of -1 makes a missing extra fail.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("EXTRA_TAB_NO", -1));
        Ui.tap(main.getWindow().getDecorView(), "Register");
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("EXTRA_TAB_NO", -1));

        // For a guest the transfer shortcut opens no screen, only the shared general dialog, which
        // is found by its fragment tag after the frames step.
        Ui.click(shortcut(main, 1));
        Home.frames();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment");
        assertEquals("Please log in", ((TextView) dialog.getView().findViewById(R.id.generalDialogFragmentTitle)).getText().toString());
        // Each of the dialog's three buttons is passed to Ui.readable together with the dialog
        // view.
        for (int button : new int[] {R.id.generalDialogFragmentNegativeButton, R.id.generalDialogFragmentNeutralButton, R.id.generalDialogFragmentConfirmButton}) {
            Ui.readable(dialog.getView().findViewById(button), dialog.getView());
        }
    }

    @Test
    public void aMemberSeesTheUnreadBadgeAndUsesTheShortcuts() {
        // Home.CLIENT is an open JSON object, so fields are appended and the brace is closed here.
        // The same text is both cached and served by getClientInstantInfo, so a refresh keeps
        // showVIP and the announcement count.
        String client = Home.CLIENT + ",\"showVIP\":true,\"marqueeAnnouncementUnreadCount\":1}";
        Home.load(client, Home.MEMBER);
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + client + "}");
        MainActivity main = openHome();
        // The badge is read only after getMessageList has been requested. Its expected 3 is the 2
        // unread messages served by openHome plus the marqueeAnnouncementUnreadCount of 1.
        idleUntil(() -> !server.getRequests("getMessageList").isEmpty());
        Home.frames();
        TextView badge = main.findViewById(R.id.mainPageUserDirectoryMessageCount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        Ui.click(main.findViewById(R.id.mainPageUserDirectory));
        assertEquals(MessageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Ui.click(shortcut(main, 3));
        assertEquals(VipPrivilegeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // For a member the transfer shortcut is answered with an empty game account list, and the
        // test waits for the start rather than reading the queue at once as it does for VIP.
        server.setAnswer("getGameAccountList", "{\"status\":0,\"data\":[]}");
        Ui.click(shortcut(main, 1));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(AccountTransferActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingTheBalanceRecyclesAllGameBalances() throws Exception {
        Home.member();
        MainActivity main = openHome();
        // Clears the server state left by openHome before setting the recycle answers. Member info
        // now reports 250, not the 100 served at open, so the wait below ends only once the
        // balance has been fetched again after the recycle.
        server.reset();
        server.setAnswer("transferAllBalanceToGame", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getMemberInfo", String.format(BALANCE, "250"));
        TextView balance = main.findViewById(R.id.mainUsernameBalanceTv);
        Ui.click(balance);
        idleUntil(() -> balance.getVisibility() == View.VISIBLE && balance.getText().toString().contains("250"));

        assertEquals("10000", new JSONObject(server.lastBody("transferAllBalanceToGame")).getString("accountId"));
        // Once the refreshed balance shows, the progress indicator must be hidden again.
        assertEquals(View.GONE, main.findViewById(R.id.balanceProgress).getVisibility());
    }

    @Test
    public void aFailedRecycleShowsTheBalanceAgain() {
        Home.member();
        MainActivity main = openHome();
        // The recycle is answered with status 1. The test waits only for the request, then checks
        // that the balance text comes back and the progress indicator is gone.
        server.setAnswer("transferAllBalanceToGame", "{\"status\":1,\"message\":\"Try again later\"}");
        TextView balance = main.findViewById(R.id.mainUsernameBalanceTv);
        Ui.click(balance);
        idleUntil(() -> !server.getRequests("transferAllBalanceToGame").isEmpty());
        Home.frames();

        assertEquals(View.VISIBLE, balance.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.balanceProgress).getVisibility());
    }

    @Test
    public void anAdjustReferralOpensTheRegisterTabOnce() {
        Home.guest();
        // isNavigating is a static flag, so it is cleared before the build and again at the end;
        // otherwise one test's referral navigation could carry over into another.
        AdjustSdkUtil.isNavigating = false;
        // A stored click label is what makes a guest's home open the register tab during setup,
        // without any tap.
        KZGameCache.AppPreference.setAdjustClickLabel(RuntimeEnvironment.getApplication(), "REF123");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Intent register = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), register.getComponent().getClassName());
        assertEquals(1, register.getIntExtra("EXTRA_TAB_NO", -1));
        // The read above emptied the queue, so null here means pausing and resuming did not start
        // LoginActivity a second time.
        home.pause().resume();
        assertEquals(null, shadowOf(home.get()).getNextStartedActivity());
        AdjustSdkUtil.isNavigating = false;
    }

    /**
     * Waits until the activity has queued a start, then consumes it and returns its class name.
     * Consuming it keeps the next call from seeing the same start.
     */
    private static String next(MainActivity main) {
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theDepositWithdrawAndWalletButtonsOpenTheirScreens() {
        Home.load(Home.CLIENT + "}", String.format(CNY_MEMBER, "100"));
        MainActivity main = openHome();
        // The game account list answer is set before the taps.
        server.setAnswer("getGameAccountList", "{\"status\":0,\"data\":[]}");
        Ui.click(shortcut(main, 0));
        assertEquals(DepositActivity.class.getName(), next(main));
        Ui.click(shortcut(main, 2));
        assertEquals(WithdrawActivity.class.getName(), next(main));
        // The wallet button is found by id rather than through shortcut, and its screen is checked
        // with the same next helper.
        Ui.click(main.findViewById(R.id.walletHelpCenterBtn));
        assertEquals(WalletActivity.class.getName(), next(main));
    }

    @Test
    public void aDepositWithNoPaymentMethodsSaysSo() {
        Home.load(Home.CLIENT + "}", String.format(CNY_MEMBER, "100"));
        // An empty paymentGroupList is served before the home opens. The deposit shortcut must
        // then show a toast and start no activity.
        server.setAnswer("getDepositOption", "{\"status\":0,\"data\":{\"paymentGroupList\":[]}}");
        MainActivity main = openHome();
        // Clears toasts raised while opening the home, so the wait below can only end on a toast
        // from the deposit tap.
        ShadowToast.reset();
        Ui.click(shortcut(main, 0));
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No deposit methods are available right now", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }
}
