/*
 * Builds the main home screen: account header, a looping banner pager, a scrolling announcement, a
 * row of deposit/transfer/withdraw shortcuts, a column of game-type tabs and a game list that
 * follows the selected tab. onViewCreated wires each section in turn and asks the presenter for
 * activities, deposit options, game accounts and bank cards. Those requests come back through the
 * contract's response and throwable callbacks, which cache the results through KZGameCache and
 * then open the next screen. Guest mode is checked when views are built and again on each tap, and
 * clickedTypeId is the shared index that ties the selected tab to the list contents.
 */
package com.obraro.ui.fragment.M39MainFragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ActivityInfo;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.KZActivityContainer;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.object.game.KZGamePlatformType;
import com.obraro.object.game.KZSerializable;
import com.obraro.object.game.M39MultiLangGamePlatformType;
import com.obraro.ui.AccountTransferActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.ui.Wallet.WalletActivity;
import com.obraro.ui.adapter.M39MainFragmentRecyclerViewAdapter;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.M39CustomInfinViewPager;
import com.obraro.ui.custom.M39CustomViewPagerLoopAdapter;
import com.obraro.ui.login.LoginActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.Banner;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.kzingsdk.entity.gameplatform.Playable;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopIndicator;

import java.util.ArrayList;

import timber.log.Timber;

public class M39MainFragment extends AbsFragment<M39MainFragmentPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, M39MainFragmentRecyclerViewAdapter.OnGamePlatformClickListener, M39MainFragmentContract.View {

    /**
     * Built in findViewById, so every setup method below needs it to be non-null; the announcement
     * helpers check for null because they can run during teardown.
     */
    private ViewBindings binding;

    private M39MainFragmentRecyclerViewAdapter recyclerViewAdapter;
    private M39CustomViewPagerLoopAdapter bannerAdapter;

    private KZGamePlatform pendingDownloadGame = null;
    /**
     * density is cast to int, so fractional display densities are truncated, for example 2.75
     * becomes 2.
     */
    private int screenWidth,density;
    /**
     * Index of the selected game-type tab; it is both the position in
     * loadGamePlatformContainerList() and the Integer tag stored on each tab view.
     */
    private int clickedTypeId = 0;

    /**
     * Tab views in the same order as their tags 0, 1, 2 and so on, so pressed state can be synced
     * by comparing each tag with clickedTypeId.
     */
    private ArrayList<LinearLayout> gamePlatformTabMenuList = new ArrayList<>();
    /**
     * Running counter while tabs are built; each tab gets its value as its tag, and 0 picks the
     * selected icon.
     */
    private int countItem = 0;
    private Rect mRect = new Rect();

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Inflating the layout also registers the progress bar as the loading view, inside the
        // ViewBindings constructor.
        binding = new ViewBindings(this, container, R.layout.m39_fragment_main);
        screenWidth = Util.getScreenWidth(getContext());
        density = (int) getResources().getDisplayMetrics().density;
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner pager is set up here from cached data and again in
        // requestGetActivityApiResponse, once fresh activities have arrived.
        setupSwipeLayout();
        setupAnnouncement();
        setupBannerPager();
        setupBottomNavLayout();
        setupRecycleView();

        // Tabs are built before the activity request is sent, but setupRecycleView has already
        // run, so the adapter exists when a tab is tapped.
        gpNavMenuContainer();
        requestGetActivityRx();

        setupMainNavTab();

        // The logged-in header and the guest login prompt are exclusive; exactly one of them is
        // visible, depending on guest mode.
        binding.mainLoggedInContainer.setVisibility(KZApplication.inGuestMode() ? View.GONE : View.VISIBLE);
        binding.mainGuestLoginContainer.setVisibility(KZApplication.inGuestMode() ? View.VISIBLE : View.GONE);
        binding.mainGuestLoginContainer.setOnClickListener(view1 -> {
            // Guest mode is checked again on each tap, so the prompt only opens the login screen
            // while the app is still in guest mode.
            if(KZApplication.inGuestMode())
            {
                intentToNextClass(LoginActivity.class);
            }
        });


