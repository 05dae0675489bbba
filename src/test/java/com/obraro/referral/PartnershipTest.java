package com.obraro.referral;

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
        assertEquals(View.GONE, activity.findViewById(R.id.qqContentLayout).getVisibility());

        activity.findViewById(R.id.textViewCopySkype).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("obraro.skype", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.clipboard_copy_hint), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btnJoinUs).performClick();
        assertEquals(AgentRegistrationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void b51ChannelsOpenTheirLinks() {
        CustomPartnershipActivityForB51 activity = Robolectric.buildActivity(CustomPartnershipActivityForB51.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btnJoinUs).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lineContentLayout).getVisibility());

        activity.findViewById(R.id.telegramContentLayout).performClick();
        assertEquals("http://telegram.me/obraro_tg", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.youtubeContentLayout).performClick();
        Intent youtube = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://youtube.example/obraro", youtube.getDataString());
    }

    private static String clip(android.app.Activity activity) {
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void otherPartnershipPagesCopyJoinAndOpenCs() {
        CustomPartnershipActivity custom = Robolectric.buildActivity(CustomPartnershipActivity.class).setup().get();
        custom.findViewById(R.id.tgClipper).performClick();
        assertEquals("obraro_tg", clip(custom));
        custom.findViewById(R.id.btnJoinUs).performClick();
        assertEquals(AgentRegistrationActivity.class.getName(), shadowOf(custom).getNextStartedActivity().getComponent().getClassName());

        CustomPartnershipActivityForO50 o50 = Robolectric.buildActivity(CustomPartnershipActivityForO50.class).setup().get();
        o50.findViewById(R.id.partnership_btn_copy2).performClick();
        assertEquals("partnerdesk02", clip(o50));

        CustomPartnershipActivityForV25 v25 = Robolectric.buildActivity(CustomPartnershipActivityForV25.class).setup().get();
        v25.findViewById(R.id.generalClipper).performClick();
        assertEquals(CSWebViewActivity.class.getName(), shadowOf(v25).getNextStartedActivity().getComponent().getClassName());
    }
}
