/*
 * Drives the home screen: it inflates the main layout, asks the presenter for client info, hot
 * games, activities, provinces, balances and account lists, and renders each reply through the
 * View callbacks the presenter calls back. Banners and promotions are read from the local game
 * cache and, when tapped, open an external link, a promotion screen or another main tab. The top
 * navigation tabs and wallet buttons start chains of presenter calls whose replies choose the next
 * screen, and account-list requests are skipped while the loading flag is on. Loading and swipe
 * indicators go to the hosting MainActivity when there is one, and to the base fragment otherwise.
 */
package com.obraro.ui.fragment.MainFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetHotGamesApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentMainBinding;
import com.obraro.obraro.databinding.IncludeMainContentViewBinding;
import com.obraro.obraro.databinding.IncludeMainFloatingViewBinding;
import com.obraro.object.ActivityInfo;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.ThemeList;
import com.obraro.object.WebsiteConfig;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformChild;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.object.game.KZGamePlatformType;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.AccountTransferActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeLegacyActivity;
import com.obraro.ui.Wallet.WalletActivity;
import com.obraro.ui.adapter.GamePlatformAdapter;
import com.obraro.ui.adapter.GamePlatformAdapterV2;
import com.obraro.ui.adapter.GamePlatformTypeAdapter;
import com.obraro.ui.checkinpromo.CheckInPromoActivity;
import com.obraro.ui.custom.AnnouncementDialogFragment;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.CustomViewPagerLoopAdapter;
import com.obraro.ui.custom.CustomWebView;
import com.obraro.ui.custom.JackpotView;
import com.obraro.ui.custom.MiniGamesDialog;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.AnnouncementUtil;
import com.obraro.util.ImageUtil;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.Banner;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.Province;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.HotGame;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Timer;

import timber.log.Timber;

