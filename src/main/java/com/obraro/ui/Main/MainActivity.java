/*
 * Runs the app's home screen: a bottom tab bar over a pager of four pages that does not swipe, a
 * custom action bar, floating windows and a series of startup dialogs, and it also drives the game
 * launch flow. setupPager fills fragmentList in FragmentTabs order and customizeTabLayout adds one
 * tab per enum value, so tab index, list index and enum ordinal must stay aligned. onTabSelected
 * then swaps the action bar and status bar colour for the chosen page, moves the pager, and tracks
 * lastTabPosition and previousTabPosition. A game launch passes through checks, an optional fund
 * transfer and the presenter's enter-game call; each presenter callback here starts the next step
 * until getKZSdkEnterGameApiResponse opens a web view or the system browser. Login state, client
 * info and preferences are read from KZApplication and KZGameCache throughout.
 */
package com.obraro.ui.Main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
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
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.ui.UserDirectory.UserDirectoryFragment;
import com.obraro.ui.adapter.MainActivityFragmentTabAdapter;
import com.obraro.ui.custom.CustomConfirmPlayDialogFragment;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.CustomSwitchThemeView;
import com.obraro.ui.custom.CustomViewPager;
import com.obraro.ui.custom.ImportantAnnouncementDialog;
import com.obraro.ui.custom.MessageDisplayDialog;
import com.obraro.ui.custom.RedPocketPanel;
import com.obraro.ui.custom.ShowMobilePopupV2New;
import com.obraro.ui.dialogfragment.ImportantMessageDialogFragment;
import com.obraro.ui.dialogfragment.SpecRedPacketDialogFragment;
import com.obraro.ui.fragment.HelperFragment;
import com.obraro.ui.fragment.LanguageDialogStatusFragment;
import com.obraro.ui.fragment.M39MainFragment.M39MainFragment;
import com.obraro.ui.fragment.MainFragment.MainFragment;
import com.obraro.ui.fragment.PromotionFragment.PromotionFragment;
import com.obraro.ui.fragment.SponsorFragment;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.setting.LanguageDialogActivity;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.ui.webviewbased.GameWebViewActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.AdjustSdkUtil;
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
import com.kzingsdk.entity.SpecRedPacketInfo;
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
 * Acts as the MainContract view for MainPresenter: the presenter's results, such as
 * getMemberInfoRxResponse or getKZSdkEnterGameApiResponse, arrive back in this activity. It is
 * also its own listener for tab and page events, currency choices and dialog dismissals.
 */
