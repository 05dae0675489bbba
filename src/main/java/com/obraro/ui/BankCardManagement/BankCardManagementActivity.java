/*
 * Lists and manages the player's withdrawal accounts: bank cards, crypto addresses and digital
 * wallets, with a tab grid to switch between them. On each resume the screen asks the presenter
 * for fresh member and bank data, then reloads withdraw info and the crypto list from KZGameCache.
 * updateCardList then fills the one shared list adapter for the current tab. selectedId is the
 * shared state that the title, button texts, row binding, masking and delete routing all read, and
 * tab clicks change it and rebuild the list. Adding an account checks per-tab limits and the real
 * name before opening AddBankCardActivity. Deleting asks for confirmation, then the presenter
 * callbacks cache the result and redisplay it.
 */
package com.obraro.ui.BankCardManagement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.kopirealm.peasyrecyclerview.decor.PeasyGridDividerItemDecoration;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.TransactionType;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.NotificationDialogFragment;
import com.obraro.ui.custom.WithdrawRequiredRealNameDialogFragment;
import com.obraro.ui.dialogfragment.passbook.PassbookDialogFragment;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.PlayerBankCard;
import com.kzingsdk.entity.WithdrawCrypto;
import com.kzingsdk.entity.WithdrawInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 提币管理页面
 */
public class BankCardManagementActivity extends AbsActivity<BankCardManagementActivityPresenter> implements BankCardManagementActivityContract.View {
    /**
     * Its views are looked up when it is built, so it must be created only after setContentView.
     */
    private ViewBinding binding;
    /**
     * One adapter serves all tabs; its content is swapped by updateCardList and the removal
     * callbacks rather than keeping one adapter per tab.
     */
    private BankcardListAdapter bankcardListAdapter;
    /**
     * Created only when crypto address binding is allowed, so it may stay null.
     */
    private WithdrawTransactionTypeAdapter withdrawTransactionTypeAdapter;
    //为默认银行卡缓存的卡号
    private String defaultBankCard;
    private int selectedId = 1;  //   1:银行卡，7:数字钱包，2：加密钱包
    private WithdrawInfo withdrawInfo; // 提款信息
    /**
     * Cached crypto list result; withdrawCryptoList is taken from it and falls back to an empty
     * list when it or its inner list is null.
     */
    private GetWithdrawCryptoListResult withdrawCrypto;
    private ArrayList<WithdrawCrypto> withdrawCryptoList; //提取币种地址清单
    /**
     * Set only from a crypto removal response, and then shared with withdrawCryptoList.
     */
    private ArrayList<WithdrawCrypto> withdrawCryptoArrayList; //提取币种地址清单
    private WithdrawRequiredRealNameDialogFragment withdrawRequiredRealNameDialogFragment = null;

    // Tab选中栏索引
    int index = 0;

