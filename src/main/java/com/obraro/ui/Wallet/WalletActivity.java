/*
 * Runs the wallet screen, which shows the main balance, a three-column grid of per-platform
 * balances, four shortcut tabs and today's bet history with paging. The activity asks the
 * presenter for data, and the presenter answers through the matching Response or Throwable view
 * method. The base class's loading state (onLoading, onFinishLoading, isLoading) gates most
 * requests so repeated taps don't stack. A refresh runs as a chain: the account list is cached,
 * then platform balances are stored in gamePlatformAccountBalance, then member info redraws the
 * main balance and ends loading. The grid adapter reads that balance map directly, and the history
 * adapter drives paging through offset and historyListItemList.
 */
package com.obraro.ui.Wallet;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.kopirealm.peasyrecyclerview.decor.PeasyGridDividerItemDecoration;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkBetHistoriesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.BetHistoriesInfo;
import com.obraro.object.CurrencyCode;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.TrxBetHistories;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AccountTransferActivity;
import com.obraro.ui.BankCardManagement.BankCardManagementActivity;
import com.obraro.ui.BetHistoryRecord.BetHistoryRecordActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.TransactionRecord.TransactionRecordActivity;
import com.obraro.ui.Withdrawal.WithdrawActivity;
import com.obraro.ui.custom.GeneralDialogFragment;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.util.Util;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Receives every presenter callback as the contract's View, and currency picks from
 * SwitchCurrencyDialogFragment through onCurrencySelected.
 */
