/*
 * Exercises the wallet screen and the money shortcuts on the home screen under Robolectric,
 * against canned server answers set per endpoint. The shared constants describe two game accounts
 * (101 and 102), their balances and two currency entries, and TransferTest and WithdrawTest reuse
 * them. memberWithGameAccounts logs in a member with 900 in the main wallet and waits until the
 * game accounts are stored in the cache. Tests register answers before the action that sends the
 * request and then poll with idleUntil.
 */
package com.obraro.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.Ui;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AccountTransferActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.Wallet.WalletActivity;
import com.obraro.ui.Withdrawal.WithdrawActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WalletTest extends CashierTest {

    /**
     * Two non-seamless game accounts; the wallet and withdrawal tests expect Live Casino (101) in
     * the first game row.
     */
    static final String ACCOUNTS = "[{\"gpAccountId\":\"101\",\"gpName\":\"Live Casino\",\"displayorder\":1,\"isseamless\":\"0\"},"
            + "{\"gpAccountId\":\"102\",\"gpName\":\"Sports\",\"displayorder\":2,\"isseamless\":\"0\"}]";
    /**
     * Keyed by account id, so row 101 reads 120.5 (shown as 120.50) and 102 reads 0.
     */
    static final String BALANCES = "{\"gpBalanceMap\":{\"101\":{\"value\":\"120.5\"},\"102\":{\"value\":\"0\"}}}";

    /**
     * Entries for currencyBalanceList: the screens prefix the amount with the symbol, so USDT's 12
     * appears as U 12.00 after a switch.
     */
    static final String PHP = "{\"currency\":\"PHP\",\"symbol\":\"P\",\"amount\":\"900\"}";
    static final String USDT = "{\"currency\":\"USDT\",\"symbol\":\"U\",\"amount\":\"12\",\"crypto\":true}";

    /** Logs in a member with 900 in the main wallet whose game accounts the home loads and keeps after login, here from the start's sample data (getGameAccountList). */
    static void memberWithGameAccounts() {
        LoggedIn.member("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "");
        // Sends the game-account request and stores its result in the cache; idleUntil then waits
        // until the stored list is non-empty, so callers can open a screen right after this
        // returns.
        new GetKZSdkGameAccountListApi(RuntimeEnvironment.getApplication()).execute()
                .subscribe(accounts -> KZGameCache.Client.putStoredGamePlatformAccounts(RuntimeEnvironment.getApplication(), accounts));
        idleUntil(() -> !KZGameCache.Client.getStoredGamePlatformAccounts(RuntimeEnvironment.getApplication()).isEmpty());
    }

    private WalletActivity open() {
        memberWithGameAccounts();
        // Registered before the screen is built because the screen asks for game balances as it
        // opens.
        server.setAnswer("getAllGpBalance", ok(BALANCES));
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        // Waits for the balance request and for loading to end, so the balances are shown before
        // the test reads them.
        idleUntil(() -> server.lastBody("getAllGpBalance") != null && !activity.isLoading());
        settle();
        return activity;
    }

    @Test
    public void walletShowsAndRefreshesTheBalances() {
        WalletActivity activity = open();
        // The assert message carries the actual text, so a failure shows what the balance read;
        // the 900 from the login shows as 900.00.
        assertTrue(Ui.text(activity, R.id.mainAccountBalance), Ui.text(activity, R.id.mainAccountBalance).contains("900.00"));
        RecyclerView games = activity.findViewById(R.id.gamePlatformRv);
        TextView first = games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gamePlatformBalance);
        assertEquals("120.50", first.getText().toString());

        // Refresh asks again for game accounts and member info; the main balance moving to 750.00
        // shows the member info answer was applied.
        server.setAnswer("getGameAccountList", ok(ACCOUNTS));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Tess Ter\",\"balance\":\"750\"}"));
        Ui.click(activity.findViewById(R.id.refreshWalletBalance));
        idleUntil(() -> Ui.text(activity, R.id.mainAccountBalance).contains("750.00"));
    }

    @Test
    public void walletTabsOpenDepositAndTransfer() {
        WalletActivity activity = open();
        ViewGroup tabs = activity.findViewById(R.id.topNavigationContainer);
        // The deposit tab fetches deposit options before it starts the deposit screen and passes
        // them as an intent extra, so the answer must be in place before the tap.
        server.setAnswer("getDepositOption", ok("{\"allowDeposit\":true,\"paymentGroupList\":[" + DepositTest.ATM + "]}"));
        Ui.click(tabs.getChildAt(0));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent deposit = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepositActivity.class.getName(), deposit.getComponent().getClassName());
        assertTrue(deposit.hasExtra(DepositActivity.EXTRA_DEPOSIT_OPTION));

        // The transfer tab requests the game account list before it starts the transfer screen.
        server.setAnswer("getGameAccountList", ok(ACCOUNTS));
        Ui.click(tabs.getChildAt(1));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AccountTransferActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMineTabShortcutsOpenTheMoneyScreens() {
        // Logs in twice: first to store the game accounts, then again with PHP as the current
        // currency and a PHP balance entry.
        memberWithGameAccounts();
        String member = "\"realName\":\"Tess Ter\",\"playerCurrency\":\"PHP\",\"currencyBalanceList\":[" + PHP + "]";
        LoggedIn.member(member, "");
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\"," + member + "}"));
        server.setAnswer("getHotGames", ok("[]"));
        server.setAnswer("getDepositOption", ok("{\"allowDeposit\":true,\"paymentGroupList\":[" + DepositTest.ATM + "]}"));
        server.setAnswer("getGameAccountList", ok(ACCOUNTS));
        server.setAnswer("getWithdrawBankList", ok("{\"allowWithdrawCfg\":true}"));
        // Selects tab 3 of the home tab bar, then runs one second of clock so its requests are
        // answered and the shortcuts are laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.mainTabPageIndicator)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The parent of the deposit shortcut holds all three shortcuts, which Ui.tap finds by
        // label; the deposit label is matched in upper case.
        View row = (View) main.findViewById(R.id.llUserDirectoryDeposit).getParent();
        String[] shortcuts = {main.getString(R.string.main_fragment_deposit).toUpperCase(), main.getString(R.string.main_fragment_withdraw),
                main.getString(R.string.history_type_transfer)};
        Class<?>[] screens = {DepositActivity.class, WithdrawActivity.class, AccountTransferActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            Ui.tap(row, shortcuts[i]);
            idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the deposit intent must carry the deposit option extra; for i above 0 the check
            // passes at once.
            assertTrue(i > 0 || next.hasExtra(DepositActivity.EXTRA_DEPOSIT_OPTION));
        }
    }

    @Test
    public void switchesTheWalletCurrency() throws Exception {
        // Unlike open(), the balance answer is set before memberWithGameAccounts, but it is still
        // in place before the screen is built.
        server.setAnswer("getAllGpBalance", ok(BALANCES));
        memberWithGameAccounts();
        LoggedIn.member("\"playerCurrency\":\"PHP\",\"currencyBalanceList\":[" + PHP + "," + USDT + "]", "\"allowPlayerSwitchWallet\":true");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        settle();
        // This click comes right before pickCurrency, which expects the switch-currency dialog to
        // be open on the screen.
        Ui.click(activity.findViewById(R.id.oneClickRecyclingButton));
        server.setAnswer("switchCurrency", ok("true"));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"playerCurrency\":\"USDT\",\"currencyBalanceList\":[" + PHP + "," + USDT + "]}"));
        server.setAnswer("getAllGpBalance", ok("{\"gpBalanceMap\":{\"101\":{\"value\":\"3.25\"},\"102\":{\"value\":\"0\"}}}"));
        LoggedIn.pickCurrency(activity, 1);
        // Waits until the app-wide member info reports USDT, then settles so the reloaded balances
        // are shown.
        idleUntil(() -> "USDT".equals(KZApplication.getMainPageInfo().getPlayerCurrency()));
        settle();

        assertEquals("USDT", json(server.lastBody("switchCurrency")).getString("currency"));
        RecyclerView games = activity.findViewById(R.id.gamePlatformRv);
        // 3.25 comes only from the third balance answer, which shows game balances were reloaded
        // after the switch.
        assertEquals("3.25", Ui.text(games.findViewHolderForAdapterPosition(0).itemView, R.id.gamePlatformBalance));
        assertEquals("U 12.00", Ui.text(activity, R.id.mainAccountBalance));
    }

    @Test
    public void walletListsTodaysBets() throws Exception {
        memberWithGameAccounts();
        // A single settled bet B1 is enough to check that the first row is bound from this answer.
        server.setAnswer("getHistoryList", ok("{\"historyListItems\":[{\"betNo\":\"B1\",\"gpType\":\"Slots\",\"betTime\":\"2026-12-16 09:00:00\","
                + "\"settleId\":\"1\",\"settleName\":\"Settled\",\"betAmt\":\"100\",\"win\":\"40\"}]}"));
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        RecyclerView bets = activity.findViewById(R.id.walletBetHistoryRecordRecyclerView);
        // The panel starts collapsed; the user opens it.
        Ui.click(activity.findViewById(R.id.expand_recyclerview_button));
        // The row exists only after the panel is expanded and the history answer is bound.
        idleUntil(() -> bets.findViewHolderForAdapterPosition(0) != null);

        assertEquals("B1", ((TextView) bets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.historyListNumber)).getText().toString());
        // The request's range must start at midnight of the device's current day, formatted the
        // way the body carries it.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        JSONObject body = json(server.getRequests("getHistoryList").get(0).body);
        assertTrue(body.toString(), body.toString().contains(today + " 00:00:00"));
    }
}
