/*
 * Covers the friend referral page in the two modes chosen by the client info's
 * appFriendReferralDomain. With an empty domain, the page shows the member's code and the referrer
 * tiers of a stored referral activity. With a domain, it hides the code and offers a QR dialog
 * whose link can be copied and whose image can be saved. Each test logs in through Member.login
 * before building the activity, since the page reads the member while it is created. With no
 * stored referral activity, the page closes at once.
 */
package com.obraro.referral;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.kzingsdk.entity.ActivityItem;
import com.obraro.AppTest;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.FriendReferralActivity;
import com.obraro.ui.custom.NotificationDialogFragment;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FriendReferralTest extends AppTest {

    @Test
    public void showsCodeAndTiersAndCopiesTheCode() throws Exception {
        Member.login("{\"appFriendReferralDomain\":\"\"}");
        ArrayList<ActivityItem> acts = new ArrayList<>();
        acts.add(ActivityItem.newInstance(new JSONObject("{\"actId\":\"77\",\"originalActTypeId\":\"5009\",\"activityReferDpt\":"
                + "{\"criteriaType\":1,\"referrerDptRequirement\":[{\"depositAmount\":\"100\",\"moneyPercentage\":\"10\",\"extraBonusAmount\":\"50.7\"}]}}")));
        // The activity list is stored in KZGameCache before the page is built, because the page
        // looks for it during creation.
        KZGameCache.Client.putStoredActivities(ApplicationProvider.getApplicationContext(), acts);
        server.setAnswer("getActivityContent", "{\"status\":0,\"data\":{\"webviewContent\":\"<p>Invite friends</p>\"}}");

        FriendReferralActivity activity = Robolectric.buildActivity(FriendReferralActivity.class).setup().get();
        idleUntil(() -> server.lastBody("getActivityContent") != null);
        // The content request names the stored activity by its actId, under the lowercase key
        // actid.
        assertTrue(server.lastBody("getActivityContent").contains("\"actid\":\"77\""));

        TextView code = activity.findViewById(R.id.friendReferralCode);
        // The shown code is the member's gpn from Member.login.
        assertEquals("GPN123", code.getText().toString());
        RecyclerView tiers = activity.findViewById(R.id.friendReferralReferrerRV);
        View row = tiers.getChildAt(1);
        // The tier reads the percentage plus the extra bonus with its fraction dropped: 10 and
        // 50.7 give "10% + 50", not 51.
        assertEquals("10% + 50", ((TextView) row.findViewById(R.id.referReward)).getText().toString());

        Ui.click(activity.findViewById(R.id.friendReferralCodeCopy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("GPN123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.clipboard_copy_hint), ShadowToast.getTextOfLatestToast());
    }

    private static String notification(FragmentManager fragments) {
        // Reads the text the dialog was created with, from its arguments, rather than a view
        // inside it.
        DialogFragment shown = (DialogFragment) fragments.findFragmentByTag("NotificationDialogFragment");
        return shown.getArguments().getString(NotificationDialogFragment.NOTIFICATION_TEXT);
    }

    @Test
    public void referralDomainSharesTheQrLinkAndSavesTheImage() {
        Member.login("{\"appFriendReferralDomain\":\"http://127.0.0.1\"}");
        FriendReferralActivity activity = Robolectric.buildActivity(FriendReferralActivity.class).setup().get();
        // With a domain set, the plain code container is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.friendReferralCodeContainer).getVisibility());
        Ui.click(activity.findViewById(R.id.friendReferralSubmitButton));
        // Idling commits the dialog fragment so it can be found under the tag
        // FriendReferralActivity.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FriendReferralActivity");

        android.widget.ImageView copy = dialog.getDialog().findViewById(R.id.friendReferralCopy);
        assertNotNull(copy.getDrawable());
        Ui.click(copy);
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link joins the domain, the register path, state=rfc and the member's gpn as
        // code.
        assertEquals("http://127.0.0.1/home/register?state=rfc&code=GPN123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.friend_referral_copy_success), notification(activity.getSupportFragmentManager()));

        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Registering a stream for the external images URI with id 1 captures the bytes a save
        // writes there; a non-empty stream shows the image was written.
        shadowOf(activity.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        android.widget.ImageView save = dialog.getDialog().findViewById(R.id.friendReferralDownload);
        assertNotNull(save.getDrawable());
        Ui.click(save);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.size() > 0);
        assertEquals(activity.getString(R.string.friend_referral_qr_code_saved), notification(activity.getSupportFragmentManager()));
    }

    @Test
    public void withoutAReferralActivityThePageCloses() {
        Member.login("{\"appFriendReferralDomain\":\"\"}");
        FriendReferralActivity activity = Robolectric.buildActivity(FriendReferralActivity.class).setup().get();
        // With an empty domain and no stored referral activity, the page finishes during setup,
        // before any activity content is requested.
        assertTrue(activity.isFinishing());
        assertEquals(null, server.lastBody("getActivityContent"));
    }
}
