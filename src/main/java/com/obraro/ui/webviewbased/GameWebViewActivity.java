/*
 * Runs a game inside a WebView, with all launch parameters taken from intent extras. onLoadWebView
 * hides the WebView, loads the game URL and records the game id in the stored history;
 * onPageFinished shows the WebView again. The options menu offers two actions. Switching platform
 * asks the enter-game API for a mobile or desktop URL and loads it. One-click recycling pulls all
 * balances back, refreshes member info, moves the balance into this game and reloads the current
 * page. Back presses, JavaScript close and confirm prompts, the close page and denied home pages
 * all leave through doTransferBack. That method can transfer the balance back before finishing,
 * and onDestroy clears the game cookies.
 */
package com.obraro.ui.webviewbased;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEnterGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferAllBalanceToGameApi;
import com.obraro.obraro.R;
import com.obraro.object.SettingInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.custom.CustomGameSwitchDialogFragment;
import com.obraro.ui.custom.CustomGameTransferDialogFragment;
import com.obraro.util.DisposableManager;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.Playable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashSet;

import timber.log.Timber;

public final class GameWebViewActivity extends BaseWebViewActivity {

    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_IS_MOBILE = "EXTRA_IS_MOBILE";
    public static final String EXTRA_IS_DEMO = "EXTRA_IS_DEMO";
    public static final String EXTRA_PLAYABLE_URL = "playable_url";
    public static final String EXTRA_GAME_ACC_ID = "game_acc_id";
    public static final String EXTRA_GPID = "game_gpid";
    public static final String EXTRA_URL_SUFFIX = "game_url_suffix";
    public static final String EXTRA_SWITCH_PLATFORM = "EXTRA_SWITCH_PLATFORM";
    /**
     * Any finished page URL containing this path makes the activity leave through doTransferBack.
     */
    String WINDOW_CLOSE_PAGE = "/lotteryweb/newWindowClose.html";
    /**
     * The radio choice last picked in the switch-platform dialog. It is preselected when the
     * dialog opens again, and choice 1 requests the desktop URL in switchPlatform.
     */
    private int choice = 0;

    @Override
    public void onLoadWebView() {
        // The WebView stays hidden until onPageFinished calls showWebview, so a half-loaded game
        // is not shown.
        hideWebview();
        reloadActionBar();
        loadWebViewURL(WebViewPurpose.GAME, getExtraUrl());

        addGameHistory(getExtraGameId());
        Timber.d("::game_title = " + getExtraTitle());
        Timber.d("::game_url = " + getExtraUrl());
        Timber.d("::game_id = " + getExtraGameId());
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zoom controls are enabled only for non-mobile games; a missing EXTRA_IS_MOBILE reads as
        // false, so zoom is on.
        toggleZoomControl(!getExtraIsMobile());
    }

    private void toggleZoomControl(boolean booleanToggle) {
        getWebview().getSettings().setBuiltInZoomControls(booleanToggle);
        getWebview().getSettings().setDisplayZoomControls(booleanToggle);
    }

    @Override
    public String getActivityTitle() {
        return getExtraTitle();
    }

    @Override
    public void loadPage(final String url) {
        String gameID = getExtraGameId();
        // For these two game ids, pop-up windows are turned off before any load. Nothing shown
        // here turns them back on, so the setting persists for later loads in this WebView.
        if(KZGameUtil.isGP_167695449111(gameID) || KZGameUtil.isGP_550523423501(gameID)) {
            getWebview().getSettings().setSupportMultipleWindows(false);
        }
        super.loadPage(url);
    }

