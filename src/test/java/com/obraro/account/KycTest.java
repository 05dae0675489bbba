/*
 * Each test starts from KycActivity opened for a logged-in member. openKyc waits until the record
 * list shows passport.jpg, which means the first getMemberKycRecord answer has been handled. The
 * tests list the records, upload a PDF through the upload dialog and a document picker answered in
 * the test, delete a record, and check the dialog's guards for a missing file and a required
 * remark. Uploads and deletes count getMemberKycRecord requests: a second one is the reload after
 * the change.
 */
package com.obraro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import com.kzingsdk.entity.ClientInstantInfo;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.ui.kyc.KycActivity;
import java.io.ByteArrayInputStream;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

public class KycTest extends AppTest {
    private KycActivity activity;

    @Before
    public void openKyc() {
        Member.logIn(server);
        activity = Robolectric.buildActivity(KycActivity.class).setup().get();
        idleUntil(() -> Ui.findText(activity.getWindow().getDecorView(), "passport.jpg") != null);
    }

    @Test
    public void listsTheDocuments() {
        View root = activity.getWindow().getDecorView();
        assertNotNull(Ui.findText(root, "bill.pdf"));
        // Besides the names, a record's status text and the attachment group must be visible once
        // the list has loaded.
        assertNotNull(Ui.findText(root, "Approved"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.attachment_group).getVisibility());
    }

    @Test
    public void uploadsAPdf() throws Exception {
        uploadsAPdf("id.pdf");
    }

    @Test
    public void uploadsAPdfNamedInCapitals() throws Exception {
        // Runs the same flow with an upper-case name and extension, and the cover must still be
        // sent as a PDF.
        uploadsAPdf("SCAN-JAN.PDF");
    }

    private void uploadsAPdf(String name) throws Exception {
        // The activity and the dialog page each have a selectImageButton: the activity's opens the
        // dialog, and the page's opens the picker.
        Ui.click(activity.findViewById(R.id.selectImageButton));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("KYCUploadDialogFragment");
        View page = dialog.getView();
        Ui.click(page.findViewById(R.id.selectImageButton));
        // The picker is not run; its intent is captured and then answered in the test.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // as a document picker answers: a content:// uri whose provider names the file
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/" + name);
        // The provider lets the screen read the file name for the uri, and the registered stream
        // supplies the bytes it reads when it uploads.
        ShadowContentResolver.registerProviderInternal(uri.getAuthority(), new Documents());
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // The name shown comes from the provider's DISPLAY_NAME, which is the uri's last path
        // segment.
        assertEquals(name, Ui.text(page, R.id.imageName));
        ((EditText) page.findViewById(R.id.etRemark)).setText("my id");
        Ui.click(page.findViewById(R.id.uploadButton));
        // Waits for the submit and for a second record request, the reload after the upload; the
        // first was the load in openKyc.
        idleUntil(() -> server.lastBody("submitMemberKyc") != null && server.getRequests("getMemberKycRecord").size() == 2);
        String body = server.lastBody("submitMemberKyc");
        // The body is the assertion message, so a failure shows what was sent; the cover must be a
        // data URI with the PDF type.
        assertTrue(body, body.contains("\"remark\":\"my id\"") && json(body).getString("cover").startsWith("data:application/pdf;base64,JVBERi0xLjQ="));
    }

    @Test
    public void deletesAPendingDocument() {
        Ui.findText(activity.getWindow().getDecorView(), "passport.jpg");
        // findViewById returns the first delete button in the view tree; the request must name
        // record k1.
        Ui.click(activity.findViewById(R.id.fileDeleteBtn));
        // The second record request is the list reload that follows the delete.
        idleUntil(() -> server.getRequests("getMemberKycRecord").size() == 2);
        assertTrue(server.lastBody("deleteMemberKyc").contains("\"id\":\"k1\""));
    }

    @Test
    public void uploadWithoutAFileAsksForOne() {
        Ui.click(activity.findViewById(R.id.selectImageButton));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("KYCUploadDialogFragment")).getView();
        Ui.click(page.findViewById(R.id.uploadButton));
        // The missing-file message is shown on the page, and no submit request is made.
        assertTrue(page.findViewById(R.id.tvMandatory).isShown());
        assertEquals(activity.getString(R.string.kyc_upload_choose_file), Ui.text(page, R.id.tvMandatory));
        assertEquals(null, server.lastBody("submitMemberKyc"));
    }

    @Test
    public void requiredRemarkHoldsUploadUntilTyped() throws Exception {
        // the site asks for a remark with each document
        KZApplication.setClientInstantInfo(ClientInstantInfo.newInstance(json(Member.CLIENT).getJSONObject("data")
                .put("kycFeFremarkSetting", true).put("kycFeFremark", true)));
        // The settings were replaced after the screen opened but before the dialog, so this checks
        // what the dialog reads once it is shown.
        Ui.click(activity.findViewById(R.id.selectImageButton));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("KYCUploadDialogFragment")).getView();
        // With a remark required, upload stays disabled while the remark is empty, and typing one
        // enables it.
        assertFalse(page.findViewById(R.id.uploadButton).isEnabled());
        ((EditText) page.findViewById(R.id.etRemark)).setText("my id");
        assertTrue(page.findViewById(R.id.uploadButton).isEnabled());
    }

    /** A document picker's provider: it gives the picked document's name. */
    private static final class Documents extends ContentProvider {
        /**
         * Returning true marks the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Gives one row with one column, for example "id.pdf" for a uri ending in
            // /document/id.pdf.
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {uri.getLastPathSegment()});
            return cursor;
        }
        /**
         * Every uri reports application/pdf, whatever the case of its name.
         */
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Writes are not supported: insert gives null, and delete and update report 0 rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
