/*
 * Checks the general in-app web page by calling its web view client and download listener
 * directly. open builds the activity as a guest with title and url extras and runs frames.
 * latestMessage runs frames and reads the newest alert dialog, so it must follow the action that
 * shows that dialog. App-scheme links are expected to be consumed and answered with a dialog. The
 * registration link switches to the login screen's tab 1 and finishes the page. A deposit page
 * guards the back press and ends the session on a 403.
 */
package com.obraro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** An in-app web page: its page, app-scheme links, the register link, downloads and the deposit page's checks. */
public class WebPageTest extends AppTest {

    private GeneralWebViewActivity open(String url) {
        Home.guest();
        // The title extra becomes the bar title, and url is the first page the web view loads.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GeneralWebViewActivity.class)
                .putExtra("title", "Help").putExtra("url", url);
        GeneralWebViewActivity page = Robolectric.buildActivity(GeneralWebViewActivity.class, i).setup().get();
        Home.frames();
        return page;
    }

    private static WebView web(GeneralWebViewActivity page) {
        return page.findViewById(R.id.generalWebPageWebview);
    }

    private static String latestMessage() {
        Home.frames();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void thePageOpensAndAppLinksAskForTheirApp() {
        GeneralWebViewActivity page = open("http://127.0.0.1/help");
        assertEquals("Help", Home.barTitle(page));
        assertEquals("http://127.0.0.1/help", shadowOf(web(page)).getLastLoadedUrl());

        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        // A true return means the page handles the scheme itself and the web view does not load
        // it. The app for this scheme is absent on the test device, so a notice is expected.
        assertTrue(client.shouldOverrideUrlLoading(web(page), "weixin://dl/business"));
        assertEquals("WeChat is not installed. Please install WeChat first.", latestMessage());

        // For this scheme the dialog is expected to offer a Download button rather than only a
        // notice.
        assertTrue(client.shouldOverrideUrlLoading(web(page), "alipays://platformapi/startapp"));
        Home.frames();
        AlertDialog alipay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Download", alipay.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // The registration path opens the login screen and finishes this page.
        assertTrue(client.shouldOverrideUrlLoading(web(page), "http://127.0.0.1/account/reg"));
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra defaults to 0 here, so reading 1 proves the tab was set.
        assertEquals(1, login.getIntExtra("EXTRA_TAB_NO", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theDepositPageConfirmsBackAndAForbiddenAnswerEndsTheSession() {
        // A deposit path that carries a query string still counts as the deposit page.
        GeneralWebViewActivity page = open("http://127.0.0.1/account/deposit?x=1");
        page.onBackPressed();
        assertEquals("Leave the deposit page? A payment you have started may not be completed.", latestMessage());
        // The page stays open while the dialog waits for an answer.
        assertTrue(!page.isFinishing());

        WebViewClient client = shadowOf(web(page)).getWebViewClient();
        // A 403 response with an empty body; the request argument is null.
        client.onReceivedHttpError(web(page), null, new WebResourceResponse("text/html", "utf-8", 403, "Forbidden",
                new HashMap<>(), new ByteArrayInputStream(new byte[0])));
        assertEquals("Your login has expired. Please log in again.", ShadowToast.getTextOfLatestToast());
        // The main screen's start is read from the application's shadow, not the page's.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void aDownloadOpensItsViewer() {
        GeneralWebViewActivity page = open("http://127.0.0.1/help");
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://127.0.0.1/guide.pdf"));
        // Registers a ResolveInfo for the view intent of the file, so the package manager reports
        // an app that can view it.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(view, new android.content.pm.ResolveInfo());
        // The arguments are the URL, user agent, content disposition, MIME type and content
        // length.
        shadowOf(web(page)).getDownloadListener().onDownloadStart("http://127.0.0.1/guide.pdf", "", "", "application/pdf", 10);
        assertEquals("http://127.0.0.1/guide.pdf", shadowOf(page).getNextStartedActivity().getDataString());
    }
}
