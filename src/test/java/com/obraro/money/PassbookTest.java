/*
 * Exercises the passbook photo dialog opened from a card row on the bank card management screen.
 * Withdraw info with one card and photo upload allowed is both cached and answered by the stub
 * server. Gallery names every picked file, the shadow resolver serves bytes registered per URI,
 * and the pick result is fed back through the shadow activity. The tests check upload and delete
 * requests by bank id, delete after the screen is recreated, and that a picked file which is not
 * an image is refused.
 */
package com.obraro.money;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.BankCardManagement.BankCardManagementActivity;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PassbookTest extends AppTest {
    /**
     * The single card's playerBankId b1 is what the upload and delete bodies must carry as
     * wdBankId.
     */
    static final String WITHDRAW_INFO = "{\"allowUploadBankPassbookPhoto\":true,\"limitWithdrawalCryptoAddress\":\"0\","
            + "\"playerBankCardList\":[{\"playerBankId\":\"b1\",\"bankCode\":\"icbc\",\"bankName\":\"ICBC\",\"cardNumber\":\"6222000011112222\"}]}";

    /** The gallery: names the picked photo. */
    public static class Gallery extends ContentProvider {
        /**
         * Whatever the URI or projection, each query returns one row holding only DISPLAY_NAME, so
         * any picked file is named passbook.jpg.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"passbook.jpg"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The reported type is JPEG for every URI, including the text bytes of the last test.
            return "image/jpeg";
        }

        /**
         * Writes do nothing; the dialog only reads the name and bytes.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Card management with one card, its passbook row tapped: the passbook dialog. */
    private DialogFragment openPassbook() {
        // The withdraw info is cached before the activity is built, as the wallet screen leaves
        // it. The same info also answers getWithdrawBankList.
        Member.login(server, "{}");
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), WITHDRAW_INFO, "{}");
        server.setAnswer("getWithdrawCryptoList", ok("{}"));
        server.setAnswer("getWithdrawBankList", ok(WITHDRAW_INFO));
        BankCardManagementActivity cards = Robolectric.buildActivity(BankCardManagementActivity.class).setup().get();
        idleUntil(() -> !server.getRequests("getWithdrawBankList").isEmpty());
        // Waiting for the bank list request and then settling lets the card rows bind before the
        // first row is tapped.
        settle();
        // Row 0 is the only card; its bankPassbook control opens the dialog.
        Ui.click(((RecyclerView) cards.findViewById(R.id.bankcardManagementRecyclerView)).getChildAt(0).findViewById(R.id.bankPassbook));
        idleUntil(() -> cards.getSupportFragmentManager().findFragmentByTag("PassbookDialogFragment") != null);
        return (DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("PassbookDialogFragment");
    }

    @Test
    public void uploadsThenDeletesAPassbookPhoto() {
        DialogFragment passbook = openPassbook();
        BankCardManagementActivity cards = (BankCardManagementActivity) passbook.requireActivity();
        View dialog = passbook.requireView();
        // With no stored photo and nothing picked yet, neither upload nor delete is offered.
        assertFalse(dialog.findViewById(R.id.uploadButton).isShown() || dialog.findViewById(R.id.deletePassbook).isShown());

        Uri photo = Uri.parse("content://gallery/1");
        // The authority "gallery" matches the photo URI, so the name query reaches Gallery.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG is encoded, so the bytes decode as an image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(cards.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        Ui.click(dialog.findViewById(R.id.selectImageButton));
        // The select button must start an ACTION_GET_CONTENT for result. The test answers it
        // itself with the photo URI.
        Intent pick = shadowOf(cards).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(cards).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Idling the main looper runs the result handling before the name is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("passbook.jpg", ((TextView) dialog.findViewById(R.id.imageName)).getText().toString());

        server.setAnswer("uploadBankPassBook", ok("{\"status\":0}"));
        Ui.click(dialog.findViewById(R.id.uploadButton));
        idleUntil(() -> dialog.findViewById(R.id.deletePassbook).isShown());
        assertFalse(dialog.findViewById(R.id.uploadButton).isShown());
        String body = server.lastBody("uploadBankPassBook");
        // Status 0 replaces upload with delete. The body is expected to declare image/jpeg
        // although PNG bytes were registered, with the slash written escaped as \/ by the
        // request's JSON encoding.
        assertTrue(body, body.contains("\"wdBankId\":\"b1\"") && body.contains("\"bankPassbook\":\"data:image\\/jpeg;base64,"));

        server.setAnswer("deleteBankPassBook", ok("{\"status\":0}"));
        Ui.click(dialog.findViewById(R.id.deletePassbook));
        idleUntil(() -> !dialog.findViewById(R.id.deletePassbook).isShown());
        assertTrue(server.lastBody("deleteBankPassBook").contains("\"wdBankId\":\"b1\""));
    }

    @Test
    public void aStoredPassbookIsDeletedAfterTheScreenTurns() {
        // Putting bankPassbook before cardNumber gives the card a stored photo path, so delete is
        // offered without any upload.
        String info = WITHDRAW_INFO.replace("\"cardNumber\"", "\"bankPassbook\":\"/passbook/b1.jpg\",\"cardNumber\"");
        Member.login(server, "{}");
        Member.cacheWithdrawInfo(ApplicationProvider.getApplicationContext(), info, "{}");
        server.setAnswer("getWithdrawCryptoList", ok("{}"));
        server.setAnswer("getWithdrawBankList", ok(info));
        ActivityController<BankCardManagementActivity> cards = Robolectric.buildActivity(BankCardManagementActivity.class).setup();
        idleUntil(() -> !server.getRequests("getWithdrawBankList").isEmpty());
        settle();
        Ui.click(((RecyclerView) cards.get().findViewById(R.id.bankcardManagementRecyclerView)).getChildAt(0).findViewById(R.id.bankPassbook));
        idleUntil(() -> cards.get().getSupportFragmentManager().findFragmentByTag("PassbookDialogFragment") != null);
        cards.recreate();
        settle();
        // The dialog is looked up again from the new activity, because the old activity's fragment
        // and view were torn down.
        View dialog = ((DialogFragment) cards.get().getSupportFragmentManager().findFragmentByTag("PassbookDialogFragment")).requireView();
        server.setAnswer("deleteBankPassBook", ok("{\"status\":0}"));
        Ui.click(dialog.findViewById(R.id.deletePassbook));
        idleUntil(() -> !dialog.findViewById(R.id.deletePassbook).isShown());
        assertTrue(server.lastBody("deleteBankPassBook").contains("\"wdBankId\":\"b1\""));
    }

    /**
     * Native graphics mode decodes bitmaps for real, so the text bytes fail to decode. In
     * Robolectric's default legacy mode, the shadow decoder yields a bitmap for any stream.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoImageOffersNoUpload() {
        DialogFragment passbook = openPassbook();
        BankCardManagementActivity cards = (BankCardManagementActivity) passbook.requireActivity();
        View dialog = passbook.requireView();
        Uri file = Uri.parse("content://gallery/2");
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(cards.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("not an image".getBytes()));
        Ui.click(dialog.findViewById(R.id.selectImageButton));
        Intent pick = shadowOf(cards).getNextStartedActivityForResult().intent;
        shadowOf(cards).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(Looper.getMainLooper()).idle();
        // A file that does not decode as an image must leave the upload button hidden.
        assertFalse(dialog.findViewById(R.id.uploadButton).isShown());
    }
}
