package com.obraro.money;

import static com.obraro.money.Member.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.ui.BankCardManagement.BankCardManagementActivity;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BankCardTest extends AppTest {
    static final String WITHDRAW_INFO = "{\"allowPlayerDeleteCard\":true,\"limitWithdrawalCryptoAddress\":\"0\","
            + "\"bankCardList\":[{\"bankCode\":\"icbc\",\"bankName\":\"ICBC\",\"displayType\":\"1\"}],"
            + "\"playerBankCardList\":[{\"playerBankId\":\"b1\",\"bankCode\":\"icbc\",\"bankName\":\"ICBC\",\"cardNumber\":\"6222000011112222\"}]}";
    static final String CRYPTO_LIST = "{\"withdrawCryptoList\":[{\"wdBankId\":\"c1\",\"bankCode\":\"usdt\",\"network\":\"TRC20\","
            + "\"address\":\"TXabcdef9876\",\"note\":\"cold\"}]}";

    @Before
    public void member() {
        Member.login(server, "{\"allowBindCryptoAddress\":true,\"allowDeleteCryptoAddress\":true}");
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), WITHDRAW_INFO, CRYPTO_LIST);
        server.setAnswer("getWithdrawCryptoList", ok(CRYPTO_LIST));
        server.setAnswer("getWithdrawBankList", ok(WITHDRAW_INFO));
    }

    /** Opens the list and lets its first load (which caches the server's withdraw info) finish. */
    private BankCardManagementActivity open() {
        return settle(Robolectric.buildActivity(BankCardManagementActivity.class).setup()).get();
    }

    private ActivityController<BankCardManagementActivity> settle(ActivityController<BankCardManagementActivity> controller) {
        idleUntil(() -> !server.getRequests("getWithdrawBankList").isEmpty());
        settle();
        return controller;
    }

    @Test
    public void listsCardsThenCryptoAddresses() {
        BankCardManagementActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bankcardManagementRecyclerView);
        List<String> rows = texts(list);
        assertTrue(rows.toString(), rows.contains("ICBC") && rows.contains("**** **** **** 2222"));

        RecyclerView tabs = activity.findViewById(R.id.withdrawSelectionList);
        tabs.getChildAt(1).performClick();
        idleUntil(() -> texts(list).contains("USDT-TRC20"));
        rows = texts(list);
        assertTrue(rows.toString(), rows.contains("*****9876")
                && rows.contains(activity.getString(R.string.add_crypto_crypto_note_label) + ": cold"));
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.crypto_management_activity_title)));
    }

    @Test
    public void aFullCardListRefusesAnotherCard() {
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), WITHDRAW_INFO.replaceFirst("\\{", "{\"limitWithdrawalBankCard\":1,"), CRYPTO_LIST);
        BankCardManagementActivity activity = open();
        activity.findViewById(R.id.bankcardManagementAddBankButton).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment")).requireView();
        assertEquals(activity.getString(R.string.bankcard_management_reached_bankcard_limit),
                ((TextView) dialog.findViewById(R.id.notificationTextView)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deletesACardAfterConfirming() {
        ActivityController<BankCardManagementActivity> controller = settle(Robolectric.buildActivity(BankCardManagementActivity.class).setup());
        BankCardManagementActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.bankcardManagementRecyclerView);
        server.setAnswer("removeBankCard", ok("{}"));
        server.setAnswer("getWithdrawBankList", ok("{\"allowPlayerDeleteCard\":true,\"playerBankCardList\":[]}"));
        list.getChildAt(0).findViewById(R.id.bankDeleteButton).performClick();
        Member.confirm(activity);
        idleUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastBody("removeBankCard").contains("\"wdBankId\":[\"b1\"]"));
        idleUntil(() -> list.getChildCount() == 0);
        // Coming back to the screen shows the cached list: the card stays gone.
        controller.pause().resume();
        idleUntil(() -> server.getRequests("getWithdrawBankList").size() == 3);
        settle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void deletesACryptoAddressAfterConfirming() {
        BankCardManagementActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bankcardManagementRecyclerView);
        ((RecyclerView) activity.findViewById(R.id.withdrawSelectionList)).getChildAt(1).performClick();
        idleUntil(() -> list.getChildCount() == 1);
        server.setAnswer("editWithdrawCrypto", ok("{}"));
        server.setAnswer("getWithdrawCryptoList", ok("{\"withdrawCryptoList\":[]}"));
        list.getChildAt(0).findViewById(R.id.bankDeleteButton).performClick();
        Member.confirm(activity);
        idleUntil(() -> list.getChildCount() == 0);
        assertTrue(server.lastBody("editWithdrawCrypto").contains("\"wdbankId\":\"c1\""));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the add screen from the list's add button, picks the first bank and types the card, bank address and phone. */
    private AddBankCardActivity openAddCard() {
        Member.login(server, "{\"addBankCardSmsVerify\":true}");
        BankCardManagementActivity cards = open();
        cards.findViewById(R.id.bankcardManagementAddBankButton).performClick();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.addBankCardStepTwoBankCardContainer).performClick();
        RecyclerView banks = add.findViewById(R.id.customCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        idleUntil(() -> banks.getChildCount() == 1);
        banks.getChildAt(0).performClick();
        ((EditText) add.findViewById(R.id.addBankCardStepTwoCardNoEditText)).setText("6222000011113333");
        ((EditText) add.findViewById(R.id.addBankCardStepThreeBankAddressEditText)).setText("Main St");
        ((EditText) add.findViewById(R.id.addBankCardStepFourPhoneNoEditText)).setText("0912345678");
        return add;
    }

    @Test
    public void addsACardWithAPhoneCode() {
        AddBankCardActivity add = openAddCard();
        server.setAnswer("requestVerifyPlayerPhoneBySms", ok("{\"success\":true,\"message\":\"Code sent\"}"));
        add.findViewById(R.id.addBankCardStepFourOtpButton).performClick();
        idleUntil(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastBody("requestVerifyPlayerPhoneBySms").contains("\"phone\":\"0912345678\""));

        ((EditText) add.findViewById(R.id.addBankCardStepFourOtpEditText)).setText("123456");
        server.setAnswer("addBankCard", ok("\"Card added\""));
        add.findViewById(R.id.addBankCardStepTwoNextBtn).performClick();
        idleUntil(add::isFinishing);
        assertEquals("Card added", ShadowToast.getTextOfLatestToast());
        String body = server.lastBody("addBankCard");
        for (String sent : new String[]{"\"bankCode\":\"icbc\"", "\"cardNumber\":\"6222000011113333\"",
                "\"accountBankName\":\"Main St\"", "\"mobileNumber\":\"0912345678\"", "\"verifyCode\":\"123456\""}) {
            assertTrue(body, body.contains(sent));
        }
    }

    @Test
    public void addCardChecksThePhoneAndShowsTheServerError() {
        AddBankCardActivity add = openAddCard();
        ((EditText) add.findViewById(R.id.addBankCardStepFourPhoneNoEditText)).setText("");
        add.findViewById(R.id.addBankCardStepFourOtpButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.add_bankcard_empty_phone_no), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.addBankCardStepFourPhoneNoEditText)).setText("0912345678");
        ((EditText) add.findViewById(R.id.addBankCardStepFourOtpEditText)).setText("000000");
        server.setAnswer("addBankCard", error("Wrong code"));
        add.findViewById(R.id.addBankCardStepTwoNextBtn).performClick();
        idleUntil(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void asksForTheRealNameBeforeAddingACard() {
        Member.login(server, "{}", "{\"playerId\":\"p1\"}");
        BankCardManagementActivity cards = open();
        cards.findViewById(R.id.bankcardManagementAddBankButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View dialog = ((DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("WithdrawRequiredRealNameDialogFragment")).requireView();
        dialog.findViewById(R.id.submitButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cards.getString(R.string.withdrawal_name_update_failed), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.realnameEditText)).setText("Bob Lee");
        server.setAnswer("editMemberInfo", ok("\"ok\""));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Bob Lee\"}"));
        dialog.findViewById(R.id.submitButton).performClick();
        idleUntil(() -> shadowOf(cards).peekNextStartedActivity() != null);
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        assertEquals(cards.getString(R.string.withdrawal_name_update_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("editMemberInfo").contains("\"realName\":\"Bob Lee\""));
        assertEquals("Bob Lee", KZApplication.getMainPageInfo().getRealName());
    }

    @Test
    public void addsACryptoAddressWithAPhoneCode() {
        String info = "{\"addCryptoAddressEnterOtp\":true,\"limitWithdrawalCryptoAddress\":\"0\","
                + "\"cryptoNetworkMap\":{\"USDT\":[{\"network\":\"TRC20\"},{\"network\":\"ERC20\"}]}}";
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), info, CRYPTO_LIST);
        server.setAnswer("getWithdrawBankList", ok(info));
        BankCardManagementActivity cards = open();
        ((RecyclerView) cards.findViewById(R.id.withdrawSelectionList)).getChildAt(1).performClick();
        cards.findViewById(R.id.bankcardManagementAddBankButton).performClick();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.addCryptoCryptoNameContainer).performClick();
        RecyclerView coins = add.findViewById(R.id.cryptoCustomCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        idleUntil(() -> coins.getChildCount() == 1);
        coins.getChildAt(0).performClick();
        RecyclerView networks = add.findViewById(R.id.cryptoAgreementRecyclerView);
        idleUntil(() -> networks.getChildCount() == 2);
        networks.getChildAt(1).performClick();
        ((EditText) add.findViewById(R.id.addCryptoCryptoAddressEditText)).setText("0xabc123");
        ((EditText) add.findViewById(R.id.addCryptoCryptoNoteEditText)).setText("Hot wallet");
        ((EditText) add.findViewById(R.id.addCryptoPhoneNoEditText)).setText("0912345678");
        server.setAnswer("sendWithdrawSms", ok("{\"message\":\"Code sent\",\"interval\":60}"));
        add.findViewById(R.id.otpButton).performClick();
        idleUntil(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.lastBody("sendWithdrawSms").contains("\"smsType\":4"));

        ((EditText) add.findViewById(R.id.addCryptoOtpEditText)).setText("4321");
        server.setAnswer("addWithdrawalCrypto", ok("\"ok\""));
        add.findViewById(R.id.addCryptoNextBtn).performClick();
        idleUntil(add::isFinishing);
        assertEquals(add.getString(R.string.add_crypto_activity_success), ShadowToast.getTextOfLatestToast());
        String body = server.lastBody("addWithdrawalCrypto");
        for (String sent : new String[]{"\"bankCode\":\"USDT\"", "\"network\":\"ERC20\"", "\"address\":\"0xabc123\"",
                "\"note\":\"Hot wallet\"", "\"smsCode\":\"4321\"", "\"smsPhoneNo\":\"0912345678\""}) {
            assertTrue(body, body.contains(sent));
        }
    }

    @Test
    public void addsAnEWalletWithThePhoneOnFile() {
        Member.login(server, "{}", "{\"playerId\":\"p1\",\"realName\":\"Alice Tan\",\"phone\":\"912345678\"}");
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), "{\"bankCardList\":[{\"bankCode\":\"icbc\",\"bankName\":\"ICBC\","
                + "\"displayType\":\"1\"},{\"bankCode\":\"bkashcard\",\"bankName\":\"bKash\",\"displayType\":\"3\"}]}", CRYPTO_LIST);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AddBankCardActivity.class)
                .putExtra(AddBankCardActivity.WITHDRAW_BANK_CODE, "E_WALLET_ONLY").putExtra(AddBankCardActivity.IS_ADD_BANK, 1);
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
        assertTrue(texts(add.getWindow().getDecorView()).contains(add.getString(R.string.withdraw_add_ewallet_title)));
        add.findViewById(R.id.addBankCardStepTwoBankCardContainer).performClick();
        RecyclerView wallets = add.findViewById(R.id.customCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        idleUntil(() -> wallets.getChildCount() == 1);
        assertEquals("[bKash]", texts(wallets).toString());
        wallets.getChildAt(0).performClick();
        EditText account = add.findViewById(R.id.accountInfoEditText);
        assertEquals("0912345678", account.getText().toString());
        assertTrue(account.isShown() && !account.isEnabled());

        server.setAnswer("addBankCard", ok("\"Wallet added\""));
        add.findViewById(R.id.addBankCardStepTwoNextBtn).performClick();
        idleUntil(add::isFinishing);
        String body = server.lastBody("addBankCard");
        assertTrue(body, body.contains("\"bankCode\":\"bkashcard\"") && body.contains("\"cardNumber\":\"0912345678\""));
    }
}
