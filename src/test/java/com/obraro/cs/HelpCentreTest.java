/*
 * Covers the help centre: FaqsActivity lists entries from getWebsiteContentConfig,
 * FaqDetailActivity shows one of them, and ContactUsActivity is built from the
 * socialMediaContactInfo given to Member.client. Each test builds the first activity with
 * Robolectric, finds a list row through row and clicks it. It then builds the next activity from
 * the Intent that click recorded, so the screens are linked only through those Intents. The
 * contact-us test also checks effects outside the views: the clipboard, the latest toast, a stored
 * preference and the help centre finishing on resume.
 */
package com.obraro.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.promo.Member;
import com.obraro.ui.ContactUs.ContactUsActivity;
import com.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.ui.faqs.FaqsActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class HelpCentreTest extends AppTest {

    /**
     * findViewHolderForAdapterPosition returns null when that position is not laid out, so callers
     * first wait for the adapter to fill; a null here ends in a NullPointerException. The other
     * test classes in this package reuse this helper.
     */
    static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void readsAnFaq() {
        Member.guest();
        server.setAnswer("getWebsiteContentConfig", "{\"status\":0,\"data\":["
                + "{\"itemKey\":\"3\",\"title\":\"Deposits\",\"itemVal\":\"<p>How to deposit</p>\"},"
                + "{\"itemKey\":\"4\",\"title\":\"Withdrawals\",\"itemVal\":\"<p>How to withdraw</p>\"}]}");
        FaqsActivity faqs = Robolectric.buildActivity(FaqsActivity.class).setup().get();
        RecyclerView list = faqs.findViewById(R.id.faqRecyclerView);
        // Two entries were served, so a count of 2 shows the answer has reached the adapter before
        // any row is read.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);

        View withdrawals = row(list, 1);
        // The title is compared in upper case, so the check holds whether the row shows
        // "Withdrawals" as served or a capitalised form of it.
        assertEquals("WITHDRAWALS", Ui.text(withdrawals, R.id.faqTitle).toUpperCase());
        Ui.click(withdrawals);

        Intent next = shadowOf(faqs).getNextStartedActivity();
        assertEquals(FaqDetailActivity.class.getName(), next.getComponent().getClassName());
        // The itemVal HTML is passed unchanged as the EXTRA_CONTENT extra, and the entry's title
        // becomes the detail screen's title.
        assertEquals("<p>How to withdraw</p>", next.getStringExtra(FaqDetailActivity.EXTRA_CONTENT));
        FaqDetailActivity detail = Robolectric.buildActivity(FaqDetailActivity.class, next).setup().get();
        assertEquals("Withdrawals", detail.getActivityTitle());
    }

    @Test
    public void contactUsCopiesAChannelAndLeadsToLiveChat() {
        Member.guest();
        // With email listed before telegram, telegram is expected at row 1.
        Member.client("{\"socialMediaContactInfo\":{\"email\":\"help@mail.example\",\"telegram\":\"obraro_cs\"}}");
        // An empty FAQ list is enough, since only the Contact Us button on the help centre is
        // used.
        server.setAnswer("getWebsiteContentConfig", "{\"status\":0,\"data\":[]}");
        // The controller is kept, not just the activity, so that the help centre can be paused and
        // resumed at the end.
        ActivityController<FaqsActivity> faqs = Robolectric.buildActivity(FaqsActivity.class).setup();
        Ui.click(faqs.get().findViewById(R.id.helpCenterContactUs));
        Intent contactUs = shadowOf(faqs.get()).getNextStartedActivity();
        assertEquals(ContactUsActivity.class.getName(), contactUs.getComponent().getClassName());
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class, contactUs).setup().get();
        RecyclerView list = activity.findViewById(R.id.socialMediaRecyclerView);

        View telegram = row(list, 1);
        assertEquals(activity.getString(R.string.contact_us_telegram), Ui.text(telegram, R.id.socialMediaTextViewName));
        assertEquals("obraro_cs", Ui.text(telegram, R.id.socialMediaTextViewContent));
        Ui.click(telegram.findViewById(R.id.socialMediaTextViewCopy));
        // Idling the main looper lets the posted copy and toast work run before the clipboard and
        // toast are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("obraro_cs", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.clipboard_copy_hint), ShadowToast.getTextOfLatestToast());

        // a tap on the channel opens it
        Ui.click(telegram);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // Tapping the row itself opens a t.me web link for the handle, unlike the copy button,
        // which only fills the clipboard.
        assertEquals("https://t.me/obraro_cs", open.getDataString());

        // live chat: back to the help centre, which closes too (the main screen then shows CS)
        Ui.readable(activity.findViewById(R.id.contact_cs_button));
        Ui.click(activity.findViewById(R.id.contact_cs_button));
        // Contact CS finishes Contact Us and writes "cs" to the CS preference. The help centre is
        // paused and resumed only after that write, and that resume is where it is expected to
        // finish.
        assertTrue(activity.isFinishing());
        assertEquals("cs", KZGameCache.AppPreference.getCSPref(activity));
        faqs.pause().resume();
        assertTrue(faqs.get().isFinishing());
    }

    @Test
    public void theCsLinkRowOpensItsPage() {
        Member.guest();
        // A csUrl alone gives a single row at position 0, and ContactUsActivity here is built
        // without any Intent.
        Member.client("{\"socialMediaContactInfo\":{\"csUrl\":\"https://cs.example/chat\"}}");
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.socialMediaRecyclerView);
        View link = row(list, 0);
        assertEquals(activity.getString(R.string.contact_us_cs_link), Ui.text(link, R.id.socialMediaTextViewName));
        Ui.click(link);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The tap starts an Intent whose data is the csUrl, unchanged.
        assertEquals("https://cs.example/chat", open.getDataString());
    }
}
