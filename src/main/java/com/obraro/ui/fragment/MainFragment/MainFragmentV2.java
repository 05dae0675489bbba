/*
 * Drives the logged-in or guest home screen: the banner carousel, the announcement marquee, the
 * deposit/transfer/withdraw/VIP tab row, the balance line and the hot game platform list. Each
 * network action goes through MainFragmentPresenter via getmPresenter(), and the presenter answers
 * through the MainFragmentContract.View callbacks below, which update views or navigate. The views
 * share the binding, the reused bannerAdapter and global state read from KZApplication (guest
 * mode, main page info, client info) and KZGameCache (stored banners, activities, accounts).
 * onViewCreated builds the screen once, and onResume refreshes client info, balance, hot games and
 * the VIP icon on every return.
 */
package com.obraro.ui.fragment.MainFragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetHotGamesApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentMainV2Binding;
import com.obraro.object.ActivityInfo;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.object.game.KZGamePlatformType;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.AccountTransferActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeLegacyActivity;
import com.obraro.ui.Wallet.WalletActivity;
import com.obraro.ui.adapter.GamePlatformAdapterV2;
import com.obraro.ui.checkinpromo.CheckInPromoActivity;
import com.obraro.ui.custom.AnnouncementDialogFragment;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.CustomViewPagerLoopAdapter;
import com.obraro.ui.custom.CustomWebView;
import com.obraro.ui.custom.JackpotView;
import com.obraro.ui.login.LoginActivity;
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
import com.kzingsdk.entity.gameplatform.HotGame;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

/**
 * The adapter listener receives game platform clicks, the contract view receives presenter
 * results, and the refresh listener is registered but kept disabled by setupSwipeLayout.
 */
