/*
 * Covers the withdrawal-account screens: BankCardManagementActivity lists bank cards on one tab
 * and crypto addresses on a second, and AddBankCardActivity adds a card, an e-wallet or a crypto
 * address. Before each test, member logs in with crypto binding and deletion allowed, caches
 * WITHDRAW_INFO and CRYPTO_LIST as the stored withdraw info, and stubs both list calls. Tests that
 * need other settings re-cache or re-stub before they call open, which builds the list and waits
 * through settle for its first getWithdrawBankList request. The helpers openAddCard and
 * openAddCrypto drive the list's add button into the add screen from the intent it started.
 * Results are checked by substrings of server.lastBody and by the latest toast.
 */
package com.obraro.money;

import com.obraro.Ui;
import static com.obraro.money.Member.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.kzingsdk.entity.Province;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.ui.BankCardManagement.BankCardManagementActivity;
import com.obraro.util.Constant;
import com.obraro.util.SharePrefUtil;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BankCardTest extends AppTest {
    /**
     * One bank, ICBC, offered for new cards, and one saved card, b1, ending in 2222, with deletion
     * allowed.
     */
    static final String WITHDRAW_INFO = "{\"allowPlayerDeleteCard\":true,\"limitWithdrawalCryptoAddress\":\"0\","
            + "\"bankCardList\":[{\"bankCode\":\"icbc\",\"bankName\":\"ICBC\",\"displayType\":\"1\"}],"
            + "\"playerBankCardList\":[{\"playerBankId\":\"b1\",\"bankCode\":\"icbc\",\"bankName\":\"ICBC\",\"cardNumber\":\"6222000011112222\"}]}";
    /**
     * One saved USDT address, c1, on TRC20, ending in 9876 and noted "cold".
     */
    static final String CRYPTO_LIST = "{\"withdrawCryptoList\":[{\"wdBankId\":\"c1\",\"bankCode\":\"usdt\",\"network\":\"TRC20\","
            + "\"address\":\"TXabcdef9876\",\"note\":\"cold\"}]}";

    @Before
    public void member() {
        // The member settings allow binding and deleting crypto addresses.
        Member.login(server, "{\"allowBindCryptoAddress\":true,\"allowDeleteCryptoAddress\":true}");
        // The cache holds the same data the server returns, so what the screen shows first matches
        // its later load.
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), WITHDRAW_INFO, CRYPTO_LIST);
        server.setAnswer("getWithdrawCryptoList", ok(CRYPTO_LIST));
        server.setAnswer("getWithdrawBankList", ok(WITHDRAW_INFO));
    }

    /** Opens the list and lets its first load (which caches the server's withdraw info) finish. */
    private BankCardManagementActivity open() {
        return settle(Robolectric.buildActivity(BankCardManagementActivity.class).setup()).get();
    }

    private ActivityController<BankCardManagementActivity> settle(ActivityController<BankCardManagementActivity> controller) {
        // The list's request starts after setup returns, so the test first waits for it to be
        // recorded; settle then lets its answer and the remaining work run.
        idleUntil(() -> !server.getRequests("getWithdrawBankList").isEmpty());
        settle();
        return controller;
    }

    @Test
    public void listsCardsThenCryptoAddresses() {
        BankCardManagementActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bankcardManagementRecyclerView);
        List<String> rows = texts(list);
        // The card number is masked in groups of four, keeping only the last four:
        // 6222000011112222 becomes "**** **** **** 2222".
        assertTrue(rows.toString(), rows.contains("ICBC") && rows.contains("**** **** **** 2222"));

        RecyclerView tabs = activity.findViewById(R.id.withdrawSelectionList);
        // Child 1 of the selection list is the crypto tab.
        Ui.click(tabs.getChildAt(1));
        idleUntil(() -> texts(list).contains("USDT-TRC20"));
        rows = texts(list);
        // The address keeps only its last four characters after five stars, TXabcdef9876 becoming
        // "*****9876". The coin and network are joined as "USDT-TRC20", and the note follows its
        // label and ": ".
        assertTrue(rows.toString(), rows.contains("*****9876")
                && rows.contains(activity.getString(R.string.add_crypto_crypto_note_label) + ": cold"));
        // On the crypto tab the screen shows the crypto management title.
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.crypto_management_activity_title)));
    }

    @Test
    public void theTitleAndTheBackArrowShowOnTheGreenBar() {
        // The theme is chosen before open, so the screen is built with the green bar.
        KZGameCache.AppPreference.setThemePref(RuntimeEnvironment.getApplication(), "green");
        BankCardManagementActivity activity = open();
        View bar = activity.findViewById(R.id.customActionBarWithBtnContainer);
        Ui.readable(activity.findViewById(R.id.customActionBarWithBtnTitle), bar);
        ColorStateList arrow = ((ImageView) activity.findViewById(R.id.customActionBarWithBtnBackButton)).getImageTintList();
        // The back arrow needs a tint with a contrast of at least 3 against the bar; a missing
        // tint fails as well.
        assertTrue("back arrow unseen", arrow != null && Ui.contrast(arrow.getDefaultColor(), bar) >= 3);
    }

    @Test
    public void aFullCardListRefusesAnotherCard() {
        // The pattern inserts limitWithdrawalBankCard 1 at the first brace, so
        // "{"allowPlayerDeleteCard":true,..." becomes
        // "{"limitWithdrawalBankCard":1,"allowPlayerDeleteCard":true,...". With one card already
        // saved, the limit is reached.
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), WITHDRAW_INFO.replaceFirst("\\{", "{\"limitWithdrawalBankCard\":1,"), CRYPTO_LIST);
        BankCardManagementActivity activity = open();
        Ui.click(activity.findViewById(R.id.bankcardManagementAddBankButton));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment")).requireView();
        assertEquals(activity.getString(R.string.bankcard_management_reached_bankcard_limit),
                ((TextView) dialog.findViewById(R.id.notificationTextView)).getText().toString());
        // The notification replaces the add screen, so no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deletesACardAfterConfirming() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<BankCardManagementActivity> controller = settle(Robolectric.buildActivity(BankCardManagementActivity.class).setup());
        BankCardManagementActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.bankcardManagementRecyclerView);
        server.setAnswer("removeBankCard", ok("{}"));
        // After the removal, the reload returns no cards.
        server.setAnswer("getWithdrawBankList", ok("{\"allowPlayerDeleteCard\":true,\"playerBankCardList\":[]}"));
        Ui.click(list.getChildAt(0).findViewById(R.id.bankDeleteButton));
        Member.confirm(activity);
        idleUntil(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The card's playerBankId is sent in the wdBankId array.
        assertTrue(server.lastBody("removeBankCard").contains("\"wdBankId\":[\"b1\"]"));
        idleUntil(() -> list.getChildCount() == 0);
        // Coming back to the screen shows the cached list: the card stays gone.
        controller.pause().resume();
        // Resuming makes the screen ask for the list again. Waiting for three list requests in all
        // lets that answer, still the empty list, arrive before the rows are counted.
        idleUntil(() -> server.getRequests("getWithdrawBankList").size() == 3);
        settle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void deletesACryptoAddressAfterConfirming() {
        BankCardManagementActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bankcardManagementRecyclerView);
        Ui.click(((RecyclerView) activity.findViewById(R.id.withdrawSelectionList)).getChildAt(1));
        // One row on the crypto tab: the cached address.
        idleUntil(() -> list.getChildCount() == 1);
        server.setAnswer("editWithdrawCrypto", ok("{}"));
        server.setAnswer("getWithdrawCryptoList", ok("{\"withdrawCryptoList\":[]}"));
        Ui.click(list.getChildAt(0).findViewById(R.id.bankDeleteButton));
        Member.confirm(activity);
        idleUntil(() -> list.getChildCount() == 0);
        // This call sends the address id under the key wdbankId, as a single value rather than an
        // array.
        assertTrue(server.lastBody("editWithdrawCrypto").contains("\"wdbankId\":\"c1\""));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the add screen from the list's add button, picks the first bank and types the card, bank address and phone. */
    private AddBankCardActivity openAddCard() {
        // Logs in again with addBankCardSmsVerify on, replacing the member settings from the setup
        // step.
        Member.login(server, "{\"addBankCardSmsVerify\":true}");
        BankCardManagementActivity cards = open();
        Ui.click(cards.findViewById(R.id.bankcardManagementAddBankButton));
        // The add screen is built from the intent the list's add button started.
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        Ui.click(add.findViewById(R.id.addBankCardStepTwoBankCardContainer));
        RecyclerView banks = add.findViewById(R.id.customCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        // The bank wheel lists the single bank from the withdraw info.
        idleUntil(() -> banks.getChildCount() == 1);
        Ui.click(banks.getChildAt(0));
        ((EditText) add.findViewById(R.id.addBankCardStepTwoCardNoEditText)).setText("6222000011113333");
        ((EditText) add.findViewById(R.id.addBankCardStepThreeBankAddressEditText)).setText("Main St");
        ((EditText) add.findViewById(R.id.addBankCardStepFourPhoneNoEditText)).setText("0912345678");
        return add;
    }

    @Test
    public void addsACardWithAPhoneCode() {
        AddBankCardActivity add = openAddCard();
        // The reply's message is what appears as the toast.
        server.setAnswer("requestVerifyPlayerPhoneBySms", ok("{\"success\":true,\"message\":\"Code sent\"}"));
        Ui.click(add.findViewById(R.id.addBankCardStepFourOtpButton));
        idleUntil(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));
        // The typed phone is sent with the code request.
        assertTrue(server.lastBody("requestVerifyPlayerPhoneBySms").contains("\"phone\":\"0912345678\""));

        ((EditText) add.findViewById(R.id.addBankCardStepFourOtpEditText)).setText("123456");
        server.setAnswer("addBankCard", ok("\"Card added\""));
        // Next submits the card together with the typed code.
        Ui.click(add.findViewById(R.id.addBankCardStepTwoNextBtn));
        idleUntil(add::isFinishing);
        assertEquals("Card added", ShadowToast.getTextOfLatestToast());
        String body = server.lastBody("addBankCard");
        // Each typed value goes under its own key: the picked bank's code, the card number, the
        // bank address as accountBankName, the phone as mobileNumber and the code as verifyCode.
        for (String sent : new String[]{"\"bankCode\":\"icbc\"", "\"cardNumber\":\"6222000011113333\"",
                "\"accountBankName\":\"Main St\"", "\"mobileNumber\":\"0912345678\"", "\"verifyCode\":\"123456\""}) {
            assertTrue(body, body.contains(sent));
        }
    }

    @Test
    public void addCardAsksForTheProvinceAndTheCounty() {
        // The pattern inserts bankCardCityProvince true at the first brace, which adds province
        // and county pickers to the add screen.
        String info = WITHDRAW_INFO.replaceFirst("\\{", "{\"bankCardCityProvince\":true,");
        server.setAnswer("getWithdrawBankList", ok(info));
        // The provinces as the home keeps them (getProvinceList).
        KZGameCache.Client.putStoredProvince(ApplicationProvider.getApplicationContext(), new ArrayList<>(Collections.singletonList(
                Province.newInstance(json("{\"code\":\"11\",\"name\":\"Hebei\",\"childrenList\":[{\"code\":\"1101\",\"name\":\"Anping\"}]}")))));
        AddBankCardActivity add = openAddCard();
        ((EditText) add.findViewById(R.id.addBankCardStepFourOtpEditText)).setText("123456");
        View next = add.findViewById(R.id.addBankCardStepTwoNextBtn);
        String pick = add.getString(R.string.util_please_select);
        // The county starts at the please-select placeholder.
        assertEquals(pick, Ui.text(add, R.id.addBankCardStepTwoCountyTextView));
        shadowOf(Looper.getMainLooper()).idle();
        Ui.click(add.findViewById(R.id.addBankCardStepTwoProvinceContainer));
        RecyclerView provinces = add.findViewById(R.id.provinceCustomCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        idleUntil(() -> provinces.getChildCount() == 1);
        Ui.click(provinces.getChildAt(0));
        assertEquals("Hebei", Ui.text(add, R.id.addBankCardStepTwoProvinceTextView));
        assertEquals(pick, Ui.text(add, R.id.addBankCardStepTwoCountyTextView));
        // A province alone leaves the county at the placeholder and next disabled; both have to be
        // picked.
        assertFalse(next.isEnabled());

        Ui.click(add.findViewById(R.id.addBankCardStepTwoCountyContainer));
        RecyclerView counties = add.findViewById(R.id.countyCustomCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        idleUntil(() -> counties.getChildCount() == 1);
        Ui.click(counties.getChildAt(0));
        server.setAnswer("addBankCard", ok("\"Card added\""));
        Ui.click(next);
        idleUntil(add::isFinishing);
        String body = server.lastBody("addBankCard");
        // Codes are sent, not names: addrA carries the province code 11 and addrB the county code
        // 1101.
        assertTrue(body, body.contains("\"addrA\":\"11\"") && body.contains("\"addrB\":\"1101\""));
    }

    @Test
    public void addCardChecksThePhoneAndShowsTheServerError() {
        AddBankCardActivity add = openAddCard();
        ((EditText) add.findViewById(R.id.addBankCardStepFourPhoneNoEditText)).setText("");
        Ui.click(add.findViewById(R.id.addBankCardStepFourOtpButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.add_bankcard_empty_phone_no), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.addBankCardStepFourPhoneNoEditText)).setText("0912345678");
        ((EditText) add.findViewById(R.id.addBankCardStepFourOtpEditText)).setText("000000");
        // The server refuses the code; its message becomes the toast and the add screen stays
        // open.
        server.setAnswer("addBankCard", error("Wrong code"));
        Ui.click(add.findViewById(R.id.addBankCardStepTwoNextBtn));
        idleUntil(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
    }

    @Test
    public void asksForTheRealNameBeforeAddingACard() {
        // Member info with a playerId but no realName, so adding a card first asks for the real
        // name.
        Member.login(server, "{}", "{\"playerId\":\"p1\"}");
        BankCardManagementActivity cards = open();
        Ui.click(cards.findViewById(R.id.bankcardManagementAddBankButton));
        // Half a second of idling lets the real-name dialog come up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View dialog = ((DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("WithdrawRequiredRealNameDialogFragment")).requireView();
        Ui.readable(Ui.findText(dialog, cards.getString(R.string.update_real_name_fail)), dialog);
        Ui.readable(Ui.findText(dialog, cards.getString(R.string.util_confirm)));
        // Submitting with the name empty shows the failure toast.
        Ui.click(dialog.findViewById(R.id.submitButton));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cards.getString(R.string.withdrawal_name_update_failed), ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.realnameEditText)).setText("Bob Lee");
        server.setAnswer("editMemberInfo", ok("\"ok\""));
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\",\"realName\":\"Bob Lee\"}"));
        // With a name, the edit is sent and member info is fetched again; then the add screen
        // starts and the success toast shows.
        Ui.click(dialog.findViewById(R.id.submitButton));
        idleUntil(() -> shadowOf(cards).peekNextStartedActivity() != null);
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        assertEquals(cards.getString(R.string.withdrawal_name_update_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("editMemberInfo").contains("\"realName\":\"Bob Lee\""));
        // The fetched name is stored as the main page info.
        assertEquals("Bob Lee", KZApplication.getMainPageInfo().getRealName());
        // the dialog is closed, so the list is not under it on return
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cards.getSupportFragmentManager().findFragmentByTag("WithdrawRequiredRealNameDialogFragment"));
    }

    /** From card management's crypto tab, with this withdraw info, the add button and the coin picker opened. */
    private AddBankCardActivity openAddCrypto(String info) {
        // Both the cache and the server answer get this info, so the first load and the cache
        // agree.
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), info, CRYPTO_LIST);
        server.setAnswer("getWithdrawBankList", ok(info));
        BankCardManagementActivity cards = open();
        // The crypto tab is chosen before add, so the add screen opens for a crypto address.
        Ui.click(((RecyclerView) cards.findViewById(R.id.withdrawSelectionList)).getChildAt(1));
        Ui.click(cards.findViewById(R.id.bankcardManagementAddBankButton));
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        Ui.click(add.findViewById(R.id.addCryptoCryptoNameContainer));
        return add;
    }

    @Test
    public void addsACryptoAddressWithAPhoneCode() {
        // Entering an OTP is required, and USDT has two networks, TRC20 and ERC20.
        String info = "{\"addCryptoAddressEnterOtp\":true,\"limitWithdrawalCryptoAddress\":\"0\","
                + "\"cryptoNetworkMap\":{\"USDT\":[{\"network\":\"TRC20\"},{\"network\":\"ERC20\"}]}}";
        AddBankCardActivity add = openAddCrypto(info);
        RecyclerView coins = add.findViewById(R.id.cryptoCustomCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        // The coin wheel lists the single coin, USDT.
        idleUntil(() -> coins.getChildCount() == 1);
        Ui.click(coins.getChildAt(0));
        RecyclerView networks = add.findViewById(R.id.cryptoAgreementRecyclerView);
        idleUntil(() -> networks.getChildCount() == 2);
        // The second network, ERC20, is picked.
        Ui.click(networks.getChildAt(1));
        ((EditText) add.findViewById(R.id.addCryptoCryptoAddressEditText)).setText("0xabc123");
        ((EditText) add.findViewById(R.id.addCryptoCryptoNoteEditText)).setText("Hot wallet");
        ((EditText) add.findViewById(R.id.addCryptoPhoneNoEditText)).setText("0912345678");
        server.setAnswer("sendWithdrawSms", ok("{\"message\":\"Code sent\",\"interval\":60}"));
        Ui.click(add.findViewById(R.id.otpButton));
        idleUntil(() -> "Code sent".equals(ShadowToast.getTextOfLatestToast()));
        // This code request is sent with smsType 4.
        assertTrue(server.lastBody("sendWithdrawSms").contains("\"smsType\":4"));

        ((EditText) add.findViewById(R.id.addCryptoOtpEditText)).setText("4321");
        server.setAnswer("addWithdrawalCrypto", ok("\"ok\""));
        Ui.click(add.findViewById(R.id.addCryptoNextBtn));
        idleUntil(add::isFinishing);
        assertEquals(add.getString(R.string.add_crypto_activity_success), ShadowToast.getTextOfLatestToast());
        String body = server.lastBody("addWithdrawalCrypto");
        // The picked coin and network, the address and note, and the code and phone under smsCode
        // and smsPhoneNo are all sent.
        for (String sent : new String[]{"\"bankCode\":\"USDT\"", "\"network\":\"ERC20\"", "\"address\":\"0xabc123\"",
                "\"note\":\"Hot wallet\"", "\"smsCode\":\"4321\"", "\"smsPhoneNo\":\"0912345678\""}) {
            assertTrue(body, body.contains(sent));
        }
    }

    @Test
    public void addsAnEWalletWithThePhoneOnFile() {
        // The phone on file is stored as 912345678.
        Member.login(server, "{}", "{\"playerId\":\"p1\",\"realName\":\"Alice Tan\",\"phone\":\"912345678\"}");
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), "{\"bankCardList\":[{\"bankCode\":\"icbc\",\"bankName\":\"ICBC\","
                + "\"displayType\":\"1\"},{\"bankCode\":\"bkashcard\",\"bankName\":\"bKash\",\"displayType\":\"3\"}]}", CRYPTO_LIST);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AddBankCardActivity.class)
                .putExtra(AddBankCardActivity.WITHDRAW_BANK_CODE, "E_WALLET_ONLY").putExtra(AddBankCardActivity.IS_ADD_BANK, 1);
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
        assertTrue(texts(add.getWindow().getDecorView()).contains(add.getString(R.string.withdraw_add_ewallet_title)));
        Ui.click(add.findViewById(R.id.addBankCardStepTwoBankCardContainer));
        RecyclerView wallets = add.findViewById(R.id.customCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        idleUntil(() -> wallets.getChildCount() == 1);
        // Only bKash, the displayType "3" bank, is offered; ICBC with displayType "1" is left out.
        assertEquals("[bKash]", texts(wallets).toString());
        Ui.click(wallets.getChildAt(0));
        EditText account = add.findViewById(R.id.accountInfoEditText);
        // The account is filled from the phone on file with one leading zero added, and it is
        // shown but cannot be edited.
        assertEquals("0912345678", account.getText().toString());
        assertTrue(account.isShown() && !account.isEnabled());

        server.setAnswer("addBankCard", ok("\"Wallet added\""));
        Ui.click(add.findViewById(R.id.addBankCardStepTwoNextBtn));
        idleUntil(add::isFinishing);
        String body = server.lastBody("addBankCard");
        // The e-wallet's phone is sent as its cardNumber.
        assertTrue(body, body.contains("\"bankCode\":\"bkashcard\"") && body.contains("\"cardNumber\":\"0912345678\""));
    }

    @Test
    public void aRemovedCryptoAddressStaysGoneAfterSwitchingTabs() {
        BankCardManagementActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.bankcardManagementRecyclerView);
        RecyclerView tabs = activity.findViewById(R.id.withdrawSelectionList);
        Ui.click(tabs.getChildAt(1));
        idleUntil(() -> list.getChildCount() == 1);
        server.setAnswer("editWithdrawCrypto", ok("{}"));
        server.setAnswer("getWithdrawCryptoList", ok("{\"withdrawCryptoList\":[]}"));
        Ui.click(list.getChildAt(0).findViewById(R.id.bankDeleteButton));
        Member.confirm(activity);
        // After the confirmed delete and the empty reload, no address rows remain.
        idleUntil(() -> list.getChildCount() == 0);
        Ui.click(tabs.getChildAt(0));
        // Switching to the card tab and back must not bring the deleted address back from what was
        // loaded before.
        idleUntil(() -> texts(list).contains("ICBC"));
        Ui.click(tabs.getChildAt(1));
        // Settling lets the crypto tab finish reloading before its rows are counted.
        settle();
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void theAddButtonWorksBeforeAnyWithdrawInfoIsCached() {
        // Removing the cached withdraw info means open starts with nothing stored.
        SharePrefUtil.deleteKey(ApplicationProvider.getApplicationContext(), Constant.Pref.FILE_NAME, "PREF_WITHDRAW_INFO");
        BankCardManagementActivity activity = open();
        Ui.click(activity.findViewById(R.id.bankcardManagementAddBankButton));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A missing start becomes a null class name, so the failure shows what was expected
        // instead of a NullPointerException.
        assertEquals(AddBankCardActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void theAddCardScreenOpensBeforeAnyWithdrawInfoIsCached() {
        // The cache is removed before the add screen is opened directly, without the list.
        SharePrefUtil.deleteKey(ApplicationProvider.getApplicationContext(), Constant.Pref.FILE_NAME, "PREF_WITHDRAW_INFO");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AddBankCardActivity.class)
                .putExtra(AddBankCardActivity.IS_ADD_BANK, 1);
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, intent).setup().get();
        assertTrue(texts(add.getWindow().getDecorView()).contains(add.getString(R.string.add_bankcard_activity_title)));
    }

    @Test
    public void aNewCryptoAddressGoesWithANetworkOfTheChosenCoin() {
        // Two coins, each with one network: USDT on TRC20 and BTC on BTCNET.
        String info = "{\"limitWithdrawalCryptoAddress\":\"0\","
                + "\"cryptoNetworkMap\":{\"USDT\":[{\"network\":\"TRC20\"}],\"BTC\":[{\"network\":\"BTCNET\"}]}}";
        AddBankCardActivity add = openAddCrypto(info);
        RecyclerView coins = add.findViewById(R.id.cryptoCustomCollapsibleWheelView).findViewById(R.id.collapsibleDepositRecyclerView);
        // Both coins are listed.
        idleUntil(() -> coins.getChildCount() == 2);
        // the second coin, whose network is not the first of all the networks
        Ui.click(coins.getChildAt(1));
        ((EditText) add.findViewById(R.id.addCryptoCryptoAddressEditText)).setText("0xabc123");
        ((EditText) add.findViewById(R.id.addCryptoCryptoNoteEditText)).setText("Hot wallet");
        server.setAnswer("addWithdrawalCrypto", ok("\"ok\""));
        Ui.click(add.findViewById(R.id.addCryptoNextBtn));
        idleUntil(add::isFinishing);
        String body = server.lastBody("addWithdrawalCrypto");
        // Whichever coin is second, the network sent must be that coin's own: TRC20 when the code
        // is USDT, and BTCNET otherwise.
        assertTrue(body, body.contains("\"bankCode\":\"USDT\"") ? body.contains("\"network\":\"TRC20\"") : body.contains("\"network\":\"BTCNET\""));
    }
}