    @Override
    protected void findViewByID() {
        // The layout must be set before the binding is built, because the binding resolves its
        // views when it is constructed.
        setContentView(R.layout.activity_bankcard_management);
        binding = new ViewBinding(this);
        // Runs before withdrawInfo is loaded in onResume, so the stored default card number is
        // kept without checking it against the card list.
        updateDefaultBankCard();
        bankcardListAdapter = new BankcardListAdapter(this, binding.bankcardManagementRecyclerView, new ArrayList<>());
        updateWithdrawSelectionList();

        multiThemeSupport();

        binding.bankcardManagementAddBankButton.setOnClickListener(view -> {
            // Falls back to the cached withdraw info if onResume has not loaded it yet; with
            // nothing cached the click does nothing.
            if (withdrawInfo == null) withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
            if (withdrawInfo == null) return;
            // A limit of 0 means no limit. The crypto limit arrives as a string and is parsed
            // here.
            int maxBankRecord = withdrawInfo.getLimitWithdrawalBankCard();
            int maxCryptoRecord = Integer.parseInt(withdrawInfo.getLimitWithdrawalCryptoAddress());
            if (selectedId == 1) {
                boolean hasBankCardLimit = maxBankRecord != 0;
                // Counts the rows the adapter is showing, which are the current tab's accounts.
                // With a limit of 3, a fourth add shows the limit dialog, while a list of 2 goes
                // on to the real-name check.
                if (hasBankCardLimit && bankcardListAdapter.getItemCount() >= maxBankRecord) {
                    NotificationDialogFragment.getInstance(getString(R.string.bankcard_management_reached_bankcard_limit))
                            .setHalfTransparentBackground(false)
                            .show(getSupportFragmentManager());
                } else {
                    checkRealName();
                }
            } else if (selectedId == 2) {
                if (maxCryptoRecord != 0 && bankcardListAdapter.getItemCount() >= maxCryptoRecord) {
                    NotificationDialogFragment.getInstance(getString(R.string.bankcard_management_reached_bankcard_limit))
                            .setHalfTransparentBackground(false)
                            .show(getSupportFragmentManager());
                } else {
                    checkRealName();
                }
            } else if (selectedId == 7) {
                // The digital wallet tab is checked against the bank card limit, but the count is
                // the filtered wallet list that is currently shown.
                if (maxBankRecord == 0 || bankcardListAdapter.getItemCount() < maxBankRecord) {
                    checkRealName();
                } else {
                    NotificationDialogFragment.getInstance(getString(R.string.bankcard_management_reached_bankcard_limit))
                            .setHalfTransparentBackground(false)
                            .show(getSupportFragmentManager());
                }
            }
        });
    }

    private void updateWithdrawSelectionList() {
        // The tab grid appears only when the client allows binding crypto addresses; otherwise it
        // is hidden and the screen stays on the default bank card tab.
        if (KZApplication.getClientInstantInfo().getAllowBindCryptoAddress()) {
            binding.withdrawSelectionList.setVisibility(View.VISIBLE);
            ArrayList<TransactionType> itemList = TransactionType.getTransactionTypes();
            if (withdrawTransactionTypeAdapter != null) {
                withdrawTransactionTypeAdapter.setContent(itemList);
            } else {
                withdrawTransactionTypeAdapter = new WithdrawTransactionTypeAdapter(this, binding.withdrawSelectionList, itemList);
            }
        } else {
            binding.withdrawSelectionList.setVisibility(View.GONE);
        }
    }

    /**
     * Converts crypto addresses into PlayerBankCard rows so the same adapter and row layout can
     * show them. The address becomes the card number, and the bank name joins the upper-cased code
     * and network, e.g. "usdt" and "TRC20" give "USDT-TRC20". The empty image URL makes the row
     * binder build a currency icon URL from that name.
     */
    private ArrayList<PlayerBankCard> updateWithdrawCryptoToPlayerBankCardList(ArrayList<WithdrawCrypto> withdrawCryptoList) {
        ArrayList<PlayerBankCard> playerBankCardList = new ArrayList<>();
        for (WithdrawCrypto withdrawCrypto : withdrawCryptoList) {
            PlayerBankCard playerBankCard = new PlayerBankCard();
            playerBankCard.setPlayerBankId(withdrawCrypto.getWdBankId());
            playerBankCard.setBankName(withdrawCrypto.getBankCode().toUpperCase()+"-"+withdrawCrypto.getNetwork());
            playerBankCard.setBankImageUrl("");
            playerBankCard.setCardNumber(withdrawCrypto.getAddress());
            playerBankCard.setNote(withdrawCrypto.getNote());
            playerBankCardList.add(playerBankCard);
        }
        return playerBankCardList;
    }

    /**
     * Keeps only the cards whose bank code appears in TransactionType.DIGITAL_WALLET_LIST, in
     * their original order; these rows form the digital wallet tab.
     */
    private ArrayList<PlayerBankCard> filterDigitalWallet(ArrayList<PlayerBankCard> playerBankCardList) {
        ArrayList<PlayerBankCard> filteredList = new ArrayList<>();
        for (PlayerBankCard playerBankCard : playerBankCardList) {
            if (TransactionType.DIGITAL_WALLET_LIST.contains(playerBankCard.getBankCode())) {
                filteredList.add(playerBankCard);
            }
        }
        return filteredList;
    }

    private void multiThemeSupport() {
        customStylingActionBar();
    }