public class MainFragmentV2 extends AbsFragment<MainFragmentPresenter> implements
    GamePlatformAdapterV2.GamePlatformAdapterListener, MainFragmentContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each constant becomes one tab in setupMainNavTab, in declaration order, so reordering the
     * constants reorders the row and changes which tab is first and gets no left margin.
     */
    enum MainNavTab {
        DEPOSIT(R.attr.drawable_img_main_nav_deposit_v2, R.string.main_fragment_deposit),
        TRANSFER(R.attr.drawable_img_main_nav_transfer_v2, R.string.transfer_account_title),
        WITHDRAW(R.attr.drawable_img_main_nav_withdrawal_v2, R.string.mainpage_withdrawal_title),
        VIP(R.attr.drawable_img_main_nav_vip_v2, R.string.mainpage_vip_title);

        /**
         * A theme attribute id rather than a drawable id; it is resolved through
         * Util.getAttrsDrawable when the tab is inflated, so the icon follows the active theme.
         */
        private int attr;
        private int textId;

        MainNavTab(int attr, int textId) {
            this.attr = attr;
            this.textId = textId;
        }

        public int getAttr() {
            return attr;
        }

        /**
         * Returns the string resource id of the label, not the text itself; callers pass it to
         * getResources().getString.
         */
        public int getText() {
            return textId;
        }
    }

    /**
     * Created on the first banner setup and reused on later calls, such as after the activity
     * response, so onDestroy can stop its auto paging.
     */
    private CustomViewPagerLoopAdapter bannerAdapter;
    /**
     * Assigned in findViewById; every other method reaches views through it and assumes the view
     * has been created.
     */
    private FragmentMainV2Binding binding;
    /**
     * Replaced with a new instance on every hot games response, so each onResume builds a fresh
     * adapter.
     */
    private GamePlatformAdapterV2 gamePlatformAdapter;
    private ArrayList<KZGamePlatformContainer> refinedContainerList = new ArrayList<>();
    private LinkedHashMap<KZGamePlatformType, ArrayList<KZGamePlatform>> gamePlatformHashMap = new LinkedHashMap<>();
    /**
     * Only stopped in onDestroy when it is non-null.
     */
    private JackpotView jackpotView = null;
    /**
     * Maps a game platform type id to its count of platforms and is handed to each new
     * GamePlatformAdapterV2.
     */
    private HashMap<Integer, Integer> refinedGamePlatform = new HashMap<>();

    /**
     * Kept so that a marquee click while this dialog is still added is ignored rather than opening
     * a second dialog.
     */
    AnnouncementDialogFragment announcementDialogFragment;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentMainV2Binding.inflate(inflater, container, false);
        // Registers the progress bar as the base fragment's loading view, used when the host is
        // not MainActivityV2.
        setLoadingView(binding.progressBarContainer.progressBar);

        // The container always shows; setupNewBannersPager then chooses between the pager and the
        // fallback image inside it.
        binding.mainFragmentBannerContainer.setVisibility(View.VISIBLE );

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Banners are set up here from cached data at once, and again in
        // requestGetActivityApiResponse once the activity request started below returns.
        setupSwipeLayout();
        setupBannerPager();
        getProvinceList();
        setupRecyclerView();
        setupJackpotView();
        setupRatioForGp();

        requestGetActivityRx();

        setupMainNavTab();
        setupSpecialTextConfig();

        // Guest mode picks which header shows: the login prompt for guests, the name and balance
        // block for members. The second guest container is hidden in both branches.
        if(KZApplication.inGuestMode()){
            binding.mainGuestLoginContainer.setVisibility(View.VISIBLE);
            binding.mainGuestP21LoginContainer.setVisibility(View.GONE);
            // Guest mode is checked again at click time because it can change after this listener
            // is set. Tab index 0 tells LoginActivity to open on login; the register button below
            // passes 1.
            binding.mainGuestLoginContainerLogin.setOnClickListener(view1 -> {
                if (KZApplication.inGuestMode()) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("EXTRA_TAB_NO", 0);
                    // intent is the shared field inherited from AbsFragment; extras must be put on
                    // it before intentToNextClass launches it.
                    intent.putExtras(mBundle);
                    intentToNextClass(LoginActivity.class);
                }
            });
            binding.mainLoggedInContainer.setVisibility(View.GONE);
        }else{
            binding.mainGuestP21LoginContainer.setVisibility(View.GONE);
            binding.mainLoggedInContainer.setVisibility(View.VISIBLE);
        }
        // Shown in both modes, while the guest check inside each listener decides whether a click
        // does anything.
        binding.mainGuestButtonContainer.setVisibility(View.VISIBLE);
        binding.mainGuestLoginText.setText(getResources().getString(R.string.homepage_guest_text));

        binding.mainGuestLoginContainerRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(KZApplication.inGuestMode()) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("EXTRA_TAB_NO", 1);
                    intent.putExtras(mBundle);
                    intentToNextClass(LoginActivity.class);
                }
            }
        });
        // Only the username is guarded against missing main page info; the balance code in
        // updateBalance and onResume reads it without a check.
        if(KZApplication.getMainPageInfo() != null){
            binding.mainUsernameTv.setText(getResources().getString(R.string.main_username_lbl, KZApplication.getMainPageInfo().getName()));
        }

        // Tapping the balance starts the game-to-game transfer; the hidden refresh button below is
        // wired to the same action.
        binding.mainUsernameBalanceTv.setOnClickListener(v -> oneClickRecycle());
        // The flags (wallet true, withdraw false) make getGamePlatformAccountListRxResponse open
        // WalletActivity.
        binding.walletHelpCenterBtn.setOnClickListener(v -> requestGamePlatformAccountListRx(true, false));

        binding.refreshBtn.setVisibility(View.GONE);
        binding.refreshBtn.setOnClickListener(v -> oneClickRecycle());
    }

    /**
     * Uses a space between symbol and amount, unlike onResume and the transfer response, which
     * join them directly: symbol "$" with balance "10.00" shows "$ 10.00" here and "$10.00" there.
     */
    public void updateBalance(){
        binding.mainUsernameBalanceTv.setText(String.format("%s %s",
                KZApplication.getMainPageInfo().getCurrencyObject().getSymbol(),
                KZApplication.getMainPageInfo().getCurrencyBalance()));
    }

    private void getProvinceList() {
        getmPresenter().getProvinceList(context);
    }

    /**
     * Swaps the balance text for a spinner; getKZSdkTransferGameToGameApiResponse or its Throwable
     * callback must arrive to make the text visible again.
     */
    private void oneClickRecycle() {
        binding.balanceProgress.setVisibility(View.VISIBLE);
        binding.mainUsernameBalanceTv.setVisibility(View.GONE);
        getmPresenter().getKZSdkTransferGameToGameApi(context);
    }

    @Override
    public void getClientInstantInfoResponse(ClientInstantInfo result) {
        onFinishLoading();

        setupAnnouncementDisplay();
    }

    private void setupSpecialTextConfig() {

        // Replaces the register label's layout text with the guest register string once the view
        // exists.
        binding.textRegister.setText(R.string.homepage_guest_daftar_text);

    }

    private void setupVIP() {
        // Runs from onResume, so the icon's visibility follows the latest main page info flag
        // every time the screen returns.
        binding.mainVipIcon.setVisibility(KZApplication.getMainPageInfo().isDisplayVipLabelImage() ? View.VISIBLE : View.GONE);
        binding.mainVipIcon.setImageResource(ImageUtil.getVipDrawable(context));
        binding.mainVipIcon.setOnClickListener((v)-> intentToVIP());
    }

    /**
     * The back press is swallowed while the UI is blocked; returning false lets the host handle
     * it.
     */
    @Override
    public boolean onBackPressed() {
        if (isUIBlocking()) {
            return true;
        }
        return false;
    }


    @Override
    public void onPageScrolledV2(KZGamePlatformType gpType, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a loading state that getClientInstantInfoResponse ends.
        callClientInstantInfoApi();
        binding.mainUsernameBalanceTv.setText(String.format("%s%s",
                KZApplication.getMainPageInfo().getCurrencyObject().getSymbol(),
                KZApplication.getMainPageInfo().getCurrencyBalance()));
        // Re-requests hot games, so together with onViewCreated the first display sends two hot
        // game requests.
        setupRecyclerView();
        setupVIP();
    }

    private void callClientInstantInfoApi() {
        // Avoids restarting the loading state when one is running, while the request is still sent
        // either way.
        if (!isLoading())
            onLoading();
        getmPresenter().getClientInstantInfo(this.getContext());
    }

    private void setupMainNavTab() {
        // Clears old tabs first so repeated calls do not stack duplicate tabs.
        binding.mainTabContainer.removeAllViews();
        // In the dark variant the login and register texts are hidden and the two buttons split
        // the row equally, each with weight 0.5 of a sum of 1, with 10dp top and bottom margins
        // and a 4dp right margin.
        if("dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor())){
            binding.textLogin.setVisibility(View.GONE);
            binding.textRegister.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    0.5f
            );

            int verticalMargin = Util.dpToPx(10);
            int horizontalMargin = Util.dpToPx(4);
            params.setMargins(0, verticalMargin, horizontalMargin, verticalMargin);
            binding.mainGuestButtonContainer.setWeightSum(1);
            binding.mainGuestLoginContainerLogin.setLayoutParams(params);
            binding.mainGuestLoginContainerRegister.setLayoutParams(params);
        }
        // 1-based counter, so only the first of the four tabs skips the left margin and the other
        // three get main_nav_top_margin_left.
        int position = 1;
        for (MainNavTab tab : MainNavTab.values()) {
            // Inflated without a parent, so the layout params are built and set by hand below.
            View navTabLayout = getLayoutInflater().inflate(R.layout.customview_main_nav_tab, null, true);
            navTabLayout.setTag(tab);
            ((TextView) navTabLayout.findViewById(R.id.navTitleTv)).setText(getResources().getString(tab.getText()));
            LinearLayout navContainer = navTabLayout.findViewById(R.id.navContainer);
            ImageView navImg = navTabLayout.findViewById(R.id.navImg);
            navImg.setImageDrawable(Util.getAttrsDrawable(context, tab.getAttr()));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The height comes from a dimension, while the width still wraps its content.
            params.height = (int) getResources().getDimension(R.dimen.main_nav_top_height);
            if (position != 1) {
                params.setMargins((int) getResources().getDimension(R.dimen.main_nav_top_margin_left), 0, 0, 0);
            }
            navContainer.setLayoutParams(params);
            // The root view takes the same params object as its inner container so both share size
            // and margins.
            navTabLayout.setLayoutParams(navContainer.getLayoutParams());
            // Guests get the login prompt. Otherwise the flags to requestGamePlatformAccountListRx
            // pick the destination: (false, false) leads to AccountTransferActivity, and (true,
            // true) leads to the bank card request and the withdraw screen.
            navTabLayout.setOnClickListener(v -> {
                if (KZApplication.inGuestMode()) {
                    Util.showRequestLoginDialog(getActivity());
                } else {
                    switch (tab) {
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
                        default:
                            break;
                    }
                }
            });
            position += 1;
            binding.mainTabContainer.addView(navTabLayout);
        }
    }

    private void intentToVIP() {
        // Ignores the tap while the UI is blocked, so taps during a pending request do nothing.
        if (isUIBlocking()) {
            return;
        }

        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
        } else {
            ClientInstantInfo clientInstantInfo = KZApplication.getClientInstantInfo();
            // The client info flag decides between the current and the legacy VIP screen; client
            // info is read without a null check.
            if (clientInstantInfo.getShowVIP()) {
                intentToNextClass(VipPrivilegeActivity.class);
            } else {
                intentToNextClass(VipPrivilegeLegacyActivity.class);
            }
        }
    }

    public void setupRecyclerView() {
        // The adapter is not bound here; the presenter fetches hot games of type "platform", and
        // requestHotGamesApiResponse builds the adapter from the result.
        GetKZSdkGetHotGamesApi getKZSdkGetHotGamesApi = new GetKZSdkGetHotGamesApi(context);
        getKZSdkGetHotGamesApi.setType("platform");
        getmPresenter().requestHotGamesApi(getKZSdkGetHotGamesApi);
    }

    private void setupJackpotView() {
    }

    private void requestGetActivityRx() {
        getmPresenter().requestGetActivityApi(this.getContext());
    }

    @Override
    public void requestGetActivityApiResponse(ArrayList<ActivityItem> result) {
        // The passed list is not used; setupBannerPager reads banners and activities from
        // KZGameCache again.
        setupBannerPager();
    }


    @Override
    public MainFragmentPresenter createPresenter() {
        return new MainFragmentPresenter();
    }

    private void requestGamePlatformAccountListRx(boolean isGoToWallet, boolean isGoToWithdraw) {
        // Shared gate for the transfer, withdraw and wallet paths: a tap while loading is dropped,
        // so a quick double tap sends only one request.
        if (isLoading()) {
            return;
        }
        onLoading();
        // The two flags travel through the presenter and come back in
        // getGamePlatformAccountListRxResponse to choose where to go.
        getmPresenter().callKZSdkGameAccountListApi(getActivity(), isGoToWallet, isGoToWithdraw);
    }

    @Override
    public void onGamePlatformClickedV2(Playable clickedGamePlatform) {
        // When the base class handles the platform itself, the normal launch through the host is
        // skipped.
        if (isCustomGpAction(clickedGamePlatform)) {
            return;
        }

        ((MainActivityV2) getActivity()).doPlayGameProcess(clickedGamePlatform, true,false);
    }

    private void setupSwipeLayout() {
        if (getSwipeRefreshLayout() == null) {
            return;
        }
        // The listener is attached but the layout is disabled, so a pull gesture never reaches
        // onRefresh.
        getSwipeRefreshLayout().setOnRefreshListener(this);
        getSwipeRefreshLayout().setEnabled(false);
    }

    @Override
    public void onRefresh() {

    }

    public void setupAnnouncementDisplay() {
        // With no marquee items, the general announcement HTML runs in non-marquee mode, and a tap
        // opens a dialog with the client info announcement. Otherwise the marquee spans are joined
        // and a tap acts on the clicked item's id.
        if (AnnouncementUtil.getMarqueeAnnouncementList().isEmpty()) {
            setupMarqueeAnnouncement(binding.marqueeAnnouncementWebView, AnnouncementUtil.normalAnnouncementHtml(), false, (id, isMarqueeAnnouncement) -> {
                if (!isMarqueeAnnouncement) {
                    CustomGeneralDialogFragment.getInstance()
                            .setDialogTitle(null)
                            .setDialogMessage(KZApplication.getClientInstantInfo().getAnnouncement())
                            .setPositiveButton(getResources().getString(R.string.util_close), null)
                            .setRemovableLine(true)
                            .show(getActivity().getSupportFragmentManager());
                    // The announcement label is hidden in the dark theme and shown otherwise, and
                    // only after the dialog has been opened.
                    binding.announcementText.setVisibility("dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor()) ? View.GONE : View.VISIBLE);
                }
            });
        } else {
            String appendTextList = AnnouncementUtil.appendSpanMarqueeTextList();
            setupMarqueeAnnouncement(binding.marqueeAnnouncementWebView, appendTextList, true, (id, isMarqueeAnnouncement) -> {
                if (isMarqueeAnnouncement) {
                    if (announcementDialogFragment != null && announcementDialogFragment.isAdded()) {
                        return;
                    }
                    // The item is looked up by id and acted on only when the result carries an id.
                    if (AnnouncementUtil.getMarqueeAnnouncementById(id).getId() != null) {
                        // A ticker effect of "1" opens the item's link in an outside app through
                        // ACTION_VIEW; any other value shows the detail dialog, kept in the field
                        // for the duplicate guard.
                        if (AnnouncementUtil.getMarqueeAnnouncementById(id).getTickerEffect().equals("1")) {
                            Uri uri = Uri.parse(AnnouncementUtil.getMarqueeAnnouncementById(id).getTickerLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            announcementDialogFragment = AnnouncementDialogFragment.newInstance().setMarqueeAnnouncement(AnnouncementUtil.getMarqueeAnnouncementById(id));
                            announcementDialogFragment.show(getActivity().getSupportFragmentManager(), "AnnouncementDialogFragment");
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds a full HTML page around the text, loads it into the WebView as base64 and exposes a
     * bridge named "Android", which the page's getMarqueeId script calls with the clicked id.
     */
    private void setupMarqueeAnnouncement(CustomWebView view, String text, boolean isMarquee, AnnouncementUtil.WebAppMarqueeListener webAppMarqueeListener) {
        view.setBackgroundColor(Color.TRANSPARENT);
        // Resolves the theme attribute to a color, masks off the alpha with 0xFFFFFF and prints
        // six hex digits in lower case: 0xFF1A2B3C becomes "#1a2b3c", ready for the CSS color
        // rule.
        String marqueeColor = String.format("#%06X", (0xFFFFFF &
                getResources().getColor(Util.getResIdFromAttributesV2(requireContext(), R.attr.announcement_marquee_label_text_color)))).toLowerCase();
        StringBuilder str = new StringBuilder();
        str.append("<!DOCTYPE html>\n").append("<html>\n").append("<head>\n").append("<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n")
                .append("<title></title>\n").append("<script type=\"text/javascript\">\n").append("function getMarqueeId(clicked_id)\n")
                .append("{").append("Android.responseMarqueeId(clicked_id);").append("}\n")
                .append("</script>").append("<style type=\"text/css\">").append("body{\n").append("padding:5px;")
               .append("color: \n").append(marqueeColor).append(";\n")
                .append("font-family: \n").append("DINPro").append(";\n").append("}\n").append("*{margin: 0; padding: 0;}")
                .append("span{").append("margin-right: 30px;\n").append("}")
                .append("\t</style>").append("<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">")
                .append("</head>\n").append("<body>\n")
                .append("<marquee behavior=\"scroll\" direction=\"left\">").append(text).append("</div></body></html");
        // Encoding to base64 and loading with the "base64" encoding lets characters such as '#' in
        // the color reach the WebView without URL escaping.
        String data = Base64.encodeToString(str.toString().getBytes(), Base64.NO_PADDING);
        // Posting delays loadData until after this method returns, so JavaScript is enabled and
        // the bridge is added before the page loads.
        view.post(() -> view.loadData(data, "text/html; charset=UTF-8", "base64"));
        view.getSettings().setJavaScriptEnabled(true);
        view.addJavascriptInterface(new AnnouncementUtil.WebAppMarqueeTextInterface(requireActivity(), isMarquee, webAppMarqueeListener), "Android");
        view.setVisibility(View.VISIBLE);
    }

    private void setupBannerPager() {
        // Stored banners and activities are read from the cache, so this works before any network
        // response and again after the activity request.
        ArrayList<Banner> bannerList = KZGameCache.Client.getStoredBanners(getContext());
        ArrayList<ActivityInfo> activities = ActivityInfo.asList(KZGameCache.Client.getStoredActivities(getContext()));
        ArrayList<Banner> banners = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        int rotateInterval = KZGameCache.Client.getBannerRotationInterval(getContext());
        // Only banners with a non-empty cover are kept, and each is added to urls and banners
        // together, so urls[i] and banners[i] always describe the same page; the click handler
        // depends on this when it indexes banners by page.
        for (Banner banner : bannerList) {
            String cover = banner.getCover();
            Timber.d("cover : " + KZApplication.getClientInstantInfo().getResourceDomain() + cover);
            if (!TextUtils.isEmpty(cover)) {
                // The cover path is appended directly to the resource domain with no separator
                // added, so a domain ending in "/" and a cover starting with "/" produce a double
                // slash.
                urls.add(KZApplication.getClientInstantInfo().getResourceDomain() + cover);
                banners.add(banner);
            }
        }

        setupNewBannersPager(urls, banners, activities, rotateInterval);
    }

    private void setupNewBannersPager(ArrayList<String> urls, ArrayList<Banner> banners,
                                      ArrayList<ActivityInfo> activityInfoList, int rotateInterval) {
        // With no usable image the pager hides and the default banner image shows instead.
        if (urls == null || urls.isEmpty()) {
            binding.mainFragmentBanner.setVisibility(View.GONE);
            binding.mainFragmentBannerError.setVisibility(View.VISIBLE);
            binding.mainFragmentBannerError.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
            return;
        }
        // Fall back to a 5 second rotation when none is configured
        rotateInterval = rotateInterval <= 0 ? 5 : rotateInterval;

        // Unselected dots use the fixed dark color; the selected dot takes the theme highlight
        // color.
        int indicatorColor = ContextCompat.getColor(context, R.color.color_333333);
        int selectIndicatorColor = getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main_highlight));


        binding.mainFragmentBanner.setVisibility(View.VISIBLE);
        binding.mainFragmentBannerError.setVisibility(View.GONE);
        // One image shows no indicator; two or more show it, so three banners give three dots.
        binding.mainFragmentBannerIndicator.setVisibility(urls.size() <= 1 ? View.GONE : View.VISIBLE);
        binding.mainFragmentBanner.setPagingEnabled(!urls.isEmpty());
        if (!urls.isEmpty()) {
            // The adapter is reused across calls and is marked V2 only when first created.
            if (bannerAdapter == null) {
                bannerAdapter = new CustomViewPagerLoopAdapter();
                bannerAdapter.setV2(true);
            }

            bannerAdapter.setDataList(getActivity(), urls, binding.mainFragmentBanner, binding.mainFragmentBannerContainer, v -> {
                if (banners != null && !banners.isEmpty()) {
                    // The current page index picks the banner from the list that was built in step
                    // with urls.
                    onNewBannerClicked(banners.get(bannerAdapter.getPageIndex()), activityInfoList);
                }
            });

            // Setup custom GradientDrawable to indicator
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(indicatorColor);
            // The 1dp outline is converted to pixels for the screen density, for example 3px at
            // density 3.0.
            gradientDrawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1, getResources().getDisplayMetrics()), ContextCompat.getColor(context, R.color.color_333333));

            GradientDrawable gradientDrawableSelect = new GradientDrawable();
            gradientDrawableSelect.setShape(GradientDrawable.OVAL);
            gradientDrawableSelect.setColor(selectIndicatorColor);

            binding.mainFragmentBannerIndicator.setGdOval(gradientDrawable);
            binding.mainFragmentBannerIndicator.setGdOvalHight(gradientDrawableSelect);

            final int finalRotateInterval = rotateInterval;
            // Setting the adapter and starting auto paging are queued on the pager's message
            // queue, so they run after the view work of this pass.
            binding.mainFragmentBanner.post(() -> {
                binding.mainFragmentBanner.setAdapter(bannerAdapter, binding.mainFragmentBannerIndicator);
                bannerAdapter.startAutoPaging(finalRotateInterval);
            });
        }
    }

    private void setupBannersPager(ArrayList<String> urls, ArrayList<ActivityInfo> activityInfoList, int rotateInterval) {
        if (urls == null || urls.isEmpty()) {
            binding.mainFragmentBanner.setVisibility(View.GONE);
            binding.mainFragmentBannerError.setVisibility(View.VISIBLE);
            binding.mainFragmentBannerError.setImageResource(ImageLoaderOptions.getDefaultBannerImage(getContext()));
            return;
        }

        int indicatorColor = ContextCompat.getColor(context, R.color.color_333333);
        int selectIndicatorColor = getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main_highlight));


        binding.mainFragmentBanner.setVisibility(View.VISIBLE);
        binding.mainFragmentBannerError.setVisibility(View.GONE);
        binding.mainFragmentBannerIndicator.setVisibility(urls.size() <= 1 ? View.GONE : View.VISIBLE);
        binding.mainFragmentBanner.setPagingEnabled(!urls.isEmpty());
        if (!urls.isEmpty()) {
            if (bannerAdapter == null) {
                bannerAdapter = new CustomViewPagerLoopAdapter();
            }

            bannerAdapter.setDataList(getActivity(), urls, binding.mainFragmentBanner, binding.mainFragmentBannerContainer, v -> {
                if (activityInfoList != null && !activityInfoList.isEmpty()) {
                    onBannerClicked(activityInfoList.get(bannerAdapter.getPageIndex()));
                }
            });


            // Setup custom GradientDrawable to indicator
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(indicatorColor);
            gradientDrawable.setStroke((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 1, getResources().getDisplayMetrics()), ContextCompat.getColor(context, R.color.color_333333));

            GradientDrawable gradientDrawableSelect = new GradientDrawable();
            gradientDrawableSelect.setShape(GradientDrawable.OVAL);
            gradientDrawableSelect.setColor(selectIndicatorColor);


            binding.mainFragmentBannerIndicator.setGdOval(gradientDrawable);
            binding.mainFragmentBannerIndicator.setGdOvalHight(gradientDrawableSelect);

            final int finalRotateInterval = rotateInterval;
            binding.mainFragmentBanner.post(() -> {
                binding.mainFragmentBanner.setAdapter(bannerAdapter, binding.mainFragmentBannerIndicator);
                bannerAdapter.startAutoPaging(finalRotateInterval);
            });
        }
    }

    /**
     * Routing by redirect: "/wallet/activity" switches the host to tab 1, any value containing
     * "http" opens a browser, and "javascript:;" with an act id opens that activity's page. Other
     * redirects do nothing.
     */
    private void onNewBannerClicked(Banner banner, ArrayList<ActivityInfo> activityInfoList) {
        if(isUIBlocking()){
            return;
        }
        if(banner == null){
            return;
        }
        if (banner.getRedirect().equals("/wallet/activity")) {
            ((MainActivityV2) getActivity()).selectTab(1);
        } else if (banner.getRedirect().contains("https") || banner.getRedirect().contains("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.getRedirect()));
            startActivity(intent);
        } else if (banner.getRedirect().equals("javascript:;") && !TextUtils.isEmpty(banner.getActid())) {
            Bundle mBundle = new Bundle();
            ActivityInfo activityInfo = findActivityInfoWithActId(banner, activityInfoList);
            // With no matching activity in the cache, the host falls back to tab 1.
            if (activityInfo == null) {
                ((MainActivityV2) getActivity()).selectTab(1);
            } else if(activityInfo.getOriginalActTypeId().equals("6998")) {
                mBundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfo));
                intent.putExtras(mBundle);
                intentToNextClass(CheckInPromoActivity.class);
            } else {
                mBundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfo));
                intent.putExtras(mBundle);
                intentToNextClass(PromotionDetailActivity.class);
            }
        }
    }

    /**
     * Linear search that returns the first activity whose act id equals the banner's, or null when
     * none matches.
     */
    private ActivityInfo findActivityInfoWithActId(Banner banner, ArrayList<ActivityInfo> activityInfoList) {
        for (ActivityInfo activityInfo : activityInfoList) {
            if (activityInfo.getActId().equals(banner.getActid())) {
                return activityInfo;
            }
        }
        return null;
    }


    private void onBannerClicked(ActivityInfo activityInfo) {
        if(isUIBlocking()){
            return;
        }
        if(activityInfo == null){
            return;
        }
        if (activityInfo.getRedirectType() == ActivityItem.RedirectType.ACTIVITY){
            Bundle mBundle = new Bundle();
            mBundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(activityInfo));
            intent.putExtras(mBundle);
            intentToNextClass(PromotionDetailActivity.class);
        } else if(activityInfo.getRedirectType() == ActivityItem.RedirectType.WEB) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activityInfo.getRedirectUrl()));
            startActivity(intent);
        }
    }
    @Override
    public void onDestroy() {
        // Auto paging stops before the base teardown, and the jackpot timer stops only when a
        // jackpot view exists.
        stopBannerPaging();
        super.onDestroy();

        if (jackpotView != null) {
            jackpotView.stopUpdateTime();
        }
    }

    private void stopBannerPaging() {
        if (bannerAdapter != null) {
            bannerAdapter.stopAutoPaging();
        }
    }

    @Override
    public void onLoading() {
        // Inside MainActivityV2 the host's indicator is used, so one overlay covers the whole
        // screen; in any other host the base fragment's progress bar registered in findViewById
        // shows instead.
        if (getActivity() instanceof MainActivityV2) {
            ((MainActivityV2) getActivity()).onLoading();
        } else {
            super.onLoading();
        }
    }

    @Override
    public void onFinishLoading() {
        if (getActivity() instanceof MainActivityV2) {
            ((MainActivityV2) getActivity()).onFinishLoading();
        } else {
            super.onFinishLoading();
        }
    }

    @Override
    public void onSwipeRefreshing() {
        // A detached fragment has no host, so the call is ignored rather than routed.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainActivityV2) {
            ((MainActivityV2) getActivity()).onSwipeRefreshing();
        } else {
            super.onSwipeRefreshing();
        }
    }

    @Override
    public void onFinishSwipeRefreshing() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainActivityV2) {
            ((MainActivityV2) getActivity()).onFinishSwipeRefreshing();
        } else {
            super.onFinishSwipeRefreshing();
        }
    }

    public MainActivityV2 getHostActivity() {
        return (MainActivityV2) getActivity();
    }

    @Override
    public void getKZSdkTransferGameToGameApiResponse() {
        // The transfer finished, so the spinner gives way to the balance, refreshed from main page
        // info with no space between symbol and amount.
        binding.mainUsernameBalanceTv.setVisibility(View.VISIBLE);
        binding.balanceProgress.setVisibility(View.GONE);
        binding.mainUsernameBalanceTv.setText(String.format("%s%s",
                KZApplication.getMainPageInfo().getCurrencyObject().getSymbol(),
                KZApplication.getMainPageInfo().getCurrencyBalance()));
    }

    @Override
    public void getKZSdkTransferGameToGameApiThrowable(Throwable throwable) {
        // On failure the balance view comes back with its previous text unchanged.
        binding.mainUsernameBalanceTv.setVisibility(View.VISIBLE);
        binding.balanceProgress.setVisibility(View.GONE);
    }

    private void intentToDeposit() {
        if (isUIBlocking()) {
            return;
        }
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
        } else {
            // Only balances whose currency equals the player's currency start a request, the
            // crypto options API for crypto currencies and the regular one otherwise. With no
            // match nothing happens.
            for (CurrencyBalance currencyBalance : KZApplication.getMainPageInfo().getCurrencyBalanceList()) {
                if(currencyBalance.getCurrency().equals(KZApplication.getMainPageInfo().getPlayerCurrency())){
                    if(currencyBalance.isCrypto()){
                        getmPresenter().callKZSdkCryptoDepositOptionApi(getContext());
                    }else{
                        getmPresenter().callKZSdkDepositOptionApi(getContext());
                    }
                }
            }

        }
    }


    @Override
    public void getDepositOptionRxResponse(DepositOption response) {
        // An empty payment group list shows a toast instead of opening deposit. moneyCount adds
        // both pending counts: ATM pending 3 with ATM allowed 3 and PG pending 1 shows the
        // max-count message with "4". An allowed count of 0 skips that channel's limit check.
        if (response.getPaymentGroupList().isEmpty()) {
            String errorMessage = getResources().getString(R.string.deposit_option_empty_message);
            int moneyCount = response.getPgProcessPendingCount() + response.getAtmProcessPendingCount();
            if (response.getAtmProcessPendingCount() >= response.getAtmAllowPendingCount() && response.getAtmAllowPendingCount() > 0) {
                setToast(getResources().getString(R.string.deposit_option_submit_max_count_message, String.valueOf(moneyCount)), false);
            } else if (response.getPgProcessPendingCount() >= response.getPgAllowPendingCount() && response.getPgAllowPendingCount() > 0) {
                setToast(getResources().getString(R.string.deposit_option_submit_max_count_message, String.valueOf(moneyCount)), false);
            } else {
                setToast(errorMessage, false);
            }
            return;
        }

        moveToDeposit(response);
    }

    @Override
    public void getCryptoDepositOptionRxResponse(ArrayList<CryptoDepositOption> cryptoDepositOptions) {
        // Crypto options skip the payment group check and go straight to deposit.
        moveToDeposit(cryptoDepositOptions);
    }

    private void moveToDeposit(ArrayList<CryptoDepositOption> cryptoDepositOptions) {
        // The crypto options go through KZGameCache instead of the bundle, which carries only the
        // IS_CRYPTO flag.
        KZGameCache.Client.putStoredCryptoDepositOption(getContext(), cryptoDepositOptions);
        Bundle mBundle = new Bundle();
        mBundle.putBoolean("IS_CRYPTO", true);
        intent.putExtras(mBundle);
        intentToNextClass(DepositActivity.class);
    }


    private void moveToDeposit(DepositOption response) {
        Bundle mBundle = new Bundle();
        // The regular option goes into the bundle as a Parcelable, with IS_CRYPTO set to false.
        mBundle.putParcelable("EXTRA_DEPOSIT_OPTION", response);
        mBundle.putBoolean("IS_CRYPTO", false);
        intent.putExtras(mBundle);
        intentToNextClass(DepositActivity.class);
    }


    @Override
    public void requestHotGamesApiResponse(ArrayList<HotGame> data, String mappingId) {
        /* Filter the game platform containers by the hot games */
        ArrayList<KZGamePlatformContainer> refinedGamePlatformContainer =
                KZGameUtil.filterGamePlatformContainer(loadGamePlatformContainerList(), data);

        // A new adapter is built on each response and bound to the recycler view, together with
        // the shared type-to-count map and this fragment as click listener.
        gamePlatformAdapter = new GamePlatformAdapterV2(getContext(), binding.gamePlatformRecyclerView,
                refinedGamePlatformContainer, refinedGamePlatform,this);
    }

    @Override
    public void requestHotGamesApiThrowable(Throwable e) {
        // Ends any loading state and shows the error message as a toast.
        onFinishLoading();
        setToast(e.getMessage(), false);
    }

    private int getNumberOfGamePerPage(ArrayList<GamePlatform> gamePlatforms) {
        int noOfRecordPerPage = gamePlatforms.size() >= 6 ? 6 : gamePlatforms.size();
        return noOfRecordPerPage;
    }

    private ArrayList<KZGamePlatformContainer> furtherArrangeContainer(ArrayList<KZGamePlatformContainer> containers) {
        ArrayList<KZGamePlatformContainer> reArrangedContainer = new ArrayList<>();
        for (KZGamePlatformContainer container : containers) {
            ArrayList<GamePlatform> gpDisplays = container.getGamePlatformList();

            /* Initialize game per page, relate it to the total number of game on particular
             * game category
             */
            int gamePerPage = getNumberOfGamePerPage(gpDisplays);

            refinedGamePlatform.put(container.getGpType().getId(), gpDisplays.size());
            if (gpDisplays.size() > 6) {
                int limitCount = 0;
                for (int i = 0; i <= gpDisplays.size(); i++) {
                    if (i == gamePerPage) {
                        /* Adding back the avail game in the particular category as a new page container */
                        reArrangedContainer.add(KZGamePlatformContainer.newGPC(container.getGpType(),
                                new ArrayList<>(gpDisplays.subList(limitCount, gamePerPage))));
                        /* Add new number of game into the new avail dynamic game category */
                        gamePerPage += getNumberOfGamePerPage(gpDisplays);
                        limitCount = gamePerPage - getNumberOfGamePerPage(gpDisplays);
                    } else if (i >= gpDisplays.size() && i != gamePerPage) {
                        gamePerPage = gpDisplays.size();
                        reArrangedContainer.add(KZGamePlatformContainer.newGPC(container.getGpType(),
                                new ArrayList<>(gpDisplays.subList(limitCount, gamePerPage))));
                    }

                }
            } else {
                reArrangedContainer.add(container);
            }
        }
        refinedContainerList.clear();
        refinedContainerList.addAll(reArrangedContainer);
        return reArrangedContainer;
    }

    private void setupRatioForGp() {
        loadGamePlatformContainerList();
         // Only in the custom blue and red theme is the platform container resized, after gpLayout
         // has been laid out.
         if (ThemeUtil.isCurrentCustomBlueAndRed(getContext())) {
             Util.convertDpToPixel(5f, getContext());

             binding.gpLayout.post(() -> {
                 new LinearLayout.LayoutParams(0
                         , LinearLayout.LayoutParams.MATCH_PARENT, 0.2f);

                 LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0
                         , LinearLayout.LayoutParams.MATCH_PARENT, 0.8f);

                 // setPadding takes pixels, so the dark variant uses 15px of left padding rather
                 // than 15dp.
                 int padding = "dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor()) ? 15 : 0;
                 binding.gpContainer.setPadding(padding, 0, 0, 0);
                 // The container takes 0.8 of the row's weight and fills its height.
                 binding.gpContainer.setLayoutParams(params2);
             });
         }

    }

    @Override
    public void getProvinceListResponse(ArrayList<Province> result) {
        // Provinces are only cached here for later screens; a failure is just printed.
        KZGameCache.Client.putStoredProvince(getContext(), result);
    }

    @Override
    public void getProvinceListThrowable(Throwable error) {
        error.printStackTrace();
    }

    @Override
    public void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> result, boolean isGoToWallet, boolean isGoToWithdraw) {
        // The accounts are cached first; the withdraw flag then wins over the wallet flag, and
        // with neither set the transfer screen opens.
        KZGameCache.Client.putStoredGamePlatformAccounts(getContext(), new ArrayList<>(result));
        if (isGoToWithdraw) {
            requestGetBankCardListRx();
        } else if (isGoToWallet) {
            intentToNextClass(WalletActivity.class);
        } else {
            intentToNextClass(AccountTransferActivity.class);
        }
    }

    @Override
    public void getGamePlatformAccountListRxThrowable(Throwable error) {
        onFinishLoading();
        setToast(getResources().getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }

    private void requestGetBankCardListRx() {
        if (isLoading()) {
            return;
        }
        onLoading();
        // The presenter fetches withdraw bank cards, and getBankCardListRxResponse then continues
        // to the withdraw screen.
        getmPresenter().callKZSdkWithdrawBankListAPI(getActivity());
    }

    @Override
    public void getBankCardListRxResponse(WithdrawInfo response) {
        // The withdraw info is cached and also passed straight to navigateToWithdrawActivity.
        KZGameCache.Client.putStoredWithdrawInfo(getContext(), response);
        navigateToWithdrawActivity(response);
    }

    @Override
    public void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult result) {
        // The crypto withdraw list is only cached here; this callback does not navigate.
        KZGameCache.Client.putStoredWithdrawCryptoList(getContext(), result);
    }

    @Override
    public void getBankCardListRxThrowable(Throwable error) {
        // Ends loading and reuses the game platform failure message for a bank card failure.
        onFinishLoading();
        setToast(getResources().getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }


}