public class MainActivity
        extends
        DaggerAbsActivity<MainPresenter>
        implements
        MainContract.View,
        TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener,
        PromotionFragment.OnPromotionDataListener,
        MainDialogDismissListener,
        SwitchCurrencyDialogFragment.OnCurrencySelectedListener {

    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
     */
    public static final long HOUR = (60 * 60 * 1000);
    /**
     * Public key name for a mobile popup extra; no method in this class reads it.
     */
    public static final String EXTRA_MOBILE_POPUP = "EXTRA_MOBILE_POPUP";
    /**
     * Only one of mainFragment and m39MainFragment is placed in fragmentList, chosen by
     * ThemeUtil.isCurrentCustomBrown. The other stays null unless it is found among the restored
     * fragments.
     */
    private MainFragment mainFragment;
    private M39MainFragment m39MainFragment;
    private PromotionFragment promotionFragment;
    private NewCSFragment newCSFragment;
    private UserDirectoryFragment userDirectoryFragment;
    /**
     * Pages in tab order: index 0 home, 1 promotions, 2 customer service, 3 user directory.
     * setupPager clears and refills it, and onTabSelected, updateFloatingWindow and onResume index
     * it by tab position.
     */
    private ArrayList<AbsFragment> fragmentList = new ArrayList<>();
    private MainActivityFragmentTabAdapter mainActivityFragmentTabAdapter;
    private ImportantAnnouncementDialog importantAnnouncementDialog;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means no press
     * yet.
     */
    private long backPressTimer = 0;
    private ViewBindings binding;
    /**
     * Tab index now shown. It is saved and restored with the instance state, and onResume selects
     * it again.
     */
    private int lastTabPosition = 0;
    /**
     * Tab shown before lastTabPosition. It is set just before lastTabPosition changes, so
     * selectPreviousTab can go back one step.
     */
    private int previousTabPosition = 0;
    /**
     * The red packet dialog now shown, or null. onResume asks for new red packet info only while
     * this is null, and each dismiss handler sets it back to null.
     */
    private SpecRedPacketDialogFragment specRedPacketDialogFragment=null;

    /**
     * Forwards the popup activities to the user directory page. If setupPager has not yet created
     * that fragment, the list is dropped.
     */
    @Override
    public void getData(ArrayList<ActivityItem> mobilePopup) {
        if (userDirectoryFragment != null) {
            userDirectoryFragment.updateUi(mobilePopup);
        }
    }

    /**
     * Called by SwitchCurrencyDialogFragment once switchCurrency has set this activity as its
     * listener. The presenter's result comes back in switchCurrencySuccess or
     * switchCurrencyThrowable.
     */
    @Override
    public void onCurrencySelected(CurrencyBalance selectedCurrency) {
        getPresenter().switchCurrency(getApplicationContext(),selectedCurrency);
    }

    /**
     * The field initializers call findViewById on the activity layout when the binding is built,
     * so it must be created after setContentView. The action bar fields and the social media
     * fields start null; the action bar setup methods fill them from the inflated menu layout.
     */
    private class ViewBindings extends AbsViewBindings<MainActivity> {

        TabLayout mainTabPageIndicator = findViewById(R.id.mainTabPageIndicator);
        RedPocketPanel redPocketPanel = findViewById(R.id.redPocketPanel);
        CustomViewPager mainViewPager = findViewById(R.id.mainViewPager);
        ImageView mainPageIcon;
        TextView mainPageTitle;
        ImageView mainPageUserDirectory;
        TextView mainPageUserDirectoryMessageCount;
        ImageView languageFlagBtn;
        ImageView mainPageCurrencySwitch;
        ImageView mainPageGuest;
        LinearLayout menuMainBar;
        RelativeLayout changeThemeBtn = findViewById(R.id.changeThemeBtn);
        RelativeLayout floatingWindowPanel = findViewById(R.id.floatingWindowPanel);
        AppCompatImageView telegramBtn = findViewById(R.id.telegramBtn);

        //Indon Social Media Section
        LinearLayout socialMediaSection;
        /**
         * Three slots that setupIndonMenuLayout fills from left to right.
         */
        TextView iconText1;
        TextView iconText2;
        TextView iconText3;
        ImageView icon1;
        ImageView icon2;
        ImageView icon3;
        LinearLayout icon1Container;
        LinearLayout icon2Container;
        LinearLayout icon3Container;

        //NEW UI Binding
        CustomSwitchThemeView switchThemeView;

        /**
         * Registers the layout's progress bar through setLoadingView, so the base class has a
         * loading view as soon as the binding exists.
         */
        ViewBindings(MainActivity activity) {
            super(activity);
            MainActivity.this.setLoadingView(
                    (ProgressBar) findViewById(R.id.progressBar));
        }
    }

    /**
     * Unread count from the message list only; updateMessageCount adds the marquee counts on top
     * of it.
     */
    public int messageCount = 0;
    public static final String runTimePreference = "runTimePreference";
    private int runTime = 0;
    private SharedPreferences sharedPreferences;
    /**
     * Reused by importantAnnouncementPopup, which resets it to the current day's midnight on every
     * call, so its starting time does not matter.
     */
    private final Calendar TODAY = Calendar.getInstance();

    //For mobile floating/popup window
    private ShowMobilePopupV2New showMobilePopupV2New;
    /**
     * Only request code 9 with RESULT_OK and non-null data is handled: a true GO_PROFILE extra
     * switches to the user directory tab. indexOf gives 3 with the usual list. If the fragment is
     * missing it gives -1, getTabAt returns null, and selectTab does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK && data!=null) {
            boolean goProfile = data.getBooleanExtra("GO_PROFILE", false);
            if (goProfile) {
                int _pos = fragmentList.indexOf(userDirectoryFragment);
                selectTab(_pos);
            }
        }
    }

    /**
     * Sets the layout and the binding first, because both action bar setups write into the
     * binding. The brown custom theme gets the m39 bar; every other theme gets the standard bar.
     */
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_main);
        binding = new ViewBindings(this);
        if (ThemeUtil.isCurrentCustomBrown(this)) {
            m39SetupActionBar();
        } else {
            setupActionBar();
        }
        // Red pocket clicks go straight to the base class handler.
        binding.redPocketPanel.setRedPocketPanelListener(redPocketPanelState -> super.onRedPocketClickListener(redPocketPanelState));
        // The theme button moves to MainActivityV2 through switchTheme.
        binding.changeThemeBtn.setOnClickListener(v -> {
            switchTheme(MainActivityV2.class);
        });

        // Opens a fixed channel address with ACTION_VIEW; whichever app handles the link decides
        // how it opens.
        binding.telegramBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://t.me/example_channel")));
            }
        });
    }

    /**
     * This class overrides setupMobileFloatingWindows with an empty body. The base layout
     * therefore runs only here, through super, once the presenter delivers the window list. The
     * list itself is not passed on.
     */
    @Override
    public void getMobileFloatingWindowSuccess(ArrayList<MobileFloatingWindow> mobileFloatingWindowList) {
        super.setupMobileFloatingWindows(binding.floatingWindowPanel);
    }
    /**
     * Empty, so calls made through this instance skip the base behaviour;
     * getMobileFloatingWindowSuccess calls the base version directly.
     */
    @Override
    protected void setupMobileFloatingWindows(ViewGroup parent) {

    }

    /**
     * Empty override: calls made through this instance set up no red pocket panel.
     */
    @Override
    protected void setupRedPocketPanel() {

    }
    /**
     * Empty override; onCreate calls super.setupSpecialEvent directly with the floating window
     * panel.
     */
    @Override
    protected void setupSpecialEvent(ViewGroup floatingWindowPanel) {

    }

    /**
     * Moves every DraggableView child of the floating panel to suit the page of the selected tab.
     * Other child views are left alone.
     */
    private void updateFloatingWindow() {
        if (binding.floatingWindowPanel != null) {
            for (int i = 0; i < binding.floatingWindowPanel.getChildCount(); i++) {
                View _childView = binding.floatingWindowPanel.getChildAt(i);
                if (_childView instanceof DraggableView) {
                    DraggableView _draggableView = (DraggableView) _childView;
                    _draggableView.repositionDraggableView(fragmentList.get(binding.mainTabPageIndicator.getSelectedTabPosition()));
                }
            }
        }
    }

    /**
     * Builds a wa.me address from the wc309 config value and points the intent at the WhatsApp
     * package. When startActivity throws, the catch block tries again without the package.
     */
    public void openWhatsapp(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            String url = "https://wa.me/" + WebsiteConfig.getWc309();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);

        } catch (Exception e) {
            // WhatsApp missing: show a toast and open the link with any app
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://wa.me/" + WebsiteConfig.getWc309();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        }

    }

    /**
     * Tries the line.me ti/p address for wc315 first. On any exception it shows a toast and opens
     * a different address: line.me/R/ followed by the same value.
     */
    public void openLine(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            String url = "https://line.me/R/ti/p/" + WebsiteConfig.getWc315();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("text/plain");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(context, "Line not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://line.me/R/" + WebsiteConfig.getWc315();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        }

    }

    /**
     * Opens telegram.me followed by wc308 with ACTION_VIEW. The catch block opens the same address
     * again, this time through the activity rather than the passed context.
     */
    public void openTelegram(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            String url = "http://telegram.me/" + WebsiteConfig.getWc308();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("text/plain");
            intent.setData(Uri.parse(url));
            context.startActivity(intent);

        } catch (Exception e) {
            Toast.makeText(context, "Line not Installed", Toast.LENGTH_SHORT).show();
            String url = "http://telegram.me/" + WebsiteConfig.getWc308();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }

    }

    /**
     * Opens the customer service web view screen.
     */
    private void setupCSWebView() {
        intentToNextClass(CSWebViewActivity.class);
    }
    /**
     * Adds one tab per FragmentTabs value in declaration order, so tab i matches fragmentList
     * entry i only while both keep the same order.
     */
    private void customizeTabLayout() {
        for (FragmentTabs _fragmentTab : FragmentTabs.values()) {

            // newTab does not add the tab; addTab below adds it once the custom view has its title
            // and icon.
            TabLayout.Tab _tab = binding.mainTabPageIndicator.newTab();
            _tab.setCustomView(R.layout.viewholder_tab_nav_bottom);

            ImageView icon = _tab.getCustomView().findViewById(R.id.icon);

            TextView label = _tab.getCustomView().findViewById(R.id.label);

            label.setText(_fragmentTab.getTitleId());
            icon.setImageResource(_fragmentTab.getIconId(this));

            binding.mainTabPageIndicator.addTab(_tab);
        }
    }

    /* Start of M39 */
    private void m39SetupActionBar() {
        // Builds the action bar used with the brown theme. It fills the shared binding fields from
        // a freshly inflated menu layout, so each call replaces the previous bar's views. It then
        // sets visibility by login state, loads the site logo for any site id other than "kz", and
        // installs the view as the support action bar's custom view.
        boolean _isLogin = !KZApplication.inGuestMode();
        ClientInstantInfo _clientInstantInfo = KZApplication.getClientInstantInfo();

        View _m39ActionBarView = getLayoutInflater().inflate(R.layout.menu_main_activity, null);
        binding.mainPageCurrencySwitch = _m39ActionBarView.findViewById(R.id.mainPageCurrencySwitch);
        binding.mainPageIcon = _m39ActionBarView.findViewById(R.id.mainPageIcon);
        binding.menuMainBar = _m39ActionBarView.findViewById(R.id.menuMainBar);
        binding.mainPageTitle = _m39ActionBarView.findViewById(R.id.mainPageTitle);
        binding.languageFlagBtn = _m39ActionBarView.findViewById(R.id.languageFlagBtn);
        binding.mainPageUserDirectory = _m39ActionBarView.findViewById(R.id.mainPageUserDirectory);
        binding.mainPageUserDirectoryMessageCount = _m39ActionBarView.findViewById(R.id.mainPageUserDirectoryMessageCount);
        binding.mainPageGuest = _m39ActionBarView.findViewById(R.id.mainPageGuest);

        updateCurrencyIcon();

        binding.mainPageCurrencySwitch.setOnClickListener(v -> switchCurrency());
        // Logged-in users see the message icon and guests see the login icon; exactly one of the
        // two is visible.
        binding.mainPageUserDirectory.setVisibility(_isLogin?View.VISIBLE:View.GONE);
        binding.mainPageGuest.setVisibility(!_isLogin?View.VISIBLE:View.GONE);
        binding.mainPageTitle.setText(_clientInstantInfo != null ? _clientInstantInfo.getSitenameApp() : "");

        binding.mainPageGuest.setOnClickListener(v -> intentToNextClass(LoginActivity.class));

        // _isLogin is captured when the bar is built, so the click target stays fixed until the
        // bar is rebuilt.
        binding.mainPageUserDirectory.setOnClickListener(v -> intentToNextClass(_isLogin ? MessageListActivity.class : LoginActivity.class));

        // Must run after mainPageUserDirectoryMessageCount is assigned above, because
        // updateMessageCount writes to that view.
        updateMessageCount();

        // A null site id or "kz" skips the remote logo and leaves the layout's own image in place.
        if(_clientInstantInfo != null && _clientInstantInfo.getSiteId() != null && !_clientInstantInfo.getSiteId().equals("kz"))
        {
            String logoURL = ImageUtil.getSiteLogo();
            ImageLoader.getInstance().displayImage(logoURL, binding.mainPageIcon, ImageLoaderOptions.forHeaderLogo(getApplicationContext()), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Tries the same URL once more without a listener, so a second failure is not
                    // retried.
                    Timber.d("Header logo >>>" + imageUri);
                    ImageLoader.getInstance().displayImage(logoURL, (ImageView) view, ImageLoaderOptions.forHeaderLogo(getApplicationContext()));
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    Timber.d("Header logo >>>" + imageUri);
                    if (Util.getAppFlavor().equals("n18")) {
                        int originalWidth = loadedImage.getWidth();
                        int originalHeight = loadedImage.getHeight();
                        // ratio is the whole-number width-to-height ratio, at least 1. A 300×100
                        // logo gives 3, a 150×100 logo gives 1, and a logo taller than it is wide
                        // also gives 1.
                        int ratio = Math.max(1, originalWidth / originalHeight);

                        int newHeight = -1;  // MATCH_PARENT
                        // In the n18 flavor the width is the logo width divided by ratio, plus 125
                        // pixels: 300/3 + 125 = 225. Negative margins then pull the logo up and to
                        // the left.
                        int newWidth = originalWidth / ratio + 125;

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(newWidth, newHeight);
                        layoutParams.setMargins(-50, -20, 0, 0);
                        view.setLayoutParams(layoutParams);
                    } else {

                        int originalWidth = loadedImage.getWidth();
                        int originalHeight = loadedImage.getHeight();
                        int ratio = Math.max(1, originalWidth / originalHeight);

                        int newHeight = -1;  // MATCH_PARENT
                        // In other flavors the extra width grows with the screen. A 300×100 logo
                        // on a 1080-pixel screen gives 100 + 1080×3/10 = 424.
                        int newWidth = originalWidth / ratio + (Util.getScreenWidth(getActivity()) * ratio / 10);

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(newWidth, newHeight);

                        int topMargin = 10;
                        // Wide logos (ratio 3 or more) sit flush left; narrower logos get a
                        // 20-pixel left margin.
                        int leftMargin = ratio >= 3 ? 0 : 20;

                        layoutParams.setMargins(leftMargin, topMargin, 0, 0);


                        view.setLayoutParams(layoutParams);
                    }

                    // The view is made visible only after the bitmap has been sized.
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    Timber.d("Header logo >>>" + imageUri);
                    // A cancelled load is retried once, the same way as a failed load.
                    ImageLoader.getInstance().displayImage(logoURL, (ImageView) view, ImageLoaderOptions.forHeaderLogo(getApplicationContext()));
                }
            });
        }

        // The darkgold header image is applied only when the DARKGOLD entry's theme colour is
        // "dark".
        if ("dark".equals(ThemeList.DARKGOLD.getThemeColor())) {
            binding.menuMainBar.setBackgroundResource(R.drawable.img_custom_darkgold_header);
        }

        binding.languageFlagBtn.setVisibility(View.VISIBLE);
        binding.languageFlagBtn.setOnClickListener(v -> intentToNextClass(LanguageDialogActivity.class));
        // Sets the flag for the cached language code; see getLanguageIcon for what happens when no
        // language matches.
        getLanguageIcon(LocaleUtil.getLangCacheCode());

        // With no support action bar, the inflated view is never attached.
        ActionBar _supportActionBar = getSupportActionBar();
        if (_supportActionBar != null) {
            _supportActionBar.setDisplayHomeAsUpEnabled(false);
            _supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            _supportActionBar.setCustomView(_m39ActionBarView);
            // Zero content insets let the custom view span the toolbar from edge to edge. The
            // parent is read after setCustomView has attached the view.
            Toolbar _parent = (Toolbar) _m39ActionBarView.getParent();
            _parent.setContentInsetsAbsolute(0, 0);
        }
    }

    /**
     * Shows the currency dialog with this activity as its listener; the choice comes back through
     * onCurrencySelected.
     */
    private void switchCurrency() {
        SwitchCurrencyDialogFragment fragment = SwitchCurrencyDialogFragment.getInstance();
        fragment.setListener(this);
        fragment.show(getSupportFragmentManager(),"dialog");
    }

    /* End of M39 */

    private void setupActionBar() {

        // Builds the standard action bar. It assigns the same binding fields as m39SetupActionBar
        // from the same menu layout, then adds the homepage toolbar background, the status bar
        // colour, the social media row for the Indonesian locale and a logo chosen by file type.
        // onTabSelected calls it again whenever the home tab is chosen, so every step here must
        // tolerate running again.
        boolean _isLogin = !KZApplication.inGuestMode();
        ClientInstantInfo _clientInstantInfo = KZApplication.getClientInstantInfo();

        View _actionBarView = getLayoutInflater().inflate(R.layout.menu_main_activity, null);
        binding.mainPageCurrencySwitch = _actionBarView.findViewById(R.id.mainPageCurrencySwitch);
        binding.languageFlagBtn = _actionBarView.findViewById(R.id.languageFlagBtn);

        binding.menuMainBar = _actionBarView.findViewById(R.id.menuMainBar);
        binding.mainPageIcon = _actionBarView.findViewById(R.id.mainPageIcon);
        binding.mainPageTitle = _actionBarView.findViewById(R.id.mainPageTitle);
        binding.mainPageUserDirectory = _actionBarView.findViewById(R.id.mainPageUserDirectory);
        binding.mainPageUserDirectoryMessageCount = _actionBarView.findViewById(R.id.mainPageUserDirectoryMessageCount);
        binding.mainPageGuest = _actionBarView.findViewById(R.id.mainPageGuest);


        // Homepage toolbar themes take their background from a theme attribute, resolved to a
        // resource id.
        if (ThemeUtil.isCustomHomepageToolbarTheme(this)) {
            binding.menuMainBar.setBackgroundResource(Util.getResIdFromAttributesV2(this, R.attr.homepage_v2_toolbar_bg));
        }

        updateCurrencyIcon();

        binding.mainPageCurrencySwitch.setOnClickListener(v -> switchCurrency());
        binding.mainPageUserDirectory.setVisibility(_isLogin ? View.VISIBLE : View.GONE);
        // Runs before the view is attached; it only needs the binding fields assigned above.
        updateMessageCount();
        binding.mainPageGuest.setVisibility(!_isLogin ? View.VISIBLE : View.GONE);
        binding.mainPageGuest.setOnClickListener(v -> intentToNextClass(LoginActivity.class));
        binding.mainPageTitle.setText(_clientInstantInfo != null ? _clientInstantInfo.getSitenameApp() : "");

        binding.mainPageUserDirectory.setOnClickListener(v -> intentToNextClass(_isLogin ? MessageListActivity.class : LoginActivity.class));

        // Translucency must be cleared and system bar backgrounds enabled before setStatusBarColor
        // has any visible effect.
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color

        if (ThemeUtil.isCustomHomepageToolbarTheme(this)) {
            // The status bar matches the gradient start colour of homepage toolbar themes; other
            // themes use the main background colour.
            window.setStatusBarColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.homepage_v2_toolbar_bg_gradient_start_color)));
        } else {
            window.setStatusBarColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_main)));
        }

        // The social media row is built only for the Indonesian locale.
        if(LocaleUtil.isIndon(getApplicationContext())){
            setupIndonMenuLayout(_actionBarView,_clientInstantInfo);
        }

        if(_clientInstantInfo != null)
        {
            // A missing site id or "kz" uses the bundled splash logo. Otherwise the URL picks the
            // loader: ".gif" goes to Glide as an animated GIF, ".svg" goes to
            // Util.glideImageLoader, and anything else goes to the Universal Image Loader with the
            // cache checks below.
            if(KZApplication.getClientInstantInfo().getSiteId() == null ||
                    KZApplication.getClientInstantInfo().getSiteId().equals("kz")){
                binding.mainPageIcon.setImageResource(R.drawable.splash_logo);
                binding.mainPageIcon.setVisibility(View.VISIBLE);
            }else{
                String logoURL = ImageUtil.getSiteLogo();
                // The match uses contains, so the extension may appear anywhere in the URL.
                if(logoURL.contains(".gif")){
                    binding.mainPageIcon.setVisibility(View.VISIBLE);
                    Glide.with(this).
                            asGif()
                            .load(logoURL)
                            .into(binding.mainPageIcon);
                }else if(ImageUtil.getSiteLogo().contains(".svg")){
                    Util.glideImageLoader(this,ImageUtil.getSiteLogo(),binding.mainPageIcon);
                }else{
                    ImageLoader.getInstance().displayImage(logoURL, binding.mainPageIcon, ImageLoaderOptions.forHeaderLogo(getApplicationContext()), new SimpleImageLoadingListener() {
                        // Set in onLoadingStarted and read in onLoadingComplete of the same load.
                        boolean cacheFound = false;
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            Timber.d("URL >>>"+logoURL);
                            // Checks the memory cache first and the disk cache only on a miss;
                            // cacheFound ends up true if either cache holds the image.
                            cacheFound = !MemoryCacheUtils.findCacheKeysForImageUri(imageUri,
                                    ImageLoader.getInstance().getMemoryCache()).isEmpty();
                            if (!cacheFound) {
                                File f = DiskCacheUtils.findInCache(imageUri,
                                        ImageLoader.getInstance().getDiscCache());
                                if(f!=null)cacheFound = f.exists();
                            }
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // The view is hidden and the load is tried once more. The view is
                            // shown again when that load completes.
                            view.setVisibility(View.GONE);
                            ImageLoader.getInstance().displayImage(logoURL, (ImageView) view, ImageLoaderOptions.forHeaderLogo(getApplicationContext()), new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingComplete(String retryUri, View retryView, Bitmap retryImage) {
                                    retryView.setVisibility(View.VISIBLE);
                                }
                            });
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // a cached logo was shown: drop it so the next launch fetches a fresh one
                            if(cacheFound){
                                MemoryCacheUtils.removeFromCache(imageUri,ImageLoader.getInstance().getMemoryCache());
                                DiskCacheUtils.removeFromCache(imageUri,ImageLoader.getInstance().getDiskCache());
                            }
                            view.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        }


        // Opens the language picker; onResume refreshes the flag when the user returns.
        binding.languageFlagBtn.setVisibility(View.VISIBLE);
        binding.languageFlagBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToNextClass(LanguageDialogActivity.class);

            }
        });
        getLanguageIcon(LocaleUtil.getLangCacheCode());
        ActionBar _supportActionBar = getSupportActionBar();
        if (_supportActionBar != null) {
            _supportActionBar.setDisplayHomeAsUpEnabled(false);
            _supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            _supportActionBar.setCustomView(_actionBarView);
            Toolbar parent = (Toolbar) _actionBarView.getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
    }
    /**
     * Picks the dark or light variant of the dark red custom theme, applies it and stores it as
     * the theme preference. It then recreates the activity so the theme takes effect on a new view
     * tree.
     */
    private void applyDarkRedTheme(boolean isDarkRed){
        String themeColor = isDarkRed?ThemeList.DARKRED_CUSTOM.getThemeColor():ThemeList.DARKRED_CUSTOM_LIGHT.getThemeColor();
        setTheme(SettingInfo.getTheme(getApplicationContext(), false, themeColor));
        KZGameCache.AppPreference.setThemePref(getApplicationContext(),themeColor);
        getActivity().recreate();
    }
    /**
     * Places the badge showing the raw messageCount at the end edge of the user directory icon.
     * Padding is 4 dp horizontal and 3 dp vertical, converted to pixels for the current density.
     * Unlike updateMessageCount, it ignores the marquee counts and never hides the badge.
     */
    private void setupMainPageMsg() {
        int _addPadding = (int) Util.convertDpToPixel(4f, getApplicationContext());
        int _removePadding = (int) Util.convertDpToPixel(3f, getApplicationContext());

        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.ALIGN_END, R.id.mainPageUserDirectory);

        binding.mainPageUserDirectoryMessageCount.setText(String.valueOf(messageCount));
        binding.mainPageUserDirectoryMessageCount.setLayoutParams(param);
        binding.mainPageUserDirectoryMessageCount.setPadding(_addPadding,_removePadding,_addPadding,_removePadding);
    }


    /**
     * Used for every currency icon load. On failure or cancel it falls back to the bundled
     * ic_bitcoin drawable, after checking that the binding and the icon view are not null.
     */
    private final SimpleImageLoadingListener currencyIconListener = new SimpleImageLoadingListener() {
        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            super.onLoadingFailed(imageUri, view, failReason);
            if (binding != null && binding.mainPageCurrencySwitch != null)
                binding.mainPageCurrencySwitch.setImageResource(R.drawable.ic_bitcoin);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            super.onLoadingCancelled(imageUri, view);
            if (binding != null && binding.mainPageCurrencySwitch != null)
                binding.mainPageCurrencySwitch.setImageResource(R.drawable.ic_bitcoin);
        }
    };


    /**
     * Does nothing until an action bar setup has assigned mainPageCurrencySwitch. It loads the
     * icon for the player's currency and shows the button only when currency switching is allowed,
     * so an icon can load and still stay hidden.
     */
    private void updateCurrencyIcon() {
        if (binding != null && binding.mainPageCurrencySwitch != null){
            ImageLoader.getInstance().displayImage(ImageUtil.getCurrencyIcon(getApplicationContext(), KZApplication.getMainPageInfo().getPlayerCurrency(), true), binding.mainPageCurrencySwitch, ImageLoaderOptions.forCustom(0), currencyIconListener);
            binding.mainPageCurrencySwitch.setVisibility(KZApplication.isAllowSwitchCurrency() ? View.VISIBLE: View.GONE);
        }

    }

    /**
     * Builds a logo URL on the resource domain: the b51_logo.png path for the white theme, and
     * b51_logo_dark.png for any other stored theme.
     */
    private String specialImageLink() {
        String _imgRes = KZApplication.getClientInstantInfo().getResourceDomain();
        String _logo = null;
        if (KZGameCache.AppPreference.getThemePref(getApplicationContext()).equals(ThemeList.WHITE.getThemeColor())) {
            _logo = "/images/mobile/b51_logo.png";
        } else {
            _logo = "/images/mobile/b51_logo_dark.png";
        }

        return _imgRes + _logo;
    }

    /**
     * Fills up to three icon slots, left to right, with each configured contact in the fixed order
     * wc309, wc315, wc308. Unset values are skipped, so later entries move left. For example, with
     * only wc315 and wc308 set, slot 1 shows Line, slot 2 shows Telegram, and slot 3 keeps its
     * layout visibility.
     */
    private void setupIndonMenuLayout(View indonActionBarView,ClientInstantInfo clientInstantInfo){
        binding.socialMediaSection = indonActionBarView.findViewById(R.id.socialMediaSection);
        binding.iconText1 = indonActionBarView.findViewById(R.id.iconText1);
        binding.iconText2 = indonActionBarView.findViewById(R.id.iconText2);
        binding.iconText3 = indonActionBarView.findViewById(R.id.iconText3);
        binding.icon1 = indonActionBarView.findViewById(R.id.icon1);
        binding.icon2 = indonActionBarView.findViewById(R.id.icon2);
        binding.icon3 = indonActionBarView.findViewById(R.id.icon3);

        binding.icon1Container = indonActionBarView.findViewById(R.id.icon1Container);
        binding.icon2Container = indonActionBarView.findViewById(R.id.icon2Container);
        binding.icon3Container = indonActionBarView.findViewById(R.id.icon3Container);

        binding.socialMediaSection.setVisibility(View.VISIBLE);

        ArrayList<TextView> indonSocialMediaTextView = new ArrayList<>();
        indonSocialMediaTextView.add(binding.iconText1);
        indonSocialMediaTextView.add(binding.iconText2);
        indonSocialMediaTextView.add(binding.iconText3);

        ArrayList<ImageView> indonSocialMediaIcon = new ArrayList<>();
        indonSocialMediaIcon.add(binding.icon1);
        indonSocialMediaIcon.add(binding.icon2);
        indonSocialMediaIcon.add(binding.icon3);

        // entries are "contact::configId"
        ArrayList<String> indonSocialMediaIconList = new ArrayList<>();
        if (!TextUtils.isEmpty(WebsiteConfig.getWc309())) {
            indonSocialMediaIconList.add(WebsiteConfig.getWc309()+"::"+"309");
        }
        if (!TextUtils.isEmpty(WebsiteConfig.getWc315())) {
            indonSocialMediaIconList.add(WebsiteConfig.getWc315()+"::"+"315");
        }
        if (!TextUtils.isEmpty(WebsiteConfig.getWc308())) {
            indonSocialMediaIconList.add(WebsiteConfig.getWc308()+"::"+"308");
        }


        // There are at most three entries, matching the three slots, so index i stays in range.
        for (int i = 0 ; i <indonSocialMediaIconList.size();i++) {
            indonSocialMediaIcon.get(i).setVisibility(View.VISIBLE);
            String[] value = indonSocialMediaIconList.get(i).split("::");
            // value[1] is the config id after the "::" separator and selects the icon and click
            // action; value[0] is the contact.
            switch (value[1]) {
                case "309":
                    indonSocialMediaIcon.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_social_media_whatsapp));
                    indonSocialMediaIcon.get(i).setOnClickListener(v -> openWhatsappUrl(value[0], indonActionBarView));
                    break;
                case "315":
                    indonSocialMediaIcon.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_social_media_line));
                    // The Line icon goes through openLine, which reads wc315 itself instead of
                    // using value[0].
                    indonSocialMediaIcon.get(i).setOnClickListener(v -> openLine(MainActivity.this));
                    break;
                case "308":
                    indonSocialMediaIcon.get(i).setImageDrawable(getResources().getDrawable(R.drawable.ic_social_media_telegram));
                    indonSocialMediaIcon.get(i).setOnClickListener(v -> openTelegramUrl(value[0], indonActionBarView));
                    break;
            }
        }

    }

    /**
     * Opens the wa.me address inside the app. The title and URL are placed in a bundle on the
     * inherited intent, and intentToNextClass then starts GeneralWebViewActivity.
     */
    private void openWhatsappUrl(String wc309, View indonActionBarView) {
        String _contact = wc309;
        String _waUrl = "https://wa.me/" + _contact;
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.cs_page_whatsapp));
        bundle.putString("url", _waUrl);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * Same path as openWhatsappUrl, but with a t.me address and the Telegram title.
     */
    private void openTelegramUrl(String wc308, View indonActionBarView) {
        String _contact = wc308;
        String _waUrl = "https://t.me/"+ _contact;
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.cs_page_telegram));
        bundle.putString("url", _waUrl);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * If the Facebook app is installed and enabled, the page URL is wrapped in the app's
     * facewebmodal scheme so it opens there. If the app is installed but disabled, the plain URL
     * opens. If the package is absent, getApplicationInfo throws NameNotFoundException and nothing
     * opens.
     */
    private void openFacebookUrl(String facebookUrl, View indonActionBarView) {
        String _fbUrl = facebookUrl;
        try {
            PackageManager manager = getPackageManager();
            ApplicationInfo fbInfo = manager.getApplicationInfo( "com.facebook.katana", 0);
            boolean installed = fbInfo.enabled ;
            if(installed) {
                _fbUrl = "fb://facewebmodal/f?href="+_fbUrl ;
            }
            startActivity(new Intent(Intent.ACTION_VIEW , Uri.parse(_fbUrl)));
        } catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Checks every LanguageList value and sets the flag of the one whose locale equals the given
     * one. With no match the current image stays; if several matched, the last one would win.
     */
    private void getLanguageIcon(Locale languageCode) {
        for (LanguageList _language : LanguageList.values()) {
            if (_language.getLocale().equals(languageCode)) {
                binding.languageFlagBtn.setImageResource(_language.getIcon());
            }
        }
    }

    /**
     * Saves the current tab under "lastTabPosition", the key that onRestoreInstanceState and
     * setupPager read back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.d("Last pos saved instance>>>" + lastTabPosition);
        outState.putInt("lastTabPosition", lastTabPosition);

    }

    /**
     * Runs after onCreate, so it overwrites the value setupPager already read from the same bundle
     * with the same number.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        lastTabPosition = savedInstanceState.getInt("lastTabPosition");
    }

    /**
     * Height in pixels of the default display, as reported by getMetrics.
     */
    public int getScreenHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * With a saved bundle, the FragmentManager has already recreated the fragments, so they are
     * found by type instead of created, which keeps one instance per page. Without a bundle, any
     * missing fragments are created and given titles. Both paths then rebuild fragmentList in tab
     * order, attach a new adapter and tabs, and register this activity for page and tab events.
     */
    private void setupPager(Bundle bundle) {
        if (bundle != null) {
            lastTabPosition = bundle.getInt("lastTabPosition");
            List<Fragment> mFragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : mFragments) {
                if (fragment instanceof MainFragment) {
                    mainFragment = (MainFragment) fragment;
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
            // Only the home fragment that matches the current theme is created.
            if (ThemeUtil.isCurrentCustomBrown(this)) {
                if (m39MainFragment == null) {
                    m39MainFragment = new M39MainFragment();
                    m39MainFragment.setTitle("MainFragment");
                }
            } else {
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                    mainFragment.setTitle("MainFragment");
                }
            }
            if (promotionFragment == null) {
                promotionFragment = new PromotionFragment();
                promotionFragment.setTitle("PromotionFragment");
                // This activity is registered for promotion data only here, when the fragment is
                // newly created; a restored promotion fragment is not registered again on this
                // path.
                promotionFragment.setOnPromotionDataListener(this);
            }


            if (newCSFragment == null) {
                newCSFragment = new NewCSFragment();
                newCSFragment.setTitle("NewCSFragment");
            }

            if (userDirectoryFragment == null) {
                userDirectoryFragment = new UserDirectoryFragment();
                userDirectoryFragment.setTitle("UserDirectoryFragment");
            }

        }
        // Cleared first, so a second call does not append duplicate pages.
        fragmentList.clear();
        AbsFragment _mainPageFrag = ThemeUtil.isCurrentCustomBrown(this) ? m39MainFragment : mainFragment;
        fragmentList.add(_mainPageFrag);
        fragmentList.add(promotionFragment);
        fragmentList.add(newCSFragment);
        fragmentList.add(userDirectoryFragment);

        mainActivityFragmentTabAdapter = new MainActivityFragmentTabAdapter(getSupportFragmentManager());
        mainActivityFragmentTabAdapter.setFragments(fragmentList);
        binding.mainViewPager.setAdapter(mainActivityFragmentTabAdapter);
        // Sets the page before the tabs exist; onResume later selects the matching tab.
        binding.mainViewPager.setCurrentItem(lastTabPosition);
        // A limit of 5 is more than the four pages, so every page stays alive once it has been
        // created.
        binding.mainViewPager.setOffscreenPageLimit(5);
        // Swiping is turned off; pages change only through tab selection in onTabSelected.
        binding.mainViewPager.setPagingEnabled(false);
        binding.mainViewPager.addOnPageChangeListener(this);

        customizeTabLayout();
        // Old listeners are removed so this activity is registered only once.
        binding.mainTabPageIndicator.clearOnTabSelectedListeners();
        binding.mainTabPageIndicator.addOnTabSelectedListener(this);
    }


    /**
     * Runs on every tab selection, and also on reselection through onTabReselected. The per-page
     * work runs only when the position differs from lastTabPosition, or when the pager's current
     * item is past the last enum index. Otherwise only the user directory page hides the bar
     * again. The early returns for the user directory and helper pages leave lastTabPosition and
     * the pager unchanged.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {


        int _pos = tab.getPosition();
        Timber.d("TabLayout.onTabSelected::" + _pos);
        getSupportActionBar().setShowHideAnimationEnabled(false);
        // Each selection replays the bounce animation on the chosen tab's icon.
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bounce);
        binding.mainTabPageIndicator.getTabAt(_pos).getCustomView().findViewById(R.id.icon).startAnimation(anim);
        // The trigger is cleared here and set again only when a home page is chosen, so the popup
        // helper knows whether the home tab is active.
        if(showMobilePopupV2New != null){
            showMobilePopupV2New.setTriggerFromHomeTab(false);
        }
        if (binding.redPocketPanel != null) {
            // Posted to the root view, so the repositioning runs after any pending layout for the
            // new page.
            binding.getRootView().post(() -> {
                binding.redPocketPanel.repositionRedPocketPanel(fragmentList.get(_pos));
            });
        }
        updateFloatingWindow();
        // Status bar colour resource, chosen by the branch below for the target page.
        int _color = 0;
        if (_pos != lastTabPosition || binding.mainViewPager.getCurrentItem() > FragmentTabs.values().length - 1) {
            getSupportActionBar().show();
            if (fragmentList.get(_pos) instanceof MainFragment) {
                // The home page rebuilds the standard bar, because other pages replace its custom
                // view with a title or hide the bar.
                setupActionBar();
                mainFragment.setupAnnouncementDisplay();
                if(showMobilePopupV2New != null){
                    showMobilePopupV2New.setTriggerFromHomeTab(true);
                }

                if(ThemeUtil.isCustomHomepageToolbarTheme(this)){
                    _color = Util.getResIdFromAttributesV2(this, R.attr.homepage_v2_toolbar_bg_gradient_start_color);
                }else{
                    _color = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
                }
            } else if (fragmentList.get(_pos) instanceof M39MainFragment) {
                m39SetupActionBar();
                m39MainFragment.resumeAnnouncementScroll();
                if(showMobilePopupV2New != null){
                    showMobilePopupV2New.setTriggerFromHomeTab(true);
                }
                _color = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
            } else if (fragmentList.get(_pos) instanceof NewCSFragment) {
                if(fragmentList.get(lastTabPosition) instanceof UserDirectoryFragment || fragmentList.get(lastTabPosition) instanceof HelperFragment){
                    getSupportActionBar().hide();
                }
                getSupportActionBar().hide();
                _color = Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_cs_gradient_start);
            } else if (fragmentList.get(_pos) instanceof UserDirectoryFragment) {
                _color = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
                getSupportActionBar().hide();
                // While the UI is blocked, this returns before the pager and tab positions change.
                if(isUIBlocking()) return;
            } else if (fragmentList.get(_pos) instanceof PromotionFragment) {
                _color = Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_gradient_start);
                setDefaultTitle(getResources().getString(R.string.promotion_fragment_title));
            } else if (fragmentList.get(_pos) instanceof HelperFragment) {

                _color = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
                // Guests may not open this page: they get the login prompt and the previous tab is
                // selected again.
                if(KZApplication.inGuestMode()){
                    Util.showRequestLoginDialog(getActivity());
                    selectLastTab();
                    return;
                }else{
                    getSupportActionBar().hide();
                    if(isUIBlocking()) return;
                }

            } else if (fragmentList.get(_pos) instanceof SponsorFragment) {
                _color = Util.getResIdFromAttributesV2(this, R.attr.common_bg_main);
                setDefaultTitle(getResources().getString(R.string.p21_sponsor_fragment_title));
            }


            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(ContextCompat.getColor(this, _color));
            // Records the previous page before lastTabPosition moves, then switches the pager
            // without animation.
            previousTabPosition = lastTabPosition;
            lastTabPosition = _pos;
            binding.mainViewPager.setCurrentItem(lastTabPosition, false);
        } else if (_pos <= fragmentList.size() - 1 && fragmentList.get(_pos) instanceof UserDirectoryFragment) {
            getSupportActionBar().hide();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Replaces the action bar content with a centred bold title in the app's custom font and turns
     * on the up button. The next time the home tab is selected, the full bar is rebuilt.
     */
    public void setDefaultTitle(String name) {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView textView = new TextView(this);
        textView.setText(name);

        Typeface face = Util.getCustomFontTypeFace(this);
        textView.setTypeface(face, Typeface.BOLD);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_title)));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(textView);
    }

    /**
     * Sends reselection through onTabSelected; since the position has not changed, normally only
     * its last branch applies.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        onTabSelected(tab);
    }

    /**
     * Selecting the tab triggers onTabSelected; an out-of-range position gives a null tab, and
     * then nothing happens.
     */
    public void selectPreviousTab() {
        TabLayout.Tab _tab = null;

        _tab = binding.mainTabPageIndicator.getTabAt(previousTabPosition);

        if (null != _tab) {
            _tab.select();
        }
    }

    /**
     * Selects lastTabPosition again. The guest branch of onTabSelected uses this to undo a
     * selection, because lastTabPosition has not moved yet at that point.
     */
    private void selectLastTab() {
        int _pos = lastTabPosition;
        Timber.d("TabLayout.onTabRestored::" + _pos);
        TabLayout.Tab _tab = binding.mainTabPageIndicator.getTabAt(_pos);
        if (null != _tab) {
            _tab.select();
        }
    }

    /**
     * Declaration order defines the tab order and must match fragmentList. navigateToCS and
     * onResume rely on CS being index 2, and on MAIN, PROMOTION and MINE being indices 0, 1 and 3.
     */
    public enum FragmentTabs {
        MAIN,
        PROMOTION,
        CS,
        MINE;

        /**
         * Icons come from theme attributes; when the dark theme is enabled, every tab gets -1.
         */
        public int getIconId(Context context) {
            // the dark theme has no tab icons
            if (!SettingInfo.isDarkThemeEnabled(context)) {
                switch (this) {
                    case MAIN:
                        return Util.getResIdFromAttributesV2(context,R.attr.drawable_img_tab_home);
                    case PROMOTION:
                        return Util.getResIdFromAttributesV2(context,R.attr.drawable_img_tab_promotion);
                    case CS:
                        return Util.getResIdFromAttributesV2(context,R.attr.drawable_img_tab_customer_service);
                    case MINE:
                        return Util.getResIdFromAttributesV2(context,R.attr.drawable_img_tab_profile);
                }
            }
            return -1;
        }

        /**
         * Returns the title string resource; -1 is reached only by a value without a case, and
         * each of the four constants has one.
         */
        public int getTitleId() {
            switch (this) {
                case MAIN:
                    return R.string.main_fragment_title;
                case PROMOTION:
                    return R.string.promotion_fragment_title;
                case CS:
                    return R.string.cs_fragment_title;
                case MINE:
                    return R.string.userdirectory_fragment_title;
            }
            return -1;
        }
    }



    /**
     * Selecting an existing tab fires onTabSelected; an index outside 0 to tab count − 1 gives
     * null and is ignored.
     */
    public void selectTab(int index) {
        TabLayout.Tab tabAt = binding.mainTabPageIndicator.getTabAt(index);
        if (null != tabAt) {
            tabAt.select();
        }
    }

    /**
     * The floating action button opens the customer service web view.
     */
    @Override
    protected void onFloatingActionButtonClick(View view) {
        intentToNextClass(CSWebViewActivity.class);

    }





    /**
     * Back never returns to a previous tab; every press goes to the double-press exit check.
     */
    @Override
    public void onBackPressed() {
        exitOnDoubleBackPressed();
    }

    /**
     * A second press within 3000 ms of the first closes the activity; otherwise the timer restarts
     * and a toast asks for another press. Presses at t=0 and t=2500 ms exit; presses at t=0 and
     * t=3500 ms only restart the timer.
     */
    private void exitOnDoubleBackPressed() {
        if (System.currentTimeMillis() - backPressTimer < 3000) {
            hideKeyboard();
            finish();

        } else {
            backPressTimer = System.currentTimeMillis();
            setToast(getString(R.string.util_press_again_to_exit), false);
        }
    }

    /**
     * Fetches member info through the presenter. The playable and platform are passed along so
     * getMemberInfoRxResponse can go on into the game, or only refresh when they are null.
     */
    private void requestGetMemberInfoRx(Playable playable, KZGamePlatform KZGamePlatform, boolean isMobile) {
        getPresenter().requestGetMemberInfoRx(this, playable, KZGamePlatform , isMobile);
    }


    /**
     * Returns midnight on the same day one month back, not the first day of the month: day 15
     * gives day 15 of the month before. Calendar's lenient set rolls over, so month −1 in January
     * becomes December of the year before, and day 31 after a 28-day month lands on day 3 of the
     * current month. Milliseconds keep their current value.
     */
    public static Calendar getBeginDayOfMonth() {
        Calendar calBegin = Calendar.getInstance();
        calBegin.set(calBegin.get(Calendar.YEAR), calBegin.get(Calendar.MONTH)-1,
                calBegin.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        return calBegin;
    }

    /**
     * Returns 23:59:59 today, not the last day of the month. Together with getBeginDayOfMonth it
     * spans about one month back for the message list request.
     */
    public static Calendar getEndDayOfMonth() {
        Calendar calEnd = Calendar.getInstance();
        calEnd.set(calEnd.get(Calendar.YEAR), calEnd.get(Calendar.MONTH),
                calEnd.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        return calEnd;
    }


    /**
     * Stores the member info and refreshes the m39 balance if that fragment exists. It goes on
     * into the game only when a platform was passed, and always requests the message list from
     * getBeginDayOfMonth to getEndDayOfMonth. onResume passes nulls, so only the refresh steps
     * run.
     */
    @Override
    public void getMemberInfoRxResponse(MemberInfo memberInfo, Playable playable,
                                        KZGamePlatform KZGamePlatform,
                                        boolean isMobile) {
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
        if(m39MainFragment != null) {
            m39MainFragment.updateBottomNavBalance();
        }
        if (KZGamePlatform != null) {
            doPlayH5GameProcess(playable, KZGamePlatform, isMobile);
        }
        getPresenter().requestGetMessageList(this, getBeginDayOfMonth(), getEndDayOfMonth());
    }



    /**
     * The server's unread count replaces messageCount before the badge is recalculated.
     */
    @Override
    public void requestGetMessageListResponse(GetMessageListResult getMessageListResult) {
        messageCount = getMessageListResult.getUnreadCount();
        updateMessageCount();
    }

    /**
     * Failures are only logged; the badge keeps its last count.
     */
    @Override
    public void requestGetMessageListThrowable(String sessionID, Throwable throwable) {
        Timber.d(sessionID + "::" + throwable.getMessage());
    }

    /**
     * The badge total is messageCount plus the unread marquee announcements and activities: 2
     * messages, 1 announcement and 0 activities show "3". Guests, or a total of 0, hide the badge.
     * getClientInstantInfo must not be null here.
     */
    private void updateMessageCount() {
        int unreadCount = messageCount;
        unreadCount += KZApplication.getClientInstantInfo().getMarqueeAnnouncementUnreadCount();
        unreadCount += KZApplication.getClientInstantInfo().getMarqueeActivityUnreadCount();
        if (KZApplication.inGuestMode() || unreadCount == 0)
            binding.mainPageUserDirectoryMessageCount.setVisibility(View.GONE);
        else {
            binding.mainPageUserDirectoryMessageCount.setText(String.valueOf(unreadCount));
            binding.mainPageUserDirectoryMessageCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the pager first, because later steps read the fragments and the binding. Then, in
     * order, come the language status dialog, the red packet dialog when a balance is waiting, the
     * important message dialog, the special event views and the floating window request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupPager(savedInstanceState);

        // Only an intent carrying a true IS_LANGUAGE_CHANGED extra shows the language status
        // dialog.
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().getBoolean(IS_LANGUAGE_CHANGED)){
                showDialog();
            }
        if(hasSpecRedPacket()){
            // This activity is the dismiss listener, so OnSpecRedPacketDialogDismiss clears the
            // field and refreshes the promotions.
            specRedPacketDialogFragment = SpecRedPacketDialogFragment.Companion.newInstance().setListener(this);
            specRedPacketDialogFragment.show(getSupportFragmentManager());

        }

        showImportantMessage();
        super.setupSpecialEvent(binding.floatingWindowPanel);

        // The result comes back in getMobileFloatingWindowSuccess.
        mPresenter.getMobileFloatingWindowV2(getApplicationContext());
    }

    /**
     * True only for a logged-in user whose red packet info has a player balance with an integer
     * part above 0. A balance of 0.5 truncates to 0 and counts as no red packet.
     */
    private boolean hasSpecRedPacket() {
        return !KZApplication.inGuestMode() && KZApplication.getSpecRedPacketInfo() != null && KZApplication.getSpecRedPacketInfo().getPlayerBalance() != null
                && KZApplication.getSpecRedPacketInfo().getPlayerBalance().intValue() > 0;
    }

    /**
     * Checks the cached KZApplication value through hasSpecRedPacket instead of the argument. Its
     * anonymous listener does the same as OnSpecRedPacketDialogDismiss and ignores the other two
     * callbacks.
     */
    @Override
    public void getSpecRedPacketInfoSuccess(SpecRedPacketInfo specRedPacketInfo) {
        if(hasSpecRedPacket()){
            specRedPacketDialogFragment = SpecRedPacketDialogFragment.Companion.newInstance().setListener(new MainDialogDismissListener() {
                @Override
                public void OnSpecRedPacketDialogDismiss() {
                    specRedPacketDialogFragment=null;
                    if(promotionFragment!=null){
                        //refresh the promotion data once the red packet dialog is closed
                        promotionFragment.getKZSdkActivitiesApiResponse(KZGameCache.Client.getStoredActivities(getActivity()));
                    }
                }

                @Override
                public void OnImportantDialogDismiss(HashSet<String> readMessageIds) {

                }

                @Override
                public void OnMobilePopupDialogDismiss(String callFrom) {

                }
            });
            specRedPacketDialogFragment.show(getSupportFragmentManager());
        }
    }

    @Override
    public void OnSpecRedPacketDialogDismiss() {
        // Clearing the field lets onResume request red packet info again.
        specRedPacketDialogFragment=null;
        if(promotionFragment!=null){
            //refresh the promotion data once the red packet dialog is closed
            promotionFragment.getKZSdkActivitiesApiResponse(KZGameCache.Client.getStoredActivities(getActivity()));
        }
    }

    /**
     * Drops the popup helper so the next onResume creates a new one, and sets the restart-app
     * flag, which onResume also sets.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        showMobilePopupV2New = null;
        KZGameCache.User.setRestartApp(getApplicationContext(), true);
    }
    private void showImportantMessage() {

        // Shows the dialog only for a logged-in user with at least one cached important message
        // and the important message preference turned on. It runs in onCreate and again after a
        // mobile popup is dismissed.
        boolean _importantMessage = KZGameCache.AppPreference.getImportantMessage(this);
        if (!KZApplication.inGuestMode()
                && !KZApplication.getImportantMessages().isEmpty()
                && _importantMessage) {
            ImportantMessageDialogFragment _importantMessageDialog = ImportantMessageDialogFragment.newInstance(KZApplication.getImportantMessages());
            _importantMessageDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * Refreshes the client instant info, then shows the language status dialog whether the call
     * succeeds or fails, and closes it after 2000 ms if it is still visible. Any earlier "dialog"
     * fragment is removed in the same transaction, which is added to the back stack. On success,
     * the home page announcements are rebuilt for the current theme.
     */
    void showDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag("dialog");
        if (prev != null)
            fragmentTransaction.remove(prev);
        fragmentTransaction.addToBackStack(null);
        LanguageDialogStatusFragment languageDialogFragment = LanguageDialogStatusFragment.newInstance();
        // Checks visibility before dismissing, because the user may already have closed the
        // dialog.
        Runnable runnable = () -> {
            if (languageDialogFragment.isVisible()) {
                languageDialogFragment.dismiss();
            }
        };
        // Loading starts on subscribe, and onFinishLoading runs on completion or on error.
        addDisposable(new GetKZSdkClientInstantInfoApi(this)
                .suppressErrorToast(true)
                .execute()
                .doOnSubscribe(__ -> onLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o -> {
                            languageDialogFragment.show(fragmentTransaction, "dialog");
                            if(ThemeUtil.isCurrentCustomBrown(this)) {
                                m39MainFragment.setupAnnouncement();
                            } else {
                                mainFragment.setupAnnouncementDisplay();
                            }
                            new Handler().postDelayed(runnable, 2000);
                        },
                        throwable -> {
                            onFinishLoading();
                            languageDialogFragment.show(fragmentTransaction, "dialog");
                            new Handler().postDelayed(runnable, 2000);
                        },
                        this::onFinishLoading
                ));
    }



    /**
     * Shows the important message after a mobile popup closes.
     */
    @Override
    public void OnMobilePopupDialogDismiss(String callFrom) {
        showImportantMessage();

    }
    @Override
    public void OnImportantDialogDismiss(HashSet<String> readMessageIds) {

        // Only a non-empty set of read message ids is sent to the presenter, copied into a list.
        if (readMessageIds.isEmpty()) return;

        getPresenter().readMessageRx(this, new ArrayList<>(readMessageIds));

    }

    /**
     * Before super, a logged-in user's red pocket info and deposit records are refreshed. After it
     * come: popup handling on the home tab when launched from the launcher, a pending jump to
     * customer service, the member info and message refresh, the flag icon, selecting
     * lastTabPosition again after layout, red packet info when no red packet dialog is open, and
     * the referral code check.
     */
    @Override
    protected void onResume() {

        if (!KZApplication.inGuestMode()) {
            requestRedPocketInfoRx();
            mPresenter.getKZSdkDepositRecordsApi(this);
        }

        super.onResume();
        KZGameCache.User.setRestartApp(getApplicationContext(), true);

        if(showMobilePopupV2New == null) {
            showMobilePopupV2New = new ShowMobilePopupV2New(this, getSupportFragmentManager());
        }
        // Popups are checked only when the selected page is the standard MainFragment, not
        // M39MainFragment, and the launcher preference is set. The important announcement also
        // needs a logged-in user, the popup flag turned on and a non-empty marquee list.
        if(fragmentList.get(binding.mainTabPageIndicator.getSelectedTabPosition()) instanceof MainFragment
                && KZGameCache.AppPreference.isLoadFromLauncher(getActivity())) {
            showMobilePopupV2New.checkLaunchMobilePopup();
            if(!KZApplication.inGuestMode())
                if(KZApplication.getClientInstantInfo().getShowImportantPopup() && !KZApplication.getClientInstantInfo().getMarqueeAnnouncementList().isEmpty())
                    importantAnnouncementPopup();
        }
        // navigateToCS changes lastTabPosition through onTabSelected, so the posted selection
        // below stays on the customer service tab.
        navigateToCS();

        // The nulls mean no game launch; this only refreshes member info and then the message
        // list.
        requestGetMemberInfoRx(null, null, true);


        getLanguageIcon(LocaleUtil.getLangCacheCode());

        // Posted so it runs after layout. With four tabs, the action bar is hidden for any
        // position other than 0, 1 and 3, which means the customer service tab. The selection then
        // triggers onTabSelected or onTabReselected to restore the page's bar and status colour.
        binding.getRootView().post(() -> {

            Timber.d("last tab pos >> " + lastTabPosition);
            if (lastTabPosition != FragmentTabs.MAIN.ordinal() && lastTabPosition != FragmentTabs.PROMOTION.ordinal() &&
            lastTabPosition != FragmentTabs.MINE.ordinal() && binding.mainTabPageIndicator.getTabCount() != 5) {
                getSupportActionBar().hide();
            }
            binding.mainTabPageIndicator.getTabAt(lastTabPosition).select();

        });
        // Requested only while no red packet dialog is tracked, so a visible dialog is not stacked
        // with another.
        if(!KZApplication.inGuestMode() && specRedPacketDialogFragment==null){
            mPresenter.getSpecRedPacketInfo(this);
        }
        // handle the Adjust referral code
        checkIsNavigateToRegisterWithAdjustReferralCode();
    }

    /**
     * Opens the login screen on its second tab when Adjust reports a referral code
     * and no such navigation is already running.
     */
    public void checkIsNavigateToRegisterWithAdjustReferralCode() {
        // isNavigating is a static flag that this class sets but never clears, so within one
        // process this method opens the login screen at most once.
        if(AdjustSdkUtil.isNavigateToRegisterWithReferralCode(this) && !AdjustSdkUtil.isNavigating) {
            AdjustSdkUtil.isNavigating = true;
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_TAB_NO", 1);
            intent.putExtras(bundle);
            intentToNextClass(LoginActivity.class);
        }
    }
    /**
     * Shows the announcement if today's midnight is after the stored hide-until time. A hide time
     * from yesterday afternoon lets it show today; one from this morning keeps it hidden. A dialog
     * that is already added is not shown again.
     */
    private void importantAnnouncementPopup() {
        //Get today and clear time of day
        TODAY.setTimeInMillis(System.currentTimeMillis());
        TODAY.set(TODAY.get(Calendar.YEAR), TODAY.get(Calendar.MONTH), TODAY.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        if(TODAY.getTime().after(new Date(KZGameCache.User.getHideImportantAnnouncementForToday(this)))){
            if(importantAnnouncementDialog != null && importantAnnouncementDialog.isAdded())
                return;
            importantAnnouncementDialog = new ImportantAnnouncementDialog();
            importantAnnouncementDialog.show(getSupportFragmentManager(), "ImportantAnnouncementDialog");
        }
    }
    /**
     * A non-empty stored customer service preference selects tab 2 once. The preference is cleared
     * right after, so later resumes stay on the user's tab.
     */
    private void navigateToCS() {
        String _pref = KZGameCache.AppPreference.getCSPref(getApplicationContext());
        if(!_pref.isEmpty()){
            binding.mainTabPageIndicator.getTabAt(2).select();
            KZGameCache.AppPreference.setCSPref(getApplicationContext(), "");
        }
    }


    /**
     * The page callbacks are empty because paging is disabled and tab selection drives the pager.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shows or hides the base class's floating action button, if there is one.
     */
    public void updateFloatingActionButton(boolean isShow) {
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
     * Entry point for a game tap. Because isAllowDemoPlayClient returns false, every guest gets
     * the login prompt and the casino id check is never evaluated. For a logged-in user, a child
     * game is turned into a platform built from its parent. An account that fails
     * isInvalidMGPlayer stops with an alert, a platform without open status shows an error dialog,
     * and only an open platform goes on to the four-argument overload.
     */
    public void doPlayGameProcess(final Playable playable, boolean isFloatingWindow, boolean isSkipChecking) {
        if(isUIBlocking()) return;
        if (KZApplication.inGuestMode() && !(isAllowDemoPlayClient() && KZGameUtil.DG_CASINO.contains(playable.getGpid()))) {
            Util.showRequestLoginDialog(getActivity());
        } else {
            if(playable == null) return;
            KZGamePlatform _selectedGamePlatform = null;
            // A child carries its parent platform, which the transfer and enter-game calls need.
            if (playable instanceof KZGamePlatformChild) {
                _selectedGamePlatform = new KZGamePlatform(((KZGamePlatformChild) playable).getGamePlatform());
            } else {
                _selectedGamePlatform = (KZGamePlatform) playable;
            }
            if (KZGameUtil.isInvalidMGPlayer(getActivity(), _selectedGamePlatform.getGpid())) {
                this.setCancelableAlertDialog(
                        getString(R.string.util_hint),
                        getString(R.string.main_fragment_game_mg_name_too_long),
                        null);
                return;
            }

            if(!new KZGamePlatform(_selectedGamePlatform).hasOpenStatus()) {
                MessageDisplayDialog.getInstance().setDialogMessage(getString(R.string.main_fragment_game_error)).setIsCancelable(true)
                        .show(getSupportFragmentManager());
            }else{
                doPlayGameProcess( playable,_selectedGamePlatform, isFloatingWindow,isSkipChecking);
            }
        }
    }

    /**
     * Asks for confirmation before entering a platform's game. The demo dialog needs
     * isAllowDemoPlayClient, which returns false, so the general dialog is shown: confirm goes on
     * to doPlayGameProcess with the transfer check, and the other button just closes the dialog.
     */
    private void popupEnterMessage(Playable playable, KZGamePlatform kzGamePlatform) {

        if(isAllowDemoPlayClient() && KZGameUtil.DG_CASINO.contains(playable.getGpid())){
            CustomConfirmPlayDialogFragment.getInstance()
                    .setStartPlayButton(() -> {
                        if (KZApplication.inGuestMode()) {
                            Util.showRequestLoginDialog(getActivity());
                        } else {
                            doPlayGameProcess(playable, kzGamePlatform);
                        }
                    })
                    .setTryPlayButton(() -> {
                        doPlayH5GameProcess(playable, kzGamePlatform,false,true);
                    })
                    .show(getActivity().getSupportFragmentManager());

        }else{
            CustomGeneralDialogFragment.getInstance()
                    .setDialogTitle(null)
                    .setDialogMessage(getResources().getString(R.string.game_fragment_enter_game_msg))
                    .setPositiveButton(getResources().getString(R.string.util_confirm), () -> doPlayGameProcess(playable, kzGamePlatform))
                    .isMessage(true)
                    .removeBackGroundColor(true)
                    .setNeutralButton(getResources().getString(R.string.util_think_again), null)
                    .show(getActivity().getSupportFragmentManager());
        }
    }




    /**
     * Skipping checks, a child game, or a platform matching isGP_9283948292831 goes straight to
     * the transfer step. A non-custom platform with a type opens the game list when it has
     * children and asks for confirmation when it has none; without a type it goes to the transfer
     * step. A custom platform always opens the game list. A playable of neither class does
     * nothing.
     */
    public void doPlayGameProcess(final Playable playable, KZGamePlatform kzGamePlatform, boolean isFloatingWindow, boolean isSkipChecking) {
        if(isSkipChecking) {
            doPlayGameProcess( playable, kzGamePlatform);
        } else {
            // parent child checking
            if (playable instanceof KZGamePlatformChild) {
                doPlayGameProcess( playable, kzGamePlatform);
            } else if (playable instanceof KZGamePlatform) {
                if(KZGameUtil.isGP_9283948292831(kzGamePlatform)) {
                    doPlayGameProcess( playable, kzGamePlatform);
                } else {
                    // check game platform has children or not, prepare the children data
                    if (!kzGamePlatform.isCustom()) {
                        if (kzGamePlatform.getGamePlatformType() != null) {
                            if (kzGamePlatform.isHasChild()) {
                                prepareToGameActivity(kzGamePlatform);
                            } else {
                                popupEnterMessage(playable, kzGamePlatform);
                            }
                        } else {
                            doPlayGameProcess( playable, kzGamePlatform);
                        }
                    } else {
                        prepareToGameActivity(kzGamePlatform);
                    }
                }
            }
        }
    }

    /**
     * A platform flagged as having children but holding none fetches them first, and
     * getEpGamePlatformSuccess then opens the list. Otherwise the list opens right away.
     */
    public void prepareToGameActivity(KZGamePlatform KZGamePlatform) {
        // children not loaded yet: fetch them first
        if (KZGamePlatform.isHasChild() && KZGamePlatform.getChildArrayList().isEmpty()) {
            mPresenter.getEpGamePlatform(this,KZGamePlatform);
        } else {
            toGameActivity(KZGamePlatform);
        }
    }

    /**
     * Stores the fetched containers in KZApplication, then opens the game list for the same
     * platform.
     */
    @Override
    public void getEpGamePlatformSuccess(ArrayList<GamePlatformContainer> epGamePlatform, KZGamePlatform KZGamePlatform) {
        KZApplication.setGamePlatformContainerList(epGamePlatform);
        toGameActivity(KZGamePlatform);
    }

    /**
     * Returns without navigating when the platform has no type, because the type's name and id are
     * required extras; the direction id is always empty.
     */
    public void toGameActivity(KZGamePlatform KZGamePlatform) {
        Bundle _bundle = new Bundle();
        if (KZGamePlatform.getGamePlatformType() == null) return;
        _bundle.putString("game_id", KZGamePlatform.getGpid());
        _bundle.putString("game_direction_id", "");
        _bundle.putString("gameplatform_type_name", KZGamePlatform.getGamePlatformType().getName());
        _bundle.putInt("game_type_id", KZGamePlatform.getGamePlatformType().getId());
        intent.putExtras(_bundle);
        intentToNextClass(GameListActivity.class);
    }

    /**
     * Two-argument form used after confirmation; it always goes through the transfer mode check.
     */
    public void doPlayGameProcess(Playable playable, KZGamePlatform kzGamePlatform) {
        doPlayH5GameProcessFlagCheck(playable, kzGamePlatform);
    }

    /**
     * Chooses the transfer mode from getAllowGameTransferPopupV2: "ON" opens the amount popup,
     * "OFF" moves all balances to the game, an empty value moves the main balance, and any other
     * value enters the game with no transfer. The value must not be null.
     */
    public void doPlayH5GameProcessFlagCheck(Playable playable, KZGamePlatform KZGamePlatform) {
        if (KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().equals("ON")) {
            openTransferPopup(playable, KZGamePlatform);
        } else if(KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().equals("OFF")) {
            callAllBalanceToGameRx(playable, KZGamePlatform);
        } else if(KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().isEmpty()) {
            callMainBalanceToGameRx(playable, KZGamePlatform);
        } else {
            playH5GameProcess(playable, KZGamePlatform, true);
        }
    }

    /**
     * Shows loading only if it is not already showing, so chained steps do not stack it;
     * mainBalanceToGameRxResponse or the throwable callback ends it.
     */
    private void callMainBalanceToGameRx(Playable playable, KZGamePlatform KZGamePlatform) {
        if (!isLoading()) {
            onLoading();
        }
        getPresenter().mainBalanceToGameRx(this, playable, KZGamePlatform);

    }

    /**
     * Same loading rule as callMainBalanceToGameRx; allBalanceToGameRxResponse or its throwable
     * callback ends the loading.
     */
    private void callAllBalanceToGameRx(Playable playable, KZGamePlatform kzGamePlatform) {
        if (!isLoading()) {
            onLoading();
        }
        getPresenter().allBalanceToGameRx(this, playable, kzGamePlatform);

    }

    /**
     * Yes first stops taps outside from closing the dialog, then validates the typed amount
     * through checkAmt. No closes the dialog and enters the game with no transfer and isMobile
     * false. On any dismiss, the keyboard is hidden 100 ms later.
     */
    private void openTransferPopup(Playable playable, KZGamePlatform kzGamePlatform) {
        CustomDialogAutoTransfer customDialogAutoTransfer = new CustomDialogAutoTransfer(this, R.style.Theme_Custom_Dialog,this);
        customDialogAutoTransfer.show();
        customDialogAutoTransfer.yes.setOnClickListener(view -> {
            customDialogAutoTransfer.setCanceledOnTouchOutside(false);
            checkAmt(customDialogAutoTransfer.customDialogAmount.getText().toString(), playable, kzGamePlatform,customDialogAutoTransfer);
        });
        customDialogAutoTransfer.no.setOnClickListener(view -> {
            customDialogAutoTransfer.dismiss();
            playH5GameProcess(playable, kzGamePlatform ,false);
        });
        customDialogAutoTransfer.setOnDismissListener(dialog -> {
            new Handler().postDelayed(() -> hideKeyboard(), 100);
        });

    }

    /**
     * Asks the presenter to move the game wallet back; transferBackAmountRxResponse then reopens
     * the amount popup for the same game.
     */
    private void transferBackAmount(Playable playable, KZGamePlatform kzGamePlatform) {
        mPresenter.transferBackWalletRx(getApplicationContext(), playable, kzGamePlatform);

    }

    @Override
    public void transferBackAmountRxResponse(Playable playable, KZGamePlatform kzGamePlatform) {
        openTransferPopup(playable,kzGamePlatform);
    }

    @Override
    public void tarnsferBackAmountRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Refreshes the balances on whichever home fragment the theme uses, then reloads the header
     * currency icon.
     */
    @Override
    public void switchCurrencySuccess(CurrencyBalance selectedCurrency) {
        if (ThemeUtil.isCurrentCustomBrown(this)) {
            m39MainFragment.updateBottomNavBalance();
        } else {
            mainFragment.setupRecyclerView();
            mainFragment.updateBalance();
        }
        updateCurrencyIcon();
    }

    /**
     * Loading is ended here because a failed switch never reaches the success path.
     */
    @Override
    public void switchCurrencyThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Blank or unparsable text counts as 0. An amount of 0 or less gives the minimum message; an
     * amount above the main balance gives the balance message and overrides the first. For
     * example, with a balance of 30, "50" fails on the balance, and "-5" fails only on the
     * minimum. Any error shows a toast and lets outside taps close the dialog again; only a valid
     * amount reaches the transfer call.
     */
    private void checkAmt(String amt, Playable playable, KZGamePlatform kzGamePlatform, CustomDialogAutoTransfer customDialogAutoTransfer) {

        String _errorMsg = null;
        double _amt = 0.0;
        try {
            _amt = !amt.trim().isEmpty() ? Double.parseDouble(amt.trim()) : 0.0;
        } catch (NumberFormatException e) {
            // Text that is not a plain number, such as "." or "-", also counts as 0.
        }
        // The balance text is parsed without a try, so it must be blank or a number.
        double _balance = !KZApplication.getMainPageInfo().getCurrencyBalance(false).trim().isEmpty() ? Double.parseDouble(KZApplication.getMainPageInfo().getCurrencyBalance(false).trim()) : 0.0;
        if (_amt <= 0) {
            _errorMsg = getString(R.string.custom_dialog_error_msg_less_than_1);
            customDialogAutoTransfer.setCanceledOnTouchOutside(true);
        }

        if (_balance < _amt) {
            _errorMsg = getString(R.string.custom_dialog_error_msg_not_enough_bal);
            customDialogAutoTransfer.setCanceledOnTouchOutside(true);
        }
        if (_errorMsg != null) {
            setToast(_errorMsg, false);
        } else {
            getPresenter().callKZSdkTransferGameToGameApi(this, playable, kzGamePlatform, _amt, customDialogAutoTransfer);
        }
    }

    /**
     * On success the dialog closes, then member info is fetched with the game attached, so
     * getMemberInfoRxResponse enters the game with isMobile false.
     */
    @Override
    public void getKZSdkTransferGameToGameApiResponse(Playable playable, KZGamePlatform kzGamePlatform, CustomDialogAutoTransfer customDialogAutoTransfer) {
        customDialogAutoTransfer.onFinishLoading();
        customDialogAutoTransfer.dismiss();
        requestGetMemberInfoRx(playable, kzGamePlatform,false);
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_success), false);
    }

    /**
     * The dialog stays open for another try, and taps outside can close it again.
     */
    @Override
    public void getKZSdkTransferGameToGameApiThrowable(Throwable throwable, CustomDialogAutoTransfer customDialogAutoTransfer) {
        throwable.printStackTrace();
        customDialogAutoTransfer.onFinishLoading();
        customDialogAutoTransfer.setCanceledOnTouchOutside(true);
    }



    /**
     * Does nothing while the UI is blocked; results come back in the three oneClickRecycling
     * callbacks.
     */
    private void oneClickRecycling(Playable playable, KZGamePlatform kzGamePlatform) {
        if(isUIBlocking()) return;

        getPresenter().oneClickRecyclingRx(this, playable, kzGamePlatform);

    }


    /**
     * Success only refreshes the account info; oneClickRecyclingFinish is what continues to the
     * game.
     */
    @Override
    public void oneClickRecyclingResponse(Boolean success) {
        requestAccountInfo();
    }

    /**
     * A recycling failure still continues to the transfer mode check, so the game launch goes on.
     */
    @Override
    public void oneClickRecyclingThrowable(Throwable throwable, Playable playable, KZGamePlatform kzGamePlatform) {

        throwable.printStackTrace();
        doPlayH5GameProcessFlagCheck(playable, kzGamePlatform);
    }

    @Override
    public void oneClickRecyclingFinish(Playable playable, KZGamePlatform kzGamePlatform) {
        setToast(getString(R.string.account_fragment_retrieve_success), true, Gravity.CENTER);
        doPlayH5GameProcessFlagCheck(playable, kzGamePlatform);
    }

    /**
     * Public wrapper that passes the same arguments to doPlayH5GameProcess.
     */
    public void playH5GameProcess(Playable playable, KZGamePlatform KZGamePlatform, boolean isMobile) {
        doPlayH5GameProcess(playable, KZGamePlatform, isMobile);
    }

    /**
     * A null platform ends any loading and stops here. Otherwise loading is shown once and the
     * enter-game call is made with account info requested and demo mode off.
     */
    public void doPlayH5GameProcess(Playable playable, KZGamePlatform KZGamePlatform, boolean isMobile) {

        if (KZGamePlatform == null) {
            onFinishLoading();
            return;
        }
        if (!isLoading()) {
            onLoading();
        }

        callEnterGame(playable, KZGamePlatform, isMobile, true);
    }



    //sdk api fetch game
    private void callEnterGame(Playable playable, KZGamePlatform kzGamePlatform, boolean isMobile, boolean callAccountInfo) {

        getPresenter().callKZSdkEnterGameApi(this, playable, kzGamePlatform, isMobile, callAccountInfo,false);
    }

    /**
     * Same as the three-argument form, but passes isDemo through; the try-play button of the demo
     * dialog reaches it.
     */
    public void doPlayH5GameProcess(Playable playable, KZGamePlatform kzGamePlatform,boolean isMobile, boolean isDemo) {

        if (kzGamePlatform == null) {
            onFinishLoading();
            return;
        }
        if (!isLoading()) {
            onLoading();
        }

        callEnterGameWithDemo( playable, kzGamePlatform, isMobile, isDemo,true);
    }

    //sdk api fetch game
    private void callEnterGameWithDemo(Playable playable, KZGamePlatform kzGamePlatform, boolean isMobile, boolean isDemo, boolean callAccountInfo) {

        getPresenter().callKZSdkEnterGameApi(this, playable, kzGamePlatform, isMobile, callAccountInfo, isDemo);
    }


    //to check mandarin lang
    private boolean isMandarinLanguage(){
        // True when the cached language locale equals the locale of the CHS entry.
        return (LocaleUtil.getLangCacheCode().equals(LanguageList.CHS.getLocale()));
    }

    /**
     * Gathers the title, ids and URLs for the web view. A GamePlatform uses the platform passed
     * in; any other playable is treated as a GamePlatformChild and supplies its own name, id and
     * gpid. Loading ends once either screen has been started.
     */
    @Override
    public void getKZSdkEnterGameApiResponse(EnterGameResult enterGameResult, Playable playable, KZGamePlatform kzGamePlatform, boolean isMobile, boolean isDemo) {
        Timber.d("gameUrl = " + enterGameResult);

        String title = "";
        String token = "";
        String game_gpid = "";
        String playable_url = "";
        String game_acc_id= "";

        if (playable instanceof GamePlatform) {
            KZGamePlatform kzGamePlatform1 = new KZGamePlatform(kzGamePlatform);
            title = kzGamePlatform1.getDisplayName();
            playable_url = playable.getUrl();
            token = kzGamePlatform1.getGpid();
            game_gpid = kzGamePlatform1.getGpid();
            game_acc_id = kzGamePlatform1.getGpAccountId();

        } else {
            KZGamePlatformChild _kzGamePlatformChild = new KZGamePlatformChild((GamePlatformChild) playable);
            title = _kzGamePlatformChild.getChildName();
            token = _kzGamePlatformChild.getChildId();
            game_gpid = _kzGamePlatformChild.getGpid();
            game_acc_id = _kzGamePlatformChild.getGpAccountId();
            playable_url = playable.getUrl();
        }


        // this game opens in the system browser
        if (token.equals("61005672349801")){
            toOsBrowser(enterGameResult.getUrl());

        }
        else {
            // The web view gets the enter-game URL, the playable's own URL, and the type of the
            // platform passed in.
            toGameWebview(title, token, game_gpid, game_acc_id, playable_url, enterGameResult.getUrl(), kzGamePlatform.getGamePlatformType(), isMobile,isDemo);
        }
        onFinishLoading();
    }


    /**
     * Asks the presenter for member info, with no game attached.
     */
    private void requestAccountInfo() {
        getPresenter().callKZSdkMemberInfoApi(this);
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW; if none does, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    private void toOsBrowser(String url) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Puts the game details into the inherited intent's extras, always with EXTRA_SWITCH_PLATFORM
     * true, and opens GameWebViewActivity through intentToNextClass. gameId carries the token
     * chosen in getKZSdkEnterGameApiResponse.
     */
    private void toGameWebview(String title, String gameId, String game_gpid, String game_acc_id, String playable_url, String url, GamePlatformType gamePlatformType, boolean isMobile, boolean isDemo) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("game_id", gameId);
        bundle.putString("game_gpid", game_gpid);
        bundle.putString("url", url);
        bundle.putString("game_acc_id", game_acc_id);
        bundle.putString("playable_url", playable_url);
        bundle.putBoolean("EXTRA_SWITCH_PLATFORM", true);
        bundle.putBoolean("EXTRA_IS_MOBILE", isMobile);
        bundle.putBoolean("EXTRA_IS_DEMO", isDemo);
        intent.putExtras(bundle);
        intentToNextClass(GameWebViewActivity.class);
    }


    /**
     * Ends the transfer's loading and enters the game at once, which shows loading again; isMobile
     * is always true on this path.
     */
    @Override
    public void allBalanceToGameRxResponse(SimpleApiResult simpleApiResult, Playable playable, KZGamePlatform kzGamePlatform) {
        onFinishLoading();
        doPlayH5GameProcess(playable, kzGamePlatform, true);
    }

    /**
     * On failure the launch stops once loading ends; no message is shown here.
     */
    @Override
    public void allBalanceToGameRxThrowable(Throwable throwable) {
        onFinishLoading();
        throwable.printStackTrace();
    }

    /**
     * Same continuation as allBalanceToGameRxResponse, after a transfer of only the main balance.
     */
    @Override
    public void mainBalanceToGameRxResponse(TransferMainBalanceToGameResult transferMainBalanceToGameResult, Playable playable, KZGamePlatform kzGamePlatform) {
        onFinishLoading();
        doPlayH5GameProcess(playable, kzGamePlatform, true);
    }

    @Override
    public void mainBalanceToGameRxThrowable(Throwable throwable) {
        onFinishLoading();
        throwable.printStackTrace();
    }

    /**
     * A floating window platform takes the full checked path: the platform is both the playable
     * and the target, and checks are not skipped.
     */
    @Override
    protected void onFloatingWindowGamePlatformClicked(KZGamePlatform gamePlatform) {
        doPlayGameProcess(gamePlatform,gamePlatform,true,false);
    }

    // demo play is disabled
    private boolean isAllowDemoPlayClient(){

        // Because this returns false, the demo branches in doPlayGameProcess and popupEnterMessage
        // are never taken.
        return false;
    }
}