        binding.mainUsernameTv.setText(getString(R.string.main_username_lbl, KZApplication.getMainPageInfo().getName()));
        // The help button uses the same game-account request as the transfer shortcut, but passes
        // true so the response opens the wallet instead of the transfer screen.
        binding.walletHelpCenterBtn.setOnClickListener((x) -> requestGamePlatformAccountListRx(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from deposit or transfer screens shows the
        // current cached balance next to its currency symbol.
        binding.mainUsernameBalanceTv.setText(String.format("%s %s", KZApplication.getMainPageInfo().getCurrencyObject().getSymbol(), KZApplication.getMainPageInfo().getCurrencyBalance()));
    }

    /*
    Second Nav Tab
     */
    private void setupMainNavTab(){
        // Clearing first makes the method safe to call again without duplicating the shortcuts.
        binding.mainTabContainer.removeAllViews();
        // Counts from 1 so that only the first shortcut skips the left margin.
        int i = 1;
        // Shortcut order follows the enum declaration order: deposit, transfer, withdraw.
        for (MainNavTab tab : MainNavTab.values()) {
            View customView = getLayoutInflater().inflate(R.layout.m39_customview_main_nav_tab, null, true);
            customView.setTag(tab);
            TextView navTitleTv = customView.findViewById(R.id.navTitleTv);

            navTitleTv.setText(getString(tab.getText()));
            LinearLayout llContainer = customView.findViewById(R.id.navContainer);

            ImageView navImg = (ImageView) customView.findViewById(R.id.navImg);
            navImg.setImageResource(tab.getDrawable());

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Fixed height and width come from dimension resources and replace the WRAP_CONTENT
            // values passed to the constructor.
            lp.height = (int) this.getResources().getDimension(R.dimen.main_nav_top_height_m39);
            lp.width = (int) this.getResources().getDimension(R.dimen.main_nav_top_width_m39);

            // Every shortcut after the first gets a left margin, which spaces them apart without
            // padding the leading edge.
            if (i != 1) {
                lp.setMargins((int) this.getResources().getDimension(R.dimen.main_nav_top_margin_left),0,0,0);
            }

            llContainer.setLayoutParams(lp);

            // The same LayoutParams object is given to both the inner container and the inflated
            // root view.
            customView.setLayoutParams(llContainer.getLayoutParams());

            customView.setOnClickListener(v -> {
                // Guests get the login dialog instead of any action, whichever shortcut they tap.
                if(KZApplication.inGuestMode())
                {
                    Util.showRequestLoginDialog(getActivity());
                }
                else
                {
                    switch (tab)
                    {
                        case DEPOSIT:
                            intentToDeposit();
                            break;
                        case TRANSFER:
                            // false sends the game-account response on to AccountTransferActivity.
                            requestGamePlatformAccountListRx(false);
                            break;
                        case WITHDRAW:
                            requestGetBankCardListRx();
                            break;
                    }
                }
            });
            i++;
            binding.mainTabContainer.addView(customView);
        }
    }

    /*
    Recycleview For Game
     */

    private void setupRecycleView() {
        // The adapter is created only once; later content changes go through setContent in the tab
        // touch handler.
        if (recyclerViewAdapter == null) {
            ArrayList<KZGamePlatform> contentList = new ArrayList<>();


            // Starts on the container at clickedTypeId (0 at first), so the container list must
            // not be empty or get throws IndexOutOfBoundsException.
            contentList = new ArrayList<KZGamePlatform>(KZGamePlatform.asList(loadGamePlatformContainerList().get(clickedTypeId).getGamePlatformList()));

            // The adapter receives the RecyclerView and a fresh copy of the list, so later edits
            // to contentList do not reach it.
            recyclerViewAdapter = new M39MainFragmentRecyclerViewAdapter(getContext(), binding.M39MainFragmentGamePlatformContainer, new ArrayList<>(contentList));
        }
        recyclerViewAdapter.setOnGamePlatformClickListener(this);
    }

    private void requestGetActivityRx() {
        getmPresenter().requestGetActivityApi(getContext());
    }

    @Override
    public void requestGetActivityApiResponse(ArrayList<ActivityItem> activityList) {
        // Rebuilds the banners from the cache that the presenter updated; the activityList
        // argument itself is not read here.
        setupBannerPager();
    }

    @Override
    public M39MainFragmentPresenter createPresenter() {
        return new M39MainFragmentPresenter();
    }

    /**
     * Looks up every view of the main layout once, in the constructor, so the fragment reads
     * fields instead of searching the view tree again.
     */
    private class ViewBindings extends AbsViewBindings<MainActivity> {
        private final M39CustomInfinViewPager M39MainFragmentBanner;
        private final TextView M39MainFragmentAnnouncementTextview;
        private final ImageView M39MainFragmentBannerError;
        private final View M39MainFragmentBannerContainer;
        private final ViewPagerLoopIndicator M39MainFragmentBannerIndicator;
        private final RecyclerView M39MainFragmentGamePlatformContainer;

        private final LinearLayout mainActivityBottomNavBarGuest;
        private final LinearLayout mainActivityBottomNavLogin;
        private final LinearLayout mainActivityBottomNavRegister;
        private final LinearLayout mainActivityBottomNavBarLoggedIn;
        private final LinearLayout mainActivityDepositButton;
        private final LinearLayout mainActivityAccountTransferButton;
        private final LinearLayout mainActivityWithdrawButton;

        private final TextView accountBalance;
        private LinearLayout mainTabContainer,gpNavMenuContainer;
        private ConstraintLayout bottomNavBar;

        private TextView mainUsernameTv,mainUsernameBalanceTv;
        private ImageView walletHelpCenterBtn;

        private LinearLayout mainGuestLoginContainer,mainLoggedInContainer;

        public ViewBindings(Fragment fragment, ViewGroup container, int layoutId) {
            super(fragment, container, layoutId);

            M39MainFragmentBanner = (M39CustomInfinViewPager) findViewById(R.id.mainFragmentBanner);
            M39MainFragmentAnnouncementTextview = (TextView) findViewById(R.id.mainFragmentAnnouncementTextview);
            M39MainFragmentBannerError = (ImageView) findViewById(R.id.mainFragmentBannerError);
            M39MainFragmentBannerContainer = (View) findViewById(R.id.mainFragmentBannerContainer);
            M39MainFragmentBannerIndicator = (ViewPagerLoopIndicator) findViewById(R.id.mainFragmentBannerIndicator);
            M39MainFragmentGamePlatformContainer = (RecyclerView) findViewById(R.id.mainFragmentGamePlatformContainer);

            mainActivityBottomNavBarGuest = (LinearLayout) findViewById(R.id.mainActivityBottomNavBarGuest);
            mainActivityBottomNavLogin = (LinearLayout) findViewById(R.id.mainActivityBottomNavLogin);
            mainActivityBottomNavRegister = (LinearLayout) findViewById(R.id.mainActivityBottomNavRegister);
            mainActivityBottomNavBarLoggedIn = (LinearLayout) findViewById(R.id.mainActivityBottomNavBarLoggedIn);
            mainActivityDepositButton = (LinearLayout) findViewById(R.id.mainActivityDepositButton);
            mainActivityAccountTransferButton = (LinearLayout) findViewById(R.id.mainActivityAccountTransferButton);
            mainActivityWithdrawButton = (LinearLayout) findViewById(R.id.mainActivityWithdrawButton);

            accountBalance = (TextView) findViewById(R.id.accountBalance);

            mainTabContainer = (LinearLayout) findViewById(R.id.mainTabContainer);
            gpNavMenuContainer = (LinearLayout) findViewById(R.id.gpNavMenuContainer);
            bottomNavBar = (ConstraintLayout) findViewById(R.id.bottomNavBar);

            mainUsernameTv = (TextView) findViewById(R.id.mainUsernameTv);
            mainUsernameBalanceTv = (TextView) findViewById(R.id.mainUsernameBalanceTv);
            walletHelpCenterBtn = (ImageView) findViewById(R.id.walletHelpCenterBtn);

            mainGuestLoginContainer = (LinearLayout) findViewById(R.id.mainGuestLoginContainer);
            mainLoggedInContainer = (LinearLayout) findViewById(R.id.mainLoggedInContainer);

            // Hands the layout's progress bar to the fragment as its loading view while the
            // bindings are being built.
            M39MainFragment.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }

    /*
    Bottom Navigation
     */
    private void setupBottomNavLayout() {
        // Logged-in and guest bottom bars are exclusive, chosen by guest mode when the view is
        // built.
        binding.mainActivityBottomNavBarLoggedIn.setVisibility(KZApplication.inGuestMode() ? View.GONE : View.VISIBLE);
        binding.mainActivityBottomNavBarGuest.setVisibility(KZApplication.inGuestMode() ? View.VISIBLE : View.GONE);

        binding.mainActivityBottomNavLogin.setOnClickListener(view -> {
            intentToNextClassAndFinish(LoginActivity.class);
        });

        binding.mainActivityBottomNavRegister.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Tab index 1 under EXTRA_TAB_NO is put into a bundle on the intent field before
            // moving to LoginActivity, unlike the plain login button above.
            bundle.putInt("EXTRA_TAB_NO", 1);
            intent.putExtras(bundle);

            intentToNextClassAndFinish(LoginActivity.class);
        });

        binding.mainActivityWithdrawButton.setOnClickListener(view -> {
            requestGetBankCardListRx();
        });

        binding.mainActivityAccountTransferButton.setOnClickListener(view -> {
            requestGamePlatformAccountListRx(false);
        });

        binding.mainActivityDepositButton.setOnClickListener(view -> {
            intentToDeposit();
        });

        // Fills the balance label once during setup; other callers can refresh it later through
        // updateBottomNavBalance.
        updateBottomNavBalance();
    }