public class WalletActivity extends AbsActivity<WalletActivityPresenter>
        implements WalletActivityContract.View, SwitchCurrencyDialogFragment.OnCurrencySelectedListener
{

    /**
     * Formatted balance per account id, shared with the grid adapter. Only ids seeded in
     * initGamePlatformAccountBalance are updated later, because updateAccountBalanceList drops any
     * other key.
     */
    private final LinkedHashMap<String, String> gamePlatformAccountBalance =  new LinkedHashMap<>();
    /**
     * The same list object is handed to the grid adapter, with a trailing null that the adapter
     * draws as the collapse cell.
     */
    private ArrayList<GamePlatformAccount> gamePlatformAccountList =  new ArrayList();
    private ViewBindings binding;
    private TransferAccountListAdapter transferAccountListAdapter;

    /**
     * Width in pixels, used only to size the top tabs.
     */
    private int screenWidth;

    /**
     * Bet history offset starts at 1 and grows by pagingRequest for each next page, so it goes 1,
     * 21, 41.
     */
    private int offset = 1;
    /**
     * Sent as the page size, and also the step added to offset.
     */
    final int pagingRequest =  20;
    /**
     * Both calendars are reused on every history request and reset to today, 00:00:00 to 23:59:59
     * local time.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();
    /**
     * All loaded bet rows, replaced on a first refresh and deduplicated by bet number when later
     * pages are appended.
     */
    private ArrayList<TrxBetHistories> historyListItemList = new ArrayList<>();
    BetHistoryRecordAdapter betHistoryRecordAdapter;
    /**
     * Used by the history adapter for bet and win amounts, so 12.5 shows as "12.50".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");


    /**
     * Starts true so the first expandableState call in findViewByID collapses the grid section.
     */
    boolean isExpanded =  true;
    int originalHeight = 0;

    @Override
    public void onCurrencySelected(CurrencyBalance currency) {
        // The presenter answers through switchCurrencySuccess or switchCurrencyThrowable.
        getmPresenter().switchCurrency(getApplicationContext(), currency);
    }

    /**
     * The order of values() sets the order of the tabs. Each title id doubles as the tab's tag for
     * click dispatch, so the titles must stay distinct.
     */
    public enum WalletTabMenu {
        DEPOSIT,
        ACCOUNT_TRANSFER,
        WITHDRAW,
        CARD_MANAGEMENT,
        ;

        /**
         * The default branch can't be reached, because every constant has a case.
         */
        public int getTitleId() {
            switch (this) {
                case DEPOSIT: return R.string.wallet_topup_title;
                case ACCOUNT_TRANSFER: return R.string.transfer_account_title;
                case WITHDRAW: return R.string.mainpage_withdrawal_title;
                case CARD_MANAGEMENT: return R.string.user_directory_card_management_title;
                default: return -1;
            }
        }

        /**
         * Returns theme attribute ids, not drawables; resetTopNavigationContainer resolves them
         * through Util.getResIdFromAttributesV2.
         */
        public int getIconId() {
            switch (this) {
                case DEPOSIT: return R.attr.drawable_img_wallet_deposit;
                case ACCOUNT_TRANSFER: return R.attr.drawable_img_wallet_transfer;
                case WITHDRAW: return R.attr.drawable_img_wallet_withdrawal;
                case CARD_MANAGEMENT: return R.attr.drawable_img_wallet_card_management;
                default: return -1;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_wallet, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the transaction record screen, and every item still goes on to the super call.
        if (id == R.id.walletPageTradeMenu) {
            intentToNextClass(TransactionRecordActivity.class);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_wallet);
        binding = new ViewBindings(this);
        screenWidth =  Util.getScreenWidth(this);
        // Seeds the grid from cached accounts and starts the balance request.
        init();
        setMainBalance();
        // Since isExpanded starts true, this first call collapses the grid section.
        expandableState();
        betHistoryRecordAdapter = new BetHistoryRecordAdapter(this, binding.walletBetHistoryRecordRecyclerView, new ArrayList<>());

        binding.expand_recyclerview_button.setOnClickListener((onClick) ->{
            expandableState();
        });

        binding.betHistoryTitleBar.setOnClickListener(onClick->{
            intentToNextClass(BetHistoryRecordActivity.class);
        });

        binding.oneClickRecyclingButton.setOnClickListener((onClick) -> {
            SwitchCurrencyDialogFragment dialog = SwitchCurrencyDialogFragment.getInstance();
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), "dialog");
        });

        binding.oneClickRecyclingButton.setVisibility(KZApplication.isAllowSwitchCurrency() ? View.VISIBLE : View.GONE);
        // Starts the refresh chain, which is ignored while a load is running.
        binding.refreshWalletBalance.setOnClickListener((onClick)->{
           getGamePlatformsAccounts();
        });
        // Loads the first page of today's bets with an empty platform id, showing the loading
        // view.
        requestGetHistoryListRx("", true);

    }


    private void setMainBalance()
    {
        // Builds the title as the main wallet label followed by the default currency symbol in
        // parentheses.
        binding.mainAccountBalanceTitle.setText(getResources().getString(R.string.account_transfer_main_wallet3) + "(" +
                CurrencyCode.getDefaultCurrencySymbol(getApplicationContext()) + ")");
    }

    private void expandableState()
    {
        Animation recyclerViewAnimation;
        if(isExpanded) //Collapse recyclerview
        {
            isExpanded = false;
            binding.arrow_downwards.setImageDrawable(getResources().getDrawable(R.drawable.img_expand_icon));
            // Height at the start of the collapse. For 600 px at interpolatedTime 0.25, the view
            // is 600 - 150 = 450 px.
            int actualHeight = binding.recyclerViewContent.getMeasuredHeight();
            //ANIMATE
            recyclerViewAnimation = new Animation()
            {
                @Override protected void applyTransformation(float interpolatedTime, Transformation t)
                {
                    // At the final frame the view is set to GONE instead of being left at height
                    // 0.
                    if (interpolatedTime == 1)
                        binding.recyclerViewContent.setVisibility(View.GONE);
                    else {
                        binding.recyclerViewContent.getLayoutParams().height = actualHeight - (int)(actualHeight * interpolatedTime);
                        binding.recyclerViewContent.requestLayout();
                    }
                }
            };
        }
        else // Expand recyclerview
        {
            isExpanded = true;
            binding.arrow_downwards.setImageDrawable(getResources().getDrawable(R.drawable.img_collapse_icon));
            // EXACTLY the parent's width with UNSPECIFIED height gives the content's full natural
            // height, even while it is GONE.
            binding.recyclerViewContent.measure(View.MeasureSpec.makeMeasureSpec(((View) binding.recyclerViewContent.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int actualHeight = binding.recyclerViewContent.getMeasuredHeight();
            // Starts at height 0 before becoming visible, so the content never shows at full size
            // before the animation runs.
            binding.recyclerViewContent.getLayoutParams().height = 0;
            binding.recyclerViewContent.setVisibility(View.VISIBLE);
            recyclerViewAnimation = new Animation()
            {
                @Override protected void applyTransformation(float interpolatedTime,Transformation t)
                {
                    // A 400 px target at 0.5 gives 200 px. The last frame switches to WRAP_CONTENT
                    // so later content changes still resize the section.
                    binding.recyclerViewContent.getLayoutParams().height = interpolatedTime == 1
                            ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : (int)(actualHeight * interpolatedTime);
                    binding.recyclerViewContent.requestLayout();
                }
            };
        }

        //Set animation duration
        final int animDuration = 250;
        recyclerViewAnimation.setDuration(animDuration);
        binding.recyclerViewContent.startAnimation(recyclerViewAnimation);
    }

    private void init()
    {
        updateAcquiredInfo();
        initGamePlatformAccountBalance();
        resetTopNavigationContainer();
        onEndLoading();
    }

    private void onStartLoading()
    {
        onLoading();
        binding.mainAccountLoadingBar.setVisibility(View.VISIBLE);
        binding.mainAccountBalance.setVisibility(View.GONE);

        if(transferAccountListAdapter != null)
        {
            transferAccountListAdapter.isLoading(true);
        }
    }

    private void onEndLoading()
    {
        onFinishLoading();
        binding.mainAccountLoadingBar.setVisibility(View.GONE);
        binding.mainAccountBalance.setVisibility(View.VISIBLE);

        if(transferAccountListAdapter != null)
        {
            transferAccountListAdapter.isLoading(false);
        }
    }

    /**
     * Formats a numeric string to two decimals, so "1234.5" becomes "1234.50". On any parse
     * failure, including null input, it returns the input unchanged. DecimalFormat uses the
     * default locale, which can produce a comma separator; the grid adapter replaces commas with
     * dots for that reason.
     */
    private static String safeParseGameAmount(String str) {
        try {
            double d = Double.parseDouble(str);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            return decimalFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
    }

    private void getGamePlatformsAccounts() {
        // Skipped while loading, so repeated refresh taps don't start parallel chains.
        if (isLoading()) {
            return;
        }

        onStartLoading();
        GetKZSdkGameAccountListApi gamePlatformList = new GetKZSdkGameAccountListApi(this);
        getmPresenter().getGamePlatformsAccountsRx(getApplicationContext(), gamePlatformList);
    }

    @Override
    public void getGamePlatformsAccountsRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts) {
        // First step of the chain: a copy of the accounts is cached and balances are requested.
        // The grid keeps the accounts seeded at init, because only existing ids get new balances.
        KZGameCache.Client.putStoredGamePlatformAccounts(this, new ArrayList<>(gamePlatformAccounts));
        getmPresenter().getGamePlatformBalanceRx(getApplicationContext());
    }

    @Override
    public void getGamePlatformsAccountsRxThrowable(Throwable throwable) {
        // Each step of the refresh chain ends loading on failure, so the user can refresh again.
        onEndLoading();
        throwable.printStackTrace();
    }

    @Override
    public void getGamePlatformBalanceRxResponse(Map<String, String> accountBalance) {
        // Second step: stores the balances, then asks for member info.
        updateAccountBalanceList(accountBalance);
        getmPresenter().getMemberInfoBalanceRx(getApplicationContext());
    }

    @Override
    public void getGamePlatformBalanceRxThrowable(Throwable throwable) {
        onEndLoading();
        throwable.printStackTrace();
    }

    @Override
    public void getMemberInfoBalanceRxResponse(MemberInfo memberInfo) {
        // Last step: stores member info, redraws the main balance and ends loading.
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
        updateAcquiredInfo();
        onEndLoading();

    }

    @Override
    public void getMemberInfoBalanceRxThrowable(Throwable throwable) {
        onEndLoading();
        throwable.printStackTrace();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.account_wallet_title);
    }


    @Override
    public WalletActivityPresenter createPresenter()
    {
        return new WalletActivityPresenter();
    }

    private void resetTopNavigationContainer() {
        // Removing the old views first keeps repeated calls from duplicating tabs.
        binding.topNavigationContainer.removeAllViews();
        WalletTabMenu[] values = WalletTabMenu.values();
        int tabSize = values.length;
        for (WalletTabMenu menu : values) {
            View tabLayout = getLayoutInflater().inflate(R.layout.customview_user_directory_tab, null, true);

            // The cast applies after the multiplication, so a density of 2.625 gives 2.625 * 20 =
            // 52 px.
            int leftRightPadding = (int) (getResources().getDisplayMetrics().density * 20); //dp to px (dp = 20)
            // For screenWidth 1080, 4 tabs and density 2.625: (1080 - 60) / 4 = 255, minus 52,
            // gives 203 px.
            int tabWidth = ((screenWidth - 60) / tabSize) - leftRightPadding; //(Screen width - sliding box length)/4 - side padding

            LinearLayout.LayoutParams parentViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            parentViewLayoutParams.setMargins(0, 0, 0, 0);
            parentViewLayoutParams.width = tabWidth;
            tabLayout.setLayoutParams(parentViewLayoutParams);

            // The title resource id is the tag that the click handler reads back to choose the
            // tab's action.
            tabLayout.setTag(menu.getTitleId());

            TextView tabTitle = tabLayout.findViewById(R.id.userDirectoryTabTitle);
            ImageView tabImage = tabLayout.findViewById(R.id.userDirectoryTabImage);

            int iconResId = Util.getResIdFromAttributesV2(getApplicationContext(), menu.getIconId());
            tabImage.setImageResource(iconResId);
            tabTitle.setText(menu.getTitleId());

            tabLayout.setOnClickListener(v -> {
                // The tag is parsed back to an int and compared with each tab's title id. Card
                // management goes through the bank list request with byWithdraw false, and
                // transfer fetches accounts first. Withdraw opens its screen directly, and deposit
                // goes through intentToDeposit.
                if (WalletTabMenu.CARD_MANAGEMENT.getTitleId() == Integer.parseInt(v.getTag().toString())) {
                    requestGetBankCardListRx(false);
                } else if (WalletTabMenu.ACCOUNT_TRANSFER.getTitleId() == Integer.parseInt(v.getTag().toString())) {
                    requestGamePlatformAccountListRx();
                } else if (WalletTabMenu.WITHDRAW.getTitleId() == Integer.parseInt(v.getTag().toString())) {
                    intentToNextClass(WithdrawActivity.class);
                } else if (WalletTabMenu.DEPOSIT.getTitleId() == Integer.parseInt(v.getTag().toString())) {
                    intentToDeposit();
                }
            });

            binding.topNavigationContainer.addView(tabLayout);
        }
    }

    private void requestGetBankCardListRx(boolean byWithdraw) {
        // Ignored while loading. byWithdraw is echoed back to the response and chooses what it
        // does.
        if (isLoading()) {
            return;
        }

        onLoading();
        getmPresenter().getKZSdkWithdrawBankListAPI(getActivity(), byWithdraw);
    }

    @Override
    public void getKZSdkWithdrawBankListApiResponse(WithdrawInfo response, boolean byWithdraw) {
        // With byWithdraw true, the withdraw screen opens only if the config allows it; otherwise
        // a dialog explains. With false, card management always opens.
        onFinishLoading();
        if(byWithdraw) {
            if(response.isAllowWithdrawCfg()) {
                intentToNextClass(WithdrawActivity.class);
            } else {
                GeneralDialogFragment generalDialogFragment = GeneralDialogFragment.getInstance()
                        .setRemovableLine(true)
                        .setPositiveButton(getResources().getString(R.string.util_confirm), null);
                generalDialogFragment.setDialogMessage(getString(R.string.withdrawal_not_allow));
                generalDialogFragment.show(getSupportFragmentManager());
            }
        }
        else {
            intentToNextClass(BankCardManagementActivity.class);
        }
    }

    @Override
    public void getKZSdkWithdrawBankListApiThrowable(String tag, Throwable throwable) {
        // Only logs the failure and ends loading, so the tab can be tapped again.
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void switchCurrencySuccess(CurrencyBalance currencyBalance) {
        // The main wallet title shows the new currency symbol; the switch's loading ends and the
        // balances reload as the refresh does.
        setMainBalance();
        onFinishLoading();
        getGamePlatformsAccounts();
    }

    /**
     * View lookups run as field initializers, which Java runs after super(activity) returns. The
     * class is built only after setContentView in findViewByID.
     */
    private class ViewBindings extends AbsViewBindings<WalletActivity>
    {
        final RecyclerView gamePlatformRv=  findViewById(R.id.gamePlatformRv);
        final TextView oneClickRecyclingButton = findViewById(R.id.oneClickRecyclingButton);
        final TextView mainAccountBalance = findViewById(R.id.mainAccountBalance);
        final LinearLayout topNavigationContainer = findViewById(R.id.topNavigationContainer);
        final ImageView refreshWalletBalance = findViewById(R.id.refreshWalletBalance);
        final ProgressBar mainAccountLoadingBar = findViewById(R.id.mainAccountLoadingBar);
        final RecyclerView walletBetHistoryRecordRecyclerView = findViewById(R.id.walletBetHistoryRecordRecyclerView);
        final RelativeLayout betHistoryTitleBar = findViewById(R.id.betHistoryTitleBar);
        final TextView textNoResult  = findViewById(R.id.textNoResult);
        final RelativeLayout expand_recyclerview_button = findViewById(R.id.expand_recyclerview_button);
        final LinearLayout recyclerViewContent  = findViewById(R.id.recyclerViewContent);
        final TextView mainAccountBalanceTitle = findViewById(R.id.mainAccountBalanceTitle);
        final ImageView arrow_downwards = findViewById(R.id.arrow_downwards);
        ViewBindings(WalletActivity activity)
        {
            super(activity);
            // Registers the page progress bar as the base class's loading view.
            WalletActivity.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }

    public void intentToDeposit(){
        // Ignored while the UI is blocked. Guests get a login prompt instead of the deposit option
        // request.
        if(isUIBlocking()) return;
        if(KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
        } else {
            requestGetDepositOptionRx();
        }
    }

    private void requestGetDepositOptionRx() {
        getmPresenter().requestGetDepositOptionRx(getApplicationContext());
    }

    @Override
    public void requestGetDepositOptionRxResponse(DepositOption model) {
        // With no payment groups, a limit toast is chosen. For example, ATM allowed 2 and ATM
        // pending 2 shows the max-count message with the total pending count. An allowed count of
        // 0 skips that limit check. If neither limit is hit, the empty-options message shows.
        if (model.getPaymentGroupList().isEmpty()) {
            // The sum of both pending counts, shown in either limit message.
            int totalPendingCount = model.getPgProcessPendingCount() + model.getAtmProcessPendingCount();
            if ((model.getAtmProcessPendingCount() >= model.getAtmAllowPendingCount()) && (model.getAtmAllowPendingCount() > 0)) {
                setToast(getResources().getString(R.string.deposit_option_submit_max_count_message, String.valueOf(totalPendingCount)), false);
            } else if ((model.getPgProcessPendingCount() >= model.getPgAllowPendingCount()) && (model.getPgAllowPendingCount() > 0)) {
                setToast(getResources().getString(R.string.deposit_option_submit_max_count_message, String.valueOf(totalPendingCount)), false);
            } else {
                setToast(getResources().getString(R.string.deposit_option_empty_message), false);
            }
        } else {
            moveToDeposit(model);
        }
    }

    private void moveToDeposit(DepositOption depositOption) {
        Bundle bundle = new Bundle();
        // The option goes into the inherited intent field before intentToNextClass.
        // DepositActivity has to read the same "EXTRA_DEPOSIT_OPTION" key.
        bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        intent.putExtras(bundle);
        intentToNextClass(DepositActivity.class);
    }

    @Override
    public void requestGetDepositOptionRxThrowable(Throwable throwable) {
        onFinishLoading();
        throwable.printStackTrace();
    }

    @Override
    public void requestGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts) {
        // The fresh account list is cached before the transfer screen opens.
        KZGameCache.Client.putStoredGamePlatformAccounts(this, new ArrayList<>(gamePlatformAccounts));
        intentToNextClass(AccountTransferActivity.class);
    }

    @Override
    public void requestGamePlatformAccountListRxThrowable(Throwable throwable) {
        onFinishLoading();
        // Ends loading and reports that the platform list couldn't be loaded.
        setToast(getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }

    @Override
    public void getAllGpBalanceRxResponse(Map<String, String> balances) {
        // Answers the all-balances request started in initGamePlatformAccountBalance.
        updateAccountBalanceList(balances);
    }

    @Override
    public void getAllGpBalanceRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    @Override
    public void oneClickRecyclingResponse(SimpleApiResult simpleApiResult) {
        // Reloads member info with game balances chained, and toasts the server's message.
        requestGetMemberInfoRx(true);
        setToast(simpleApiResult.getMessage(), false);
    }

    @Override
    public void oneClickRecyclingThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    @Override
    public void oneClickRecyclingOnComplete() {
        // Completion shows its own success toast, centered, and ends loading.
        setToast(getString(R.string.account_fragment_retrieve_success), true, Gravity.CENTER);
        onFinishLoading();
    }

    @Override
    public void requestGetMemberInfoRxResponse(MemberInfo memberInfo, boolean autoUpdateGameBalance) {
        // Stores member info and redraws the main balance. With autoUpdateGameBalance true, it
        // also refreshes platform balances without showing loading.
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
        updateAcquiredInfo();
        if(autoUpdateGameBalance) {
            getGpsBalanceRx(false);
        }
    }

    @Override
    public void requestGetMemberInfoRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    @Override
    public void getGpsBalanceRxResponse(Map<String, String> balances) {
        updateAccountBalanceList(balances);
    }

    @Override
    public void getGpsBalanceRxThrowable(Throwable throwable) {
        // Toasts the balance failure and ends loading.
        setToast(getString(R.string.transfer_account_retrieve_specific_gameplatform_balance_fail), false);
        throwable.printStackTrace();
        onFinishLoading();
    }

    public void requestGamePlatformAccountListRx() {
        // Ignored while loading. The response caches the accounts and opens the transfer screen.
        if (isLoading()) {
            return;
        }

        onLoading();
        GetKZSdkGameAccountListApi gamePlatformList = new GetKZSdkGameAccountListApi(this);
        getmPresenter().requestGamePlatformAccountListRx(getApplicationContext(), gamePlatformList);
    }

    private void initGamePlatformAccountBalance() {
        // Reads cached accounts, sorts them, seeds each id with "0.00" and builds the three-column
        // adapter. Accounts sharing an id share one map entry.
        gamePlatformAccountList =  KZGameCache.Client.getStoredGamePlatformAccounts(this);
        Collections.sort(gamePlatformAccountList, new GamePlatformAccountComparator());
        for (GamePlatformAccount account : gamePlatformAccountList) {
            gamePlatformAccountBalance.put(account.getGpAccountId(), "0.00");
        }
        // Appended after the sort so the comparator never sees it and it is always the last cell,
        // the collapse cell.
        gamePlatformAccountList.add(null);
        transferAccountListAdapter = new TransferAccountListAdapter(this ,binding.gamePlatformRv,  gamePlatformAccountList);
        getAllGpBalanceRx();
    }

    private void getAllGpBalanceRx() {
        // If a load is already running, it is ended and restarted with onStartLoading, which also
        // shows the spinners. Otherwise only the base loading state is set.
        if (isLoading()) {
            onFinishLoading();
            onStartLoading();
        } else {
            onLoading();
        }
        getmPresenter().getAllGpBalanceRx(getApplicationContext());
    }

    private void updateAccountBalanceList(Map<String, String> balanceList) {
        // Formats each value and keeps only ids already in the map. An empty map just redraws the
        // grid.
        for (Map.Entry<String, String> entry : balanceList.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            String formattedValue = safeParseGameAmount(value);
            if (gamePlatformAccountBalance.containsKey(key)) {
                gamePlatformAccountBalance.put(key, formattedValue);
            }
        }
        if (transferAccountListAdapter != null) {
            transferAccountListAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Sorts by display order ascending, with ties broken by account id as a number. For two
     * accounts at order 1 with ids "12" and "7", "7" comes first. A non-numeric id makes parseLong
     * throw.
     */
    public class GamePlatformAccountComparator implements Comparator<GamePlatformAccount> {
        @Override
        public int compare(GamePlatformAccount a, GamePlatformAccount b) {
            if ((a.getDisplayorder()) == (b.getDisplayorder())) {
                return Long.compare(Long.parseLong(a.getGpAccountId()), Long.parseLong(b.getGpAccountId()));
            } else {
                return Integer.compare(a.getDisplayorder(), b.getDisplayorder());
            }
        }
    }

    private void oneClickRecycling() {
        if (isLoading()) {
            return;
        }

        onLoading();
        getmPresenter().oneClickRecycling(getApplicationContext());
    }

    private void requestGetMemberInfoRx(boolean autoUpdateGameBalance) {
        // Guests get nothing, since the presenter is never called for them.
        if(KZApplication.inGuestMode()) return;
        getmPresenter().requestGetMemberInfoRx(getApplicationContext(), autoUpdateGameBalance);
        onLoading();
    }

    public void updateAcquiredInfo() {
        // For guests, any running load is ended and the balance text stays as it is.
        if (KZApplication.inGuestMode()) {
            if(isLoading()) {
                onFinishLoading();
            }
            return;
        }

        // The update is posted through postHandlerUi, and the binding check covers a call that
        // lands before findViewByID.
        postHandlerUi(() -> {
            if(binding == null) {
                return;
            }

            try {
                // Produces "symbol balance" with one space. A NumberFormatException is swallowed
                // and the old text is kept.
                String mBalance = String.format("%s %s",
                        KZApplication.getMainPageInfo().getCurrencyObject().getSymbol(),
                        KZApplication.getMainPageInfo().getCurrencyBalance());

                binding.mainAccountBalance.setText(mBalance);
            } catch (NumberFormatException ignored) {}
        });
    }

    private void getGpsBalanceRx(boolean showLoading) {
        // The member info chain passes false, so the spinner state is left unchanged.
        if (showLoading) {
            onLoading();
        }
        getmPresenter().getGpsBalanceRx(getApplicationContext());
    }

    /**
     * Grid of account cells plus the null collapse cell. isLoading swaps every balance for a
     * spinner.
     */
    private class TransferAccountListAdapter extends PeasyRecyclerView.BasicGrid<GamePlatformAccount>  {

        private boolean isLoading = false;
        private TransferAccountListAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> content) {
            super(context, recyclerView, content, 3);
        }

        /**
         * Redraws every cell so all spinners switch at once.
         */
        private void isLoading(boolean isLoading) {
            this.isLoading = isLoading;
            notifyDataSetChanged();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            return new ItemListViewHolder(inflater.inflate(R.layout.viewholder_ac_manual_gameplatform_item, null));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int i, GamePlatformAccount gamePlatformAccount) {
            if (viewHolder instanceof ItemListViewHolder) {
                ItemListViewHolder holder = (ItemListViewHolder) viewHolder;
                if(gamePlatformAccount  !=  null) {
                    holder.gamePlatformName.setText(gamePlatformAccount.getGpName());
                    if (gamePlatformAccountBalance.containsKey(gamePlatformAccount.getGpAccountId())) {
                        if (!gamePlatformAccountBalance.get(gamePlatformAccount.getGpAccountId()).equals("0.00")) {
                            String formatted = safeParseGameAmount(gamePlatformAccountBalance.get(gamePlatformAccount.getGpAccountId()));
                            holder.gamePlatformBalance.setText(formatted.replaceAll(",", "."));
                        } else {
                            String formatted = safeParseGameAmount(gamePlatformAccountBalance.get(gamePlatformAccount.getGpAccountId()));
                            holder.gamePlatformBalance.setText(formatted.replaceAll(",", "."));
                        }
                    }
                    if (isLoading) {
                        holder.gamePlatformLoadingBar.setVisibility(View.VISIBLE);
                        holder.gamePlatformBalance.setVisibility(View.GONE);
                    } else {
                        holder.gamePlatformLoadingBar.setVisibility(View.GONE);
                        holder.gamePlatformBalance.setVisibility(View.VISIBLE);
                    }
                    holder.gameArrowUp.setVisibility(View.GONE);
                    holder.gamePlatformName.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.game_platform_account_label_text_color)));
                } else {
                    holder.gamePlatformName.setText(R.string.keep_content);
                    holder.gamePlatformName.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.game_platform_account_label_text_color)));
                    holder.gameArrowUp.setVisibility(View.VISIBLE);
                }


                // Right dividers show on columns one and two only: i = 0 and 1 show, i = 2 hides.
                // The collapse cell never shows one.
                boolean shouldShowRightLine = (i + 1) % 3 != 0 && gamePlatformAccount != null;
                if (shouldShowRightLine) {
                    holder.right_line.setVisibility(View.VISIBLE);
                } else {
                    holder.right_line.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Adds the grid divider decoration for 3 columns, with the spacing given as -5 dp.
            recyclerView.addItemDecoration(new PeasyGridDividerItemDecoration(Util.dpToPx(-5), 3));
            recyclerView.setNestedScrollingEnabled(true);
        }

        @Override
        public void onItemClick(View view, int position, int realPosition, GamePlatformAccount gamePlatformAccount, PeasyViewHolder viewHolder) {
            super.onItemClick(view, position, realPosition, gamePlatformAccount, viewHolder);
            // The collapse cell is found by its label text, not by its position.
            if(((TransferAccountListAdapter.ItemListViewHolder)viewHolder).gamePlatformName.getText().equals(getString(R.string.keep_content))){
                expandableState();
            }
        }

        @Override
        protected int getItemViewType(int position, GamePlatformAccount game) {
            // Account cells and the collapse cell share one layout and one view type.
            return 0;
        }

        private class ItemListViewHolder extends PeasyContentViewHolder {
            private final TextView gamePlatformName;
            private final TextView gamePlatformBalance;
            private final ProgressBar gamePlatformLoadingBar;
            private final View right_line;
            private final ImageView gameArrowUp;
            private ItemListViewHolder(View itemView) {
                super(itemView);
                this.gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                this.gamePlatformBalance = itemView.findViewById(R.id.gamePlatformBalance);
                this.gamePlatformLoadingBar = itemView.findViewById(R.id.gamePlatformLoadingBar);
                this.right_line = itemView.findViewById(R.id.right_line);
                this.gameArrowUp = itemView.findViewById(R.id.gameArrowUp);
            }
        }
    }

    private void requestGetHistoryListRx(String gpId, boolean isFirstRefresh) {
        // A first refresh resets offset to 1 and shows loading, while a next page adds 20. Either
        // way the range is always today, and gpId is passed as given.
        Timber.d("REQUEST GET HISTORY : %s", isFirstRefresh);
        if(isFirstRefresh) {
            offset = 1;
        }
        else {
            offset +=  pagingRequest;
        }

        if(isFirstRefresh)onLoading();
        Calendar now =  Calendar.getInstance();
        startDateCalendar.set(now.get(Calendar.YEAR) , now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),0,0,0);
        endDateCalendar.set(now.get(Calendar.YEAR) , now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH),23,59,59);

        GetKZSdkBetHistoriesApi getKzSdkBetHistoriesApi = new GetKZSdkBetHistoriesApi(this);
        getKzSdkBetHistoriesApi.setParamStartDateCalendar(startDateCalendar)
                .setParamEndDateCalendar(endDateCalendar)
                .setParamGpId(gpId)
                .setOffset(offset)
                .setParamPage(pagingRequest)
                .setParamCurrency(KZApplication.getMainPageInfo().getPlayerCurrency());
        getmPresenter().getKZSdkBetHistoriesApi(this, getKzSdkBetHistoriesApi, isFirstRefresh);
    }

    @Override
    public void getKZSDKBetHistoriesApiResponse(BetHistoriesInfo response, boolean isFirstRefresh) {
        // An empty or null page marks the end of the records.
        boolean isRecordFinished = response.getBetItems() == null || response.getBetItems().isEmpty();
        if(isFirstRefresh)
        {
            Timber.d("FIRST TIME CALL");
            // A first refresh replaces the list, using an empty list when the server sent none.
            historyListItemList = response.getBetItems() != null ? response.getBetItems() : new ArrayList<TrxBetHistories>();
        } else if (!isRecordFinished) {
            Timber.d("FILTER LIST");
            // Later pages are appended, skipping any bet number already present. Each new row
            // scans the whole list.
            for(TrxBetHistories res: response.getBetItems())
            {
                boolean hasContains = false;
                Iterator<TrxBetHistories> iterator = historyListItemList.iterator();
                while (iterator.hasNext())
                {
                    TrxBetHistories existItem = iterator.next();
                    if(res.getBetNo().equals(existItem.getBetNo()))
                    {
                        hasContains =  true;
                        break;
                    }
                }

                if(!hasContains)
                {
                    historyListItemList.add(res);
                }
            }
        }

        // The no-result text and the list swap visibility based on whether any rows exist.
        binding.textNoResult.setVisibility(historyListItemList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.walletBetHistoryRecordRecyclerView.setVisibility(!historyListItemList.isEmpty() ? View.VISIBLE : View.GONE);
        // Passing false hides the footer spinner. isRecordFinished shows the "no more" footer text
        // once a page comes back empty.
        betHistoryRecordAdapter.setContentList(false, historyListItemList, isRecordFinished);
        onFinishLoading();
    }

    @Override
    public void getKZSDKBetHistoriesApiThrowable(String tag, Throwable throwable) {
        Timber.d(throwable + "::" + throwable.getMessage());
        // The rows already loaded stay on screen after a failure.
        binding.textNoResult.setVisibility(historyListItemList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.walletBetHistoryRecordRecyclerView.setVisibility(!historyListItemList.isEmpty() ? View.VISIBLE : View.GONE);
        betHistoryRecordAdapter.setContentList(false, historyListItemList, false);
        // A failed next page is asked for again at the same offset, on the user's next scroll.
        if (offset > 1) offset -= pagingRequest;
        // Set after setContentList, because setContentList clears loadFailed.
        betHistoryRecordAdapter.loadFailed = true;
        onFinishLoading();
    }

    @Override
    public void switchCurrencyThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Vertical bet list whose trailing null entry is drawn as the load-more footer.
     */
    private class BetHistoryRecordAdapter extends PeasyRecyclerView.VerticalList<TrxBetHistories> {
        private boolean showLoadMore;
        private boolean showNoMore;
        // Set by a failed page: only a scroll by the user asks for it again, not a layout pass.
        private boolean loadFailed;

        private BetHistoryRecordAdapter(Context context, RecyclerView recyclerView, ArrayList<TrxBetHistories> content) {
            super(context, recyclerView, content);
            this.showLoadMore = false;
            this.showNoMore = false;
        }

        private void setContentList(boolean loadMore, ArrayList<TrxBetHistories> content, boolean noMoreResult) {
            // Copies the list so appending the null footer never touches historyListItemList. An
            // empty list gets no footer.
            ArrayList<TrxBetHistories> tempCopy = new ArrayList<>(content);
            if(!tempCopy.isEmpty()) {
                tempCopy.add(null);
            }
            super.setContent(tempCopy);
            this.showLoadMore = loadMore;
            this.showNoMore = noMoreResult;
            this.loadFailed = false;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
            if (viewType == BetHistoryRecordAdapter.ItemViewHolder.VIEWTYPE_CONTENT) {
                return new BetHistoryRecordAdapter.ItemViewHolder(inflater.inflate(R.layout.viewholder_bet_history_list_item, viewGroup, false));
            }
            return new BetHistoryRecordAdapter.ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, viewGroup, false));
        }

        @Override
        protected int getItemViewType(int position, TrxBetHistories trxBetHistories) {
            // A null entry is the footer, and any other entry is a bet row.
            return trxBetHistories != null ? BetHistoryRecordAdapter.ItemViewHolder.VIEWTYPE_CONTENT : BetHistoryRecordAdapter.ProgressViewHolder.VIEWTYPE_FOOTER;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int i, TrxBetHistories historyRecord) {
            if (viewHolder.isInstance(BetHistoryRecordAdapter.ItemViewHolder.class)) {
                if(historyRecord != null) {
                    BetHistoryRecordAdapter.ItemViewHolder holder = (BetHistoryRecordAdapter.ItemViewHolder) viewHolder;
                    holder.historyListNumber.setText(historyRecord.getBetNo());
                    holder.historyListName.setText(historyRecord.getGpType());
                    holder.historyListDateTimeView.setText(historyRecord.getBetTime());

                    String settleId = historyRecord.getSettleId();
                    Drawable drawable = null;
                    // Pending and failed statuses get their own backgrounds, and any other settle
                    // id uses the success background.
                    switch (settleId) {
                        case "3": // pending
                            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_status_pending);
                            holder.historyListTypeText.setText(historyRecord.getSettleName());
                            break;
                        case "2": // failed
                            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_status_failed);
                            holder.historyListTypeText.setText(historyRecord.getSettleName());
                            break;
                        default:
                            drawable = ContextCompat.getDrawable(context, R.drawable.bg_rounded_status_success);
                            holder.historyListTypeText.setText(historyRecord.getSettleName());
                            break;
                    }
                    holder.historyListTypeContainer.setBackground(drawable);
                    // Thousands commas are stripped before parsing, so "1,234.5" becomes 1234.5
                    // and shows as "1234.50".
                    Double bet = Double.parseDouble(historyRecord.getBetAmt().replaceAll(",", ""));
                    Double win = Double.parseDouble(historyRecord.getWin().replaceAll(",", ""));


                    holder.historyListAmount.setText(decimalFormat.format(bet));
                    // A positive win gets a "+" and green text. Zero uses the theme highlight
                    // color, falling back to black, and a negative win is red.
                    if(win  >  0){
                        holder.historyListWin.setText("+" + decimalFormat.format(win));
                        holder.historyListWin.setTextColor(Util.getResColor(context, R.color.color_2DD10C));
                    } else if(win == 0.00){
                        holder.historyListWin.setText(decimalFormat.format(win));
                        holder.historyListWin.setTextColor(Util.getAttrsColor(context,R.attr.common_bg_dialog_highlight, android.R.color.black));
                    } else {
                        holder.historyListWin.setText(decimalFormat.format(win));
                        holder.historyListWin.setTextColor(Util.getResColor(context, R.color.color_FF0000));
                    }
                    String gpImageUrl = "";
                    if(!TextUtils.isEmpty(historyRecord.getGpImage())) {
                        // Every "normal" in the image URL becomes "smallest". The image is skipped
                        // when the URL is empty.
                        gpImageUrl = historyRecord.getGpImage().replace("normal", "smallest");
                        ImageLoader.getInstance().displayImage(gpImageUrl, holder.historyListImage, ImageLoaderOptions.forGamePlatform());
                    }
                }
              }

            if (viewHolder.isInstance(BetHistoryRecordAdapter.ProgressViewHolder.class)) {
                BetHistoryRecordAdapter.ProgressViewHolder holder = (BetHistoryRecordAdapter.ProgressViewHolder) viewHolder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                // The footer shows its spinner while a page loads and its text when there are no
                // more records.
                holder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                holder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            resetItemDecorations();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Every row gets 10 dp side spacing. The first row and the footer get no top
                    // gap, and the others get 10 dp.
                    int position = getChildAdapterPosition(view);
                    int spacing = Util.dpToPx(10);
                    if (position == 0 || position == getLastItemIndex()) {
                        outRect.set(spacing, 0, spacing, 0);
                    } else {
                        outRect.set(spacing, spacing, spacing, 0);
                    }
                }
            });
        }

        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
            Timber.d("ON SCROLL");
            // Loads the next page within 5 items of the end. With 21 items, 20 rows plus the
            // footer, a last visible position of 16 triggers it. Nothing loads while a page is
            // pending, and after a failure only a real scroll (dy != 0) retries.
            if ((getItemCount() <= (getLastVisibleItemPosition() + 5))) {
                if (!showLoadMore && (dy != 0 || !loadFailed)) {
                    loadData();
                }
            }
        }

        private void loadData() {
            // Stops once "no more" is set. The caller has checked that showLoadMore is false, so
            // the toggle turns it on. The redraw is posted, not run inside the scroll callback,
            // and setContentList later turns showLoadMore off again.
            Timber.d("LOAD DATA %s", showNoMore);
            if (!showNoMore) {
                showLoadMore = !showLoadMore; // Control load more view
                getRecyclerView().post(this::notifyDataSetChanged);
                try {
                    requestGetHistoryListRx("", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private class ItemViewHolder extends PeasyContentViewHolder {
            private TextView historyListNumber;
            private ImageView historyListImage;
            private TextView historyListName;
            private TextView historyListDateTimeView;
            private View historyListTypeContainer;
            private ImageView historyListTypeIcon;
            private TextView historyListTypeText;
            private TextView historyListAmount;
            private TextView historyListWin;


            public ItemViewHolder(View itemView) {
                super(itemView);
                historyListNumber = itemView.findViewById(R.id.historyListNumber);
                historyListImage =  itemView.findViewById(R.id.historyListImage);
                historyListName =  itemView.findViewById(R.id.historyListName);
                historyListDateTimeView = itemView.findViewById(R.id.historyListDateTextView);
                historyListTypeContainer = itemView.findViewById(R.id.historyListTypeContainer);
                historyListTypeIcon = itemView.findViewById(R.id.historyListTypeIcon);
                historyListTypeText = itemView.findViewById(R.id.historyListTypeText);
                historyListAmount = itemView.findViewById(R.id.historyListAmount);
                historyListWin = itemView.findViewById(R.id.historyListWin);
            }
        }

        private class ProgressViewHolder extends PeasyFooterViewHolder {
            ProgressBar pbLoadMore;
            TextView tvLoadMore;
            /**
             * The footer text is always the "no more records" message, and only its visibility
             * changes.
             */
            ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                tvLoadMore.setText(getString(R.string.history_list_no_more_record));

            }
        }
    }
}