    /**
     * 调用 MemberInfo 接口，输入真实姓名
     * 然后 进入 addBankCard 页面
     *
     * @param realName 输入的真实姓名
     */
    private void editMemberInfoRx(String realName) {
        // The reply arrives in getKZSdkEditMemberInfoApiResponse, which continues on to the add
        // page.
        GetKZSdkEditMemberInfoApi request = new GetKZSdkEditMemberInfoApi(this);
        request.setRealname(realName);
        getmPresenter().getKZSdkEditMemberInfoApi(this, request);
    }

    private void displayRealNameRequiredDialog() {
        // The check stops a second dialog from opening while one is still shown.
        if (withdrawRequiredRealNameDialogFragment == null || !withdrawRequiredRealNameDialogFragment.isAdded()) {
            withdrawRequiredRealNameDialogFragment = WithdrawRequiredRealNameDialogFragment.getInstance();
            withdrawRequiredRealNameDialogFragment
                    .setActivity(getActivity())
                    .setCanceledOnTouchOutside(false)
                    .setOnSubmitButtonListener(this::editMemberInfoRx)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * Gate before adding an account: withdrawals need a real name on the member info.
     */
    private void checkRealName() {
        String realName = KZApplication.getMainPageInfo().getRealName();
        if (realName.isEmpty()) {
            // With no real name stored, the name dialog opens after a 500 ms delay instead of the
            // add page.
            new Handler().postDelayed(this::displayRealNameRequiredDialog, 500);
        } else {
            // Extras go on the inherited intent before intentToNextClass. An empty bank code is
            // sent, and IS_ADD_BANK carries the tab id so the add page knows what kind of account
            // to create.
            intent.putExtra(AddBankCardActivity.WITHDRAW_BANK_CODE, "");
            intent.putExtra(AddBankCardActivity.IS_ADD_BANK, selectedId);
            intentToNextClass(AddBankCardActivity.class);
        }
    }

    @Override
    public String getActivityTitle() {
        // Tab 7 and tab 2 get their own titles; tab 1 and any other id use the bank card title.
        // The title is reapplied through customStylingActionBar each time the list is rebuilt.
        if (selectedId == 7) {
            return getString(R.string.digital_wallet_management_activity_title);
        } else if (selectedId == 2) {
            return getString(R.string.crypto_management_activity_title);
        } else {
            return getString(R.string.bank_card_management_activity_title);
        }
    }

    @Override
    public BankCardManagementActivityPresenter createPresenter() {
        return new BankCardManagementActivityPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are skipped in guest mode. The list below is built from what is cached at
        // this moment, not from these replies.
        requestGetMemberInfoRx();
        getBankListInfoRX();
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        withdrawCrypto = KZGameCache.Client.getStoredWithdrawCryptoList(this);
        // Reset on every resume so a missing cache leaves an empty crypto list instead of stale
        // entries.
        withdrawCryptoList = new ArrayList<>();
        if (Objects.nonNull(withdrawCrypto)) {
            if (Objects.nonNull(withdrawCrypto.getWithdrawCryptoList())) {
                withdrawCryptoList = withdrawCrypto.getWithdrawCryptoList();
            }
        }
        updateCardList();
    }

    /**
     * Rebuilds the list for selectedId: tab 1 shows every bank card, tab 2 shows converted crypto
     * addresses, and tab 7 shows the cards filtered to digital wallets. A null source gives an
     * empty list. Any other id leaves the content and button text unchanged but still refreshes
     * the titles.
     */
    private void updateCardList() {
        if (selectedId == 1) {
            bankcardListAdapter.setContent(withdrawInfo != null ? withdrawInfo.getPlayerBankCardList() : new ArrayList<>());
            binding.submitBankButton.setText(getResources().getString(R.string.bankcard_management_add_bankcard_btn));
        } else if (selectedId == 2) {
            bankcardListAdapter.setContent(withdrawCryptoList != null ? updateWithdrawCryptoToPlayerBankCardList(withdrawCryptoList) : new ArrayList<>());
            binding.submitBankButton.setText(getResources().getString(R.string.bankcard_management_add_crypto_btn));
        } else if (selectedId == 7) {
            bankcardListAdapter.setContent(withdrawInfo != null ? filterDigitalWallet(withdrawInfo.getPlayerBankCardList()) : new ArrayList<>());
            binding.submitBankButton.setText(getResources().getString(R.string.withdraw_add_digital_wallet_btn));
        }
        setWithdrawTitle();
        bankcardListAdapter.notifyDataSetChanged();
        refreshTitle();
    }

    private void refreshTitle(){
        customStylingActionBar();
    }

    private void setWithdrawTitle() {
        // Only the crypto tab gets the crypto heading; tabs 1 and 7 share the bank heading.
        if (selectedId == 2) {
            binding.withdrawSelectionTitle.setText(getResources().getString(R.string.withdraw_select_crypto_title));
        } else {
            binding.withdrawSelectionTitle.setText(getResources().getString(R.string.withdraw_select_bank_title));
        }
    }

    private void requestGetMemberInfoRx() {
        if (KZApplication.inGuestMode()) return;
        getmPresenter().requestGetMemberInfoRx(getApplicationContext());
    }

    private void getBankListInfoRX() {
        if (KZApplication.inGuestMode()) return;
        getmPresenter().requestWithdrawBankListRX(getApplicationContext());
    }

    @Override
    public void requestBankListRxResponse(WithdrawInfo withdrawInfo) {

    }

    @Override
    public void requestBankListRxThrowable(String errorMes, Throwable error) {

    }

    @Override
    public void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult getWithdrawCryptoListResult) {
        // The crypto list is only cached here; the screen picks it up the next time onResume reads
        // the cache.
        KZGameCache.Client.putStoredWithdrawCryptoList(getApplicationContext(), getWithdrawCryptoListResult);
    }

    @Override
    public void requestGetMemberInfoRxResponse(MemberInfo memberInfo) {
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
    }

    @Override
    public void getKZSdkEditMemberInfoApiResponse(MemberInfo memberInfo) {
        // The member info is stored first so that a later checkRealName finds the new name and
        // skips the dialog.
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
        setToast(getResources().getString(R.string.withdrawal_name_update_successful), false);
        // The dialog field was set by displayRealNameRequiredDialog, which is the only way this
        // request is sent.
        withdrawRequiredRealNameDialogFragment.dismiss();
        intent.putExtra(AddBankCardActivity.IS_ADD_BANK, selectedId);
        intentToNextClass(AddBankCardActivity.class);
    }

    @Override
    public void getKZSdkEditMemberInfoApiThrowable(String errorMes, Throwable error) {

    }

    @Override
    public void removeBankCardSuccess(WithdrawInfo withdrawInfo) {
        setToast("更新成功", false, Gravity.CENTER);
        // The reply replaces both the field and the cache, so a later resume shows the same data.
        this.withdrawInfo = withdrawInfo;
        KZGameCache.Client.putStoredWithdrawInfo(this, withdrawInfo);
        // The current tab's rule is kept: tab 7 shows only digital wallets and otherwise the full
        // card list is shown.
        bankcardListAdapter.setContent(selectedId == 7 ? filterDigitalWallet(withdrawInfo.getPlayerBankCardList()) : withdrawInfo.getPlayerBankCardList());
        bankcardListAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeBankCardThrowable(Throwable throwable) {

    }

    @Override
    public void removeCryptoResponse(GetWithdrawCryptoListResult withdrawCrypto) {
        setToast("更新成功", false, Gravity.CENTER);
        this.withdrawCrypto = withdrawCrypto;
        // Both crypto list fields point to the reply's list, so a later tab switch to crypto shows
        // the list after removal.
        withdrawCryptoArrayList = withdrawCrypto.getWithdrawCryptoList();
        withdrawCryptoList = withdrawCryptoArrayList;
        KZGameCache.Client.putStoredWithdrawCryptoList(this, withdrawCrypto);
        bankcardListAdapter.setContent(updateWithdrawCryptoToPlayerBankCardList(withdrawCryptoArrayList));
        bankcardListAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeCryptoThrowable(Throwable throwable) {
        throwable.printStackTrace();
    }

    /**
     * Masks every character but the last four. Tab 1 uses card grouping, e.g. "6222020000001234"
     * becomes "**** **** **** 1234", while other tabs give "*****1234". A number shorter than four
     * characters makes substring throw, and the caught exception leaves an empty string.
     */
    private String decodeBankCardNumber(String bankCardNumber) {
        String result = "";
        try {
            String lastFour = bankCardNumber.substring(bankCardNumber.length() - 4);
            if (selectedId == 1) {
                result = "**** **** **** " + lastFour;
            } else {
                result = "*****" + lastFour;
            }
        } catch (StringIndexOutOfBoundsException ignored) {
        }
        return result;
    }

    private void showRemoveCardApi(PlayerBankCard playerBankCard) {
        // A confirmation dialog sits between the delete button and the presenter. Its result comes
        // back through the removal callbacks, which redraw the list.
        CustomGeneralDialogFragment.getInstance()
                .setIsCancelable(true)
                .setDialogTitle(getString(R.string.bankcard_management_remove_bank_card_prompt))
                .removeBackGroundColor(true)
                .setPositiveButton(getString(R.string.util_confirm), () -> {
                    // Tabs 1 and 7 remove a bank card. The crypto tab goes through the crypto
                    // removal call.
                    if (selectedId == 1 || selectedId == 7) {
                        mPresenter.removeBankCard(getApplicationContext(), playerBankCard);
                    } else {
                        mPresenter.removeCrypto(getApplicationContext(), playerBankCard);
                    }
                })
                .setNeutralButton(getString(R.string.util_cancel), () -> {
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Vertical list of accounts for the current tab. Every row uses the same layout and changes
     * its content based on selectedId.
     */
    private class BankcardListAdapter extends PeasyRecyclerView.VerticalList<PlayerBankCard> {

        private BankcardListAdapter(Context context, RecyclerView containerView, ArrayList<PlayerBankCard> playerBankCardArrayList) {
            super(context, containerView, playerBankCardArrayList);
        }

        @Override
        protected int getItemViewType(int position, PlayerBankCard item) {
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new BankcardItemViewHolder(inflater.inflate(R.layout.viewholder_bankcard_item_list, parent, false));
        }


        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, PlayerBankCard item) {
            if (holder instanceof BankcardItemViewHolder) {
                BankcardItemViewHolder bankcardItemViewHolder = (BankcardItemViewHolder) holder;
                bankcardItemViewHolder.bankcardName.setText(item.getBankName());
                // The note line is shown for crypto and wallet rows and hidden for bank cards.
                bankcardItemViewHolder.cryptoNote.setVisibility(selectedId == 1 ? View.GONE : View.VISIBLE);
                bankcardItemViewHolder.cryptoNote.setText(getResources().getString(R.string.add_crypto_crypto_note_label) + ": " + item.getNote());
                bankcardItemViewHolder.bankcardNumber.setText(decodeBankCardNumber(item.getCardNumber()));

                // The passbook button appears only on bank card rows and only when withdraw info
                // allows uploading a passbook photo.
                bankcardItemViewHolder.bankPassbook.setVisibility((selectedId == 1 && withdrawInfo.isAllowUploadBankPassbookPhoto())
                        ? View.VISIBLE : View.GONE);
                bankcardItemViewHolder.bankPassbook.setOnClickListener(v -> {
                    // When the passbook dialog calls back, withdraw info is reloaded from the
                    // cache and the list rebuilt, so the screen shows whatever the dialog stored.
                    PassbookDialogFragment.Companion.newInstance(item, dialogView -> {
                        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(context);
                        updateCardList();
                    }).show(getSupportFragmentManager());
                });

                // Bank card rows follow the withdraw-info delete flag. Crypto and digital wallet
                // rows both follow the client-wide crypto address delete flag.
                boolean shouldDisplayDeleteBtn = (selectedId == 1)
                        ? withdrawInfo.isAllowPlayerDeleteCard() : KZApplication.getClientInstantInfo().getAllowDeleteCryptoAddress();
                if (shouldDisplayDeleteBtn) {
                    bankcardItemViewHolder.bankDeleteButton.setVisibility(View.VISIBLE);
                    bankcardItemViewHolder.bankDeleteButton.setOnClickListener(v -> showRemoveCardApi(item));
                } else {
                    bankcardItemViewHolder.bankDeleteButton.setVisibility(View.GONE);
                }
                // Rows without an image URL, such as converted crypto addresses, get an icon URL
                // derived from the bank name.
                if (item.getBankImageUrl().isEmpty()) {
                    ImageLoader.getInstance().displayImage(getCryptoImage(item.getBankName()), bankcardItemViewHolder.bankcardImageView, ImageLoaderOptions.forBankCard());
                } else {
                    ImageLoader.getInstance().displayImage(item.getBankImageUrl(), bankcardItemViewHolder.bankcardImageView, ImageLoaderOptions.forBankCard());
                }
            }
        }

        /**
         * Builds the currency icon URL from the part of the lower-cased name before the first
         * hyphen. For example, "USDT-TRC20" gives the resource domain plus
         * "/images/mobile/currency/usdt.png", and a name without a hyphen is used whole.
         */
        private String getCryptoImage(String bankName) {
            if(bankName.contains("-")){
                return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + bankName.toLowerCase().split("-")[0] + ".png";
            } else {
                return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + bankName.toLowerCase() + ".png";
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView containerView) {
            super.configureRecyclerView(containerView);
            // Nested scrolling is turned off so the list scrolls together with its parent instead
            // of on its own.
            containerView.setNestedScrollingEnabled(false);
            resetItemDecorations();
        }

        private final static int BACKGROUND_COUNT = 2;

        private class BankcardItemViewHolder extends PeasyViewHolder {

            private ImageView bankcardImageView;
            private TextView bankcardName;
            private TextView bankcardNumber;
            private TextView bankDeleteButton;
            private TextView bankPassbook;
            private TextView cryptoNote;

            BankcardItemViewHolder(View itemView) {
                super(itemView);
                bankcardImageView = itemView.findViewById(R.id.bankcardImageView);
                bankcardName = itemView.findViewById(R.id.bankcardName);
                bankcardNumber = itemView.findViewById(R.id.bankcardNumber);
                bankDeleteButton = itemView.findViewById(R.id.bankDeleteButton);
                bankPassbook = itemView.findViewById(R.id.bankPassbook);
                cryptoNote = itemView.findViewById(R.id.cryptoNote);
            }
        }
    }

    /**
     * Reads the stored default card number and clears the local copy when the loaded card list
     * does not contain it. The stored value is left unchanged. If nothing is stored, or withdraw
     * info is not loaded, no check is made.
     */
    public void updateDefaultBankCard() {
        defaultBankCard = KZGameCache.User.getDefaultBankCard(this);
        if (TextUtils.isEmpty(defaultBankCard)) {
            return;
        }

        if (withdrawInfo != null) {
            boolean found = false;
            for (PlayerBankCard card : withdrawInfo.getPlayerBankCardList()) {
                if (card.getCardNumber().equals(defaultBankCard)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                defaultBankCard = "";
            }
        }
    }

    /**
     * Stores the new default, checks it against the current cards, then redraws the rows.
     */
    public void setDefaultBankCard(String defaultBankCard) {
        KZGameCache.User.setDefaultBankCard(this, defaultBankCard);
        updateDefaultBankCard();
        bankcardListAdapter.notifyDataSetChanged();
    }

    /**
     * Three-column grid of withdrawal types. The selected cell is the one whose position equals
     * index.
     */
    private class WithdrawTransactionTypeAdapter extends PeasyRecyclerView.BasicGrid<TransactionType> {

        private WithdrawTransactionTypeAdapter(Context context, RecyclerView containerView, ArrayList<TransactionType> transactionTypeList) {
            super(context, containerView, transactionTypeList, 3);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ItemListViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, TransactionType item) {
            if (holder instanceof ItemListViewHolder) {
                ItemListViewHolder itemListViewHolder = (ItemListViewHolder) holder;
                // Cell size comes from the screen width minus 24dp, split into four, with the
                // height set to that width divided by 2.6. On a 1080 px screen at density 3, (1080
                // - 72) / 4 = 252 and the height becomes 96 px.
                double cellWidth = ((double) Util.getScreenWidth(getActivity()) - Util.convertDpToPixel(24f, context)) / 4d;
                int cellHeight = (int) (cellWidth / 2.6);
                itemListViewHolder.paymentGroupBackground.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, cellHeight));
                itemListViewHolder.paymentGroupTextView.setText(getResources().getString(item.getTransactionName()));
                // Labels longer than 15 characters after trimming drop to 10sp so they fit the
                // cell; others use 13sp.
                if (itemListViewHolder.paymentGroupTextView.getText().toString().trim().length() > 15) {
                    itemListViewHolder.paymentGroupTextView.setTextSize(10);
                } else {
                    itemListViewHolder.paymentGroupTextView.setTextSize(13);
                }
                itemListViewHolder.itemView.setSelected(index == position);
                if (itemListViewHolder.itemView.isSelected()) {
                    itemListViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    // Text colours come from theme attributes, so the selected and normal colours
                    // follow the active theme.
                    itemListViewHolder.paymentGroupTextView.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    itemListViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    itemListViewHolder.paymentGroupTextView.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView containerView) {
            super.configureRecyclerView(containerView);
            containerView.addItemDecoration(new PeasyGridDividerItemDecoration(Util.dpToPx(-5), 3));
            containerView.setNestedScrollingEnabled(true);
        }

        @Override
        protected int getItemViewType(int position, TransactionType item) {
            return 0;
        }

        @Override
        public void onItemClick(View containerView, int containerViewType, int position, TransactionType item, PeasyViewHolder holder) {
            super.onItemClick(containerView, containerViewType, position, item, holder);
            // index must change before notifyDataSetChanged so that rebinding moves the highlight.
            // selectedId must change before updateCardList so the list, titles and button text
            // switch to the new tab.
            index = position;
            selectedId = item.getId();
            updateCardList();
            notifyDataSetChanged();
        }

        private class ItemListViewHolder extends PeasyContentViewHolder {
            private RelativeLayout paymentGroupContainer;
            private TextView paymentGroupTextView;
            private ImageView paymentGroupImageView;
            private LinearLayout paymentGroupBackground;

            private ItemListViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);
            }
        }
    }

    /**
     * Reapplied on every list rebuild so the title follows the current tab. The title and back
     * arrow share the colour from the theme's toolbar title attribute.
     */
    public void customStylingActionBar() {
        ((TextView) findViewById(R.id.customActionBarWithBtnTitle)).setText(getActivityTitle());
        findViewById(R.id.customActionBarWithBtnBackButton).setOnClickListener(v ->
                onBackPressed());

        findViewById(R.id.customActionBarWithBtnContainer).setBackgroundResource(R.drawable.bg_toolbar);
        int titleColor = getResources().getColor(Util.getResIdFromAttributesV2(this, R.attr.common_bg_toolbar_title));
        ((TextView) findViewById(R.id.customActionBarWithBtnTitle)).setTextColor(titleColor);
        ((ImageView) findViewById(R.id.customActionBarWithBtnBackButton)).setImageTintList(ColorStateList.valueOf(titleColor));
    }

    @Override
    protected void setAppTheme() {
        ThemeUtil.setTheme(this);
    }

    /**
     * Holds the screen's views. They are resolved once when the binding is constructed.
     */
    private class ViewBinding extends AbsViewBindings<BankCardManagementActivity> {
        private RecyclerView bankcardManagementRecyclerView = findViewById(R.id.bankcardManagementRecyclerView);
        private RecyclerView withdrawSelectionList = findViewById(R.id.withdrawSelectionList);

        private LinearLayout bankcardManagementAddBankButton = findViewById(R.id.bankcardManagementAddBankButton);
        private TextView submitBankButton = findViewById(R.id.submitBankButton);
        private TextView withdrawSelectionTitle = findViewById(R.id.withdrawSelectionTitle);

        private ViewBinding(BankCardManagementActivity target) {
            super(target);
        }
    }
}
