/*
 * Base activity for every screen: it sets up dependency injection, presenter attachment, locale
 * and theme, and shared overlays such as floating windows, a special-event badge and a red pocket
 * panel. onCreate runs injection first, then theme, push and image-loader setup. It then snapshots
 * locale and theme, attaches the presenter, stores the game and fishing containers, styles the
 * action bar and calls the subclass's findViewByID, all before super.onCreate; the overlays are
 * added afterwards. Rx subscriptions and posted runnables all go through one DisposableManager,
 * which onDestroy disposes along with the presenter. A single shared intent field collects extras
 * that the intentToNextClass helpers then send, and the fishing-group methods rebuild the fishing
 * container from the gpid "1" platform plus data copied from the game and fishing containers.
 */
package com.obraro.baseclass;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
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
import com.obraro.ui.Main.MainActivity;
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

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Generic over the injected presenter type. Subclasses must implement findViewByID and can
 * override the empty hooks onKeyboardShow, onKeyboardDismiss, onFloatingActionButtonClick and
 * onFloatingWindowGamePlatformClicked, as well as getActivityTitle.
 */
public abstract class DaggerAbsActivity<T extends AbsPresenter> extends AppCompatActivity implements AbsView, HasAndroidInjector,
        RedPocketPanel.OnRedPocketPanelListener {
    /**
     * Extra key that onResume sets to true on the launching intent before recreate() when the
     * language snapshot no longer matches the current locale; the field is static but not final.
     */
    public static String IS_LANGUAGE_CHANGED = "isLanguageChanged";
    /**
     * Created fresh in onCreate and set to null in onDestroy, so it is only usable between those
     * two calls.
     */
    protected Bundle bundle;
    /**
     * Outgoing intent shared by all navigation helpers. Because the same object is reused, extras
     * put on it and flags set by intentToNextClassAndFinishAndClear stay on it for later
     * navigations; setClass only replaces the target.
     */
    public Intent intent;

    /**
     * Filled by AndroidInjection.inject in onCreate and returned from androidInjector() so that
     * child components can be injected through this activity.
     */
    @Inject DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Injected during AndroidInjection.inject, attached in setupPresenter, then detached and
     * cleared in onDestroy; it can be null if no binding provides one.
     */
    @Inject public T mPresenter;
    /**
     * Most recent dialog shown through showAlertDialog; onDestroy dismisses it if it is still
     * showing so no dialog outlives the window.
     */
    private Dialog lastDialog;
    /**
     * Set by subclasses through setFloatingActionButton, normally inside findViewByID, because
     * setupFloatingActionButton reads it right after that call.
     */
    private FloatingActionButton floatingActionButton;
    /**
     * Optional progress bar; while it is null, onLoading and onFinishLoading do nothing, and that
     * includes the window touch blocking.
     */
    private ProgressBar loadingView;
    /**
     * Optional refresh layout; when it is null the setSwipeRefreshing calls return early and
     * isSwipeRefreshing reports false.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Panel added on top of the content view in setupRedPocketPanel; onResume asks it to
     * reposition on each resume.
     */
    private RedPocketPanel redPocketPanel;
    /**
     * Overlay RelativeLayout added to android.R.id.content. Mobile floating windows and the
     * special event are placed inside it; it stays null if the content view is missing, and then
     * both setups return early.
     */
    private RelativeLayout floatingWindowPanel;
    /**
     * WebView used as an animated loading indicator; setCustomLoadingView loads progressBarUrl
     * into it.
     */
    private WebView customProgressBar;
    private String progressBarUrl = "file:////android_res/raw/custom_loading_anim.html";

    /**
     * Owns all subscriptions and posted runnables; created in onCreate and recreated on demand by
     * getDisposableManager after onDestroy has cleared it.
     */
    private DisposableManager disposableManager;
    /**
     * Written by the global layout listener in enhanceKeyboardExperience on every layout pass.
     */
    private boolean keyboardShowing = false;
    /**
     * Language and theme preferences captured in onCreate; onResume compares them with the current
     * values to decide whether to recreate.
     */
    private String locale, theme;
    /**
     * Snapshot of the FISHING container taken by setupForID1LoadGamePlatformContainerList;
     * customFishingGroup reads it as the source of the gpid "1" children.
     */
    private KZGamePlatformContainer fishGPContainer;
    /**
     * Snapshot of the GAME container; customFishingGroup copies display order, names and status
     * from its platforms onto matching fishing entries.
     */
    private KZGamePlatformContainer gameGPContainer;
    /**
     * Controls whether parentCreateOptionsMenu inflates the general menu; change it only through
     * setOptionsMenu so the menu is rebuilt.
     */
    private Boolean isOptionMenuStatus = false;
    private LinkedHashMap<String, Integer> fishGroup_CQ9_SKYWIND_SPADEGAMING_DisplayOrder = new LinkedHashMap<>();


    @NonNull
    @Override public Intent getIntent() {
        // Once the activity is finishing or destroyed this returns a new empty Intent instead of
        // the launching one, so callers never get null, but extras put on it then are lost.
        return !isInvalidContext() && getActivity() != null ? super.getIntent() : new Intent();
    }

    @Override // Returns null when there is no activity
    public File getCacheDir() {
        if (getActivity() == null) return null;
        File cacheDir = super.getCacheDir();

        // The cache directory is created on demand; the result of mkdirs is not checked, so the
        // returned File may still not exist.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    /**
     * Base implementation returns null; the presenter actually used comes from injection into
     * mPresenter.
     */
    @Nullable public T createPresenter () { return null; };

    /**
     * Must run after AndroidInjection.inject, which fills mPresenter; onCreate calls it after
     * injection and before findViewByID.
     */
    private void setupPresenter() {
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    public T getPresenter() {
        return mPresenter;
    }

    /**
     * Called in onCreate before super.onCreate and before setupFloatingActionButton. Subclasses
     * set their content and register the floating action button, loading view and refresh layout
     * here so that the later setup steps can see them.
     */
    protected abstract void findViewByID();


    @Override
    protected void onDestroy() {
        // Runs first, while the activity still has a focused view that the keyboard can be hidden
        // from.
        hideKeyboard();
        bundle = null;
        intent = null;
        if (lastDialog != null && lastDialog.isShowing()) {
            lastDialog.dismiss();
        }
        lastDialog = null;

        // The manager is cleared only when dispose() reports true; otherwise the same instance
        // stays referenced.
        if (disposableManager != null && disposableManager.dispose()) {
            disposableManager = null;
        }

        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // view.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come before super.onCreate, which dagger-android requires and which
        // mPresenter depends on in setupPresenter.
        AndroidInjection.inject(this);

        // The theme is applied before any layout is inflated, so the action bar view and the
        // content pick up its attributes.
        setAppTheme();
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();

        PushUtil.init(getApplicationContext());
        initJPush();
        ImageLoaderOptions.initUILOptions(getApplicationContext(), ImageLoaderOptions.forGlobal(getApplicationContext()));
        ImageLoaderOptions.gameInitUILOptions(getApplicationContext(), ImageLoaderOptions.forGamePlatformImages(getApplicationContext()));
        CrashAnalyticUtil.init(getApplicationContext());
        // These snapshots are what onResume compares against; a change in either one leads to
        // recreate().
        locale = KZGameCache.AppPreference.getLanguagePref(this);
        theme = KZGameCache.AppPreference.getThemePref(this);
        // A new manager is created on every onCreate, including after recreate(), so subscriptions
        // from a previous instance are never reused.
        disposableManager = new DisposableManager();

        lastDialog = null;
        bundle = new Bundle();
        intent = new Intent();
        setupPresenter();
        // Stores the game and fishing containers now, so that later calls to customFishingGroup
        // and loadGamePlatformContainerList have data to merge.
        setupForID1LoadGamePlatformContainerList();
        defaultStylingActionBar();

        findViewByID();
        enhanceKeyboardExperience();
        setupFloatingActionButton();
        // super.onCreate runs only after the subclass has set up its views in findViewByID.
        super.onCreate(savedInstanceState);

        // The panel is created after super.onCreate so android.R.id.content exists; it must come
        // before the two setup calls below, which add their views into it.
        initFloatingWindowPanel();

        // Added to the content view after the floating window panel, so it is drawn above it.
        setupRedPocketPanel();

        //Need to display mobile floating windows under every location, it depends on the mobile floating window display page from backend to control the display page scope.
        setupMobileFloatingWindows(floatingWindowPanel);

        //Need to display special event
        setupSpecialEvent(floatingWindowPanel);
    }

    protected void updateResources() {
        // Reapplies the cached language code to this activity's resources; subclasses call it
        // after a language switch.
        LocaleUtil.setLocale(this, LocaleUtil.getLangCacheCode().getLanguage());
    }

    /**
     * Creates the overlay container that setupMobileFloatingWindows and setupSpecialEvent draw
     * into.
     */
    protected void initFloatingWindowPanel() {
        ViewGroup parent = findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }
        floatingWindowPanel = new RelativeLayout(this);
        parent.addView(floatingWindowPanel);
    }

    /**
     * Builds one draggable overlay for each cached floating window whose status is 20. Windows are
     * sorted by order, highest first, before views are added. Example: orders 3, 1, 5 are added as
     * 5, 3, 1, so the lowest order is added last and drawn on top.
     */
    protected void setupMobileFloatingWindows(ViewGroup parent) {
        ArrayList<MobileFloatingWindow> mobileFloatingWindows = KZGameCache.Client.getFloatingWindowList(this);
        if (parent == null ||
            mobileFloatingWindows == null ||
            mobileFloatingWindows.isEmpty()) {
            return;
        }

        // Sorting is skipped for a single element; the comparator subtracts o1's order from o2's,
        // which gives descending order.
        if (mobileFloatingWindows.size() > 1) {
            //sort by order, descending order
            mobileFloatingWindows.sort((o1, o2) -> o2.getOrder() - o1.getOrder());
        }

        for (MobileFloatingWindow mobileFloatingWindow : mobileFloatingWindows) {
            // Only windows whose status equals 20 are shown; any other value skips the window
            // entirely.
            if (mobileFloatingWindow.getStatus() != 20)
                continue;

            // Literal string values from the cached window pick each option: style "10" makes it
            // draggable, position "30" anchors it left (anything else right), page "10" limits it
            // to the main page, and repeat "10" lets it reopen. The image URL is the resource
            // domain joined directly to the image path.
            DraggableView draggableView = new DraggableView.Companion.Builder()
                .setId(mobileFloatingWindow.getId())
                .setDraggable(mobileFloatingWindow.getFloatingStyleValue().equals("10"))
                .setVerticalPosition(DraggableView.DraggableInfo.BOTTOM)
                .setHorizontalPosition(mobileFloatingWindow.getFloatingPositionValue().equals("30") ? DraggableView.DraggableInfo.LEFT : DraggableView.DraggableInfo.RIGHT)
                .setDisplayPage(mobileFloatingWindow.getFloatingPageValue().equals("10") ? DraggableView.DraggableInfo.MAIN_ONLY : DraggableView.DraggableInfo.ALL_PAGE)
                .setRepeatDisplay(mobileFloatingWindow.getFloatingRepeatDisplayValue().equals("10") ? DraggableView.DraggableInfo.REOPEN : DraggableView.DraggableInfo.NO_REOPEN)
                .setImage(KZApplication.getClientInstantInfo().getResourceDomain() + mobileFloatingWindow.getFloatingImagePath())
                .setOnClickListener(v -> {
                    // Click value "1" selects tab 1, and only when this activity is MainActivity.
                    // "2" opens the matching promotion, "3" and "4" open the redirect URL with
                    // ACTION_VIEW, "5" triggers the view's own close button, and "6" opens a game
                    // platform. Any other value does nothing.
                    switch (mobileFloatingWindow.getFloatingClickValue()) {
                        case "1":
                            if (getActivity() instanceof MainActivity) {
                                ((MainActivity) getActivity()).selectTab(1);
                            }
                            break;
                        case "2":
                            // The promotion is found by activity id among the cached activities;
                            // if no id matches, nothing happens.
                            ActivityInfo info = findActivityInfoWithActId(
                                mobileFloatingWindow.getFloatingActivity(),
                                ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this))
                            );
                            if (info != null) {
                                Bundle extras = new Bundle();
                                // The promotion is serialized to JSON under EXTRA_ACTIVITY_ITEM on
                                // the shared intent, which intentToNextClass then sends to
                                // PromotionDetailActivity.
                                extras.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(info));
                                intent.putExtras(extras);
                                intentToNextClass(PromotionDetailActivity.class);
                            }
                            break;
                        case "3":
                        case "4":
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mobileFloatingWindow.getFloatingRedirectUrl())));
                            break;
                        case "5":
                            // v is the draggable view itself; clicking its closeImageView runs the
                            // same path as the user closing it.
                            v.findViewById(R.id.closeImageView).performClick();
                            break;
                        case "6":
                            // Guests get a login prompt instead of a platform, and the rest of the
                            // case is skipped.
                            if (KZApplication.inGuestMode()) {
                                Util.showRequestLoginDialog(this);
                                break;
                            }
                            try {
                                // The redirect gpid field holds JSON that is parsed into a map.
                                // Both gptype and redirect_gpid must be present as strings, or the
                                // click is ignored; parse, cast and number errors all land in the
                                // catch and are only printed.
                                Map<String, Object> map = new Gson().fromJson(mobileFloatingWindow.getFloatingRedirectGpid(), HashMap.class);
                                String gp_type = (String) map.get("gptype");
                                String redirect_gpid = (String) map.get("redirect_gpid");
                                if (gp_type == null || redirect_gpid == null) {
                                    break;
                                }

                                GamePlatform gamePlatform = new GamePlatform();
                                // These literal type ids mark the platform as having children
                                // before it is matched against the cache.
                                if (gp_type.equals("7234") ||
                                    gp_type.equals("5234") ||
                                    gp_type.equals("4234") ||
                                    gp_type.equals("3234") ||
                                    gp_type.equals("11234")
                                ) {
                                    gamePlatform.setHasChild(true);
                                }
                                gamePlatform.setGpid(redirect_gpid);
                                // The type id is parsed as an int, so a non-numeric gptype throws
                                // and is caught below.
                                gamePlatform.setGamePlatformType(GamePlatformType.valueOfTypeId(Integer.parseInt(gp_type)));
                                // The bare platform built above is resolved against the cached
                                // platforms, and the match is handed to the subclass hook
                                // onFloatingWindowGamePlatformClicked.
                                GamePlatform gp = KZApplication.getGamePlatformMatched(getApplicationContext(), gamePlatform);
                                onFloatingWindowGamePlatformClicked(new KZGamePlatform(gp));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                })
                .build(this);

            parent.addView(draggableView);
        }
    }

    /**
     * Linear search that returns the first ActivityInfo whose actId equals actId, or null when the
     * list has no match or is empty.
     */
    private ActivityInfo findActivityInfoWithActId(String actId, ArrayList<ActivityInfo> activityInfos) {
        for (ActivityInfo activityInfo : activityInfos) {
            if (activityInfo.getActId().equals(actId)) {
                return activityInfo;
            }
        }
        return null;
    }

    /**
     * Adds a single always-draggable badge for the client's special event. If any of the five
     * fields checked below is null, nothing is added.
     */
    protected void setupSpecialEvent(ViewGroup parent) {
        if (parent == null) {
            return;
        }

        SpecialEvent specialEvent = KZApplication.getClientInstantInfo().getSpecialEvent();

        if (specialEvent.getDisplayPage() == null ||
            specialEvent.getDisplayRepetitionAfterClosing() == null ||
            specialEvent.getFloatingWindowPosition() == null ||
            specialEvent.getImageUrl() == null ||
            specialEvent.getGpid() == null
        ) {
            return;
        }

        // The image URL doubles as the view id. "bottom-left" anchors the badge left (else right),
        // "homepage" limits it to the main page, and "reopen" lets it come back after closing.
        DraggableView draggableView = new DraggableView.Companion.Builder()
            .setId(specialEvent.getImageUrl())
            .setDraggable(true)
            .setVerticalPosition(DraggableView.DraggableInfo.BOTTOM)
            .setHorizontalPosition(specialEvent.getFloatingWindowPosition().equals("bottom-left") ? DraggableView.DraggableInfo.LEFT : DraggableView.DraggableInfo.RIGHT)
            .setDisplayPage(specialEvent.getDisplayPage().equals("homepage") ? DraggableView.DraggableInfo.MAIN_ONLY : DraggableView.DraggableInfo.ALL_PAGE)
            .setRepeatDisplay(specialEvent.getDisplayRepetitionAfterClosing().equals("reopen") ? DraggableView.DraggableInfo.REOPEN : DraggableView.DraggableInfo.NO_REOPEN)
            .setImage(specialEvent.getImageUrl())
            .setOnClickListener(v -> {
                //Open the world cup page in a general web view
                String url = String.format("%s/mobile/home/worldcup?vc=%s&cc=%s&playerName=%s&_language_type=%s",
                    KZApplication.getClientInstantInfo().getAppDomain(),
                    SharePrefUtil.getString(getApplicationContext(), Constant.Pref.VCTOKEN, ""),
                    SharePrefUtil.getString(getApplicationContext(), Constant.Pref.CCTOKEN, ""),
                    KZApplication.getMainPageInfo().getName(),
                    LanguageList.valueOfType(locale).getLang()
                );
                // Title and URL go on the shared intent, so any extras left from earlier
                // navigations travel with them to GeneralWebViewActivity.
                Bundle extras = new Bundle();
                extras.putString("title", getString(R.string.world_cup_title));
                extras.putString("url", url);
                intent.putExtras(extras);
                intentToNextClass(GeneralWebViewActivity.class);
            })
            .build(this);

        parent.addView(draggableView);
    }

    /**
     * Adds the red pocket panel straight to the content view and registers this activity as its
     * listener, so clicks arrive in onRedPocketClickListener.
     */
    protected void setupRedPocketPanel() {
        ViewGroup parent = findViewById(android.R.id.content);
        if (parent == null) {
            return;
        }

        redPocketPanel = new RedPocketPanel(this);
        redPocketPanel.setRedPocketPanelListener(this);
        parent.addView(redPocketPanel);
    }

    @Override
    public void onRedPocketClickListener(boolean isPresentListener) {
        // Shows the loading view on subscribe and hides it on completion or error. The fragment opens
        // after the fresh info has been cached, so it reads the new values.
        addDisposable(
            new GetKZSdkRedPocketInfoApi(this).execute()
                .doOnSubscribe(e -> onLoading())
                .subscribe(redPocketInfo -> {
                        // The fetched info is cached first, so the fragment created next reads
                        // current values.
                        KZGameCache.Client.putRedPocketInfo(this, redPocketInfo);

                        RedPocketFragment redPocketFragment = new RedPocketFragment();
                        // The dialog is not shown once state has been saved, since committing a
                        // fragment transaction after onSaveInstanceState throws; in that case the
                        // click has no visible effect.
                        if (!getActivity().getSupportFragmentManager().isStateSaved()) {
                            redPocketFragment.show(getActivity().getSupportFragmentManager(), "dialog");
                        }
                    },
                    e -> {
                        e.printStackTrace();
                        onFinishLoading();
                    },
                    () -> onFinishLoading()
                )
        );
    }

    /**
     * Silent refresh of the cached red pocket info, with no loading view; errors are only printed.
     */
    public void requestRedPocketInfoRx() {
        addDisposable(
            new GetKZSdkRedPocketInfoApi(this).execute().subscribe(
                redPocketInfo -> {
                    KZGameCache.Client.putRedPocketInfo(this, redPocketInfo);
                },
                e -> e.printStackTrace()
            )
        );
    }

    /**
     * Redeems, then re-fetches the info and caches it before the result reaches the subscriber, so
     * the views update after the cache is current. Example: award 5 with chance 2 shows the
     * success text with "5" and "2" and keeps both buttons enabled; award 0 with chance 0 shows
     * the failure text and disables both.
     */
    public void requestRedeemRedPocketRx(TextView tv_redeemResult, ImageView iv_bottomImage, ImageView iv_redeemBtn) {
        addDisposable(
            new GetKZSdkRedeemRedPocketApi(this).execute()
                .doOnSubscribe(e -> onLoading())
                .flatMap(
                    redeemResult ->
                        new GetKZSdkRedPocketInfoApi(this).execute()
                            .map(
                                redPocketInfo -> {
                                    // map passes through the redeem result, not the info, so the
                                    // subscriber below still receives the award and chance.
                                    KZGameCache.Client.putRedPocketInfo(this, redPocketInfo);
                                    return redeemResult;
                                }
                            )
                )
                .subscribe(
                    redeemResult -> {
                        if (redeemResult.getAward() > 0) {
                            tv_redeemResult.setText(String.format(getString(R.string.redpocket_redeem_success), redeemResult.getAward().toString() ,redeemResult.getChance().toString()));
                        } else {
                            tv_redeemResult.setText(String.format(getString(R.string.redpocket_redeem_failed), redeemResult.getChance().toString()));
                        }
                        // Both images stay clickable only while chances remain; a chance of zero
                        // disables further redeeming.
                        iv_bottomImage.setEnabled(redeemResult.getChance() > 0);
                        iv_redeemBtn.setEnabled(redeemResult.getChance() > 0);
                    },
                    e -> onFinishLoading(),
                    () -> onFinishLoading()
                )
        );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The comparison runs against the onCreate snapshots. Example: snapshot locale A with
        // current locale B sets the flag and recreates; a theme-only change recreates without the
        // flag.
        if (!locale.equals(LocaleUtil.getLocale(this)) || !theme.equals(KZGameCache.AppPreference.getThemePref(this))) {
            // The recreated screen shows the language status dialog when the language changed.
            if (!locale.equals(LocaleUtil.getLocale(this))) getIntent().putExtra(IS_LANGUAGE_CHANGED, true);
            // recreate() builds a new instance, whose onCreate takes fresh snapshots, so this
            // branch does not loop.
            recreate();
        }

        if (redPocketPanel != null) {
            // Runs on every resume, including right after a recreate() call above.
            redPocketPanel.repositionRedPocketPanel();
        }
    }

    @Override protected void attachBaseContext(Context newBase) {
        // The base context is wrapped with the stored locale before the activity attaches, so
        // resources resolve in that language from the first inflation.
        Context context = LocaleUtil.setLocale(newBase, LocaleUtil.getLocale(newBase));
        super.attachBaseContext(context);
        applyOverrideConfiguration(context.getResources().getConfiguration());
    }

    @Override public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Every override configuration goes through updateConfiguration, so the locale from
        // getLangCacheCode replaces whatever locale the incoming configuration carried.
        super.applyOverrideConfiguration(updateConfiguration(overrideConfiguration));
    }

    private Configuration updateConfiguration(@NonNull Configuration configuration) {
        // Mutates the given configuration in place and returns it.
        configuration.setLocale(LocaleUtil.getLangCacheCode());
        return configuration;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for every menu selection before it is handled.
        hideKeyboard();
        switch (item.getItemId()) {
            // The toolbar up arrow acts like the back key; the item is still passed on to super
            // afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        parentCreateOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Inflates menu_activity_general only while isOptionMenuStatus is true; subclasses can
     * override this to add their own items.
     */
    protected void parentCreateOptionsMenu(Menu menu) {
        if (isOptionMenuStatus) {
            getMenuInflater().inflate(R.menu.menu_activity_general, menu);
        }
    }

    protected void setOptionsMenu(Boolean optionMenuStatus) {
        isOptionMenuStatus = optionMenuStatus;
        // invalidateOptionsMenu makes onCreateOptionsMenu run again, so the new flag takes effect
        // right away.
        invalidateOptionsMenu();
    }

    protected void setAppTheme() {
        // This local shadows the theme field; the style resource is read from SettingInfo, not
        // from the preference snapshot.
        @StyleRes int theme = SettingInfo.getTheme(getApplicationContext(), false);
        setTheme(theme);
    }

    private void defaultStylingActionBar() {
        ActionBar actionBar = getSupportActionBar();

        // The custom view is inflated and titled even when there is no action bar; it is only
        // attached when one exists.
        View v = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        ((TextView) v.findViewById(R.id.title)).setText(getActivityTitle());
        TextView titleTextView = v.findViewById(R.id.title);
        // The title colour is resolved from the current theme attribute, so it follows
        // setAppTheme, which ran earlier.
        titleTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_title)));

        if (actionBar == null) {
            return;
        }

        actionBar.setElevation(0f);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The custom view is centred with wrap-content width and match-parent height.
        actionBar.setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Treats the keyboard as showing when the part of the root view hidden below the visible frame
     * is more than 15% of the root height. Example: root 2000 px and visible bottom 1200 gives 800
     * > 300, so showing; bottom 1950 gives 50, so dismissed.
     */
    private void enhanceKeyboardExperience() {
        final View contentView = getWindow().getDecorView().getRootView();

        if (contentView == null) {
            return;
        }

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    Rect rect = new Rect();
                    contentView.getWindowVisibleDisplayFrame(rect);

                    int screenHeight = contentView.getRootView().getHeight();
                    int keyboardHeight = screenHeight - rect.bottom;

                    // The listener fires on every global layout pass, so the hooks below are
                    // called repeatedly, not only when the state changes.
                    keyboardShowing = (double) keyboardHeight > screenHeight * 0.15D;

                    if (isKeyboardShowing()) {
                        onKeyboardShow();
                    } else {
                        onKeyboardDismiss();
                    }
                }
        );
    }

    protected void onKeyboardShow() {}
    protected void onKeyboardDismiss() {}

    /**
     * Does nothing when the activity is finishing or destroyed, or when no view has focus, because
     * the keyboard is hidden through the focused view.
     */
    protected void hideKeyboard() {
        if (isInvalidContext()) return;

        View view;

        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            view = getActivity().getCurrentFocus();
        } else {
            return;
        }

        Util.hideKeyboard(view, getActivity().getApplicationContext());
    }


    /**
     * The listener is only attached if findViewByID registered a button beforehand.
     */
    private void setupFloatingActionButton() {
        if (getFloatingActionButton() != null) {
            getFloatingActionButton().setOnClickListener(this::onFloatingActionButtonClick);
        }
    }

    protected void onFloatingActionButtonClick(View v) {}

    protected void onFloatingWindowGamePlatformClicked(KZGamePlatform platform) {}

    /**
     * Reflects the last layout pass, not a live query.
     */
    protected boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Runs after the system restores state, so the app's game data can be checked again on a
        // restored screen.
        KZApplication.safeCheckKZGames(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are handled on key down and consumed, so the matching key-up never reaches
        // super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always returns this instance, so the getActivity() null checks elsewhere reduce to the
     * destroyed and finishing tests.
     */
    protected DaggerAbsActivity getActivity() {
        return this;
    }

    /**
     * Sends the shared intent, with all extras accumulated so far, and then finishes this screen;
     * System.gc() is only a request to the runtime.
     */
    public void intentToNextClassAndFinish(Class<?> classObject) {
        intent.setClass(getActivity(), classObject);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClassAndFinishAndClear(Class<?> classObject) {
        intent.setClass(getActivity(), classObject);
        // setFlags replaces any flags already on the shared intent, and these stay on it for later
        // helper calls.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClass(Class<?> classObject) {
        intent.setClass(getActivity(), classObject);
        startActivity(intent);
        System.gc();
    }

    /**
     * The result arrives in onActivityResult with the given requestCode.
     */
    public void intentToNextClassForResult(Class<?> classObject, int requestCode) {
        intent.setClass(getActivity(), classObject);
        startActivityForResult(intent, requestCode);
        System.gc();
    }

    @Override
    public void showToast(String msg, Boolean isLong) {
        setToast(msg, isLong);
    }

    @Override
    public void showToast(String msg, Boolean isLong, Integer gravity) {
        setToast(msg, isLong, gravity);
    }

    /**
     * Recreates the manager when onDestroy has cleared it, so later add and dispose calls do not
     * throw.
     */
    private DisposableManager getDisposableManager() {
        if (disposableManager == null) {
            disposableManager = new DisposableManager();
        }
        return disposableManager;
    }

    public void addDisposable(Disposable disposable) {
        getDisposableManager().add(disposable);
    }

    public final void setToast(String msg, Boolean isLong) {
        setToast(msg, isLong, null);
    }

    /**
     * Posts to the UI thread and checks validity when the runnable runs, so a toast requested as
     * the screen closes is dropped. The toast uses the application context, and gravity uses zero
     * offsets.
     */
    public final void setToast(String msg, Boolean isLong, @Nullable Integer gravity) {
        runOnUiThread(
                () -> {
                    if (isInvalidContext() || getActivity() == null)
                        return;

                    Context context = getActivity().getApplicationContext();
                    Toast t = Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    if (gravity != null) t.setGravity(gravity, 0, 0);
                    t.show();

                }
        );
    }

    public final void setCancelableAlertDialog(@Nullable String title, @Nullable String msg, @Nullable String btn_confirm) {
        setAlertDialog(true, title, msg, btn_confirm, null, null, null);
    }

    public final void setCancelableAlertDialog(@Nullable String title, @Nullable String msg, @Nullable String btn_confirm, @Nullable DialogInterface.OnClickListener btnConfirmOnClick) {
        setAlertDialog(true, title, msg, btn_confirm, btnConfirmOnClick, null, null);
    }

    public final void setCancelableAlertDialog(@Nullable String title, @Nullable String msg, @Nullable String btn_confirm, @Nullable DialogInterface.OnClickListener btnConfirmOnClick, @Nullable String btn_cancel, @Nullable DialogInterface.OnClickListener btnCancelOnClick) {
        setAlertDialog(true, title, msg, btn_confirm, btnConfirmOnClick, btn_cancel, btnCancelOnClick);
    }



    public final void setAlertDialog(@Nullable String msg, @Nullable String btn_confirm) {
        setAlertDialog(false, null, msg, btn_confirm, null, null, null);
    }

    public final void setAlertDialog(@Nullable String title, @Nullable String msg, @Nullable String btn_confirm) {
        setAlertDialog(false, title, msg, btn_confirm, null, null, null);
    }

    public final void setAlertDialog(@Nullable String title, @Nullable String msg, @Nullable String btn_confirm, @Nullable DialogInterface.OnClickListener btnConfirmOnClick) {
        setAlertDialog(false, title, msg, btn_confirm, btnConfirmOnClick, null, null);
    }

    public final void setAlertDialog(@Nullable String title, @Nullable String msg, @Nullable String btn_confirm, @Nullable DialogInterface.OnClickListener btnConfirmOnClick, @Nullable String btn_cancel) {
        setAlertDialog(false, title, msg, btn_confirm, btnConfirmOnClick, btn_cancel, null);
    }

    public final void setAlertDialog(@Nullable String title, @Nullable String msg, @Nullable String btn_confirm, @Nullable DialogInterface.OnClickListener btnConfirmOnClick, @Nullable String btn_cancel, @Nullable DialogInterface.OnClickListener btnCancelOnClick) {
        setAlertDialog(false, title, msg, btn_confirm, btnConfirmOnClick, btn_cancel, btnCancelOnClick);
    }

    /**
     * An empty title is omitted, an empty confirm label falls back to util_confirm, and a null
     * listener becomes a no-op. A negative button is added only when btn_cancel is non-empty.
     * Example: title "", confirm null and cancel "No" gives a dialog with no title, the default
     * confirm text and a No button.
     */
    public final void setAlertDialog(boolean isCancelable, @Nullable String title, @Nullable String msg, @Nullable String btn_confirm, @Nullable DialogInterface.OnClickListener btnConfirmOnClick, @Nullable String btn_cancel, @Nullable DialogInterface.OnClickListener btnCancelOnClick) {
        AlertDialog.Builder builder = Util.getThemedAlertBuilder(getActivity())
                .setCancelable(isCancelable)
                .setMessage(msg);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        builder.setPositiveButton(!TextUtils.isEmpty(btn_confirm) ? btn_confirm : getString(R.string.util_confirm), btnConfirmOnClick == null ? (dialog, which) -> {} : btnConfirmOnClick);
        if (!TextUtils.isEmpty(btn_cancel)) {
            builder.setNegativeButton(btn_cancel, btnCancelOnClick == null ? (dialog, which) -> {} : btnCancelOnClick);
        }

        showAlertDialog(builder);
    }

    public final void showAlertDialog(AlertDialog.Builder builder) {
        if (builder == null) {
            return;
        }

        // Showing is deferred through the manager onto the main thread and checked again at run
        // time; lastDialog then holds the result of builder.show().
        postHandlerUi(() -> {
            if (isInvalidContext()) return;
            lastDialog = builder.show();
        });
    }

    public final void showAlertDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        postHandlerUi(() -> {
            if (isInvalidContext()) return;
            lastDialog = dialog;
            // The same Dialog object can be passed again; it is only shown if it is not already
            // visible.
            if (!dialog.isShowing()) dialog.show();
        });
    }

    @Nullable
    public Dialog getLastDialog() {
        return lastDialog;
    }

    /**
     * Both remove methods look up the runnable in the one shared manager, so a UI and a background
     * post of the same runnable are tracked in the same place.
     */
    protected boolean removeHandlerUiCallback(Runnable r) {
        if (isInvalidContext()) return false;
        return getDisposableManager().dispose(r);
    }

    protected boolean postHandlerUi(Runnable r) {
        if (isInvalidContext()) return false;
        // Returns false without posting while the activity is finishing or destroyed; the
        // manager's return value is passed back otherwise.
        return getDisposableManager().add(r, 0, AndroidSchedulers.mainThread());
    }

    protected boolean postHandlerUi(Runnable r, int delay) {
        if (isInvalidContext()) return false;
        // The delay is passed unchanged to DisposableManager.add, which schedules the runnable on
        // the main thread.
        return getDisposableManager().add(r, delay, AndroidSchedulers.mainThread());
    }

    protected boolean removeHandlerBgCallback(Runnable r) {
        if (isInvalidContext()) return false;
        return getDisposableManager().dispose(r);
    }

    protected boolean postHandlerBg(Runnable r) {
        if (isInvalidContext()) return false;
        // Runs the runnable on the Rx io scheduler; it must not touch views.
        return getDisposableManager().add(r, 0, Schedulers.io());
    }

    protected boolean postHandlerBg(Runnable r, int delay) {
        if (isInvalidContext()) return false;
        return getDisposableManager().add(r, delay, Schedulers.io());
    }

    public void setFloatingActionButton(FloatingActionButton floatingActionButton) {
        this.floatingActionButton = floatingActionButton;
    }

    @Nullable
    public FloatingActionButton getFloatingActionButton() {
        return this.floatingActionButton;
    }

    public void setLoadingView(ProgressBar loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * The page loads with a transparent background and fit-to-width settings, so the animation
     * sits over the screen without a box behind it.
     */
    private void setCustomLoadingView(WebView loadingView){
        this.customProgressBar = loadingView;
        if (this.customProgressBar != null) {
            customProgressBar.getSettings().setUseWideViewPort(true);
            customProgressBar.getSettings().setLoadWithOverviewMode(true);
            customProgressBar.setBackgroundColor(0x00000000);
            customProgressBar.setScrollbarFadingEnabled(true);

            customProgressBar.loadUrl(progressBarUrl);
        }
    }

    public WebView getCustomLoadingView(){
        return this.customProgressBar;
    }
    public ProgressBar getLoadingView() {
        return this.loadingView;
    }

    protected final void setOnLoading (boolean isLoading, boolean blockWindowTouch) {
        // Without a loading view this returns before blockWindow, so touches are never blocked
        // either.
        if ((getLoadingView() == null)) {
            return;
        }

        getLoadingView().setVisibility(isLoading ? View.VISIBLE : View.GONE);

        // Touches are blocked only while loading and only when asked; finishing always clears the
        // block.
        blockWindow(isLoading && blockWindowTouch);
    }

    @Override
    public void onLoading () {
        setOnLoading(true,true);
    }

    @Override
    public void onFinishLoading () {
        setOnLoading(false,true);
    }

    @Override
    public boolean isLoading () {
        // Loading is defined purely by the progress bar's visibility, so showing or hiding it
        // directly also changes this result.
        return (getLoadingView() != null) && (getLoadingView().getVisibility() == View.VISIBLE);
    }


    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Nullable
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    protected final void setSwipeRefreshing(boolean isRefreshing, boolean blockWindowTouch) {
        if ((getSwipeRefreshLayout() == null)) {
            return;
        }

        // The refresh state is posted and applied later on the main thread, while the touch block
        // is queued right away; the two can take effect in either order.
        postHandlerUi(() -> {
            if (isInvalidContext()) return;
            getSwipeRefreshLayout().setRefreshing(isRefreshing);
        });

        blockWindow(isRefreshing && blockWindowTouch);
    }

    protected void onSwipeRefreshing() {
        setSwipeRefreshing(true, true);
    }

    protected void onFinishSwipeRefreshing() {
        setSwipeRefreshing(false, true);
    }

    protected boolean isSwipeRefreshing() {
        return (getSwipeRefreshLayout() != null) && (getSwipeRefreshLayout().isRefreshing());
    }

    /**
     * Despite the parameter name, true sets FLAG_NOT_TOUCHABLE so the window ignores touches, and
     * false clears it. The change is posted to the main looper, and any exception from it is only
     * printed.
     */
    protected final void blockWindow(boolean isTouchable) {
        if (isInvalidContext()) return;
        if (getWindow() == null) return;

        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (isTouchable) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    protected boolean isUIBlocking() {
        // True while either the progress bar is visible or the refresh layout is refreshing.
        return isLoading() || isSwipeRefreshing();
    }

    private void initJPush() {}

    /**
     * Returns the container list with each FISHING container replaced by the regrouped fishing
     * container.
     */
    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(){
            return customFishingGamePlatformContainer();
    }

    /**
     * Returns a copy without containers whose platform list is empty. Removal happens on the copy
     * while the original is iterated, so iteration is not disturbed.
     */
    private ArrayList<KZGamePlatformContainer> filterGPContainer(ArrayList<KZGamePlatformContainer> gamePlatformContainerList) {
        ArrayList<KZGamePlatformContainer> filterGamePlatformContainerList = new ArrayList<>();
        filterGamePlatformContainerList.addAll(gamePlatformContainerList);

        for(KZGamePlatformContainer kzGamePlatformContainer : gamePlatformContainerList) {
            // Drop containers that have no game platforms
            if(kzGamePlatformContainer.getGamePlatformList().isEmpty()) {
                filterGamePlatformContainerList.remove(kzGamePlatformContainer);
            }
        }

        return filterGamePlatformContainerList;

    }

    /**
     * Copies each container with a non-null type. FISHING containers lose their custom platforms
     * and are kept apart; the fishing platforms of the first of them are then appended to the GAME
     * container, which is sorted.
     */
    private ArrayList<KZGamePlatformContainer> buildGamePlatformContainers() {
        ArrayList<KZGamePlatformContainer> gamePlatformContainerList = new ArrayList<>();

        ArrayList<KZGamePlatformContainer> fishingGamePlatformContainerList = new ArrayList<>();

        for (KZGamePlatformContainer gamePlatformContainer : defaultGamePlatformContainerList()) {
            if(gamePlatformContainer.getGpType() == null) {
                continue;
            }

            if(gamePlatformContainer.getGpType().equals(KZGamePlatformType.FISHING)) {
                gamePlatformContainer.setGamePlatformList(removeGpidOne(gamePlatformContainer));
                fishingGamePlatformContainerList.add(gamePlatformContainer);
            } else {
                gamePlatformContainerList.add(KZGamePlatformContainer.newGPC(gamePlatformContainer.getGpType(), gamePlatformContainer.getGamePlatformList()));
            }
        }


        for(KZGamePlatformContainer gamePlatformContainer : gamePlatformContainerList) {
            if(gamePlatformContainer.getGpType() == null) {
                continue;
            }
            if(gamePlatformContainer.getGpType().equals(KZGamePlatformType.GAME)) {
                for(GamePlatform gamePlatform : fishingGamePlatformContainerList.get(0).getGamePlatformList()) {
                    gamePlatformContainer.getGamePlatformList().add(gamePlatform);
                }
                sortGame(gamePlatformContainer.getGamePlatformList());
            }
        }
        return gamePlatformContainerList;
    }

    /**
     * Sorts in place by display order ascending, breaking ties by numeric gpid. Example: (2,
     * "15"), (1, "30"), (2, "8") becomes 30, 8, 15. On a tie, a non-numeric gpid throws
     * NumberFormatException.
     */
    private void sortGame(ArrayList<GamePlatform> gamePlatformArrayList) {
        Collections.sort(
            gamePlatformArrayList,
            (o1, o2) ->
                (o1.getDisplayorder() == o2.getDisplayorder()) ?
                    Long.compare( Long.parseLong( o1.getGpid() ), Long.parseLong( o2.getGpid() ) ) :
                    Integer.compare( o1.getDisplayorder(), o2.getDisplayorder() )
        );

    }

    private ArrayList<GamePlatform> removeGpidOne(KZGamePlatformContainer gamePlatformContainer) {
        return filterOutCustomPlatforms(gamePlatformContainer);
    }

    /**
     * Keeps every platform except GamePlatformCustom instances, in their original order.
     */
    private ArrayList<GamePlatform> filterOutCustomPlatforms(KZGamePlatformContainer gamePlatformContainer) {
        ArrayList<GamePlatform> gamePlatformsList = new ArrayList<>();
        for(GamePlatform gamePlatform : gamePlatformContainer.getGamePlatformList()) {
            if(!(gamePlatform instanceof GamePlatformCustom)) {
                gamePlatformsList.add(gamePlatform);
            }
        }

        return gamePlatformsList;
    }

    /**
     * Containers with a null type are dropped. Each FISHING container is replaced by a fresh
     * customFishingGroup result, and any other container is copied through newGPC.
     */
    public ArrayList<KZGamePlatformContainer> customFishingGamePlatformContainer() {
        ArrayList<KZGamePlatformContainer> gamePlatformContainerList = new ArrayList<>();

        for (KZGamePlatformContainer gamePlatformContainer : defaultGamePlatformContainerList()) {
            if(gamePlatformContainer.getGpType() == null) {
                continue;
            }

            if(gamePlatformContainer.getGpType().equals(KZGamePlatformType.FISHING)) {
                gamePlatformContainerList.add(customFishingGroup());
            } else {
                gamePlatformContainerList.add(KZGamePlatformContainer.newGPC(gamePlatformContainer.getGpType(), gamePlatformContainer.getGamePlatformList()));
            }
        }
        return gamePlatformContainerList;
    }

    /**
     * Collects the gpid "1" entries and then overwrites their fields from matching gpids, first in
     * the game container and then in the fishing container. Because the same objects are mutated,
     * the fishing-container values win; an entry matched in both loops is appended twice. The
     * result gets the "all" category where it has children, is sorted, and is wrapped as a FISHING
     * container.
     */
    public KZGamePlatformContainer customFishingGroup() {
        //Display list
        ArrayList<GamePlatform> newGamePlatformList = new ArrayList<>();

        //Retrieve the fishing games under gpid = 1
        ArrayList<GamePlatform> gamePlatformList = getFishGPContainer() != null
                ? fishingGame(KZGamePlatform.asList(getFishGPContainer().getGamePlatformList()))
                : new ArrayList<>();

        //Temporarily store list
        ArrayList<GamePlatform> allFishingGamePlatformList = new ArrayList<>();

        ArrayList<GamePlatform> gameGamePlatformList = new ArrayList<>();

        //Platforms of the fishing container
        if (getFishGPContainer() != null) {
            allFishingGamePlatformList = getFishGPContainer().getGamePlatformList();
        }

        if (getGameGPContainer() != null) {
            gameGamePlatformList = getGameGPContainer().getGamePlatformList();
        }

        //Take display order and details from the matching platforms of the game container
        for(GamePlatform gamePlatform : gameGamePlatformList) {
            for (GamePlatform fishingGamePlatform : gamePlatformList) {
                if (gamePlatform.getGpid().equals(fishingGamePlatform.getGpid())) {
                    // The matching platform's display order is stored under the key "default" in
                    // the entry's currency display order map.
                    fishingGamePlatform.setCurrencyDisplayOrderMap(new HashMap<String, Integer>() {{
                        put("default", gamePlatform.getDisplayorder());
                    }});

                    fishingGamePlatform.setGpname(gamePlatform.getGpname());

                    // Maintenance, status, icons and image are copied only from GAME-type matches,
                    // and those entries are then relabelled as FISHING.
                    if(gamePlatform.getGamePlatformType().equals(GamePlatformType.GAME)) {
                        fishingGamePlatform.setMaintainEnd(gamePlatform.getMaintainEnd());
                        fishingGamePlatform.setMaintainStart(gamePlatform.getMaintainStart());
                        fishingGamePlatform.setStatusCode(gamePlatform.getStatusCode());
                        fishingGamePlatform.setClientStatusCode(gamePlatform.getClientStatusCode());
                        fishingGamePlatform.setFrameIcons(gamePlatform.getFrameIcons());
                        fishingGamePlatform.setImage(gamePlatform.getImage());
                        fishingGamePlatform.setGamePlatformType(GamePlatformType.FISHING);
                    }

                    newGamePlatformList.add(fishingGamePlatform);
                }
            }
        }

        //Take display order and details from the matching platforms of the fishing container
        for (GamePlatform gamePlatform : allFishingGamePlatformList) {
            for (GamePlatform fishingGamePlatform : gamePlatformList) {
                if (gamePlatform.getGpid().equals(fishingGamePlatform.getGpid())) {
                    fishingGamePlatform.setCurrencyDisplayOrderMap(new HashMap<String, Integer>() {{
                        put("default", gamePlatform.getDisplayorder());
                    }});
                    fishingGamePlatform.setGpname(gamePlatform.getGpname());
                    fishingGamePlatform.setMaintainEnd(gamePlatform.getMaintainEnd());
                    fishingGamePlatform.setMaintainStart(gamePlatform.getMaintainStart());
                    fishingGamePlatform.setStatusCode(gamePlatform.getStatusCode());
                    fishingGamePlatform.setClientStatusCode(gamePlatform.getClientStatusCode());
                    fishingGamePlatform.setFrameIcons(gamePlatform.getFrameIcons());
                    // Unlike the loop above, this one also copies the type, categories, children
                    // and groups, so the matching platform replaces them wholesale.
                    fishingGamePlatform.setGamePlatformType(gamePlatform.getGamePlatformType());
                    fishingGamePlatform.setCategoryArrayList(gamePlatform.getCategoryArrayList());
                    fishingGamePlatform.setChildArrayList(gamePlatform.getChildArrayList());
                    fishingGamePlatform.setImage(gamePlatform.getImage());
                    fishingGamePlatform.setGroupArrayList(gamePlatform.getGroupArrayList());

                    newGamePlatformList.add(fishingGamePlatform);
                }
            }
        }

        //Create a filter category section
        ArrayList<GamePlatform> GPCategoryList = KZAddGPCategory(newGamePlatformList);

        //Sort displayOrder of all GPs
        sortGame(GPCategoryList);

        //New container to store fish list
        return KZGamePlatformContainer.newGPC(KZGamePlatformType.FISHING, GPCategoryList);
    }

    /**
     * Any platform with children gets a single placeholder category labelled game_fragment_all,
     * replacing categories set earlier. The list is modified in place and returned.
     */
    private ArrayList<GamePlatform> KZAddGPCategory (ArrayList<GamePlatform> gamePlatformArrayList) {
        for(GamePlatform gamePlatform : gamePlatformArrayList) {
            if(!gamePlatform.getChildArrayList().isEmpty()) {
                ArrayList<GamePlatformCategory> gamePlatformCategoryArrayList = new ArrayList<>();
                gamePlatformCategoryArrayList.add(KZGamePlatformCategory.createDummyInstance(getString(R.string.game_fragment_all)));
                gamePlatform.setCategoryArrayList(gamePlatformCategoryArrayList);
            }
        }
        return gamePlatformArrayList;
    }

    /**
     * Only the platform with gpid "1" is expanded. Its child playables are grouped by their own
     * gpid into new FISHING platforms, and any other playable is cast and added directly. Example:
     * children with gpids 40, 40 and 52 give one platform 40 with two children and one platform 52
     * with one.
     */
    private ArrayList<GamePlatform> fishingGame(ArrayList<KZGamePlatform> allGameList) {
        ArrayList<GamePlatform> gpFishingList = new ArrayList<>();
        // key: platform.gpid, value: arrayList of child
        HashMap<String, ArrayList<GamePlatformChild>> childHashMap = new HashMap<>();
        for(KZGamePlatform platform : allGameList) {
            if(platform.getGpid().equals("1")) {
                for(Playable playable : platform.getPlayableArrayList()) {
                    if(playable instanceof GamePlatformChild) {
                        if(!contain(childHashMap, playable)) {
                            childHashMap.put(playable.getGpid(), new ArrayList<>());
                        }
                        childHashMap.get(playable.getGpid()).add((GamePlatformChild) playable);
                    } else {
                        gpFishingList.add((GamePlatform) playable);
                    }
                }
            }
        }
        // HashMap iteration order does not matter here, because the combined list is sorted right
        // after.
        for (Map.Entry<String, ArrayList<GamePlatformChild>> entry : childHashMap.entrySet()) {
            GamePlatform platform = new GamePlatform();
            platform.setGpid(entry.getKey());
            platform.setGamePlatformType(GamePlatformType.FISHING);
            platform.setChildArrayList(entry.getValue());
            gpFishingList.add(platform);
        }
        // Uses the same order as sortGame: display order first, then numeric gpid.
        Collections.sort(
            gpFishingList,
            (o1, o2) ->
                (o1.getDisplayorder() == o2.getDisplayorder()) ?
                    Long.compare( Long.parseLong( o1.getGpid() ), Long.parseLong( o2.getGpid() ) ) :
                    Integer.compare( o1.getDisplayorder(), o2.getDisplayorder() )
        );
        return gpFishingList;
    }

    /**
     * Linear-scan key lookup; it returns the same answer as
     * childHashMap.containsKey(playable.getGpid()).
     */
    private boolean contain (HashMap<String, ArrayList<GamePlatformChild>> childHashMap, Playable playable) {
        if (childHashMap.isEmpty()) {
            return false;
        }
        for (String k : childHashMap.keySet()) {
            if (k.equals(playable.getGpid())) {
                return true;
            }
        }
        return false;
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

    /**
     * Copies the GAME and FISHING containers through newGPC. If more than one container has the
     * same type, the last one wins, and containers with a null type are skipped.
     */
    public void setupForID1LoadGamePlatformContainerList() {
        for (KZGamePlatformContainer gamePlatformContainer : defaultGamePlatformContainerList()) {
            if (gamePlatformContainer.getGpType() == null) {
                continue;
            }

            if(gamePlatformContainer.getGpType().equals(KZGamePlatformType.GAME)) {
                setGameGPContainer(KZGamePlatformContainer.newGPC(gamePlatformContainer.getGpType(), gamePlatformContainer.getGamePlatformList()));
            } else if(gamePlatformContainer.getGpType().equals(KZGamePlatformType.FISHING)) {
                setFishGPContainer(KZGamePlatformContainer.newGPC(gamePlatformContainer.getGpType(), gamePlatformContainer.getGamePlatformList()));
            }
        }
    }

    public ArrayList<KZGamePlatformContainer> defaultGamePlatformContainerList() {
        // Returns an empty list once the activity is finishing or destroyed; otherwise it returns
        // the application's cached games.
        if(getActivity() == null || isInvalidContext()) return new ArrayList<>();
        return KZApplication.getGames(getActivity().getApplicationContext());
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(boolean isForce) {
        if(getActivity() == null || isInvalidContext()) return new ArrayList<>();
        // Same check as above; isForce is passed to KZApplication.getGames.
        return KZApplication.getGames(getActivity().getApplicationContext(), isForce);
    }
    /**
     * True when the activity is finishing or destroyed; any exception raised during the check is
     * swallowed and reported as valid.
     */
    protected boolean isInvalidContext() {
        boolean isInvalid = false;
        try {
            if (getActivity() == null ||
                getActivity().isDestroyed() ||
                getActivity().isFinishing()) {
                isInvalid = true;
            }
        } catch (Exception e) {}
        return isInvalid;
    }

    protected void switchTheme (Class<?> clss) {
        // The theme preference is flipped before restarting, so the new task starts with the other
        // theme.
        KZGameCache.User.setSwitchThemeV2(this, !KZGameCache.User.isSwitchThemeV2(this));
        Intent intent = new Intent(getActivity(), clss);
        // The target starts as the root of a fresh task and the old task is cleared, with both the
        // start and the transition animations turned off.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Read by defaultStylingActionBar during onCreate before findViewByID, so an override must not
     * depend on fields that the subclass sets there.
     */
    public String getActivityTitle() {
        return "";
    }
}
