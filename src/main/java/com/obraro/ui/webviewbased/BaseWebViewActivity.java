/*
 * Runs a WebView screen for subclasses and routes the page's events back into this activity.
 * findViewByID binds the layout views and then calls onLoadWebView. loadWebViewURL applies the
 * purpose's settings and installs fresh BaseWebViewClient and BaseWebChromeClient instances, which
 * report back through the BaseWebViewListener methods below. onPageRedirected and
 * onExclusiveURLRedirected filter navigation: http and https pages stay in the WebView, while
 * other schemes become external intents or a missing-app dialog. disposePage, onBackPressed and
 * onActivityResult read shared state (the page field, the chrome client and the file-chooser
 * callback), and finish tears the page down before closing.
 */
package com.obraro.ui.webviewbased;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.service.KZAppDownloadService;
import com.obraro.ui.custom.CustomWebView;
import com.obraro.ui.login.LoginActivity;
import com.obraro.util.CrashAnalyticUtil;
import com.obraro.util.Util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONObject;

import timber.log.Timber;

public abstract class BaseWebViewActivity extends AbsActivity implements BaseWebViewListener {
    /**
     * Request code passed to Util.openFileChooser; onActivityResult uses it to route the picker's
     * answer to cleanUpOnBackFromFileChooser.
     */
    public static final int REQUEST_SELECT_FILE = 100;

    private BaseWebViewClient webViewClient;
    private BaseWebChromeClient webChromeClient;
    private WebViewPurpose purpose;

