/*
 * Exercises the transaction record screen: deposit listing, switching to withdrawals, preset and
 * custom date ranges, wallet switching, the detail view with copy, and cancelling a withdrawal.
 * open() signs in, answers the deposit call with DEPOSITS and waits for rows, so every test starts
 * on the deposit list with one request already sent. The day() helper rebuilds the range strings
 * the screen is expected to send, so the assertions follow the device clock rather than fixed
 * days.
 */
package com.obraro.money;

import com.obraro.Ui;
import static com.obraro.money.Member.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.CustomDatePicker.DatePicker;
import com.obraro.ui.CustomDatePicker.NewDatePicker;
import com.obraro.ui.TransactionRecord.TransactionRecordActivity;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TransactionRecordTest extends AppTest {
    /**
     * One successful deposit. The row splits its created stamp into separate date and time texts
     * and shows its amount with two decimals, as 100.00.
     */
    static final String DEPOSITS = "{\"successAmount\":\"100\",\"depositRecordList\":[{\"dno\":\"D123\",\"created\":\"2026-12-16 10:20:30\","
            + "\"requestAmount\":\"100\",\"status\":\"Success\",\"statusCode\":3,\"transType\":\"Bank transfer\"}]}";

    private TransactionRecordActivity activity;
    private RecyclerView list;

    @Before
    public void open() {
        Member.login(server, "{}");
        server.setAnswer("getDepositRecord", ok(DEPOSITS));
        activity = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
        list = activity.findViewById(R.id.transactionRecordRecyclerView);
        idleUntil(() -> list.getChildCount() > 0);
    }

    /**
     * Returns the date daysAgo before now as yyyy-MM-dd, a space, then time. For example, day(0,
     * "23:59:59") is the end of today and day(1, "00:00:00") the start of yesterday.
     */
    private static String day(int daysAgo, String time) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + " " + time;
    }

    @Test
    public void listsTodaysDepositsThenYesterdaysWithdrawals() {
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("Bank transfer") && rows.contains("2026-12-16") && rows.contains("10:20:30")
                && rows.contains("100.00") && rows.contains("Success"));
        assertTrue(texts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.transaction_deposit_success_amount, new BigDecimal("100"))));
        String body = server.lastBody("getDepositRecord");
        // The default query covers today only, from 00:00:00 to 23:59:59, on the first page of 20.
        assertTrue(body, body.contains("\"offset\":0") && body.contains("\"pageCount\":20")
                && body.contains("\"startDateCalendar\":\"" + day(0, "00:00:00") + "\"")
                && body.contains("\"endDateCalendar\":\"" + day(0, "23:59:59") + "\""));

        // Stubbed before the switch so the withdrawal fetch gets an empty list and the empty
        // container appears.
        server.setAnswer("getWithdrawRecord", ok("{\"successAmount\":\"0\",\"withdrawRecords\":[]}"));
        Ui.click(activity.findViewById(R.id.selectAll));
        RecyclerView types = activity.findViewById(R.id.recordSelectionGamePlatformList);
        // The type selector holds three entries; the third, at index 2, switches the query to
        // withdrawals.
        idleUntil(() -> types.getChildCount() == 3);
        Ui.click(types.getChildAt(2));
        idleUntil(() -> !server.getRequests("getWithdrawRecord").isEmpty());
        idleUntil(() -> activity.findViewById(R.id.transactionRecordEmptyContainer).isShown());

        Ui.click(activity.findViewById(R.id.selectCustomize));
        RecyclerView dates = activity.findViewById(R.id.dateTypeContainer);
        // The date selector holds seven presets; index 1 is yesterday, as the label check below
        // confirms.
        idleUntil(() -> dates.getChildCount() == 7);
        Ui.click(dates.getChildAt(1));
        // A count of two withdrawal requests means the preset caused a second fetch after the type
        // switch.
        idleUntil(() -> server.getRequests("getWithdrawRecord").size() == 2);
        body = server.lastBody("getWithdrawRecord");
        assertTrue(body, body.contains("\"startDateCalendar\":\"" + day(1, "00:00:00") + "\"")
                && body.contains("\"endDateCalendar\":\"" + day(1, "23:59:59") + "\""));
        assertEquals(activity.getString(R.string.history_date_yesterday),
                ((TextView) activity.findViewById(R.id.selectCustomize)).getText().toString());
    }

    @Test
    public void searchesACustomRange() {
        Ui.click(activity.findViewById(R.id.selectCustomize));
        RecyclerView dates = activity.findViewById(R.id.dateTypeContainer);
        idleUntil(() -> dates.getChildCount() == 7);
        // The last preset, at index 6, brings up the custom pickers and the search button.
        Ui.click(dates.getChildAt(6));
        idleUntil(() -> activity.findViewById(R.id.transactionHistorySearchBtn).isShown());
        ((DatePicker) activity.findViewById(R.id.customDatePicker)).setDate(2026, 12, 1, true);
        ((NewDatePicker) activity.findViewById(R.id.customEndDatePicker)).setDate(2026, 12, 3, true);
        // setDate takes a 1-based month, since 12 appears as -12- in the text. The start keeps
        // 00:00:00, and the request pairs the end picker's day with 23:59:59.
        assertEquals("2026-12-01 00:00:00", ((TextView) activity.findViewById(R.id.startDateText)).getText().toString());
        Ui.click(activity.findViewById(R.id.transactionHistorySearchBtn));
        idleUntil(() -> server.getRequests("getDepositRecord").size() == 2);
        String body = server.lastBody("getDepositRecord");
        assertTrue(body, body.contains("\"startDateCalendar\":\"2026-12-01 00:00:00\"") && body.contains("\"endDateCalendar\":\"2026-12-03 23:59:59\""));
    }

    @Test
    public void switchesTheWallet() {
        // Signs in again with wallet switching allowed and two currency balances, then builds a
        // second screen after that login; the activity from open() is not used here.
        Member.login(server, "{\"allowPlayerSwitchWallet\":true}", "{\"playerId\":\"p1\",\"playerCurrency\":\"CNY\","
                + "\"currencyBalanceList\":[{\"currency\":\"CNY\",\"symbol\":\"¥\"},{\"currency\":\"USD\",\"symbol\":\"$\"}]}");
        TransactionRecordActivity activity = Robolectric.buildActivity(TransactionRecordActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.selectWallet));
        RecyclerView wallets = activity.findViewById(R.id.recordSelectionWalletList);
        idleUntil(() -> wallets.getChildCount() == 2);
        // Each wallet row reads as symbol, a space, then currency code.
        assertEquals("[¥ CNY, $ USD]", texts(wallets).toString());
        server.setAnswer("switchCurrency", ok("{}"));
        Ui.click(wallets.getChildAt(1));
        TextView wallet = activity.findViewById(R.id.selectWallet);
        // After the switch the selector label shows only the currency code, without the symbol.
        idleUntil(() -> "USD".equals(wallet.getText().toString()));
        assertTrue(server.lastBody("switchCurrency").contains("\"currency\":\"USD\""));
    }

    @Test
    public void showsADepositsDetailAndCopiesItsNumber() {
        Ui.click(list.getChildAt(0));
        // The detail view is looked up from the activity and may be absent at first, hence the
        // null check before isShown.
        idleUntil(() -> activity.findViewById(R.id.transactionDno) != null && activity.findViewById(R.id.transactionDno).isShown());
        List<String> detail = texts(activity.findViewById(R.id.transactionDno).getRootView());
        assertTrue(detail.toString(), detail.contains("D123") && detail.contains("2026-12-16 10:20:30"));
        Ui.click(activity.findViewById(R.id.copyTransactionDno));
        idleUntil(() -> activity.getString(R.string.clipboard_copy_hint).equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the deposit number alone, read from the first clip item.
        assertEquals("D123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void cancelsAPendingWithdrawal() {
        // The login with cancelling allowed comes before the type switch and row tap below.
        Member.login(server, "{\"allowCancelWithdrawal\":true}");
        server.setAnswer("getWithdrawRecord", ok("{\"withdrawRecords\":[{\"dno\":\"W55\",\"created\":\"2026-12-16 12:00:00\","
                + "\"requestAmount\":\"200\",\"bankName\":\"ICBC\",\"status\":\"Pending\",\"statusCode\":\"WITHDRAW_AWAIT\",\"canCancel\":true}]}"));
        Ui.click(activity.findViewById(R.id.selectAll));
        RecyclerView types = activity.findViewById(R.id.recordSelectionGamePlatformList);
        idleUntil(() -> types.getChildCount() == 3);
        Ui.click(types.getChildAt(2));
        // Either the number or the bank name in the rows counts as a sign that the withdrawal list
        // has arrived.
        idleUntil(() -> texts(list).contains("W55") || texts(list).contains("ICBC"));
        Ui.click(list.getChildAt(0));
        idleUntil(() -> activity.findViewById(R.id.transactionCancelWithdrawal) != null && activity.findViewById(R.id.transactionCancelWithdrawal).isShown());
        server.setAnswer("cancelWithdrawal", ok("{\"message\":\"Withdrawal cancelled\"}"));
        Ui.click(activity.findViewById(R.id.transactionCancelWithdrawal));
        // The cancel button leads to a confirmation, which is accepted here before the toast is
        // awaited.
        Member.confirm(activity);
        idleUntil(() -> "Withdrawal cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastBody("cancelWithdrawal").contains("\"dno\":\"W55\""));
    }
}
