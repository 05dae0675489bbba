/*
 * Hosts the four main pages (home, promotions, customer service, user directory) shown after login
 * or guest entry, and routes game launches and balance transfers through the presenter. setupPager
 * builds fragmentList in FragmentTabs order and binds it to a pager that cannot be swiped, so
 * after setup onTabSelected is where the page changes, the action bar is rebuilt or hidden and the
 * status bar colour is set, with lastTabPosition and previousTabPosition tracking the moves. A
 * game launch runs the doPlayGameProcess checks, then picks a transfer mode from
 * ClientInstantInfo, then calls the presenter. Its response callbacks continue the chain and end
 * in a game list, a game web view or the OS browser. The action bar badge adds the presenter's
 * unread message count to the announcement and activity unread counts.
 */
package com.obraro.ui.MainV2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityMainV2Binding;
import com.obraro.object.DraggableView;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.LanguageList;
import com.obraro.object.MainDialogDismissListener;
import com.obraro.object.SettingInfo;
import com.obraro.object.ThemeList;
import com.obraro.object.WebsiteConfig;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformChild;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.CS.NewCSFragment;
import com.obraro.ui.GameList.GameListActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.ui.UserDirectory.UserDirectoryFragment;
import com.obraro.ui.adapter.MainActivityFragmentTabAdapter;
import com.obraro.ui.custom.CustomConfirmPlayDialogFragment;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.ImportantAnnouncementDialog;
import com.obraro.ui.custom.ShowMobilePopupV2New;
import com.obraro.ui.dialogfragment.ImportantMessageDialogFragment;
import com.obraro.ui.fragment.HelperFragment;
import com.obraro.ui.fragment.LanguageDialogStatusFragment;
import com.obraro.ui.fragment.M39MainFragment.M39MainFragment;
import com.obraro.ui.fragment.MainFragment.MainFragment;
import com.obraro.ui.fragment.MainFragment.MainFragmentV2;
import com.obraro.ui.fragment.PromotionFragment.PromotionFragment;
import com.obraro.ui.fragment.SponsorFragment;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.setting.LanguageDialogActivity;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.ui.webviewbased.GameWebViewActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.ImageUtil;
import com.obraro.util.LocaleUtil;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.EnterGameResult;
import com.kzingsdk.entity.GetMessageListResult;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.MobileFloatingWindow;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.entity.TransferMainBalanceToGameResult;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.kzingsdk.entity.gameplatform.GamePlatformType;
import com.kzingsdk.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Landing page after login/enter as guest.
 */
