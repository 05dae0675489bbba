/*
 * Base activity for presenter-backed screens. onCreate applies the stored theme and starts the
 * push, image-loader and crash libraries. It then builds the presenter and splits the cached game
 * list into game and fishing containers. After that, findViewByID lets the subclass bind its
 * views, and a floating-window layer and a red-pocket panel are laid over the content root.
 * Navigation helpers reuse one shared intent, and posted work lives in a DisposableManager that
 * onDestroy disposes together with the presenter and last dialog. onResume relaunches the screen
 * when the language or theme no longer match the values captured at creation.
 */
package com.obraro.baseclass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRedPocketInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRedeemRedPocketApi;
import com.obraro.obraro.R;
import com.obraro.object.ActivityInfo;
import com.obraro.object.DraggableView;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.LanguageList;
import com.obraro.object.SettingInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformCategory;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.object.game.KZGamePlatformType;
import com.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.ui.custom.RedPocketPanel;
import com.obraro.ui.fragment.RedPocketFragment;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.CrashAnalyticUtil;
import com.obraro.util.DisposableManager;
import com.obraro.util.LocaleUtil;
import com.obraro.util.PushUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.MobileFloatingWindow;
import com.kzingsdk.entity.SpecialEvent;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformCategory;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.GamePlatformCustom;
import com.kzingsdk.entity.gameplatform.GamePlatformType;
import com.kzingsdk.entity.gameplatform.Playable;
import com.kzingsdk.util.Constant;
import com.kzingsdk.util.SharePrefUtil;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Generic base screen. T is the presenter type that createPresenter supplies; the class also
 * serves as the AbsView handed to that presenter and as the listener for the red-pocket panel it
 * builds.
 */
public abstract class AbsActivity<T extends AbsPresenter> extends AppCompatActivity implements AbsView, RedPocketPanel.OnRedPocketPanelListener {

    /**
     * Extra key set on the relaunch intent in onResume, so the new instance can tell it was
     * restarted because the language changed.
     */
    public static String IS_LANGUAGE_CHANGED = "isLanguageChanged";
    /**
     * Extra key set on the relaunch intent in onResume when the stored theme changed.
     */
    public static String IS_THEME_CHANGED = "isThemeChanged";
    /**
     * Shared intent reused by every intentToNext* helper. setClass replaces the target each time,
     * but extras added with putExtras stay on it for later navigations from this activity.
     */
    protected Intent intent;
    protected Bundle bundle;
    /**
     * Recomputed on each global layout pass by the listener from enhanceKeyboardExperience.
     */
    private boolean keyboardShowing = false;
    /**
     * Language captured in onCreate; onResume compares it with LocaleUtil.getLocale, and the
     * special-event URL uses it for its language parameter.
     */
    private String locale;
    /**
     * Theme preference captured in onCreate; onResume compares it with the current stored
     * preference.
     */
    private String theme;
    private DisposableManager disposableManager;
    /**
     * Last dialog shown through showAlertDialog; onDestroy dismisses it if still showing.
     */
    private Dialog lastDialog;
    private FloatingActionButton floatingActionButton;
    private ProgressBar loadingView;
    private WebView customProgressBar;
    private WebView customLoadingView;
    private RelativeLayout floatingWindowPanel;
    private RedPocketPanel redPocketPanel;
    /**
     * When true, parentCreateOptionsMenu inflates the general menu; it changes only through
     * setOptionsMenu.
     */
    private Boolean isOptionMenuStatus = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Local HTML animation loaded into the custom loading WebView by setCustomLoadingView.
     */
    private String progressBarUrl = "file:////android_res/raw/custom_loading_anim.html";

    /**
     * Copies of the fishing and game containers made by setupForID1LoadGamePlatformContainerList
     * during onCreate; customFishingGroup reads both and treats null as empty.
     */
    private KZGamePlatformContainer fishGPContainer;
    private KZGamePlatformContainer gameGPContainer;

    public T mPresenter;

    /**
     * Default returns null, so no presenter is attached and mPresenter stays null unless a
     * subclass overrides this.
     */
    public T createPresenter() {
        return null;
    }

    @Override
    public Intent getIntent() {
        // Once the activity is destroyed or finishing, callers get a blank Intent with no extras
        // instead of the launch intent.
        return isInvalidContext() || getActivity() == null ? new Intent() : super.getIntent();
    }

    @Override
    public File getCacheDir() {
        // Returns null when getActivity gives null; otherwise creates the cache directory if it is
        // missing, so callers can write into it directly.
        if (getActivity() == null) return null;
        File file = super.getCacheDir();
        if (!file.exists()) file.mkdirs();
        return file;
    }

    /**
     * Attaches this activity as the view only when a presenter was created; onDestroy detaches it.
     */
    private void setupPresenter(){
        this.mPresenter = createPresenter();
        if (this.mPresenter != null) this.mPresenter.attachView(this);
    }

    public T getmPresenter() {
        return mPresenter;
    }

