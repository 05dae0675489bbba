package com.obraro.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AccountTransferActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.Wallet.WalletActivity;
import com.obraro.ui.Withdrawal.WithdrawActivity;

import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WalletTest extends CashierTest {

    static final String ACCOUNTS = "[{\"gpAccountId\":\"101\",\"gpName\":\"Live Casino\",\"displayorder\":1},"
            + "{\"gpAccountId\":\"102\",\"gpName\":\"Sports\",\"displayorder\":2}]";
    static final String BALANCES = "{\"gpBalanceMap\":{\"101\":{\"value\":\"120.5\"},\"102\":{\"value\":\"0\"}}}";

    static final String PHP = "{\"currency\":\"PHP\",\"symbol\":\"P\",\"amount\":\"900\"}";
    static final String USDT = "{\"currency\":\"USDT\",\"symbol\":\"U\",\"amount\":\"12\",\"crypto\":true}";

    /** Logs in a member with 900 in the main wallet and caches the game accounts as the app does after login. */
    static void memberWithGameAccounts() {
        LoggedIn.member("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "");
        ArrayList<GamePlatformAccount> accounts = new ArrayList<>();
        JSONArray array = json("{\"a\":" + ACCOUNTS + "}").optJSONArray("a");
        for (int i = 0; i < array.length(); i++) {
            accounts.add(GamePlatformAccount.newInstance(array.optJSONObject(i)));
        }
        KZGameCache.Client.putStoredGamePlatformAccounts(RuntimeEnvironment.getApplication(), accounts);
    }

    private WalletActivity open() {
        memberWithGameAccounts();
        server.setAnswer("getAllGpBalance", ok(BALANCES));
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        idleUntil(() -> server.lastBody("getAllGpBalance") != null && !activity.isLoading());
        settle();
        return activity;
    }

    @Test
    public void walletShowsAndRefreshesTheBalances() {
        WalletActivity activity = open();
        assertTrue(Ui.text(activity, R.id.mainAccountBalance), Ui.text(activity, R.id.mainAccountBalance).contains("900.00"));
        RecyclerView games = activity.findViewById(R.id.gamePlatformRv);
        TextView first = games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gamePlatformBalance);
        assertEquals("120.50", first.getText().toString());

        server.setAnswer("getGameAccountList", ok(ACCOUNTS));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Tess Ter\",\"balance\":\"750\"}"));
        activity.findViewById(R.id.refreshWalletBalance).performClick();
        idleUntil(() -> Ui.text(activity, R.id.mainAccountBalance).contains("750.00"));
    }

    @Test
    public void walletTabsOpenDepositAndTransfer() {
        WalletActivity activity = open();
        ViewGroup tabs = activity.findViewById(R.id.topNavigationContainer);
        server.setAnswer("getDepositOption", ok("{\"allowDeposit\":true,\"paymentGroupList\":[" + DepositTest.ATM + "]}"));
        tabs.getChildAt(0).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent deposit = shadowOf(activity).getNextStartedActivity();
        assertEquals(DepositActivity.class.getName(), deposit.getComponent().getClassName());
        assertTrue(deposit.hasExtra(DepositActivity.EXTRA_DEPOSIT_OPTION));

        server.setAnswer("getGameAccountList", ok(ACCOUNTS));
        tabs.getChildAt(1).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AccountTransferActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMineTabShortcutsOpenTheMoneyScreens() {
        memberWithGameAccounts();
        String member = "\"realName\":\"Tess Ter\",\"playerCurrency\":\"PHP\",\"currencyBalanceList\":[" + PHP + "]";
        LoggedIn.member(member, "");
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\"," + member + "}"));
        server.setAnswer("getHotGames", ok("[]"));
        server.setAnswer("getDepositOption", ok("{\"allowDeposit\":true,\"paymentGroupList\":[" + DepositTest.ATM + "]}"));
        server.setAnswer("getGameAccountList", ok(ACCOUNTS));
        server.setAnswer("getWithdrawBankList", ok("{\"allowWithdrawCfg\":true}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.mainTabPageIndicator)).getTabAt(3).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int[] shortcuts = {R.id.llUserDirectoryDeposit, R.id.llUserDirectoryWithdrawal, R.id.llUserDirectoryTransfer};
        Class<?>[] screens = {DepositActivity.class, WithdrawActivity.class, AccountTransferActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            main.findViewById(shortcuts[i]).performClick();
            idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue(i > 0 || next.hasExtra(DepositActivity.EXTRA_DEPOSIT_OPTION));
        }
    }

    @Test
    public void switchesTheWalletCurrency() throws Exception {
        memberWithGameAccounts();
        LoggedIn.member("\"playerCurrency\":\"PHP\",\"currencyBalanceList\":[" + PHP + "," + USDT + "]", "\"allowPlayerSwitchWallet\":true");
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        activity.findViewById(R.id.oneClickRecyclingButton).performClick();
        server.setAnswer("switchCurrency", ok("true"));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"playerCurrency\":\"USDT\",\"currencyBalanceList\":[" + PHP + "," + USDT + "]}"));
        LoggedIn.pickCurrency(activity, 1);
        idleUntil(() -> "USDT".equals(KZApplication.getMainPageInfo().getPlayerCurrency()));

        assertEquals("USDT", json(server.lastBody("switchCurrency")).getString("currency"));
        List<String> expected = Arrays.asList("switchCurrency", "getEpGamePlatformList", "getActivityList", "getMemberInfo");
        assertEquals(expected, chainOf(0, expected.toArray(new String[0])));
    }

    @Test
    public void walletListsTodaysBets() throws Exception {
        memberWithGameAccounts();
        server.setAnswer("getHistoryList", ok("{\"historyListItems\":[{\"betNo\":\"B1\",\"gpType\":\"Slots\",\"betTime\":\"2026-12-16 09:00:00\","
                + "\"settleId\":\"1\",\"settleName\":\"Settled\",\"betAmt\":\"100\",\"win\":\"40\"}]}"));
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        RecyclerView bets = activity.findViewById(R.id.walletBetHistoryRecordRecyclerView);
        // The panel starts collapsed; the user opens it.
        activity.findViewById(R.id.expand_recyclerview_button).performClick();
        idleUntil(() -> bets.findViewHolderForAdapterPosition(0) != null);

        assertEquals("B1", ((TextView) bets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.historyListNumber)).getText().toString());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        JSONObject body = json(server.getRequests("getHistoryList").get(0).body);
        assertTrue(body.toString(), body.toString().contains(today + " 00:00:00"));
    }
}
