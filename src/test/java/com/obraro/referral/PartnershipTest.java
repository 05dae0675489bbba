/*
 * Checks the partnership pages built from partnershipContactInfo, which the @Before login fills
 * with skype, whatsapp, telegram and youtube entries plus a resourceDomain. Depending on the page,
 * a channel may be hidden, copied to the clipboard or opened as a link, and some pages start agent
 * registration. Each test builds its page after that login. b51EmailGoesToTheConfiguredAddress
 * logs in again first, so only an email is set.
 */
package com.obraro.referral;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;
import com.obraro.ui.Partnership.CustomPartnershipActivity;
import com.obraro.ui.Partnership.CustomPartnershipActivityForB51;
import com.obraro.ui.Partnership.CustomPartnershipActivityForO50;
import com.obraro.ui.Partnership.CustomPartnershipActivityForV25;
import com.obraro.ui.Partnership.PartnershipActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PartnershipTest extends AppTest {

    @Before
    public void contacts() {
        Member.login("{\"resourceDomain\":\"http://127.0.0.1\",\"partnershipContactInfo\":{\"skype\":\"obraro.skype\","
                + "\"whatsapp\":\"85512345\",\"telegram\":\"obraro_tg\",\"youtube\":\"https://youtube.example/obraro\"}}");
    }

    @Test
    public void contactsCopyAndJoinAsAgent() {
        PartnershipActivity activity = Robolectric.buildActivity(PartnershipActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.skypeContentLayout).getVisibility());
        // qq has no entry in the contact info, and its layout is hidden while skype's is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.qqContentLayout).getVisibility());

        Ui.click(activity.findViewById(R.id.textViewCopySkype));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The skype value is copied as given and confirmed with the copy hint toast.
        assertEquals("obraro.skype", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.clipboard_copy_hint), ShadowToast.getTextOfLatestToast());

        Ui.click(activity.findViewById(R.id.btnJoinUs));
        assertEquals(AgentRegistrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void b51ChannelsOpenTheirLinks() {
        CustomPartnershipActivityForB51 activity = Robolectric.buildActivity(CustomPartnershipActivityForB51.class).setup().get();
        // The B51 page has no join button and hides the line channel.
        assertEquals(View.GONE, activity.findViewById(R.id.btnJoinUs).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lineContentLayout).getVisibility());

        // Ui.tap finds the channel by its label text; telegram opens a telegram.me link built from
        // the handle.
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.contact_us_telegram));
        assertEquals("http://telegram.me/obraro_tg", shadowOf(activity).getNextStartedActivity().getDataString());
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.contact_us_youtube));
        Intent youtube = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        // The youtube entry is a full URL and is opened unchanged with ACTION_VIEW.
        assertEquals("https://youtube.example/obraro", youtube.getDataString());
    }

    @Test
    public void b51EmailGoesToTheConfiguredAddress() {
        // Logging in again replaces the @Before contacts, so only the email is set here.
        Member.login("{\"partnershipContactInfo\":{\"email\":\"agents@site.example\"}}");
        CustomPartnershipActivityForB51 activity = Robolectric.buildActivity(CustomPartnershipActivityForB51.class).setup().get();
        Ui.click(activity.findViewById(R.id.emailContentLayout));
        // The started intent wraps the mail draft in EXTRA_INTENT, as a chooser does, and the
        // draft's first recipient is the configured address.
        Intent draft = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("agents@site.example", draft.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    private static String clip(android.app.Activity activity) {
        // Reads the first item of the primary clip; getPrimaryClip returns null when nothing was
        // copied, so this then fails with a NullPointerException.
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void otherPartnershipPagesCopyJoinAndOpenCs() {
        CustomPartnershipActivity custom = Robolectric.buildActivity(CustomPartnershipActivity.class).setup().get();
        Ui.click(custom.findViewById(R.id.tgClipper));
        // The telegram clipper copies the bare handle, without the telegram.me prefix used for
        // opening it.
        assertEquals("obraro_tg", clip(custom));
        Ui.click(custom.findViewById(R.id.btnJoinUs));
        assertEquals(AgentRegistrationActivity.class.getName(), shadowOf(custom).getNextStartedActivity().getComponent().getClassName());

        CustomPartnershipActivityForO50 o50 = Robolectric.buildActivity(CustomPartnershipActivityForO50.class).setup().get();
        Ui.click(o50.findViewById(R.id.partnership_btn_copy2));
        // The O50 copy button copies partnerdesk02, which is not among the contact entries set up
        // here.
        assertEquals("partnerdesk02", clip(o50));

        CustomPartnershipActivityForV25 v25 = Robolectric.buildActivity(CustomPartnershipActivityForV25.class).setup().get();
        Ui.click(v25.findViewById(R.id.generalClipper));
        // On V25 the general clipper opens the customer service web view instead of copying.
        assertEquals(CSWebViewActivity.class.getName(), shadowOf(v25).getNextStartedActivity().getComponent().getClassName());
    }
}