    @Override
    protected void createOptionsMenu(final Menu menu) {
        super.createOptionsMenu(menu);
        menu.findItem(R.id.generalWebPageMoreMenu).setVisible(true);
        // The hidden-menu item is shown only while the WebView is visible, which is after
        // onPageFinished.
        menu.findItem(R.id.generalWebPageHiddenMenu).setVisible(getWebview() != null && getWebview().getVisibility() == View.VISIBLE);
        menu.findItem(R.id.generalWebPageSwitchPlatform).setVisible(getExtraSwitchPlatform());
        MenuItem menuItem = menu.findItem(R.id.generalWebPageRecyclingMenu);
        // Recycling is shown for real games, and for demo games only outside guest mode. In any
        // other case the item keeps the visibility the menu was built with.
        if(!getExtraIsDemo()) {
            menuItem.setVisible(true);
        }else {
            if(!KZApplication.inGuestMode()) {
                menuItem.setVisible(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.generalWebPageSwitchPlatform:
                openDialog(1);
                break;
            case R.id.generalWebPageRecyclingMenu:
                openDialog(2);
                break;
        }

        // Both handled items still fall through to the base handler, so its return value is what
        // is reported.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the balance recovery after the recycling dialog is confirmed. The first request
     * transfers everything back using the TRANSFER_BACK gpid. Each result it emits triggers a
     * member-info refresh. On completion, callGameSdkApi moves the balance into this game and a
     * success toast is shown. On error, loading stops and the error message is shown as a toast.
     */
    private void oneClickRecycling() {
        // Ignored while the UI is blocked, so repeated taps do not start overlapping transfers.
        if (isUIBlocking()) {
            return;
        }
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(getApplicationContext()).setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK).execute()
                .doOnSubscribe(disposable -> {
                    onLoading();
                    showToast(getApplicationContext().getString(R.string.account_fragment_retrieving), false);
                })
                .subscribe(memberInfo -> {
                            addIntoMemberInfo();
                        }
                        , throwable -> {
                            onFinishLoading();
                            setToast(throwable.getMessage(), true, Gravity.CENTER);
                        }, () -> {
                            callGameSdkApi();
                            setToast(getString(R.string.account_fragment_retrieve_success), true, Gravity.CENTER);
                        }));
    }

    /**
     * Stores the fetched member info in the shared main page info. The loading indicator is
     * cleared whether the request fails or completes.
     */
    private void addIntoMemberInfo() {
        addDisposable(new GetKZSdkMemberInfoApi(getApplicationContext()).execute()
                .subscribe(result ->
                                KZApplication.getMainPageInfo().setMemberInfo(result)
                        , throwable -> {
                            onFinishLoading();
                        }, () -> {
                            onFinishLoading();
                        }));
    }

    /**
     * Builds the game's Playable from the gpid and account id extras. When a URL suffix is
     * present, the Playable is wrapped in a child platform carrying that suffix. It then transfers
     * the balance and requests the enter-game URL with auto-transfer on, for mobile, with the
     * WebView's user agent.
     */
    private void callGameSdkApi() {
        /* Step 1 : Create Platform obj */
        GamePlatform tmpPlayable = new GamePlatform();
        Playable playable = tmpPlayable;

        tmpPlayable.setGpid(getExtraGpid());
        tmpPlayable.setGpAccountid(getExtraGameAccId());

        /* Step 1.1 : Does the game have url suffix */
        if(!getExtraUrlSuffix().isEmpty()) {
            /* Step 1.2 : Create child platform and set url suffix and game platform */
            GamePlatformChild tmpChild = new GamePlatformChild();
            tmpChild.setGamePlatform(tmpPlayable);
            tmpChild.setUrlSuffix(getExtraUrlSuffix());
            playable = tmpChild;
        }

        /* Step 2 : Get original url */
        GetKZSdkEnterGameApi getKZSdkEnterGameApi = new GetKZSdkEnterGameApi(getApplicationContext());
        getKZSdkEnterGameApi.setAutoTransfer(true);
        getKZSdkEnterGameApi.setPlayable(playable);
        getKZSdkEnterGameApi.setRequestMobile(true);
        getKZSdkEnterGameApi.setUserAgent(getWebview().getSettings().getUserAgentString());

        /* Step 3: Transfer all balance to game wallet*/
        addDisposable(
                new GetKZSdkTransferAllBalanceToGameApi(this).
                setGpid(playable.getGpAccountId()).
                suppressErrorToast(true).
                execute().
                flatMap(simpleApiResult -> getKZSdkEnterGameApi.execute()).
                subscribe(s -> {
                                    Timber.d("Game url >>> " + String.valueOf(s));
                                    getKZSdkEnterGameApiResponse();
                                },
                        throwable -> {
                            Timber.d(throwable.getMessage());
                            onFinishLoading();
                        },
                        () -> onFinishLoading()));

    }

    /**
     * Reloads the page the WebView is on now, falling back to the extra URL when the WebView has
     * no URL yet. Nothing happens when the WebView is null or the extra URL is empty.
     */
    private void getKZSdkEnterGameApiResponse(){
        if (getWebview() != null && !TextUtils.isEmpty(getExtraUrl())) {
            String lastLoadedUrl = getWebview().getUrl();
            if (TextUtils.isEmpty(lastLoadedUrl)) {
                lastLoadedUrl = getExtraUrl();
            }
            reloadPage(TextUtils.isEmpty(lastLoadedUrl) ? "" : lastLoadedUrl);
        }
    }

    /**
     * id 1 opens the switch-platform dialog with the saved choice preselected. id 2 opens the
     * transfer confirmation dialog, whose confirm runs oneClickRecycling. Other ids do nothing,
     * and neither cancel button has an action.
     */
    private void openDialog(int id) {
        switch (id) {
            case 1:
                final CustomGameSwitchDialogFragment customSwitchDialog = new CustomGameSwitchDialogFragment();
                customSwitchDialog.setDialogTitle(null)
                        .setPositiveButton(getResources().getString(R.string.switch_dialog_confirm), () -> {
                            switchPlatform(customSwitchDialog.getChoice());
                        })
                        .setNegativeButton(getResources().getString(R.string.switch_dialog_cancel), null)
                        .setSelectedRadioGroup(choice)
                        .show(getActivity().getSupportFragmentManager());
                break;
            case 2:
                final CustomGameTransferDialogFragment customGameTransferDialog = new CustomGameTransferDialogFragment();
                customGameTransferDialog.setDialogTitle(null)
                        .setPositiveButton(getResources().getString(R.string.switch_dialog_confirm), () -> {
                            oneClickRecycling();
                        })
                        .setNegativeButton(getResources().getString(R.string.switch_dialog_cancel), null)
                        .show(getActivity().getSupportFragmentManager());

                break;
        }
    }

    private void switchPlatform(int choice) {
        this.choice = choice;

        // Worked case: choice 1 gives isPC false, so the request asks for a non-mobile URL and
        // zoom controls are turned on. Any other choice, for example 0, gives isPC true, so a
        // mobile URL is requested and zoom is turned off.
        boolean isPC = (choice == 1) ? false : true;
        onLoading();

        /* Step 1 : Create Platform obj */
        GamePlatform tmpPlayable = new GamePlatform();
        Playable playable = tmpPlayable;

        tmpPlayable.setGpid(getExtraGpid());
        tmpPlayable.setGpAccountid(getExtraGameAccId());

        /* Step 1.1 : Does the game have url suffix */
        if(!getExtraUrlSuffix().isEmpty()) {
            /* Step 1.2 : Create child platform and set url suffix and game platform */
            GamePlatformChild tmpChild = new GamePlatformChild();
            tmpChild.setGamePlatform(tmpPlayable);
            tmpChild.setUrlSuffix(getExtraUrlSuffix());
            playable = tmpChild;
        }

        /* Step 2 : Get original url */
        GetKZSdkEnterGameApi getKZSdkEnterGameApi = new GetKZSdkEnterGameApi(getApplicationContext());
        // Unlike recycling, switching never moves balance, and it sends the demo flag when the
        // game was opened as a demo.
        getKZSdkEnterGameApi.setAutoTransfer(false);
        getKZSdkEnterGameApi.setPlayable(playable);
        getKZSdkEnterGameApi.setUserAgent(getWebview().getSettings().getUserAgentString());
        getKZSdkEnterGameApi.setRequestMobile(isPC);

        if(getExtraIsDemo()) {
            getKZSdkEnterGameApi.setIsDemo(true);
        }
            /* Step 3 : Request an enter game api*/
        addDisposable(
                getKZSdkEnterGameApi.
                        execute().
                        subscribe( s -> {
                                    Timber.d("Game url >>> " +(s));
                                    toggleZoomControl(!isPC);
                                    // The new URL goes through loadPage, so the pop-up rule for
                                    // the two special game ids applies to it as well.
                                    loadPage(s.getUrl());
                                },
                                throwable -> {
                                    Timber.d(throwable.getMessage());
                                    onFinishLoading();
                                },
                                () -> onFinishLoading()));
    }

    /**
     * The default is "" rather than null, because callers call isEmpty on the result directly.
     */
    public String getExtraUrlSuffix() {
        try {
            return getIntent().getExtras().getString(EXTRA_URL_SUFFIX, "");
        } catch (final Exception exception) {
            return "";
        }
    }

    public String getExtraGameId() {
        try {
            // Any exception, such as the one raised when the intent has no extras, yields "". A
            // missing key in a non-null bundle yields null, as the other getString-based getters
            // below do.
            return getIntent().getExtras().getString(EXTRA_GAME_ID);
        } catch (final Exception exception) {
            return "";
        }
    }

    public String getExtraGpid() {
        try {
            return getIntent().getExtras().getString(EXTRA_GPID);
        } catch (final Exception exception) {
            return "";
        }
    }

    public String getExtraGameAccId() {
        try {
            return getIntent().getExtras().getString(EXTRA_GAME_ACC_ID);
        } catch (final Exception exception) {
            return "";
        }
    }

    public boolean getExtraIsMobile() {
        try {
            // A missing bundle or missing key both read as false, as in the other boolean getters
            // below.
            return getIntent().getExtras().getBoolean(EXTRA_IS_MOBILE);
        } catch (final Exception exception) {
            return false;
        }
    }

    public boolean getExtraIsDemo() {
        try {
            return getIntent().getExtras().getBoolean(EXTRA_IS_DEMO);
        } catch (final Exception exception) {
            return false;
        }
    }

    public String getExtraPlayableUrl() {
        try {
            return getIntent().getExtras().getString(EXTRA_PLAYABLE_URL);
        } catch (final Exception exception) {
            return "";
        }
    }

    public boolean getExtraSwitchPlatform() {
        try {
            return getIntent().getExtras().getBoolean(EXTRA_SWITCH_PLATFORM);
        } catch (final Exception exception) {
            return false;
        }
    }


    /*
       Game history is stored as game_id set
     */
    public void addGameHistory(final String gameID) {
        if (TextUtils.isEmpty(gameID)) {
            return;
        }

        LinkedHashSet<String> setGames = new LinkedHashSet<>();
        setGames.add(gameID);
        KZGameCache.User.addStoredUserGames(GameWebViewActivity.this, setGames);
    }

    @Override
    public void onBackPressed() {
        // The order of checks matters. Game-specific WebView back navigation is tried first. The
        // leave prompt only appears when neither that nor the base history step consumed the
        // press.
        super.onBackPressed();

        /* Do Game Back History Control first */
        if (doWebViewGoBack()) {
            return;
        }

        if(!isOnBackPressHitPreviousHistory()) {
            promptLeavingDialog((dialog, which) -> doTransferBack(), null);
        }
    }

    /**
     * Returns true only when it actually navigated back. That happens for the first special game
     * whenever there is history. For the second it happens only while the current URL contains
     * /rule/rule. All other games return false.
     */
    private boolean doWebViewGoBack() {
        if (getWebview() != null && getWebview().canGoBack()) {
            String gameId = getExtraGameId();

            if (KZGameUtil.isGP_167695449111(gameId)) {
                getWebview().goBack();
                return true;
            }
            if (KZGameUtil.isGP_550523423501(gameId) && getWebview().getUrl().contains("/rule/rule")) {
                getWebview().goBack();
                return true;
            }
        }

        return false;
    }

    private void doTransferBack() {
       // The balance is recovered before closing only for non-demo games with the exit-recovery
       // setting on. Otherwise the activity finishes at once.
       if(!getExtraIsDemo() && SettingInfo.isExitGameRecoveryAmountEnabled(this)) {
           // A transfer already in progress makes further leave requests return early, so the
           // transfer is not started twice.
           if(isLoading()) {
               return;
           }

           onLoading();
           DisposableManager disposableManager = new DisposableManager();
           // The transfer runs on a new thread and its results are delivered on the main thread.
           // Only a result item finishes the activity; an error or a completion with no item just
           // clears loading, leaving the user in the game.
           disposableManager.add(
                   new GetKZSdkTransferAllBalanceToGameApi(getApplicationContext()).
                           setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK).
                           execute().
                           doOnSubscribe(disposable -> onLoading()).
                           subscribeOn(Schedulers.newThread()).
                           observeOn(AndroidSchedulers.mainThread()).
                           subscribe(
                                   (simpleApiResult) -> this.finish(),
                                   (error) -> onFinishLoading(),
                                   () -> onFinishLoading()
                           )
           );
       }else{
            this.finish();
       }
    }