    private void requestGamePlatformAccountListRx(boolean toWallet) {
        // Drops the tap while a request is in flight, so repeated taps cannot start a second
        // account-list call.
        if (isLoading()) {
            return;
        }

        // The loading indicator is shown before the presenter call; the throwable callback is
        // where it is hidden on failure.
        onLoading();
        getmPresenter().callKZSdkGameAccountListApi(getActivity(), toWallet);
    }

    public void updateBottomNavBalance() {
        // The balance string resource is used as a format pattern, with the cached currency
        // balance filled in.
        binding.accountBalance.setText(String.format(getString(R.string.balance), KZApplication.getMainPageInfo().getCurrencyBalance()));
    }


    // include recyclerview and activity
    private ArrayList<KZSerializable> getGamePlatformList(ArrayList<KZGamePlatformContainer> gamePlatformContainerList) {
        ArrayList<KZSerializable> arrayList = new ArrayList<>();
        for (KZGamePlatformContainer container : gamePlatformContainerList) {
            // Fishing containers with no platforms are dropped; empty containers of any other type
            // are kept.
            if (container.getGpType().getId() == KZGamePlatformType.FISHING.getId() && container.getGamePlatformList().isEmpty()) {
                continue;
            }

            arrayList.add(container);
        }
        ArrayList<ActivityInfo> activities = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(getContext())));
        // The activity container is added only when the cache holds at least one activity, so it
        // never shows up empty.
        if(!activities.isEmpty()) {
            KZActivityContainer activityContainer = new KZActivityContainer(activities);
            activityContainer.setActivityName(getString(R.string.activity_container_name));
            arrayList.add(activityContainer);
        }

        return arrayList;
    }

    private void gpNavMenuContainer() {
        // Views, the tab list and the counter are all reset together, so tags restart at 0 and
        // still match list positions when the menu is rebuilt.
        binding.gpNavMenuContainer.removeAllViews();
        gamePlatformTabMenuList.clear();
        countItem = 0;

        // One tab is built per game-type container, in list order, so a tab's tag equals its
        // container's index.
        for (KZGamePlatformContainer gamePlatformContainers : loadGamePlatformContainerList()) {
            View customView = getLayoutInflater().inflate(R.layout.m39_viewholder_mainfragment_gameplatform_type, null, false);
            LinearLayout clContainer = customView.findViewById(R.id.gamePlatformTypeContainer);
            ImageView gamePlatformTypeIcon = (ImageView) customView.findViewById(R.id.gamePlatformTypeIcon);
            TextView gamePlatformTypeName = (TextView) customView.findViewById(R.id.gamePlatformTypeName);

            // An unknown type id ends the whole method, so that container and every later one get
            // no tab.
            if (M39MultiLangGamePlatformType.valueOfTypeId(gamePlatformContainers.getType().getId()) == null) {
                return;
            }

            gamePlatformTypeName.setText(M39MultiLangGamePlatformType.valueOfTypeId(gamePlatformContainers.getType().getId()).getName());

            // The first tab built shows the selected icon and all others the normal icon.
            if (countItem == 0) {
                gamePlatformTypeIcon.setImageResource(M39MultiLangGamePlatformType.valueOfTypeId(gamePlatformContainers.getType().getId()).getSelectedIcon());
            } else {
                gamePlatformTypeIcon.setImageResource(M39MultiLangGamePlatformType.valueOfTypeId(gamePlatformContainers.getType().getId()).getNormalIcon());
            }

            // A touch listener rather than a click listener; returning true below consumes every
            // event, so only the ACTION_UP branch changes the selection.
            clContainer.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // The tag set below is the tab's index, so tapping the third tab gives
                        // clickedTypeId 2 and shows that container's platforms.
                        clickedTypeId = Integer.parseInt(v.getTag().toString());
                        recyclerViewAdapter.setContent(new ArrayList<>(KZGamePlatform.asList(loadGamePlatformContainerList().get(clickedTypeId).getGamePlatformList())));

                        int i = 0;
                        // Walks the containers alongside the menu's children by index and restyles
                        // each child as selected or normal.
                        for(KZGamePlatformContainer gpNavList : loadGamePlatformContainerList()) {
                            if(binding.gpNavMenuContainer.getChildAt(i) != null){
                                View navView = binding.gpNavMenuContainer.getChildAt(i);
                                ImageView navImg = (ImageView) navView.findViewById(R.id.gamePlatformTypeIcon);
                                TextView navTitleTv = (TextView) navView.findViewById(R.id.gamePlatformTypeName);

                                if(clickedTypeId == i) {
                                    navImg.setImageResource(M39MultiLangGamePlatformType.valueOfTypeId(gpNavList.getType().getId()).getSelectedIcon());
                                } else {
                                    navImg.setImageResource(M39MultiLangGamePlatformType.valueOfTypeId(gpNavList.getType().getId()).getNormalIcon());
                                }

                                navTitleTv.setTextColor((clickedTypeId == i) ? getResources().getColor(R.color.color_5F5317) : getResources().getColor(R.color.color_C9AC4E));

                                // The background set is chosen by whichever ThemeList constant
                                // reports the "dark" color, checked in the order brown, dark gold,
                                // then the default set.
                                if("dark".equals(ThemeList.BROWN.getThemeColor()))
                                {
                                    (navView).setBackground((clickedTypeId == i) ? getResources().getDrawable(R.drawable.stickymenu_bg_selected_brown) : getResources().getDrawable(R.drawable.stickymenu_bg_normal_brown));
                                }
                                else if("dark".equals(ThemeList.DARKGOLD.getThemeColor()))
                                {
                                    (navView).setBackground((clickedTypeId == i) ? getResources().getDrawable(R.drawable.stickymenu_bg_selected_darkgold) : getResources().getDrawable(R.drawable.stickymenu_bg_normal_darkgold));
                                }
                                else
                                {
                                    (navView).setBackground((clickedTypeId == i) ? getResources().getDrawable(R.drawable.stickymenu_bg_selected_m39_dark) : getResources().getDrawable(R.drawable.stickymenu_bg_normal_m39_dark));
                                }

                                // Text color is resolved from theme attributes through the
                                // context, with a different attribute for the selected tab.
                                navTitleTv.setTextColor( (clickedTypeId == i) ?
                                        ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_game_platform_category_label_selected)) :
                                        ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_game_platform_category_label)));

                                i++;
                            }
                        }
                        break;
                }

                // Runs for every touch event, keeping each tab's pressed state equal to whether
                // its Integer tag matches clickedTypeId.
                for(LinearLayout tab : gamePlatformTabMenuList) {
                    tab.setPressed(tab.getTag().equals(clickedTypeId));
                }

                return true;
            });
            // The tag is set after the listener is created but before any touch can arrive, so the
            // parseInt in the listener always finds it.
            clContainer.setTag(countItem);

            // Integer.equals compares values here, so only the tab whose index equals
            // clickedTypeId starts out pressed.
            clContainer.setPressed(clContainer.getTag().equals(clickedTypeId));

            // Same theme choice as in the touch handler, so the initial backgrounds match what a
            // tap would produce.
            if("dark".equals(ThemeList.BROWN.getThemeColor()))
            {
                (clContainer).setBackground(clContainer.getTag().equals(clickedTypeId) ? getResources().getDrawable(R.drawable.stickymenu_bg_selected_brown) : getResources().getDrawable(R.drawable.stickymenu_bg_normal_brown));
            }
            else if("dark".equals(ThemeList.DARKGOLD.getThemeColor()))
            {
                (clContainer).setBackground(clContainer.getTag().equals(clickedTypeId) ? getResources().getDrawable(R.drawable.stickymenu_bg_selected_darkgold) : getResources().getDrawable(R.drawable.stickymenu_bg_normal_darkgold));
            }
            else
            {
                (clContainer).setBackground(clContainer.getTag().equals(clickedTypeId) ? getResources().getDrawable(R.drawable.stickymenu_bg_selected_m39_dark) : getResources().getDrawable(R.drawable.stickymenu_bg_normal_m39_dark));
            }

            binding.gpNavMenuContainer.addView(clContainer);
            gamePlatformTabMenuList.add(clContainer);

            // Incremented after the tag is assigned, so tags run 0, 1, 2 in build order.
            countItem++;

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.height = (int) this.getResources().getDimension(R.dimen.main_nav_left_height);
            lp.width = (int) this.getResources().getDimension(R.dimen.main_nav_left_width);
            // These margins are raw pixels, not dp, so the gap scales with the screen's pixel
            // density.
            lp.setMargins(5,5,5,5);
            clContainer.setLayoutParams(lp);
        }
    }

    @Override
    public void onGameClicked(Playable gamePlatform) {
        ((MainActivity) getActivity()).doPlayGameProcess(gamePlatform, true,false);
    }

    private void setupSwipeLayout() {
        // Nothing to wire when the base class provides no swipe layout.
        if (getSwipeRefreshLayout() == null) {
            return;
        }
        getSwipeRefreshLayout().setOnRefreshListener(this);
        // The listener is attached, but pull-to-refresh stays disabled on this screen.
        getSwipeRefreshLayout().setEnabled(false);
    }
    @Override
    public void onRefresh() {

    }

    public void setupAnnouncement() {
        // The announcement is filled only when client info is present; the listeners below are
        // attached either way.
        if (KZApplication.getClientInstantInfo() != null) {

            // The announcement is treated as HTML, so its markup becomes styled text.
            binding.M39MainFragmentAnnouncementTextview.setText(Html.fromHtml(KZApplication.getClientInstantInfo().getAnnouncement()));

            resumeAnnouncementScroll();
        }

        // Whenever the text view loses focus, focus is requested again so the announcement keeps
        // scrolling.
        binding.M39MainFragmentAnnouncementTextview.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                resumeAnnouncementScroll();
            }
        });

        binding.M39MainFragmentAnnouncementTextview.setOnClickListener(v -> {
            // Taps are ignored while the UI is blocked.
            if (isUIBlocking()) {
                return;
            }

            CustomGeneralDialogFragment.getInstance()
                    .setDialogTitle(getString(R.string.main_fragment_announcement))
                    .setDialogMessage(binding.M39MainFragmentAnnouncementTextview.getText().toString())
                    .setPositiveButton(getString(R.string.util_confirm), null)
                    .setRemovableLine(true)
                    .show(getActivity().getSupportFragmentManager());
        });
    }

    public void resumeAnnouncementScroll() {
        // Guards calls made before the view is built or after the bindings are cleared.
        if (binding == null || binding.M39MainFragmentAnnouncementTextview == null) {
            return;
        }

        binding.M39MainFragmentAnnouncementTextview.requestFocus();
    }

    public void stopAnnouncementScroll() {
        if (binding == null || binding.M39MainFragmentAnnouncementTextview == null) {
            return;
        }
        TextView textView = binding.M39MainFragmentAnnouncementTextview;
        // The focus listener is removed first; otherwise clearFocus below would trigger it and
        // request focus again.
        textView.setOnFocusChangeListener(null);
        textView.setText("");
        // Removing ellipsize, selection and enabled state together stops the text view from
        // scrolling the cleared announcement.
        textView.setEllipsize(null);
        textView.setSelected(false);
        textView.setEnabled(false);
        textView.clearFocus();
    }

    @Override
    public boolean onBackPressed() {
        // Returns isUIBlocking unchanged, so the back press is reported as handled only while the
        // UI is blocked.
        return isUIBlocking();
    }

    private void setupBannerPager() {
        ArrayList<String> imageUrls = new ArrayList<>();

        ArrayList<Banner> bannerList = new ArrayList<>();
        ArrayList<ActivityInfo> bannerList2 = new ArrayList<>();
        // Banners and activities come from KZGameCache, not from a network result, so this method
        // can run before any request finishes.
        ArrayList<Banner> banners = KZGameCache.Client.getStoredBanners(getContext());
        ArrayList<ActivityItem> activities = KZGameCache.Client.getStoredActivities(getContext());

        // The cached rotation interval is passed through to the adapter's auto paging.
        int bannerRotationInterval = KZGameCache.Client.getBannerRotationInterval(getContext());

        for (Banner banner : banners) {
            String cover = banner.getCover();

            Timber.d("cover : " + cover);

            // Only banners with a cover are kept, and imageUrls and bannerList grow together, so
            // index n of one matches index n of the other.
            if (!TextUtils.isEmpty(cover)) {
                imageUrls.add(cover);
                bannerList.add(banner);
            }
        }
        // Activities are kept only when they have a cover; they serve as lookup targets for banner
        // clicks, not as pages.
        for (ActivityInfo activity : ActivityInfo.asList(activities)) {
            if (!TextUtils.isEmpty(activity.getCover())) {
                bannerList2.add(activity);
            }
        }
        setupNewBannersPager(imageUrls, bannerList, bannerList2, bannerRotationInterval);
    }

    private void setupNewBannersPager(ArrayList<String> imageUrlList, ArrayList<Banner> bannerList, ArrayList<ActivityInfo> activityInfos, int bannerRotationInterval) {
        // With no image URLs the pager is hidden and the default banner image is shown instead.
        if (imageUrlList == null || imageUrlList.isEmpty()) {
            binding.M39MainFragmentBanner.setVisibility(View.GONE);
            binding.M39MainFragmentBannerError.setVisibility(View.VISIBLE);
            binding.M39MainFragmentBannerError.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
            return;
        }

        int ovalColor = ContextCompat.getColor(context, R.color.color_333333);
        int ovalHightColor = getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main_highlight));

        binding.M39MainFragmentBanner.setVisibility(View.VISIBLE);
        binding.M39MainFragmentBannerError.setVisibility(View.GONE);
        // The dot indicator shows only for two or more pages; a single banner, for example, has
        // nothing to page between.
        binding.M39MainFragmentBannerIndicator.setVisibility(imageUrlList.size() > 1 ? View.VISIBLE : View.GONE);
        binding.M39MainFragmentBanner.setPagingEnabled(!imageUrlList.isEmpty());

        if (imageUrlList.isEmpty()) {
            return;
        }

        // The adapter is kept across rebuilds; setDataList below replaces its contents.
        if (bannerAdapter == null) {
            bannerAdapter = new M39CustomViewPagerLoopAdapter();
        }

        bannerAdapter.setDataList(getActivity(), imageUrlList, binding.M39MainFragmentBanner, binding.M39MainFragmentBannerContainer, view -> {
            if (bannerList == null || bannerList.isEmpty()) {
                return;
            }

            // The current page index points into bannerList, which works because bannerList was
            // built in step with imageUrlList.
            onNewBannerClicked(bannerList.get(bannerAdapter.getPageIndex()), activityInfos);
        });

        // Unselected dots are filled with a fixed color and get a 1dp border converted to pixels,
        // which is 3px at density 3.
        GradientDrawable gdOval = new GradientDrawable();
        gdOval.setShape(GradientDrawable.OVAL);
        gdOval.setColor(ovalColor);
        gdOval.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()),
                ContextCompat.getColor(context, R.color.color_333333));

        // The highlighted dot uses a color taken from a theme attribute, so it follows the active
        // theme.
        GradientDrawable gdOvalHight = new GradientDrawable();
        gdOvalHight.setShape(GradientDrawable.OVAL);
        gdOvalHight.setColor(ovalHightColor);

        binding.M39MainFragmentBannerIndicator.setGdOval(gdOval);
        binding.M39MainFragmentBannerIndicator.setGdOvalHight(gdOvalHight);

        // Posting delays attaching the adapter and starting auto paging until the pager's pending
        // UI-thread work has run.
        binding.M39MainFragmentBanner.post(() -> {
            binding.M39MainFragmentBanner.setAdapter(bannerAdapter, binding.M39MainFragmentBannerIndicator);
            bannerAdapter.startAutoPaging(bannerRotationInterval);
        });
    }

    private ActivityInfo findActivityInfoWithActId(Banner banner, ArrayList<ActivityInfo> activityInfos) {
        // Linear search that returns the first activity whose id equals the banner's actid, or
        // null when none does.
        for (ActivityInfo info : activityInfos) {
            if (info.getActId().equals(banner.getActid())) {
                return info;
            }
        }

        return null;
    }

    private void onNewBannerClicked(Banner banner, ArrayList<ActivityInfo> activityInfos) {
        // Blocked UI or a missing banner ends the tap with no action.
        if (isUIBlocking()) {
            return;
        }

        if (banner == null) {
            return;
        }

        // Branches on the redirect: the wallet activity path selects tab 1, "javascript:;" looks
        // up a promotion by actid, any redirect containing "http" opens a browser, and any other
        // value does nothing.
        if(banner.getRedirect().equals("/wallet/activity"))
        {
            ((MainActivity)getActivity()).selectTab(1);
        }
        else if(!banner.getRedirect().contains("https") && !banner.getRedirect().contains("http"))
        {
            if(banner.getRedirect().equals("javascript:;"))
            {
                // A null actid ends the tap, and an empty actid fails the next check, so it also
                // does nothing.
                if(banner.getActid() == null )
                {
                    return;
                }
                else if(!banner.getActid().isEmpty())
                {
                    ActivityInfo activityInfo;
                    Bundle bundle = new Bundle();

                    activityInfo = findActivityInfoWithActId(banner, activityInfos);
                    // If no cached activity matches the actid, tab 1 of MainActivity is selected
                    // instead of opening a detail screen.
                    if(activityInfo == null)
                    {
                        ((MainActivity)getActivity()).selectTab(1);
                    }
                    else
                    {
                        // The matched activity is serialized to JSON with Gson under
                        // EXTRA_ACTIVITY_ITEM for the detail screen.
                        bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfo));
                        intent.putExtras(bundle);
                        intentToNextClass(PromotionDetailActivity.class);
                    }
                }
            }
        }
        else if(banner.getRedirect().contains("https") || banner.getRedirect().contains("http"))
        {
            // The redirect is handed to the system as an ACTION_VIEW intent, so whichever browser
            // handles the URL opens it.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getRedirect()));
            startActivity(browserIntent);
        }
    }

    private void setupBannersPager(ArrayList<String> imageUrlList, ArrayList<ActivityInfo> activityInfoList, int bannerRotationInterval) {
        if (imageUrlList == null || imageUrlList.isEmpty()) {
            binding.M39MainFragmentBanner.setVisibility(View.GONE);
            binding.M39MainFragmentBannerError.setVisibility(View.VISIBLE);
            binding.M39MainFragmentBannerError.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
            return;
        }

        binding.M39MainFragmentBanner.setVisibility(View.VISIBLE);
        binding.M39MainFragmentBannerError.setVisibility(View.GONE);
        binding.M39MainFragmentBannerIndicator.setVisibility(imageUrlList.size() > 1 ? View.VISIBLE : View.GONE);
        binding.M39MainFragmentBanner.setPagingEnabled(!imageUrlList.isEmpty());

        if (imageUrlList.isEmpty()) {
            return;
        }

        if (bannerAdapter == null) {
            bannerAdapter = new M39CustomViewPagerLoopAdapter();
        }

        bannerAdapter.setDataList(getActivity(), imageUrlList, binding.M39MainFragmentBanner, binding.M39MainFragmentBannerContainer, view -> {
            if (activityInfoList == null || activityInfoList.isEmpty()) {
                return;
            }

            onBannerClicked(activityInfoList.get(bannerAdapter.getPageIndex()));
        });

        GradientDrawable gdOval = new GradientDrawable();
        gdOval.setShape(GradientDrawable.OVAL);
        gdOval.setColor(Color.WHITE);
        gdOval.setAlpha((int) (255 * 0.3));

        binding.M39MainFragmentBannerIndicator.setGdOval(gdOval);

        binding.M39MainFragmentBanner.post(() -> {
            binding.M39MainFragmentBanner.setAdapter(bannerAdapter, binding.M39MainFragmentBannerIndicator);
            bannerAdapter.startAutoPaging(bannerRotationInterval);
        });
    }

    private void onBannerClicked(ActivityInfo activityInfo) {
        if (isUIBlocking()) {
            return;
        }

        if (activityInfo == null) {
            return;
        }

        if (activityInfo.getRedirectType() == ActivityItem.RedirectType.ACTIVITY) {
            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfo));
            intent.putExtras(bundle);

            intentToNextClass(PromotionDetailActivity.class);
        } else if (activityInfo.getRedirectType() == ActivityItem.RedirectType.WEB) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(activityInfo.getRedirectUrl()));
            startActivity(browserIntent);
        }
    }

    private void stopBannerPaging() {
        // Safe to call before any banners were built, because the adapter is created lazily.
        if (bannerAdapter != null) {
            bannerAdapter.stopAutoPaging();
        }
    }

    @Override
    public void onLoading() {
        // When hosted by MainActivity the activity's loading indicator is used, so there is a
        // single indicator for the whole screen.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onLoading();
        } else {
            super.onLoading();
        }
    }

    @Override
    public void onFinishLoading() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFinishLoading();
        } else {
            super.onFinishLoading();
        }
    }

    @Override
    public void onSwipeRefreshing() {
        // Returns early once the fragment has no host activity.
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onSwipeRefreshing();
        } else {
            super.onSwipeRefreshing();
        }
    }

    @Override
    public void onFinishSwipeRefreshing() {
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFinishSwipeRefreshing();
        } else {
            super.onFinishSwipeRefreshing();
        }
    }

    private void intentToDeposit() {
        if (isUIBlocking()) {
            return;
        }

        // Guests get the login dialog; otherwise the deposit options are requested and the
        // response below decides where to go.
        if(KZApplication.inGuestMode())
        {
            Util.showRequestLoginDialog(getActivity());
        }
        else
        {
            getmPresenter().callKZSdkDepositOptionApi(getContext());
        }
    }

    @Override
    public void getDepositOptionRxResponse(DepositOption response) {
        // An empty payment group list shows a toast and stays on this screen instead of opening a
        // deposit page with no options.
        if (response.getPaymentGroupList().isEmpty()) {
            setToast(getString(R.string.deposit_option_empty_message), false);
            return;
        }

        Bundle bundle = new Bundle();
        // The whole DepositOption is passed as a Parcelable under EXTRA_DEPOSIT_OPTION.
        bundle.putParcelable("EXTRA_DEPOSIT_OPTION", response);
        intent.putExtras(bundle);

        intentToNextClass(DepositActivity.class);
    }

    @Override
    public void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccountList, boolean toWallet) {
        // The accounts are cached first so the wallet or transfer screen can read them from
        // KZGameCache.
        KZGameCache.Client.putStoredGamePlatformAccounts(getContext(), new ArrayList<>(gamePlatformAccountList));

        // toWallet was carried through from requestGamePlatformAccountListRx, so the help button
        // and the transfer shortcut reach different screens.
        if(toWallet)
        {
            intentToNextClass(WalletActivity.class);
        }
        else
        {
            intentToNextClass(AccountTransferActivity.class);
        }
    }

    @Override
    public void getGamePlatformAccountListRxThrowable(Throwable t) {
        // On failure the loading indicator is cleared and a toast is shown; the user stays on this
        // screen.
        onFinishLoading();
        setToast(getString(R.string.account_fragment_retrieving_gameplatform_fail),false);
    }
    private void requestGetBankCardListRx() {
        // Same in-flight guard as the account request, so repeated withdraw taps send only one
        // bank-list call.
        if (isLoading()) {
            return;
        }

        onLoading();
        getmPresenter().callKZSdkWithdrawBankListAPI(getActivity());
    }

    @Override
    public void getBankCardListRxResponse(WithdrawInfo withdrawInfo) {
        // The withdraw info is cached before navigating, so the next screen can read the stored
        // copy.
        KZGameCache.Client.putStoredWithdrawInfo(getContext(), withdrawInfo);

        navigateToWithdrawActivity(withdrawInfo);
    }

    @Override
    public void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult getWithdrawCryptoListResult) {
        // Only caches the crypto withdraw list; nothing is shown and there is no navigation.
        KZGameCache.Client.putStoredWithdrawCryptoList(getContext(), getWithdrawCryptoListResult);
    }

    @Override
    public void getBankCardListRxThrowable(Throwable t) {
        onFinishLoading();
        // Uses the same failure message as the game-account request.
        setToast(getString(R.string.account_fragment_retrieving_gameplatform_fail),false);
    }

    @Override
    public void onDestroy() {
        // Announcement scrolling and banner auto paging are stopped before the base class tears
        // the fragment down.
        stopAnnouncementScroll();
        stopBannerPaging();
        super.onDestroy();
    }

    /**
     * Shortcuts shown in the second nav row; each constant pairs an icon drawable with a title
     * string resource.
     */
    enum MainNavTab {
        DEPOSIT(R.drawable.mainnav_btn_deposit_m39, R.string.main_fragment_deposit),
        TRANSFER(R.drawable.mainnav_btn_manual_transfer_m39, R.string.transfer_account_title),
        WITHDRAW(R.drawable.mainnav_btn_withdrawal_m39, R.string.mainpage_withdrawal_title);

        private int drawable;
        private int string;

        MainNavTab(int drawable, int string) {
            this.drawable = drawable;
            this.string = string;
        }

        public int getDrawable() {
            return drawable;
        }

        public int getText() {
            return string;
        }


    }
}
