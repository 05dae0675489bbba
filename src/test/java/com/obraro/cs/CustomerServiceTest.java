/*
 * Drives the customer-service tab of MainActivity under Robolectric against the fake server from
 * AppTest, and checks each exit the tab offers. openTab stubs the four requests the home screen
 * makes and builds the activity. It then waits for the hot-games request to be recorded, selects
 * the tab at index 2 and advances the main looper by one second. Both tests set the login state
 * and the CLIENT settings through Member before openTab runs. Each click is judged by the next
 * Intent recorded on the activity's shadow.
 */
package com.obraro.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.promo.Member;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.PlayerConsult.PlayerConsultActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.ui.webviewbased.SelfServiceWebView;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The customer-service tab of the home (NewCSFragment). */
public class CustomerServiceTest extends AppTest {
    static final String CLIENT = "{\"supportUrl\":\"https://cs.example/chat\",\"selfServiceActivate\":true,"
            + "\"appDomain\":\"https://m.example\",\"playerConsult\":true,\"socialMediaContactInfo\":{\"telegram\":\"obraro_cs\"}}";

    private MainActivity openTab() {
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + CLIENT + "}");
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getProfileImages", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getPlayerProfileImages", "{\"status\":0,\"data\":[]}");
        // setup() takes the activity through create, start and resume, so the tab layout exists
        // before it is searched.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The recorded getHotGames request shows the home screen has started its loads, and settle
        // follows before the tab is touched.
        idleUntil(() -> !server.getRequests("getHotGames").isEmpty());
        settle();
        ((TabLayout) host.findViewById(R.id.mainTabPageIndicator)).getTabAt(2).select();
        // One second of simulated main-looper time lets delayed work from the tab switch run
        // before any view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return host;
    }

    private static String next(MainActivity host) {
        // getNextStartedActivity removes the Intent it returns from the shadow's queue, so each
        // call sees the following start; with nothing queued it returns null and this line throws
        // a NullPointerException.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void reachesCustomerServiceEveryWay() {
        Member.login();
        Member.client(CLIENT);
        MainActivity host = openTab();
        // The logged-in greeting is expected to format in the name "tester"; the guest test checks
        // a separate string that takes no argument.
        assertEquals(host.getString(R.string.cs_greeting, "tester"), Ui.text(host.getWindow().getDecorView(), R.id.csGreetingText));

        View online = host.findViewById(R.id.csView);
        Ui.readable(Ui.findText(online, host.getString(R.string.new_cs_2_online_support)), online);
        Ui.readable(host.findViewById(R.id.selfCare));
        // Each click below is read off the started-activity queue straight away, so every check
        // stays paired with its own click.
        Ui.click(online);                                                             // live chat
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(CSWebViewActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("https://cs.example/chat", chat.getStringExtra("url"));

        Ui.click(host.findViewById(R.id.selfCare));                                   // self-service
        Intent self = shadowOf(host).getNextStartedActivity();
        assertEquals(SelfServiceWebView.class.getName(), self.getComponent().getClassName());
        // Only the prefix up to _language_type= is fixed; the language value after it is not
        // asserted.
        assertTrue(self.getStringExtra("url"), self.getStringExtra("url").startsWith("https://m.example/home/selfservice?_language_type="));

        // Row 0 is telegram because CLIENT's socialMediaContactInfo lists that single entry.
        View telegram = HelpCentreTest.row((RecyclerView) host.findViewById(R.id.rvSocialContact), 0);   // social apps
        assertEquals(host.getString(R.string.cs_page_telegram), Ui.text(telegram, R.id.name));
        Ui.click(telegram);
        assertEquals("tg://resolve?domain=obraro_cs", shadowOf(host).getNextStartedActivity().getDataString());

        Ui.click(host.findViewById(R.id.playerConsult));                              // consultation
        assertEquals(PlayerConsultActivity.class.getName(), next(host));
    }

    @Test
    public void aGuestMustLogInToConsult() {
        Member.guest();
        Member.client(CLIENT);
        MainActivity host = openTab();
        assertEquals(host.getString(R.string.cs_greeting_guest), Ui.text(host.getWindow().getDecorView(), R.id.csGreetingText));
        Ui.click(host.findViewById(R.id.playerConsult));
        // A guest who taps consultation is sent to LoginActivity instead of PlayerConsultActivity.
        assertEquals(LoginActivity.class.getName(), next(host));
    }
}