    @Override
    protected void onDestroy() {
        // Game cookies are cleared before the base teardown, so a later game session starts
        // without them.
        KZGameCache.Client.clearCookies(GameWebViewActivity.this);
        super.onDestroy();
    }

    @Override
    protected void setupSpecialEvent(ViewGroup floatingWindowPanel) {
        /*DO NOTHING*/
    }

    @Override
    protected void initFloatingWindowPanel() {
        /*DO NOTHING*/
    }

    @Override
    protected void setupRedPocketPanel() {
        /*DO NOTHING*/
    }

    /**
     * Shows the cancelable leave-game dialog. The cancel listener may be null, in which case
     * cancel only dismisses the dialog.
     */
    private void promptLeavingDialog(DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
        setCancelableAlertDialog(
                getString(R.string.util_hint),
                getString(R.string.general_webpage_confirm_leave_game),
                getString(R.string.util_confirm),
                (DialogInterface.OnClickListener) confirm,
                getString(R.string.util_cancel),
                (DialogInterface.OnClickListener) cancel);
    }

    @Override
    public void onURLAccessDenied(final String failingUrl) {
        super.onURLAccessDenied(failingUrl);
        // Denied on the home page: leave the game
        if (failingUrl.contains("/home/index")) {
            doTransferBack();
            return;
        }

        setAlertDialog(getString(R.string.util_alert), getString(R.string.web_launch_game_fail), getString(R.string.util_confirm),
                (DialogInterface.OnClickListener) (dialog, whichButton) -> finish());
    }