public class MainFragment extends AbsFragment<MainFragmentPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        GamePlatformAdapter.GamePlatformAdapterListener,
        GamePlatformTypeAdapter.GamePlatformTypeListener,
        GamePlatformAdapterV2.GamePlatformAdapterListener,
        MainFragmentContract.View {

    /**
     * Cancelled and set to null in onDestroy; it is package-private, so code in the same package
     * can assign it.
     */
    Timer animationTimer;
    /**
     * Root binding for the fragment layout, cached in findViewById together with its two included
     * sub-layouts so later methods reach views without searching the tree again.
     */
    private FragmentMainBinding               binding;
    private IncludeMainContentViewBinding     bindingMainContent;
    private IncludeMainFloatingViewBinding    bindingMainFloating;
    private GamePlatformTypeAdapter           gamePlatformTypeAdapter;
    private GamePlatformAdapter gamePlatformAdapter;
    private GamePlatformAdapterV2 gamePlatformAdapterV2;
    /**
     * Cleared and refilled by furtherArrangeContainer with the paged containers it builds, so it
     * holds only the latest result.
     */
    private ArrayList<KZGamePlatformContainer> refinedContainerList  = new ArrayList<>();
    /**
     * Rebuilt on every hot-games reply; LinkedHashMap keeps insertion order, and that order
     * becomes the order of the type tabs given to GamePlatformTypeAdapter.
     */
    private LinkedHashMap<KZGamePlatformType, ArrayList<KZGamePlatform>> gamePlatformHashMap = new LinkedHashMap<>();
    private LinkedHashMap<KZGamePlatformType, ArrayList<KZGamePlatform>> gamesHashMap = new LinkedHashMap<>();
    /**
     * Child index in gpNavMenuContainer whose pressed state onResume restores; it starts at the
     * first child.
     */
    private int                               clickedTypeId          = 0;
    private CustomViewPagerLoopAdapter        bannerAdapter;
    /**
     * Stopped in onDestroy only when it has been assigned.
     */
    private JackpotView jackpotView = null;
    /**
     * Flipped and stored by setV2ThemeDisplay; it chooses which enum the nav tabs use and which
     * platform layout is visible. It starts false, so onViewCreated always builds the classic tab
     * set first.
     */
    private boolean                           isV2ThemeDisplay       = false;
    /**
     * Maps a platform type id to the count of platforms of that type before paging;
     * furtherArrangeContainer fills it and both platform adapters receive this same map instance.
     */
    private HashMap<Integer, Integer>         refinedGamePlatform    = new HashMap<>();
    /**
     * Kept so a marquee tap is ignored while an earlier announcement dialog is still added to the
     * fragment manager.
     */
    AnnouncementDialogFragment announcementDialogFragment;

    /**
     * Inflates the layout with attachToRoot false, because the fragment framework attaches the
     * returned root itself. The floating progress bar is registered as the loading view here,
     * before any request in onViewCreated can turn loading on.
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMainBinding.inflate(inflater, container, false);
        bindingMainContent = binding.mainContentView;
        bindingMainFloating = binding.mainFloatingView;
        setLoadingView(bindingMainFloating.progressBarContainer.progressBar);

        // The banner container is shown from the start; setupNewBannersPager later switches
        // between the pager and its error image inside it.
        bindingMainContent.mainFragmentBannerContainer.setVisibility(View.VISIBLE);

        return binding.getRoot();
    }

    /**
     * Opens the customer service web screen; its signature fits View.OnClickListener, so it can be
     * passed as a method reference.
     */
    private void onCustomerServiceClicked(View view) {
        intentToNextClass(CSWebViewActivity.class);
    }

    /**
     * Runs setup in a fixed order: swipe layout, banners from the cache, province and hot-games
     * requests, jackpot and ratio layout, the activity request, the nav tabs, then the guest or
     * logged-in header and the mini game button. Every step relies on the bindings created in
     * findViewById, which runs first.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSwipeLayout();
        setupBannerPager();
        getProvinceList();
        setupRecyclerView();
        setupJackpotView();
        setupRatioForGp();
        requestGetActivityRx();
        setupMainNavTab(isV2ThemeDisplay);
        t01specialText();
        setupB54View();
        // Guests see the login container and the logged-in block is hidden; the P21 login
        // container is hidden in both modes.
        if (KZApplication.inGuestMode()) {
            bindingMainContent.mainGuestLoginContainer.setVisibility(View.VISIBLE);
            bindingMainContent.mainGuestP21LoginContainer.setVisibility(View.GONE);

            // Guest mode is checked again at tap time because the user may have logged in since
            // the listener was set. The tab number goes into the inherited intent's extras before
            // intentToNextClass is called: 0 for this login button, 1 for the register button
            // below.
            bindingMainContent.mainGuestLoginContainerLogin.setOnClickListener(view13 -> {
                if (KZApplication.inGuestMode()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("EXTRA_TAB_NO", 0);
                    intent.putExtras(bundle);
                    intentToNextClass(LoginActivity.class);
                }
            });

            bindingMainContent.mainLoggedInContainer.setVisibility(View.GONE);
        } else {
            bindingMainContent.mainGuestP21LoginContainer.setVisibility(View.GONE);
            bindingMainContent.mainLoggedInContainer.setVisibility(View.VISIBLE);
        }

        // The guest button container and its text are set for every user; only the surrounding
        // containers differ by mode.
        bindingMainContent.mainGuestButtonContainer.setVisibility(View.VISIBLE);
        bindingMainContent.mainGuestLoginText.setText(getResources().getString(R.string.homepage_guest_text));

        bindingMainContent.mainGuestLoginContainerRegister.setOnClickListener(view12 -> {
            if (KZApplication.inGuestMode()) {
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_TAB_NO", 1);
                intent.putExtras(bundle);
                intentToNextClass(LoginActivity.class);
            }
        });

        // The username label is filled only when main page info is present, whereas updateBalance,
        // called from onResume, reads that info without a check.
        if (KZApplication.getMainPageInfo() != null) {
            bindingMainContent.mainUsernameTv.setText(getResources().getString(R.string.main_username_lbl, KZApplication.getMainPageInfo().getName()));
        }

        // Tapping the balance, the refresh button or the collect button all run the same
        // oneClickRecycle flow.
        bindingMainContent.mainUsernameBalanceTv
                .setOnClickListener(view1 -> oneClickRecycle());

        bindingMainContent.walletHelpCenterBtn.setVisibility(View.VISIBLE);
        // Requests the game account list with isMove true and isWithdrawal false;
        // getGamePlatformAccountListRxResponse then opens WalletActivity.
        bindingMainContent.walletHelpCenterBtn.setOnClickListener(view1 -> requestGamePlatformAccountListRx(true, false));

        // The refresh and collect buttons stay hidden but keep their listeners, so showing them is
        // all it takes to make them work.
        bindingMainContent.refreshBtn.setVisibility(View.GONE);
        bindingMainContent.refreshBtn.setOnClickListener(view1 -> oneClickRecycle());

        bindingMainContent.collectBalanceButton.setVisibility(View.GONE);
        bindingMainContent.collectBalanceButton.setOnClickListener(view1 -> oneClickRecycle());

        checkHasMiniGame();


    }


    /**
     * Shows the floating mini game entry only when filterMiniGames returns at least one playable;
     * the type map passed to that call is the same instance later handed to the dialog. The close
     * button hides the floating layout for this view only, so it returns when the view is created
     * again.
     */
    protected void checkHasMiniGame() {
        HashMap<String, com.obraro.object.MiniGame> miniGamesType = new HashMap<>();
        final ArrayList<Playable> miniGames       = KZGameUtil.filterMiniGames(requireContext(), miniGamesType);

        if (!miniGames.isEmpty()) {
            bindingMainFloating.miniGameLayout.getRoot().setVisibility(View.VISIBLE);
            bindingMainFloating.miniGameLayout.closeButton.setOnClickListener(view -> bindingMainFloating.miniGameLayout.getRoot().setVisibility(View.GONE));

            bindingMainFloating.miniGameLayout.miniGameButton.setOnClickListener(view ->
                    MiniGamesDialog.newInstance(miniGames, miniGamesType)
                            .setMiniGameDialogListener(gameChild ->  {
                                // Guests get the login prompt instead of a game. Only
                                // GamePlatformChild picks are launched, wrapped in
                                // KZGamePlatformChild and started with both flags true, whereas
                                // taps on platform tiles pass false as the last flag; any other
                                // Playable does nothing.
                                if (KZApplication.inGuestMode()) {
                                    Util.showRequestLoginDialog(getActivity());
                                    return;
                                }

                                if (gameChild instanceof GamePlatformChild) {
                                    GamePlatformChild gamePlatformChild = (GamePlatformChild) gameChild;
                                    ((MainActivity) getActivity()).doPlayGameProcess(
                                            new KZGamePlatformChild(gamePlatformChild), true, true);
                                }
                            })
                    .show(requireActivity().getSupportFragmentManager(), "MiniGamesDialog"));
        }
    }

    /**
     * Opens the chat link built from the configured contact number, with the intent bound to one
     * chat app's package. If starting it throws, for example when no activity matches that
     * package, a toast appears and the same link is opened without a package so any handler such
     * as a browser can take it. The fallback is started from the fragment, not from ctx.
     */
    public void openFreshChat(Context ctx) {
        try {
            String url = "https://wa.me/" + KZApplication.getClientInstantInfo().getSocialMediaContactInfo().getWhatsapp();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(url));
            ctx.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(ctx,"WhatsApp not Installed",Toast.LENGTH_SHORT).show();
            String url = "https://wa.me/"+ KZApplication.getClientInstantInfo().getSocialMediaContactInfo().getWhatsapp();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Same two-step open as openFreshChat: the first attempt starts from context with the package
     * set, the fallback starts from the fragment with only the link.
     */
    public void openWhatsapp(Context context) {
        context.getPackageManager();
        try {
            String url = "https://wa.me/" + KZApplication.getClientInstantInfo().getSocialMediaContactInfo().getWhatsapp();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        }catch (Exception e) {
            Toast.makeText(context, "WhatsApp not Installed",Toast.LENGTH_SHORT).show();
            String url = "https://wa.me/" + KZApplication.getClientInstantInfo().getSocialMediaContactInfo().getWhatsapp();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Opens the given link with a view intent; when starting fails a toast appears and a plain
     * view intent for the same link is started from the fragment. A null or empty url starts
     * nothing and only shows a toast, which uses the fragment's own context field rather than the
     * argument.
     */
    public void openLine(Context context, String url) {
        context.getPackageManager();
        if(!TextUtils.isEmpty(url)) {
            try {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                sendIntent.setType("text/plain");
                sendIntent.setData(Uri.parse(url));
                context.startActivity(sendIntent);
            } catch (Exception e) {
                Toast.makeText(context, "Line not Installed", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        }
        else{
            Toast.makeText(this.context, "URL is empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the link from WebsiteConfig.getWc315; the first attempt and the fallback put
     * different path prefixes in front of that value.
     */
    public void openLine(Context context) {
        context.getPackageManager();
        try {
            String url = "https://line.me/R/ti/p/"+ WebsiteConfig.getWc315();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setType("text/plain");
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        } catch (Exception e) {
            Toast.makeText(context, "Line not Installed",Toast.LENGTH_SHORT).show();
            String url = "https://line.me/R/" + WebsiteConfig.getWc315();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Writes the currency symbol and balance joined by one space, so a symbol "RM" and a balance
     * that prints as 100 show as "RM 100". Main page info and its currency object are read without
     * null checks, so both must be loaded before onResume calls this.
     */
    public void updateBalance() {
        bindingMainContent.mainUsernameBalanceTv
                .setText(String.format("%s %s", KZApplication.getMainPageInfo().getCurrencyObject().getSymbol(), KZApplication.getMainPageInfo().getCurrencyBalance()));
    }

    /**
     * Uses only the tapped position: the classic platform list scrolls to it and replays the entry
     * animation. Nothing happens to the list when the classic adapter has not been built yet,
     * apart from the animation.
     */
    @Override
    public void onGameTypeClicked(KZGamePlatformType id, int clickedType) {
        if (gamePlatformAdapter != null) {
            gamePlatformAdapter.scrollToPosition(clickedType);
        }
        Animation animSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.anim_enter_game);
        bindingMainContent.gamePlatformRecyclerView.startAnimation(animSlideUp);
    }

    /**
     * The reply is stored in the client cache by getProvinceListResponse; failures are only
     * printed.
     */
    private void getProvinceList() {
        getmPresenter().getProvinceList(context);
    }

    /**
     * Swaps the balance text for a progress spinner, then asks the presenter to move game balances
     * back. getKZSdkTransferGameToGameApiResponse swaps the views back and refreshes the text; the
     * error callback swaps them back without refreshing, so the old amount stays.
     */
    private void oneClickRecycle() {
        bindingMainContent.balanceProgress.setVisibility(View.VISIBLE);
        bindingMainContent.mainUsernameBalanceTv.setVisibility(View.GONE);
        getmPresenter().getKZSdkTransferGameToGameApi(context);
    }

    /**
     * Runs the transfer-success handling one second (1000 ms) later, restoring the balance views
     * and re-reading the balance. new Handler() binds to the calling thread's looper, so this must
     * be called on a thread that has one, such as the main thread.
     */
    private void delayBalance() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getKZSdkTransferGameToGameApiResponse();
            }
        },1000);
    }

    /**
     * Replaces the register label with the guest register string from resources.
     */
    private void t01specialText() {
        bindingMainContent.textRegister.setText(R.string.homepage_guest_daftar_text);
    }

    /**
     * Shows the VIP icon only when main page info asks for the label image, reading that info
     * without a null check. The drawable comes from ImageUtil for the current context, and a tap
     * follows the same guarded path as the VIP nav tab.
     */
    private void setupVIP() {
        bindingMainContent.mainVipIcon.setVisibility(KZApplication.getMainPageInfo().isDisplayVipLabelImage() ? View.VISIBLE : View.GONE);
        bindingMainContent.mainVipIcon.setImageResource(ImageUtil.getVipDrawable(context));
        bindingMainContent.mainVipIcon.setOnClickListener(view -> intentToVIP());
    }

    /**
     * Toggles between the two platform layouts, stores the new choice in the user cache, shows
     * exactly one of gpLayout and gpLayoutV2, and rebuilds the nav tabs with the matching icon
     * set. Two calls in a row return to the starting layout.
     */
    public void setV2ThemeDisplay() {
        isV2ThemeDisplay = !isV2ThemeDisplay;
        KZGameCache.User.setSwitchThemeV2(getContext(), isV2ThemeDisplay);
        bindingMainContent.gpLayout.setVisibility(isV2ThemeDisplay ? View.GONE : View.VISIBLE);
        bindingMainContent.gpLayoutV2.setVisibility(isV2ThemeDisplay ? View.VISIBLE : View.GONE);
        setupMainNavTab(isV2ThemeDisplay);
    }

    /**
     * Refreshes on every return to the screen: client info with loading shown, the pressed
     * highlight on the remembered type child, the balance text, a new hot-games request that
     * rebuilds all three adapters, and the VIP icon.
     */
    @Override
    public void onResume() {
        super.onResume();
        callClientInstantInfoApi();
        View clickedTypeView = bindingMainContent.gpNavMenuContainer.getChildAt(clickedTypeId);
        if (clickedTypeView != null) {
            clickedTypeView.setPressed(true);
        }
        updateBalance();
        setupRecyclerView();
        setupVIP();
    }

    /**
     * Turns loading on only when it is not already on, so a load in progress is not started twice;
     * getClientInstantInfoResponse turns it off again.
     */
    private void callClientInstantInfoApi() {
        if (!isLoading()) onLoading();
        getmPresenter().getClientInstantInfo(getContext());
    }

    /**
     * Ends loading and rebuilds the announcement strip each time client info arrives.
     */
    @Override
    public void getClientInstantInfoResponse(ClientInstantInfo response) {
        onFinishLoading();
        setupAnnouncementDisplay();
    }

    /**
     * Picks one of two strip modes. With no marquee items, the plain announcement HTML is shown
     * without rotation and a tap, reported with isMarquee false, opens a dialog holding the full
     * announcement text. With marquee items, each item is shown rotating and a tap reports that
     * item's id.
     */
    public void setupAnnouncementDisplay() {
        if (AnnouncementUtil.getMarqueeAnnouncementList().isEmpty()) {
            setupMarqueeAnnouncement(bindingMainContent.marqueeAnnouncementWebView,
                    AnnouncementUtil.normalAnnouncementHtml(), false, (marqueeId, isMarquee) -> {
                        if (!isMarquee) {
                            CustomGeneralDialogFragment.getInstance()
                                    .setDialogTitle(null)
                                    .setDialogMessage(KZApplication.getClientInstantInfo().getAnnouncement())
                                    .setPositiveButton(getResources().getString(R.string.util_close), null)
                                    .setRemovableLine(true)
                                    .show(getActivity().getSupportFragmentManager());
                            // In the dark blue custom theme the announcement image label is shown
                            // and the text label hidden; in any other theme it is the other way
                            // round.
                            bindingMainContent.announcementImage.setVisibility("dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor()) ? View.VISIBLE : View.GONE);
                            bindingMainContent.announcementText.setVisibility("dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor()) ? View.GONE : View.VISIBLE);
                        }
                    });
        } else {
            setupMarqueeAnnouncement(
                    bindingMainContent.marqueeAnnouncementWebView,
                    AnnouncementUtil.appendSpanMarqueeTextList(), true,
                    (marqueeId, isMarquee) -> {
                        // Taps are ignored while an earlier announcement dialog is still added, so
                        // repeated taps do not stack dialogs. An item is acted on only when the
                        // lookup returns a non-null id; a ticker effect of "1" opens its ticker
                        // link in an external viewer, any other value opens the item in
                        // AnnouncementDialogFragment.
                        if (isMarquee) {
                            if (announcementDialogFragment != null && announcementDialogFragment.isAdded()) {
                                return;
                            }
                            if (AnnouncementUtil.getMarqueeAnnouncementById(marqueeId).getId() != null) {
                                if (AnnouncementUtil.getMarqueeAnnouncementById(marqueeId).getTickerEffect().equals("1")) {
                                    Uri URL = Uri.parse(AnnouncementUtil.getMarqueeAnnouncementById(marqueeId).getTickerLink());
                                    Intent intent = new Intent(Intent.ACTION_VIEW, URL);
                                    startActivity(intent);
                                } else {
                                    announcementDialogFragment = AnnouncementDialogFragment
                                            .newInstance()
                                            .setMarqueeAnnouncement(AnnouncementUtil
                                                    .getMarqueeAnnouncementById(marqueeId));
                                    announcementDialogFragment.show(getActivity().getSupportFragmentManager(), "AnnouncementDialogFragment");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Clears the tab container before adding tabs, so repeated calls such as those from
     * setV2ThemeDisplay never duplicate them. Tabs appear in enum declaration order, and the two
     * branches differ only in the enum used and its icon attribute.
     */
    private void setupMainNavTab(boolean isV2) {
        bindingMainContent.mainTabContainer.removeAllViews();

        // The dark theme hides the login and register texts and gives the two guest buttons equal
        // halves: weight 0.5 each inside a weight sum of 1, with 10dp top and bottom margins and a
        // 4dp right margin.
        if ("dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor())) {
            bindingMainContent.textLogin.setVisibility(View.GONE);
            bindingMainContent.textRegister.setVisibility(View.GONE);

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.5f);
            int margin = Util.dpToPx(10);
            int marginHorizontal = Util.dpToPx(4);
            param.setMargins(0, margin, marginHorizontal, margin);
            bindingMainContent.mainGuestButtonContainer.setWeightSum(1);
            bindingMainContent.mainGuestLoginContainerLogin.setLayoutParams(param);
            bindingMainContent.mainGuestLoginContainerRegister.setLayoutParams(param);
        }

        if (isV2) {
            MainNavTabV2[] list = MainNavTabV2.values();
            // count starts at 1 so the first tab gets no left margin and every later tab gets
            // main_nav_top_margin_left; with four constants, three margins are applied.
            int count = 1;
            for (MainNavTabV2 mainNavTab : list) {
                View view = getLayoutInflater().inflate(R.layout.customview_main_nav_tab, null, true);
                view.setTag(mainNavTab);
                AppCompatTextView title = view.findViewById(R.id.navTitleTv);
                title.setText(getResources().getString(mainNavTab.getText()));


                LinearLayout container = view.findViewById(R.id.navContainer);
                ImageView imageView = view.findViewById(R.id.navImg);
                imageView.setImageResource(Util.getResIdFromAttributesV2(context, mainNavTab.getAttr()));

                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.height = (int) getResources().getDimension(R.dimen.main_nav_top_height);

                if (count != 1) {
                    param.setMargins((int) getResources().getDimension(R.dimen.main_nav_top_margin_left),
                            0, 0, 0);
                }
                container.setLayoutParams(param);
                // The tab root takes the same params object as its inner container, so the fixed
                // height and left margin apply to the root once it is added to the container.
                view.setLayoutParams(container.getLayoutParams());
                // Guests get the login prompt on every tab. Deposit first checks the player's
                // currency; transfer requests the account list with both flags false, whose reply
                // opens AccountTransferActivity; withdraw requests it with both flags true, whose
                // reply fetches bank cards; VIP picks the VIP screen.
                view.setOnClickListener(v -> {
                    if (KZApplication.inGuestMode()) {
                        Util.showRequestLoginDialog(getActivity());
                        return;
                    }

                    switch (mainNavTab) {
                        case DEPOSIT:
                            intentToDeposit();
                            break;
                        case TRANSFER:
                            requestGamePlatformAccountListRx(false, false);
                            break;
                        case WITHDRAW:
                            requestGamePlatformAccountListRx(true, true);
                            break;
                        case VIP:
                            intentToVIP();
                            break;
                    }
                });

                count++;
                bindingMainContent.mainTabContainer.addView(view);
            }
        } else {
            // Classic tab set: same layout rules and click mapping as the V2 branch, but icons
            // come from MainNavTab.getDrawable.
            MainNavTab[] list = MainNavTab.values();
            int count = 1;
            for (MainNavTab mainNavTab : list) {
                View view = getLayoutInflater().inflate(R.layout.customview_main_nav_tab, null, true);
                view.setTag(mainNavTab);
                TextView title = view.findViewById(R.id.navTitleTv);
                title.setText(getResources().getString(mainNavTab.getText()));

                LinearLayout container = view.findViewById(R.id.navContainer);
                ImageView imageView = view.findViewById(R.id.navImg);
                imageView.setImageResource(Util.getResIdFromAttributesV2(context, mainNavTab.getDrawable()));

                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                param.height = (int) getResources().getDimension(R.dimen.main_nav_top_height);

                if (count != 1) {
                    param.setMargins((int) getResources().getDimension(R.dimen.main_nav_top_margin_left),
                            0, 0, 0);
                }
                container.setLayoutParams(param);
                view.setLayoutParams(container.getLayoutParams());

                view.setOnClickListener(v -> {
                    if (KZApplication.inGuestMode()) {
                        Util.showRequestLoginDialog(getActivity());
                        return;
                    }

                    switch (mainNavTab) {
                        case DEPOSIT:
                            intentToDeposit();
                            break;
                        case TRANSFER:
                            requestGamePlatformAccountListRx(false, false);
                            break;
                        case WITHDRAW:
                            requestGamePlatformAccountListRx(true, true);
                            break;
                        case VIP:
                            intentToVIP();
                            break;
                    }
                });

                count++;
                bindingMainContent.mainTabContainer.addView(view);
            }
        }
    }

    /**
     * Does nothing while the UI is blocked and prompts guests to log in. Otherwise client info's
     * getShowVIP picks VipPrivilegeActivity when true and VipPrivilegeLegacyActivity when false,
     * reading client info without a null check.
     */
    private void intentToVIP() {
        if (isUIBlocking()) return;

        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }
        if (KZApplication.getClientInstantInfo().getShowVIP()) {
            intentToNextClass(VipPrivilegeActivity.class);
        } else {
            intentToNextClass(VipPrivilegeLegacyActivity.class);
        }
    }

    /**
     * Only requests hot games of type "platform"; the recycler views get their adapters when
     * requestHotGamesApiResponse arrives.
     */
    public void setupRecyclerView() {
        GetKZSdkGetHotGamesApi request = new GetKZSdkGetHotGamesApi(context);
        request.setType("platform");
        getmPresenter().requestHotGamesApi(request);
    }

    /**
     * The reply triggers a banner rebuild in requestGetActivityApiResponse.
     */
    private void requestGetActivityRx() {
        getmPresenter().requestGetActivityApi(getContext());
    }

    @Override
    public void requestGetActivityApiResponse(ArrayList<ActivityItem> response) {
        setupBannerPager();
    }

    @Override
    public MainFragmentPresenter createPresenter() {
        return new MainFragmentPresenter();
    }

    /**
     * Skips the request while loading is on, so a double tap sends only one request; otherwise
     * turns loading on. Both flags travel to getGamePlatformAccountListRxResponse, which uses them
     * to choose the next screen.
     */
    private void requestGamePlatformAccountListRx(boolean isMove, boolean isWithdrawal) {
        if (isLoading()) return;
        onLoading();
        getmPresenter().callKZSdkGameAccountListApi(getActivity(), isMove, isWithdrawal);
    }

    /**
     * isCustomGpAction is asked first and, when it returns true, the tap counts as handled.
     * Otherwise the host starts the game with flags true and false; the cast means this fragment
     * must be hosted by a MainActivity.
     */
    @Override
    public void onGamePlatformClickedV2(Playable gamePlatformChild) {
        if (isCustomGpAction(gamePlatformChild)) return;
        ((MainActivity) getActivity()).doPlayGameProcess(gamePlatformChild, true, false);
    }

    /**
     * Paging in the V2 list does not move the type tabs.
     */
    @Override
    public void onPageScrolledV2(KZGamePlatformType gpType, int clickedPosition) {
    }

    /**
     * Keeps the selected type tab in step with the page shown in the classic platform list;
     * skipped when the type adapter has not been built yet.
     */
    @Override
    public void onPageScrolled(KZGamePlatformType gpType, int position) {
        if (gamePlatformTypeAdapter != null) {
            gamePlatformTypeAdapter.setSelectedPosition(position);
        }
    }

    @Override
    public void onGamePlatformClicked(Playable gamePlatformChild) {
        if (isCustomGpAction(gamePlatformChild)) return;
        ((MainActivity) getActivity()).doPlayGameProcess(gamePlatformChild, true, false);
    }

    /**
     * Has no body; setupSwipeLayout also disables the swipe layout, so the pull gesture does not
     * reach it.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Registers this fragment as the refresh listener but disables the layout, so pull-to-refresh
     * stays off until something enables it. Does nothing when the base class provides no swipe
     * layout.
     */
    private void setupSwipeLayout() {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout().setOnRefreshListener(this);
            getSwipeRefreshLayout().setEnabled(false);
        }
    }

    /**
     * Wraps content in a small HTML page with a transparent background and a body text color taken
     * from the theme, then loads it as base64 data. The page's getMarqueeId function calls
     * responseMarqueeId on the object registered under the name "Android", so that name must match
     * the addJavascriptInterface call below; isRotated and listener go to that bridge object.
     */
    private void setupMarqueeAnnouncement(CustomWebView marqueeWebView, String content, boolean isRotated, AnnouncementUtil.WebAppMarqueeListener listener) {
        marqueeWebView.setBackgroundColor(0);
        // Masks off the alpha byte and prints six hex digits: a theme color of 0xFF1A2B3C becomes
        // "#1A2B3C", then "#1a2b3c" after lowercasing, a form CSS accepts.
        String color = String.format("#%06X", 0xFFFFFF & getResources().getColor(Util.getResIdFromAttributesV2(requireContext(), R.attr.announcement_marquee_label_text_color)));
        color = color.toLowerCase();

        String input = "<!DOCTYPE html>\n"
                + "<html>\n"
                + "<head>\n"
                + "<meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "<title></title>\n"
                + "<script type=\"text/javascript\">\n"
                + "function getMarqueeId(clicked_id)\n"
                + "{"
                + "Android.responseMarqueeId(clicked_id);"
                + "}\n"
                + "</script>"
                + "<style type=\"text/css\">"
                + "body{\n"
                + "padding:5px;"
                + "color: \n"
                + color + ";\n"
                + "}\n"
                + "*{margin: 0; padding: 0;}"
                + "span{"
                + "margin-right: 30px;\n"
                + "}"
                +"\t</style>"
                + "<meta charset=\"utf-8\">\n"
                + "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n"
                + "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">"

                +"</head>\n"
                +"<body>\n"
                +"<marquee behavior=\"scroll\" direction=\"left\">" + content
                + "</div></body></html";

        // Base64 keeps characters such as # and % from being read as URL syntax by loadData.
        // getBytes uses the platform default charset, UTF-8 on Android, which matches the charset
        // declared in the page and in the mime type.
        String encodedHtml = Base64.encodeToString(input.getBytes(), Base64.NO_PADDING);
        // The load is posted to the view's queue, so it runs after this method returns; JavaScript
        // and the bridge set up below are therefore in place before the page loads.
        marqueeWebView.post(() -> marqueeWebView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64"));

        marqueeWebView.getSettings().setJavaScriptEnabled(true);
        marqueeWebView.addJavascriptInterface(new AnnouncementUtil.WebAppMarqueeTextInterface(requireActivity(), isRotated, listener), "Android");
        marqueeWebView.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the blocking state back to the caller, so back presses are reported as handled only
     * while the UI is blocked.
     */
    @Override
    public boolean onBackPressed() {
        return isUIBlocking();
    }

    /**
     * Reads banners, activities and the rotation interval from the client cache, builds each image
     * URL by putting the resource domain in front of the banner's cover path, and skips banners
     * whose cover is empty. coverList and newBannerList grow together, so index i in one matches
     * index i in the other, which the tap handler in setupNewBannersPager relies on.
     */
    private void setupBannerPager() {
        ArrayList<String> coverList     = new ArrayList<>();
        ArrayList<Banner> bannerList        = KZGameCache.Client.getStoredBanners(getContext());
        ArrayList<ActivityInfo> allActivityList = ActivityInfo.asList(KZGameCache.Client.getStoredActivities(getContext()));
        ArrayList<Banner> newBannerList       = new ArrayList<>();
        int               interval          = KZGameCache.Client.getBannerRotationInterval(getContext());
        for (Banner banner : bannerList) {
            String cover = banner.getCover();
            Timber.d("cover : " + KZApplication.getClientInstantInfo().getResourceDomain() + cover);

            if (!TextUtils.isEmpty(cover)) {
                coverList.add(KZApplication.getClientInstantInfo().getResourceDomain() + cover);
                newBannerList.add(banner);
            }
        }

        setupNewBannersPager(coverList, newBannerList, allActivityList, interval);
    }

    /**
     * With no images, hides the pager and shows the default banner image instead. Otherwise shows
     * the pager, shows the dot indicator only for two or more images, reuses one adapter across
     * calls and starts auto paging after layout.
     */
    private void setupNewBannersPager(ArrayList<String> imageList, ArrayList<Banner> bannerList, ArrayList<ActivityInfo> allActivityList, int interval) {
        if (imageList == null || imageList.isEmpty()) {
            bindingMainContent.mainFragmentBanner.setVisibility(View.GONE);
            bindingMainContent.mainFragmentBannerError.setVisibility(View.VISIBLE);
            bindingMainContent.mainFragmentBannerError.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
        } else {
            // A cached interval of 0 or below becomes 5; the final copies that follow exist
            // because lambdas can only capture effectively final locals.
            if (interval <= 0) interval = 5;
            ArrayList<String> finalImageList = imageList;

            int gdDefaultIndicator = ContextCompat.getColor(context, R.color.color_333333);
            int gdDefaultIndicatorSelected = getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main_highlight));
            ArrayList<ActivityInfo> finalBannerList = allActivityList;
            int finalInterval = interval;
            bindingMainContent.mainFragmentBanner.setVisibility(View.VISIBLE);
            bindingMainContent.mainFragmentBannerError.setVisibility(View.GONE);
            bindingMainContent.mainFragmentBannerIndicator.setVisibility(finalImageList.size() > 1 ? View.VISIBLE : View.GONE);
            bindingMainContent.mainFragmentBanner.setPagingEnabled(!finalImageList.isEmpty());

            if (!finalImageList.isEmpty()) {
                if (bannerAdapter == null) {
                    bannerAdapter = new CustomViewPagerLoopAdapter();
                }

                bannerAdapter.setDataList(getActivity(),
                        finalImageList,
                        bindingMainContent.mainFragmentBanner,
                        bindingMainContent.mainFragmentBannerContainer,
                        (view -> {
                            // The adapter's current page index picks the banner, which works
                            // because bannerList is parallel to the image list; an empty or null
                            // list ignores the tap.
                            if (bannerList == null || bannerList.isEmpty()) return;
                            onNewBannerClicked(bannerList.get(bannerAdapter.getPageIndex()),finalBannerList);
                        }));

                // Unselected dots are dark gray with a 1dp stroke of the same color; the selected
                // dot uses the theme highlight color and has no stroke.
                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.OVAL);
                gd.setColor(gdDefaultIndicator);
                gd.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()),
                        ContextCompat.getColor(context, R.color.color_333333));
                GradientDrawable gdH = new GradientDrawable();
                gdH.setShape(GradientDrawable.OVAL);
                gdH.setColor(gdDefaultIndicatorSelected);
                bindingMainContent.mainFragmentBannerIndicator.setGdOval(gd);
                bindingMainContent.mainFragmentBannerIndicator.setGdOvalHight(gdH);
                // Attaching the adapter and starting auto paging are posted so they run after the
                // pager has been laid out.
                bindingMainContent.mainFragmentBanner.post(() -> {
                    bindingMainContent.mainFragmentBanner.setAdapter(bannerAdapter, bindingMainContent.mainFragmentBannerIndicator);
                    bannerAdapter.startAutoPaging(finalInterval);
                });
            }
        }
    }

    /**
     * Variant of setupNewBannersPager driven by ActivityInfo items instead of Banner objects, with
     * taps going through onBannerClicked. Unlike that method, it uses the interval as given, with
     * no fallback for zero or negative values.
     */
    private void setupBannersPager(ArrayList<String> imageList, ArrayList<ActivityInfo> bannerList, int interval) {
        if (imageList == null || imageList.isEmpty()) {
            bindingMainContent.mainFragmentBanner.setVisibility(View.GONE);
            bindingMainContent.mainFragmentBannerError.setVisibility(View.VISIBLE);
            bindingMainContent.mainFragmentBannerError.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
        } else {
            int gdDefaultIndicator = ContextCompat.getColor(context, R.color.color_333333);
            int gdDefaultIndicatorSelected = getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main_highlight));
            bindingMainContent.mainFragmentBanner.setVisibility(View.VISIBLE);
            bindingMainContent.mainFragmentBannerError.setVisibility(View.GONE);
            bindingMainContent.mainFragmentBannerIndicator.setVisibility(imageList.size() > 1 ? View.VISIBLE : View.GONE);
            bindingMainContent.mainFragmentBanner.setPagingEnabled(!imageList.isEmpty());

            if (!imageList.isEmpty()) {
                if (bannerAdapter == null) {
                    bannerAdapter = new CustomViewPagerLoopAdapter();
                }

                bannerAdapter.setDataList(getActivity(),
                        imageList,
                        bindingMainContent.mainFragmentBanner,
                        bindingMainContent.mainFragmentBannerContainer,
                        (view -> {
                            if (bannerList == null || bannerList.isEmpty()) return;
                            onBannerClicked(bannerList.get(bannerAdapter.getPageIndex()));
                        }));

                GradientDrawable gd = new GradientDrawable();
                gd.setShape(GradientDrawable.OVAL);
                gd.setColor(gdDefaultIndicator);
                gd.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()),
                        ContextCompat.getColor(context, R.color.color_333333));
                GradientDrawable gdH = new GradientDrawable();
                gdH.setShape(GradientDrawable.OVAL);
                gdH.setColor(gdDefaultIndicatorSelected);
                bindingMainContent.mainFragmentBannerIndicator.setGdOval(gd);
                bindingMainContent.mainFragmentBannerIndicator.setGdOvalHight(gdH);
                bindingMainContent.mainFragmentBanner.post(() -> {
                    bindingMainContent.mainFragmentBanner.setAdapter(bannerAdapter, bindingMainContent.mainFragmentBannerIndicator);
                    bannerAdapter.startAutoPaging(interval);
                });
            }
        }
    }

    /**
     * Ignores taps while the UI is blocked or when the banner is null, then routes by the redirect
     * string: "/wallet/activity" switches the host to tab 1, any redirect containing "http" opens
     * externally, and "javascript:;" with a non-empty act id opens the matching promotion. Any
     * other redirect does nothing.
     */
    private void onNewBannerClicked(Banner banner, ArrayList<ActivityInfo> activityList) {
        if (isUIBlocking()) return;
        if (banner == null)
            return;

        if (banner.getRedirect().equals("/wallet/activity")) {
            ((MainActivity) getActivity()).selectTab(1);
        } else if (banner.getRedirect().contains("https") || banner.getRedirect().contains("http")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getRedirect())));
        } else if (banner.getRedirect().equals("javascript:;") && !TextUtils.isEmpty(banner.getActid())) {
            Bundle bundle = new Bundle();
            ActivityInfo actInfo = findActivityInfoWithActId(banner, activityList);
            // When no activity matches, the host switches to tab 1. Activity type id "6998" goes
            // to CheckInPromoActivity and any other type to PromotionDetailActivity, each
            // receiving the activity as JSON under EXTRA_ACTIVITY_ITEM.
            if (actInfo == null) {
                ((MainActivity) getActivity()).selectTab(1);
            } else if (actInfo.getOriginalActTypeId().equals("6998")) {
                bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(actInfo));
                intent.putExtras(bundle);
                intentToNextClass(CheckInPromoActivity.class);
            } else {
                bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(actInfo));
                intent.putExtras(bundle);
                intentToNextClass(PromotionDetailActivity.class);
            }
        }
    }

    /**
     * Returns the first activity whose act id equals the banner's, or null when none matches.
     */
    private ActivityInfo findActivityInfoWithActId(Banner banner, ArrayList<ActivityInfo> activityList) {
        for (ActivityInfo activityInfo : activityList) {
            if (activityInfo.getActId().equals(banner.getActid())) {
               return activityInfo;
            }
        }
        return null;
    }

    /**
     * ACTIVITY redirects open PromotionDetailActivity with the item as JSON, WEB redirects open
     * the item's URL externally, and any other redirect type is ignored.
     */
    private void onBannerClicked(ActivityInfo activityItem) {
        if (isUIBlocking()) return;
        if (activityItem == null)
            return;

        if (activityItem.getRedirectType() == ActivityItem.RedirectType.ACTIVITY) {
            Bundle b = new Bundle();
            b.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityItem));
            intent.putExtras(b);
            intentToNextClass(PromotionDetailActivity.class);
        } else if (activityItem.getRedirectType() == ActivityItem.RedirectType.WEB) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activityItem.getRedirectUrl())));
        }
    }

    /**
     * Safe to call before any banner was shown: without an adapter there is nothing to stop.
     */
    private void stopBannerPaging() {
        if (bannerAdapter != null) bannerAdapter.stopAutoPaging();
    }

    /**
     * Sends the loading indicator to the host when it is a MainActivity, so the host's indicator
     * is the one shown; any other host falls back to the base fragment.
     */
    @Override
    public void onLoading() {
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

    /**
     * Returns early when the fragment is detached, before checking the host type.
     */
    @Override
    public void onSwipeRefreshing() {
        if (getActivity() == null) return;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onSwipeRefreshing();
        } else {
            super.onSwipeRefreshing();
        }
    }

    @Override
    public void onFinishSwipeRefreshing() {
        if (getActivity() == null) return;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFinishSwipeRefreshing();
        } else {
            super.onFinishSwipeRefreshing();
        }
    }

    /**
     * Ignores taps while the UI is blocked and prompts guests. Then finds the balance entry for
     * the player's currency and asks for crypto or regular deposit options according to that
     * entry. No matching entry sends no request, and each matching entry sends one.
     */
    private void intentToDeposit() {
        if (isUIBlocking()) return;

        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }

        for (CurrencyBalance currencyBalance : KZApplication.getMainPageInfo().getCurrencyBalanceList()) {
            if (currencyBalance.getCurrency().equals(KZApplication.getMainPageInfo().getPlayerCurrency())) {
                if (currencyBalance.isCrypto()) {
                    getmPresenter().callKZSdkCryptoDepositOptionApi(getContext());
                } else {
                    getmPresenter().callKZSdkDepositOptionApi(getContext());
                }
            }
        }
    }

    /**
     * With payment groups, moves straight to deposit. With none, the ATM limit is checked before
     * the payment gateway limit, and a limit counts only when its allowance is above zero.
     * Example: ATM pending 2 with allowance 2 and gateway pending 1 shows the max-count message
     * with total 3; allowances of 0 fall through to the empty-options message.
     */
    @Override
    public void getDepositOptionRxResponse(DepositOption depositOption) {
        if (!depositOption.getPaymentGroupList().isEmpty()) {
            moveToDeposit(depositOption);
        } else {
            int totalPendingCount = depositOption.getPgProcessPendingCount() + depositOption.getAtmProcessPendingCount();
            if (depositOption.getAtmProcessPendingCount() >= depositOption.getAtmAllowPendingCount() && depositOption.getAtmAllowPendingCount() > 0) {
                setToast(getResources().getString(R.string.deposit_option_submit_max_count_message, String.valueOf(totalPendingCount)), false);
            } else if (depositOption.getPgProcessPendingCount() >= depositOption.getPgAllowPendingCount() && depositOption.getPgAllowPendingCount() > 0) {
                setToast(getResources().getString(R.string.deposit_option_submit_max_count_message, String.valueOf(totalPendingCount)), false);
            } else {
                setToast(getResources().getString(R.string.deposit_option_empty_message),false);
            }
        }
    }

    @Override
    public void getCryptoDepositOptionRxResponse(ArrayList<CryptoDepositOption> response) {
        moveToDeposit(response);
    }

    /**
     * Passes the option as a parcelable under EXTRA_DEPOSIT_OPTION, with IS_CRYPTO false.
     */
    private void moveToDeposit(DepositOption depositOption) {
        Bundle b = new Bundle();
        b.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        b.putBoolean("IS_CRYPTO", false);
        intent.putExtras(b);
        intentToNextClass(DepositActivity.class);
    }

    /**
     * Stores the crypto options in the client cache and puts only IS_CRYPTO true in the extras.
     */
    private void moveToDeposit(ArrayList<CryptoDepositOption> depositOption) {
        KZGameCache.Client.putStoredCryptoDepositOption(getContext(), depositOption);
        Bundle b = new Bundle();
        b.putBoolean("IS_CRYPTO", true);
        intent.putExtras(b);
        intentToNextClass(DepositActivity.class);
    }

    /**
     * Filters the loaded platform containers down to those in the hot-games reply, groups them by
     * type into gamePlatformHashMap, and replaces all three adapters with new ones. Both platform
     * adapters share originalList and refinedGamePlatform; only the classic list replays the entry
     * animation.
     */
    @Override
    public void requestHotGamesApiResponse(ArrayList<HotGame> response, String type) {
        ArrayList<KZGamePlatformContainer> originalList = KZGameUtil.filterGamePlatformContainer(loadGamePlatformContainerList(), response);

        gamePlatformHashMap = KZGameUtil.getGamePlatformMap(originalList);

        gamePlatformTypeAdapter = new GamePlatformTypeAdapter(getContext(),
                bindingMainContent.gamePlatformTypeRecyclerView,
                new ArrayList<>(gamePlatformHashMap.keySet()), this);

        gamePlatformAdapter = new GamePlatformAdapter(getContext(),
                bindingMainContent.gamePlatformRecyclerView,
                originalList,
                refinedGamePlatform,
                this);

        gamePlatformAdapterV2 = new GamePlatformAdapterV2(getContext(),
                bindingMainContent.gamePlatformRecyclerViewV2,
                originalList,
                refinedGamePlatform,
                this);

        Animation animSlideUp = AnimationUtils.loadAnimation(getContext(), R.anim.anim_enter_game);
        bindingMainContent.gamePlatformRecyclerView.startAnimation(animSlideUp);
    }

    /**
     * Page size capped at six: 9 platforms give 6, 4 platforms give 4.
     */
    private int getNumberOfGamePerPage(ArrayList<GamePlatform> list) {
        int n = 0;
        if (list.size() >= 6) {
            n = 6;
            return n;
        } else {
            n = list.size();
            return n;
        }
    }

    // Splits containers holding more than six platforms into pages of at most six.
    private ArrayList<KZGamePlatformContainer> furtherArrangeContainer(ArrayList<KZGamePlatformContainer> list) {
        ArrayList<KZGamePlatformContainer> result = new ArrayList<>();

        for (KZGamePlatformContainer bean : list) {
            ArrayList<GamePlatform> gamePlatformList = bean.getGamePlatformList();
            int min = 0;
            int max = getNumberOfGamePerPage(gamePlatformList);

            // Stores the unsplit count by type id before any paging, so a type with 14 platforms
            // maps to 14.
            refinedGamePlatform.put(bean.getGpType().getId(), gamePlatformList.size());

            // Example with 14 platforms: i=6 emits 0–6 and moves the window to 6–12, i=12 emits
            // 6–12 and sets max to 18, and i=14 emits the tail 12–14, giving pages of 6, 6 and 2.
            // With exactly 12 the loop ends at i=12 after two full pages, so no empty tail page is
            // made.
            if (gamePlatformList.size() > 6) {
                for (int i = 0; i <= gamePlatformList.size(); i++) {

                    if (i == max) {
                        result.add(KZGamePlatformContainer.newGPC(bean.getGpType(),
                                new ArrayList<>(gamePlatformList.subList(min, max))));
                        min = max;
                        max = max + getNumberOfGamePerPage(gamePlatformList);
                    } else if (i >= gamePlatformList.size() && i != max) {
                        max = gamePlatformList.size();
                        result.add(KZGamePlatformContainer.newGPC(bean.getGpType(), new ArrayList<>(gamePlatformList.subList(min, max))));
                    }
                }
            } else {
                // Containers of six or fewer platforms are kept unchanged as a single page.
                result.add(bean);
            }
        }

        // Replaced rather than appended to, so the field always mirrors the most recent result.
        refinedContainerList.clear();
        refinedContainerList.addAll(result);

        return result;
    }

    /**
     * Applies only in the custom blue-and-red theme: after layout, the type menu gets about 0.2
     * and the platform container 0.8 of the row width, and the container is padded left by 15 px
     * in the dark variant and 0 otherwise.
     */
    private void setupRatioForGp() {
        loadGamePlatformContainerList();

        if (ThemeUtil.isCurrentCustomBlueAndRed(getContext())) {
            Util.convertDpToPixel(5f, getContext());
            bindingMainContent.gpLayout.post(() -> {
                LinearLayout.LayoutParams paramsNaV = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.19999999f);
                LinearLayout.LayoutParams paramsGpContainer = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);

                bindingMainContent.gpNavMenuContainer.setLayoutParams(paramsNaV);
                int padding = "dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor()) ? 15 : 0;
                bindingMainContent.gpNavMenuContainer.setPadding(0, 0, 0, 0);
                bindingMainContent.gpContainer.setPadding(padding, 0, 0, 0);

                bindingMainContent.gpContainer.setLayoutParams(paramsGpContainer);

            });
        }
    }

    /**
     * Only ends loading; adapters built by an earlier reply keep their contents.
     */
    @Override
    public void requestHotGamesApiThrowable(Throwable t) {
        onFinishLoading();
    }

    /**
     * Restores the balance text in place of the spinner and writes the current balance into it.
     */
    @Override
    public void getKZSdkTransferGameToGameApiResponse() {
        bindingMainContent.mainUsernameBalanceTv.setVisibility(View.VISIBLE);
        bindingMainContent.balanceProgress.setVisibility(View.GONE);
        updateBalance();
    }

    /**
     * Restores the balance text without updating it, so the previous amount stays shown.
     */
    @Override
    public void getKZSdkTransferGameToGameApiThrowable(Throwable t) {
        bindingMainContent.mainUsernameBalanceTv.setVisibility(View.VISIBLE);
        bindingMainContent.balanceProgress.setVisibility(View.GONE);
    }

    @Override
    public void getProvinceListResponse(ArrayList<Province> province) {
        KZGameCache.Client.putStoredProvince(getContext(), province);
    }

    @Override
    public void getProvinceListThrowable(Throwable t) {
        t.printStackTrace();
    }

    /**
     * Caches a copy of the account list, then checks withdrawal before move: (true, true) fetches
     * bank cards, (true, false) opens WalletActivity, and (false, false) opens
     * AccountTransferActivity.
     */
    @Override
    public void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> list, boolean isMove, boolean isWithdrawal) {
        KZGameCache.Client.putStoredGamePlatformAccounts(getContext(), new ArrayList<>(list));

        if (isWithdrawal) {
            requestGetBankCardListRx();
        }
        else if (isMove) {
            intentToNextClass(WalletActivity.class);
        }
        else {
            intentToNextClass(AccountTransferActivity.class);
        }
    }

    /**
     * Ends loading and shows the failure toast; no screen is opened.
     */
    @Override
    public void getGamePlatformAccountListRxThrowable(Throwable t) {
        onFinishLoading();
        setToast(getResources().getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }

    /**
     * Uses the same loading guard as the account list request, so the bank list is not fetched
     * while loading is on.
     */
    private void requestGetBankCardListRx() {
        if (isLoading()) return;
        onLoading();
        getmPresenter().callKZSdkWithdrawBankListAPI(getActivity());

    }

    /**
     * Caches the withdraw info before navigating, so the cache holds the same info that is passed
     * on.
     */
    @Override
    public void getBankCardListRxResponse(WithdrawInfo info) {
        KZGameCache.Client.putStoredWithdrawInfo(getContext(), info);
        navigateToWithdrawActivity(info);
    }

    /**
     * Only caches the crypto withdraw list; no screen is opened.
     */
    @Override
    public void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult info) {
        KZGameCache.Client.putStoredWithdrawCryptoList(getContext(), info);
    }

    /**
     * Ends loading and shows the same failure message as the account list error.
     */
    @Override
    public void getBankCardListRxThrowable(Throwable t) {
        onFinishLoading();
        setToast(getResources().getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }

    /**
     * Stops banner auto paging before the base teardown, then stops the jackpot timer, then
     * cancels animationTimer. Any exception from cancel is swallowed, and the field is cleared in
     * every case.
     */
    @Override
    public void onDestroy() {
        stopBannerPaging();
        super.onDestroy();
        if (jackpotView != null) {
            jackpotView.stopUpdateTime();
        }

        try {
            if (animationTimer != null)  animationTimer.cancel();
        } catch (Exception e) {
        }  finally {
            animationTimer = null;
        }
    }


    /**
     * Declaration order is the on-screen tab order and decides which tab skips the left margin;
     * each constant pairs a theme attribute for its icon with a string resource for its label.
     */
    enum MainNavTab {
        DEPOSIT (R.attr.drawable_img_main_nav_deposit, R.string.main_fragment_deposit),
        TRANSFER (R.attr.drawable_img_main_nav_transfer, R.string.transfer_account_title),
        WITHDRAW (R.attr.drawable_img_main_nav_withdrawal, R.string.mainpage_withdrawal_title),
        VIP (R.attr.drawable_img_main_nav_vip, R.string.mainpage_vip_title);

        private int drawable;
        private int string;

        MainNavTab(int res, int s) {
            this.drawable = res;
            this.string = s;
        }

        public int getDrawable() {
            return drawable;
        }

        public int getText() {
            return string;
        }
    }

    /**
     * Labels match MainNavTab and only the icon attributes differ. Clicks switch on the constant
     * itself, so reordering changes only the layout.
     */
    enum MainNavTabV2 {
        DEPOSIT (R.attr.drawable_img_main_nav_deposit_v2, R.string.main_fragment_deposit),
        TRANSFER (R.attr.drawable_img_main_nav_transfer_v2, R.string.transfer_account_title),
        WITHDRAW (R.attr.drawable_img_main_nav_withdrawal_v2, R.string.mainpage_withdrawal_title),
        VIP (R.attr.drawable_img_main_nav_vip_v2, R.string.mainpage_vip_title);

        private int attr;
        private int string;

        MainNavTabV2(int attr, int s) {
            this.attr = attr;
            this.string = s;
        }

        public int getAttr() {
            return attr;
        }

        public int getText() {
            return string;
        }
    }

    /**
     * Has no body; onViewCreated still calls it as part of its setup order.
     */
    private void setupB54View() {
    }
    /**
     * Has no body; onViewCreated calls it right after setupRecyclerView.
     */
    private void setupJackpotView() {
    }
}
