/*
 * Moves money between a central wallet entry and game platform accounts, and shows each account's
 * balance in a three-column grid that can collapse and expand. Cached platform accounts feed three
 * lists: the grid, the source picker and the destination picker. Two balance maps, keyed by
 * account id, supply the text for every cell and for the full-balance shortcut. Button clicks and
 * text edits call the presenter, which answers through the View callbacks here. A transfer that
 * succeeds clears the amount, then reloads member info and then all balances. An auto-transfer
 * toggle, kept in a cached preference, hides the manual form while it is on.
 */
package com.obraro.ui.fragment.ManualAccountTransferFragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.kopirealm.peasyrecyclerview.decor.PeasyGridDividerItemDecoration;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentManualAccountTransferBinding;
import com.obraro.object.CurrencyCode;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.custom.CollapsibleManualTransfer;
import com.obraro.ui.custom.CollapsibleManualTransferTo;
import com.obraro.ui.custom.CustomDialogReminder;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Serves as the presenter's view, as the click listener for both collapsible pickers, and as the
 * listener for the currency dialog, so picker and dialog results arrive through the overrides
 * below.
 */
public class ManualAccountTransferFragment extends AbsFragment<ManualAccountTransferFragmentPresenter> implements ManualAccountTransferFragmentContract.View
        , CollapsibleManualTransfer.OnCollapsiblePlatformAccountClickListener
        , CollapsibleManualTransferTo.OnCollapsiblePlatformAccountClickListener
        , SwitchCurrencyDialogFragment.OnCurrencySelectedListener {

    private FragmentManualAccountTransferBinding binding;
    private static final int COLUMN_SIZE = 3; //固定 横列为3个item
    private String balanceString = "";
    private int screenWidth;
    private int density;
    private int default_index = 0;
    /**
     * Used both as the pseudo account id of the central wallet entry and as the string resource
     * name for its label; transferGameToGameRx maps it to the SDK main wallet id before sending.
     */
    private static final String ZHONGXIN_PINGTAI = "account_transfer_wallet_center";

    private int row_index = -1;//点击的位置

    private ManualGamePlatformTransferAdapter manualGamePlatformTransferAdapter;
    /**
     * Makes the grid collapse automatically only on the first balance response; later responses
     * just rebind the cells.
     */
    boolean firstTime = true;
    private ArrayList<GamePlatformAccount> gamePlatformAccountList;
    /**
     * Account id to balance text from the latest balance response. Until that response arrives,
     * setDefaultGpBalanceList points this field at the same map instance as the default map.
     */
    private LinkedHashMap<String, String> updatedGpBalanceList = new LinkedHashMap<>();

    // Dialog index 選取
    private int gamePlatformDialogSelectionItem = 0;

    //Default 遊戲平台餘額
    private LinkedHashMap<String, String> defaultGpBalanceList = new LinkedHashMap<>();

    //Dialog 選取的game platform 資訊
    private GamePlatformAccount gamePlatformAccountFromDialog = new GamePlatformAccount();

    //Manual Adapter 選取的
    private GamePlatformAccount gamePlatformAccountFromManualAdapter = new GamePlatformAccount();

    // V2 Collapsible
    private boolean isExpand = true;
    /**
     * Measured grid height recorded when the grid collapses, and used as the target height when it
     * expands again.
     */
    int originalHeight = 0;

    /**
     * Currently selected source and destination accounts. The picker callbacks swap them when the
     * user picks the account already chosen on the other side, so the two ids stay different.
     */
    private GamePlatformAccount gamePlatformAccount;
    private GamePlatformAccount gamePlatformAccountTo;
    private String currency = "";

    //---- v2 collapse
    @Override
    public void onGamePlatformAccountClick(GamePlatformAccount gamePlatformAccount) {
        // Picking the current destination as the source swaps the two sides. Example: from A to B,
        // pick B as source, and the result is from B to A.
        if(gamePlatformAccount.getGpAccountId().equals(gamePlatformAccountTo.getGpAccountId())) {
            GamePlatformAccount tempAcc = this.gamePlatformAccount;
            this.gamePlatformAccount = gamePlatformAccountTo;
            this.gamePlatformAccountTo = tempAcc;

            binding.toManualTransferTextView.setText(Util.convertV42TextToUppercase(gamePlatformAccountTo.getGpName()));
        }

        // After a swap this account equals the old destination by id, so only the source label
        // needs refreshing below.
        this.gamePlatformAccount = gamePlatformAccount;

        binding.fromManualTransferTextView.setText(this.gamePlatformAccount.getGpName());
    }

    @Override
    public void onGamePlatformToAccountClick(GamePlatformAccount gamePlatformAccountTo) {
        // Mirror of the source callback: picking the current source as the destination moves the
        // old destination into the source slot.
        if(gamePlatformAccountTo.getGpAccountId().equals(gamePlatformAccount.getGpAccountId())) {
            GamePlatformAccount tempAcc = this.gamePlatformAccountTo;
            this.gamePlatformAccountTo = this.gamePlatformAccount;
            this.gamePlatformAccount = tempAcc;

            binding.fromManualTransferTextView.setText(this.gamePlatformAccount.getGpName());
        }

        this.gamePlatformAccountTo = gamePlatformAccountTo;
        // Records the destination as the manual adapter selection, which transferToGamePlatformRx
        // requires to be non-null before it sends.
        setGamePlatformAccountFromManualAdapter(gamePlatformAccountTo);

        binding.toManualTransferTextView.setText(Util.convertV42TextToUppercase(gamePlatformAccountTo.getGpName()));
    }

    @Override
    public void onCurrencySelected(CurrencyBalance currencyBalance) {
        // The presenter reports back through switchCurrencySuccess, which reloads the account list
        // for the new currency.
        getmPresenter().switchCurrency(context, currencyBalance);
    }

    @Override
    public ManualAccountTransferFragmentPresenter createPresenter() {
        return new ManualAccountTransferFragmentPresenter();
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the binding and wires every listener, then runs setupLayout to load cached data
        // and start the first balance request.
        binding = FragmentManualAccountTransferBinding.inflate(inflater, parent, false);
        View vRoot = binding.getRoot();
        setLoadingView(vRoot.findViewById(R.id.progressBar));
        // Restores the toggle before its change listener is attached, so restoring the saved state
        // shows no reminder dialog and writes no preference.
        multiThemeSupport();
        binding.transferNewCryptoSelectWallet.setOnClickListener(v -> {
            SwitchCurrencyDialogFragment dialog = SwitchCurrencyDialogFragment.getInstance();
            dialog.setListener(this);
            dialog.show(this.requireActivity().getSupportFragmentManager(), "dialog");
        });
        binding.autoTransferToggleButton.setChecked(KZGameCache.AppPreference.getAutoTransferPref(context));
        binding.autoTransferToggleButton.setEnabled(true);
        // Only user changes reach this listener. Both branches pass true, so the reminder or
        // confirmation dialog is shown and the preference is written.
        binding.autoTransferToggleButton.setOnCheckedChangeListener((view, checked) -> {
            if(checked){
                handleToggleOn(true);
            }else{
                handleToggleOff(true);
            }
        });
        // 设置货币符号
        binding.moneyCurrencyTv.setText(CurrencyCode.getDefaultCurrencySymbol(getContext()));
        screenWidth = Util.getScreenWidth(getContext());
        // The cast truncates fractional densities; for example 1.5 becomes 1.
        density = (int) getResources().getDisplayMetrics().density; //1、1.5、2、3、4
        binding.transferOneClickRecyclingButton.setOnClickListener(v -> oneClickRecycling());
        binding.transferRefreshBalanceButton.setOnClickListener(v -> getAllGpBalanceRx());
        binding.userWithdrawGotoCSContainer.setVisibility(View.VISIBLE);
        binding.userWithdrawGotoCSBottom.setOnClickListener(v -> gotoCustomerService());

        // In the collapsed state expandableState ignores the position and animates back to the
        // recorded full height.
        binding.textViewMore.setOnClickListener(v -> {
            binding.textViewMore.setVisibility(View.INVISIBLE);
            expandableState(0);
        });


        binding.fromManualTransfer.setOnClickListener(v -> {
            if(binding.collapsibleManualTransfer.isExpanded()) {
                binding.collapsibleManualTransfer.collapse();
            } else {
                // Passes the current source into the picker when it opens.
                binding.collapsibleManualTransfer.expand(gamePlatformAccount);
            }
        });

        binding.mainLayoutTransfer.setOnClickListener(v -> {
            // Re-evaluates whether the submit button is enabled when the form background is
            // tapped.
            initTransferSubmitButton();
        });

        binding.toManualTransfer.setOnClickListener(v -> {
            if(binding.collapsibleManualTransferTo.isExpanded()) {
                binding.collapsibleManualTransferTo.collapse();
            } else {
                binding.collapsibleManualTransferTo.expand(gamePlatformAccountTo);
            }
        });

        // Fills in the whole source balance formatted to two decimals; for example a stored "12,5"
        // becomes "12.50". A source missing from the map counts as "0.00", and any balance below 1
        // shows the insufficient-balance toast instead.
        binding.transferAllAmount.setOnClickListener(v -> {
            String balance = "0.00";
            if(getUpdatedGpBalanceList().containsKey(gamePlatformAccount.getGpAccountId())) {
                balance =  safeParseGameAmount(getUpdatedGpBalanceList().get(gamePlatformAccount.getGpAccountId()));
            }

            if(safeParseBalanceValue(balance) < 1) {
                setToast(getString(R.string.account_transfer_main_balance_insufficient), false);
            } else {
                binding.transferAmountEditText.setText(balance);
                // Puts the cursor after the inserted amount.
                binding.transferAmountEditText.setSelection(balance.length());
            }
        });

        // Each keystroke re-checks the submit button, so it is disabled while the field is blank.
        binding.transferAmountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Check enable or disable Submit button
                initTransferSubmitButton();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setupLayout();
        binding.transferNewCryptoSelectWallet.setVisibility(KZApplication.isAllowSwitchCurrency() ? View.VISIBLE : View.GONE);
        return vRoot;
    }


    //----- Setup layout basic method
    private void setupLayout() {
        // A null account makes updateAcquiredInfo show only the main balance; init then creates
        // the adapter before the balance request is sent, so the response has cells to refresh.
        updateAcquiredInfo(null); // 获取用户余额情况
        init();
        getAllGpBalanceRx(); // 获取用户所有GP的余额
    }

    /**
     * showMessage separates a user action (true) from a restore (false); only a user action shows
     * the reminder and saves the preference.
     */
    private void handleToggleOn(boolean showMessage) {
        binding.autoTransferToggleButton.setChecked(true);
        binding.transferContainer.setVisibility(View.GONE);
        binding.btnSubmit.setVisibility(View.GONE);
        if(showMessage){
            CustomDialogReminder.getInstance()
                    .setDialogMessage(getResources().getString(R.string.reminder_auto_transfer_on))
                    .show(requireActivity().getSupportFragmentManager());
            KZGameCache.AppPreference.setAutoTransferPref(context, true);
        }
    }

    private void handleToggleOff(boolean showMessage) {
        // A user switch-off must be confirmed. Cancel re-checks the toggle, and Confirm saves
        // false and shows the manual form again.
        if(showMessage) {
            CustomGeneralDialogFragment.getInstance()
                    .setDialogTitle(getResources().getString(R.string.util_gentle_reminder))
                    .setDialogMessage(getResources().getString(R.string.reminder_auto_transfer_prompt))
                    .removeBackGroundColor(true)
                    .isMessage(true)
                    .setNeutralButton(getString(R.string.util_cancel), () -> {
                        // Detaching the listener first keeps the re-check from reaching
                        // handleToggleOn, which would show the "on" reminder and save the
                        // preference. The same listener is then attached again.
                        binding.autoTransferToggleButton.setOnCheckedChangeListener(null);
                        binding.autoTransferToggleButton.setChecked(true);
                        binding.autoTransferToggleButton.setOnCheckedChangeListener((view, checked1) -> {
                            if (checked1) {
                                handleToggleOn(true);
                            } else {
                                handleToggleOff(true);
                            }
                        });
                    })
                    .setPositiveButton(getString(R.string.util_confirm), () -> {
                        KZGameCache.AppPreference.setAutoTransferPref(context, false);
                        binding.autoTransferToggleButton.setChecked(false);
                        binding.transferContainer.setVisibility(View.VISIBLE);
                        binding.btnSubmit.setVisibility(View.VISIBLE);
                        CustomDialogReminder.getInstance()
                                .setDialogMessage(getResources().getString(R.string.reminder_auto_transfer_off))
                                .show(requireActivity().getSupportFragmentManager());
                    }).show(requireActivity().getSupportFragmentManager());
        } else {
            // Restore path: shows the form without a dialog and without touching the preference.
            binding.autoTransferToggleButton.setChecked(false);
            binding.transferContainer.setVisibility(View.VISIBLE);
            binding.btnSubmit.setVisibility(View.VISIBLE);
        }
    }

    //---- restore auto transfer toggle state
    private void multiThemeSupport() {
        // Get Preference from cache
        binding.autoTransferToggleButton.setChecked(KZGameCache.AppPreference.getAutoTransferPref(context));

        // Applies the restored state with showMessage false, so the form visibility matches the
        // preference without any dialog.
        if (binding.autoTransferToggleButton.isChecked()) {
            handleToggleOn(false);
        } else {
            handleToggleOff(false);
        }
    }

    //---- go to CS
    private void gotoCustomerService() {
        intentToNextClass(CSWebViewActivity.class);
    }

    //oneClickRecycling
    private void oneClickRecycling() {
        // Starts the base loading state together with the grid and main-balance loaders; both
        // response callbacks end all of them.
        onLoading();
        onStartLoading();
        getmPresenter().oneClickRecyclingApi(getContext());
    }

    @Override
    public void oneClickRecyclingApiResponse(Map<String, String> gameAccountBalanceList) {
        // The recycling response is a balance map, so it goes through the same rebuild as a normal
        // balance refresh.
        updateAccountBalanceList(gameAccountBalanceList);
        onFinishLoading();
        onEndLoading();
    }

    @Override
    public void oneClickRecyclingApiThrowable(String tag, Throwable throwable) {
        setToast(getString(R.string.account_fragment_retrieve_fail), false, Gravity.CENTER);
        onFinishLoading();
        onEndLoading();
        Timber.d(tag + "::" + throwable.getMessage());
    }

    @Override
    public void switchCurrencySuccess(CurrencyBalance currencyBalance) {
        // After a currency switch the account list is fetched again;
        // getGamePlatformsAccountsRxResponse continues the chain.
        GetKZSdkGameAccountListApi getKZSdkGameAccountListApi = new GetKZSdkGameAccountListApi(context);
        getmPresenter().getGamePlatformsAccountsRx(context, getKZSdkGameAccountListApi);
    }

    @Override
    public void switchCurrencyThrowable(Throwable throwable) {
        onFinishLoading();
    }

    @Override
    public void getGamePlatformsAccountsRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccountList) {
        // The fresh list must be cached before init, because init reads the accounts back from the
        // cache; a balance request then fills the rebuilt grid.
        KZGameCache.Client.putStoredGamePlatformAccounts(context, new ArrayList<>(gamePlatformAccountList));
        init();
        getmPresenter().getKZSdkAllGpBalanceApi(context);
    }

    @Override
    public void getGamePlatformsAccountsRxThrowable(Throwable throwable) {
        Timber.d("getGamePlatformsAccountsRx::%s", throwable.getMessage());
        setToast(getString(R.string.account_fragment_retrieve_fail), false, Gravity.CENTER);
        onFinishLoading();
    }

    /**
     * Does nothing before init has created the adapter, so early calls are harmless.
     */
    private void onStartLoading() {
        if (manualGamePlatformTransferAdapter != null) {
            manualGamePlatformTransferAdapter.setLoading(true);
            mainBalanceLoading(true);
        }
    }

    private void onEndLoading() {
        if (manualGamePlatformTransferAdapter != null) {
            manualGamePlatformTransferAdapter.setLoading(false);
            mainBalanceLoading(false);
        }
    }

    public void setUpdatedGpBalanceList(LinkedHashMap<String, String> updatedGpBalanceList) {
        this.updatedGpBalanceList = updatedGpBalanceList;
    }

    public LinkedHashMap<String, String> getUpdatedGpBalanceList() {
        return updatedGpBalanceList;
    }

    /**
     * Gives every account a "0.00" balance and adds the central entry with the current main
     * balance. Keys follow the order of the list passed in, and duplicate ids collapse into one
     * key.
     */
    private LinkedHashMap<String, String> loadDefaultGpAccBalance(ArrayList<GamePlatformAccount> accountList) {
        LinkedHashMap<String, String> accountBalance = new LinkedHashMap<String, String>();
        for(GamePlatformAccount account : accountList) {
            accountBalance.put(account.getGpAccountId(), "0.00");
        }

        accountBalance.put(ZHONGXIN_PINGTAI, KZApplication.getMainPageInfo().getCurrencyBalance());

        return accountBalance;
    }

    public void setDefaultGpBalanceList(LinkedHashMap<String, String> defaultGpBalanceList) {
        this.defaultGpBalanceList = defaultGpBalanceList;
        // Both fields now refer to the same map until a balance response replaces the updated one.
        this.setUpdatedGpBalanceList(defaultGpBalanceList); //默认余额同时作为当前余额
    }

    public LinkedHashMap<String, String> getDefaultGpBalanceList() {
        return defaultGpBalanceList;
    }

    /**
     * Picker list: the central entry at index 0, the cached accounts, and a trailing null.
     * Example: cache [A, B] gives [central, A, B, null]. initSelectedGameAccount relies on indexes
     * 0 and 1.
     */
    private ArrayList<GamePlatformAccount> loadStoredGpAccountList(Context context) {
        ArrayList<GamePlatformAccount> accountList = KZGameCache.Client.getStoredGamePlatformAccounts(context);

        accountList.add(0, ZHONGXIN_PINGTAI());
        //placeholder item
        accountList.add(null);

        return accountList;
    }

    /**
     * Grid list without the central entry; the trailing null is drawn as the "more" cell by
     * onBindViewHolder.
     */
    private ArrayList<GamePlatformAccount> loadStoredGpAccountListIntoRV(Context context) {
        ArrayList<GamePlatformAccount> accountList = KZGameCache.Client.getStoredGamePlatformAccounts(context);

        //placeholder item for the "more" cell
        accountList.add(null);

        return accountList;
    }
    /**
     * Builds the pseudo account for the central wallet. Its label is looked up through the
     * resource named by the same constant.
     */
    private GamePlatformAccount ZHONGXIN_PINGTAI() {
        GamePlatformAccount gp = new GamePlatformAccount();
        gp.setGpAccountId(ZHONGXIN_PINGTAI);
        gp.setGpName(getResources().getString(Util.getStringResId(getContext(), ZHONGXIN_PINGTAI)));

        return gp;
    }

    /**
     * Rebuilds the balance maps, the grid and both pickers, then resets the selection to the
     * central entry as source and the first cached account as destination.
     */
    private void init() {
        gamePlatformAccountList = KZGameCache.Client.getStoredGamePlatformAccounts(getContext());

        GamePlatformAccountComparator comparator = new GamePlatformAccountComparator();
        // Orders the default balance keys; the grid and the pickers load their lists through
        // separate cache reads.
        Collections.sort(gamePlatformAccountList, comparator);

        setDefaultGpBalanceList(loadDefaultGpAccBalance(gamePlatformAccountList));

        manualGamePlatformTransferAdapter = new ManualGamePlatformTransferAdapter(getContext(), binding.manualAccountTransferRv, loadStoredGpAccountListIntoRV(getContext()));

        // checkTransferData requires this account to be non-null, and balance responses pass it to
        // updateAcquiredInfo.
        gamePlatformAccountFromDialog = ZHONGXIN_PINGTAI();

        // V2 collapsible
        binding.collapsibleManualTransfer.setOnCollapsiblePlatformAccountClickListener(this);
        binding.collapsibleManualTransfer.updateData(loadStoredGpAccountList(getContext()));

        binding.collapsibleManualTransferTo.setOnCollapsiblePlatformAccountClickListener(this);
        binding.collapsibleManualTransferTo.updateData(loadStoredGpAccountList(getContext()));
        initSelectedGameAccount(loadStoredGpAccountList(getContext()));
        initTransferSubmitButton();
    }

    private void initTransferSubmitButton() {
        // A blank amount disables the button and dims it to 30% opacity. Any other text enables it
        // and attaches a click listener that reads the selections when clicked.
        if(binding.transferAmountEditText.getText().toString().trim().isEmpty()) {
            binding.btnSubmit.setEnabled(false);
            binding.btnSubmit.setAlpha(0.3f);
        } else {
            binding.btnSubmit.setEnabled(true);
            binding.btnSubmit.setAlpha(1);
            binding.btnSubmit.setOnClickListener(view -> {
                // With the central entry as source the money goes to the destination through the
                // transfer-to-game call. Every other source uses game-to-game, which also covers a
                // central destination.
                if(gamePlatformAccount.getGpAccountId().isEmpty()) {
                    return;
                } else if(gamePlatformAccount.getGpAccountId().equals(ZHONGXIN_PINGTAI)) {
                    if(checkTransferData()) {
                        transferToGamePlatformRx();
                    }
                } else if(gamePlatformAccountTo.getGpAccountId().equals(ZHONGXIN_PINGTAI)) {
                    if(checkTransferData()) {
                        transferGameToGameRx();
                    }
                } else {
                    if(checkTransferData()) {
                        transferGameToGameRx();
                    }
                }
            });
        }
    }

    private void initSelectedGameAccount(ArrayList<GamePlatformAccount> accountList) {
        // Index 0 is the central entry and index 1 is the first cached account. When the cache is
        // empty, index 1 is the trailing null and the destination label is left unchanged.
        gamePlatformAccount = accountList.get(0);
        if(gamePlatformAccount != null) {
            binding.fromManualTransferTextView.setText(gamePlatformAccount.getGpName());
        }

        gamePlatformAccountTo = accountList.get(1);
        if(gamePlatformAccountTo != null) {
            binding.toManualTransferTextView.setText(Util.convertV42TextToUppercase(gamePlatformAccountTo.getGpName()));
        }
    }
    /**
     * The parameter is a single account, or null for the first draw. Guest mode returns before
     * anything is posted.
     */
    private void updateAcquiredInfo(GamePlatformAccount accountList) {
        currency = KZApplication.getMainPageInfo().getCurrencyObject().getSymbol();
        // If guest mode or binding is null, do not deploy balance info
        if (KZApplication.inGuestMode())
            return;
        postHandlerUi(() -> {
            // The posted block can run after the view is gone, so it stops when the binding is
            // null.
            if (binding == null)
                return;
            try {
                if(accountList == null) {
                    this.balanceString = KZApplication.getMainPageInfo().getCurrencyObject().getSymbol();
                } else {
                    LinkedHashMap<String, String> gpAccBalanceList = new LinkedHashMap<String, String>();
                    if(getUpdatedGpBalanceList().size() == 0) {
                        gpAccBalanceList = getDefaultGpBalanceList();
                    } else {
                        gpAccBalanceList = getUpdatedGpBalanceList();
                    }
                    LocaleUtil.getLocale(getContext());
                    this.balanceString = gpAccBalanceList.get(accountList.getGpAccountId());
                }

                // Whichever branch ran, the label shows the currency symbol followed by the
                // main-page currency balance, in bold.
                this.balanceString = KZApplication.getMainPageInfo().getCurrencyBalance();
                binding.mainAccountBalance.setText(String.format("%s %s",currency, this.balanceString));
            } catch (NumberFormatException nfe) {
                // A NumberFormatException from the lookup falls back to the same main-balance
                // text.
                this.balanceString = KZApplication.getMainPageInfo().getCurrencyBalance();
                binding.mainAccountBalance.setText(String.format("%s %s",currency, this.balanceString));
            }
            binding.mainAccountBalance.setTypeface(null, Typeface.BOLD);
        });
        // Uses the adapter without a null check, so a non-null account is passed only after init
        // has created it.
        if(accountList != null) {
            manualGamePlatformTransferAdapter.setLoading(false);
        }

    }

    /**
     * Swaps the main balance label for its spinner while loading, and back again afterwards.
     */
    public void mainBalanceLoading(boolean isLoading) {
        if (isLoading) {
            binding.mainAccountBalance.setVisibility(View.GONE);
            binding.mainAccountLoadingBar.setVisibility(View.VISIBLE);
        } else {
            binding.mainAccountBalance.setVisibility(View.VISIBLE);
            binding.mainAccountLoadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Called at setup, from the refresh button and after member info arrives. The balance response
     * or error ends the loaders.
     */
    public void getAllGpBalanceRx() {
        onLoading();
        onStartLoading();
        getmPresenter().getKZSdkAllGpBalanceApi(getContext());
    }
    //**********update Account Balance List functions**********
    private void updateAccountBalanceList(Map<String, String> gameAccountBalanceList) {
        LinkedHashMap<String, String> accountList = new LinkedHashMap<String, String>();

        accountList.put(ZHONGXIN_PINGTAI, KZApplication.getMainPageInfo().getCurrencyBalance(false));

        for (Map.Entry<String, String> entry : gameAccountBalanceList.entrySet()) {
            String balance = entry.getValue();
            balance = safeParseGameAmount(balance);

            if (getDefaultGpBalanceList().containsKey(entry.getKey())) {
                accountList.put(entry.getKey(), balance);
            }
        }
        setUpdatedGpBalanceList(accountList);
        // Refreshes the main balance label and clears the grid loader.
        updateAcquiredInfo(getGamePlatformAccountFromDialog());
        if (manualGamePlatformTransferAdapter != null) {
            if(!isExpand) {
                manualGamePlatformTransferAdapter.notifyDataSetChanged();
            } else {
                if(firstTime) {
                    // Collapses the grid once, using the grid item count. Example: 7 accounts plus
                    // the "more" cell give 8, which keeps half of the measured height (see
                    // expandableState).
                    expandableState(loadStoredGpAccountListIntoRV(getContext()).size());
                    firstTime = false;
                }
                manualGamePlatformTransferAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Turns commas into dots, parses, and formats with two decimals, converting any comma from the
     * locale format back into a dot. Example: "7" gives "7.00". Text that does not parse,
     * including status texts, is returned unchanged. A null input is returned as null.
     */
    private static String safeParseGameAmount(String balance) {
        try {
            // 将字符串转换为数字
            double number = Double.parseDouble(balance.replaceAll(",", "."));

            // 格式化为保留两位小数的字符串
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            return decimalFormat.format(number).replace(",", ".");
        } catch (Exception e) {
            e.printStackTrace();
            return balance;
        }
    }
    /**
     * Numeric value of a balance; text that does not parse, or null, counts as 0, so it fails the
     * checks that require at least 1.
     */
    private static double safeParseBalanceValue(String balance) {
        try {
            return Double.parseDouble(safeParseGameAmount(balance).replaceAll(",", "."));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Grid adapter with one shared loading flag. setLoading rebinds every cell so the spinners
     * follow the flag.
     */
    private class ManualGamePlatformTransferAdapter extends PeasyRecyclerView.BasicGrid<GamePlatformAccount> {
        private boolean isBalanceLoading = true;
        ManualGamePlatformTransferAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> gamePlatformAccountList) {
            super(context, recyclerView, gamePlatformAccountList, 3);
        }

        public void setLoading(boolean loading) {
            isBalanceLoading = loading;
            notifyDataSetChanged();
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            recyclerView.addItemDecoration(new PeasyGridDividerItemDecoration(Util.dpToPx(-5), 3));
            recyclerView.setNestedScrollingEnabled(true);
        }

        public boolean isBalanceLoading() {
            return isBalanceLoading;
        }

        private int selectedItemPosition;
        void setSelectedItemPosition(int selectedItemPosition) {
            this.selectedItemPosition = selectedItemPosition;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int type) {
            View v_list = inflater.inflate(R.layout.viewholder_ac_manual_gameplatform_item, null);
            return new ItemListViewHolder(v_list);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder parentHolder, int position, GamePlatformAccount gamePlatformAccount) {
            if (parentHolder instanceof ItemListViewHolder) {
                ItemListViewHolder mHolder = (ItemListViewHolder) parentHolder;
                if (isBalanceLoading()) {
                    mHolder.gamePlatformLoadingBar.setVisibility(View.VISIBLE);
                    mHolder.gamePlatformBalance.setVisibility(View.GONE);
                }
                if (gamePlatformAccount == null) {
                    mHolder.gamePlatformLoadingBar.setVisibility(View.GONE);
                    mHolder.gamePlatformName.setText(R.string.keep_content);
                    mHolder.gameArrowUp.setVisibility(View.VISIBLE);
                    mHolder.right_line.setVisibility(View.GONE);
                    mHolder.gamePlatformName.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.game_platform_account_label_text_color)));

                } else {
                    mHolder.gamePlatformName.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.game_platform_account_label_text_color)));
                    mHolder.gameArrowUp.setVisibility(View.GONE);
                    mHolder.gamePlatformBalance.setVisibility(View.VISIBLE);
                    mHolder.gamePlatformName.setText(Util.convertV42TextToUppercase(gamePlatformAccount.getGpName()));

                    // For account cells these two lines decide the final spinner and balance
                    // visibility from isLoading(), replacing what the isBalanceLoading check above
                    // set.
                    mHolder.gamePlatformLoadingBar.setVisibility(isLoading() ? View.VISIBLE : View.GONE);
                    mHolder.gamePlatformBalance.setVisibility(isLoading() ? View.GONE : View.VISIBLE);

                    // Hides the right divider on the last column: positions 2, 5, 8 and so on.
                    if((position+1) % 3 == 0) {
                        mHolder.right_line.setVisibility(View.GONE);
                    } else {
                        mHolder.right_line.setVisibility(View.VISIBLE);
                    }


                    LinkedHashMap<String, String> gpAccBalanceList = new LinkedHashMap<String, String>();
                    if(getUpdatedGpBalanceList().size() == 0) {
                        gpAccBalanceList = getDefaultGpBalanceList();
                    } else {
                        gpAccBalanceList = getUpdatedGpBalanceList();
                    }

                    if (gpAccBalanceList.containsKey(gamePlatformAccount.getGpAccountId())) {
                        String balance = safeParseGameAmount(gpAccBalanceList.get(gamePlatformAccount.getGpAccountId()));
                        // A value that still contains one of the two status texts checked here is
                        // coloured red. When Util.isIdApp() is true it is replaced by the matching
                        // localized string; otherwise it is shown as it is.
                        if(balance.contains("获取失败")) {
                            balance = Util.isIdApp() ? getString(R.string.account_transfer_main_balance_load_fail) : balance;
                            mHolder.gamePlatformBalance.setTextColor(getResources().getColor(R.color.color_FF0000));
                        } else if(balance.contains("维护中")) {
                            balance = Util.isIdApp() ? getString(R.string.account_transfer_main_balance_under_maintainance) : balance;
                            mHolder.gamePlatformBalance.setTextColor(getResources().getColor(R.color.color_FF0000));
                        }

                        mHolder.gamePlatformBalance.setText(balance.replaceAll(",", "."));
                    } else {
                        // An account missing from the map shows "0.00".
                        mHolder.gamePlatformBalance.setText("0.00");
                    }
                }
                if(gamePlatformAccount != null) {
                    // While collapsed, each bound account cell resizes the "more" text view to one
                    // column and shows it.
                    if (!isExpand) {
                        adjustSize();

                        binding.textViewMore.setVisibility(View.VISIBLE);
                    }
                }

            }
        }

        @Override
        protected int getItemViewType(int i, GamePlatformAccount gamePlatformAccount) {
            return 0;
        }

        @Override
        public void onItemClick(View view, int section, int position, GamePlatformAccount gamePlatformAccount, PeasyViewHolder holder) {
            super.onItemClick(view, section, position, gamePlatformAccount, holder);
            ItemListViewHolder mHolder = (ItemListViewHolder) holder;

            // Only the "more" cell reacts, matched by its label text. Its position feeds
            // expandableState; for example position 7 gives 6 rows' worth and half the height.
            if(mHolder.gamePlatformName.getText().equals(getString(R.string.keep_content))) {
                expandableState(position);
            }

        }
        class ItemListViewHolder extends PeasyContentViewHolder {
            private final RelativeLayout mainContainer;
            private final TextView gamePlatformName, gamePlatformBalance;
            private final ProgressBar gamePlatformLoadingBar;
            private final ImageView gameArrowUp;
            private final View right_line;

            ItemListViewHolder(View itemView) {
                super(itemView);
                mainContainer = itemView.findViewById(R.id.mainContainer);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gamePlatformBalance = itemView.findViewById(R.id.gamePlatformBalance);
                gamePlatformLoadingBar = itemView.findViewById(R.id.gamePlatformLoadingBar);
                right_line = itemView.findViewById(R.id.right_line);
                gameArrowUp = itemView.findViewById(R.id.gameArrowUp);
            }

        }
    }

    /**
     * Sorts by display order, then by account id as a number. When display orders tie, both ids
     * must parse as longs or parseLong throws NumberFormatException.
     */
    public static class GamePlatformAccountComparator implements Comparator<GamePlatformAccount> {
        @Override
        public int compare(GamePlatformAccount gpAccount1, GamePlatformAccount gpAccount2) {
            if(gpAccount1.getDisplayorder() == gpAccount2.getDisplayorder()) {
                return Long.compare(Long.parseLong(gpAccount1.getGpAccountId()), Long.parseLong(gpAccount2.getGpAccountId()));
            }
            return Integer.compare(gpAccount1.getDisplayorder(), gpAccount2.getDisplayorder());
        }
    }

    private void adjustSize() {
        // 调整textViewMore 宽度为一列
        ViewGroup.LayoutParams params = binding.textViewMore.getLayoutParams();
        // One third of the screen width minus 20 px, so the "more" text view spans one column.
        params.width = (Util.getScreenWidth(getActivity()) - 20) / 3;
        binding.textViewMore.setLayoutParams(params);
    }
    /**
     * Collapsing records the full measured height and shrinks to originalHeight / (rows / 3),
     * where rows = position - position % 3. Example: 900 px and position 8 give 6 and 900 / 2 =
     * 450. A position of 2 or less keeps the full height. Expanding animates back to the recorded
     * height.
     */
    private void expandableState(int position) {
        if (isExpand) {
            isExpand = false;
            originalHeight = binding.manualAccountTransferRv.getMeasuredHeight();
            Timber.d("position >>%s", position);
            float height = originalHeight;
            if (position > 2) { //如果伸缩数大于1行
                int lines = position - position % 3;
                height = originalHeight / (lines / 3);
            }
            binding.manualAccountTransferRv.getLayoutParams().height = (int) height;
            scaleAnimation(false, height);

        } else { //展开
            isExpand = true;
            scaleAnimation(true, originalHeight);
        }


    }
    /**
     * Both directions animate from the current measured height to the target over 300 ms. Each
     * frame sets the layout height, requests layout and rebinds the cells.
     */
    private void scaleAnimation(boolean isUpAnimation, float destHeight) {
        if (isUpAnimation) {
            ValueAnimator positiveAnimator = ValueAnimator.ofInt(binding.manualAccountTransferRv.getMeasuredHeight(), (int) destHeight);
            positiveAnimator.setDuration(300);
            positiveAnimator.addUpdateListener(animation -> {
                binding.manualAccountTransferRv.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                binding.manualAccountTransferRv.requestLayout();
                manualGamePlatformTransferAdapter.notifyDataSetChanged();

            });
            positiveAnimator.start();
        } else { //缩回
            ValueAnimator negativeAnimator = ValueAnimator.ofInt(binding.manualAccountTransferRv.getMeasuredHeight(), (int) destHeight);
            negativeAnimator.setDuration(300);
            negativeAnimator.addUpdateListener(animation -> {
                binding.manualAccountTransferRv.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                binding.manualAccountTransferRv.requestLayout();
                manualGamePlatformTransferAdapter.notifyDataSetChanged();


            });

            negativeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                }
            });
            negativeAnimator.start();
        }
    }
    private void transferToGamePlatformRx() {
        // Stops on a repeat tap while a request is in flight, and before the view or the
        // destination selection exists.
        if (isLoading() || binding == null || getGamePlatformAccountFromManualAdapter() == null) {
            return;
        }
        onLoading();
        manualGamePlatformTransferAdapter.setLoading(true);
        String gpAcid = gamePlatformAccountTo.getGpAccountId();
        // Sends the amount text with commas turned into dots, and the destination id; the source
        // is the central entry.
        String amount = binding.transferAmountEditText.getText().toString().replaceAll(",", ".");
        getmPresenter().getKZSdkTransferToGameApi(getContext(), gpAcid, amount);
    }

    public void requestGetMemberInfoRx() {
        // Guest mode skips the member info refresh, so after a transfer no balance reload is
        // chained from here.
        if (KZApplication.inGuestMode())
            return;
        onLoading();
        if (getmPresenter() == null) {
            createPresenter();
        }
        getmPresenter().getKZSdkMemberInfoApi(getContext());
    }

    private boolean checkTransferData() {
        // Checks run in order: dialog account present, source in the balance map (otherwise false
        // with no toast), source id, amount, amount at least 1, balance at least 1, amount not
        // above balance. Example: balance "50.00" with amount "60" fails the last check.
        GamePlatformAccount account = getGamePlatformAccountFromDialog();
        if (account == null) {
            return false;
        }
        if(!getUpdatedGpBalanceList().containsKey(gamePlatformAccount.getGpAccountId())) {
            return false;
        }
        String GPAcid = this.gamePlatformAccount.getGpAccountId();
        // The amount is formatted first; for example "12,5" becomes "12.50" before the
        // comparisons.
        String transferAmount = safeParseGameAmount(binding.transferAmountEditText.getText().toString().trim()).replaceAll(",", ".");
        double gameplatformBalance = safeParseBalanceValue(getUpdatedGpBalanceList().get(gamePlatformAccount.getGpAccountId()));
        if (TextUtils.isEmpty(GPAcid)) {
            setToast(getString(R.string.transfer_account_gameplatform_not_selected), false);//请选择游戏平台！
            return false;
        }
        if (TextUtils.isEmpty(transferAmount)) {
            setToast(getString(R.string.transfer_account_transfer_amount_fail), false);//转账金额不能为空
            return false;
        }
        if(Double.parseDouble(transferAmount) < 1) {
            setToast(getString(R.string.transfer_account_transfer_amount_length_fail), false);//转账金额不能少于1！
            return false;
        }
        if(gameplatformBalance < 1) {
            setToast(getString(R.string.account_transfer_main_balance_insufficient), false);//余额不足
            return false;
        }
        if (Double.parseDouble(transferAmount) > gameplatformBalance) {
            setToast(getString(R.string.transfer_account_amount_error_message_1), false);//转账金额不能大于游戏平台账户余额！
            return false;
        }
        return true;
    }

    public void setGamePlatformDialogSelectionItem(int selectionItem) {
        this.gamePlatformDialogSelectionItem = selectionItem;
    }

    public int getGamePlatformDialogSelectionItem() {
        return this.gamePlatformDialogSelectionItem;
    }

    public void setGamePlatformAccountFromDialog(GamePlatformAccount gpAccount) {
        this.gamePlatformAccountFromDialog = gpAccount;
    }

    public GamePlatformAccount getGamePlatformAccountFromDialog() {
        return this.gamePlatformAccountFromDialog;
    }

    public void setGamePlatformAccountFromManualAdapter(GamePlatformAccount gpAccount) {
        this.gamePlatformAccountFromManualAdapter = gpAccount;
    }

    public GamePlatformAccount getGamePlatformAccountFromManualAdapter() {
        return this.gamePlatformAccountFromManualAdapter;
    }

    private void transferGameToGameRx() {
        if (isLoading()) return;
        onLoading();
        manualGamePlatformTransferAdapter.setLoading(true);
        String fromGpAccountId = gamePlatformAccount.getGpAccountId();
        // A central destination is sent as the SDK main wallet id. Other destinations keep their
        // own account id.
        String gpAcid =  gamePlatformAccountTo.getGpAccountId().equals(ZHONGXIN_PINGTAI) ? GetKZSdkTransferGameToGameApi.MAIN_WALLET : gamePlatformAccountTo.getGpAccountId();
        // Commas become dots before parsing; for example "1,5" is sent as 1.5.
        double transferAmount = Double.parseDouble(binding.transferAmountEditText.getText().toString().trim().replaceAll(",", "."));
        GetKZSdkTransferGameToGameApi getKZSdkTransferGameToGameApi = new GetKZSdkTransferGameToGameApi(getContext())
                .setFromGpAccountId(fromGpAccountId)
                .setToGpAccountId(gpAcid)
                .setTransferAmount(transferAmount);
        getmPresenter().getKZSdkTransferGameToGameApi(getContext(), getKZSdkTransferGameToGameApi);
    }

    private void resetAccountTransferEditText() {
        binding.transferAmountEditText.setText("");
    }

    @Override
    public void getKZSdkTransferToGameApiResponse(boolean transferSuccess) {
        // Loaders stay on here: the member info response requests all balances, and that response
        // ends them.
        requestGetMemberInfoRx();
        binding.transferAmountEditText.setText("");
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_success), false);//转账成功！
    }

    @Override
    public void getKZSdkTransferToGameApiThrowable(String tag, Throwable throwable) {
        Timber.d(tag + "::" + throwable.getMessage());
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_fail), false);//转账失败！
        onFinishLoading();
        onEndLoading();
    }

    @Override
    public void getKZSdkMemberInfoApiResponse(MemberInfo memberInfo) {
        // Stores the new member info before the label refresh, then reloads every platform
        // balance.
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
        updateAcquiredInfo(getGamePlatformAccountFromDialog());
        getAllGpBalanceRx();
    }

    @Override
    public void getKZSdkMemberInfoApiThrowable(String tag, Throwable throwable){
        Timber.d(tag + "::" + throwable.getMessage());
        // Clears the grid loader directly, then ends the base and main-balance loaders.
        manualGamePlatformTransferAdapter.setLoading(false);
        onFinishLoading();
        onEndLoading();
    }

    @Override
    public void getKZSdkTransferGameToGameApiResponse(String transferId) {
        resetAccountTransferEditText();
        // Continues the same chain as a transfer from the central wallet: member info, then
        // balances, then the end of loading.
        requestGetMemberInfoRx();
        binding.transferAmountEditText.setText("");
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_success), false);//转账成功！
    }

    @Override
    public void getKZSdkTransferGameToGameApiThrowable(String tag, Throwable throwable) {
        Timber.d(tag + "::" + throwable.getMessage());
        // Clears the grid loader before the failure toast; onEndLoading then ends the main-balance
        // loader.
        manualGamePlatformTransferAdapter.setLoading(false);
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_fail), false);//转账失败！
        onFinishLoading();
        onEndLoading();
    }

    @Override
    public void getKZSdkAllGpBalanceApiResponse(Map<String, String> gameAccountBalanceList) {
        // Rebuilds the balance map and refreshes the grid before ending every loader started by
        // getAllGpBalanceRx.
        updateAccountBalanceList(gameAccountBalanceList);
        onFinishLoading();
        onEndLoading();
    }

    @Override
    public void getKZSdkAllGpBalanceApiThrowable(String tag, Throwable throwable) {
        // On failure the balances already shown stay as they are; only the loaders end.
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
        onEndLoading();
    }
}