    /**
     * Tear-down runs before super.onDestroy: keyboard hidden while the focus view still exists,
     * dialog dismissed, pending work disposed, presenter detached.
     */
    @Override
    protected void onDestroy() {
        hideKeyboard();
        bundle = null;
        intent = null;

        if (lastDialog != null && lastDialog.isShowing())
            lastDialog.dismiss();

        lastDialog = null;

        // The manager is dropped only when dispose reports true. Later posts go through
        // getDisposableManager, which builds a new manager if the field is null.
        if (disposableManager != null && disposableManager.dispose()) disposableManager = null;

        if(mPresenter!=null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before any view is inflated. Here that happens ahead of
        // findViewByID and the action-bar styling, so they pick up the themed attributes.
        theme = KZGameCache.AppPreference.getThemePref(this);
        setAppTheme();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        PushUtil.init(getApplicationContext());

        // Both image-loader setups receive the application context.
        ImageLoaderOptions.initUILOptions(getApplicationContext(), ImageLoaderOptions.forGlobal(getApplicationContext())); // 統一下載圖片使用的optionsBuilder來構建
        ImageLoaderOptions.gameInitUILOptions(getApplicationContext(), ImageLoaderOptions.forGamePlatformImages(getApplicationContext())); // 統一下載圖片使用的optionsBuilder來構建
        CrashAnalyticUtil.init(getApplicationContext());

        locale = KZGameCache.AppPreference.getLanguagePref(this);
        disposableManager = new DisposableManager();
        lastDialog = null;
        bundle = new Bundle();
        intent = new Intent();

        // The presenter exists before findViewByID runs, so subclass view setup can use
        // mPresenter.
        setupPresenter();

        // Fills fishGPContainer and gameGPContainer before views are built, because
        // customFishingGroup, reached through loadGamePlatformContainerList, reads them.
        setupForID1LoadGamePlatformContainerList();

        findViewByID();
        defaultStylingActionBar();
        // Registers the layout listener that drives onKeyboardShow and onKeyboardDismiss.
        enhanceKeyboardExperience();
        // Works only if findViewByID already called setFloatingActionButton; otherwise no click
        // listener is set.
        setupFloatingActionButton();

        super.onCreate(savedInstanceState);

        // Floating windows and the red-pocket panel are added to the content root after the
        // subclass content. The panel is added last, so it draws above the floating-window layer.
        initFloatingWindowPanel();

        setupRedPocketPanel();
        setupMobileFloatingWindows(floatingWindowPanel);
        setupSpecialEvent(floatingWindowPanel);
    }

    /**
     * Adds an empty RelativeLayout to android.R.id.content. setupMobileFloatingWindows and
     * setupSpecialEvent place their draggable views in it. If the content root is missing, the
     * field stays null and both of them return early.
     */
    protected void initFloatingWindowPanel() {
        ViewGroup decorView = findViewById(android.R.id.content);
        if(decorView != null) {
            this.floatingWindowPanel = new RelativeLayout(this);
            decorView.addView(floatingWindowPanel);
        }
    }
    protected void setupSpecialEvent(ViewGroup root) {
        if(root == null) return;

        // The special event comes from the application's client info and is assumed non-null.
        SpecialEvent specialEvent = KZApplication.getClientInstantInfo().getSpecialEvent();

        // All five fields must be present; if any one is null, no special-event view is added.
        if (specialEvent.getDisplayPage() == null || specialEvent.getDisplayRepetitionAfterClosing() == null
                || specialEvent.getFloatingWindowPosition() == null || specialEvent.getImageUrl() == null
                || specialEvent.getGpid() == null) {
            return;
        }

        // Maps the event's strings onto view options. "bottom-left" gives LEFT and anything else
        // RIGHT. "homepage" gives MAIN_ONLY, else ALL_PAGE. "reopen" gives REOPEN, else NO_REOPEN.
        // The image URL also serves as the view id.
        DraggableView draggableView = new DraggableView.Companion.Builder()
                .setId(specialEvent.getImageUrl())
                .setDraggable(true)
                .setVerticalPosition(DraggableView.DraggableInfo.BOTTOM)
                .setHorizontalPosition(specialEvent.getFloatingWindowPosition().equals("bottom-left") ?
                        DraggableView.DraggableInfo.LEFT : DraggableView.DraggableInfo.RIGHT)
                .setDisplayPage(specialEvent.getDisplayPage().equals("homepage") ?
                        DraggableView.DraggableInfo.MAIN_ONLY : DraggableView.DraggableInfo.ALL_PAGE)
                .setRepeatDisplay(specialEvent.getDisplayRepetitionAfterClosing().equals("reopen") ?
                        DraggableView.DraggableInfo.REOPEN : DraggableView.DraggableInfo.NO_REOPEN)
                .setImage(specialEvent.getImageUrl())
                .setOnClickListener(v -> {
                    // Builds the page URL from the app domain, two tokens read from shared
                    // preferences, the player name and the language type. A missing token becomes
                    // an empty value, giving for example vc=&cc= in the query.
                    String token = String.format("%s/mobile/home/worldcup?vc=%s&cc=%s&playerName=%s&_language_type=%s",
                            KZApplication.getClientInstantInfo().getAppDomain(),
                            SharePrefUtil.getString(getApplicationContext(), Constant.Pref.VCTOKEN, ""),
                            SharePrefUtil.getString(getApplicationContext(), Constant.Pref.CCTOKEN, ""),
                            KZApplication.getMainPageInfo().getName(),
                            LanguageList.valueOfType(locale).getLang());
                    Bundle b = new Bundle();
                    b.putString("title", getString(R.string.world_cup_title));
                    b.putString("url", token);
                    // The bundle is merged into the shared intent before navigating, so
                    // GeneralWebViewActivity receives the title and url extras.
                    intent.putExtras(b);
                    intentToNextClass(GeneralWebViewActivity.class);

                }).build(this);
        root.addView(draggableView);
    }
    protected void setupMobileFloatingWindows(ViewGroup root) {
        // The list is read before the null-root check. Returning on a null or empty list means no
        // views are added.
        ArrayList<MobileFloatingWindow> mobileFloatingWindowArrayList = KZGameCache.Client.getFloatingWindowList(this);

        if(root == null) return;
        if(mobileFloatingWindowArrayList == null || mobileFloatingWindowArrayList.isEmpty()) return;
        if(mobileFloatingWindowArrayList.size() > 1) {
            // Sorts by order, descending. With orders 1 and 3, the 3 entry is added first, so the
            // 1 entry is added later and draws above it where they overlap.
            mobileFloatingWindowArrayList.sort((o1, o2) -> o2.getOrder() - o1.getOrder());
        }

        for(MobileFloatingWindow floatingWindow : mobileFloatingWindowArrayList) {
            // Only entries whose status equals 20 are shown; all others are skipped.
            if(floatingWindow.getStatus() != 20) continue;

            // Each option compares a string value from the entry. A style of "10" makes the view
            // draggable. A position of "30" puts it left, else right. A page value of "10" gives
            // MAIN_ONLY, and a repeat value of "10" gives REOPEN. The image path is appended to
            // the resource domain.
            DraggableView draggableView = new DraggableView.Companion.Builder()
                    .setId(floatingWindow.getId())
                    .setDraggable(floatingWindow.getFloatingStyleValue().equals("10"))
                    .setVerticalPosition(DraggableView.DraggableInfo.BOTTOM)
                    .setHorizontalPosition(floatingWindow.getFloatingPositionValue().equals("30") ?
                            DraggableView.DraggableInfo.LEFT : DraggableView.DraggableInfo.RIGHT)
                    .setDisplayPage(floatingWindow.getFloatingPageValue().equals("10") ?
                            DraggableView.DraggableInfo.MAIN_ONLY : DraggableView.DraggableInfo.ALL_PAGE)
                    .setRepeatDisplay(floatingWindow.getFloatingRepeatDisplayValue().equals("10") ?
                            DraggableView.DraggableInfo.REOPEN : DraggableView.DraggableInfo.NO_REOPEN)
                    .setImage(KZApplication.getClientInstantInfo().getResourceDomain() + floatingWindow.getFloatingImagePath())
                    .setOnClickListener(v -> {
                        // The click action is picked by the entry's click value. Values not listed
                        // below do nothing.
                        switch (floatingWindow.getFloatingClickValue()) {
                            case "2":
                                // Stored activities are converted to ActivityInfo and searched by
                                // the entry's activity id. If none matches, the click does
                                // nothing.
                                ArrayList<ActivityInfo> activityInfoArrayList = ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this));

                                ActivityInfo activityInfoWithActId = findActivityInfoWithActId(floatingWindow.getFloatingActivity(), activityInfoArrayList);
                                if (activityInfoWithActId != null) {
                                    Bundle b = new Bundle();
                                    // The matched promotion is serialised to JSON under
                                    // EXTRA_ACTIVITY_ITEM on the shared intent for
                                    // PromotionDetailActivity to read.
                                    b.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfoWithActId));
                                    intent.putExtras(b);
                                    intentToNextClass(PromotionDetailActivity.class);
                                }
                                break;
                            case "5":
                                // Acts like a tap on the view's own close button.
                                v.findViewById(R.id.closeImageView).performClick();
                                break;
                            case "3":
                            case "4":
                                // Hands the redirect URL to whatever app handles ACTION_VIEW for
                                // it.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(floatingWindow.getFloatingRedirectUrl())));
                                break;
                            case "6":
                                // Guests see the login prompt instead of being sent to a game.
                                if(KZApplication.inGuestMode()) {
                                    Util.showRequestLoginDialog(this);
                                    return;
                                }
                                try {
                                    // The redirect field holds a JSON object with gptype and
                                    // redirect_gpid. Bad JSON, a non-numeric gptype or any other
                                    // exception in this block is printed and the click is dropped.
                                    HashMap<String, String> hashMap = new Gson().fromJson(floatingWindow.getFloatingRedirectGpid(), HashMap.class);
                                    String gptype = hashMap.get("gptype");
                                    String redirect_gpid = hashMap.get("redirect_gpid");

                                    // Both keys are required; if either is missing, the click does
                                    // nothing.
                                    if(gptype == null || redirect_gpid == null) return;

                                    GamePlatform gamePlatform = new GamePlatform();

                                    // These five gptype values mark the built platform as having
                                    // children before it is matched.
                                    if(gptype.equals("7234") || gptype.equals("5234") || gptype.equals("4234") ||
                                            gptype.equals("3234") || gptype.equals("11234")) {
                                        gamePlatform.setHasChild(true);
                                    }

                                    gamePlatform.setGpid(redirect_gpid);
                                    gamePlatform.setGamePlatformType(GamePlatformType.valueOfTypeId(Integer.parseInt(gptype)));
                                    // The minimal platform (gpid, type, child flag) is swapped for
                                    // the application's matching entry and passed to the subclass
                                    // hook.
                                    gamePlatform = KZApplication.getGamePlatformMatched(getApplicationContext(), gamePlatform);
                                    onFloatingWindowGamePlatformClicked(new KZGamePlatform(gamePlatform));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }).build(this);
            root.addView(draggableView);
        }
    }

    /**
     * Hook for game-platform clicks from floating windows; the default does nothing.
     */
    protected void onFloatingWindowGamePlatformClicked(KZGamePlatform gamePlatform) {

    }

    /**
     * Linear search that returns the first activity whose id equals actId, or null. A null actId
     * never matches, because equals is called on the stored id.
     */
    private ActivityInfo findActivityInfoWithActId(String actId, ArrayList<ActivityInfo> arrayList) {
        for(ActivityInfo activityInfo : arrayList) {
            if(activityInfo.getActId().equals(actId)) return activityInfo;
        }
        return null;
    }

    /**
     * The red-pocket panel is added on top of the content root with this activity as its listener;
     * its taps arrive in onRedPocketClickListener.
     */
    protected void setupRedPocketPanel() {
        ViewGroup decorView = findViewById(android.R.id.content);
        if(decorView != null) {
            this.redPocketPanel = new RedPocketPanel(this);
            redPocketPanel.setRedPocketPanelListener(this);
            decorView.addView(redPocketPanel);
        }
    }

    @Override
    public void onRedPocketClickListener(boolean canOpen) {
        // canOpen is not used. Loading shows on subscribe. On success the fresh info is cached and
        // the dialog fragment is shown. The show is skipped once the fragment manager has saved
        // state, because a commit after that point throws.
        addDisposable(new GetKZSdkRedPocketInfoApi(this).execute().doOnSubscribe(disposable -> onLoading())
                .subscribe(redPocketDetail -> {
                    KZGameCache.Client.putRedPocketInfo(this, redPocketDetail);
                    if (!getActivity().getSupportFragmentManager().isStateSaved())
                        new RedPocketFragment().show(getActivity().getSupportFragmentManager(), "dialog");
                }, throwable -> {
                    throwable.printStackTrace();
                    // Loading is hidden on error, and by the completion callback on success.
                    onFinishLoading();
                }, this::onFinishLoading));
    }

    /**
     * Refreshes the cached red-pocket info with no loading indicator; errors are only printed.
     */
    public void requestRedPocketInfoRx() {
        addDisposable(new GetKZSdkRedPocketInfoApi(this).execute().subscribe(redPocketDetail -> {
            KZGameCache.Client.putRedPocketInfo(this, redPocketDetail);
        }, Throwable::printStackTrace));
    }

    public void requestRedeemRedPocketRx(TextView textView, ImageView left, ImageView center) {
        // Redeems first, then fetches fresh info and caches it. The map passes the redeem result
        // through, so the subscriber gets the redeem outcome after the cache is updated.
        addDisposable(new GetKZSdkRedeemRedPocketApi(this).execute().doOnSubscribe(disposable -> onLoading())
                .flatMap(redPocketRedeemResult -> new GetKZSdkRedPocketInfoApi(this).execute()
                        .map(redPocketInfo -> {
                            KZGameCache.Client.putRedPocketInfo(this, redPocketInfo);
                            return redPocketRedeemResult;
                        }))
                .subscribe(redPocketRedeemResult -> {
                    // An award above zero shows the success text with the award and remaining
                    // chances; otherwise the failed text shows the remaining chances.
                    if(redPocketRedeemResult.getAward() > 0) {
                        textView.setText(String.format(
                                getString(R.string.redpocket_redeem_success),
                                redPocketRedeemResult.getAward().toString(),
                                redPocketRedeemResult.getChance().toString()));
                    } else {
                        textView.setText(String.format(
                                getString(R.string.redpocket_redeem_failed), redPocketRedeemResult.getChance().toString()));
                    }
                    // Both images stay enabled only while chances remain. A chance of 0 disables
                    // both.
                    left.setEnabled(redPocketRedeemResult.getChance() > 0);
                    center.setEnabled(redPocketRedeemResult.getChance() > 0);

                }, throwable -> onFinishLoading(), this::onFinishLoading));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A language change relaunches the screen with its current intent, flagged with
        // IS_LANGUAGE_CHANGED, with no transition animation. The return skips the theme check and
        // the panel reposition for this instance.
        if (!locale.equals(LocaleUtil.getLocale(this))) {

            AbsActivity<?> activity = getActivity();
            Intent intent = getActivity().getIntent();

            intent.putExtra(IS_LANGUAGE_CHANGED, true);
            activity.finish();
            activity.startActivity(intent);
            overridePendingTransition(0, 0);
            return;
        }
        // Same relaunch for a theme change, flagged with IS_THEME_CHANGED.
        if (!theme.equals(KZGameCache.AppPreference.getThemePref(this))) {

            AbsActivity<?> activity = getActivity();
            Intent intent = getActivity().getIntent();

            intent.putExtra(IS_THEME_CHANGED, true);
            activity.finish();
            activity.startActivity(intent);
            overridePendingTransition(0, 0);
        }

        // Runs only when neither relaunch above happened.
        if(redPocketPanel != null) redPocketPanel.repositionRedPocketPanel();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the locale LocaleUtil reports, then reapplies that
        // configuration. The applyOverrideConfiguration override below sets the locale again, this
        // time from LocaleUtil.getLangCacheCode.
        final Context c = LocaleUtil.setLocale(newBase, LocaleUtil.getLocale(newBase));
        super.attachBaseContext(c);
        applyOverrideConfiguration(c.getResources().getConfiguration());
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(updateConfiguration(overrideConfiguration));
    }

    private Configuration updateConfiguration(Configuration config) {
        // Changes the passed configuration in place and returns the same object.
        config.setLocale(LocaleUtil.getLangCacheCode());
        return config;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for any item. Home maps to onBackPressed, and super still runs
        // for every item.
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        parentCreateOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    protected void parentCreateOptionsMenu(Menu menu) {
        // Inflates the general menu only while the flag is set; setOptionsMenu invalidates the
        // menu, so this runs again with the new value.
        if(isOptionMenuStatus) getMenuInflater().inflate(R.menu.menu_activity_general, menu);
    }

    protected void setOptionsMenu(Boolean status) {
        isOptionMenuStatus = status;
        invalidateOptionsMenu();
    }

    protected void setAppTheme(){
        // Resolves the theme resource through SettingInfo from the stored preference.
        setTheme(SettingInfo.getTheme(getApplicationContext(), false));
    }

    protected void setThemePref(String themePref){
        // Applies the chosen theme, stores it, then recreates. The new instance's onCreate reads
        // the stored value, so its theme field matches and onResume does not relaunch again.
        setTheme(SettingInfo.getTheme(getApplicationContext(), false, themePref));
        KZGameCache.AppPreference.setThemePref(getApplicationContext(), themePref);
        AbsActivity<?> activity = getActivity();
        activity.recreate();
    }

    private void defaultStylingActionBar() {
        ActionBar actionBar = getSupportActionBar();
        // The custom title view is inflated and filled even when there is no action bar, in which
        // case the method returns before attaching it.
        View customView = getLayoutInflater().inflate(R.layout.custom_action_bar, null);

        ((TextView) customView.findViewById(R.id.title)).setText(getActivityTitle());
        ((TextView) customView.findViewById(R.id.title)).setTextColor(getResources().getColor(Util
                .getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_title)));

        if (actionBar == null) return;

        actionBar.setElevation(0);

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The title view fills the bar's height, wraps its width and is centred.
        actionBar.setCustomView(customView, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
        ));
    }

    private void enhanceKeyboardExperience() {
        // The layout listener compares the root view's height with the bottom of the visible
        // window frame to decide whether the soft keyboard is up.
        final View activityRootView = getWindow().getDecorView().getRootView();
        if (activityRootView == null) return;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            activityRootView.getWindowVisibleDisplayFrame(r);
            // Example: a root height of 2000 with visible bottom 1200 gives a difference of 800.
            // That exceeds 15 percent of 2000 (300), so the keyboard counts as showing. A visible
            // bottom of 1900 gives 100, so it counts as hidden.
            int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
            if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) keyboardShowing = true;
            else keyboardShowing = false;

            // Runs on every global layout pass, not only when the state flips, so the hooks can be
            // called many times in a row.
            if (isKeyboardShowing()) onKeyboardShow();
            else onKeyboardDismiss();
        });
    }

    /**
     * Hooks for subclasses, called from the layout listener; both defaults do nothing.
     */
    protected void onKeyboardShow() {

    }

    protected void onKeyboardDismiss() {

    }

    protected void hideKeyboard() {
        // Nothing happens for a finishing or destroyed activity, or when no view has focus.
        if (isInvalidContext()) return;
        if (getActivity() == null || getActivity().getCurrentFocus() == null) return;
        Util.hideKeyboard(getActivity().getCurrentFocus(), getActivity().getApplicationContext());
    }

    private void setupFloatingActionButton() {
        if (getFloatingActionButton() != null)
            getFloatingActionButton().setOnClickListener(this::onFloatingActionButtonClick);
    }

    // region Super Method Override Listener

    protected boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // After state restore, the application re-checks its game data for this activity.
        KZApplication.safeCheckKZGames(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back-key press is routed to onBackPressed and consumed, so super never sees it.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // endregion


    protected void onFloatingActionButtonClick(View view) {

    }

    // region Interface Override Listener

    public void intentToNextClassAndFinish(Class<?> cls) {
        // Starts the target with the shared intent, including any extras already on it, then
        // finishes this screen. System.gc is only a request to the runtime.
        intent.setClass(getActivity(), cls);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClassAndFinishAndClear(Class<?> cls) {
        intent.setClass(getActivity(), cls);
        // setFlags replaces any flags on the shared intent. NEW_TASK with CLEAR_TASK starts the
        // target as the root of a fresh task and removes the old task's activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClass(Class<?> cls) {
        intent.setClass(getActivity(), cls);
        startActivity(intent);
        System.gc();
    }

    public void intentToNextClassForResult(Class<?> cls, int reqCode) {
        intent.setClass(getActivity(), cls);
        // The result comes back through onActivityResult with reqCode.
        startActivityForResult(intent, reqCode);
        System.gc();
    }

    @Override
    public void showToast(String msg, Boolean isLongToast) {
        setToast(msg, isLongToast);
    }

    @Override
    public void showToast(String msg, Boolean isLongToast, Integer gravity) {
        setToast(msg, isLongToast, gravity);
    }

    private DisposableManager getDisposableManager() {
        // Builds a manager lazily, for example after onDestroy has nulled the field.
        return disposableManager == null ? disposableManager = new DisposableManager() : disposableManager;
    }

    public void addDisposable(Disposable disposable) {
        getDisposableManager().add(disposable);
    }

    // endregion

// region Override Listener

    protected abstract void findViewByID();

    /**
     * Returns this; many guards below test it for null, and subclasses may override it.
     */
    protected AbsActivity getActivity() {
        return this;
    }

    public String getActivityTitle() {
        return "";
    }

    // endregion

    // region Function

    public final void setToast(String msg, Boolean isLongToast) {
        setToast(msg, isLongToast, null);
    }

    public final void setToast(String msg, final Boolean isLongToast, Integer gravity) {
        // Posted to the UI thread, so it can be called from any thread. At run time it skips a
        // finishing or destroyed activity and uses the application context.
        runOnUiThread(() -> {
            if (isInvalidContext() || getActivity() == null) return;
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg,
                    isLongToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            // Gravity is applied with zero x and y offsets only when given.
            if (gravity != null) toast.setGravity(gravity, 0, 0);
            toast.show();
        });
    }

    public final void setCancelableAlertDialog(String title, String msg, String positiveText) {
        setAlertDialog(true, title, msg, positiveText, null, null, null);
    }

    public final void setCancelableAlertDialog(String title, String msg, String positiveText,
                                               DialogInterface.OnClickListener positiveListener) {
        setAlertDialog(true, title, msg, positiveText, positiveListener, null, null);
    }

    public final void setCancelableAlertDialog(String title, String msg, String positiveText,
                                               DialogInterface.OnClickListener positiveListener,
                                               String negativeText,
                                               DialogInterface.OnClickListener negativeListener) {
        setAlertDialog(true, title, msg, positiveText, positiveListener, negativeText, negativeListener);
    }

    public final void setAlertDialog(String msg, String positiveText) {
        setAlertDialog(false, null, msg, positiveText, null, null, null);
    }

    public final void setAlertDialog(String title, String msg, String positiveText) {
        setAlertDialog(false, title, msg, positiveText, null, null, null);
    }

    public final void setAlertDialog(String title, String msg, String positiveText,
                                     DialogInterface.OnClickListener positiveListener) {
        setAlertDialog(false, title, msg, positiveText, positiveListener, null, null);
    }

    public final void setAlertDialog(String title, String msg, String positiveText,
                                     DialogInterface.OnClickListener positiveListener,
                                     String negativeText) {
        setAlertDialog(false, title, msg, positiveText, positiveListener, negativeText, null);
    }

    public final void setAlertDialog(String title, String msg, String positiveText,
                                     DialogInterface.OnClickListener positiveListener,
                                     String negativeText,
                                     DialogInterface.OnClickListener negativeListener) {
        setAlertDialog(false, title, msg, positiveText, positiveListener, negativeText, negativeListener);
    }

    /**
     * Every public dialog overload ends here. An empty title is left off. An empty positive text
     * falls back to util_confirm. A null listener becomes a no-op, so the button still closes the
     * dialog. The negative button appears only with non-empty text.
     */
    public final void setAlertDialog(boolean cancelable, String title, String msg, String positiveText,
                                     DialogInterface.OnClickListener positiveListener,
                                     String negativeText,
                                     DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialogBuilder = Util.getThemedAlertBuilder(getActivity());
        alertDialogBuilder.setCancelable(cancelable).setMessage(msg);
        if (!TextUtils.isEmpty(title)) alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton(
                TextUtils.isEmpty(positiveText) ? getString(R.string.util_confirm) : positiveText,
                positiveListener == null ? (dialog, which) -> {
                } : positiveListener
        );
        if (!TextUtils.isEmpty(negativeText))
            alertDialogBuilder.setNegativeButton(negativeText,
                    negativeListener == null ? (dialog, which) -> {
                    } : negativeListener
            );
        showAlertDialog(alertDialogBuilder);
    }

    public final void showAlertDialog(AlertDialog.Builder alertDialogBuilder) {
        if (alertDialogBuilder == null) return;
        // The show is posted to the main thread through the disposable manager and checked again
        // at run time. The dialog is kept in lastDialog so onDestroy can dismiss it.
        postHandlerUi(() -> {
            if (isInvalidContext()) return;
            lastDialog = alertDialogBuilder.show();
        });
    }

    public final void showAlertDialog(Dialog dialog) {
        if (dialog == null) return;
        postHandlerUi(() -> {
            if (isInvalidContext()) return;
            lastDialog = dialog;
            // Records the dialog even if it is already showing, but only calls show when it is
            // not.
            if (!dialog.isShowing()) dialog.show();
        });
    }

    public Dialog getLastDialog() {
        return lastDialog;
    }

    /**
     * Both removal methods return false for a finishing or destroyed activity; otherwise they
     * return whatever the manager's dispose reports for that runnable.
     */
    protected boolean removeHandlerUiCallback(Runnable runnable) {
        if (isInvalidContext()) return false;
        return getDisposableManager().dispose(runnable);
    }

    protected boolean postHandlerUi(Runnable runnable) {
        if (isInvalidContext()) return false;
        // Schedules the runnable on the main thread with no delay through the manager, so
        // onDestroy's dispose can cancel it.
        return getDisposableManager().add(runnable, 0, AndroidSchedulers.mainThread());
    }

    protected boolean postHandlerUi(Runnable runnable, int millis) {
        if (isInvalidContext()) return false;
        // Same as above with a delay in milliseconds.
        return getDisposableManager().add(runnable, millis, AndroidSchedulers.mainThread());
    }

    protected boolean removeHandlerBgCallback(Runnable runnable) {
        if (isInvalidContext()) return false;
        return getDisposableManager().dispose(runnable);
    }

    protected boolean postHandlerBg(Runnable runnable) {
        if (isInvalidContext()) return false;
        // Runs the runnable on the RxJava io scheduler, off the main thread.
        return getDisposableManager().add(runnable, 0, Schedulers.io());
    }

    protected boolean postHandlerBg(Runnable runnable, int millis) {
        if (isInvalidContext()) return false;
        // Io scheduler with a delay in milliseconds.
        return getDisposableManager().add(runnable, millis, Schedulers.io());
    }

    public void setFloatingActionButton(FloatingActionButton floatingActionButton) {
        this.floatingActionButton = floatingActionButton;
    }

    public FloatingActionButton getFloatingActionButton() {
        return floatingActionButton;
    }

    public void setLoadingView(ProgressBar loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * Configures the given WebView to fit the page to its width on a transparent background, then
     * loads the local loading animation. A null argument just clears the field.
     */
    private void setCustomLoadingView(WebView customProgressBar) {
        this.customProgressBar = customProgressBar;
        if (customProgressBar != null) {
            this.customProgressBar.getSettings().setUseWideViewPort(true);
            this.customProgressBar.getSettings().setLoadWithOverviewMode(true);
            this.customProgressBar.setBackgroundColor(Color.TRANSPARENT);
            this.customProgressBar.setScrollbarFadingEnabled(true);
            this.customProgressBar.loadUrl(progressBarUrl);
        }
    }

    public WebView getCustomLoadingView() {
        return customProgressBar;
    }

    public ProgressBar getLoadingView() {
        return loadingView;
    }

    /**
     * With no loading view nothing happens, not even window blocking. The window is blocked only
     * when status and lockScreen are both true, so finishing (status false) always unblocks it.
     */
    protected final void setOnLoading(boolean status, boolean lockScreen) {
        if (getLoadingView() == null) return;
        getLoadingView().setVisibility(status ? View.VISIBLE : View.GONE);
        blockWindow(status && lockScreen);
    }

    @Override
    public void onLoading() {
        setOnLoading(true, true);
    }

    @Override
    public void onFinishLoading() {
        setOnLoading(false, true);
    }

    @Override
    public boolean isLoading() {
        // Loading counts as active only while the loading view is visible.
        return getLoadingView() != null && getLoadingView().getVisibility() == View.VISIBLE;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    protected final void setSwipeRefreshing(boolean status, boolean lockScreen) {
        if (getSwipeRefreshLayout() == null) return;
        // The refresh spinner change is posted, but blockWindow is called straight away and posts
        // its own flag change, so the two may apply in either order.
        postHandlerUi(() -> {
            if (isInvalidContext()) return;
            getSwipeRefreshLayout().setRefreshing(status);
        });
        blockWindow(status && lockScreen);
    }

    protected void onSwipeRefreshing() {
        setSwipeRefreshing(true, true);
    }

    protected void onFinishSwipeRefreshing() {
        setSwipeRefreshing(false, true);
    }

    protected boolean isSwipeRefreshing() {
        return getSwipeRefreshLayout() != null && getSwipeRefreshLayout().isRefreshing();
    }

    /**
     * Skips a finishing or destroyed activity or a missing window.
     */
    protected final void blockWindow(boolean block) {
        if (isInvalidContext()) return;
        if (getWindow() == null) return;

        // Flag changes run on the main looper. FLAG_NOT_TOUCHABLE makes the window ignore all
        // touches until it is cleared; any exception is printed.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (block) {
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    protected boolean isUIBlocking() {
        // True while either the progress view is visible or the swipe layout is refreshing.
        return isLoading() || isSwipeRefreshing();
    }

    // endregion

    // region Load Games

    public ArrayList<KZGamePlatformContainer> defaultGamePlatformContainerList() {
        // Empty list for a finishing or destroyed activity; otherwise the application's cached
        // containers.
        return isInvalidContext() || getActivity() == null ? new ArrayList<>() :
                KZApplication.getGames(getActivity().getApplicationContext());
    }

    /**
     * The default list replaces each fishing container with the merged group from
     * customFishingGroup.
     */
    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList() {
        // if need customizing game list, overriding this method.
        return customFishingGamePlatformContainer();
    }

    private ArrayList<KZGamePlatformContainer> filterGPContainer(ArrayList<KZGamePlatformContainer> originalGPC) {

        ArrayList<KZGamePlatformContainer> result = new ArrayList<>();
        // Works on a copy while iterating the original, so removing containers with empty platform
        // lists does not disturb the loop.
        result.addAll(originalGPC);

        for (KZGamePlatformContainer kzGamePlatformContainer : originalGPC) {
            if (kzGamePlatformContainer.getGamePlatformList().isEmpty()) result.remove(kzGamePlatformContainer);
        }
        return result;
    }

    // Merges the fishing platforms into the game container.
    private ArrayList<KZGamePlatformContainer> gamePlatformContainer() {
        // Fishing containers lose their custom platforms and are collected apart. Every other
        // container is copied with newGPC. Then each GAME container gets the first fishing
        // container's platforms appended and is re-sorted.
        ArrayList<KZGamePlatformContainer> KZGlist = new ArrayList<>();
        ArrayList<KZGamePlatformContainer> KZFlist = new ArrayList<>();
        for (KZGamePlatformContainer kzGamePlatformContainer : defaultGamePlatformContainerList()) {
            if (kzGamePlatformContainer.getGpType() == null) continue;

            if (kzGamePlatformContainer.getGpType().equals(KZGamePlatformType.FISHING)) {
                kzGamePlatformContainer.setGamePlatformList(removeGpidOne(kzGamePlatformContainer));
                KZFlist.add(kzGamePlatformContainer);

            } else {
                KZGlist.add(KZGamePlatformContainer.newGPC(kzGamePlatformContainer.getGpType(), kzGamePlatformContainer.getGamePlatformList()));
            }
        }
        for (KZGamePlatformContainer kzcontainer : KZGlist) {
            if (kzcontainer.getGpType() == null) continue;
            if (kzcontainer.getGpType().equals(KZGamePlatformType.GAME)) {
                for (GamePlatform gp : KZFlist.get(0).getGamePlatformList()) {
                    kzcontainer.getGamePlatformList().add(gp);
                }
                sortGame(kzcontainer.getGamePlatformList());
            }
        }

        return KZGlist;
    }

    private ArrayList<GamePlatform> removeGpidOne(KZGamePlatformContainer kzgpc) {
        // Delegates to filterOutCustomPlatforms.
        return filterOutCustomPlatforms(kzgpc);
    }

    private ArrayList<GamePlatform> filterOutCustomPlatforms(KZGamePlatformContainer kzgpc) {
        ArrayList<GamePlatform> temp = new ArrayList<>();

        // Drops GamePlatformCustom entries and keeps every other platform in order.
        for (GamePlatform GP : kzgpc.getGamePlatformList()) {
            if (GP instanceof GamePlatformCustom) continue;
            temp.add(GP);
        }

        return temp;
    }

    private void sortGame(ArrayList<GamePlatform> glist) {

        //sort by Display order
        Collections.sort(glist, (o1, o2) -> {
            if (o1.getDisplayorder() == o2.getDisplayorder()) {
                return Long.compare(Long.parseLong(o1.getGpid()), Long.parseLong(o2.getGpid()));
            }
            return Integer.compare(o1.getDisplayorder(), o2.getDisplayorder());
        });
    }

    // Customize Category Method.
    public ArrayList<KZGamePlatformContainer> customFishingGamePlatformContainer() {
        // Each fishing container is replaced by the merged group from customFishingGroup. Other
        // containers are copied, and containers with a null type are left out.
        ArrayList<KZGamePlatformContainer> KZGlist = new ArrayList<>();

        for (KZGamePlatformContainer kzgpc : defaultGamePlatformContainerList()) {
            if (kzgpc.getGpType() == null) continue;
            if (kzgpc.getGpType().equals(KZGamePlatformType.FISHING)) {
                KZGlist.add(customFishingGroup());

            } else {
                KZGlist.add(KZGamePlatformContainer.newGPC(kzgpc.getGpType(), kzgpc.getGamePlatformList()));
            }
        }
        return KZGlist;
    }

    public KZGamePlatformContainer customFishingGroup() {

        // temp holds the expanded entries of gpid "1" from fishingGame; every merge below fills in
        // those entries.
        ArrayList<GamePlatform> gplist = new ArrayList<>();
        // Without a fishing container from setupForID1LoadGamePlatformContainerList, there is
        // nothing to expand here.
        ArrayList<GamePlatform> temp = getFishGPContainer() == null ? new ArrayList<>() :
                fishingGame(KZGamePlatform.asList(getFishGPContainer().getGamePlatformList()));

        ArrayList<GamePlatform> FG1 = new ArrayList<>();
        ArrayList<GamePlatform> GG;

        GG = new ArrayList<>();
        if (getFishGPContainer() != null) FG1 = getFishGPContainer().getGamePlatformList();

        if (getGameGPContainer() != null)
            GG = getGameGPContainer().getGamePlatformList();
        // A GAME-container platform with the same gpid as an expanded entry passes on its display
        // order, kept under "default", and its name. A GAME-typed source also passes on
        // maintenance window, status, icons and image, and the entry is retyped FISHING.
        for (GamePlatform gp : GG) {
            for (GamePlatform gp1 : temp) {
                if (gp.getGpid().equals(gp1.getGpid())) {
                    HashMap<String, Integer> csdo = new HashMap<String, Integer>() {
                        {
                            put("default", gp.getDisplayorder());
                        }
                    };
                    gp1.setCurrencyDisplayOrderMap(csdo);
                    gp1.setGpname(gp.getGpname());
                    if (gp.getGamePlatformType().equals(GamePlatformType.GAME)) {
                        gp1.setMaintainEnd(gp.getMaintainEnd());
                        gp1.setMaintainStart(gp.getMaintainStart());
                        gp1.setStatusCode(gp.getStatusCode());
                        gp1.setClientStatusCode(gp.getClientStatusCode());
                        gp1.setFrameIcons(gp.getFrameIcons());
                        gp1.setImage(gp.getImage());
                        gp1.setGamePlatformType(GamePlatformType.FISHING);
                    }
                    gplist.add(gp1);
                }
            }
        }

        // Entries found in the fishing container take all their fields from it. An entry matched
        // in both loops is added to gplist once.
        for (GamePlatform gp : FG1) {
            // This loop runs second, so for a gpid in both containers the fishing container's
            // values overwrite those set above, display order included.
            for (GamePlatform gp1 : temp) {
                if (gp.getGpid().equals(gp1.getGpid())) {
                    HashMap<String, Integer> csdo1 = new HashMap<String, Integer>() {
                        {
                            put("default", gp.getDisplayorder());
                        }
                    };
                    gp1.setCurrencyDisplayOrderMap(csdo1);
                    gp1.setGpname(gp.getGpname());
                    gp1.setMaintainEnd(gp.getMaintainEnd());
                    gp1.setMaintainStart(gp.getMaintainStart());
                    gp1.setStatusCode(gp.getStatusCode());
                    gp1.setClientStatusCode(gp.getClientStatusCode());
                    gp1.setFrameIcons(gp.getFrameIcons());
                    gp1.setGamePlatformType(gp.getGamePlatformType());
                    gp1.setCategoryArrayList(gp.getCategoryArrayList());
                    gp1.setImage(gp.getImage());
                    gp1.setChildArrayList(gp.getChildArrayList());
                    gp1.setGroupArrayList(gp.getGroupArrayList());
                    if (!gplist.contains(gp1)) gplist.add(gp1);
                }
            }
        }
        // Platforms with children get a single "all" category before sorting.
        gplist = KZAddGPCategory(gplist);

        sortGame(gplist);

        return KZGamePlatformContainer.newGPC(KZGamePlatformType.FISHING, gplist);
    }

    private ArrayList<GamePlatform> KZAddGPCategory(ArrayList<GamePlatform> glist) {

        for (GamePlatform g : glist) {
            // Only entries with a non-empty child list are changed; their category list becomes
            // one dummy category named by game_fragment_all.
            if (!g.getChildArrayList().isEmpty()) {
                ArrayList<GamePlatformCategory> Categorylist = new ArrayList<>();
                Categorylist.add(KZGamePlatformCategory.createDummyInstance(getString(R.string.game_fragment_all)));
                g.setCategoryArrayList(Categorylist);
            }
        }
        return glist;
    }

    public void setupForID1LoadGamePlatformContainerList() {
        // Copies the GAME and FISHING containers into the fields. If several containers share a
        // type, the last one wins; containers with a null type are skipped.
        for (KZGamePlatformContainer kzgpc : defaultGamePlatformContainerList()) {
            if (kzgpc.getGpType() == null) continue;
            if (kzgpc.getGpType().equals(KZGamePlatformType.GAME)) {
                setGameGPContainer(KZGamePlatformContainer.newGPC(kzgpc.getGpType(), kzgpc.getGamePlatformList()));
            } else {
                if (kzgpc.getGpType().equals(KZGamePlatformType.FISHING)) {
                    setFishGPContainer(KZGamePlatformContainer.newGPC(kzgpc.getGpType(), kzgpc.getGamePlatformList()));
                }
            }
        }
    }

    public void setFishGPContainer(KZGamePlatformContainer fishGPContainer) {
        this.fishGPContainer = fishGPContainer;
    }

    public KZGamePlatformContainer getFishGPContainer() {
        return fishGPContainer;
    }

    public void setGameGPContainer(KZGamePlatformContainer gameGPContainer) {
        this.gameGPContainer = gameGPContainer;
    }

    public KZGamePlatformContainer getGameGPContainer() {
        return gameGPContainer;
    }

    private ArrayList<GamePlatform> fishingGame(ArrayList<KZGamePlatform> gplist) {
        ArrayList<GamePlatform> temp = new ArrayList<>();
        HashMap<String, ArrayList<GamePlatformChild>> hs = new HashMap<String, ArrayList<GamePlatformChild>>();

        for (KZGamePlatform gp : gplist) {
            // Only the platform with gpid "1" is expanded. Its GamePlatformChild entries are
            // grouped by their own gpid, and any other playable is added directly as a
            // GamePlatform.
            if (gp.getGpid().equals("1")) {
                for (Playable p : gp.getPlayableArrayList()) {
                    if (p instanceof GamePlatformChild) {
                        if (!contain(hs, p)) {
                            hs.put(p.getGpid(), new ArrayList<>());
                        }
                        hs.get(p.getGpid()).add((GamePlatformChild) p);
                    } else {
                        temp.add((GamePlatform) p);
                    }
                }
            }
        }
        // Each group becomes a new FISHING platform with that gpid and its children. Children with
        // gpids A, A, B make two platforms, A with two children and B with one. HashMap order is
        // undefined, which is why callers sort afterwards.
        for (HashMap.Entry<String, ArrayList<GamePlatformChild>> h : hs.entrySet()) {
            GamePlatform g = new GamePlatform();
            g.setGpid(h.getKey());
            g.setGamePlatformType(GamePlatformType.FISHING);
            g.setChildArrayList(h.getValue());
            temp.add(g);
        }

        return temp;

    }

    private boolean contain(HashMap<String, ArrayList<GamePlatformChild>> h, Playable p) {
        // Checks whether the playable's gpid is already a key, scanning the keys one by one.
        if (h.isEmpty()) return false;
        for (String key : h.keySet()) {
            if (key.equals(p.getGpid())) return true;
        }
        return false;
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(boolean online) {
        // Same as defaultGamePlatformContainerList, but passes the online flag through to
        // KZApplication.getGames.
        return isInvalidContext() || getActivity() == null ? new ArrayList<>() :
                KZApplication.getGames(getActivity().getApplicationContext(), online);
    }

    // endregion


    protected boolean isInvalidContext() {
        // Reports true when the activity is gone, destroyed or finishing. If the check itself
        // throws, the context is treated as valid.
        try {
            return getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
        } catch (Exception e) {
            return false;
        }
    }
}