public class MainActivityV2 extends DaggerAbsActivity<MainPresenterV2> implements MainContractV2.View,
        TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener, PromotionFragment.OnPromotionDataListener,
        MainDialogDismissListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener {
    public static final String EXTRA_MOBILE_POPUP = "EXTRA_MOBILE_POPUP";
    private ActivityMainV2Binding binding;
    /**
     * Pages in tab order: index 0 is the home page (MainFragmentV2, or M39MainFragment under the
     * custom brown theme), 1 promotion, 2 CS, 3 user directory. Tab positions are used directly as
     * indexes into this list, so its order must match FragmentTabs and the tabs that
     * customizeTabLayout adds.
     */
    private ArrayList<AbsFragment> fragmentList = new ArrayList<AbsFragment>();
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always falls outside the 3000 ms window.
     */
    private long backPressTimer = 0;
    /**
     * Position of the page now shown. It is saved and restored under the key "lastTabPosition" and
     * re-selected in onResume, and onTabSelected compares against it to tell a real switch from a
     * repeat.
     */
    private int lastTabPosition = 0;
    /**
     * The tab shown before the latest switch, read by selectPreviousTab.
     */
    private int previousTabPosition = 0;
    /**
     * Reused by importantAnnouncementPopup, which resets it to the current day's midnight on each
     * call.
     */
    private final Calendar TODAY = Calendar.getInstance();
    /**
     * Unread count from the latest message list response; updateMessageCount adds the announcement
     * and activity unread counts to it.
     */
    public int messageCount = 0;
    private ImageView languageFlagBtn;
    /**
     * Assigned only by setupActionBar, so it stays null while only m39SetupActionBar has built the
     * bar; updateCurrencyIcon and currencyIconListener check for null for that reason.
     */
    private ImageView mainPageCurrencySwitch;

    private MainFragmentV2 mainFragmentV2;
    private M39MainFragment m39MainFragment;

    private NewCSFragment newCSFragment;
    private PromotionFragment promotionFragment;
    private UserDirectoryFragment userDirectoryFragment;
    private TextView mainPageUserDirectoryMessageCount;
    MainActivityFragmentTabAdapter mainActivityFragmentTabAdapter;
    private ShowMobilePopupV2New showMobilePopupV2New;
    private ImportantAnnouncementDialog importantAnnouncementDialog;
    /**
     * Puts a bundled icon on the currency switch when the remote currency image fails or is
     * cancelled, so the switch still shows an image.
     */
    private final SimpleImageLoadingListener currencyIconListener = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onLoadingFailed(imageUri, view, failReason);
            if (mainPageCurrencySwitch != null)
                mainPageCurrencySwitch.setImageResource(R.drawable.ic_bitcoin);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            super.onLoadingCancelled(imageUri, view);
            if (mainPageCurrencySwitch != null)
                mainPageCurrencySwitch.setImageResource(R.drawable.ic_bitcoin);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding, assigned in findViewByID, must already exist here, because setupPager attaches
        // the adapter, the listeners and the tabs to it.
        setupPager(savedInstanceState);

        // When the activity is started with IS_LANGUAGE_CHANGED set, showDialog reloads client
        // info and shows the language status dialog.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.getBoolean(AbsActivity.IS_LANGUAGE_CHANGED)){
                showDialog();
            }
        }

        // The same check runs again from OnMobilePopupDialogDismiss, so the dialog can also appear
        // after a mobile popup closes.
        showImportantMessage();
        // The base class version is called with super because this class overrides
        // setupSpecialEvent and setupMobileFloatingWindows with empty bodies, so calls through
        // normal dispatch do nothing.
        super.setupSpecialEvent(binding.floatingWindowPanel);
        // The result arrives in getMobileFloatingWindowSuccess, which fills floatingWindowPanel.
        mPresenter.getMobileFloatingWindowV2(getApplicationContext());
    }

    @Override
    protected void findViewByID() {
        binding = ActivityMainV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(binding.progressBarContainer.progressBar);

        // The custom brown theme gets the M39 bar, which has no currency switch, no status bar
        // colouring and no social media row; every other theme gets setupActionBar.
        if (ThemeUtil.isCurrentCustomBrown(this)){
            m39SetupActionBar();
        } else {
            setupActionBar();
        }

        // Red pocket clicks are passed to the base class handler together with the received flag.
        binding.redPocketPanel.setRedPocketPanelListener(isRedPocketReceived -> super.onRedPocketClickListener(isRedPocketReceived));
    }

    @Override
    public void OnMobilePopupDialogDismiss(String mobilePopupId) {
        // Chains the important message dialog after a mobile popup closes, so it shows after the
        // popup rather than on top of it.
        showImportantMessage();
    }

    @Override
    public void getData(ArrayList<ActivityItem> getMarqueeActivityList) {
        // Marquee activity items go only to the user directory page; if that page has not been
        // created yet, nothing happens.
        if (userDirectoryFragment != null)
            userDirectoryFragment.updateUi(getMarqueeActivityList);
    }

    @Override
    public void onCurrencySelected(CurrencyBalance currentCurrencyBalance) {
        // The presenter answers through switchCurrencySuccess or switchCurrencyThrowable.
        getPresenter().switchCurrency(getApplicationContext(), currentCurrencyBalance);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that onResume builds a new ShowMobilePopupV2New next time; the user cache
        // restart flag is then set to true.
        showMobilePopupV2New = null;
        KZGameCache.User.setRestartApp(getApplicationContext(), true);
    }


    private void showImportantMessage() {
        // The dialog opens only for a logged-in user with pending important messages, and only
        // when this preference returns true.
        boolean isAlreadyShowed = KZGameCache.AppPreference.getImportantMessage(this);
        if (!KZApplication.inGuestMode() && !KZApplication.getImportantMessages().isEmpty() && isAlreadyShowed) {
            ImportantMessageDialogFragment.newInstance(KZApplication.getImportantMessages()).show(getSupportFragmentManager());
        }
    }

    /**
     * Refreshes client instant info and then shows LanguageDialogStatusFragment for about two
     * seconds. The transaction is prepared now but committed by show() in whichever callback runs,
     * success or error, so it is used once. Any fragment tagged "dialog" is removed first, and
     * that includes a SwitchCurrencyDialogFragment, which is shown under the same tag.
     */
    void showDialog() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");

        if (prev != null)
            fragmentTransaction.remove(prev);
        fragmentTransaction.addToBackStack(null);

        LanguageDialogStatusFragment languageDialogStatusFragment = LanguageDialogStatusFragment.newInstance();
        // Dismisses only if the dialog is still visible, so a dialog the user already closed is
        // left alone.
        Runnable task = () -> {
            if (languageDialogStatusFragment.isVisible())
                languageDialogStatusFragment.dismiss();
        };
        // Loading starts on subscribe and stops in the error or completion callback; errors raise
        // no toast.
        addDisposable(new GetKZSdkClientInstantInfoApi(MainActivityV2.this)
                .suppressErrorToast(true)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(clientInstantInfo -> {
                    languageDialogStatusFragment.show(fragmentTransaction, "dialog");
                    // The announcement refresh goes to whichever home fragment setupPager created
                    // for the current theme.
                    if (ThemeUtil.isCurrentCustomBrown(this)){
                        m39MainFragment.setupAnnouncement();
                    } else {
                        mainFragmentV2.setupAnnouncementDisplay();
                    }
                    // The task closes the dialog 2000 ms after it is shown; the error path uses
                    // the same delay.
                    new android.os.Handler().postDelayed(task, 2000);
                }, throwable -> {
                    onFinishLoading();
                    languageDialogStatusFragment.show(fragmentTransaction, "dialog");
                    new android.os.Handler().postDelayed(task, 2000);
                }, this::onFinishLoading));
    }

    @Override
    public void OnImportantDialogDismiss(HashSet<String> selectedMessages) {
        // An empty selection means nothing to mark as read, so no request is sent.
        if (selectedMessages.isEmpty())
            return;
        getPresenter().readMessageRx(this, new ArrayList<>(selectedMessages));
    }

    @Override
    protected void onResume() {
        // Guests skip the red pocket and deposit record requests, which run before super.onResume.
        if (!KZApplication.inGuestMode()) {
            requestRedPocketInfoRx();
            mPresenter.getKZSdkDepositRecordsApi(this);
        }
        super.onResume();
        // Created lazily here and set back to null in onDestroy.
        if (showMobilePopupV2New == null) {
            showMobilePopupV2New = new ShowMobilePopupV2New(this, getSupportFragmentManager());
        }
        // Launch popups and the important announcement run only when the selected page is a
        // MainFragmentV2 and the app was opened from the launcher.
        if (fragmentList.get(binding.mainTabPageIndicator.getSelectedTabPosition()) instanceof MainFragmentV2) {
            if (KZGameCache.AppPreference.isLoadFromLauncher(this)) {
                showMobilePopupV2New.checkLaunchMobilePopup();

                if (!KZApplication.inGuestMode()) {
                    // The announcement popup also needs the server's show flag and at least one
                    // marquee announcement.
                    if (KZApplication.getClientInstantInfo().getShowImportantPopup() && !KZApplication.getClientInstantInfo().getMarqueeAnnouncementList().isEmpty()) {
                        importantAnnouncementPopup();
                    }
                }
            }
        }

        // A pending CS request selects tab 2 first, and onTabSelected sets lastTabPosition to 2.
        // The posted select below then reselects tab 2, which leaves it in place.
        navigateToCS();
        // No game is passed, so the response only stores member info and then fetches the unread
        // message count.
        requestGetMemberInfoRx(null, null, true);
        getLanguageIcon(LocaleUtil.getLangCacheCode());
        // Posted so that it runs after layout, once the tabs exist. Example: with lastTabPosition
        // 2 and the four tabs customizeTabLayout adds, the condition holds and the action bar is
        // hidden; positions 0, 1 and 3 keep it. Selecting the tab that is already selected reaches
        // onTabSelected through onTabReselected.
        binding.getRoot().post(() -> {
            Timber.d("last tab pos >> " + lastTabPosition);
            if (lastTabPosition != 1 && lastTabPosition != 0 && lastTabPosition != 3 && binding.mainTabPageIndicator.getTabCount() != 5) {
                getSupportActionBar().hide();
            }
            binding.mainTabPageIndicator.getTabAt(lastTabPosition).select();
        });
    }

    private void importantAnnouncementPopup() {
        // Resets TODAY to 00:00:00 of the current date. set() leaves the millisecond field as it
        // was captured.
        TODAY.setTimeInMillis(System.currentTimeMillis());
        TODAY.set(TODAY.get(Calendar.YEAR), TODAY.get(Calendar.MONTH), TODAY.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        // Shows the dialog only when today's midnight is after the stored hide-for-today time.
        // Example: a hide saved at 09:00 yesterday is before today's midnight, so the dialog
        // shows; one saved at 09:00 today is not, so the dialog stays hidden until the next day.
        if (TODAY.getTime().after(new Date(KZGameCache.User.getHideImportantAnnouncementForToday(this)))) {
            // Avoids a second copy when onResume runs again while one is still attached.
            if (importantAnnouncementDialog != null && importantAnnouncementDialog.isAdded()) {
                return;
            }

            importantAnnouncementDialog = new ImportantAnnouncementDialog();
            importantAnnouncementDialog.show(getSupportFragmentManager(), ImportantAnnouncementDialog.class.getSimpleName());
        }
    }

    /**
     * Switch to the CS tab when a CS navigation request is pending.
     */
    private void navigateToCS() {
        // Index 2 is the CS page in fragmentList. The preference is cleared after the switch, so
        // each request causes one jump.
        if (!KZGameCache.AppPreference.getCSPref(getApplicationContext()).isEmpty()) {
            binding.mainTabPageIndicator.getTabAt(2).select();
            KZGameCache.AppPreference.setCSPref(getApplicationContext(), "");
        }
    }

    @Override
    public void getMobileFloatingWindowSuccess(ArrayList<MobileFloatingWindow> mobileFloatingWindowList) {
        // The list argument is not read here; the base class implementation builds the windows
        // into the panel, bypassing the empty override.
        super.setupMobileFloatingWindows(binding.floatingWindowPanel);
    }

    private void updateFloatingWindow() {
        // Each DraggableView in the floating panel is moved to suit the page now selected; other
        // child views are left alone.
        for (int index = 0; index < binding.floatingWindowPanel.getChildCount(); index++) {
            View view = binding.floatingWindowPanel.getChildAt(index);
            if (view instanceof DraggableView) {
                ((DraggableView) view).repositionDraggableView(fragmentList.get(binding.mainTabPageIndicator.getSelectedTabPosition()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 with RESULT_OK and a GO_PROFILE extra of true opens the user directory
        // page. indexOf gives 3 for it; a -1 would make getTabAt return null, and selectTab would
        // then do nothing.
        if (requestCode == 9) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    boolean toProfile = data.getBooleanExtra("GO_PROFILE", false);
                    if (toProfile) {
                        selectTab(fragmentList.indexOf(userDirectoryFragment));
                    }
                }
            }
        }
    }

    /**
     * Tries the wa.me link restricted to the WhatsApp package. If starting it throws, it shows a
     * toast and opens the same link with no package set, so the system picks the handler; that
     * fallback is started from this activity rather than from context.
     */
    public void openWhatsapp(Context context, ClientInstantInfo clientInstantInfo) {
        PackageManager pm = context.getPackageManager();
        try {
            String url = "https://wa.me/" + WebsiteConfig.getWc309();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://wa.me/" + WebsiteConfig.getWc309();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        }
    }

    public void openLine(Context context, ClientInstantInfo clientInstantInfo) {
        PackageManager pm = context.getPackageManager();
        try {
            String url = "https://line.me/R/ti/p/" + WebsiteConfig.getWc315();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("text/plain");
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(context, "Line not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://line.me/R/" + WebsiteConfig.getWc315();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        }
    }

    /**
     * Opens the telegram.me link built from config 308. On an exception it shows a toast and
     * retries the same link without a type.
     */
    public void openTelegram(Context context, ClientInstantInfo clientInstantInfo) {
        PackageManager pm = context.getPackageManager();
        try {
            String url = "http://telegram.me/" + WebsiteConfig.getWc308();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("text/plain");
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(context, "Telegram not Installed", Toast.LENGTH_SHORT).show();
            String url = "http://telegram.me/" + WebsiteConfig.getWc308();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        }
    }


    private void setupCSWebView() {
        intentToNextClass(CSWebViewActivity.class);
    }


    /**
     * Declaration order is the tab order, and it must match the order of pages in fragmentList.
     */
    public enum FragmentTabs {
        MAIN, PROMOTION, CS, MINE;

        @StringRes
        public int getTitleId() {
            // Each of the four constants has a case, so the -1 default is not reached for them.
            switch (this) {
                case MAIN:
                    return R.string.main_fragment_title;
                case PROMOTION:
                    return R.string.promotion_fragment_title;
                case CS:
                    return R.string.cs_fragment_title;
                case MINE:
                    return R.string.userdirectory_fragment_title;
                default:
                    return -1;
            }
        }

        @DrawableRes
        public int getIconId(Context context) {
            // Under the dark theme the switch only breaks, so every tab gets -1; the selector
            // drawables are returned only in the light theme.
            if (SettingInfo.isDarkThemeEnabled(context)) {
                switch (this) {
                    case MAIN:
                    case PROMOTION:
                    case CS:
                    case MINE:
                    default:
                        break;
                }
            } else {
                switch (this) {
                    case MAIN:
                        return R.drawable.bg_nav_bottom_home_selector;
                    case PROMOTION:
                        return R.drawable.bg_nav_bottom_promotion_selector;
                    case CS:
                        return R.drawable.bg_nav_bottom_customer_service_selector;
                    case MINE:
                        return R.drawable.bg_nav_bottom_profile_selector;
                    default:
                        break;
                }
            }

            return -1;
        }
    }

    private void customizeTabLayout() {
        // Builds one tab for each FragmentTabs value, in declaration order, each with the
        // viewholder_tab_nav_bottom layout and its title and icon.
        for (FragmentTabs fragmentTab : FragmentTabs.values()) {
            TabLayout.Tab newTab = binding.mainTabPageIndicator.newTab();
            newTab.setCustomView(R.layout.viewholder_tab_nav_bottom);
            ImageView mImage = newTab.getCustomView().findViewById(R.id.icon);
            TextView mTextView = newTab.getCustomView().findViewById(R.id.label);
            mTextView.setText(fragmentTab.getTitleId());
            mImage.setImageResource(fragmentTab.getIconId(getApplicationContext()));

            // Helper and Sponsor pages get no tab
            if (fragmentTab.getTitleId() == R.string.i26helper_fragment_title || fragmentTab.getTitleId() == R.string.p21_sponsor_fragment_title) {
                continue;
            }

            binding.mainTabPageIndicator.addTab(newTab);
        }
    }

    private void m39SetupActionBar() {
        // Builds the custom brown variant of the top bar: site title, a message or guest login
        // icon, the site logo and the language flag. isLogin is captured once here, so a change of
        // login state only shows after the bar is built again.
        boolean isLogin = !KZApplication.inGuestMode();
        final ClientInstantInfo clientInstantInfo = KZApplication.getClientInstantInfo();

        View actionBarView = getLayoutInflater().inflate(R.layout.menu_main_activity, null);
        ImageView mainPageIcon = actionBarView.findViewById(R.id.mainPageIcon);
        LinearLayout menuMainBar = actionBarView.findViewById(R.id.menuMainBar);

        TextView mainPageTitle = actionBarView.findViewById(R.id.mainPageTitle);
        languageFlagBtn = actionBarView.findViewById(R.id.languageFlagBtn);
        ImageView mainPageUserDirectory = actionBarView.findViewById(R.id.mainPageUserDirectory);
        mainPageUserDirectoryMessageCount = actionBarView.findViewById(R.id.mainPageUserDirectoryMessageCount);
        ImageView mainPageGuest = actionBarView.findViewById(R.id.mainPageGuest);

        // Logged-in users see the message icon and guests see the login icon.
        mainPageUserDirectory.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        mainPageGuest.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        if (clientInstantInfo != null) {
            mainPageTitle.setText(clientInstantInfo.getSitenameApp());
        } else {
            mainPageTitle.setText("");
        }
        mainPageGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToNextClass(LoginActivity.class);
            }
        });

        mainPageUserDirectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToNextClass(isLogin ? MessageListActivity.class : LoginActivity.class);
            }
        });

        // mainPageUserDirectoryMessageCount was assigned just above, and updateMessageCount writes
        // to it.
        updateMessageCount();
        // A remote logo is loaded only when the site id is present and is not "kz"; otherwise the
        // icon from the layout stays.
        if (clientInstantInfo != null && clientInstantInfo.getSiteId() != null && !clientInstantInfo.getSiteId().equals("kz")) {
            final String siteLogo = ImageUtil.getSiteLogo();
            ImageLoader.getInstance().displayImage(siteLogo, mainPageIcon, ImageLoaderOptions.forHeaderLogo(getApplicationContext()),
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // Retries once with no listener, so a second failure ends the
                            // attempts.
                            Timber.d("Header logo >>>" + imageUri);
                            ImageLoader.getInstance().displayImage(siteLogo, (ImageView) view, ImageLoaderOptions.forHeaderLogo(getApplicationContext()));
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            Timber.d("Header logo >>>" + imageUri);
                            // The width is scaled from the integer aspect ratio, and Math.max
                            // keeps the ratio at least 1 for images taller than wide, where
                            // integer division would give 0. Example for n18 with a 600x200 image:
                            // ratio 3, width 600/3+125 = 325 px. For other flavors on a 1080 px
                            // screen, the same image gives 200+1080*3/10 = 524 px with no left
                            // margin; a 300x200 image gives ratio 1, width 408 px and a 20 px left
                            // margin.
                            if (Util.getAppFlavor().equals("n18")) {
                                int ratio = Math.max(1, loadedImage.getWidth() / loadedImage.getHeight());
                                int width = loadedImage.getWidth() / ratio + 125;
                                int height = RelativeLayout.LayoutParams.MATCH_PARENT;
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                                layoutParams.setMargins(-50, -20, 0, 0);
                                view.setLayoutParams(layoutParams);
                            } else {
                                int ratio = Math.max(1, loadedImage.getWidth() / loadedImage.getHeight());
                                int width = loadedImage.getWidth() / ratio + Util.getScreenWidth(getActivity()) * ratio / 10;
                                int height = RelativeLayout.LayoutParams.MATCH_PARENT;
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                                layoutParams.setMargins(ratio >= 3 ? 0 : 20, 10, 0, 0);
                                view.setLayoutParams(layoutParams);
                            }
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            Timber.d("Header logo >>>" + imageUri);
                            ImageLoader.getInstance().displayImage(siteLogo, (ImageView) view, ImageLoaderOptions.forHeaderLogo(getApplicationContext()));
                        }
                    });
        }

        // This reads the DARKGOLD constant's colour value, not the current theme preference.
        if ("dark".equals(ThemeList.DARKGOLD.getThemeColor())) {
            menuMainBar.setBackgroundResource(com.obraro.obraro.R.drawable.img_custom_darkgold_header);
        }

        if (languageFlagBtn != null) {
            languageFlagBtn.setVisibility(View.VISIBLE);
            languageFlagBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intentToNextClass(LanguageDialogActivity.class);
                }
            });
        }

        getLanguageIcon(LocaleUtil.getLangCacheCode());

        ActionBar actionBar = getSupportActionBar();
        // setContentInsetsAbsolute on the parent Toolbar removes the default start inset so the
        // custom view spans the bar; the cast relies on the support action bar being backed by a
        // Toolbar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(actionBarView);
            ((Toolbar) actionBarView.getParent()).setContentInsetsAbsolute(0, 0);
        }
    }

    private void switchCurrency() {
        // The dialog returns the choice through onCurrencySelected, which this activity
        // implements.
        SwitchCurrencyDialogFragment instance = SwitchCurrencyDialogFragment.getInstance();
        instance.setListener(this);
        instance.show(getSupportFragmentManager(), "dialog");
    }

    private void setupActionBar() {
        // Builds the standard top bar. Beyond the shared parts, it wires the currency switch,
        // colours the title and icons for custom toolbar themes, sets the status bar to the
        // toolbar gradient start colour and adds the social row under the Indonesian locale.
        // onTabSelected calls it again whenever the home page is chosen, because setDefaultTitle
        // replaces the custom view on other pages.
        boolean isLogin = !KZApplication.inGuestMode();
        final ClientInstantInfo clientInstantInfo = KZApplication.getClientInstantInfo();

        View actionBarView = getLayoutInflater().inflate(R.layout.menu_main_activity, null);

        mainPageCurrencySwitch = actionBarView.findViewById(R.id.mainPageCurrencySwitch);
        languageFlagBtn = actionBarView.findViewById(R.id.languageFlagBtn);
        ImageView mainPageIcon = actionBarView.findViewById(R.id.mainPageIcon);
        TextView mainPageTitle = actionBarView.findViewById(R.id.mainPageTitle);
        LinearLayout menuMainBar = actionBarView.findViewById(R.id.menuMainBar);

        ImageView mainPageUserDirectory = actionBarView.findViewById(R.id.mainPageUserDirectory);
        mainPageUserDirectoryMessageCount = actionBarView.findViewById(R.id.mainPageUserDirectoryMessageCount);
        ImageView mainPageGuest = actionBarView.findViewById(R.id.mainPageGuest);

        // The background comes from a theme attribute, so each theme supplies its own toolbar
        // drawable.
        menuMainBar.setBackgroundResource(Util.getResIdFromAttributesV2(this, R.attr.homepage_v2_toolbar_bg));

        mainPageCurrencySwitch.setOnClickListener(v -> switchCurrency());
        // Uses the mainPageCurrencySwitch assigned above; its visibility then follows
        // KZApplication.isAllowSwitchCurrency.
        updateCurrencyIcon();

        mainPageUserDirectory.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        updateMessageCount();

        if (ThemeUtil.isCustomHomepageToolbarV2Theme(this)) {
            final int colour = ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.homepage_v2_toolbar_title_text_color));
            mainPageTitle.setTextColor(colour);
            mainPageUserDirectory.setColorFilter(colour);
            mainPageGuest.setColorFilter(colour);
        }

        mainPageGuest.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        if (clientInstantInfo != null) {
            mainPageTitle.setText(clientInstantInfo.getSitenameApp());
        } else {
            mainPageTitle.setText("");
        }
        mainPageGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToNextClass(LoginActivity.class);
            }
        });

        mainPageUserDirectory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToNextClass(isLogin ? MessageListActivity.class : LoginActivity.class);
            }
        });

        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.homepage_v2_toolbar_bg_gradient_start_color)));

        if (LocaleUtil.isIndon(getApplicationContext())) {
            //use to setup customer social media
            setupIndonMenuLayout(actionBarView, clientInstantInfo);
        }

        if (clientInstantInfo != null) {
            // A missing or "kz" site id falls to the bundled splash logo; any other id loads the
            // remote logo.
            if (clientInstantInfo.getSiteId() != null && !clientInstantInfo.getSiteId().equals("kz")) {
                final String siteLogo = ImageUtil.getSiteLogo();

                // Links containing ".svg" go through the Glide helper; other formats go through
                // ImageLoader with the listener below.
                if (siteLogo.contains(".svg")) {
                    Util.glideImageLoader(this, siteLogo, mainPageIcon);
                } else {
                    ImageLoader.getInstance().displayImage(siteLogo, mainPageIcon, ImageLoaderOptions.forHeaderLogo(getApplicationContext()),
                            new SimpleImageLoadingListener() {
                                // Set in onLoadingStarted and read in onLoadingComplete of the
                                // same load.
                                boolean cacheFound = false;

                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    Timber.d("URL >>>%s", imageUri);
                                    // The memory cache is checked first and the disk cache only if
                                    // memory missed; either hit marks the logo as served from
                                    // cache.
                                    boolean mem = !MemoryCacheUtils.findCacheKeysForImageUri(imageUri, ImageLoader.getInstance().getMemoryCache()).isEmpty();
                                    if (!mem) {
                                        File file = DiskCacheUtils.findInCache(imageUri, ImageLoader.getInstance().getDiscCache());
                                        boolean disk = file != null && file.exists();

                                        cacheFound = disk;
                                    } else {
                                        cacheFound = mem;
                                    }
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                    view.setVisibility(View.GONE);
                                    // The retry is attempted once and shows the view when it loads.
                                    ImageLoader.getInstance().displayImage(siteLogo, (ImageView) view, ImageLoaderOptions.forHeaderLogo(getApplicationContext()), new SimpleImageLoadingListener() {
                                        @Override
                                        public void onLoadingComplete(String retryUri, View retryView, Bitmap retryImage) {
                                            retryView.setVisibility(View.VISIBLE);
                                        }
                                    });
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    // A logo served from cache is shown now and then evicted from
                                    // both caches, so the next load of the bar fetches it again
                                    // instead of reusing the cached copy.
                                    if (cacheFound) {
                                        MemoryCacheUtils.removeFromCache(imageUri, ImageLoader.getInstance().getMemoryCache());
                                        DiskCacheUtils.removeFromCache(imageUri, ImageLoader.getInstance().getDiskCache());
                                    }

                                    view.setVisibility(View.VISIBLE);
                                }
                            });
                }
            } else {
                mainPageIcon.setImageResource(R.drawable.splash_logo);
                mainPageIcon.setVisibility(View.VISIBLE);
            }
        }

        languageFlagBtn.setVisibility(View.VISIBLE);
        languageFlagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToNextClass(LanguageDialogActivity.class);
            }
        });

        // The flag image is picked by getLanguageIcon from the cached language code.
        getLanguageIcon(LocaleUtil.getLangCacheCode());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(actionBarView);
            ((Toolbar) actionBarView.getParent()).setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * Reloads the icon for the player's currency and shows the switch only when currency switching
     * is allowed. It returns early while the bar has no currency switch, which is the case after
     * m39SetupActionBar.
     */
    private void updateCurrencyIcon() {
        if (mainPageCurrencySwitch == null)
            return;

        ImageLoader.getInstance().displayImage(ImageUtil.getCurrencyIcon(getApplicationContext(), KZApplication.getMainPageInfo().getPlayerCurrency(), true),
                mainPageCurrencySwitch, ImageLoaderOptions.forCustom(0), currencyIconListener);
        mainPageCurrencySwitch.setVisibility(KZApplication.isAllowSwitchCurrency() ? View.VISIBLE : View.GONE);
    }

    /**
     * Styles a badge TextView with 4 dp horizontal and 3 dp vertical padding converted to pixels,
     * aligned to the end of mainPageUserDirectory. The text is messageCount alone, without the
     * announcement counts that updateMessageCount adds.
     */
    private void setupMainPageMsg(TextView mainPageMsg) {
        int paddingHorizontal = (int) Util.convertDpToPixel(4, this.getApplicationContext());
        int paddingVertical = (int) Util.convertDpToPixel(3, this.getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.mainPageUserDirectory);
        mainPageMsg.setText(String.valueOf(messageCount));
        mainPageMsg.setLayoutParams(layoutParams);
        mainPageMsg.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }

    /**
     * Build the theme-specific logo image link.
     */
    private String specialImageLink() {
        // The white theme preference gives b51_logo.png and any other value gives
        // b51_logo_dark.png, appended to the resource domain.
        return KZApplication.getClientInstantInfo().getResourceDomain() +
                (KZGameCache.AppPreference.getThemePref(getApplicationContext()).equals(ThemeList.WHITE.getThemeColor()) ?
                        "/images/mobile/b51_logo.png" : "/images/mobile/b51_logo_dark.png");
    }

    /**
     * Fills the three social icon slots in the bar from the configured accounts and makes the
     * section visible.
     */
    private void setupIndonMenuLayout(View view, ClientInstantInfo mClientInstantInfo) {
        LinearLayout socialMediaSection = view.findViewById(R.id.socialMediaSection);
        AppCompatTextView iconText1 = view.findViewById(R.id.iconText1);
        AppCompatTextView iconText2 = view.findViewById(R.id.iconText2);
        AppCompatTextView iconText3 = view.findViewById(R.id.iconText3);

        ImageView icon1 = view.findViewById(R.id.icon1);
        ImageView icon2 = view.findViewById(R.id.icon2);
        ImageView icon3 = view.findViewById(R.id.icon3);

        LinearLayout icon1Container = view.findViewById(R.id.icon1Container);
        LinearLayout icon2Container = view.findViewById(R.id.icon2Container);
        LinearLayout icon3Container = view.findViewById(R.id.icon3Container);

        socialMediaSection.setVisibility(View.VISIBLE);

        final ArrayList<AppCompatTextView> mTxtIcon = new ArrayList<>();
        mTxtIcon.add(iconText1);
        mTxtIcon.add(iconText2);
        mTxtIcon.add(iconText3);

        final ArrayList<ImageView> mImgIcon = new ArrayList<>();
        mImgIcon.add(icon1);
        mImgIcon.add(icon2);
        mImgIcon.add(icon3);

        // entries are "<account>::<config id>"
        final ArrayList<String> mSeqIcon = new ArrayList<>();
        // The order of these adds fixes the slot order, 309 then 315 then 308, and empty values
        // are skipped. Example: with only 315 and 308 set, icon1 gets the 315 icon, icon2 the 308
        // icon, and icon3 keeps its layout visibility.
        if (!TextUtils.isEmpty(WebsiteConfig.getWc309()))
            mSeqIcon.add(WebsiteConfig.getWc309() + "::" + "309");
        if (!TextUtils.isEmpty(WebsiteConfig.getWc315()))
            mSeqIcon.add(WebsiteConfig.getWc315() + "::" + "315");
        if (!TextUtils.isEmpty(WebsiteConfig.getWc308()))
            mSeqIcon.add(WebsiteConfig.getWc308() + "::" + "308");

        // At most three entries can exist, which matches the three icon slots.
        for (int i = 0; i < mSeqIcon.size(); i++) {
            mImgIcon.get(i).setVisibility(View.VISIBLE);
            // split[0] is the account and split[1] the config id that picks the icon and the click
            // action.
            String[] split = mSeqIcon.get(i).split("::");
            switch (split[1]) {
                case "308":
                    mImgIcon.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_social_media_telegram));
                    // 308 and 309 open in the in-app GeneralWebViewActivity; 315 goes through
                    // openLine, which starts an external view intent.
                    mImgIcon.get(i).setOnClickListener(v -> openTelegramChat(split[0], view));
                    break;
                case "309":
                    mImgIcon.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_social_media_whatsapp));
                    mImgIcon.get(i).setOnClickListener(v -> openWhatsappChat(split[0], view));
                    break;
                case "315":
                    mImgIcon.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_social_media_line));
                    mImgIcon.get(i).setOnClickListener(v -> openLine(MainActivityV2.this, mClientInstantInfo));
                    break;
            }
        }
    }

    /**
     * The title and wa.me url go as extras on the inherited intent field before intentToNextClass
     * starts the web view.
     */
    private void openWhatsappChat(String phoneNumber, View view) {
        String url = "https://wa.me/" + phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(com.obraro.obraro.R.string.cs_page_whatsapp));
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * Same flow as openWhatsappChat with a t.me link and the Telegram title.
     */
    private void openTelegramChat(String phoneNumber, View view) {
        String url = "https://t.me/" + phoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(com.obraro.obraro.R.string.cs_page_telegram));
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    private void openFacebookPage(String facebookId, View view) {
        try {
            String url = getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled
                    ? "fb://facewebmodal/f?href=" + facebookId : facebookId;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void getLanguageIcon(Locale language) {
        // Leaves the flag unchanged when no LanguageList entry has this locale or when the button
        // has not been built yet.
        for (LanguageList languageList : LanguageList.values()) {
            if (languageList.getLocale().equals(language)) {
                if (languageFlagBtn != null) {
                    languageFlagBtn.setImageResource(languageList.getIcon());
                }
            }
        }
    }

    public int getScreenHeight() {
        // Height in pixels of the default display, read from its DisplayMetrics.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void setupPager(Bundle savedInstanceState) {
        // After recreation the FragmentManager has already restored the pager's fragments, so they
        // are found by type instead of created again, and each field points at the attached
        // instance.
        if (savedInstanceState != null) {
            lastTabPosition = savedInstanceState.getInt("lastTabPosition");
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof MainFragmentV2) {
                    mainFragmentV2 = (MainFragmentV2) fragment;
                } else if (fragment instanceof M39MainFragment) {
                    m39MainFragment = (M39MainFragment) fragment;
                } else if (fragment instanceof NewCSFragment) {
                    newCSFragment = (NewCSFragment) fragment;
                } else if (fragment instanceof PromotionFragment) {
                    promotionFragment = (PromotionFragment) fragment;
                } else if (fragment instanceof UserDirectoryFragment) {
                    userDirectoryFragment = (UserDirectoryFragment) fragment;
                }
            }
        } else {
            // Only one home fragment is created, chosen by theme; the other stays null.
            if (ThemeUtil.isCurrentCustomBrown(this)){
                if (m39MainFragment == null) {
                    m39MainFragment = new M39MainFragment();
                    m39MainFragment.setTitle("MainFragment");
                }
            } else {
                if (mainFragmentV2 == null) {
                    mainFragmentV2 = new MainFragmentV2();
                    mainFragmentV2.setTitle(MainFragmentV2.class.getSimpleName());
                }
            }

            if (promotionFragment == null) {
                promotionFragment = new PromotionFragment();
                promotionFragment.setTitle(PromotionFragment.class.getSimpleName());
                // Promotion data comes back to this activity through OnPromotionDataListener.
                promotionFragment.setOnPromotionDataListener(this);
            }

            if (newCSFragment == null) {
                newCSFragment = new NewCSFragment();
                newCSFragment.setTitle(NewCSFragment.class.getSimpleName());
            }

            if (userDirectoryFragment == null) {
                userDirectoryFragment = new UserDirectoryFragment();
                userDirectoryFragment.setTitle(UserDirectoryFragment.class.getSimpleName());
            }
        }

        // Cleared first so that a repeat call does not duplicate pages.
        fragmentList.clear();
        fragmentList.add(ThemeUtil.isCurrentCustomBrown(this) ? m39MainFragment : mainFragmentV2);
        fragmentList.add(promotionFragment);
        fragmentList.add(newCSFragment);
        fragmentList.add(userDirectoryFragment);

        mainActivityFragmentTabAdapter = new MainActivityFragmentTabAdapter(getSupportFragmentManager());
        mainActivityFragmentTabAdapter.setFragments(fragmentList);
        binding.mainViewPager.setAdapter(mainActivityFragmentTabAdapter);
        binding.mainViewPager.setCurrentItem(lastTabPosition);
        // A limit of 5 covers all four pages, so none is destroyed when off screen.
        binding.mainViewPager.setOffscreenPageLimit(5);
        // Swiping is off, so after this point pages change only through setCurrentItem in
        // onTabSelected.
        binding.mainViewPager.setPagingEnabled(false);
        binding.mainViewPager.addOnPageChangeListener(this);
        customizeTabLayout();
        // Existing listeners are cleared before adding, so this activity is registered once.
        binding.mainTabPageIndicator.clearOnTabSelectedListeners();
        binding.mainTabPageIndicator.addOnTabSelectedListener(this);
        // The theme button switches to MainActivity through the base class.
        binding.changeThemeBtn.setOnClickListener(view -> switchTheme(MainActivity.class));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.d("Last pos saved instance>>>" + lastTabPosition);
        // Same key that setupPager and onRestoreInstanceState read.
        outState.putInt("lastTabPosition", lastTabPosition);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and overwrites lastTabPosition with the value setupPager already
        // read; onResume then selects that tab.
        int recoveredTabPos = savedInstanceState.getInt("lastTabPosition");
        lastTabPosition = recoveredTabPos;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Left empty; tab selection drives the pager, not the other way round.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Applies a tab selection. A repeated position only hides the bar for the user directory and
     * changes nothing else. A new position rebuilds or hides the action bar, picks a status bar
     * colour for the page type, then records the positions and moves the pager without animation.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        final int curTabPosition = tab.getPosition();
        Timber.d("TabLayout.onTabSelected::" + curTabPosition);
        getSupportActionBar().setShowHideAnimationEnabled(false);

        if (showMobilePopupV2New != null) {
            showMobilePopupV2New.setTriggerFromHomeTab(false);
        }

        int newStatusBarColor = 0;
        // Posted so the red pocket panel is placed after the pager has moved to curTabPosition at
        // the end of this call.
        if (binding.redPocketPanel != null) {
            binding.getRoot().post(() -> binding.redPocketPanel.repositionRedPocketPanel(fragmentList.get(curTabPosition)));
        }

        updateFloatingWindow();
        // With four pages getCurrentItem is at most 3, so this branch is taken whenever the
        // position repeats.
        if (curTabPosition == lastTabPosition && binding.mainViewPager.getCurrentItem() <= (FragmentTabs.values().length - 1)) {
            if (curTabPosition <= fragmentList.size() - 1) {
                if (fragmentList.get(curTabPosition) instanceof UserDirectoryFragment) {
                    getSupportActionBar().hide();
                }
            }
            return;
        } else {
            getSupportActionBar().show();
            // MainFragment is tested before MainFragmentV2, so a page that matches both takes this
            // first branch.
            if (fragmentList.get(curTabPosition) instanceof MainFragment) {
                setupActionBar();
                // mainFragmentV2 is the instance that setupPager stored for the home page.
                mainFragmentV2.setupAnnouncementDisplay();
                if (showMobilePopupV2New != null) {
                    showMobilePopupV2New.setTriggerFromHomeTab(true);
                }

                newStatusBarColor = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
            } else if (fragmentList.get(curTabPosition) instanceof MainFragmentV2) {
                setupActionBar();
                mainFragmentV2.setupAnnouncementDisplay();
                if (showMobilePopupV2New != null) {
                    showMobilePopupV2New.setTriggerFromHomeTab(true);
                }

                newStatusBarColor = Util.getResIdFromAttributesV2(this, R.attr.homepage_v2_toolbar_bg_gradient_start_color);
            } else if (fragmentList.get(curTabPosition) instanceof M39MainFragment) {
                m39SetupActionBar();
                m39MainFragment.resumeAnnouncementScroll();
                if (showMobilePopupV2New != null) {
                    showMobilePopupV2New.setTriggerFromHomeTab(true);
                }
                newStatusBarColor = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
            } else if (fragmentList.get(curTabPosition) instanceof NewCSFragment) {
                if (fragmentList.get(lastTabPosition) instanceof UserDirectoryFragment || fragmentList.get(lastTabPosition) instanceof HelperFragment) {
                    getSupportActionBar().hide();
                }
                getSupportActionBar().hide();
                newStatusBarColor = Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_cs_gradient_start);
            } else if (fragmentList.get(curTabPosition) instanceof UserDirectoryFragment) {
                newStatusBarColor = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
                getSupportActionBar().hide();
                // When the UI is blocked this returns before the positions are recorded, the
                // status bar is coloured and the pager is moved.
                if (isUIBlocking()) {
                    return;
                }
            } else if (fragmentList.get(curTabPosition) instanceof PromotionFragment) {
                newStatusBarColor = Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_gradient_start);
                setDefaultTitle(getResources().getString(R.string.promotion_fragment_title));
            } else if (fragmentList.get(curTabPosition) instanceof HelperFragment) {
                newStatusBarColor = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
                // Guests get the login dialog and the earlier tab is reselected; lastTabPosition
                // was not updated, so selectLastTab returns to it.
                if (KZApplication.inGuestMode()) {
                    Util.showRequestLoginDialog(getActivity());
                    selectLastTab();
                    return;
                } else {
                    getSupportActionBar().hide();
                    if (isUIBlocking()) {
                        return;
                    }
                }
            } else if (fragmentList.get(curTabPosition) instanceof SponsorFragment) {
                newStatusBarColor = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
                setDefaultTitle(getResources().getString(R.string.p21_sponsor_fragment_title));
            }

            // Each page type that fragmentList holds sets newStatusBarColor in its branch above,
            // and the colour is applied here.
            Window window = this.getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(this, newStatusBarColor));
        }

        // previousTabPosition keeps the page that was left, for selectPreviousTab; passing false
        // to setCurrentItem switches without a scroll animation.
        previousTabPosition = lastTabPosition;
        lastTabPosition = curTabPosition;
        binding.mainViewPager.setCurrentItem(lastTabPosition, false);
    }

    /**
     * Replaces the bar's custom view with a centred bold title coloured from the theme and turns
     * on the up button. Going back to the home page rebuilds the full bar through setupActionBar
     * or m39SetupActionBar.
     */
    public void setDefaultTitle(String screenTitle){
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tv = new TextView(this);
        tv.setText(screenTitle);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_title)));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(tv);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Goes through onTabSelected, where the unchanged position takes the repeat branch.
        onTabSelected(tab);
    }

    public void selectPreviousTab() {
        // Does nothing if previousTabPosition has no tab.
        TabLayout.Tab tab = binding.mainTabPageIndicator.getTabAt(previousTabPosition);
        if (tab != null)
            tab.select();
    }

    private void selectLastTab() {
        // Reselects the tab that onTabSelected recorded last; the local copy only feeds the log
        // and the lookup.
        int lastTabPosition = this.lastTabPosition;
        Timber.d("TabLayout.onTabRestored::" + lastTabPosition);
        TabLayout.Tab tab = binding.mainTabPageIndicator.getTabAt(lastTabPosition);
        if (tab != null)
            tab.select();
    }

    public void selectTab(int position) {
        TabLayout.Tab tab = binding.mainTabPageIndicator.getTabAt(position);
        if (tab != null)
            tab.select();
    }

    @Override
    protected void onFloatingActionButtonClick(View view) {
        intentToNextClass(CSWebViewActivity.class);
    }

    @Override
    public void onBackPressed() {
        exitOnDoubleBackPressed();
    }

    private void exitOnDoubleBackPressed() {
        // Example: a first press at time t shows the toast and stores t; a second press at t+2500
        // ms hides the keyboard and finishes, while one at t+3500 ms restarts the window with
        // another toast.
        if (System.currentTimeMillis() - backPressTimer < 3000) {
            hideKeyboard();
            finish();
        } else {
            backPressTimer = System.currentTimeMillis();
            setToast(getString(R.string.util_press_again_to_exit), false);
        }
    }

    private void requestGetMemberInfoRx(@Nullable Playable playable, KZGamePlatform gamePlatform, boolean checkBalance) {
        // checkBalance reaches getMemberInfoRxResponse, where it becomes the allowGameTransfer
        // flag of a pending game launch.
        getPresenter().requestGetMemberInfoRx(this, playable, gamePlatform, checkBalance);
    }

    public static Calendar getBeginDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Returns the current day of the month in the previous month, at 00:00:00 with the current
        // milliseconds. Calendar is lenient by default, so month -1 in January becomes December of
        // the year before. Example: on 15 March it gives 15 February 00:00:00; on 31 March the day
        // overflows February and rolls into early March.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) - 1, calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return calendar;
    }

    public static Calendar getEndDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Today at 23:59:59, with the current milliseconds kept.
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return calendar;
    }

    @Override
    public void getMemberInfoRxResponse(MemberInfo memberInfo, @Nullable Playable playable, KZGamePlatform gamePlatform, boolean checkBalance) {
        // Stores member info globally, refreshes the brown theme balance, continues a pending game
        // launch when a platform is given, then asks for the unread message list between the two
        // dates above. After a game transfer checkBalance arrives as false, so the game opens with
        // transfer turned off.
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);

        if (m39MainFragment != null) {
            m39MainFragment.updateBottomNavBalance();
        }

        if (gamePlatform != null) {
            doPlayH5GameProcess(playable, gamePlatform, checkBalance);
        }
        getPresenter().requestGetMessageList(this, getBeginDayOfMonth(), getEndDayOfMonth());
    }

    @Override
    public void requestGetMessageListResponse(GetMessageListResult getMessageListResult) {
        messageCount = getMessageListResult.getUnreadCount();
        // The badge is updated only once an action bar has created it.
        if (mainPageUserDirectoryMessageCount != null) {
            updateMessageCount();
        }
    }

    private void updateMessageCount() {
        if (!KZApplication.inGuestMode()) {
            // Example: 2 unread messages, 1 unread announcement and 0 unread activities show "3".
            // A total of 0 hides the badge, and so does guest mode.
            final Integer totalMsgCount = messageCount + KZApplication.getClientInstantInfo().getMarqueeAnnouncementUnreadCount() + KZApplication.getClientInstantInfo().getMarqueeActivityUnreadCount();

            if (totalMsgCount == 0) {
                mainPageUserDirectoryMessageCount.setVisibility(View.GONE);
            } else {
                mainPageUserDirectoryMessageCount.setVisibility(View.VISIBLE);
                mainPageUserDirectoryMessageCount.setText(String.valueOf(totalMsgCount));
            }
        } else {
            mainPageUserDirectoryMessageCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestGetMessageListThrowable(String className, Throwable throwable) {
        Timber.d(className + "::" + throwable.getMessage());
    }

    public void updateFloatingActionButton(boolean isShow) {
        // Shows or hides the base class floating button only if it exists.
        if (getFloatingActionButton() != null) {
            if (isShow)
                getFloatingActionButton().show();
            else
                getFloatingActionButton().hide();
        }
    }

    @Override
    public void onLoading() {
        super.onLoading();
    }

    @Override
    public void onFinishLoading() {
        super.onFinishLoading();
    }

    @Override
    public void onSwipeRefreshing() {
        setSwipeRefreshing(true, true);
    }

    @Override
    public void onFinishSwipeRefreshing() {
        setSwipeRefreshing(false, true);
    }

    /**
     * Entry point for playing. It checks, in order, UI blocking, guest access, a null playable,
     * the MG player name and the platform's open status, then routes through the four-argument
     * overload. A child game is checked against its parent platform. Because isAllowDemoPlayClient
     * returns false, every guest gets the login dialog, and playable.getGpid is not evaluated on
     * that path.
     */
    public void doPlayGameProcess(Playable playable, boolean isMobile, boolean isDemo) {
        if (isUIBlocking()) {
            return;
        }

        if (KZApplication.inGuestMode() && (!isAllowDemoPlayClient() || !KZGameUtil.DG_CASINO.contains(playable.getGpid()))) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }

        if (playable == null) {
            return;
        }

        KZGamePlatform gamePlatform = playable instanceof KZGamePlatformChild ? new KZGamePlatform(((KZGamePlatformChild) playable).getGamePlatform()) :
                (KZGamePlatform) playable;

        if (KZGameUtil.isInvalidMGPlayer(this.getActivity(), gamePlatform.getGpid())) {
            setCancelableAlertDialog(getString(R.string.util_hint),
                    getString(R.string.main_fragment_game_mg_name_too_long),
                    null);
            return;
        }

        if (!new KZGamePlatform(gamePlatform).hasOpenStatus()) {
            setCancelableAlertDialog(getString(R.string.util_hint),
                    getString(R.string.main_fragment_game_error),
                    null);
            return;
        }

        doPlayGameProcess(playable, gamePlatform, isMobile, isDemo);
    }

    /**
     * A platform with no children is confirmed here before entry. The DG casino start and try-play
     * dialog is used only when demo play is allowed; otherwise a general dialog runs the transfer
     * flag check on confirm and does nothing on think again.
     */
    private void popupEnterMessage(Playable playable, KZGamePlatform gamePlatform) {
        if (isAllowDemoPlayClient() && KZGameUtil.DG_CASINO.contains(playable.getGpid())) {
            CustomConfirmPlayDialogFragment.getInstance()
                    .setStartPlayButton(() -> {
                        if (KZApplication.inGuestMode()) {
                            Util.showRequestLoginDialog(getActivity());
                        } else {
                            doPlayGameProcess(playable, gamePlatform);
                        }
                    })
                    .setTryPlayButton(() -> doPlayH5GameProcess(playable, gamePlatform, false, true))
                    .isMainActivityV2(true)
                    .show(getActivity().getSupportFragmentManager());
        } else
            CustomGeneralDialogFragment.getInstance()
                    .setDialogTitle(null)
                    .setDialogMessage(getResources().getString(R.string.game_fragment_enter_game_msg))
                    .setPositiveButton(getResources().getString(R.string.util_confirm), () -> doPlayGameProcess(playable, gamePlatform))
                    .isMessage(true)
                    .removeBackGroundColor(true)
                    .setNeutralButton(getResources().getString(R.string.util_think_again), null)
                    .show(getActivity().getSupportFragmentManager());
    }

    public void doPlayGameProcess(Playable playable, KZGamePlatform gamePlatform, boolean isMobile, boolean isDemo) {
        // Routing: demo games, child games and isGP_9283948292831 platforms go through the
        // transfer-flag check, and so do untyped platforms. Custom platforms, and typed platforms
        // with children, open the game list. The rest ask for confirmation first.
        if (isDemo) {
            doPlayGameProcess(playable, gamePlatform);
        } else if (playable instanceof KZGamePlatformChild) {
            doPlayGameProcess(playable, gamePlatform);
        } else if (playable instanceof KZGamePlatform) {
            if (KZGameUtil.isGP_9283948292831(gamePlatform)) {
                doPlayGameProcess(playable, gamePlatform);
            } else if (gamePlatform.isCustom()) {
                prepareToGameActivity(gamePlatform);
            } else {
                if (gamePlatform.getGamePlatformType() != null) {
                    if (gamePlatform.isHasChild()) {
                        prepareToGameActivity(gamePlatform);
                    } else {
                        popupEnterMessage(playable, gamePlatform);
                    }
                } else {
                    doPlayGameProcess(playable, gamePlatform);
                }
            }
        }
    }

    /**
     * A parent whose child list is still empty is fetched first, and getEpGamePlatformSuccess then
     * opens the game list; otherwise the list opens at once.
     */
    public void prepareToGameActivity(KZGamePlatform gamePlatform) {
        if (gamePlatform.isHasChild()) {
            if (gamePlatform.getChildArrayList().isEmpty()) {
                mPresenter.getEpGamePlatform(this, gamePlatform);
            } else {
                toGameActivity(gamePlatform);
            }
        } else {
            toGameActivity(gamePlatform);
        }
    }

    /**
     * Enter the Game Activity.
     */
    public void toGameActivity(Playable gamePlatform) {
        // Only a GamePlatform fills the bundle, and one without a platform type returns without
        // launching; any other Playable opens GameListActivity with an empty bundle.
        // game_direction_id is always empty.
        Bundle bundle = new Bundle();
        if (gamePlatform instanceof GamePlatform) {
            KZGamePlatform mKzGamePlatform = new KZGamePlatform((GamePlatform) gamePlatform);
            if (mKzGamePlatform.getGamePlatformType() == null) {
                return;
            }
            bundle.putString("game_id", mKzGamePlatform.getGpid());
            bundle.putString("game_direction_id", "");
            bundle.putString("gameplatform_type_name", mKzGamePlatform.getGamePlatformType().getName());
            bundle.putInt("game_type_id", mKzGamePlatform.getGamePlatformType().getId());
        }
        intent.putExtras(bundle);
        intentToNextClass(GameListActivity.class);
    }

    @Override
    public void getEpGamePlatformSuccess(ArrayList<GamePlatformContainer> gamePlatformContainerList, KZGamePlatform gamePlatform) {
        // The containers are stored globally before the game list is opened.
        KZApplication.setGamePlatformContainerList(gamePlatformContainerList);
        toGameActivity(gamePlatform);
    }

    public void doPlayGameProcess(Playable playable, KZGamePlatform gamePlatform) {
        doPlayH5GameProcessFlagCheck(playable, gamePlatform);
    }

    public void doPlayH5GameProcessFlagCheck(Playable playable, KZGamePlatform gamePlatform) {
        // "ON" opens the amount popup; "OFF" moves all balances into the game and then enters; an
        // empty value moves only the main balance and then enters; any other value enters at once
        // with transfer allowed.
        if (KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().equals("ON")) {
            openTransferPopup(playable, gamePlatform);
        } else if (KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().equals("OFF")) {
            callAllBalanceToGameRx(playable, gamePlatform);
        } else if (KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().isEmpty()) {
            callMainBalanceToGameRx(playable, gamePlatform);
        } else {
            playH5GameProcess(playable, gamePlatform, true);
        }
    }

    private void callMainBalanceToGameRx(Playable playable, KZGamePlatform gamePlatform) {
        // Loading is started only if it is not already on; the response or throwable callback
        // stops it.
        if (!isLoading()) {
            onLoading();
        }

        getPresenter().mainBalanceToGameRx(this, playable, gamePlatform);
    }

    private void callAllBalanceToGameRx(Playable playable, KZGamePlatform gamePlatform) {
        if (!isLoading()) {
            onLoading();
        }

        getPresenter().allBalanceToGameRx(this, playable, gamePlatform);
    }

    private void openTransferPopup(Playable playable, KZGamePlatform gamePlatform) {
        CustomDialogAutoTransfer customDialogAutoTransfer = new CustomDialogAutoTransfer(this, R.style.Theme_Custom_Dialog, this);
        customDialogAutoTransfer.show();
        // Outside touches are disabled once a transfer is attempted and are re-enabled by a
        // validation error in checkAmt or a failed transfer.
        customDialogAutoTransfer.yes.setOnClickListener(view -> {
            customDialogAutoTransfer.setCanceledOnTouchOutside(false);
            checkAmt(customDialogAutoTransfer.customDialogAmount.getText().toString(), playable, gamePlatform, customDialogAutoTransfer);
        });
        // Declining closes the dialog and enters the game with transfer turned off.
        customDialogAutoTransfer.no.setOnClickListener(view -> {
            customDialogAutoTransfer.dismiss();
            playH5GameProcess(playable, gamePlatform, false);
        });
        // Hiding the keyboard is posted 100 ms after the dismissal instead of running inside the
        // dismiss callback.
        customDialogAutoTransfer.setOnDismissListener(dialog -> new Handler().postDelayed(this::hideKeyboard, 100));
    }

    private void transferBackAmount(Playable playable, KZGamePlatform gamePlatform) {
        // The response reopens the transfer popup through transferBackAmountRxResponse.
        mPresenter.transferBackWalletRx(getApplicationContext(), playable, gamePlatform);
    }

    @Override
    public void transferBackAmountRxResponse(Playable playable, KZGamePlatform gamePlatform) {
        openTransferPopup(playable, gamePlatform);
    }

    @Override
    public void tarnsferBackAmountRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void switchCurrencySuccess(CurrencyBalance result) {
        // Refreshes the home page list and balance for the new currency, then the currency icon.
        mainFragmentV2.setupRecyclerView();
        mainFragmentV2.updateBalance();
        updateCurrencyIcon();
    }

    @Override
    public void switchCurrencyThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Both checks run, and the second wins when both fail. Example: 500 with a balance of 200
     * gives the not-enough-balance message; 0 with a balance of 0 gives the less-than-1 message,
     * since 0 < 0 is false; 50 with a balance of 200 passes and goes to the transfer API as 50.0.
     */
    private void checkAmt(String amt, Playable playable, KZGamePlatform gamePlatform, CustomDialogAutoTransfer customDialogAutoTransfer) {
        Double checkTransferDouble = 0d;
        String error = null;
        // Empty input counts as 0, which fails the amount check below. Text that is not a plain
        // number, such as "1,000", is also treated as 0.
        if (!amt.trim().isEmpty()) {
            try {
                checkTransferDouble = Double.parseDouble(amt.trim());
            } catch (NumberFormatException e) {
                checkTransferDouble = 0d;
            }
        }

        Double balance = 0d;
        // A blank balance string counts as 0, so any positive amount then fails the balance check.
        if (!KZApplication.getMainPageInfo().getCurrencyBalance().trim().isEmpty()) {
            balance = Double.parseDouble(KZApplication.getMainPageInfo().getCurrencyBalance().trim());
        }

        if (checkTransferDouble <= 0) {
            error = getString(R.string.custom_dialog_error_msg_less_than_1);
            customDialogAutoTransfer.setCanceledOnTouchOutside(true);
        }
        if (balance < checkTransferDouble) {
            error = getString(R.string.custom_dialog_error_msg_not_enough_bal);
            customDialogAutoTransfer.setCanceledOnTouchOutside(true);
        }
        if (error != null) {
            setToast(error, false);
        } else {
            getPresenter().callKZSdkTransferGameToGameApi(this, playable, gamePlatform, checkTransferDouble, customDialogAutoTransfer);
        }
    }

    @Override
    public void getKZSdkTransferGameToGameApiResponse(Playable playable, KZGamePlatform gamePlatform, CustomDialogAutoTransfer dialog) {
        // Success closes the dialog and fetches member info again with this game, so
        // getMemberInfoRxResponse launches it with transfer turned off.
        dialog.onFinishLoading();
        dialog.dismiss();
        requestGetMemberInfoRx(playable, gamePlatform, false);
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_success), false);
    }

    @Override
    public void getKZSdkTransferGameToGameApiThrowable(Throwable throwable, CustomDialogAutoTransfer dialog) {
        throwable.printStackTrace();
        dialog.onFinishLoading();
        // The dialog stays open and can again be closed by a touch outside it.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * The presenter's callbacks carry the launch on: both the finish and the throwable callback go
     * to the transfer flag check, so the game is entered even after a failed recycling.
     */
    private void oneClickRecycling(Playable playable, KZGamePlatform gamePlatform) {
        if (isUIBlocking()) {
            return;
        }

        getPresenter().oneClickRecyclingRx(this, playable, gamePlatform);
    }

    @Override
    public void oneClickRecyclingResponse(Boolean successOnly) {
        // Only refreshes account info; the launch continues from oneClickRecyclingFinish.
        requestAccountInfo();
    }

    @Override
    public void oneClickRecyclingThrowable(Throwable throwable, Playable playable, KZGamePlatform gamePlatform) {
        throwable.printStackTrace();
        doPlayH5GameProcessFlagCheck(playable, gamePlatform);
    }

    @Override
    public void oneClickRecyclingFinish(Playable playable, KZGamePlatform gamePlatform) {
        setToast(getString(R.string.account_fragment_retrieve_success), true, Gravity.CENTER);
        doPlayH5GameProcessFlagCheck(playable, gamePlatform);
    }

    @Override
    public void OnSpecRedPacketDialogDismiss() {

    }

    @Override
    protected void setupSpecialEvent(ViewGroup specialEventPanel) {

    }

    @Override
    protected void setupMobileFloatingWindows(ViewGroup mobileFloatingWindowPanel) {
    }

    @Override
    protected void setupRedPocketPanel() {

    }

    public void playH5GameProcess(Playable playable, KZGamePlatform gamePlatform, boolean allowGameTransfer) {
        doPlayH5GameProcess(playable, gamePlatform, allowGameTransfer);
    }

    public void doPlayH5GameProcess(Playable playable, KZGamePlatform gamePlatform, boolean allowGameTransfer, boolean isDemo) {
        // A null platform only clears loading.
        if (gamePlatform == null) {
            onFinishLoading();
            return;
        }

        if (!isLoading()) {
            onLoading();
        }

        // enableUrlExpandEnterGame is fixed to true here; callKZSdkEnterGameApiWithFlags lets the
        // caller choose it.
        getPresenter().callKZSdkEnterGameApi(this, playable, gamePlatform, allowGameTransfer, true, isDemo);
    }

    private void callKZSdkEnterGameApiWithFlags(Playable playable, KZGamePlatform gamePlatform, boolean allowGameTransfer, boolean enableUrlExpandEnterGame, boolean isDemo) {
        getPresenter().callKZSdkEnterGameApi(this, playable, gamePlatform, allowGameTransfer, enableUrlExpandEnterGame, isDemo);
    }

    public void doPlayH5GameProcess(Playable playable, KZGamePlatform gamePlatform, boolean allowGameTransfer) {
        // Same as the four-argument version with isDemo set to false.
        if (gamePlatform == null) {
            onFinishLoading();
            return;
        }
        if (!isLoading()) {
            onLoading();
        }

        getPresenter().callKZSdkEnterGameApi(this, playable, gamePlatform, allowGameTransfer, true, false);
    }

    private boolean isAllowDemoPlayClient() {
        // Returns false, which turns off the DG casino demo paths in doPlayGameProcess and
        // popupEnterMessage.
        return false;
    }

    private boolean isMandarinLanguage() {
        // Compares the cached language locale with the locale of LanguageList.CHS.
        return LocaleUtil.getLangCacheCode().equals(LanguageList.CHS.getLocale());
    }

    @Override
    public void getKZSdkEnterGameApiResponse(EnterGameResult enterGameResult, Playable playable, KZGamePlatform gamePlatform, boolean allowGameTransfer, boolean isDemo) {
        Timber.d("gameUrl = " + enterGameResult);

        String gameTitle = "";
        String gameId = "";
        String gameGpid = "";
        String gameAccId = "";
        String playableUrl = "";

        if (playable instanceof GamePlatform) {
            KZGamePlatform mKzGamePlatform = new KZGamePlatform(gamePlatform);
            gameTitle = mKzGamePlatform.getDisplayName();
            playableUrl = playable.getUrl();
            if (LocaleUtil.isViet(this)) {
                gameTitle = mKzGamePlatform.getDisplayName();
            }
            gameId = mKzGamePlatform.getGpid();
            gameGpid = mKzGamePlatform.getGpid();
            gameAccId = mKzGamePlatform.getGpAccountId();

        } else {
            // Any playable that is not a GamePlatform is cast to GamePlatformChild.
            KZGamePlatformChild mKzGamePlatform = new KZGamePlatformChild((GamePlatformChild) playable);
            gameTitle = mKzGamePlatform.getChildName();
            if (LocaleUtil.isViet(this)) {
                gameTitle = mKzGamePlatform.getChildName();
            }
            gameId = mKzGamePlatform.getGpChildId();
            gameGpid = mKzGamePlatform.getGpid();
            gameAccId = mKzGamePlatform.getGpAccountId();
            playableUrl = playable.getUrl();
        }

        if (gameId.equals("61005672349801")) {
            toOsBrowser(enterGameResult.getUrl());
        } else {
            toGameWebview(gameTitle, gameId, gameGpid, gameAccId, playableUrl, enterGameResult.getUrl(), gamePlatform.getGamePlatformType(), allowGameTransfer, isDemo);
        }
        // Loading is cleared after the launch intent has been started.
        onFinishLoading();
    }

    private void requestAccountInfo() {
        getPresenter().callKZSdkMemberInfoApi(this);
    }

    private void toOsBrowser(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Enter the Web View.
     */
    private void toGameWebview(String title, String gameId, String gameGpid, String gameAccId, String playableUrl, String url, GamePlatformType gamePlatformType, boolean isTransferGame, boolean isDemo) {
        // The caller's allowGameTransfer value is carried as EXTRA_IS_MOBILE, and
        // EXTRA_SWITCH_PLATFORM is always true.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("game_id", gameId);
        bundle.putString("game_gpid", gameGpid);
        bundle.putString("url", url);
        bundle.putString("game_acc_id", gameAccId);
        bundle.putString("playable_url", playableUrl);
        bundle.putBoolean("EXTRA_SWITCH_PLATFORM", true);
        bundle.putBoolean("EXTRA_IS_MOBILE", isTransferGame);
        bundle.putBoolean("EXTRA_IS_DEMO", isDemo);
        this.intent.putExtras(bundle);
        intentToNextClass(GameWebViewActivity.class);
    }

    @Override
    public void allBalanceToGameRxResponse(SimpleApiResult simpleApiResult, Playable playable, KZGamePlatform gamePlatform) {
        // Loading stops and is started again by doPlayH5GameProcess, which enters the game with
        // transfer allowed.
        onFinishLoading();
        doPlayH5GameProcess(playable, gamePlatform, true);
    }

    @Override
    public void allBalanceToGameRxThrowable(Throwable throwable) {
        // On failure only loading stops and the error is printed; the game is not entered.
        onFinishLoading();
        throwable.printStackTrace();
    }

    @Override
    public void mainBalanceToGameRxResponse(TransferMainBalanceToGameResult simpleApiResult, Playable playable, KZGamePlatform gamePlatform) {
        // Same continuation as the all-balance transfer: the game is entered with transfer
        // allowed.
        onFinishLoading();
        doPlayH5GameProcess(playable, gamePlatform, true);
    }

    @Override
    public void mainBalanceToGameRxThrowable(Throwable throwable) {
        // On failure only loading stops and the error is printed; the game is not entered.
        onFinishLoading();
        throwable.printStackTrace();
    }
}