    @Override
    public boolean onPageRunJSConfirm(final WebView view, final String url, final String message, final JsResult result) {
        super.onPageRunJSConfirm(view, url, message, result);

        // Only messages that KZGameUtil marks as close requests are taken over here. Returning
        // true marks the prompt as handled, and each dialog button settles the JsResult. Confirm
        // also leaves through doTransferBack, while cancel keeps the game open. Other messages
        // return false.
        if (KZGameUtil.requireCloseByJSMessage(message)) {
            promptLeavingDialog((dialog, which) -> {
                result.confirm();
                doTransferBack();
            }, (dialog, which) -> result.cancel());
            return true;
        }

        return false;
    }

    @Override
    public void onPageRunJSClose(final String url) {
        super.onPageRunJSClose(url);
        doTransferBack();
    }

    @Override
    public void onPageFinished(final WebView view, final String url, final boolean isError) {
        super.onPageFinished(view, url, isError);
        // The close page triggers leaving. The WebView is still shown afterwards, undoing the
        // hideWebview from onLoadWebView for every finished page.
        if(url.contains(WINDOW_CLOSE_PAGE)){
            doTransferBack();
        }
        showWebview();
        reloadActionBar();
    }

    @Override
    protected void setCrashInfo(HashMap<String, String> param) {
        // Adds the game id and title to the crash report parameters under the keys game_id and
        // game_title.
        param.put(EXTRA_GAME_ID, getExtraGameId());
        param.put("game_title", getExtraTitle());
    }

    @Override
    public void onNewWindowPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onNewWindowFinished(WebView view, String url, boolean isError) {

    }

}
