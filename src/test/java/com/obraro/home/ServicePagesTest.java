/*
 * Checks the pages reached from the service tab, plus the sports-rules help page: the
 * customer-service chat, the self-service page and the bet tutorial. clientWithSupport loads
 * client data with a support URL and self service turned on, which the chat and self-service links
 * read. start builds any activity from a given intent and runs frames. The chat test calls the
 * page callbacks by hand to report a failed load, then checks the error view, the retry and the
 * confirmation shown before leaving.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.webviewbased.BetTutorialActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.ui.webviewbased.SelfServiceWebView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Customer-service chat, the self-service page, the bet tutorial and sport rules. */
public class ServicePagesTest extends AppTest {

    private static void clientWithSupport() {
        // The closing brace ends the object begun by Home.CLIENT, and the member data is an empty
        // object.
        Home.load(Home.CLIENT + ",\"supportUrl\":\"http://127.0.0.1/support\",\"selfServiceActivate\":true}", "{}");
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass fills in the component, so an intent captured from another activity, or a blank
        // one, launches the given type.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Home.frames();
        return activity;
    }

    @Test
    public void theServiceTabOpensTheChatAndTheSelfServicePage() {
        clientWithSupport();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        ((TabLayout) main.findViewById(R.id.mainTabPageIndicator)).getTabAt(2).select();
        Home.frames();

        Ui.click(main.findViewById(R.id.csView));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(CSWebViewActivity.class.getName(), chat.getComponent().getClassName());

        Ui.click(main.findViewById(R.id.selfCare));
        Intent self = shadowOf(main).getNextStartedActivity();
        assertEquals(SelfServiceWebView.class.getName(), self.getComponent().getClassName());
        // Only the prefix of the self-service URL is checked, because it ends in a language query
        // parameter.
        assertTrue(self.getStringExtra("url").startsWith("http://127.0.0.1/home/selfservice?_language_type="));
        // Starting the captured intent checks that the page loads exactly the URL passed in its
        // extra.
        SelfServiceWebView page = start(SelfServiceWebView.class, self);
        assertEquals(self.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.generalWebPageWebview)).getLastLoadedUrl());
    }

    @Test
    public void theChatLoadsTheSupportPageRetriesAfterAFailureAndAsksBeforeLeaving() {
        clientWithSupport();
        // With no extras, the chat is expected to load the supportUrl from the client data.
        CSWebViewActivity chat = start(CSWebViewActivity.class, new Intent());
        WebView web = chat.findViewById(R.id.csWebview);
        assertEquals("Customer service", Home.barTitle(chat));
        assertEquals("http://127.0.0.1/support", shadowOf(web).getLastLoadedUrl());

        // onPageStarted is followed by onPageFinished with true, after which the error container
        // is expected to be visible.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://127.0.0.1/support", null);
        chat.onPageFinished(web, "http://127.0.0.1/support", true);
        Home.frames();
        View error = chat.findViewById(R.id.csErrorContainer);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The current client is kept so the retry can be shown to install a new WebViewClient and
        // load the support URL again.
        android.webkit.WebViewClient failed = shadowOf(web).getWebViewClient();
        Ui.click(chat.findViewById(R.id.csRetryButton));
        Home.frames();
        assertTrue(failed != shadowOf(web).getWebViewClient());
        assertEquals("http://127.0.0.1/support", shadowOf(web).getLastLoadedUrl());

        // Back on the chat shows a confirmation dialog instead of leaving at once.
        chat.onBackPressed();
        Home.frames();
        assertEquals("Leave the chat with customer service?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void theSportRulesPageOpensItsHelpPage() {
        Home.guest();
        // With LIST_PAGE false, the page is expected to load the help tutorial path, and a back
        // press finishes it immediately.
        BetTutorialActivity rules = start(BetTutorialActivity.class, new Intent().putExtra(BetTutorialActivity.LIST_PAGE, false));
        assertEquals("Sports rules", Home.barTitle(rules));
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.betTutorialWebView)).getLastLoadedUrl().endsWith("/home/kzhelptutorial"));
        rules.onBackPressed();
        assertTrue(rules.isFinishing());
    }
}
