/*
 * Drives the account-transfer screen under Robolectric against the canned server, checking what
 * each user action sends and shows. Each test logs in a member with two game accounts and opens
 * the screen through open() or start(), which wait until the first game-balance request is
 * answered and loading has ended. Answers are registered on server before the click that sends the
 * request. The test then polls with idleUntil before reading request bodies, toasts or balances.
 * Across these tests the main wallet travels in requests as id 10000 and the first game account as
 * 101.
 */
package com.obraro.cashier;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AccountTransferActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TransferTest extends CashierTest {

    /**
     * Sets up the member and the stored game accounts before start() builds the screen; the
     * currency test calls the two steps separately so it can log in its own member between them.
     */
    private AccountTransferActivity open() {
        WalletTest.memberWithGameAccounts();
        return start();
    }

    private AccountTransferActivity start() {
        // Registered before the screen is built because the screen asks for game balances as it
        // opens; BALANCES gives account 101 a balance of 120.5 and 102 a balance of zero.
        server.setAnswer("getAllGpBalance", ok(WalletTest.BALANCES));
        AccountTransferActivity activity = Robolectric.buildActivity(AccountTransferActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountTransferActivity.class)).setup().get();
        // A request body alone is not enough: isLoading must also be false, so the answer has been
        // applied before any test clicks.
        idleUntil(() -> server.lastBody("getAllGpBalance") != null && !activity.isLoading());
        settle();
        return activity;
    }

    @Test
    public void movesMoneyFromTheMainWalletToAGame() throws Exception {
        AccountTransferActivity activity = open();
        Ui.click(activity.findViewById(R.id.toManualTransfer));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView targets = activity.findViewById(R.id.collapsibleManualTransferTo).findViewById(R.id.collapsibleDepositRecyclerView);
        // Picks row 1 of the target list, which the assertions below expect to be account 101; the
        // toast wait ends only once the transfer answer has been handled.
        Ui.click(targets.findViewHolderForAdapterPosition(1).itemView);
        ((EditText) activity.findViewById(R.id.transferAmountEditText)).setText("50");
        server.setAnswer("transferGameToGame", ok("{}"));
        Ui.click(activity.findViewById(R.id.btnSubmit));
        idleUntil(() -> activity.getString(R.string.transfer_account_transfer_to_gameplatform_success).equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(activity.getString(R.string.transfer_account_transfer_to_gameplatform_success), ShadowToast.getTextOfLatestToast());
        JSONObject body = json(server.lastBody("transferGameToGame"));
        // Source 10000 and target 101 mark a move from the main wallet to the first game, and the
        // typed text 50 arrives as the number 50.0.
        assertEquals("10000", body.getString("fromId"));
        assertEquals("101", body.getString("toId"));
        assertEquals(50.0, body.getDouble("transferAmount"), 0);
    }

    /** Picks the first game platform (Live Casino, 101) as the source; the target becomes the main wallet. */
    private static void pickGameSource(AccountTransferActivity activity) {
        Ui.click(activity.findViewById(R.id.fromManualTransfer));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sources = activity.findViewById(R.id.collapsibleManualTransfer).findViewById(R.id.collapsibleDepositRecyclerView);
        Ui.click(sources.findViewHolderForAdapterPosition(1).itemView);
    }

    @Test
    public void allFillsInThePickedSourceBalance() {
        AccountTransferActivity activity = open();
        pickGameSource(activity);
        // The All button copies the picked source's balance, so 120.5 from BALANCES appears with
        // two decimals as 120.50.
        Ui.click(activity.findViewById(R.id.transferAllAmount));
        assertEquals("120.50", Ui.text(activity, R.id.transferAmountEditText));
    }

    @Test
    public void movesACommaAmountFromAGameToTheMainWallet() throws Exception {
        AccountTransferActivity activity = open();
        pickGameSource(activity);
        ((EditText) activity.findViewById(R.id.transferAmountEditText)).setText("50,5");
        server.setAnswer("transferGameToGame", ok("{}"));
        Ui.click(activity.findViewById(R.id.btnSubmit));
        idleUntil(() -> server.lastBody("transferGameToGame") != null);
        JSONObject body = json(server.lastBody("transferGameToGame"));
        assertEquals("101", body.getString("fromId"));
        assertEquals("10000", body.getString("toId"));
        // The typed 50,5 must reach the server as 50.5, so a comma is read as the decimal
        // separator; the ids are the reverse of the main-to-game test.
        assertEquals(50.5, body.getDouble("transferAmount"), 0);
    }

    @Test
    public void aSourceUnderMaintenanceSendsNothing() {
        AccountTransferActivity activity = open();
        // Replaces the balance answer with a non-numeric value for account 101 and then refreshes,
        // so the source picked below has no usable balance.
        server.setAnswer("getAllGpBalance", ok("{\"gpBalanceMap\":{\"101\":{\"value\":\"维护中\"},\"102\":{\"value\":\"0\"}}}"));
        Ui.click(activity.findViewById(R.id.transferRefreshBalanceButton));
        // Two balance requests (one on opening, one on refresh) and no loading mean the new answer
        // is on screen before the source is picked.
        idleUntil(() -> server.getRequests("getAllGpBalance").size() == 2 && !activity.isLoading());
        settle();
        pickGameSource(activity);
        ((EditText) activity.findViewById(R.id.transferAmountEditText)).setText("50");
        Ui.click(activity.findViewById(R.id.btnSubmit));
        // The check runs locally: the insufficient-balance toast shows at once and no transfer
        // request is recorded, so no wait follows the click.
        assertEquals(activity.getString(R.string.account_transfer_main_balance_insufficient), ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("transferGameToGame") == null);
    }

    @Test
    public void oneClickRecyclesEveryGameBalance() {
        AccountTransferActivity activity = open();
        server.setAnswer("transferAllBalanceToGame", ok("{\"message\":\"Balances recycled\"}"));
        Ui.click(activity.findViewById(R.id.transferOneClickRecyclingButton));
        // The toast text is the message field of the server answer, which is how the test knows
        // the answer was handled.
        idleUntil(() -> ShadowToast.showedToast("Balances recycled"));
        assertTrue(server.lastBody("transferAllBalanceToGame") != null);
    }

    @Test
    public void refreshMenuReloadsTheBalances() {
        AccountTransferActivity activity = open();
        // Only member info is re-answered; the main balance moving from 900 to 750.00 shows a
        // reload, and the count of 2 shows game balances were fetched again too.
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Tess Ter\",\"balance\":\"750\"}"));
        shadowOf(activity).clickMenuItem(R.id.generalPageRefreshMenu);
        TextView main = activity.findViewById(R.id.mainAccountBalance);
        idleUntil(() -> main.getText().toString().contains("750.00"));
        assertEquals(2, server.getRequests("getAllGpBalance").size());
    }

    @Test
    public void autoTransferSwitchHidesTheManualForm() {
        AccountTransferActivity activity = open();
        // Turning auto-transfer on hides the manual form at once and stores the preference.
        // Turning it off goes through a confirmation dialog, and only after its confirm button
        // does the form show again and the preference clear.
        Ui.click(activity.findViewById(R.id.autoTransferToggleButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.transferContainer).getVisibility());
        assertTrue(KZGameCache.AppPreference.getAutoTransferPref(activity));

        Ui.click(activity.findViewById(R.id.autoTransferToggleButton));
        shadowOf(Looper.getMainLooper()).idle();
        Ui.click(activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment").getView()
                .findViewById(R.id.generalDialogFragmentConfirmButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.transferContainer).isShown());
        assertFalse(KZGameCache.AppPreference.getAutoTransferPref(activity));
    }

    @Test
    public void switchesTheWalletCurrency() throws Exception {
        WalletTest.memberWithGameAccounts();
        String balances = "\"currencyBalanceList\":[" + WalletTest.PHP + "," + WalletTest.USDT + "]";
        // Logs in again with two currency balances, PHP current and USDT, plus the site setting
        // that allows wallet switching, replacing the member from memberWithGameAccounts.
        LoggedIn.member("\"playerCurrency\":\"PHP\"," + balances, "\"allowPlayerSwitchWallet\":true");
        // Member info answers PHP for the screen's own load; it is changed to USDT only after the
        // dialog is open, just before the pick.
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"playerCurrency\":\"PHP\"," + balances + "}"));
        AccountTransferActivity activity = start();
        Ui.click(activity.findViewById(R.id.transferNewCryptoSelectWallet));
        server.setAnswer("switchCurrency", ok("true"));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"playerCurrency\":\"USDT\"," + balances + "}"));
        server.setAnswer("getGameAccountList", ok(WalletTest.ACCOUNTS));
        // Counts requests before the pick so the chain check looks only at calls that the switch
        // triggers.
        int before = server.getRequests().size();
        LoggedIn.pickCurrency(activity, 1);
        TextView main = activity.findViewById(R.id.mainAccountBalance);
        // U 12.00 is the USDT entry's symbol and amount, so the main balance now reflects the new
        // currency.
        idleUntil(() -> main.getText().toString().equals("U 12.00"));

        assertEquals("USDT", json(server.lastBody("switchCurrency")).getString("currency"));
        // After the switch the screen is expected to make these calls in this order, with member
        // info fetched twice and game balances last.
        List<String> expected = Arrays.asList("switchCurrency", "getEpGamePlatformList", "getActivityList", "getMemberInfo", "getGameAccountList",
                "getMemberInfo", "getAllGpBalance");
        assertEquals(expected, chainOf(before, expected.toArray(new String[0])));
    }
}
