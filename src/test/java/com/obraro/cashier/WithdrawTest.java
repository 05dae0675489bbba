/*
 * Checks the withdrawal screen under Robolectric: the form's checks, the requests it sends to the
 * canned server, and the screens it opens when the member lacks a required detail. Each test logs
 * in through open(), which stores withdraw info (INFO or a variant) in the cache before building
 * the screen and waits until its getRegParam request has gone out. Variants of INFO add flags by
 * inserting them after each opening brace. The site's fixed crypto rate of 7, set by
 * LoggedIn.member, makes the crypto reminders show the amount divided by 7. submitUntilToast
 * clears earlier toasts, clicks submit and waits for the next toast.
 */
package com.obraro.cashier;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.WithdrawInfo;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.ui.ChangeWalletPassword.ChangeWalletPasswordActivity;
import com.obraro.ui.UpdateUserProfile.UpdateUserProfileActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.ui.Withdrawal.WithdrawActivity;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WithdrawTest extends CashierTest {

    /** The withdraw info a server sends, leaving out limitWithdrawalCryptoAddress as servers may. */
    static final String INFO = "{\"minAmount\":100,\"maxAmount\":5000,\"dayMaxCount\":5,\"needWithdrawPassword\":true,"
            + "\"playerBankCardList\":[{\"playerBankId\":\"c1\",\"bankName\":\"City Bank\",\"cardNumber\":\"****1234\"}]}";

    /**
     * Covers the common case of one bank card c1, limits of 100 to 5000 and a required withdraw
     * password.
     */
    private WithdrawActivity open(String member, String client) {
        return open(member, client, INFO);
    }

    private WithdrawActivity open(String member, String client, String info) {
        LoggedIn.member(member, client);
        // The info goes into the cache before the screen is built. These tests' limits and card
        // list come from this stored copy: the minimum toast uses its 100, and a copy without
        // cards shows the add-card button.
        KZGameCache.Client.putStoredWithdrawInfo(RuntimeEnvironment.getApplication(), WithdrawInfo.newInstance(json(info)));
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class)).setup().get();
        // The getRegParam request marks the screen's startup as done; settle then lets its answers
        // land.
        idleUntil(() -> server.lastBody("getRegParam") != null);
        settle();
        return activity;
    }

    private static void type(WithdrawActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void submitUntilToast(WithdrawActivity activity) {
        settle();
        // Resetting first makes the wait end on a toast from this submit, not an earlier one such
        // as the SMS toast.
        ShadowToast.reset();
        Ui.click(activity.findViewById(R.id.withdrawSubmitButton));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void withdrawsToABankCard() throws Exception {
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "");
        type(activity, R.id.withdrawAmountEditText, "200");
        type(activity, R.id.withdrawWdPasswordEditText, "654321");
        server.setAnswer("submitWithdrawEp", ok("{}"));
        // The bank list reloaded after success reports one withdrawal in processing, which the
        // final assertion expects to show the processing panel.
        server.setAnswer("getWithdrawBankList", ok("{\"processingCount\":1}"));
        submitUntilToast(activity);

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.account_withdrawal_sucess)));
        JSONObject body = json(server.lastBody("submitWithdrawEp"));
        assertEquals("200", body.getString("amount"));
        assertEquals("c1", body.getString("wdbank"));
        assertEquals("654321", body.getString("wdpassword"));
        // With 900 in the main wallet and 200 asked, no game balances are pulled back first.
        assertNull(server.lastBody("transferAllBalanceToGame"));
        assertTrue(activity.findViewById(R.id.withdrawOnProcessingContainer).isShown());
    }

    @Test
    public void smsCodeGoesWithTheWithdrawal() throws Exception {
        // The OTP flag makes the screen ask for a phone code. The code request is checked on its
        // own first, and the code typed later travels in the withdrawal body as smscode.
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "",
                INFO.replace("{", "{\"playerWithdrawEnterOtp\":true,"));
        type(activity, R.id.phoneNumberEditText, "9171234567");
        server.setAnswer("sendWithdrawSms", ok("{\"message\":\"Code sent\",\"interval\":60}"));
        Ui.click(activity.findViewById(R.id.phoneVerifyCodeButton));
        idleUntil(() -> ShadowToast.showedToast("Code sent"));
        JSONObject sms = json(server.lastBody("sendWithdrawSms"));
        assertEquals("9171234567", sms.getString("smsPhoneNo"));
        // smsType is asserted as the exact value the screen sends for this request.
        assertEquals(4, sms.getInt("smsType"));

        type(activity, R.id.withdrawAmountEditText, "200");
        type(activity, R.id.withdrawWdPasswordEditText, "654321");
        type(activity, R.id.phoneVerifyCodeEditText, "1234");
        server.setAnswer("submitWithdrawEp", ok("{}"));
        submitUntilToast(activity);
        assertEquals("1234", json(server.lastBody("submitWithdrawEp")).getString("smscode"));
    }

    @Test
    public void aLowBalanceFirstBringsTheGameBalancesBack() throws Exception {
        // A main balance of 150 is below the 200 asked. Submit therefore first recycles every game
        // balance into account 10000, reloads member info (350, now enough) and only then submits,
        // and the server's error message becomes the toast.
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"balance\":\"150\"", "");
        type(activity, R.id.withdrawAmountEditText, "200");
        type(activity, R.id.withdrawWdPasswordEditText, "654321");
        server.setAnswer("transferAllBalanceToGame", ok("{}"));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Tess Ter\",\"balance\":\"350\"}"));
        server.setAnswer("submitWithdrawEp", error("Turnover not met"));
        submitUntilToast(activity);

        assertEquals("Turnover not met", ShadowToast.getTextOfLatestToast());
        assertEquals("10000", json(server.lastBody("transferAllBalanceToGame")).getString("accountId"));
        assertEquals("200", json(server.lastBody("submitWithdrawEp")).getString("amount"));
    }

    @Test
    public void aCommaAmountIsConverted() {
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "");
        type(activity, R.id.withdrawAmountEditText, "140,7");
        // 140,7 is read as 140.7, and divided by the site rate of 7 it gives 20.10 in the crypto
        // reminder.
        assertTrue(Ui.text(activity, R.id.crypto_reminder_1), Ui.text(activity, R.id.crypto_reminder_1).contains("20.10"));
    }

    @Test
    public void withdrawalChecksTheAmountAndPassword() {
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "");
        type(activity, R.id.withdrawAmountEditText, "50");
        type(activity, R.id.withdrawWdPasswordEditText, "654321");
        submitUntilToast(activity);
        // 50 is under minAmount 100, so the screen toasts the minimum, formatted from a double as
        // 100.0, and sends nothing.
        assertEquals(activity.getString(R.string.withdraw_amount_min, "100.0"), ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody("submitWithdrawEp"));
    }

    @Test
    public void aMissingRealNameIsAskedFirst() throws Exception {
        // Empty member fields leave out the real name, so the screen asks for it in a dialog
        // before anything else.
        WithdrawActivity activity = open("", "");
        // Advances the main looper clock by 600 ms so work posted with a delay runs before polling
        // for the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("WithdrawRequiredRealNameDialogFragment") != null);
        android.view.View dialog = activity.getSupportFragmentManager().findFragmentByTag("WithdrawRequiredRealNameDialogFragment").getView();
        ((EditText) dialog.findViewById(R.id.realnameEditText)).setText("Tess Ter");
        server.setAnswer("editMemberInfo", ok("{}"));
        Ui.click(dialog.findViewById(R.id.submitButton));
        // The name entered in the dialog is sent in the editMemberInfo body.
        idleUntil(() -> server.lastBody("editMemberInfo") != null);
        assertEquals("Tess Ter", json(server.lastBody("editMemberInfo")).getString("realName"));
    }

    /** Confirms the prerequisite dialog the screen shows and returns the screen it opens. */
    private Intent confirmPrerequisite(WithdrawActivity activity) {
        // The same 600 ms advance lets the prerequisite dialog be posted before polling for it by
        // tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("GeneralDialogFragment") != null);
        Ui.click(activity.getSupportFragmentManager().findFragmentByTag("GeneralDialogFragment").getView()
                .findViewById(R.id.generalDialogFragmentConfirmButton));
        // Returns the intent the confirm click started, or null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aMissingWithdrawPasswordLeadsToItsScreen() {
        // With wdPasswordOn in the site settings, confirming the dialog opens the withdraw
        // password screen.
        Intent next = confirmPrerequisite(open("\"realName\":\"Tess Ter\"", "\"wdPasswordOn\":true"));
        assertEquals(ChangeWalletPasswordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missingProfileFieldsLeadToTheirScreens() {
        WithdrawActivity email = open("\"realName\":\"Tess Ter\"", "\"playerEmailVerifiedWithdraw\":true");
        Intent next = confirmPrerequisite(email);
        assertEquals(UpdateUserProfileActivity.class.getName(), next.getComponent().getClassName());
        // The email case opens the profile edit screen for the email field and closes the
        // withdrawal screen, while the birthday case opens the profile screen.
        assertEquals("userprofile_label_email", next.getStringExtra("extra_user_info_type"));
        assertTrue(email.isFinishing());

        next = confirmPrerequisite(open("\"realName\":\"Tess Ter\"", "\"playerWithdrawBindBirthday\":true"));
        assertEquals(UserProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gameBalancesRefreshAndComeBack() {
        WalletTest.memberWithGameAccounts();
        server.setAnswer("getAllGpBalance", ok(WalletTest.BALANCES));
        // The game accounts and balance answer must be set before open(), because the withdrawal
        // screen loads game balances as it opens.
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "");
        RecyclerView games = activity.findViewById(R.id.withdrawRecyclerView);
        // Waits for row 0 (account 101) to show 120.50; balanceOf gives null until the row is
        // bound.
        idleUntil(() -> "120.50".equals(balanceOf(games, 0)));
        TextView main = activity.findViewById(R.id.withdrawMainBalance);

        server.setAnswer("getGameAccountList", ok(WalletTest.ACCOUNTS));
        server.setAnswer("getAllGpBalance", ok("{\"gpBalanceMap\":{\"101\":{\"value\":\"80\"},\"102\":{\"value\":\"0\"}}}"));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Tess Ter\",\"balance\":\"940.5\"}"));
        // Counts requests so the chain check sees only what the refresh sends: accounts, then
        // balances, then member info.
        int before = server.getRequests().size();
        Ui.click(activity.findViewById(R.id.withdrawRefreshBalanceButton));
        // The refresh answers move 40.5 out of account 101 (from 120.5 to 80) and into the main
        // wallet (from 900 to 940.5).
        idleUntil(() -> "80.00".equals(balanceOf(games, 0)) && main.getText().toString().contains("940.50"));
        assertEquals(Arrays.asList("getGameAccountList", "getAllGpBalance", "getMemberInfo"),
                chainOf(before, "getGameAccountList", "getAllGpBalance", "getMemberInfo"));

        server.setAnswer("transferAllBalanceToGame", ok("{}"));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Tess Ter\",\"balance\":\"1020.5\"}"));
        server.setAnswer("getAllGpBalance", ok("{\"gpBalanceMap\":{\"101\":{\"value\":\"0\"},\"102\":{\"value\":\"0\"}}}"));
        // One-click recycling empties 101 (from 80 to 0), and member info puts the main wallet at
        // 940.5 + 80 = 1020.5, shown with a grouping comma as 1,020.50.
        Ui.click(activity.findViewById(R.id.withdrawalOneClickRecyclingButton));
        idleUntil(() -> "0.00".equals(balanceOf(games, 0)));
        assertTrue(main.getText().toString().contains("1,020.50"));
    }

    private static String balanceOf(RecyclerView games, int position) {
        RecyclerView.ViewHolder holder = games.findViewHolderForAdapterPosition(position);
        // Returning null for a holder that is not yet bound lets idleUntil keep polling without
        // failing.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.gamePlatformBalance)).getText().toString();
    }

    @Test
    public void outstandingTurnoverStopsTheWithdrawal() {
        // waterCheckBeforeWithdraw makes submit fetch the outstanding turnover first; a non-empty
        // list stops the withdrawal and ends a dialog's text with each entry as name:amount.
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "",
                INFO.replace("{", "{\"waterCheckBeforeWithdraw\":true,"));
        type(activity, R.id.withdrawAmountEditText, "200");
        type(activity, R.id.withdrawWdPasswordEditText, "654321");
        server.setAnswer("getWaterWager", ok("[{\"name\":\"Sports\",\"amount\":\"300\"}]"));
        Ui.click(activity.findViewById(R.id.withdrawSubmitButton));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment") != null);

        TextView message = activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment").getView()
                .findViewById(R.id.generalDialogFragmentContent);
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("\nSports:300"));
        assertNull(server.lastBody("submitWithdrawEp"));
    }

    @Test
    public void showsTheTurnoverRequirements() {
        // waterCheckOnOff shows a turnover panel. Its refresh lists each getWaterWager entry as
        // one row, and its detail button shows mobileBetCheckDesc in a dialog.
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\"", "", INFO.replace("{", "{\"waterCheckOnOff\":true,\"mobileBetCheckDesc\":\"Sports bets count once\","));
        server.setAnswer("getWaterWager", ok("[{\"name\":\"Sports\",\"amount\":\"300\"}]"));
        Ui.click(activity.findViewById(R.id.constraintLayoutForWaterRefreshButton));
        ViewGroup rows = activity.findViewById(R.id.layoutForTextViews);
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("Sports:300", ((TextView) rows.getChildAt(0)).getText().toString());

        Ui.click(activity.findViewById(R.id.constraintLayoutForWaterDetailButton));
        shadowOf(Looper.getMainLooper()).idle();
        TextView detail = activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment").getView()
                .findViewById(R.id.generalDialogFragmentContent);
        assertEquals("Sports bets count once", detail.getText().toString());
    }

    @Test
    public void withdrawsInUsdt() throws Exception {
        // Stores the crypto withdrawal account w1 before opening; crypto withdrawal is allowed
        // through the site settings passed to open().
        KZGameCache.Client.putStoredWithdrawCryptoList(RuntimeEnvironment.getApplication(), GetWithdrawCryptoListResult.newInstance(json(
                "{\"withdrawCryptoList\":[{\"wdBankId\":\"w1\",\"bankCode\":\"usdt\",\"currency\":\"USDT\",\"network\":\"TRC20\",\"address\":\"TXa1b2c3\"}]}")));
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"balance\":\"900\"", "\"allowCryptoCurrencyWithdrawal\":true");
        RecyclerView tabs = activity.findViewById(R.id.withdrawSelectionList);
        for (int i = 0; i < tabs.getAdapter().getItemCount(); i++) {
            // Scrolling first binds the row, so findViewHolderForAdapterPosition returns it; the
            // loop clicks the tab whose label is the crypto transaction type.
            tabs.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View tab = tabs.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) tab.findViewById(R.id.paymentGroupTextView)).getText().toString().equals(activity.getString(R.string.transaction_type_crypto))) {
                Ui.click(tab);
            }
        }
        type(activity, R.id.withdrawAmountEditText, "700");
        type(activity, R.id.withdrawWdPasswordEditText, "654321");
        // 700 at the site rate of 7 shows 100.00 in the reminder, and the crypto request then
        // carries that rate 7 as cryptoRate.
        assertTrue(((TextView) activity.findViewById(R.id.crypto_reminder_1)).getText().toString().contains("100.00"));
        server.setAnswer("submitWithdrawCrypto", ok("{}"));
        server.setAnswer("getWithdrawCryptoList", ok("{}"));
        submitUntilToast(activity);

        assertTrue(ShadowToast.showedToast(activity.getString(R.string.account_withdrawal_sucess)));
        JSONObject body = json(server.lastBody("submitWithdrawCrypto"));
        assertEquals("w1", body.getString("wdbank"));
        assertEquals("700", body.getString("amount"));
        assertEquals("7", body.getString("cryptoRate"));
    }

    @Test
    public void withoutACardTheAddButtonOpensAddCard() {
        // Info with no card list makes the screen show the add-card button. Its intent must carry
        // IS_ADD_BANK as 1, and the default of 0 makes a missing extra fail.
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\"", "", "{\"limitWithdrawalCryptoAddress\":\"0\"}");
        assertTrue(activity.findViewById(R.id.addBankCardButtonContainer).isShown());
        Ui.click(activity.findViewById(R.id.recyclerViewSubmitButton));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBankCardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(AddBankCardActivity.IS_ADD_BANK, 0));
    }

    @Test
    public void switchingTheCurrencyReloadsTheLimits() throws Exception {
        String balances = "\"currencyBalanceList\":[" + WalletTest.PHP + "," + WalletTest.USDT + "]";
        WithdrawActivity activity = open("\"realName\":\"Tess Ter\",\"playerCurrency\":\"PHP\"," + balances, "\"allowPlayerSwitchWallet\":true");
        Ui.click(activity.findViewById(R.id.withdrawNewCryptoSelectWallet));
        server.setAnswer("switchCurrency", ok("true"));
        // After the switch the bank list is reloaded, and its minAmount of 10 in place of 100
        // shows in the limits text as 10.00.
        server.setAnswer("getWithdrawBankList", ok(INFO.replace("\"minAmount\":100", "\"minAmount\":10")));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Tess Ter\",\"playerCurrency\":\"USDT\"," + balances + "}"));
        LoggedIn.pickCurrency(activity, 1);
        TextView limits = activity.findViewById(R.id.withdrawalLimitTextView);
        idleUntil(() -> limits.getText().toString().contains("10.00"));
        assertEquals("USDT", json(server.lastBody("switchCurrency")).getString("currency"));
    }
}
