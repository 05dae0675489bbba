package com.obraro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.ui.kyc.KycActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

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
        assertNotNull(Ui.findText(root, "Approved"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.attachment_group).getVisibility());
    }

    @Test
    public void uploadsAPdf() throws Exception {
        activity.findViewById(R.id.selectImageButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("KYCUploadDialogFragment");
        View page = dialog.getView();
        page.findViewById(R.id.selectImageButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File pdf = File.createTempFile("kyc", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        ((EditText) page.findViewById(R.id.etRemark)).setText("my id");
        page.findViewById(R.id.uploadButton).performClick();
        idleUntil(() -> server.lastBody("submitMemberKyc") != null && server.getRequests("getMemberKycRecord").size() == 2);
        String body = server.lastBody("submitMemberKyc");
        assertTrue(body, body.contains("\"remark\":\"my id\"") && body.contains("\"cover\":\"data:"));
    }

    @Test
    public void deletesAPendingDocument() {
        Ui.findText(activity.getWindow().getDecorView(), "passport.jpg");
        activity.findViewById(R.id.fileDeleteBtn).performClick();
        idleUntil(() -> server.getRequests("getMemberKycRecord").size() == 2);
        assertTrue(server.lastBody("deleteMemberKyc").contains("\"id\":\"k1\""));
    }

    @Test
    public void uploadWithoutAFileAsksForOne() {
        activity.findViewById(R.id.selectImageButton).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View page = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("KYCUploadDialogFragment")).getView();
        page.findViewById(R.id.uploadButton).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvMandatory).getVisibility());
        assertEquals(null, server.lastBody("submitMemberKyc"));
    }
}