    /**
     * Pending file-input callback from the page, stored in onShowFileChooser and cleared at the
     * end of cleanUpOnBackFromFileChooser when the result is RESULT_OK.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private WebView generalWebPageWebview;
    private View generalWebPageErrorContainer;
    private View generalWebPageShowActionbarButton;

    private LinearLayout containerWebView;
    /**
     * Visited URLs, written into crash reports as url_0, url_1 and so on; getURLHistories
     * recreates the list if the field was nulled.
     */
    private LinkedList< String > urlHistories = new LinkedList<>();


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        // A failure during base creation is reported through onCrash instead of propagating out of
        // onCreate.
        try {
            super.onCreate( savedInstanceState );
        }
        catch ( Exception e ) {
            onCrash( e );
        }
    }

    @Override
    public void finish() {
        // Because the WebView is torn down here, every finish path releases the page first,
        // including the dialog callbacks below.
        disposePage();
        super.finish();
    }

    @Override
    public void onCrash( Exception e ) {
        // Builds the map sent with the error: the purpose name (or "null" before loadWebViewURL
        // ran), the launch URL extra, and one entry per history URL. With two history entries the
        // keys are purpose, url, url_0 and url_1.
        HashMap< String, String > crashInfo = new HashMap<>();
        crashInfo.put( "purpose", getPurpose() != null ? getPurpose().name() : "null" );
        crashInfo.put( "url", getExtraUrl() );
        for( int i = 0; i < getURLHistories().size(); i++ ) {
            crashInfo.put( "url_" + i, getURLHistories().get( i ) );
        }
        // setCrashInfo is an empty hook here. It receives the same map before trackError, so a
        // subclass override can add or change entries that then get reported.
        setCrashInfo( crashInfo );
        CrashAnalyticUtil.trackError( e, "WebView", crashInfo );
    }

    @Override
    protected void findViewByID() {
        // The layout must be inflated before any findViewById. onLoadWebView runs last, so the web
        // view, container and toggle button are already bound when loading starts.
        setContentView( R.layout.activity_general_web_view );
        reloadActionBar();
        setFullScreenToggle( findViewById( R.id.generalWebPageShowActionbarButton ) );
        setWebview( findViewById( R.id.generalWebPageWebview ) );
        // The error container is left null here; subclasses that want one set it themselves.
        setPageErrorContainer( null );
        setLoadingView( findViewById( R.id.progressBar ) );
        containerWebView = findViewById( R.id.containerWebView );

        // The customer-service button is wired for clicks but hidden; a subclass must make it
        // visible for it to be used.
        findViewById( R.id.generalWebPageActivityCsFab ).setVisibility( View.GONE );
        setFloatingActionButton( findViewById( R.id.generalWebPageActivityCsFab ) );

        setTitle( getExtraTitle() );

        onLoadWebView();
    }

    @Override
    protected void onFloatingActionButtonClick( View view ) {
        intentToNextClass( CSWebViewActivity.class );
    }

    @Override
    public String getExtraUrl() {
        // Returns "" when the intent has no extras. If extras exist without a "url" key,
        // Bundle.getString returns null, so callers test with TextUtils.isEmpty.
        String str = "";
        try {
            if ( getIntent().getExtras() == null ){
                return "";
            }
            str = getIntent().getExtras().getString( "url" );
        }
        catch ( Exception ignored ) {
        }
        return str;
    }

    @Override
    public String getExtraTitle() {
        // Same lookup as getExtraUrl but for the "title" key; an absent key yields null, which is
        // passed to setTitle.
        String str = "";
        try {
            if ( getIntent().getExtras() == null ){
                return "";
            }
            str = getIntent().getExtras().getString( "title" );
        }
        catch ( Exception ignored ) {
        }
        return str;
    }

    @Override
    public LinkedList< String > getURLHistories() {
        // Recreates the list if the field was null, so callers such as onCrash can iterate without
        // a null check.
        urlHistories = urlHistories == null ? new LinkedList<>() : urlHistories;
        return urlHistories;
    }

    public WebViewPurpose getPurpose() {
        return purpose;
    }

    /**
     * Reads the REQUEST_CONFIRM_TO_EXIT extra, defaulting to false when extras or the key are
     * missing; onBackPressed uses it to decide whether to show the leave dialog.
     */
    protected boolean hasConfirmationUponExit() {
        boolean result = false;
        try {
            if ( getIntent().getExtras() == null ){
                return false;
            }
            result = getIntent().getExtras().getBoolean( "REQUEST_CONFIRM_TO_EXIT", false );
        }
        catch ( Exception ignored ) {
        }
        return result;
    }

    protected void showWebview() {
        if ( getWebview() != null ) getWebview().setVisibility( View.VISIBLE );
    }

    protected void hideWebview() {
        // INVISIBLE rather than GONE keeps the web view's layout space while it is hidden during a
        // load.
        if ( getWebview() != null ) getWebview().setVisibility( View.INVISIBLE );
    }

    protected void setNewWindowWebView( LinearLayout generalWebPageContainerWebview ) {
        if ( generalWebPageContainerWebview == null ) return;
        try {
            containerWebView = generalWebPageContainerWebview;
        }
        catch ( Exception ignored ) {
        }
    }

    public LinearLayout getContainerWebView() {
        return containerWebView;
    }

    /**
     * A null argument is ignored, so the previous web view stays. A CustomWebView also gets the
     * swipe-down listener that reveals the full-screen toggle button.
     */
    protected void setWebview( WebView webview ) {
        if ( webview == null ) return;
        try {
            generalWebPageWebview = webview;
            if ( generalWebPageWebview instanceof CustomWebView ) {
                setCustomWebView( ( CustomWebView ) generalWebPageWebview );
            }
        }
        catch ( Exception ignored ) {
        }
    }

    private void setCustomWebView( CustomWebView generalWebPageWebview ) {
        // isFullScreenSwipeDetectionRequired is final and returns true, so this guard never
        // returns early.
        if ( !isFullScreenSwipeDetectionRequired() ) return;
        generalWebPageWebview.setGestureListener( ( view, gesture ) -> {
            if ( gesture == CustomWebView.CustomWebviewGesture.SWIPE_DOWN ) {
                showFullScreenButtonWithAutoDismiss();
            }
        } );
    }

    public WebView getWebview() {
        return generalWebPageWebview;
    }

    public void setPageErrorContainer( View generalWebPageErrorContainer ) {
        this.generalWebPageErrorContainer = generalWebPageErrorContainer;
    }

    public View getPageErrorContainer() {
        return generalWebPageErrorContainer;
    }

    protected boolean isValidHttpUrl( String httpUrl ) {
        return ( httpUrl.startsWith( "http:" ) || httpUrl.startsWith( "https:" ) );
    }

    protected final void loadWebViewURL( String url ) {
        // Chooses the purpose from the login state: guest sessions get GENERAL settings, signed-in
        // ones GENERAL_LOGINED.
        if ( KZApplication.inGuestMode() ) {
            loadWebViewURL( WebViewPurpose.GENERAL, url );
        }
        else {
            loadWebViewURL( WebViewPurpose.GENERAL_LOGINED, url );
        }
    }

    /**
     * setWebview must have run with a non-null view, since every step below dereferences
     * getWebview. containerWebView is handed to the chrome client, so it should be bound before
     * this call too.
     */
    protected final void loadWebViewURL( WebViewPurpose purpose, String url ) {
        this.purpose = purpose;
        // Settings are applied before the clients are attached and before any URL loads, so the
        // first request already uses them.
        purpose.loadWebViewSettings( getWebview(), getCacheDir().getPath(), this );
        webChromeClient = new BaseWebChromeClient( getActivity(), containerWebView, getWebview(), this );
        getWebview().setWebChromeClient( webChromeClient );
        getWebview().setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick( View v ) {
                // ask the WebView for the long-pressed link; the handler copies it
                Message msg = new Message();
                // requestFocusNodeHref fills the message data with the pressed node's url, title
                // and src, then delivers it to this handler on the UI thread's looper.
                msg.setTarget( new WebViewHandler() );
                getWebview().requestFocusNodeHref( msg );
                // Returning false leaves the long press unconsumed, so the WebView's own
                // long-press handling still runs.
                return false;
            }
        } );

        webViewClient = new BaseWebViewClient( getWebview(), this );
        getWebview().setWebViewClient( webViewClient );

        // Allows cookies set by third-party content, for this particular web view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies( getWebview(), true );

        // An empty or null url only configures the web view; a page can be loaded later through
        // loadPage.
        if ( !TextUtils.isEmpty( url ) ) {
            loadPage( url );
        }
    }

    class WebViewHandler extends Handler {

        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            Bundle bundle = msg.getData();
            msg.getData().getString( "src" );
            // Every bundle value that is a valid URL gets copied. When both url and src are valid,
            // the clipboard is set twice, the key that comes later in the bundle's iteration order
            // wins, and a toast shows each time.
            for ( String key : bundle.keySet() ) {
                if ( bundle.get( key ) != null ) {
                    if ( URLUtil.isValidUrl( bundle.get( key ).toString() ) ) {
                        clipboard( bundle.get( key ).toString() );
                    }
                }
            }
        }
    }

    /**
     * Puts the link on the system clipboard as plain text labelled "Copied Hyperlink" and shows a
     * confirmation toast.
     */
    private void clipboard( String url ) {
        ClipboardManager clipboard = ( ClipboardManager ) getSystemService( Context.CLIPBOARD_SERVICE );
        ClipData clip = ClipData.newPlainText( "Copied Hyperlink", url );
        clipboard.setPrimaryClip( clip );
        setToast( getString( R.string.webview_content_label_copy ), false );
    }

    @Override
    public void onDownloadStart( String url, String userAgent, String contentDisposition, String mimetype, long contentLength ) {
        // Downloads are handed to another app through ACTION_VIEW. When Util.isSafeIntent rejects
        // the intent, nothing happens and the page gets no feedback.
        Intent intent = new Intent( Intent.ACTION_VIEW );
        intent.setData( Uri.parse( url ) );
        if ( Util.isSafeIntent( getActivity(), intent ) ) {
            startActivity( intent );
        }
    }

    @Override
    public boolean onShowFileChooser( WebView webView, ValueCallback< Uri[] > filePathCallback, WebChromeClient.FileChooserParams fileChooserParams ) {
        // The callback is stored before the activity check, so it is held even when this returns
        // false.
        this.filePathCallback = filePathCallback;
        if ( getActivity() == null ) return false;
        // The picker result comes back through onActivityResult with REQUEST_SELECT_FILE.
        return Util.openFileChooser( getActivity(), fileChooserParams, REQUEST_SELECT_FILE );
    }

    @Override
    public void reloadActionBar() {
        invalidateOptionsMenu();
    }

    @Override
    public void loadPage( String url ) {
        // Each guard makes the call a no-op when the context is invalid or disposePage has nulled
        // the web view. The load is posted to the UI thread and runs at once if already on it.
        if ( isInvalidContext() ) return;
        if ( getActivity() == null ) return;
        if ( getWebview() == null ) return;
        getActivity().runOnUiThread( () -> getWebview().loadUrl( url ) );
    }

    @Override
    public void reloadPage() {
        // Gives up when the launch intent had no url extra, even if the web view holds a page.
        // Otherwise it prefers the web view's current URL and falls back to the extra.
        if ( getWebview() == null ) return;
        if ( TextUtils.isEmpty( getExtraUrl() ) ) return;
        String url = getWebview().getUrl();
        if ( TextUtils.isEmpty( url ) ) url = getExtraUrl();
        if ( TextUtils.isEmpty( url ) ) url = "";
        reloadPage( url );
    }

    /**
     * The url argument is only logged and checked for about:blank. A fresh BaseWebViewClient
     * replaces the old one, and then the reload runs as JavaScript in whatever page is current.
     */
    protected void reloadPage( String url ) {
        try {
            Timber.d( "onPageReloaded , url = " + url );
            // A blank page is not reloaded, and the loading indicator is turned on only for other
            // pages.
            if ( url.contains( "about:blank" ) ) return;
            onLoading();
            webViewClient = new BaseWebViewClient( getWebview(), this );
            getWebview().setWebViewClient( webViewClient );
            loadPage( "javascript:window.location.reload( true )" );
        }
        catch ( Exception e ) {
            onCrash( e );
        }
    }

    @Override
    public void disposePage() {
        try {
            // Clears the window's whole view tree, then blanks and destroys the page. The field is
            // nulled last, so the guards in loadPage, showWebview and reloadPage turn later calls
            // into no-ops.
            if ( getWebview() == null ) return;
            ( ( ViewGroup ) getWindow().getDecorView() ).removeAllViews();
            loadPage( "about:blank" );
            getWebview().setVisibility( View.GONE );
            getWebview().removeAllViews();
            getWebview().destroyDrawingCache();
            getWebview().invalidate();
            getWebview().destroy();
            generalWebPageWebview = null;
        }
        catch ( Exception e ) {
            onCrash( e );
        }
    }

    @Override
    public boolean onPageRedirected( WebView view, String url ) {
        Timber.d( "onPageRedirected, url = " + url );

        if ( !isValidHttpUrl( url ) ) {
            // Non-http URLs other than this bridge marker fall through to
            // onExclusiveURLRedirected, which turns them into external intents.
            if ( url.contains( "wvjbscheme://__BRIDGE_LOADED__" ) ) {
                // do nothing for this url, it is internal and hidden
                return true;
            }
        }
        else {
            // A home-page path or a login URL is refused and passed to onURLAccessDenied, which
            // only logs it in this class.
            if ( isHomePage( url ) || url.contains( "/account/login" ) ) {
                onURLAccessDenied( url );
                return true;
            }

            // A registration URL puts EXTRA_TAB_NO 1 into the inherited intent, then opens
            // LoginActivity and finishes this screen.
            if ( isHomePage( url ) || url.contains( "/account/reg" ) ) {
                Bundle bundle = new Bundle();
                bundle.putInt( "EXTRA_TAB_NO", 1 );
                intent.putExtras( bundle );
                intentToNextClassAndFinish( LoginActivity.class );
                return true;
            }
        }

        return onExclusiveURLRedirected( url );
    }

    public boolean isHomePage( String url ) {
        try {
            return new URL( url ).getPath().contains( "/home/index" );
        }
        catch ( MalformedURLException e ) {
            e.printStackTrace();
            return true; // default is true, it is home page
        }
    }

    @Override
    public void onPageStarted( WebView view, String url, Bitmap favicon ) {
        // The page is hidden and the loading indicator shown while a page loads; onPageFinished
        // reverses both, and each call redraws the menu.
        hideWebview();
        reloadActionBar();
        onLoading();
    }

    @Override
    public void onPageFinished( WebView view, String url, boolean isReloadPage ) {
        showWebview();
        reloadActionBar();
        onFinishLoading();
    }

    /**
     * Hook for refused URLs; this class only logs them.
     */
    @Override
    public void onURLAccessDenied( String url ) {
        Timber.d( "onURLAccessDenied , url = " + url );
    }

    /**
     * Hook for http and https URLs that the WebView loads itself; this class only logs them.
     */
    public void onValidHttpURLRedirected( String url ){
        Timber.d( "onValidHttpURLRedirected , url = " + url );
    }

    @Override
    public boolean onExclusiveURLRedirected( String url ) {
        Timber.d( "onExclusiveURLRedirected , url = " + url );
        try {
            if ( isValidHttpUrl( url ) ) {
                onValidHttpURLRedirected( url );
                return false; // let WebView handle it, same handling as if "onExclusiveURLRedirected" is not overridden
            }
            if ( url.equalsIgnoreCase( "about:blank" ) ) {
                return false; // it is internal and hidden, we will do nothing with this url
            }
            handleProvidedURLScheme( url );
        }
        catch ( Exception e ) {
            onCrash( e );
        }
        return true; // return true to cancel the WebView process, we handle full flow already
    }


    @Override
    public Intent getIntentOfProvidedURLScheme( String url ) {
        try {
            // Parsing with URI_INTENT_SCHEME accepts "intent:" URIs as well as plain custom
            // schemes; clearing the component and selector and adding CATEGORY_BROWSABLE keeps the page from
            // naming an exact target, so only activities that accept browsable intents can match.
            Intent intent = Intent.parseUri( url, Intent.URI_INTENT_SCHEME );
            intent.addCategory( Intent.CATEGORY_BROWSABLE );
            intent.setComponent( null );
            intent.setSelector( null );
            // A null result, from either a parse failure or a rejected intent, sends
            // handleProvidedURLScheme into the missing-app dialog.
            return Util.isSafeIntent( getActivity(), intent ) ? intent : null;
        }
        catch ( Exception e ) {
            onCrash( e );
        }
        return null;
    }

    public void handleProvidedURLSchemeException( String url ) {
        try {
            handleProvidedURLSchemeException( url, url.substring( 0, url.indexOf( ":" ) ) );
        }
        catch ( Exception e ) {
            handleProvidedURLSchemeException( url, "" );
        }
    }

    @Override
    public void handleProvidedURLSchemeException( String url, String protocol ) {
        // Looks the protocol up as a key in the raw JSON resource of app names. An unreadable file
        // or an unknown protocol leaves appName empty.
        String unknownMessage = getString( R.string.general_webpage_app_missing_unknown );
        String appName = "";
        int protocolID = R.raw.app_protocol_list;
        JSONObject jsonObject = Util.readRawJsonObject( getActivity(), protocolID );
        if ( jsonObject != null ) {
            appName = jsonObject.optString( protocol, "" );
        }
        Timber.d( "handleProvidedURLSchemeException , url = " + url );
        Timber.d( "handleProvidedURLSchemeException , protocol = " + protocol );
        Timber.d( "handleProvidedURLSchemeException , name = " + appName );
        // Unknown protocols get a generic message; confirming closes the screen.
        if ( TextUtils.isEmpty( appName ) ) {
            setAlertDialog( getString( R.string.util_hint ), unknownMessage, getString( R.string.util_confirm ), ( _dialog, which ) -> {
                finish();
            } );
        }
        else {
            // For protocols with this prefix the dialog offers a download that calls
            // downloadAliPayApkService, while cancel just finishes. Other known protocols show the
            // app name twice in the message and close on confirm.
            if ( protocol.startsWith( "alipay" ) ) {
                setAlertDialog( getString( R.string.util_hint ), getString( R.string.general_webpage_app_missing, appName, appName ), getString( R.string.util_download ), ( _dialog, which ) -> {
                    downloadAliPayApkService();
                }, getString( R.string.util_cancel ), ( _dialog, which ) -> {
                    finish();
                } );
            }
            else {
                setAlertDialog( getString( R.string.util_hint ), getString( R.string.general_webpage_app_missing, appName, appName ), getString( R.string.util_confirm ), ( _dialog, which ) -> {
                    finish();
                } );
            }
        }
    }

    private void handleProvidedURLScheme( String url ) {
        Intent intent = getIntentOfProvidedURLScheme( url );
        // On success the external app is launched and this activity finishes, which runs
        // disposePage through finish.
        if ( intent == null ) {
            handleProvidedURLSchemeException( url );
        }
        else {
            startActivity( intent );
            finish();
        }
    }

    /**
     * Starts the download through KZAppDownloadService and then closes this screen.
     */
    protected void downloadAliPayApkService() {
        KZAppDownloadService.downloadAliPayApk( getActivity() );
        finish();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Only the file picker's request code is routed here; other results go only to the base
        // class.
        if ( requestCode == REQUEST_SELECT_FILE ) {
            cleanUpOnBackFromFileChooser( this, resultCode, data );
        }
    }

    public void cleanUpOnBackFromFileChooser( Context context, int resultCode, Intent data ) {
        if ( filePathCallback == null ) return;
        Uri[] results = null;
        // A cancelled picker answers the page with null right away.
        if ( resultCode != Activity.RESULT_OK ) {
            filePathCallback.onReceiveValue( null );
            return;
        }
        if ( data != null ) {
            Uri uri = data.getData();
            ClipData clipData = data.getClipData();
            // Multi-select results arrive in ClipData, so picking two files gives an array of
            // length 2. A single pick comes in getData and becomes a one-element array.
            if ( clipData != null ) {
                int numSelectedFiles = clipData.getItemCount();
                results = new Uri[ numSelectedFiles ];
                for ( int i = 0; i < numSelectedFiles; i++ ) {
                    results[ i ] = clipData.getItemAt( i ).getUri();
                }
                filePathCallback.onReceiveValue( results );
            }
            else if ( uri != null ) {
                results = new Uri[]{ uri };
                filePathCallback.onReceiveValue( results );
            }
        }
        // If neither ClipData nor a data URI came back, the page still gets a null answer. The
        // callback is then dropped, so a later result cannot reply a second time.
        if ( results == null ) {
            filePathCallback.onReceiveValue( null );
        }
        filePathCallback = null;
    }

    private void promptLeavingDialog() {
        // Confirm finishes the activity; the cancel button gets a null listener.
        setCancelableAlertDialog( getString( R.string.util_hint ), getString( R.string.general_webpage_confirm_back ), getString( R.string.util_confirm ), ( v, w ) -> {
            finish();
        }, getString( R.string.util_cancel ), null );
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored until loadWebViewURL has created the chrome client. This
        // override never calls super, so in this class back only closes popups or opens the leave
        // dialog.
        if ( webChromeClient == null ) return;
        // A popup window opened by the page is closed first, unless the chrome client holds a
        // custom view. The flag records which branch ran.
        if ( webChromeClient.getWindowWebView() != null && webChromeClient.getmCustomView() == null ) {
            webChromeClient.handleCloseWindowRequest();
            setOnBackPressHitPreviousHistory( true );
        }
        else {
            setOnBackPressHitPreviousHistory( false );
            if ( hasConfirmationUponExit() ) {
                promptLeavingDialog();
            }
        }
    }

    /**
     * Flipped only by the toggleFullScreen runnable, and only when an action bar exists.
     */
    private boolean isFullScreen = false;

    public boolean isFullScreen() {
        return isFullScreen;
    }

    /**
     * Set by onBackPressed: true when the press closed a popup window, false otherwise.
     */
    public void setOnBackPressHitPreviousHistory( boolean onBackPressHitPreviousHistory ) {
        this.isOnBackPressHitPreviousHistory = onBackPressHitPreviousHistory;
    }

    private boolean isOnBackPressHitPreviousHistory = false;

    public boolean isOnBackPressHitPreviousHistory() {
        return isOnBackPressHitPreviousHistory;
    }

    protected void toggleFullScreenMode() {
        toggleFullScreenMode( !isFullScreen );
    }

    /**
     * The argument only chooses whether the CustomWebView's swipe detector is on. The action bar
     * is changed by the posted runnable, which reads and inverts isFullScreen itself.
     */
    protected void toggleFullScreenMode( boolean isFullScreen ) {
        if ( generalWebPageShowActionbarButton != null ) {
            generalWebPageShowActionbarButton.setVisibility( View.GONE );
        }
        if ( getWebview() instanceof CustomWebView ) {
            CustomWebView generalWebPageWebview = ( CustomWebView ) getWebview();
            if ( isFullScreen ) {
                generalWebPageWebview.enableSwipeDetector();
            }
            else {
                generalWebPageWebview.disableSwipeDetector();
            }
        }

        // Removing any still-queued toggle before posting keeps at most one pending, so two calls
        // before the UI queue runs produce one flip, not two.
        removeHandlerUiCallback( toggleFullScreen );
        postHandlerUi( toggleFullScreen );
    }

    /**
     * Milliseconds, as used by postDelayed, that the revealed toggle button stays visible.
     */
    public final int DEFAULT_FULLSCREEN_TOGGLE_TIMEOUT = 3000;

    private void showFullScreenButtonWithAutoDismiss() {
        showFullScreenButtonWithAutoDismiss( DEFAULT_FULLSCREEN_TOGGLE_TIMEOUT );
    }

    protected void showFullScreenButtonWithAutoDismiss( int timeout ) {
        if ( generalWebPageShowActionbarButton == null ) return;
        generalWebPageShowActionbarButton.setVisibility( View.VISIBLE );
        // The hide runs on the button's own message queue after timeout milliseconds, for example
        // 3000 ms after a swipe down.
        generalWebPageShowActionbarButton.postDelayed( () -> generalWebPageShowActionbarButton.setVisibility( View.GONE ), timeout );
    }

    /**
     * The view must be non-null, since its click listener is set at once; a tap toggles
     * full-screen mode.
     */
    protected void setFullScreenToggle( View generalWebPageShowActionbarButton ) {
        this.generalWebPageShowActionbarButton = generalWebPageShowActionbarButton;
        this.generalWebPageShowActionbarButton.setOnClickListener( v -> toggleFullScreenMode() );
    }


    @Override
    public void onLoading() {
        setOnLoading( true, false );
    }

    @Override
    public void onFinishLoading() {
        setOnLoading( false, false );
    }

    @Override
    public final boolean onCreateOptionsMenu( Menu menu ) {
        createOptionsMenu( menu );
        return super.onCreateOptionsMenu( menu );
    }

    protected void createOptionsMenu( Menu menu ) {
        getMenuInflater().inflate( R.menu.menu_webview_general, menu );
        for ( int i = 0; i < menu.size(); i++ ) {
            MenuItem item = menu.getItem( i );
            Drawable drawable = item.getIcon();
            if ( drawable != null ) {
                // mutate gives this icon its own drawable state, so the tint does not carry over
                // to other uses of the same resource. SRC_ATOP recolours opaque pixels and keeps
                // the icon's transparency.
                drawable.mutate();
                drawable.setColorFilter( ContextCompat.getColor(
                        this,
                        Util.getResIdFromAttributesV2( this, R.attr.common_bg_toolbar_title )
                ), PorterDuff.Mode.SRC_ATOP );
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // Every item, handled or not, is also passed to super.
        switch ( item.getItemId() ) {
            case R.id.generalWebPageHiddenMenu:
                toggleFullScreenMode();
                break;
            case R.id.generalWebPageRefreshMenu:
                reloadPage();
                break;
            case R.id.generalWebPageCustomerService:
                redirectToCustomerService();
                break;
            default:
        }
        return super.onOptionsItemSelected( item );
    }

    private void redirectToCustomerService() {
        intentToNextClass( CSWebViewActivity.class );
    }

    protected final boolean isFullScreenSwipeDetectionRequired() {
        return true;
    }

    /**
     * Runs on the UI handler. The flag and the action bar change together, so isFullScreen stays
     * in step with the bar's visibility.
     */
    final Runnable toggleFullScreen = () -> {
        ActionBar actionBar = getSupportActionBar();
        if ( actionBar != null ) {
            isFullScreen = !isFullScreen;
            if ( isFullScreen ) {
                actionBar.hide();
            }
            else {
                actionBar.show();
            }
        }
    };

    @Override
    public boolean onCreateWindow( WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg ) {
        try {
            // Delegates popup creation to the chrome client with the result message. If
            // loadWebViewURL has not run, webChromeClient is null, the NullPointerException goes
            // to onCrash, and true is still returned.
            webChromeClient.handleCreateWebWindowRequest( resultMsg, view );
        }
        catch ( Exception e ) {
            onCrash( e );
        }
        return true;
    }

    protected void setCrashInfo( HashMap< String, String > crashInfo ) {
    }

    @Override
    public boolean onPageRunJSPrompt( WebView view, String url, String message, String defaultValue, JsPromptResult result ) {
        // Returning false leaves JavaScript prompt, confirm and alert dialogs unhandled by this
        // class; subclasses override these to take them over.
        return false;
    }

    @Override
    public boolean onPageRunJSConfirm( WebView view, String url, String message, JsResult result ) {
        return false;
    }

    @Override
    public boolean onPageRunJSAlert( WebView view, String url, String message, JsResult result ) {
        return false;
    }

    @Override
    public void onPageRunJSClose( String url ) {

    }

    /**
     * The error callbacks are empty hooks here; a subclass overrides them to react to load
     * failures.
     */
    @Override
    public void onReceivedError( WebView view, WebResourceRequest request, WebResourceError error ) {

    }

    @Override
    public void onReceivedError( WebView view, int errorCode, String description, String failingUrl ) {

    }

    @Override
    public void onReceivedHttpError( WebView view, WebResourceRequest request, WebResourceResponse errorResponse ) {

    }

    /**
     * Also an empty hook; this class neither proceeds nor cancels the SslErrorHandler.
     */
    @Override
    public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error ) {

    }
}
