/*
 * Checks the contact page and the LINE QR page under Robolectric. copiesAContact sets a guest and
 * a client config whose websiteConfigMap holds an email, a phone and a Telegram handle, builds the
 * activity, then taps the copy buttons and reads back the clipboard and the latest toast.
 * theLineQrPageOpens only builds its activity and reads the title. Both tests call Member.guest()
 * before building an activity.
 */
package com.obraro.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.promo.Member;
import com.obraro.ui.CS.T12LineQrcodeActivity;
import com.obraro.ui.SocialMedia.SocialMediaActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SocialMediaTest extends AppTest {

    /**
     * Reads the text of the first item of the clipboard's primary clip. With nothing copied the
     * clip is null and this throws, so call it only after a copy tap.
     */
    private static String copied(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void copiesAContact() {
        Member.guest();
        // The map keys matter here only through their values: the phone shows as the page content,
        // and the email and the handle are the ones copied.
        Member.client("{\"websiteConfigMap\":{\"301\":\"help@mail.example\",\"302\":\"+63 2 8000 1111\",\"308\":\"obraro_tg\"}}");
        SocialMediaActivity activity = Robolectric.buildActivity(SocialMediaActivity.class).setup().get();
        assertEquals("+63 2 8000 1111", Ui.text(activity.getWindow().getDecorView(), R.id.textViewContent));

        Ui.click(activity.findViewById(R.id.textViewCopyEmail));
        // Runs the main looper's pending tasks so the copy and its toast are in place before the
        // asserts read them.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("help@mail.example", copied(activity));
        assertEquals(activity.getString(R.string.clipboard_copy_hint), ShadowToast.getTextOfLatestToast());

        // Row 0 of the social media list holds the Telegram handle, and its own copy button copies
        // that row's value.
        View telegram = HelpCentreTest.row((RecyclerView) activity.findViewById(R.id.socialMediaRecyclerView), 0);
        assertEquals("obraro_tg", Ui.text(telegram, R.id.socialMediaTextViewContent));
        Ui.click(telegram.findViewById(R.id.socialMediaTextViewCopy));
        assertEquals("obraro_tg", copied(activity));
    }

    /** Nothing in the app starts the LINE QR page; it opens by its Intent. */
    @Test
    public void theLineQrPageOpens() {
        Member.guest();
        T12LineQrcodeActivity activity = Robolectric.buildActivity(T12LineQrcodeActivity.class).setup().get();
        // The page must stay open when it is started with a bare Intent and no extras.
        assertFalse(activity.isFinishing());
        // The title is the first child of the first child of the content view; the lookup walks
        // that tree by index, so a change to the layout moves it.
        assertEquals("LINE QR code", ((android.widget.TextView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
