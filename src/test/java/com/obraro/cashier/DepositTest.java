/*
 * Drives the deposit screen end to end against the test server. Each test registers JSON answers
 * per action and builds DepositActivity (or MainActivity or DepositTutorialActivity) with
 * Robolectric. It then idles the main looper until a view, toast, dialog or started activity
 * appears, and checks the UI and the JSON body the server last received for an action. The ATM,
 * PREPAID and ONLINE payment groups are spliced into a deposit option by option(). open() logs a
 * member in, answers getDepositOption with that option and waits for the group list.
 */
package com.obraro.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.e.mywheelview.view.WheelView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.Deposit.DepositTutorialActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DepositTest extends CashierTest {

    /**
     * A bank-transfer group with one account. Its bcMin and bcMax of 100 and 5000 are the bounds
     * the amount check quotes in bankTransferChecksItsFields.
     */
    static final String ATM = "{\"id\":\"1\",\"name\":\"Bank transfer\",\"paymentType\":\"ATM\",\"paymentList\":[{\"id\":\"11\","
            + "\"paymentName\":\"City Bank\",\"name\":\"Obra Ltd\",\"accountNumber\":\"123456789\",\"address\":\"Main St\","
            + "\"bcMin\":\"100\",\"bcMax\":\"5000\"}]}";
    /**
     * A prepaid-card group with an empty channel list. The screen still shows the card field for
     * it.
     */
    static final String PREPAID = "{\"id\":\"2\",\"name\":\"Card\",\"paymentType\":\"PREPAIDCARD\",\"paymentList\":[]}";

    /**
     * A third-party group with one channel and one payment bank. Tests swap formType default for
     * bankForm to make the screen load extra fields through getDepositFormFields.
     */
    static final String ONLINE = "{\"id\":\"3\",\"name\":\"Online\",\"paymentType\":\"THIRDPARTY\",\"paymentList\":[{\"id\":\"31\","
            + "\"paymentName\":\"FastPay\",\"formType\":\"default\",\"minAmount\":50,\"maxAmount\":20000,"
            + "\"paymentBankList\":[{\"id\":\"b7\",\"name\":\"FastPay wallet\"}]}]}";

    /**
     * Wraps the comma-separated groups in a successful option with deposits allowed. extra sits
     * directly before paymentGroupList, so it must be empty or end in a comma, as in
     * option("\"processing\":true,", ATM).
     */
    private static String option(String extra, String groups) {
        return ok("{\"allowDeposit\":true," + extra + "\"paymentGroupList\":[" + groups + "]}");
    }

    /**
     * The member already has a real name, so no real-name dialog interrupts. The wait also ends if
     * the activity is finishing, which lets the empty-option test use this too.
     */
    private DepositActivity open(String option) {
        LoggedIn.member("\"realName\":\"Tess Ter\"", "");
        server.setAnswer("getDepositOption", option);
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)).setup().get();
        idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.depositRecyclerView)).getAdapter() != null || activity.isFinishing());
        settle();
        return activity;
    }

    private static void type(DepositActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Toasts are reset before the click, so the wait ends on the toast this submit produced and
     * not on one left from an earlier step.
     */
    private void submitUntilToast(DepositActivity activity) {
        settle();
        ShadowToast.reset();
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void picksAPaymentGroupAndChannel() {
        // Rewriting the ATM group's closing brackets adds a second channel. That gives group one
        // two channels and makes PREPAID group two.
        DepositActivity activity = open(option("", ATM.replace("}]}", "},{\"id\":\"12\",\"paymentName\":\"Rural Bank\",\"name\":\"Obra Rural\"}]}")
                + "," + PREPAID));
        RecyclerView groups = activity.findViewById(R.id.depositRecyclerView);
        assertEquals(2, groups.getAdapter().getItemCount());
        // The first group and its first channel are selected on opening, so the account name shows
        // without any click.
        assertTrue(activity.findViewById(R.id.atm_deposit_details).isShown());
        assertEquals("Obra Ltd", ((TextView) activity.findViewById(R.id.atm_name)).getText().toString());
        Ui.click(activity.findViewById(R.id.depositPaymentListSelector));
        shadowOf(Looper.getMainLooper()).idle();
        // The channel list sits inside the collapsible selector opened by the click above.
        // Position 1 is the channel added to the ATM group.
        RecyclerView channels = activity.findViewById(R.id.collapsiblePaymentListSelector).findViewById(R.id.collapsibleDepositRecyclerView);
        Ui.click(channels.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Obra Rural", ((TextView) activity.findViewById(R.id.atm_name)).getText().toString());

        // Picking the prepaid group sets the ATM details to GONE, not just invisible.
        Ui.click(groups.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(activity.findViewById(R.id.depositPrepaidCardOption).isShown());
        assertEquals(View.GONE, activity.findViewById(R.id.atm_deposit_details).getVisibility());
    }

    @Test
    public void bankTransferReachesTheServer() throws Exception {
        // Credential upload is allowed in this option, and the receipt step below relies on it.
        DepositActivity activity = open(option("\"allowUploadDepositCredential\":true,", ATM));
        type(activity, R.id.atm_deposit_amount, "200.00");
        type(activity, R.id.atm_depositor_name, "Tess Ter");
        type(activity, R.id.atm_transaction_note, "Ref 77");
        // The deposit date and time, picked on the wheels (year, month, day, hour, minute, second).
        Ui.click(activity.findViewById(R.id.datePickerSelector));
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = Ui.views(picker, WheelView.class);
        // The wheel positions are zero-based indices. Day 0, hour 9 and minute 30 give day 01 and
        // time 09:30, while year, month and second keep their current values, hence the pattern
        // below.
        wheels.get(2).setCurrentItem(0);
        wheels.get(3).setCurrentItem(9);
        wheels.get(4).setCurrentItem(30);
        Ui.click(Ui.findText(picker, activity.getString(R.string.customview_datepicker_confirm)));
        String picked = ((TextView) activity.findViewById(R.id.datePickerSelector)).getText().toString();
        assertTrue(picked, picked.matches("\\d{4}-\\d{2}-01 09:30:\\d{2}"));
        // The receipt image, picked from the gallery.
        Uri receipt = Uri.parse("content://gallery.test/receipt.png");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG is enough here. The body later shows it was sent as a JPEG data URL, so the
        // screen re-encodes the picked image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(activity.getContentResolver()).registerInputStream(receipt, new ByteArrayInputStream(png.toByteArray()));
        Ui.click(activity.findViewById(R.id.fileChooserButton));
        // The chooser intent the screen started is answered with RESULT_OK and the content URI,
        // the way the gallery would answer.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(receipt));
        server.setAnswer("submitAtmDeposit", ok("{}"));
        // The next option answer marks a deposit as processing. The reload after a successful
        // submit therefore shows the processing view checked at the end.
        server.setAnswer("getDepositOption", option("\"processing\":true,", ATM));
        submitUntilToast(activity);

        assertEquals(activity.getString(R.string.deposit_submit_success_message), ShadowToast.getTextOfLatestToast());
        JSONObject body = json(server.lastBody("submitAtmDeposit"));
        assertEquals(200.0, body.getDouble("amount"), 0);
        assertEquals("Tess Ter", body.getString("depositorName"));
        assertEquals("Ref 77", body.getString("transactionNumber"));
        // The date sent to the server is exactly the text shown on the selector.
        assertEquals(picked, body.getString("depositDate"));
        assertTrue(body.getString("depositSlip").startsWith("data:image/jpeg;base64,"));
        assertTrue(activity.findViewById(R.id.depositProcessingContainer).isShown());
    }

    @Test
    public void bankTransferChecksItsFields() {
        // Each submit stops at the first unmet rule, in this order: empty amount, amount outside
        // 100 to 5000 (50 here), then empty depositor name. Only after all three pass does the
        // request reach the server, and its error message becomes the toast.
        DepositActivity activity = open(option("", ATM));
        submitUntilToast(activity);
        assertEquals(activity.getString(R.string.deposit_amount_empty), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.atm_deposit_amount, "50");
        submitUntilToast(activity);
        // The bounds are quoted as the channel's bcMin and bcMax strings.
        assertEquals(activity.getString(R.string.deposit_amount_input_message, "100", "5000"), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.atm_deposit_amount, "200");
        submitUntilToast(activity);
        assertEquals(activity.getString(R.string.deposit_atm_depositor_name_empty), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.atm_depositor_name, "Tess Ter");
        server.setAnswer("submitAtmDeposit", error("Deposit limit reached"));
        submitUntilToast(activity);
        assertEquals("Deposit limit reached", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineDepositOpensThePaymentPage() throws Exception {
        DepositActivity activity = open(option("", ONLINE));
        // An empty amount is refused before any server call.
        submitUntilToast(activity);
        assertEquals(activity.getString(R.string.deposit_amount_empty), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.thirdPartyDepositAmountEditText, "300");
        // A URL_DIRECT answer makes the screen open toSubmitData in an ACTION_VIEW intent.
        server.setAnswer("submitThirdPartyDeposit", ok("{\"actionType\":\"URL_DIRECT\",\"toSubmitData\":\"https://pay.example/o/1\"}"));
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        // The wait uses peek, which leaves the intent in place for getNextStartedActivity below.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://pay.example/o/1", page.getDataString());
        JSONObject body = json(server.lastBody("submitThirdPartyDeposit"));
        assertEquals(300.0, body.getDouble("amount"), 0);
        // The channel's single payment bank is sent as thirdPartyPaymentBank.
        assertEquals("b7", body.getJSONObject("thirdPartyPaymentBank").getString("id"));
    }

    /**
     * Two form rows. The first is a required, numeric text field with a message per rule, and
     * those messages are what the form check toasts. The second is a two-option radio field with
     * no rules.
     */
    static final String FORM = ok("[{\"rowId\":1,\"rowName\":\"Account\",\"fieldArrayList\":[{\"name\":\"accountNo\",\"depositFormFieldType\":\"TEXT\","
            + "\"placeholder\":\"Account number\",\"depositFormFieldRule\":{\"required\":true,\"number\":true},"
            + "\"depositFormFieldMessage\":{\"required\":\"Enter the account\",\"number\":\"Digits only\"}}]},"
            + "{\"rowId\":2,\"rowName\":\"Channel\",\"fieldArrayList\":[{\"name\":\"channel\",\"depositFormFieldType\":\"RADIO\","
            + "\"depositFormFieldRule\":{},\"optionList\":[{\"display\":\"QR\",\"value\":\"qr\"},{\"display\":\"Web\",\"value\":\"web\"}]}]}]");

    /**
     * The fields come from a separate getDepositFormFields answer after the option loads. The wait
     * stops once the form's one text field has been built.
     */
    private DepositActivity openWithForm() {
        server.setAnswer("getDepositFormFields", FORM);
        DepositActivity activity = open(option("", ONLINE.replace("default", "bankForm")));
        idleUntil(() -> Ui.views(activity.findViewById(R.id.third_party_custom_field), EditText.class).size() == 1);
        type(activity, R.id.thirdPartyDepositAmountEditText, "300");
        return activity;
    }

    /**
     * Native graphics keep real pixel data in bitmaps, which the QR round trip below needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onlineDepositSendsItsFormFields() throws Exception {
        DepositActivity activity = openWithForm();
        View form = activity.findViewById(R.id.third_party_custom_field);
        assertTrue(form.isShown());
        assertEquals("Account number", Ui.views(form, EditText.class).get(0).getHint().toString());
        Ui.views(form, EditText.class).get(0).setText("12345");
        Ui.click(Ui.findText(form, "Web"));
        // An HTML_FORM answer opens the in-app web view, passing the form's action URL as the url
        // extra.
        server.setAnswer("submitThirdPartyDeposit", ok("{\"actionType\":\"HTML_FORM\",\"toSubmitData\":\"<form action='https://pay.example/f' method='post'>\"}"));
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(GeneralWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pay.example/f", page.getStringExtra("url"));
        // Field values go under formData, keyed by field name. The radio sends its option's value,
        // not its display text.
        JSONObject formData = json(server.lastBody("submitThirdPartyDeposit")).getJSONObject("formData");
        assertEquals("12345", formData.getString("accountNo"));
        assertEquals("web", formData.getString("channel"));

        // A QR code answer (a PNG in base64) shows the code with the amount in a dialog.
        BitMatrix code = new QRCodeWriter().encode("https://pay.example/qr", BarcodeFormat.QR_CODE, 100, 100);
        Bitmap qr = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Copies the matrix into the bitmap row by row, with x = i % 100 and y = i / 100. For
        // example, i = 250 sets pixel (50, 2).
        for (int i = 0; i < 100 * 100; i++) {
            qr.setPixel(i % 100, i / 100, code.get(i % 100, i / 100) ? Color.BLACK : Color.WHITE);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        qr.compress(Bitmap.CompressFormat.PNG, 100, png);
        // NO_WRAP keeps the base64 on one line, so it fits inside the JSON string.
        server.setAnswer("submitThirdPartyDeposit", ok("{\"actionType\":\"QRCODE\",\"toSubmitData\":\""
                + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}"));
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("QRDialogFragment") != null);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("QRDialogFragment").requireView();
        // The dialog quotes the amount typed in openWithForm, 300.
        assertEquals(activity.getString(R.string.deposit_qr_amount, "300"), Ui.text(dialog, R.id.depositAmount));
        Bitmap shown = ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.depositQrImageView)).getDrawable()).getBitmap();
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // Decoding the shown image back to the encoded text proves the screen displays the
        // server's image and not some other bitmap.
        assertEquals("https://pay.example/qr", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText());
    }

    @Test
    public void onlineDepositFormChecksItsFields() {
        DepositActivity activity = openWithForm();
        // The required rule is checked before the number rule. An empty field gives the required
        // message, and letters then give the number message.
        submitUntilToast(activity);
        assertEquals("Enter the account", ShadowToast.getTextOfLatestToast());
        EditText account = Ui.views(activity.findViewById(R.id.third_party_custom_field), EditText.class).get(0);
        account.setText("abc");
        submitUntilToast(activity);
        assertEquals("Digits only", ShadowToast.getTextOfLatestToast());

        account.setText("12345");
        // On this path a server error shows in a notification dialog rather than a toast.
        server.setAnswer("submitThirdPartyDeposit", error("Channel closed"));
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment") != null);
        TextView message = activity.getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment").getView()
                .findViewById(R.id.reminderDialogFragmentContent);
        assertEquals("Channel closed", message.getText().toString());
    }

    /**
     * Builds one required SELECT row whose field name equals its row name and whose only option's
     * value is the lower-cased display. For example, select(1, "colour", "Red") sends the value
     * red.
     */
    private static String select(int rowId, String name, String option) {
        return "{\"rowId\":" + rowId + ",\"rowName\":\"" + name + "\",\"fieldArrayList\":[{\"name\":\"" + name + "\",\"depositFormFieldType\":\"SELECT\","
                + "\"depositFormFieldRule\":{\"required\":true},\"depositFormFieldMessage\":{\"required\":\"Pick " + name + "\"},"
                + "\"optionList\":[{\"display\":\"" + option + "\",\"value\":\"" + option.toLowerCase() + "\"}]}]}";
    }

    /** Opens a select row's option list and picks the option. */
    private static void pick(DepositActivity activity, View row, String option) {
        Ui.click(row);
        // The option list is given 600 ms of looper time to open before the option is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Ui.tap(activity.findViewById(R.id.collapsibleCustomListSelector), option);
    }

    @Test
    public void onlineDepositSendsEachPickedSelect() throws Exception {
        server.setAnswer("getDepositFormFields", ok("[" + select(1, "colour", "Red") + "," + select(2, "size", "Large") + "]"));
        DepositActivity activity = open(option("", ONLINE.replace("default", "bankForm")));
        ViewGroup form = activity.findViewById(R.id.third_party_custom_field);
        // Eight children for two rows means four views per row. The clickable view of each row is
        // therefore child 2 and child 6.
        idleUntil(() -> form.getChildCount() == 8);
        type(activity, R.id.thirdPartyDepositAmountEditText, "300");
        pick(activity, form.getChildAt(2), "Red");
        pick(activity, form.getChildAt(6), "Large");
        server.setAnswer("submitThirdPartyDeposit", ok("{\"actionType\":\"URL_DIRECT\",\"toSubmitData\":\"https://pay.example/o/1\"}"));
        ShadowToast.reset();
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        // The wait ends on either outcome, so a failed field check fails the assertion below
        // instead of running into a timeout.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);

        // No toast means both required selects counted as filled.
        assertNull(ShadowToast.getTextOfLatestToast());
        JSONObject formData = json(server.lastBody("submitThirdPartyDeposit")).getJSONObject("formData");
        assertEquals("red", formData.getString("colour"));
        assertEquals("large", formData.getString("size"));
    }

    @Test
    public void prepaidCardReachesTheServer() throws Exception {
        DepositActivity activity = open(option("", PREPAID));
        submitUntilToast(activity);
        assertEquals(activity.getString(R.string.deposit_prepaid_card_empty), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.prepaidCardEditText, "CARD-42");
        // The success toast for a prepaid card is the msg field of the server's answer.
        server.setAnswer("submitPrepaidCardDeposit", ok("{\"msg\":\"Card accepted\"}"));
        submitUntilToast(activity);
        assertEquals("Card accepted", ShadowToast.getTextOfLatestToast());
        assertEquals("CARD-42", json(server.lastBody("submitPrepaidCardDeposit")).getString("serialId"));
    }

    @Test
    public void reportsAPendingDeposit() throws Exception {
        // With processing set, the pending container shows instead of the form.
        DepositActivity activity = open(option("\"processing\":true,", ATM));
        assertTrue(activity.findViewById(R.id.depositProcessingContainer).isShown());
        server.setAnswer("finishDeposit", ok("{}"));
        server.setAnswer("getDepositOption", option("", ATM));
        // The button reports the deposit finished, with status 1, and the option reloads. The new
        // option has no processing flag, so the form comes back.
        Ui.click(activity.findViewById(R.id.depositSuccessButton));
        idleUntil(() -> activity.findViewById(R.id.depositContainer).isShown());
        assertEquals("1", json(server.lastBody("finishDeposit")).getString("status"));
    }

    @Test
    public void usdtDepositTakesTwoSteps() throws Exception {
        // The exchange rate is 7, and the type's minimum is 100, which the refusal quotes as
        // 100.00.
        DepositActivity activity = open(option("\"cryptoAtmExchangeRate\":\"7\",\"cryptoList\":[{\"bcid\":\"c1\",\"network\":\"TRC20\","
                + "\"txid\":\"TXdeposit1\"}],", "{\"id\":\"4\",\"name\":\"USDT\",\"paymentType\":\"CRYPTOATM\",\"paymentList\":"
                + "[{\"id\":\"41\",\"paymentName\":\"USDT\",\"minAmount\":100,\"maxAmount\":10000}]}"));
        type(activity, R.id.usdt_deposit_amount, "50");
        submitUntilToast(activity);
        assertEquals(activity.getString(R.string.deposit_crypto_less_than, "100.00"), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.usdt_deposit_amount, "700");
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        shadowOf(Looper.getMainLooper()).idle();
        Ui.readable(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Confirming the dialog moves to the second page. It shows the txid from cryptoList as the
        // address and 700 divided by the rate of 7, that is 100.00, as the amount.
        Ui.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.depositCryptoSecondPage).isShown());
        assertEquals("TXdeposit1", ((TextView) activity.findViewById(R.id.crypto_atm_address)).getText().toString());
        assertEquals("100.00", ((TextView) activity.findViewById(R.id.crypto_atm_amount)).getText().toString());

        server.setAnswer("submitAtmDepositV2", ok("{}"));
        Ui.click(activity.findViewById(R.id.deposit_crypto_submit_btn));
        idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.deposit_submit_success_message)));
        JSONObject body = json(server.lastBody("submitAtmDepositV2"));
        assertEquals("c1", body.getString("bcid"));
        assertEquals("TXdeposit1", body.getString("address"));
        // cAmount carries the typed 700, not the converted 100.00.
        assertEquals(700.0, body.getDouble("cAmount"), 0);
    }

    @Test
    public void cryptoWalletShowsItsDepositAddress() throws Exception {
        // The member's current currency is USDT, so the home's deposit shortcut asks for crypto
        // deposit options.
        String member = "\"playerCurrency\":\"USDT\",\"currencyBalanceList\":[" + WalletTest.USDT + "]";
        LoggedIn.member(member, "");
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\"," + member + "}"));
        server.setAnswer("getHotGames", ok("[]"));
        server.setAnswer("getCryptoDepositOption", ok("[{\"currency\":\"USDT\",\"platform\":\"TRC20\",\"ppid\":\"p9\",\"min\":\"10\"}]"));
        server.setAnswer("getCryptoDepositAddr", ok("{\"address\":\"TQaddr42\"}"));
        // The home's deposit shortcut loads the crypto options and opens the crypto deposit (MainFragment).
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets the home screen load before the tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Ui.click(((ViewGroup) main.findViewById(R.id.mainTabContainer)).getChildAt(0));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra(DepositActivity.IS_CRYPTO, false));
        assertEquals("USDT", json(server.lastBody("getCryptoDepositOption")).getString("currency"));
        // Robolectric records the started intent but does not launch it, so the intent is replayed
        // into a new DepositActivity.
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
        TextView address = activity.findViewById(R.id.depositNewCryptoCryptoAddress);
        idleUntil(() -> address.getText().toString().contains("TQaddr42"));

        assertTrue(activity.findViewById(R.id.depositNewCryptoContainer).isShown());
        assertTrue(((ImageView) activity.findViewById(R.id.depositNewCryptoQRImage)).getDrawable() != null);
        JSONObject body = json(server.lastBody("getCryptoDepositAddr"));
        assertEquals("USDT", body.getString("currency"));
        assertEquals("TRC20", body.getString("platform"));
        assertEquals("p9", body.getString("ppid"));
    }

    @Test
    public void pickingAnotherCryptoShowsItsAddress() throws Exception {
        String member = "\"playerCurrency\":\"USDT\",\"currencyBalanceList\":[" + WalletTest.USDT + "]";
        LoggedIn.member(member, "");
        // The two options differ only in display name, platform and ppid.
        server.setAnswer("getCryptoDepositOption", ok("[{\"currency\":\"USDT\",\"displayname\":\"TRC20\",\"platform\":\"TRC20\",\"ppid\":\"p9\",\"min\":\"10\"},"
                + "{\"currency\":\"USDT\",\"displayname\":\"ERC20\",\"platform\":\"ERC20\",\"ppid\":\"p8\",\"min\":\"10\"}]"));
        server.setAnswer("getCryptoDepositAddr", ok("{\"address\":\"TQaddr42\"}"));
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)
                .putExtra(DepositActivity.IS_CRYPTO, true)).setup().get();
        TextView address = activity.findViewById(R.id.depositNewCryptoCryptoAddress);
        idleUntil(() -> address.getText().toString().contains("TQaddr42"));

        server.setAnswer("getCryptoDepositAddr", ok("{\"address\":\"0xaddr77\"}"));
        // Tapping ERC20 asks for a new address using that option's ppid, p8.
        Ui.tap(activity.findViewById(R.id.depositNewCryptoAgreementTypes), "ERC20");
        idleUntil(() -> address.getText().toString().contains("0xaddr77"));
        assertEquals("p8", json(server.lastBody("getCryptoDepositAddr")).getString("ppid"));
    }

    @Test
    public void phoneDepositUsesTheStoredCard() throws Exception {
        // Stores one bound card. Its playerBankId is what the phone deposit later sends as
        // userBank.
        KZGameCache.Client.putStoredWithdrawInfo(RuntimeEnvironment.getApplication(), WithdrawInfo.newInstance(json(
                "{\"playerBankCardList\":[{\"playerBankId\":\"c1\",\"bankName\":\"City Bank\",\"cardNumber\":\"6222000011112222\"}]}")));
        // A phone channel with an optionId, a bcid and one payment bank. The bcid is sent as is.
        DepositActivity activity = open(option("", "{\"id\":\"5\",\"name\":\"Phone\",\"paymentType\":\"THIRDPARTY\",\"paymentList\":[{\"id\":\"51\","
                + "\"optionId\":\"69\",\"bcid\":\"bc5\",\"pRate\":\"1\",\"minAmount\":10,\"maxAmount\":1000,\"paymentBankList\":[{\"id\":\"tsel\"}]}]}"));
        type(activity, R.id.phone_deposit_amount, "200");
        submitUntilToast(activity);
        // The amount passes the 10 to 1000 range, so the empty phone number is the first rule hit.
        assertEquals(activity.getString(R.string.deposit_phone_no_empty), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.phone_deposit_number, "0812345678");
        server.setAnswer("submitPhoneDeposit", ok("{}"));
        submitUntilToast(activity);
        assertEquals(activity.getString(R.string.deposit_submit_success_message), ShadowToast.getTextOfLatestToast());
        JSONObject body = json(server.lastBody("submitPhoneDeposit"));
        assertEquals("0812345678", body.getString("playerPhone"));
        assertEquals("c1", body.getString("userBank"));
        assertEquals("bc5", body.getString("bcid"));
    }

    @Test
    public void phoneDepositWorksWithoutABoundCard() throws Exception {
        // An empty withdraw info leaves no bound card, and the deposit still goes through.
        KZGameCache.Client.putStoredWithdrawInfo(RuntimeEnvironment.getApplication(), WithdrawInfo.newInstance(json("{}")));
        DepositActivity activity = open(option("", "{\"id\":\"5\",\"name\":\"Phone\",\"paymentType\":\"THIRDPARTY\",\"paymentList\":[{\"id\":\"51\","
                + "\"optionId\":\"69\",\"bcid\":\"bc5\",\"pRate\":\"1\",\"minAmount\":10,\"maxAmount\":1000,\"paymentBankList\":[{\"id\":\"tsel\"}]}]}"));
        type(activity, R.id.phone_deposit_amount, "200");
        type(activity, R.id.phone_deposit_number, "0812345678");
        server.setAnswer("submitPhoneDeposit", ok("{}"));
        submitUntilToast(activity);
        assertEquals(activity.getString(R.string.deposit_submit_success_message), ShadowToast.getTextOfLatestToast());
        assertEquals("0812345678", json(server.lastBody("submitPhoneDeposit")).getString("playerPhone"));
    }

    @Test
    public void usdtDepositUsesThePickedTypesLimits() {
        // Two types with different minimums: 100 for USDT and 10 for USDC.
        DepositActivity activity = open(option("\"cryptoAtmExchangeRate\":\"7\",\"cryptoList\":[{\"bcid\":\"c1\",\"network\":\"TRC20\","
                + "\"txid\":\"TXdeposit1\"}],", "{\"id\":\"4\",\"name\":\"USDT\",\"paymentType\":\"CRYPTOATM\",\"paymentList\":"
                + "[{\"id\":\"41\",\"paymentName\":\"USDT\",\"minAmount\":100,\"maxAmount\":10000},"
                + "{\"id\":\"42\",\"paymentName\":\"USDC\",\"minAmount\":10,\"maxAmount\":10000}]}"));
        RecyclerView types = activity.findViewById(R.id.depositUSDTTypes);
        // With USDC picked, 50 gets no minimum toast and opens the confirmation dialog, so its own
        // limit applies rather than the first type's.
        Ui.click(types.findViewHolderForAdapterPosition(1).itemView);
        type(activity, R.id.usdt_deposit_amount, "50");
        ShadowToast.reset();
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineDepositOpensTheSupportPage() {
        // The second argument supplies the support URL that the offline group opens.
        LoggedIn.member("", "\"supportUrl\":\"http://127.0.0.1/support\"");
        server.setAnswer("getDepositOption", option("", "{\"id\":\"offline_deposit\",\"name\":\"Offline\"}"));
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)).setup().get();
        // This group fills no recycler list the way open() expects, so the wait is on the submit
        // button instead.
        idleUntil(() -> activity.findViewById(R.id.deposit_submit_btn).isShown());
        Ui.click(activity.findViewById(R.id.deposit_submit_btn));
        // For the offline group, submitting starts the support web page directly, with no server
        // call.
        Intent support = shadowOf(activity).getNextStartedActivity();
        assertEquals(CSWebViewActivity.class.getName(), support.getComponent().getClassName());
        assertEquals("http://127.0.0.1/support", support.getStringExtra("url"));
    }

    @Test
    public void thePickedKindAndTheCounterLinesColouredWordsReadInTheLightThemes() {
        // Each theme is set before the screen opens, so every pass builds a fresh activity in that
        // theme.
        for (String theme : new String[] {"green", "white"}) {
            KZGameCache.AppPreference.setThemePref(RuntimeEnvironment.getApplication(), theme);
            DepositActivity activity = open(option("", ATM + ",{\"id\":\"offline_deposit\",\"name\":\"At the counter\"}"));
            RecyclerView groups = activity.findViewById(R.id.depositRecyclerView);
            Ui.tap(groups, "At the counter");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            TextView picked = Ui.findText(groups, "At the counter");
            // The picked group's label must be readable against its own background.
            Ui.readable(picked, (View) picked.getParent());
            TextView line = activity.findViewById(R.id.offlineDepositContent);
            assertTrue(line.isShown());
            // The first coloured span in the counter line is checked against the window
            // background. 4.5 is the WCAG minimum contrast for normal text.
            ForegroundColorSpan words = ((Spanned) line.getText()).getSpans(0, line.length(), ForegroundColorSpan.class)[0];
            assertTrue(theme, Ui.contrast(words.getForegroundColor(), activity.getWindow().getDecorView()) >= 4.5);
        }
    }

    @Test
    public void tutorialShowsTheGroupsPage() {
        LoggedIn.member("", "");
        DepositTutorialActivity activity = Robolectric.buildActivity(DepositTutorialActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DepositTutorialActivity.class).putExtra(DepositTutorialActivity.PAYMENT_GRP_ID, "atm")).setup().get();
        String url = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
        // The group id passed in the extra ends up as the type parameter of the tutorial page's
        // URL.
        assertTrue(url, url.endsWith("/app/mine/depositTutorial?from=app&type=atm"));
    }

    @Test
    public void thirdPartyCryptoShowsItsAddress() throws Exception {
        // A third-party channel with a cryptoCurrencyList shows an address instead of a form. The
        // address comes from getCryptoDepositAddr2, with the channel id as ppid.
        server.setAnswer("getCryptoDepositAddr2", ok("{\"address\":\"TQthird9\"}"));
        DepositActivity activity = open(option("", "{\"id\":\"7\",\"name\":\"Crypto\",\"paymentType\":\"THIRDPARTY\",\"paymentList\":[{\"id\":\"71\","
                + "\"paymentName\":\"CoinPay\",\"cryptoCurrencyList\":[\"USDT\"]}]}"));
        TextView address = activity.findViewById(R.id.thirdPartyCryptoAddr);
        idleUntil(() -> "TQthird9".equals(address.getText().toString()));

        assertTrue(address.isShown());
        // No submit button is shown, since the address alone is the deposit step.
        assertEquals(View.GONE, activity.findViewById(R.id.deposit_submit_btn).getVisibility());
        JSONObject body = json(server.lastBody("getCryptoDepositAddr2"));
        assertEquals("71", body.getString("ppid"));
        assertEquals("USDT", body.getString("cryptocurrency"));

        // A long press saves the QR code to the gallery (DCIM/b51).
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The output stream is registered under the media URI with ID 1, the ID the insert is
        // expected to receive after the counter is set to 0. The bytes written for the saved image
        // then land in png.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), png);
        activity.findViewById(R.id.thirdPartyCryptoQrImage).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView saved = activity.getSupportFragmentManager().findFragmentByTag("NotificationDialogFragment").getView()
                .findViewById(R.id.reminderDialogFragmentContent);
        assertEquals(activity.getString(R.string.friend_referral_qr_code_saved), saved.getText().toString());
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        // The last insert is the saved QR image's row, holding its name and folder.
        ContentValues image = inserts.get(inserts.size() - 1).getContentValues();
        assertEquals("crypto_qr_code", image.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("DCIM/b51", image.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // Bytes 1 to 3 of any PNG file spell PNG, so this shows a PNG was written.
        assertEquals("PNG", new String(png.toByteArray(), 1, 3, "US-ASCII"));
    }

    @Test
    public void bobiPayShowsItsBalanceAndLobby() {
        // The BobiPay group is added after ATM, so it is position 1 in the group list.
        DepositActivity activity = open(option("", ATM + ",{\"id\":\"1022\",\"name\":\"BobiPay\",\"paymentType\":\"THIRDPARTY\","
                + "\"paymentList\":[{\"id\":\"61\",\"optionId\":\"77\",\"promoRate\":\"5\"}]}"));
        server.setAnswer("depositBobiPay2BalanceAPI", ok("{\"balance\":\"88.00\"}"));
        server.setAnswer("depositBobiPay2LobbyAPI", ok("{\"url\":\"https://bobi.example/lobby\"}"));
        Ui.click(((RecyclerView) activity.findViewById(R.id.depositRecyclerView)).findViewHolderForAdapterPosition(1).itemView);
        TextView balance = activity.findViewById(R.id.lblBobiPayBalance);
        idleUntil(() -> "88.00".equals(balance.getText().toString()));

        // The button opens the lobby whose URL the second answer brought.
        idleUntil(() -> {
            Ui.click(activity.findViewById(R.id.btnBobiPayBuyCoin));
            return "https://bobi.example/lobby".equals(shadowOf(activity).getNextStartedActivity().getDataString());
        });
    }

    @Test
    public void switchingTheCurrencyReloadsTheOptions() throws Exception {
        // Two wallets, with PHP as the current currency.
        String balances = "\"playerCurrency\":\"PHP\",\"currencyBalanceList\":[" + WalletTest.PHP + "," + WalletTest.USDT.replace("true", "false") + "]";
        LoggedIn.member(balances, "\"allowPlayerSwitchWallet\":true");
        server.setAnswer("getDepositOption", option("", ATM));
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)).setup().get();
        idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.depositRecyclerView)).getAdapter() != null);
        Ui.click(activity.findViewById(R.id.depositNewNormalSelectWallet));
        server.setAnswer("switchCurrency", ok("true"));
        // After the switch, member info reports USDT as current and the option answer becomes the
        // prepaid group. Seeing the prepaid field therefore proves the options were reloaded.
        server.setAnswer("getMemberInfo", ok("{\"playerId\":\"p1\"," + balances.replace("\"PHP\",", "\"USDT\",") + "}"));
        server.setAnswer("getDepositOption", option("", PREPAID));
        // Index 1 is the second wallet in the list, USDT.
        LoggedIn.pickCurrency(activity, 1);
        idleUntil(() -> activity.findViewById(R.id.depositPrepaidCardOption).isShown());
        assertEquals("USDT", json(server.lastBody("switchCurrency")).getString("currency"));
    }

    /** Opens the screen as the wallet does, with the deposit option in the intent. */
    private DepositActivity openWithOption(String member, String option) {
        LoggedIn.member(member, "");
        server.setAnswer("getDepositOption", option);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class)
                .putExtra(DepositActivity.EXTRA_DEPOSIT_OPTION, (Parcelable) DepositOption.newInstance(json(option).optJSONObject("data")));
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
        // 600 ms of looper time lets the pre-deposit checks show their dialogs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    @Test
    public void aMissingRealNameIsAskedBeforeDepositing() throws Exception {
        // The member has no real name and the option requires one, so the real-name dialog opens
        // first.
        DepositActivity activity = openWithOption("", option("\"depositRealNameVerify\":true,", ATM));
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("WithdrawRequiredRealNameDialogFragment").getView();
        ((EditText) dialog.findViewById(R.id.realnameEditText)).setText("Tess Ter");
        server.setAnswer("editMemberInfo", ok("{}"));
        Ui.click(dialog.findViewById(R.id.submitButton));
        idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.util_edit_success)));
        // The typed name is saved through editMemberInfo.
        assertEquals("Tess Ter", json(server.lastBody("editMemberInfo")).getString("realName"));
    }

    @Test
    public void aMemberWithoutCardIsSentToAddOne() {
        KZGameCache.Client.putStoredWithdrawInfo(RuntimeEnvironment.getApplication(), WithdrawInfo.newInstance(json("{}")));
        // The option requires a bound card, and the stored withdraw info has none, so a dialog
        // offers to add one.
        DepositActivity activity = openWithOption("\"realName\":\"Tess Ter\"", option("\"depositMustBindBankcard\":true,", ATM));
        Ui.click(activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment").getView()
                .findViewById(R.id.generalDialogFragmentConfirmButton));
        assertEquals(AddBankCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutPaymentGroupsTheScreenCloses() {
        // An option with no groups closes the screen with a toast. open() still returns because
        // its wait accepts a finishing activity.
        DepositActivity activity = open(option("", ""));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.deposit_option_empty_message), ShadowToast.getTextOfLatestToast());
    }
}
