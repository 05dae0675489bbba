/*
 * Runs the deposit screen. It decides between a crypto flow and a normal flow from the IS_CRYPTO
 * intent extra. In the crypto flow it lists crypto options and shows a wallet address with a QR
 * code. In the normal flow it merges payment groups and quick links into a grid, and each group
 * leads to a per-method form (ATM, third-party, phone, crypto ATM, prepaid card or offline) that
 * is validated before submission through the presenter. Presenter callbacks store the refreshed
 * DepositOption and usually call checkIsProcessing, which decides whether the form or the
 * processing panel shows. Many fields are shared across these paths, including depositOption, the
 * selected payment objects, imageInBase64, the highlight indexes and the static form maps, so
 * setup methods must run after depositOption is set. binding is read right after super.onCreate,
 * so findViewByID must already have inflated it by then.
 */
package com.obraro.ui.Deposit;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetCryptoDepositAddrAPI;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.CurrencyCode;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.PaymentGroup;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.WithdrawRequiredRealNameDialogFragment;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.kzingsdk.entity.CryptoDepositAddr;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.PlayerBankCard;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.Crypto;
import com.kzingsdk.entity.deposit.CryptoAtmPayment;
import com.kzingsdk.entity.deposit.DepositFormField;
import com.kzingsdk.entity.deposit.DepositFormFieldRow;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

import timber.log.Timber;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import com.e.mypickerview.builder.TimePickerBuilder;
import com.e.mypickerview.view.TimePickerView;
import com.obraro.object.ThemeList;
import com.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.WithdrawInfo;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.provider.OpenableColumns;
import android.util.Base64;
import com.obraro.ui.adapter.PaymentListGridRecyclerViewAdapter;
import com.kzingsdk.entity.deposit.PaymentType;
import com.kzingsdk.requests.SubmitPrepaidCardDepositAPI;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import android.annotation.SuppressLint;
import android.text.style.ForegroundColorSpan;
import com.obraro.ui.dialogfragment.CryptoDialogFragment;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.ThemeUtil;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spanned;
import android.widget.ImageView;
import com.obraro.ui.custom.CustomDialogReminder;
import com.kzingsdk.entity.deposit.MicroAtmPayment;
import com.kzingsdk.entity.deposit.QuickLinkDeposit;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import java.math.RoundingMode;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.obraro.object.PhonePrefixNoList;
import com.kzingsdk.entity.deposit.DepositFormField.DepositFormFieldMessage;
import com.kzingsdk.entity.deposit.DepositFormField.DepositFormFieldOption;
import com.kzingsdk.entity.deposit.DepositFormField.DepositFormFieldRule;
import org.json.JSONException;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.ui.custom.QRDialogFragment;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentSubmitAction;
import com.kzingsdk.requests.ObraroRequestException;
import java.util.Random;
import android.text.Html;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The collapsible selectors, the currency dialog, the date picker and the payment-list grid call
 * back into this activity through the listener interfaces it implements. Each callback changes the
 * shared selection fields below.
 */
public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View,
        CollapsiblePaymentList.OnCollapsiblePaymentListClickListener,
        CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener,
        CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener,
        CollapsibleCustomList.OnCollapsibleCustomListClickListener,
        CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener,
        CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener,
        DepositPaymentListInteractionListener {

    /**
     * Assigned in findViewByID. Every view access in this class, including the nested adapters,
     * goes through this binding.
     */
    ActivityDepositBinding binding;
    /**
     * Written together with selectedCrypto whenever a cell in the new-crypto agreement grid is
     * tapped.
     */
    private CryptoDepositOption selectedOption;

    /**
     * Clipboard label values. The copy helpers pass the literal string CLIP_ACCOUNT_DETAILS rather
     * than this constant, which holds the same text.
     */
    public static final String CLIP_ACCOUNT_DETAILS = "CLIP_ACCOUNT_DETAILS";
    public static final String CLIP_CRYPTO_QR_CODE = "CLIP_CRYPTO_QR_CODE";
    public static final String CLIP_ATM_QR_CODE = "CLIP_ATM_QR_CODE";
    /**
     * getDepositOption reads the parcelable stored under this same literal key from the launching
     * intent.
     */
    public static final String EXTRA_DEPOSIT_OPTION = "EXTRA_DEPOSIT_OPTION";
    /**
     * Read by isCrypto. A missing extra or missing extras bundle counts as false, so the normal
     * deposit flow is the default.
     */
    public static final String IS_CRYPTO = "IS_CRYPTO";

    /**
     * Row id of the SELECT form row that the next picked option is written to.
     * updateSelectionOptionText looks this id up in ITEM_MAP to find the TextView.
     */
    public static int selectorID;
    /**
     * Maps a form row id to the view id generated for that row's input view. It is static, so a
     * rebuilt form overwrites entries with the same row id rather than starting empty.
     */
    public static final Map<Integer, Integer> ITEM_MAP = new HashMap<>();
    /**
     * Validation rule per form row id, filled while the dynamic form is built and read by
     * checkFormData for PASSWORD and TEXT rows.
     */
    public static final Map<Integer, DepositFormField.DepositFormFieldRule> DEPOSIT_FORM_RULES_MAP = new HashMap<>();
    /**
     * Error messages per form row id. checkFormData returns the required, number, min or max text
     * from here when a rule fails.
     */
    public static final Map<Integer, DepositFormField.DepositFormFieldMessage> DEPOSIT_FORM_MSG_MAP = new HashMap<>();

    // payment group id -> name, for groups that come with a special promotion
    public static Map<String, String> paymentGrpWithSpecialPromoMap = new HashMap<String, String>() {
        {
            // The payment group grid reads this map only through containsKey: a group id listed
            // here gets its promo text view shown. The escaped values are kept as they stand.
            put("178", "GOPAY");
            put("645", "GOPAY");
            put("234", "OKPAY");
            put("297", "TOPAY");
            put("877", "\u4e07\u5e01\u94b1\u5305");
        }
    };

    // payment group id -> tutorial name
    public static Map<String, String> paymentGrpTutorialMap = new HashMap<String, String>() {
        {
            // Keys mix numeric payment group ids with the two word keys atm and crypto, so any
            // lookup must use the exact same string form.
            put("619", "\u5c0f\u989d\u8f6c\u5361");
            put("32", "\u94f6\u8054\u5feb\u6377");
            put("200", "\u94f6\u8054\u5c0f\u989d\u5361\u8f6c\u5361");
            put("atm", "\u516c\u53f8\u5165\u6b3e");
            put("crypto", "\u865a\u62df\u8d27\u5e01\u652f\u4ed8");
            put("178", "GOPAY");
            put("645", "GOPAY");
            put("234", "OKPAY");
            put("297", "TOPAY");
            put("877", "\u4e07\u5e01\u94b1\u5305");
        }
    };

    /**
     * The payment method currently shown in the list selector. It is passed to expand so the
     * collapsible list can mark the current entry.
     */
    private BasePaymentMethod basePaymentMethod;

    /**
     * Null until it is taken from the intent extra or a presenter response. Most setup methods
     * below dereference it without a check, so they must only run once it is set.
     */
    private DepositOption depositOption;
    /**
     * Crypto options from the cache or a presenter response. depositFunctions turns an empty
     * cached list into null, and null makes cryptoFunctions request the options again.
     */
    private ArrayList<CryptoDepositOption> cryptoDepositOption;
    /**
     * Rows of the dynamic form for the current third-party method. checkFormData walks these rows
     * to read the views registered in ITEM_MAP.
     */
    private ArrayList<DepositFormFieldRow> depositForm;
    /**
     * Option currently chosen in the SELECT row. checkFormData writes its value under the
     * wealthpayusdtType key when it is not null.
     */
    private DepositFormField.DepositFormFieldOption depositSelectionOption;

    /**
     * Crypto ATM type whose limits and name drive the USDT amount checks, the conversion text and
     * the second page.
     */
    private CryptoAtmPayment selectedCryptoAtmPayment;
    /**
     * Bank card sent with a phone deposit. setEWallet preselects the first stored card, and
     * onPlayerBankCardListClicked replaces it.
     */
    private PlayerBankCard selectedBankCard;

    private String depositorName;

    /**
     * Set when the first method of a selected group is an AtmPayment.
     */
    private AtmPayment selectedAtmPayment;
    /**
     * The third-party method whose limits, option id and banks the current forms use. Several
     * paths overwrite it, including the bobi grid click and the third-party setting response.
     */
    private ThirdPartyPayment selectedThirdPartyPayment;
    /**
     * Bank last passed to updatePaymentBankSelector. The bank selector toggles expand with this
     * value as the current choice.
     */
    private ThirdPartyPaymentBank thirdPartyPaymentBank;

    /**
     * Group last handled by selectPaymentGroup.
     */
    private PaymentGroup selectedPaymentGroup;

    /**
     * Crypto network picked in the agreement grid. While it is null, the crypto next-step button
     * does nothing, and moveToSecondPage reads it without a null check.
     */
    private Crypto selectedAgreement;

    /**
     * Starts as an empty option so the field is never null. loadFirstAddress replaces it with a
     * real option before setupAddress reads its currency.
     */
    private CryptoDepositOption selectedCrypto = new CryptoDepositOption();

    /**
     * Current payment group. While it is null, setupPaymentGroup picks a default group. onResume
     * compares its id with BOBIPAY to refresh the bobi balance and lobby.
     */
    private PaymentGroup paymentGroup;

    /**
     * Quick-amount grids created in onCreate with empty lists. setupAtmPayment and
     * splitOutThirdPartyAndPhoneDeposit later fill them through setQuickAmount.
     */
    private FixAmountRecyclerViewAdapter atmQuickAmountAdapter;
    private FixAmountRecyclerViewAdapter thirdPartyQuickAmountAdapter;
    /**
     * Created on the first call to setupFixAmount and reused after that. Later calls reset its
     * highlight and swap its content.
     */
    FixAmountRecyclerViewAdapter fixAmountRecyclerViewAdapter = null;
    /**
     * Rebuilt on every setupPhoneFixAmount call, with its phone flag set so that taps also update
     * the actual amount.
     */
    FixAmountRecyclerViewAdapter phoneFixAmountRecyclerViewAdapter = null;
    /**
     * Grid of crypto networks built in setupCryptoAtmPayment. Taps set selectedAgreement.
     */
    AgreementRecyclerViewAdapter agreementAdapter = null;
    /**
     * Grid of crypto options for the new crypto container. Taps set selectedCrypto and fetch that
     * option's address.
     */
    NewCryptoAgreementRecyclerViewAdapter newCryptoAgreementRecyclerViewAdapter = null;
    /**
     * Grid of crypto ATM payment types. Taps set selectedCryptoAtmPayment and update the amount
     * hint.
     */
    USDTRecyclerViewAdapter cryptoTypeAdapter = null;
    /**
     * onActivityResult sets this flag so that the onResume that follows a file picker skips
     * depositFunctions and keeps the chosen attachment. onResume clears it again.
     */
    boolean requestResume = false;
    /**
     * Set to true when the crypto second page opens and cleared by submitAtmDepositV2RxResponse.
     * While it is true, onResume does not rebuild the screen over the pending transfer.
     */
    boolean hasPendingTransaction = false;
    /**
     * Payment group id that onResume compares against. The group grid adapter compares the same
     * value as the literal "1022".
     */
    private final String BOBIPAY = "1022";
    /**
     * Bank chosen for a third-party or phone deposit. setupThirdPartyPayment sets it to null
     * before picking the first bank, and the submit checks treat null as no channel chosen.
     */
    ThirdPartyPaymentBank selectedThirdPartyPaymentBank = null;
    /**
     * Data URI of the last chosen slip image, empty when there is none. resetAllEditText clears
     * it, and it is sent with ATM and phone submissions.
     */
    String imageInBase64 = "";
    /**
     * Copy of the crypto slip image, sent with the crypto ATM submission. resetAllEditText does
     * not clear it.
     */
    String depositSlipImageInBase64 = "";
    /**
     * pRate of the current third-party method as a double, set by setDepositRate. It multiplies
     * the amount when a phone deposit's actual amount is computed.
     */
    Double depositRate = 0.0;
    /**
     * Position of the highlighted payment group. The group adapter's bind compares each position
     * against it.
     */
    int index = 0;
    /**
     * Highlight position shared by the new-crypto, agreement and USDT grids. A tap in any one of
     * these grids moves the value that all three compare against.
     */
    int cIndex = 0;
    /**
     * Extra JSON for third-party submission. checkFormData puts into this same object on every
     * call, so a key is overwritten only when the same name is written again.
     */
    JSONObject formData = new JSONObject();
    /**
     * Currency picked from the third-party crypto list. It is sent with every
     * getCryptoDepositAddr2 request.
     */
    private String thirdPartyCryptoCurrency = null;
    /**
     * Empty until getDepositBobiPay2LobbyResponse stores the lobby URL. The buy-coin button opens
     * whatever value it holds when tapped.
     */
    String bobiPay2LobbyUrl = "";

    /**
     * Created once in displayRealNameRequiredDialog. A non-null value stops the dialog from being
     * created again.
     */
    private WithdrawRequiredRealNameDialogFragment withdrawRequiredRealNameDialogFragment = null;

    /**
     * Date and time picked for the USDT deposit. The date picker replaces the whole object, and
     * the time dialog then writes hour, minute and second into it.
     */
    private Calendar startDateCalendar = Calendar.getInstance();

    /**
     * Converted crypto amount as a plain decimal string. It is reset to "0.00" by
     * setupCryptoReminderText1, updated by calculateCryptoActualAmount, and parsed by
     * moveToSecondPage and submitAtmDepositV2Rx.
     */
    private String usdtActualAmount;

    @Override
    protected void findViewByID() {
        // Inflation comes first because setupView and every later method reach views through
        // binding.
        binding = ActivityDepositBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(binding.progressBarContainer.progressBar);
        // Only listeners that need no deposit data are wired here. Everything that depends on
        // depositOption waits for depositFunctions.
        setupView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Announcements are set up before any deposit data exists, because they come only from
        // client info.
        setupAnnouncement();
        binding.depositExtraUserInfoContainer.setVisibility(View.GONE);
        // A non-empty popup text from client info is shown as HTML once each time the activity is
        // created.
        if (!TextUtils.isEmpty(KZApplication.getClientInstantInfo().getEnterDepositPopup())) {
            CustomGeneralDialogFragment.getInstance()
                    .setDialogMessage(KZApplication.getClientInstantInfo().getEnterDepositPopup())
                    .setRemovableLine(true)
                    .setHtml(true)
                    .show(getSupportFragmentManager());
        }
        // These adapters are created before onResume runs depositFunctions, so the setup and reset
        // code finds them present.
        atmQuickAmountAdapter = new FixAmountRecyclerViewAdapter(this, binding.atmQuickAmountRV, new ArrayList<>());
        thirdPartyQuickAmountAdapter = new FixAmountRecyclerViewAdapter(this, binding.thirdPartyQuickAmountRV, new ArrayList<>());
    }

    public void setupAnnouncement() {
        ArrayList<String> getDepositAnnouncementList = KZApplication.getClientInstantInfo().getDepositAnnouncementList();
        // removeIf edits the list object that getDepositAnnouncementList returns, dropping null
        // and empty entries before the visibility check.
        getDepositAnnouncementList.removeIf(string -> {
            return TextUtils.isEmpty(string);
        });
        // With no remaining entries the list is hidden and no adapter is created.
        if (getDepositAnnouncementList.size() > 0) {
            binding.depositAnnouncementRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.depositAnnouncementRecyclerView.setVisibility(View.GONE);
        }
        if (getDepositAnnouncementList.size() > 0) {
            // The adapter is not kept in a field. Constructing it with the RecyclerView is all
            // this code does to show the list.
            new DepositAnnouncementRecyclerViewAdapter(this, binding.depositAnnouncementRecyclerView, getDepositAnnouncementList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the file picker (requestResume) or waiting on a crypto transfer
        // (hasPendingTransaction) skips the rebuild, so entered data and the second page survive.
        if (!requestResume && !hasPendingTransaction) {
            depositFunctions();
        }
        // The flag covers only one resume, so later resumes reload normally.
        requestResume = false;
        // The wallet switch buttons show when switching is allowed or the player holds more than
        // one currency balance.
        binding.depositNewCryptoSelectWallet.setVisibility(KZApplication.isAllowSwitchCurrency() ||
                KZApplication.getMainPageInfo().getCurrencyBalanceList().size() > 1 ? View.VISIBLE : View.GONE);
        binding.depositNewNormalSelectWallet.setVisibility(KZApplication.isAllowSwitchCurrency() ||
                KZApplication.getMainPageInfo().getCurrencyBalanceList().size() > 1 ? View.VISIBLE : View.GONE);

        // The BOBIPAY group's balance and lobby URL are fetched again on each resume while that
        // group is current.
        if (this.paymentGroup != null &&
                this.paymentGroup.getId() != null &&
                this.paymentGroup.getId().equals(BOBIPAY)) {
            callBobiPayApi(selectedThirdPartyPayment);
        }

        // When the option requires a verified real name and none is stored, the dialog is posted
        // after 500 ms instead of being shown during resume.
        if (depositOption != null && depositOption.isDepositRealNameVerify() && KZApplication.getMainPageInfo().getRealName().isEmpty()) {
            new Handler().postDelayed(() -> displayRealNameRequiredDialog(), 500);
        }
    }

    @Override
    protected void onDestroy() {
        stopAnnouncementScroll();
        super.onDestroy();
    }

    /**
     * Every amount prefix view shows the default currency symbol. All of them are hidden when the
     * symbol is empty.
     */
    private void initCurrencySymbol() {
        String currencySymbol = CurrencyCode.getDefaultCurrencySymbol(this);
        List<TextView> tvList = new ArrayList<>(Arrays.asList(
                binding.moneyCurrencyTv,
                binding.moneyCurrencyATMTv,
                binding.moneyCurrencyThirdPartyTv,
                binding.moneyCurrencyThirdPartDepositTv,
                binding.moneyCurrencyPhoneDepositTv,
                binding.moneyCurrencyDepositActualAmountTv,
                binding.moneyCurrencyUSDTTv));
        for (TextView tv : tvList) {
            tv.setText(currencySymbol);
            tv.setVisibility(TextUtils.isEmpty(currencySymbol) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * check whether is crypto or normal deposit
     */
    private void depositFunctions() {
        // getDepositOption keeps an already loaded option and otherwise takes the intent extra.
        depositOption = getDepositOption();
        // The cached list is read fresh on every call, so a list stored by
        // requestGetCryptoDepositOptionRxResponse is picked up on the next resume.
        cryptoDepositOption = KZGameCache.Client.getStoredCryptoDepositOption(getApplicationContext());
        // An empty cache is turned into null so that cryptoFunctions requests options instead of
        // indexing an empty list.
        if (cryptoDepositOption.isEmpty()) cryptoDepositOption = null;
        if (isCrypto()) {
            cryptoFunctions();
        } else {
            normalDepositFunctions();
        }
    }

    /**
     * Builds the normal deposit screen. It needs depositOption, and when that is missing it
     * requests it first and returns without building anything.
     */
    private void normalDepositFunctions() {
        binding.depositContainer.setVisibility(View.VISIBLE);
        binding.depositNewCryptoContainer.setVisibility(View.GONE);
        // A showPaymentType of 1 selects the grid of payment methods. Any other value, or a null
        // option, selects the collapsible list.
        if (isShowBankPaymentListGrid()) {
            binding.depositPaymentListSelector.setVisibility(View.GONE);
            binding.depositPaymentListRecycleViewSelector.setVisibility(View.VISIBLE);
        } else {
            binding.depositPaymentListSelector.setVisibility(View.VISIBLE);
            binding.depositPaymentListRecycleViewSelector.setVisibility(View.GONE);
        }
        // No views are built yet. requestGetDepositOptionFromStartRxResponse stores an option and
        // calls this method again, which then reaches the setup chain.
        if (depositOption == null) {
            requestGetDepositOptionRx(true);
        } else {
            v13TextHandling();
            v42TextHandling();
            m45UiHandling();
            setupLinkCustomerSupport();
            setupPennyDesc();
            initCurrencySymbol();
            setupDateContainer();
            setListenerForCollapsible();
            setupIdLayout();
            setupProcessingLayout();
            cryptoLink();
            setupButtonClick();
            checkIsProcessing();
            // setupPaymentGroup may show a toast and finish the activity when the option has no
            // payment groups.
            setupPaymentGroup();
            // Runs last, so the bind-bank-card dialog appears over a fully built screen.
            isDepositMustBindBankcard();
        }
    }

    private void cryptoFunctions() {
        // The presenter request is made only when nothing was cached. The crypto container is
        // shown and set up once the options are available.
        if (cryptoDepositOption == null) {
            getmPresenter().requestGetCryptoDepositOptionRx(getApplicationContext());
            return;
        }
        // Reached only when options exist. The normal deposit container is hidden, so just the
        // crypto layout shows.
        binding.depositContainer.setVisibility(View.GONE);
        binding.depositNewCryptoContainer.setVisibility(View.VISIBLE);
        setupNewCryptoContainer();
    }

    /**
     * The presenter performs the switch. switchCurrencySuccess is the view callback that rebuilds
     * the screen for the new currency.
     */
    @Override
    public void onCurrencySelected(CurrencyBalance currencyBalance) {
        getmPresenter().switchCurrency(getApplicationContext(), currencyBalance);
    }

    /**
     * Builds the new crypto layout. It wires the wallet button, requests the first address, and
     * shows the option grid only for options in the player's currency.
     */
    private void setupNewCryptoContainer() {
        binding.depositNewCryptoSelectWallet.setOnClickListener(v -> {
            SwitchCurrencyDialogFragment fragment = SwitchCurrencyDialogFragment.getInstance();
            fragment.setListener(this);
            fragment.show(getSupportFragmentManager(), "dialog");
        });
        // Requests the address before the grid is built, using the index chosen by getSelection.
        loadFirstAddress();

        // The grid shows only options whose currency exactly matches the player's currency.
        ArrayList<CryptoDepositOption> agreementList = setupAgreement(cryptoDepositOption);

        // With no matching option, both the title and the grid are hidden.
        if (agreementList.isEmpty()) {
            binding.depositNewCryptoAgreementTypes.setVisibility(View.GONE);
            binding.depositNewCryptoTitle.setVisibility(View.GONE);
        } else {
            binding.depositNewCryptoTitle.setVisibility(View.VISIBLE);
            binding.depositNewCryptoAgreementTypes.setVisibility(View.VISIBLE);

            newCryptoAgreementRecyclerViewAdapter = new NewCryptoAgreementRecyclerViewAdapter(this, binding.depositNewCryptoAgreementTypes, agreementList);
        }
    }

    /**
     * Keeps options whose currency equals the player currency with a case-sensitive equals.
     * getSelection compares lowercased strings instead, so the two can disagree on case.
     */
    private ArrayList<CryptoDepositOption> setupAgreement(ArrayList<CryptoDepositOption> fullAgreementList) {
        ArrayList<CryptoDepositOption> selectedAgreementList = new ArrayList<>();
        for (CryptoDepositOption agreement : fullAgreementList) {
            Timber.d("Currency name >>" + agreement.getCurrency());
            Timber.d("Currency name >>" + agreement.getDisplayname());
            Timber.d("Currency name >>" + agreement.getPlatform());

            // For example, a player currency "USDT" keeps "USDT" options and drops "BTC" and
            // "usdt".
            if (agreement.getCurrency().equals(KZApplication.getMainPageInfo().getPlayerCurrency())) {
                selectedAgreementList.add(agreement);
            }
        }
        return selectedAgreementList;
    }

    /**
     * Loads the wallet address for the default crypto option. The presenter answers through
     * getDepositAddressResponse or getDepositAddressThrowable.
     */
    private void loadFirstAddress() {
        GetKZSdkGetCryptoDepositAddrAPI api = new
                GetKZSdkGetCryptoDepositAddrAPI(getApplicationContext());
        // Indexes the list directly, so cryptoDepositOption must be non-empty here.
        // cryptoFunctions guarantees this by turning an empty cache into null.
        selectedCrypto = cryptoDepositOption.get(getSelection());
        api.setCurrency(selectedCrypto.getCurrency());
        api.setPlatform(selectedCrypto.getPlatform());
        api.setPpid(selectedCrypto.getPpid());
        // The currency, platform and ppid of the chosen option identify which address is
        // requested.
        getmPresenter().getDepositAddress(api);
    }

    /**
     * A successful response fills the address text, reminder, copy button and QR image.
     */
    @Override
    public void getDepositAddressResponse(CryptoDepositAddr cryptoDepositAddr) {
        loadAddressData(cryptoDepositAddr);
    }

    /**
     * On failure the currency name and icon are still shown, and the loading state is ended.
     */
    @Override
    public void getDepositAddressThrowable(Throwable throwable) {
        Timber.d("Get Deposit Address::" + throwable.getMessage());
        setupAddress();
        onFinishLoading();
    }

    /**
     * Clears the deposit option, the crypto options and the current group, so the chosen path
     * reloads them from scratch.
     */
    @Override
    public void switchCurrencySuccess(CurrencyBalance selectedCurrency) {
        // With these three fields null, cryptoFunctions and normalDepositFunctions both go back to
        // their request steps instead of reusing stale data.
        cryptoDepositOption = null;
        depositOption = null;
        paymentGroup = null;
        // The path follows the newly selected currency's isCrypto flag, not the IS_CRYPTO intent
        // extra.
        if (selectedCurrency.isCrypto()) {
            cryptoFunctions();
        } else {
            normalDepositFunctions();
        }
    }

    /**
     * Only logs and ends loading. The screen keeps showing the previous currency.
     */
    @Override
    public void switchCurrencyThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Shows the deposit address for selectedCrypto. A null response leaves the views unchanged.
     */
    private void loadAddressData(CryptoDepositAddr cryptoDepositAddr) {
        // setupAddress writes the currency into the address view first, and the formatted address
        // then replaces that text.
        if (cryptoDepositAddr != null) {
            setupAddress();
            // The reminder template receives the currency three times and then the option's
            // minimum.
            String address = getResources().getString(R.string.deposit_new_crypto_address, cryptoDepositAddr.getAddress());
            String reminder = getResources().getString(R.string.deposit_new_crypto_reminder, selectedCrypto.getCurrency(), selectedCrypto.getCurrency(),
                    selectedCrypto.getCurrency(), selectedCrypto.getMin());
            binding.depositNewCryptoCryptoAddress.setText(address);
            binding.depositNewCryptoReminder.setText(reminder);
            binding.depositNewCryptoCopyAddress.setOnClickListener(v -> {
                copyTextToClipboard(cryptoDepositAddr.getAddress());
            });
            Bitmap bitmap = generateQrCode(cryptoDepositAddr.getAddress());
            binding.depositNewCryptoQRImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Encodes the text as a 512 by 512 QR bitmap, setting each pixel black or white from the bit
     * matrix. It returns null if encoding fails, and setImageBitmap(null) then clears the image.
     */
    private Bitmap generateQrCode(String myCodeText) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(myCodeText, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 stores no alpha channel, which a pure black and white code does not need.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Pixels are written one at a time, so a 512 by 512 matrix means 262,144
                    // setPixel calls on the calling thread.
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bmp;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the currency icon URL under the resource domain. USDT options get a network suffix
     * chosen from the platform text.
     */
    private String getCryptoImage(CryptoDepositOption o) {
        Timber.d("link = >>" + KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + o.getCurrency().toLowerCase() + ".png");
        String erc = "";
        if (o.getCurrency().toLowerCase().contains("usdt")) {
            // Any platform containing "e" counts as ERC20. For example "ERC20" lowercases to
            // "erc20" and gives _erc20, while "TRC20" gives _trc20.
            if (o.getPlatform().toLowerCase().contains("e")) {
                erc = "_erc20";
            } else {
                erc = "_trc20";
            }
        }
        // For example, currency USDT on platform TRC20 gives domain +
        // /images/mobile/currency/usdt_trc20.png, and BTC gives .../btc.png.
        return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + o.getCurrency().toLowerCase() + erc + ".png";
    }

    /**
     * Shows the currency name and icon for selectedCrypto. It runs both before an address arrives
     * and when the address request fails.
     */
    private void setupAddress() {
        String currency;
        // Any currency whose lowercase text contains "btc" is shown as BTC. Other currencies are
        // shown as they are.
        if (selectedCrypto.getCurrency().toLowerCase().contains("btc")) {
            currency = "BTC";
        } else {
            currency = selectedCrypto.getCurrency();
        }
        binding.depositNewCryptoCryptoAddress.setText(currency);
        ImageLoader.getInstance().displayImage(
                getCryptoImage(selectedCrypto),
                binding.depositNewCryptoCryptoImage,
                ImageLoaderOptions.forBankCard());
    }

    // first option in the player's currency, skipping ERC20 USDT; defaults to 0
    private int getSelection() {
        // Scans in list order and returns the first option that matches the player currency,
        // ignoring case.
        for (int i = 0; i < cryptoDepositOption.size(); i++) {
            // For example, with [USDT on ERC20, USDT on TRC20] and player currency USDT, index 0
            // is skipped because the platform contains "e", and 1 is returned.
            if (cryptoDepositOption.get(i).getCurrency().toLowerCase().equals(KZApplication.getMainPageInfo().getPlayerCurrency().toLowerCase())
                    && !(cryptoDepositOption.get(i).getCurrency().toLowerCase().contains("usdt") && cryptoDepositOption.get(i).getPlatform().toLowerCase().contains("e"))) {
                return i;
            }
        }
        return 0;
    }


    /**
     * Wires the normal-flow buttons: the wallet switch, the attachment picker, the processing
     * result buttons, the copy buttons and the deposit date picker.
     */
    private void setupButtonClick() {

        // Opens the same currency dialog as the crypto layout, with this activity as the listener.
        binding.depositNewNormalSelectWallet.setOnClickListener(view -> {
            SwitchCurrencyDialogFragment switchCurrencyDialogFragment = SwitchCurrencyDialogFragment.getInstance();
            switchCurrencyDialogFragment.setListener(this);
            switchCurrencyDialogFragment.show(getSupportFragmentManager(), "dialog");
        });

        // Request code 4 marks the ATM slip. onActivityResult shows the file name and preview
        // under the ATM form for that code.
        binding.fileChooserButton.setOnClickListener(view -> {
            Intent intentAttachment = new Intent(Intent.ACTION_GET_CONTENT);
            intentAttachment.setType("image/*");
            startActivityForResult(Intent.createChooser(intentAttachment, "Select File"), 4);
        });
        // The success and failure buttons both ask the presenter to finish the pending deposit.
        // Only the boolean passed differs.
        binding.depositSuccessButton.setOnClickListener(view -> requestFinishDepositRx(true));
        binding.depositFailedButton.setOnClickListener(view -> requestFinishDepositRx(false));
        // Each button copies the current text of its view, so it copies whatever setupAtmPayment
        // last wrote there.
        binding.accountNameClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.atmName));
        binding.accountNumberClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAccount));
        binding.accountAddressClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAddress));
        binding.atmFeremarkClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.atmFeremark));
        // The Extra copy buttons read the base views atmName, atmAccount and atmAddress. Only the
        // feremark Extra button reads its own Extra view.
        binding.accountNameClipperExtra.setOnClickListener(view -> copyTextViewToClipboard(binding.atmName));
        binding.accountNumberClipperExtra.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAccount));
        binding.accountAddressClipperExtra.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAddress));
        binding.atmFeremarkClipperExtra.setOnClickListener(view -> copyTextViewToClipboard(binding.atmFeremarkExtra));
        binding.phoneNumberClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.phoneNumber));
        binding.atmAccount1Copy.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAccount1));


        // The single account layout shows and the alternative account layout stays hidden.
        binding.atmAccount1Layout.setVisibility(View.GONE);
        binding.atmAccountLayout.setVisibility(View.VISIBLE);
        // Both branches build the same bottom-sheet picker. The dark theme uses text size 15 and
        // the other themes use 20. setupCryptoDateContainer may later replace this listener in the
        // dark theme.
        if("dark".equals(ThemeList.DARKGOLD.getThemeColor())){
            binding.datePickerSelector.setOnClickListener(view -> {
                // The chosen date is formatted with the deposit_date_format resource in the
                // default locale. submitAtmDepositRx sends that text unchanged.
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.deposit_date_format), Locale.getDefault());
                    binding.datePickerSelector.setText(format.format(date));
                })
                        .setType(new boolean[]{true, true, true, getResources().getBoolean(R.bool.deposit_time_mode), getResources().getBoolean(R.bool.deposit_time_mode), getResources().getBoolean(R.bool.deposit_time_mode)})
                        .setCancelText(getString(R.string.customview_datepicker_cancel))
                        .setSubmitText(getString(R.string.customview_datepicker_confirm)).setContentTextSize(15)
                        .setTitleText(getString(R.string.customview_datepicker_select_date)).setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTitleColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setSubmitColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setCancelColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setTextColorCenter(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setTextColorOut(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_hint)))
                        .setTitleBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))
                        .setBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section))).setItemVisibleCount(7)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();

                // The picker is shown only when built in dialog mode, because getDialog returns
                // null otherwise.
                Dialog dialog = pvTime.getDialog();

                if (dialog != null) {

                    // Full-width bottom placement with zero side margins makes the picker span the
                    // screen.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    // Animation, bottom gravity and a 0.3 dim are applied only when the dialog has
                    // a window.
                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f);
                    }
                    pvTime.show();
                }
            });

        }
        else{
            // Same picker for non-dark themes, with larger wheel text.
            binding.datePickerSelector.setOnClickListener(view -> {
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.deposit_date_format), Locale.getDefault());
                    binding.datePickerSelector.setText(format.format(date));
                })
                        .setType(new boolean[]{true, true, true, getResources().getBoolean(R.bool.deposit_time_mode), getResources().getBoolean(R.bool.deposit_time_mode), getResources().getBoolean(R.bool.deposit_time_mode)})
                        .setCancelText(getString(R.string.customview_datepicker_cancel))
                        .setSubmitText(getString(R.string.customview_datepicker_confirm)).setContentTextSize(20)
                        .setTitleText(getString(R.string.customview_datepicker_select_date)).setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTitleColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setSubmitColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setCancelColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setTextColorCenter(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setTextColorOut(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_hint)))
                        .setTitleBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))
                        .setBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section))).setItemVisibleCount(7)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();

                Dialog dialog = pvTime.getDialog();

                if (dialog != null) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f);
                    }
                    pvTime.show();
                }
            });

        }

    }

    /**
     * Lays out the processing success and failure buttons: side by side in a Chinese locale,
     * stacked at full width otherwise.
     */
    private void setupProcessingLayout() {
        // A horizontal row uses wrap-content buttons 60 dp high with 10 dp side margins.
        if (LocaleUtil.isChinese(getApplicationContext())) {
            binding.processingButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dpToPx(60));
            buttonLayoutParams.setMargins(Util.dpToPx(10), Util.dpToPx(20), Util.dpToPx(10), Util.dpToPx(10));

            binding.depositSuccessButton.setLayoutParams(buttonLayoutParams);
            binding.depositFailedButton.setLayoutParams(buttonLayoutParams);
            binding.depositFailedButton.setPadding(Util.dpToPx(10), 0, Util.dpToPx(10), 0);
        } else {
            // The stacked layout gives both buttons full width. Only the success button gets the
            // 20 dp top margin.
            binding.processingButtonContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(60));
            LinearLayout.LayoutParams failLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(60));

            binding.depositFailedButton.setLayoutParams(failLayoutParam);
            buttonLayoutParams.setMargins(0, Util.dpToPx(20), 0, Util.dpToPx(10));
            binding.depositSuccessButton.setLayoutParams(buttonLayoutParams);
        }
    }

    /**
     * Always hides the amount notice.
     */
    private void v13TextHandling() {
        binding.depositAmountNotice.setVisibility(View.GONE);
    }

    /**
     * Always hides the amount remark.
     */
    private void v42TextHandling() {
        binding.depositAmountRemark.setVisibility(View.GONE);
    }

    /**
     * When the option requires a bound bank card and the stored withdraw info has none, a dialog
     * offers to add a card or to leave the screen.
     */
    private void isDepositMustBindBankcard() {
        WithdrawInfo withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);

        // Null withdraw info skips the dialog, so the check applies only when card data is cached.
        if (depositOption.isDepositMustBindBankcard() && withdrawInfo != null && withdrawInfo.getPlayerBankCardList().isEmpty()) {
            // The dialog is posted to the UI handler rather than shown inline. Cancel finishes the
            // activity and confirm opens AddBankCardActivity.
            postHandlerUi(() -> {
                CustomGeneralDialogFragment.getInstance()
                        .setDialogMessage(getString(R.string.deposit_bind_bankcard_noti))
                        .setIsCancelable(true)
                        .removeBackGroundColor(true)
                        .setPositiveButton(getString(R.string.util_confirm), () -> intentToNextClass(AddBankCardActivity.class))
                        .setNeutralButton(getString(R.string.util_cancel), () -> getActivity().finish())
                        .show(getSupportFragmentManager());
            });
        }
    }

    /**
     * The about-crypto link opens the web page built by linkToCryptoPage.
     */
    private void cryptoLink() {
        binding.understandCryptoLink.setOnClickListener(v -> linkToCryptoPage());
    }

    /**
     * The date row always shows in the normal flow.
     */
    private void setupDateContainer() {
       binding.datePickerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the depositor name, the date and the address copy button, and shows the actual-amount
     * rows only for the Id or Viet app or IDR or VND currency.
     */
    private void setupIdLayout() {
        String currency = KZApplication.getMainPageInfo().getPlayerCurrency();
        binding.atmDepositorNameContainer.setVisibility(View.VISIBLE);
        binding.datePickerContainer.setVisibility(View.VISIBLE);
        binding.accountAddressClipper.setVisibility(View.VISIBLE);
        // Any one of the four conditions is enough to show the phone, ATM and third-party
        // actual-amount rows.
        if (Util.isIdApp() || Util.isVietApp() || currency.equals("IDR") || currency.equals("VND")) {
            binding.phoneDepositActualAmountLayout.setVisibility(View.VISIBLE);
            binding.phoneDepositActualAmountText.setVisibility(View.VISIBLE);
            binding.atmDepositActualAmountLayout.setVisibility(View.VISIBLE);
            binding.atmDepositActualAmountText.setVisibility(View.VISIBLE);
            binding.thirdPartyDepositActualAmountLayout.setVisibility(View.VISIBLE);
            binding.thirdPartyDepositActualAmountText.setVisibility(View.VISIBLE);
            binding.thirdPartyDepositActualAmountSeparator.setVisibility(View.VISIBLE);


        } else {
            binding.phoneDepositActualAmountLayout.setVisibility(View.GONE);
            binding.phoneDepositActualAmountText.setVisibility(View.GONE);
            binding.atmDepositActualAmountLayout.setVisibility(View.GONE);
            binding.atmDepositActualAmountText.setVisibility(View.GONE);
            binding.thirdPartyDepositActualAmountLayout.setVisibility(View.GONE);
            binding.thirdPartyDepositActualAmountText.setVisibility(View.GONE);
            binding.thirdPartyDepositActualAmountSeparator.setVisibility(View.GONE);
        }
    }

    private void setupDownloadGoPayLink(){
        binding.textViewDownloadGoPay.setVisibility(View.VISIBLE);
        // The same Spannable is later set on two text views, so both show the same links.
        Spannable text = new SpannableString(getString(R.string.download_gopay));

        // Lowercased so they match the lowercased full string in indexOf, and the same lowercased
        // text builds the URL.
        String gopay_link_1 = getString(R.string.gopay_link_1).toLowerCase();
        String gopay_link_2 = getString(R.string.gopay_link_2).toLowerCase();

        // Tapping opens the link in any app that handles ACTION_VIEW. The span draws without an
        // underline in the main highlight color.
        final ClickableSpan gopayLink1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + gopay_link_1)));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(DepositActivity.this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_highlight)));
            }
        };

        final ClickableSpan gopayLink2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + gopay_link_2)));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(DepositActivity.this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_highlight)));
            }
        };

        // The start is the first case-insensitive occurrence, and the end adds the link text's
        // length.
        text.setSpan(gopayLink1, String.valueOf(text).toLowerCase().indexOf(gopay_link_1), String.valueOf(text).toLowerCase().indexOf(gopay_link_1) + gopay_link_1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(gopayLink2, String.valueOf(text).toLowerCase().indexOf(gopay_link_2), String.valueOf(text).toLowerCase().indexOf(gopay_link_2) + gopay_link_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textViewDownloadGoPay.setText(text);
        binding.textViewDownloadGoPay.setMovementMethod(LinkMovementMethod.getInstance());
        // The crypto customer-support view receives this text too. Whichever of this method and
        // setupLinkCustomerSupport runs last decides its content.
        binding.textViewCryptoCustomerSupport.setText(text);
        binding.textViewCryptoCustomerSupport.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Turns the customer-support phrase inside the contact text into a link that opens
     * CSWebViewActivity.
     */
    private void setupLinkCustomerSupport() {
        String completeString = getString(R.string.contact_customer_support);
        String toBeLinkedText = getString(R.string.general_customer_support_text).toLowerCase();

        Spannable text = new SpannableString(completeString);
        // The span is added only when the phrase occurs, ignoring case. Otherwise the text shows
        // unlinked.
        if (text.toString().toLowerCase().contains(toBeLinkedText)) {
            final ClickableSpan serviceClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    intentToNextClass(CSWebViewActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(DepositActivity.this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_highlight)));
                }
            };
            // The span covers the first case-insensitive match of the phrase.
            text.setSpan(serviceClick,
                    String.valueOf(text).toLowerCase().indexOf(toBeLinkedText),
                    String.valueOf(text).toLowerCase().indexOf(toBeLinkedText) + toBeLinkedText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The same text, with the same link, goes into both the normal and the crypto support
        // views.
        binding.textViewCustomerSupport.setText(text);
        binding.textViewCustomerSupport.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textViewCryptoCustomerSupport.setText(text);
        binding.textViewCryptoCustomerSupport.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Selecting a group updates its panels, records it as current, and selects its first method.
     */
    private void updatePaymentGroupSelector(PaymentGroup paymentGroup) {
        // selectPaymentGroup decides visibility from the group's type and first method before the
        // method list is filled.
        selectPaymentGroup(paymentGroup);
        this.paymentGroup = paymentGroup;
        // This also selects the first method, which can switch panels again inside
        // updatePaymentListSelector.
        updatePaymentListSelectorAll(paymentGroup.getPaymentList());
    }

    /**
     * Shows the chosen method's name and image, then sets up the matching form: ATM directly, a
     * third-party method either as a plain form or as a crypto address panel.
     */
    private void updatePaymentListSelector(BasePaymentMethod basePaymentMethod) {
        this.basePaymentMethod = basePaymentMethod;
        // The name is passed through convertV42TextToUppercase, and the image URL is the resource
        // domain followed by the method's image path.
        binding.depositPaymentListName.setText(Util.convertV42TextToUppercase(basePaymentMethod.getPaymentName()));
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + basePaymentMethod.getImage(), binding.depositPaymentListImage);
        // split out deposit entries and/or hide some options depending on the payment type
        if (basePaymentMethod instanceof AtmPayment) {
            setupAtmPayment((AtmPayment) basePaymentMethod);
        } else if (basePaymentMethod instanceof ThirdPartyPayment) {
            // third payment needs special handling if it contains crypto currency deposit
            ThirdPartyPayment thirdPartyPayment = (ThirdPartyPayment) basePaymentMethod;

            // A third-party method without crypto currencies gets the normal third-party or phone
            // form.
            if (thirdPartyPayment.getCryptoCurrencyList().isEmpty()) {
                splitOutThirdPartyAndPhoneDeposit(thirdPartyPayment);
                setupThirdPartyPayment(thirdPartyPayment);
            } else {
                // With crypto currencies, the first one is preselected and its address is
                // requested straight away.
                selectedThirdPartyPayment = thirdPartyPayment;
                updateThirdPartyCryptoCurrency(thirdPartyPayment.getCryptoCurrencyList().get(0));
                binding.collapsibleList.updateData(thirdPartyPayment.getCryptoCurrencyList());
                // The currency chooser shows only when there is more than one currency.
                binding.thirdPartyCryptoContainer.setVisibility(thirdPartyPayment.getCryptoCurrencyList().size() > 1 ? View.VISIBLE : View.GONE);

                // immediately get the deposit address
                mPresenter.getCryptoDepositAddr2(this, thirdPartyPayment.getId(), thirdPartyCryptoCurrency);
            }
        }
    }

    /**
     * Records the currency that is sent with address requests and shows it on the chooser.
     */
    private void updateThirdPartyCryptoCurrency(String currencyName) {
        thirdPartyCryptoCurrency = currencyName;
        binding.thirdPartyCryptoSelector.setText(currencyName);
    }

    /**
     * Fills the third-party crypto panel from the address response and hides the amount forms and
     * the submit button. The deposit is made by sending to the shown address.
     */
    @Override
    public void getCryptoDepositAddr2Response(CryptoDepositAddr cryptoDepositAddr) {
        // Reads selectedThirdPartyPayment, which updatePaymentListSelector set before the request.
        Timber.d("CryptoDepositAddress:%s", selectedThirdPartyPayment.getImage());

        binding.thirdPartyCryptoLayout.thirdPartyCryptoName.setText(selectedThirdPartyPayment.getPaymentName());
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + selectedThirdPartyPayment.getImage(), binding.thirdPartyCryptoLayout.thirdPartyCryptoIcon, ImageLoaderOptions.forCustom(0));
        binding.thirdPartyCryptoLayout.thirdPartyCryptoAddr.setText(cryptoDepositAddr.getAddress());
        binding.thirdPartyCryptoLayout.thirdPartyCryptoQrImage.setImageBitmap(generateQrCode(cryptoDepositAddr.getAddress()));
        binding.thirdPartyCryptoLayout.thirdPartyCryptoRate.setText(getString(R.string.third_party_crypto_rate,
                KZApplication.getClientInstantInfo().getDptCryptoFixedExchangeRate(),
                KZApplication.getMainPageInfo().getPlayerCurrency()));

        // set button clicks
        binding.thirdPartyCryptoLayout.thirdPartyCryptoAddrCopy.setOnClickListener(v -> copyTextToClipboard(cryptoDepositAddr.getAddress()));
        // A long press saves the QR image into the gallery through saveImage.
        binding.thirdPartyCryptoLayout.thirdPartyCryptoQrImage.setOnLongClickListener(v->{
            try {
                saveImage(binding.thirdPartyCryptoLayout.thirdPartyCryptoQrImage, "crypto_qr_code");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        });

        // Hides every other form and the submit button, so only the address panel and the method
        // option row stay visible.
        binding.depositSubmitBtn.setVisibility(View.GONE);
        binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.VISIBLE);
        binding.thirdPartyDepositDetails.setVisibility(View.GONE);
        binding.phoneDepositDetails.setVisibility(View.GONE);
        binding.usdtDepositDetails.setVisibility(View.GONE);
        binding.thirdPartyDepositOption.setVisibility(View.VISIBLE);
        binding.depositDescTextView.setVisibility(View.GONE);
        binding.rekeningBankLayout.setVisibility(View.GONE);
        binding.serialNumberLayout.setVisibility(View.GONE);
        binding.depositAtmContainer.setVisibility(View.GONE);
        binding.thirdPartyDepositAmountContainer.setVisibility(View.GONE);
        binding.understandCryptoLink.setVisibility(View.GONE);
        binding.fixAmountList.setVisibility(View.GONE);
    }




    /**
     * A bank tapped in the collapsible list becomes the selected channel.
     */
    @Override
    public void onPaymentBankClicked(ThirdPartyPaymentBank thirdPartyPaymentBank) {
        updatePaymentBankSelector(thirdPartyPaymentBank);
    }

    /**
     * A group tapped in the collapsible group list goes through the same selection path as a grid
     * tap.
     */
    @Override
    public void onPaymentGroupClicked(PaymentGroup paymentGroup) {
        updatePaymentGroupSelector(paymentGroup);
        updatePaymentListSelectorAll(paymentGroup.getPaymentList());
    }

    /**
     * A method tapped in the collapsible list sets up its form.
     */
    @Override
    public void onPaymentListClicked(BasePaymentMethod basePaymentMethod) {
        updatePaymentListSelector(basePaymentMethod);
    }

    /**
     * True only when an option is loaded and its showPaymentType equals 1.
     */
    private boolean isShowBankPaymentListGrid() {
        return depositOption != null &&
                depositOption.getShowPaymentType() == 1;
    }

    /**
     * Fills whichever method selector the option asks for and selects the first method. An empty
     * or null list leaves the panels of the previous method in place.
     */
    private void updatePaymentListSelectorAll(ArrayList<BasePaymentMethod> basePaymentMethodList) {

        // Computed before filling, because both selectors receive the list even when it is empty.
        boolean isNotEmpty = basePaymentMethodList != null && !basePaymentMethodList.isEmpty();
        // The grid uses 3 columns and reports taps to onPaymentListItemClick through this
        // activity.
        if (isShowBankPaymentListGrid()) {
            new PaymentListGridRecyclerViewAdapter(
                    this,
                    binding.depositPaymentListRecycleView,
                    basePaymentMethodList,
                    3,
                    this);
        } else {
            binding.collapsiblePaymentListSelector.updateData(basePaymentMethodList);
        }
        // Selecting index 0 automatically means a method is always chosen when a group has any.
        if (isNotEmpty) updatePaymentListSelector(basePaymentMethodList.get(0));

    }

    /**
     * Records the chosen bank and writes its name into whichever panel is visible.
     */
    private void updatePaymentBankSelector(ThirdPartyPaymentBank thirdPartyPaymentBank) {
        this.thirdPartyPaymentBank = thirdPartyPaymentBank;

        String bankName = Util.convertV42TextToUppercase(thirdPartyPaymentBank.getName());

        // The panel is chosen by current visibility, so this must run after
        // splitOutThirdPartyAndPhoneDeposit has set the phone or third-party panel.
        if (binding.phoneDepositDetails.getVisibility() == View.VISIBLE) {
            binding.phoneDepositName.setText(bankName);
        } else {
            binding.depositThirdPartyName.setText(bankName);
        }
        // This field, not thirdPartyPaymentBank, is what the submit checks read.
        selectedThirdPartyPaymentBank = thirdPartyPaymentBank;

    }


    /**
     * Attaches this activity to the collapsible selectors and makes each selector button toggle
     * its list.
     */
    private void setListenerForCollapsible() {
        binding.collapsiblePaymentGroupSelector.setOnCollapsiblePaymentGroupClickListener(this);
        binding.collapsiblePaymentBankSelector.setOnCollapsiblePaymentBankClickListener(this);
        binding.collapsiblePaymentListSelector.setOnCollapsiblePaymentListClickListener(this);
        // Picking a crypto currency records it and asks for that currency's deposit address on the
        // current third-party method.
        binding.collapsibleList.setOnItemSelectedListener(item -> {
            updateThirdPartyCryptoCurrency(item);
            getmPresenter().getCryptoDepositAddr2(this, selectedThirdPartyPayment.getId(), thirdPartyCryptoCurrency);
        });

        // The phone and third-party buttons toggle the same bank list, opening it with the current
        // bank marked.
        binding.phoneDepositSelector.setOnClickListener(v -> {

            if (binding.collapsiblePaymentBankSelector.isExpanded()) {
                binding.collapsiblePaymentBankSelector.collapse();
            } else {
                binding.collapsiblePaymentBankSelector.expand(thirdPartyPaymentBank);
            }

        });

        binding.depositThirdPartySelector.setOnClickListener(v -> {

            if (binding.collapsiblePaymentBankSelector.isExpanded()) {
                binding.collapsiblePaymentBankSelector.collapse();
            } else {
                binding.collapsiblePaymentBankSelector.expand(thirdPartyPaymentBank);
            }

        });

        // Toggles the method list, marking the shown method when it opens.
        binding.depositPaymentListSelector.setOnClickListener(v -> {

            if (binding.collapsiblePaymentListSelector.isExpanded()) {
                binding.collapsiblePaymentListSelector.collapse();
            } else {
                binding.collapsiblePaymentListSelector.expand(basePaymentMethod);
            }

        });

        // Toggles the crypto currency list, marking the current currency.
        binding.thirdPartyCryptoSelector.setOnClickListener(v -> {

            if (binding.collapsibleList.isExpanded()) {
                binding.collapsibleList.collapse();
            } else {
                binding.collapsibleList.expand(thirdPartyCryptoCurrency);
            }

        });
    }

    /**
     * The deposit label in upper case.
     */
    @Override
    public String getActivityTitle() {
        return getString(R.string.main_fragment_deposit).toUpperCase();
    }

    /**
     * The presenter owns all network calls and answers through the view callbacks in this class.
     */
    @Override
    public DepositActivityPresenter createPresenter() {
        return new DepositActivityPresenter();
    }

    /**
     * Copies a view's current text to the clipboard and shows a hint toast.
     */
    private void copyTextViewToClipboard(TextView textView) {
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is copied and no toast is shown.
        if (clipboard == null) return;
        // The clip label is the literal CLIP_ACCOUNT_DETAILS for every copy.
        clipboard.setPrimaryClip(ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", textView.getText()));
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    /**
     * Same as copyTextViewToClipboard but takes a plain string, used for crypto addresses.
     */
    private void copyTextToClipboard(String text) {
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", text));
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    /**
     * Shows either the deposit form or the processing panel according to
     * depositOption.isProcessing, and clears all inputs. Submission responses call it after
     * storing a new option.
     */
    private void checkIsProcessing() {
        binding.depositMainContainer.setVisibility(View.VISIBLE);
        binding.depositCryptoSecondPage.setVisibility(View.GONE);

        // While a deposit is processing, the form is hidden and only the success and failure
        // buttons remain.
        binding.depositContainer.setVisibility(depositOption.isProcessing() ? View.GONE : View.VISIBLE);
        binding.depositProcessingContainer.setVisibility(depositOption.isProcessing() ? View.VISIBLE : View.GONE);
        // The reset runs on every call, so a refresh wipes anything the user typed.
        resetAllEditText();
    }

    /**
     * Clears the form inputs, attachments and quick-amount highlights. Setting text here also
     * triggers any text watchers attached to these fields.
     */
    private void resetAllEditText() {
        // The third-party amount is cleared and then set to "0.00", so "0.00" is what remains.
        binding.thirdPartyDepositAmountEditText.setText("");
        binding.atmDepositActualAmount.setText("");
        binding.phoneDepositActualAmount.setText("");
        // A watcher from setupTextWatcher sees "0.00" and recomputes the actual amount from it.
        binding.thirdPartyDepositAmountEditText.setText("0.00");
        binding.thirdPartyDepositorName.setText("");
        binding.atmDepositAmount.setText("");
        binding.atmDepositorName.setText("");
        binding.atmTransactionNote.setText("");
        binding.attachmentName.setText(getString(R.string.deposit_slip_empty));
        binding.attachmentPreviewImageView.setImageResource(0);
        // Only the general slip is cleared. depositSlipImageInBase64 keeps its value.
        imageInBase64 = "";

        //Mobile deposit
        binding.phoneDepositAmount.setText("");
        binding.phoneDepositNumber.setText("");
        binding.phoneAttachmentName.setText(getString(R.string.deposit_slip_empty));
        binding.phoneAttachmentPreviewImageView.setImageResource(0);

        //USDT deposit
        binding.usdtDepositAmount.setText("");
        binding.usdtDatePickerSelector.setText("");
        binding.usdtDepositNote.setText("");

        // An index of -1 means no cell is highlighted, and notifyDataSetChanged redraws the grid
        // without a selection.
        if (fixAmountRecyclerViewAdapter != null) {
            fixAmountRecyclerViewAdapter.setIndex(-1);
            fixAmountRecyclerViewAdapter.notifyDataSetChanged();
        }

        // The quick-amount grids exist from onCreate, but the null checks let the reset run before
        // that too.
        if (atmQuickAmountAdapter != null) {
            atmQuickAmountAdapter.setIndex(-1);
            atmQuickAmountAdapter.notifyDataSetChanged();
        }
        if (thirdPartyQuickAmountAdapter != null) {
            thirdPartyQuickAmountAdapter.setIndex(-1);
            thirdPartyQuickAmountAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Handles the three image-picker results: 4 for the ATM slip, 5 for the phone slip and 6 for
     * the crypto slip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before any checks, so even a cancelled pick makes the next onResume skip its
        // rebuild.
        requestResume = true;
        InputStream inputStream = null;
        // Results other than RESULT_OK leave the attachments unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Codes 4 and 5 share the decoding and differ only in which name and preview views
                // are updated.
                case 4:
                case 5:
                    // A missing Uri returns at once, which also skips the super.onActivityResult
                    // call at the end.
                    if (data == null || data.getData() == null) return;
                    final Uri uri = data.getData();
                    try {
                        // The stream is opened here and closed after the try, whether or not
                        // decoding worked.
                        inputStream = getContentResolver().openInputStream(uri);
                        String textToConvert = "";
                        // getBitmapBuffer re-encodes the image as JPEG, so the data URI below
                        // always claims image/jpeg.
                        textToConvert = Base64.encodeToString(getBitmapBuffer(inputStream), Base64.DEFAULT);
                        // An empty encoded body leaves the string empty, so no attachment is set.
                        imageInBase64 = TextUtils.isEmpty(textToConvert) ? "" : "data:image/jpeg;base64," + textToConvert;
                        // An image that could not be decoded leaves the name and preview
                        // unchanged.
                        if (!TextUtils.isEmpty(imageInBase64)) {
                            if (requestCode == 4) {
                                binding.attachmentName.setText(getFileName(uri));
                                binding.attachmentPreviewImageView.setImageURI(uri);
                            } else {
                                binding.phoneAttachmentName.setText(getFileName(uri));
                                binding.phoneAttachmentPreviewImageView.setImageURI(uri);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Closing happens outside the try, so an IOException from encoding still
                    // reaches the close.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // The crypto slip uses its own views and is also copied into
                // depositSlipImageInBase64.
                case 6:
                    if (data == null || data.getData() == null) return;
                    final Uri usdtUri = data.getData();
                    try {
                        inputStream = getContentResolver().openInputStream(usdtUri);
                        String textToConvert = "";
                        textToConvert = Base64.encodeToString(getBitmapBuffer(inputStream), Base64.DEFAULT);
                        // This writes the shared imageInBase64 field too, so a later ATM or phone
                        // submission could send the crypto slip.
                        imageInBase64 = TextUtils.isEmpty(textToConvert) ? "" : "data:image/jpeg;base64," + textToConvert;
                        if (!TextUtils.isEmpty(imageInBase64)) {
                            binding.cryptoAttachmentName.setText(getFileName(usdtUri));
                            binding.cryptoAttachmentPreviewImageView.setImageURI(usdtUri);
                            // The crypto submission reads this copy.
                            depositSlipImageInBase64 = imageInBase64;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
        // Reached only when no early return fired.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A stream BitmapFactory cannot decode gives an empty array, because decodeStream returns
     * null for it. Quality 10 of 100 trades image detail for a much smaller upload.
     */
    private byte[] getBitmapBuffer(InputStream inputStream) {

        byte[] byteArray = null;

        Bitmap yourSelectedImage = BitmapFactory.decodeStream(inputStream);
        if (yourSelectedImage == null) return new byte[0];
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        yourSelectedImage.compress(Bitmap.CompressFormat.JPEG, 10, stream);
        byteArray = stream.toByteArray();

        return byteArray;
    }

    /**
     * Returns the DISPLAY_NAME of the first row for the Uri, or null when there is no cursor, no
     * row, or the column cannot be read.
     */
    private String getFileName(Uri uri) {
        String result = null;

        // try-with-resources closes the cursor and accepts a null cursor.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    try {
                        // A missing column gives index -1, and the exception from getString is
                        // caught, leaving result null.
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                result = null;
            }
        }
        // A null name reaches setText, which shows an empty label.
        return result;
    }



    /**
     * The floating button opens the customer-service web view.
     */
    @Override
    protected void onFloatingActionButtonClick(View view) {
        intentToNextClass(CSWebViewActivity.class);
    }

    /**
     * Returns the loaded option if there is one, otherwise the EXTRA_DEPOSIT_OPTION parcelable
     * from the intent.
     */
    private DepositOption getDepositOption() {
        // With no extras at all the result is null, whatever the field holds.
        if (getIntent().getExtras() == null) return null;
        // Once the field is set, the intent extra is no longer read, so updated options from
        // responses win.
        return depositOption == null ? (DepositOption) getIntent().getExtras().getParcelable("EXTRA_DEPOSIT_OPTION") : depositOption;
    }

    /**
     * The IS_CRYPTO extra selects the crypto path. Missing extras give false.
     */
    private boolean isCrypto() {
        if (getIntent().getExtras() == null) return false;
        return getIntent().getExtras().getBoolean("IS_CRYPTO");
    }

    /**
     * Sends the trimmed card text. The click handler has already rejected an empty value.
     */
    private void submitPrepaidCardDeposit() {

        String prepaidCard = binding.prepaidCardEditText.getText().toString().trim();
        getmPresenter().submitPrepaidCardDepositRx(getApplicationContext(),
                prepaidCard);
    }


    /**
     * Shows the server message and clears the inputs whatever that message says.
     */
    @Override
    public void submitPrepaidCardDepositRxResponse(SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult result) {
        setToast(result.getMsg(), false);
        resetAllEditText();
    }

    /**
     * The rows are stored before the views are built, because checkFormData later walks this same
     * list.
     */
    @Override
    public void requestGetDepositFormFieldResponse(ArrayList<DepositFormFieldRow> requestGetDepositFormResponse) {
        depositForm = requestGetDepositFormResponse;
        updateApiFormField(requestGetDepositFormResponse);
    }

    /**
     * Only logs and ends loading. The dynamic form stays as it was.
     */
    @Override
    public void requestGetDepositFormFieldThrowable(Throwable e) {
        e.printStackTrace();
        onFinishLoading();
    }

    /**
     * Shows the panels for a group. A null type gives the offline panel, PREPAIDCARD gives the
     * card form, an empty list gives the ATM panel, and otherwise the first method's class
     * decides. The footer and the submit button are handled the same way in every branch.
     */
    protected void selectPaymentGroup(PaymentGroup paymentGroup) {

        selectedPaymentGroup = paymentGroup;

        // ammendDepositOptionPaymentGroupList never sets a type on quick link groups, so such
        // groups take this offline branch.
        if (paymentGroup.getPaymentType() == null) {
            binding.atmDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositDetails.setVisibility(View.GONE);
            binding.phoneDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositOption.setVisibility(View.GONE);
            binding.depositPrepaidCardOption.setVisibility(View.GONE);
            binding.depositAtmContainer.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);
            binding.offlineDepositLayout.setVisibility(View.VISIBLE);
            binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
            binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
            setupContentText();
            binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
            // For offline deposits the submit button opens the support URL in CSWebViewActivity
            // instead of submitting.
            binding.depositSubmitBtn.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), CSWebViewActivity.class);
                intent.putExtra("url", KZApplication.getClientInstantInfo().getSupportUrl());
                startActivity(intent);
            });
            binding.depositDescTextView.setVisibility(View.GONE);
        } else if (paymentGroup.getPaymentType().equals(PaymentType.PREPAIDCARD)) {
            binding.atmDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositDetails.setVisibility(View.GONE);
            binding.phoneDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositOption.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);
            binding.depositPrepaidCardOption.setVisibility(View.VISIBLE);
            binding.depositAtmContainer.setVisibility(View.GONE);
            binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
            binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
            binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
            // The only check is that the card text is not blank after trimming.
            binding.depositSubmitBtn.setOnClickListener(v -> {

                String errMsg = "";

                if (TextUtils.isEmpty(binding.prepaidCardEditText.getText().toString().trim())) {
                    errMsg = getString(R.string.deposit_prepaid_card_empty);
                }

                if(errMsg.equals("")) {
                    submitPrepaidCardDeposit();
                } else {
                    setToast(errMsg, false);
                }
            });
            binding.depositDescTextView.setVisibility(View.GONE);
            // Clears inputs after the panels switch so no value carries over from another group.
            resetAllEditText();
        } else if (paymentGroup.getPaymentList().isEmpty()) {
            //No payment option.

            binding.atmDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositDetails.setVisibility(View.GONE);
            binding.phoneDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositOption.setVisibility(View.GONE);
            binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_atm_title).toUpperCase());
            binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
            // The attachment row shows only when the option allows uploading a deposit credential.
            binding.atmPaymentAttachmentContainer.setVisibility(depositOption.isAllowUploadDepositCredential() ? View.VISIBLE : View.GONE);
            binding.depositPrepaidCardOption.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);
            binding.depositDescTextView.setVisibility(View.GONE);
            binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
            binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
            resetAllEditText();
        } else {
            // Only the first method decides the panels. Later methods in the group are reached
            // through the method selector.
            BasePaymentMethod basePaymentMethod = paymentGroup.getPaymentList().get(0);
            // An ATM group shows the ATM details. The form itself is built by setupAtmPayment when
            // updatePaymentListSelector runs.
            if (basePaymentMethod instanceof AtmPayment) {
                selectedAtmPayment = (AtmPayment) basePaymentMethod;
                binding.atmDepositDetails.setVisibility(View.VISIBLE);
                binding.thirdPartyDepositDetails.setVisibility(View.GONE);
                binding.phoneDepositDetails.setVisibility(View.GONE);
                binding.thirdPartyDepositOption.setVisibility(View.VISIBLE);
                binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
                binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
                binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_atm_title));
                binding.atmPaymentAttachmentContainer.setVisibility(depositOption.isAllowUploadDepositCredential() ? View.VISIBLE : View.GONE);
                binding.depositPrepaidCardOption.setVisibility(View.GONE);
                binding.thirdPartyDepositAmountContainer.setVisibility(View.GONE);
                binding.usdtDepositDetails.setVisibility(View.GONE);
            } else if (basePaymentMethod instanceof CryptoAtmPayment) {
                // A crypto ATM group builds its whole USDT form here, from the full payment list.
                selectedCryptoAtmPayment = (CryptoAtmPayment) basePaymentMethod;
                // setupCryptoAtmPayment replaces the submit button's text and action with the
                // next-step check.
                setupCryptoAtmPayment(paymentGroup.getPaymentList());
                binding.atmDepositDetails.setVisibility(View.GONE);
                binding.thirdPartyDepositDetails.setVisibility(View.GONE);
                binding.phoneDepositDetails.setVisibility(View.GONE);
                binding.thirdPartyDepositOption.setVisibility(View.GONE);
                binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
                binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
                binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_atm_title));
                binding.atmPaymentAttachmentContainer.setVisibility(depositOption.isAllowUploadDepositCredential() ? View.VISIBLE : View.GONE);
                binding.depositPrepaidCardOption.setVisibility(View.GONE);
                binding.phoneDepositDetails.setVisibility(View.GONE);
                // The USDT panel shows, and the crypto description shows only when it is not
                // empty.
                binding.usdtDepositDetails.setVisibility(View.VISIBLE);
                binding.depositDescTextView.setText(depositOption.getCryptoDepositDesc());
                binding.depositDescTextView.setVisibility(depositOption.getCryptoDepositDesc().isEmpty() ? View.GONE : View.VISIBLE);
            } else splitOutThirdPartyAndPhoneDeposit(basePaymentMethod);
            // Any other first method is treated as third-party or phone, and the inputs are
            // cleared afterwards.
            resetAllEditText();
        }
        // The footer text shows only when it is not empty.
        binding.depositDescFooter.setText(depositOption.getDepositFooterDesc());
        binding.depositDescFooter.setVisibility(depositOption.getDepositFooterDesc().isEmpty() ? View.GONE : View.VISIBLE);
        // The submit button is made visible again because the crypto address panel hides it.
        binding.depositSubmitBtn.setVisibility(View.VISIBLE);

    }


    /**
     * Builds the crypto ATM form: the slip picker, the type and network grids, the amount hint and
     * conversion text, and a next-step check that opens a confirmation dialog before the second
     * page.
     */
    @SuppressLint("SetTextI18n")
    private void setupCryptoAtmPayment(ArrayList<BasePaymentMethod> cryptoAtmPaymentMethod) {
        // The slip upload row shows only when the option allows uploading a crypto credential.
        binding.cryptoTypeAttachmentContainer.setVisibility(depositOption.isUploadCrypto()? View.VISIBLE:View.GONE);
        // Request code 6 sends the picked image to the crypto slip views.
        binding.cryptoFileChooserButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), 6);
        });

        binding.depositAtmContainer.setVisibility(View.GONE);
        binding.usdtUnderstandCryptoLink.setOnClickListener(v -> linkToCryptoPage());
        // The about-crypto link shows only in a Chinese locale.
        binding.usdtUnderstandCryptoLink.setVisibility(LocaleUtil.isChinese(this) ? View.VISIBLE : View.GONE);

        // The first type is preselected, so the list must not be empty.
        selectedCryptoAtmPayment = (CryptoAtmPayment) cryptoAtmPaymentMethod.get(0);
        // The first network is preselected when any exists. Otherwise selectedAgreement keeps its
        // earlier value.
        if(!depositOption.getCryptoList().isEmpty()){
            selectedAgreement = (Crypto) depositOption.getCryptoList().get(0);
        }

        // The watcher is given the payment selected at this moment and uses it for every later
        // conversion.
        setupCryptoTextWatcher(binding.usdtDepositAmount, binding.cryptoReminder1, selectedCryptoAtmPayment);

        // The second reminder shows the type name, the fixed exchange rate and the player
        // currency.
        binding.cryptoReminder2.setText(getResources().getString(R.string.deposit_crypto_reminder2,
                selectedCryptoAtmPayment.getPaymentName(), depositOption.getCryptoAtmExchangeRate(),
                KZApplication.getMainPageInfo().getPlayerCurrency()));
        setupCryptoReminderText1();
        setupCryptoDateContainer(); // usdt date picker

        // With "#,###.00", a minimum of 100 and a maximum of 50000 show as 100.00 and 50,000.00.
        DecimalFormat df = new DecimalFormat("#,###.00");
        double minDeposit = selectedCryptoAtmPayment.getMinAmount();
        double maxDeposit = selectedCryptoAtmPayment.getMaxAmount();

        // The hint shows the first type's range. A tap in the type grid replaces it.
        binding.usdtDepositAmount.setHint(String.format(getString(R.string.deposit_amount_range_1), df.format(minDeposit), df.format(maxDeposit)));

        // Both grids highlight through the shared cIndex, so a tap in one moves the highlight in
        // the other.
        cryptoTypeAdapter = new USDTRecyclerViewAdapter(this, binding.depositUSDTTypes, cryptoAtmPaymentMethod);
        agreementAdapter = new AgreementRecyclerViewAdapter(this, binding.depositUSDTAgreements, depositOption.getCryptoList());

        // This replaces the submit handler set by selectPaymentGroup, because the amount is only
        // checked here.
        binding.depositSubmitBtn.setText(getResources().getString(R.string.util_next_step));
        binding.depositSubmitBtn.setOnClickListener(v -> {
            // An empty field parses as 0, but the empty case is still reported by the else branch
            // below.
            double cryptoUserInputAmount = Double.parseDouble(binding.usdtDepositAmount.getText().toString().isEmpty() ?
                    "0" : binding.usdtDepositAmount.getText().toString());
            String cryptoErrorMessage = null;
            // Later checks can overwrite this message, so an empty or out-of-range amount is
            // reported in its place. Either message blocks the next step.
            if(!depositOption.isAllowDeposit())
                cryptoErrorMessage = getString(R.string.deposit_option_not_allow_deposit);

            // For example, with a minimum of 100, an input of 99 shows the less-than message with
            // 100.00.
            if(!TextUtils.isEmpty(binding.usdtDepositAmount.getText())) {
                // Both bounds are inclusive. An amount equal to the selected type's minimum or
                // maximum passes.
                if (cryptoUserInputAmount < selectedCryptoAtmPayment.getMinAmount()) {
                    cryptoErrorMessage = getResources().getString(R.string.deposit_crypto_less_than, df.format(selectedCryptoAtmPayment.getMinAmount()));
                }
                else if (cryptoUserInputAmount > selectedCryptoAtmPayment.getMaxAmount()) {
                    cryptoErrorMessage = getResources().getString(R.string.deposit_crypto_more_than, df.format(selectedCryptoAtmPayment.getMaxAmount()));
                }
            }else{
                // Empty input overrides the not-allowed message.
                cryptoErrorMessage = getString(R.string.deposit_crypto_empty);
            }

            // Only when no message was set does the flow continue to the confirmation dialog.
            if(cryptoErrorMessage == null){
                // Without a chosen network the button does nothing and shows no message.
                if (selectedAgreement == null)
                    return;

                // Dialog type 1 shows the network. Confirming calls moveToSecondPage.
                CryptoDialogFragment.newInstance(1, selectedAgreement.getNetwork(), "", "")
                        .setListener(this::moveToSecondPage).show(getSupportFragmentManager());
            } else if(cryptoErrorMessage != null){
                setToast(cryptoErrorMessage, false);
            }
        });
    }

    /**
     * Opens the about-virtual-currency page in GeneralWebViewActivity, with the page title, the
     * URL and two disabled flags in a bundle.
     */
    private void linkToCryptoPage() {
        String lang = KZGameCache.AppPreference.getCurrentLanguagePref(getApplicationContext()).toLowerCase() ;
        String clientName = KZApplication.getClientInstantInfo().getAppDomain();
        // For example, language "en" gives appDomain + /home/aboutVirtualCurrency?lang=en&theme=
        // followed by the crypto page theme.
        String link = clientName + "/home/" + "aboutVirtualCurrency" + "?" +
                    "lang=" + lang + "&" + "theme=" + ThemeUtil.getCryptoPageTheme(this);
        Timber.d("VC link >>" + link);

        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.virtual_currency_title));
        bundle.putString("url", link);
        bundle.putBoolean("toggle", false);
        bundle.putBoolean("refresh", false);

        // The extras go onto the inherited intent field before intentToNextClass is called.
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * Shows the first crypto reminder with a zero amount and colors that zero. It also resets the
     * converted amount to "0.00".
     */
    @SuppressLint("SetTextI18n")
    private void setupCryptoReminderText1() {

        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern("#,##0.00");
        // The template is filled with "0" as the amount and the type name.
        String cryptoReminder1_strings = getResources().getString(R.string.deposit_crypto_reminder, "0", selectedCryptoAtmPayment.getPaymentName());
        // Splitting the unfilled template on %s gives the text before the first placeholder.
        String[] cryptoReminder1_splitStrings = getResources().getString(R.string.deposit_crypto_reminder).split("%s");

        SpannableString span = new SpannableString(cryptoReminder1_strings);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this.getApplicationContext(), R.attr.common_bg_section_highlight_2)));
        // The start is one past the first occurrence of the last character before the placeholder.
        // For "Pay %s of %s", that character is a space at index 3, so the span covers index 4,
        // the "0". This assumes the character does not occur earlier in the text.
        int startIndex = String.valueOf(span).indexOf(cryptoReminder1_splitStrings[0].charAt(cryptoReminder1_splitStrings[0].length()-1))+1; //get 0
        int wordToSpan = startIndex+1; // span one string only
        span.setSpan(fcs, startIndex, wordToSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Reset so that moveToSecondPage parses "0.00" until the watcher computes a value.
        usdtActualAmount = "0.00";
        binding.cryptoReminder1.setText(span);
        binding.cryptoReminder1.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Opens the crypto transfer page: type, network, address, amounts and QR. It marks a pending
     * transaction so onResume leaves the page alone, and the submit button there sends the V2
     * deposit.
     */
    private void moveToSecondPage() {
        Timber.d("CryptoQrImage:%s", selectedAgreement.getQrcode());

        // Stays true until submitAtmDepositV2RxResponse clears it.
        hasPendingTransaction = true;

        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern("#,##0.00");

        // The second page replaces the form container.
        binding.depositCryptoSecondPage.setVisibility(View.VISIBLE);
        binding.depositContainer.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain()
                + selectedCryptoAtmPayment.getImage(), binding.cryptoImage);
        // The QR row shows only when the network has a QR path.
        binding.cryptoAtmPaymentQrContainer.setVisibility(TextUtils.isEmpty(selectedAgreement.getQrcode()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + selectedAgreement.getQrcode(),
                binding.cryptoAtmPaymentQrImageView, ImageLoaderOptions.forCustom(0));

        // A long press saves the network QR into the gallery.
        binding.cryptoAtmPaymentQrImageView.setOnLongClickListener(v -> {
            try {
                saveImage(binding.cryptoAtmPaymentQrImageView, "crypto_qr_code");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        });

        binding.cryptoName.setText(selectedCryptoAtmPayment.getPaymentName() + " - " + selectedAgreement.getNetwork());

        // Parses the entered amount, which the next-step check already required to be present. The
        // span starts one character early to include the character before the symbol.
        setupCryptoTextColor(binding.cryptoText1, R.string.crypto_text_1, CurrencyCode.getDefaultCurrencySymbol(this)
                + df.format(Double.parseDouble(binding.usdtDepositAmount.getText().toString().trim())), 1);
        // The converted amount is shown with grouping, for example "1234.5" becomes 1,234.50.
        setupCryptoTextColor(binding.cryptoText2, R.string.crypto_text_2, df.format(Double.parseDouble(usdtActualAmount)), 0);

        binding.cryptoName.setText(selectedCryptoAtmPayment.getPaymentName() + " - " + selectedAgreement.getNetwork());
        binding.cryptoAtmAddress.setText(selectedAgreement.getTxid());
        binding.cryptoTradeCenterContainer.setVisibility(!selectedAgreement.getRecommended().isEmpty() ? View.VISIBLE : View.GONE);
        binding.cryptoTradeCenter.setText(selectedAgreement.getRecommended());
        binding.cryptoAtmAmountText.setText(getResources().getString(R.string.deposit_crypto_amount, selectedCryptoAtmPayment.getPaymentName()));
        // The copy button copies this formatted text, grouping commas included.
        binding.cryptoAtmAmount.setText(df.format(Double.parseDouble(usdtActualAmount)));

        binding.cryptoAddressClipper.setOnClickListener(v -> copyTextViewToClipboard(binding.cryptoAtmAddress));
        binding.cryptoAmountClipper.setOnClickListener(v -> copyTextViewToClipboard(binding.cryptoAtmAmount));
        // The handler sends the V2 deposit. An empty amount falls back to "0.00", and an empty
        // time falls back to now.
        binding.depositCryptoSubmitBtn.setOnClickListener(v -> {

            boolean commitCryptoErrorMessage = !binding.usdtDatePickerSelector.getText().toString().isEmpty();

            String cryptoErrorMessage = "";
            if(commitCryptoErrorMessage){
                cryptoErrorMessage = "";
            }

            if (cryptoErrorMessage.equals("")) {
                // The amount sent is the original fiat input, not the converted crypto value.
                String actualFinal = binding.usdtDepositAmount.getText().toString().trim();
                String cryptoTimePicked = binding.usdtDatePickerSelector.getText().toString().trim();
                String cryptoBankReference = binding.usdtDepositNote.getText().toString().trim();
                // An empty amount becomes "0.00" so that parseDouble in submitAtmDepositV2Rx gets
                // a number.
                if(actualFinal.isEmpty())
                    actualFinal = "0.00";

                // An unpicked time becomes the current time as yyyy-MM-dd HH:mm:ss, the same
                // pattern updateToggle writes.
                if(cryptoTimePicked.isEmpty())
                    cryptoTimePicked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());

                // The bank reference is the trimmed note field.
                submitAtmDepositV2Rx(actualFinal, cryptoTimePicked, cryptoBankReference);
            } else {
                setToast("", false);
            }
        });

        // Dialog type 2 shows the network, the formatted fiat amount and the converted amount as
        // information.
        CryptoDialogFragment.newInstance(2, selectedAgreement.getNetwork(),
                df.format(Double.parseDouble(binding.usdtDepositAmount.getText().toString().trim())), usdtActualAmount)
                .show(getSupportFragmentManager());
    }

    /**
     * Fills a one-placeholder string with textColorString and colors that value, extending the
     * colored span extraCheckingPosition characters to the left.
     */
    private void setupCryptoTextColor(TextView textView, int stringResWithPlaceHolder, String textColorString, int extraCheckingPosition) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern("#,##0.00");
        String text2Strings = getResources().getString(stringResWithPlaceHolder,
                textColorString);
        SpannableString text3 = new SpannableString(text2Strings);
        ForegroundColorSpan greenColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this.getApplicationContext(), R.attr.common_bg_section_highlight_2)));
        // The span starts at the first occurrence of the value in the filled text.
        int startIndex2 = String.valueOf(text3).indexOf(textColorString);
        int wordToSpan2 = startIndex2 + textColorString.length();
        // For example, if "Send x12.50" holds the value "12.50" at index 6, an extra of 1 moves
        // the start to 5 so the "x" is colored too.
        startIndex2 -= extraCheckingPosition;//for ×
        text3.setSpan(greenColorSpan, startIndex2, wordToSpan2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(text3);
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Sends the crypto ATM deposit: the fiat amount as a double, the converted amount as a
     * BigDecimal parsed from usdtActualAmount, the network and the slip image.
     */
    private void submitAtmDepositV2Rx(String amount, String cryptoTimePicked, String bankReference) {
        Double cryptoAmountRealValue = (double)0;
        // Callers always pass a non-null amount, so this check never leaves the value at 0.
        if(amount!=null) {
            cryptoAmountRealValue = Double.parseDouble(amount);
        }
        // usdtActualAmount holds plain digits with no grouping, so new BigDecimal can parse it.
        getmPresenter().submitAtmDepositV2Rx(selectedCryptoAtmPayment, getApplicationContext(), cryptoAmountRealValue, cryptoTimePicked, bankReference,
                new BigDecimal(usdtActualAmount), selectedAgreement, depositSlipImageInBase64);
    }

    /**
     * Wires the USDT date picker. The dark theme picks a date only and formats it directly; other
     * themes pick a date and then open a time dialog. The dark theme also rewires the normal date
     * picker.
     */
    private void setupCryptoDateContainer() {
        // Year, month and day wheels only. The time comes from the time dialog in non-dark themes.
        final boolean[] type = new boolean[6];
        type[0] = true;
        type[1] = true;
        type[2] = true;
        type[3] = false;
        type[4] = false;
        type[5] = false;

        // Dark theme: the picked date is written straight into the USDT field with
        // deposit_date_format.
        if ("dark".equals(ThemeList.DARKGOLD.getThemeColor())) {
            binding.usdtDatePickerSelector.setOnClickListener(v -> {
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {
                    SimpleDateFormat time = new SimpleDateFormat(getResources().getString(R.string.deposit_date_format), Locale.getDefault());

                    String uiTime = time.format(date);
                    binding.usdtDatePickerSelector.setText(uiTime);

                })
                        .setType(type)
                        .setCancelText(getString(R.string.customview_datepicker_cancel))//取消按钮文字
                        .setSubmitText(getString(R.string.customview_datepicker_confirm))//确认按钮文字
                        .setContentTextSize(15)//滚轮文字大小
                        .setTitleText(getString(R.string.customview_datepicker_select_date))//标题文字
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//取消按钮文字颜色
                        .setTextColorCenter(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//滚轮文字颜色
                        .setTextColorOut(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_hint)))//滚轮文字颜色
                        .setTitleBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))//滚轮背景颜色
                        .setItemVisibleCount(7)
                        .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)
                        .build();

                Dialog dialog = pvTime.getDialog();
                if (dialog != null) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        window.setDimAmount(0.3f);
                    }
                    pvTime.show();
                }
            });
        } else {
            // Other themes: the picked date goes into startDateCalendar and the time dialog opens.
            binding.usdtDatePickerSelector.setOnClickListener(v -> {
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {

                    // A new Calendar replaces the field, so any time picked earlier is dropped
                    // until the time dialog sets it again.
                    Calendar startDate = Calendar.getInstance();
                    startDate.setTime(date);
                    setStartDateCalendar(startDate);
                    // The field is passed only for its null check. The text is written later by
                    // updateToggle.
                    showTimeDialog(binding.usdtDatePickerSelector);

                })
                        .setType(type)
                        .setCancelText(getString(R.string.customview_datepicker_cancel))//取消按钮文字
                        .setSubmitText(getString(R.string.customview_datepicker_confirm))//确认按钮文字
                        .setContentTextSize(20)//滚轮文字大小
                        .setTitleText(getString(R.string.customview_datepicker_select_date))//标题文字
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//取消按钮文字颜色
                        .setTextColorCenter(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//滚轮文字颜色
                        .setTextColorOut(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_hint)))//滚轮文字颜色
                        .setTitleBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))//滚轮背景颜色
                        .setItemVisibleCount(7)
                        .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)
                        .build();


                Dialog dialog = pvTime.getDialog();


                if (dialog != null) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        window.setDimAmount(0.3f);
                    }
                    pvTime.show();
                }
            });
        }

        // In the dark theme this replaces the datePickerSelector listener set by setupButtonClick
        // with an equivalent picker.
        if ("dark".equals(ThemeList.DARKGOLD.getThemeColor())) {
            binding.datePickerSelector.setOnClickListener(v -> {
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {
                    SimpleDateFormat time = new SimpleDateFormat(getResources().getString(R.string.deposit_date_format), Locale.getDefault());

                    String uiTime = time.format(date);

                    binding.datePickerSelector.setText(uiTime);
                })
                        .setType(new boolean[]{true, true, true,
                                getResources().getBoolean(R.bool.deposit_time_mode),
                                getResources().getBoolean(R.bool.deposit_time_mode),
                                getResources().getBoolean(R.bool.deposit_time_mode)})
                        .setCancelText(getString(R.string.customview_datepicker_cancel))//取消按钮文字
                        .setSubmitText(getString(R.string.customview_datepicker_confirm))//确认按钮文字
                        .setContentTextSize(15)//滚轮文字大小
                        .setTitleText(getString(R.string.customview_datepicker_select_date))//标题文字
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(true)//是否循环滚动
                        .setTitleColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//标题文字颜色
                        .setSubmitColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//确定按钮文字颜色
                        .setCancelColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//取消按钮文字颜色
                        .setTextColorCenter(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))//滚轮文字颜色
                        .setTextColorOut(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_hint)))//滚轮文字颜色
                        .setTitleBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))//标题背景颜色
                        .setBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))//滚轮背景颜色
                        .setItemVisibleCount(7)
                        .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .isDialog(true)
                        .build();
                Dialog dialog = pvTime.getDialog();
                if (dialog != null) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        window.setDimAmount(0.3f);
                    }
                    pvTime.show();
                }
            });
        }
    }

    /**
     * Passes the chosen date to the collapsible date picker and opens the time dialog. A null view
     * does nothing.
     */
    public void showTimeDialog(TextView b) {
        if (b != null) {
            // The collapsible picker gets the same Calendar object, so both share its later
            // changes.
            binding.customCollapsibleDatePicker.setStartDateCalendar(startDateCalendar);
            binding.customCollapsibleDatePicker.setOnDatePickerListener(this);
            showTimePicker();
        }
    }

    /**
     * Writes startDateCalendar into the USDT field as yyyy-MM-dd HH:mm:ss in the default locale.
     */
    private void updateToggle() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        binding.usdtDatePickerSelector.setText(sdf.format(startDateCalendar.getTime()));
    }

    /**
     * Returns the live object, not a copy. Callers that change it change the picked time.
     */
    public Calendar getStartDateCalendar() {
        return startDateCalendar;
    }

    public void setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
    }


    /**
     * Opens the hour, minute and second dialog. Its result changes startDateCalendar in place and
     * refreshes the field.
     */
    private void showTimePicker() {
        DepositTimePickerDialog timePickerDialog = DepositTimePickerDialog.getInstance();
        timePickerDialog.setWheelViewHourTimeListener((hour, minute, second) -> {
            // Sets year, month and day back to their own values, so only the time fields below
            // change the date.
            getStartDateCalendar().set(getStartDateCalendar().get(Calendar.YEAR), getStartDateCalendar().get(Calendar.MONTH), getStartDateCalendar().get(Calendar.DATE));
            getStartDateCalendar().set(Calendar.HOUR_OF_DAY, hour);
            getStartDateCalendar().set(Calendar.MINUTE, minute);
            getStartDateCalendar().set(Calendar.SECOND, second);
            // For example, picking 14, 5, 0 on 2 March gives "…-03-02 14:05:00" in the field.
            updateToggle();
        });
        // The dialog is shown through the activity's fragment manager with the tag "dialog".
        timePickerDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * Colors the highlight phrase inside the offline deposit message. The phrase is matched
     * ignoring case and must occur in the message.
     */
    private void setupContentText() {
        SpannableString content = new SpannableString(getResources().getString(R.string.deposit_offline_deposit_msg));
        String highlight = getString(R.string.deposit_offline_deposit_msg_highlight).toLowerCase();
        // The start is the first case-insensitive match, and the end adds the phrase length.
        int start = String.valueOf(content).toLowerCase().indexOf(highlight);
        int end = highlight.length() + start;
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_highlight_2))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.offlineDepositContent.setText(content);
    }

    /**
     * Keeps amounts within min and max, both inclusive, in their original order. For example, [50,
     * 100, 500, 2000] with a range of 100 to 1000 gives [100, 500].
     */
    private ArrayList<BigDecimal> filterQuickAmount(ArrayList<BigDecimal> advQuickAmountList, double min, double max) {
        ArrayList<BigDecimal> filterQuickAmount = new ArrayList<>();

        for (BigDecimal amount : advQuickAmountList) {
            // The comparison uses doubleValue, so BigDecimal scale does not matter.
            if (amount.doubleValue() <= max && amount.doubleValue() >= min)
                filterQuickAmount.add(amount);
        }
        return filterQuickAmount;
    }

    /**
     * With rotation on, the rand limits replace the normal minimum, both here and in the amount
     * checks.
     */
    private double getThirdPartyMinAmount(ThirdPartyPayment thirdPartyPayment) {
        if (depositOption.isUseRotate()) {
            return thirdPartyPayment.getRandMin().doubleValue();
        } else {
            return thirdPartyPayment.getMinAmount().doubleValue();
        }
    }

    /**
     * Same rule for the upper limit.
     */
    private double getThirdPartyMaxAmount(ThirdPartyPayment thirdPartyPayment) {
        if (depositOption.isUseRotate()) {
            return thirdPartyPayment.getRandMax().doubleValue();
        } else {
            return thirdPartyPayment.getMaxAmount().doubleValue();
        }
    }

    /**
     * Shows the phone panel for option ids 69 and 136 and the third-party panel for all others. It
     * also fills the third-party quick amounts and restores the submit button.
     */
    private void splitOutThirdPartyAndPhoneDeposit(BasePaymentMethod item) {
        // The cast requires a ThirdPartyPayment. selectPaymentGroup calls this only for first
        // methods that are neither ATM nor crypto ATM.
        ThirdPartyPayment data = (ThirdPartyPayment) item;
        selectedThirdPartyPayment = data;

        binding.atmDepositDetails.setVisibility(View.GONE);
        binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_third_party_title));
        binding.depositPrepaidCardOption.setVisibility(View.GONE);

        //crypto
        binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
        binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
        binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
        binding.depositSubmitBtn.setVisibility(View.VISIBLE);

        // Quick amounts are limited to the method's range and sorted ascending. For example, [500,
        // 50, 100] within 100 to 1000 gives [100, 500].
        if (thirdPartyQuickAmountAdapter != null) {
            ArrayList<BigDecimal> thirdPartyFilterQuickAmount = filterQuickAmount(selectedThirdPartyPayment.getQuickAmountList(), getThirdPartyMinAmount(selectedThirdPartyPayment), getThirdPartyMaxAmount(selectedThirdPartyPayment));
            Collections.sort(thirdPartyFilterQuickAmount, (a, b) -> a.compareTo(b));
            thirdPartyQuickAmountAdapter.setQuickAmount(thirdPartyFilterQuickAmount, selectedThirdPartyPayment);
        }
        // The quick-amount grid shows only when the method's flag allows it.
        binding.thirdPartyQuickAmountRV.setVisibility(selectedThirdPartyPayment.isQuickAmountFlag() ? View.VISIBLE : View.GONE);

        // Option ids are compared as strings, so "69" and "136" select the phone panel.
        if (data.getOptionId().equals("69") || data.getOptionId().equals("136")) {
            // phone deposit
            binding.phoneDepositDetails.setVisibility(View.VISIBLE);
            binding.thirdPartyDepositDetails.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);

            // With rotation on, the phone amount field is hidden and fixed amounts are used.
            binding.phoneDepositAmount.setVisibility(depositOption.isUseRotate() ? View.GONE : View.VISIBLE);

            // Only option 69 shows the phone description. Option 136 hides the description.
            if(data.getOptionId().equals("69")){
                binding.depositDescTextView.setText(depositOption.getPhoneDepositDesc());
                binding.depositDescTextView.setVisibility(!depositOption.getPhoneDepositDesc().isEmpty() ? View.VISIBLE : View.GONE);
            }else{
                binding.depositDescTextView.setVisibility(View.GONE);
            }
        } else {
            // third party
            binding.thirdPartyDepositDetails.setVisibility(View.VISIBLE);
            binding.phoneDepositDetails.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);
            // With rotation on, the method option row is hidden.
            binding.thirdPartyDepositOption.setVisibility(depositOption.isUseRotate() ? View.GONE : View.VISIBLE);

            binding.depositDescTextView.setText(depositOption.getThirdPartyDesc());
            binding.depositDescTextView.setVisibility(!depositOption.getThirdPartyDesc().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Builds the group grid from the merged list and picks a default group when none is current.
     * An option with no groups shows a message and closes the screen.
     */
    private void setupPaymentGroup() {
        if(depositOption != null) {
            if (!depositOption.getPaymentGroupList().isEmpty()) {
                // The merge turns MICRO groups into ATM groups and inserts quick links.
                ArrayList<PaymentGroup> paymentGroupArrayList = ammendDepositOptionPaymentGroupList();
                new PaymentGroupRecyclerViewAdapter(this, binding.depositRecyclerView, paymentGroupArrayList);
                // A group that is already current is kept, so a rebuild does not change the
                // selection.
                if (paymentGroup == null) {
                    // A typeless first entry next to quick links is skipped. Index 1 exists here
                    // because the list holds at least one payment group and at least one quick
                    // link.
                    if(paymentGroupArrayList.get(0).getPaymentType()==null && !depositOption.getQuickLinkDepositList().isEmpty()){
                        index =1;
                        updatePaymentGroupSelector(paymentGroupArrayList.get(1));
                    } else {
                        index =0;
                        updatePaymentGroupSelector(paymentGroupArrayList.get(0));
                    }

                }
            } else {
                // finish runs right after the toast, so the user returns to the previous screen.
                setToast(getResources().getString(R.string.deposit_option_empty_message), false);
                finish();
            }
        }
    }


    /**
     * Copies the option's SDK groups into app PaymentGroup objects, converting MICRO and MICRO2
     * methods to AtmPayment, and adds a group for each quick link.
     */
    private ArrayList<PaymentGroup> ammendDepositOptionPaymentGroupList() {
        ArrayList<QuickLinkDeposit> quickLinkDeposits = depositOption.getQuickLinkDepositList();
        ArrayList<PaymentGroup> paymentGroupArrayList = new ArrayList<>();
        ArrayList<AtmPayment> atmPayments = new ArrayList<>();
        // Groups keep the option's order. Quick links are added after this loop.
        for (com.kzingsdk.entity.deposit.PaymentGroup paymentGroups : depositOption.getPaymentGroupList()) {
            // micro ATM groups are converted into ATM groups
            if (paymentGroups.getPaymentType() == PaymentType.MICRO || paymentGroups.getPaymentType() == PaymentType.MICRO2) {
                ArrayList<BasePaymentMethod> paymentMethods = new ArrayList<>();
                for (BasePaymentMethod microAtm : paymentGroups.getPaymentList()) {
                    // Every method in a MICRO or MICRO2 group must be a MicroAtmPayment for this
                    // cast.
                    MicroAtmPayment microAtmPayment = (MicroAtmPayment) microAtm;

                    AtmPayment atmPayment = new AtmPayment();
                    atmPayment.setPaymentGroupId(paymentGroups.getId());
                    atmPayment.setId(microAtmPayment.getId());
                    atmPayment.setPaymentName(microAtmPayment.getPaymentName());
                    atmPayment.setImage(microAtmPayment.getImage());
                    atmPayment.setName(microAtmPayment.getAtmName());
                    atmPayment.setAddress(microAtmPayment.getAtmAddr());
                    atmPayment.setAccountNumber(microAtmPayment.getAtmNo());
                    atmPayment.setBankCode(microAtmPayment.getBankCode());
                    atmPayment.setShowField(microAtmPayment.getShowField());
                    atmPayment.setFormType(microAtmPayment.getFormType());
                    atmPayment.setRandom(microAtmPayment.getRandom());
                    atmPayment.setQrcode(microAtmPayment.getQrcode());
                    atmPayment.setPromoRate(microAtmPayment.getPromoRate());
                    atmPayment.setSDealsRate(microAtmPayment.getSDealsRate());
                    // bcMin and bcMax become strings. setupAtmPayment parses them back and treats
                    // "0" as unset.
                    atmPayment.setBcMin(String.valueOf(microAtmPayment.getBcMin()));
                    atmPayment.setBcMax(String.valueOf(microAtmPayment.getBcMax()));
                    atmPayment.setMaxAmount(microAtmPayment.getMaxAmount());
                    atmPayment.setMinAmount(microAtmPayment.getMinAmount());
                    atmPayment.setQuickAmountFlag(microAtmPayment.isQuickAmountFlag());
                    atmPayment.setQuickAmountList(microAtmPayment.getQuickAmountList());

                    paymentMethods.add(atmPayment);
                }
                // This changes the SDK group inside depositOption, so a later call finds type ATM
                // and copies the converted list without converting again.
                paymentGroups.setPaymentList(paymentMethods);
                paymentGroups.setPaymentType(PaymentType.ATM);
            }
            // The copy shares the payment list object with the SDK group.
            PaymentGroup paymentGroup = new PaymentGroup();
            paymentGroup.setDesc(paymentGroups.getDesc());
            paymentGroup.setDisplayorder(paymentGroups.getDisplayorder());
            paymentGroup.setId(paymentGroups.getId());
            paymentGroup.setImage(paymentGroups.getImage());
            paymentGroup.setName(paymentGroups.getName());
            paymentGroup.setIcon(paymentGroups.getIcon());
            paymentGroup.setPaymentList(paymentGroups.getPaymentList());
            paymentGroup.setPaymentType(paymentGroups.getPaymentType());
            paymentGroup.setDisplayDescription(paymentGroups.getDisplayDescription());

            paymentGroupArrayList.add(paymentGroup);
        }

        // Each quick link becomes a group with id "quicklink", its URL as link and no payment
        // type.
        for (QuickLinkDeposit quickLink : quickLinkDeposits) {
            PaymentGroup quickLinkPaymentGroup = new PaymentGroup();
            quickLinkPaymentGroup.setName(quickLink.getName());
            quickLinkPaymentGroup.setImage(quickLink.getLogo());
            quickLinkPaymentGroup.setLink(quickLink.getUrl());
            // The grid click opens the link externally when it is a valid URL, so these groups
            // never reach selectPaymentGroup through a tap.
            quickLinkPaymentGroup.setId("quicklink");
            quickLinkPaymentGroup.setDisplayorder(quickLink.getOrder());
            quickLinkPaymentGroup.setDisplayDescription(quickLink.getDisplayDescription());

            // Order 0 inserts at the front and others append. For example, A(0), B(0), C(3) with
            // groups G1, G2 gives [B, A, G1, G2, C].
            if (quickLink.getOrder() == 0) {
                paymentGroupArrayList.add(0, quickLinkPaymentGroup);
            } else {
                paymentGroupArrayList.add(quickLinkPaymentGroup);
            }
        }
        return paymentGroupArrayList;
    }

    /**
     * Saves an ImageView's bitmap as PNG in DCIM/b51, through MediaStore on API 29 and above or as
     * a file below that. A confirmation dialog shows when compression succeeds.
     */
    private void saveImage(ImageView imageView, String name) throws IOException {
        // The drawable must be a BitmapDrawable. An empty view returns without saving.
        BitmapDrawable draw = (BitmapDrawable) imageView.getDrawable();
        if(draw == null)
            return;

        Bitmap bitmap = draw.getBitmap();
        ContentResolver resolver;
        OutputStream outputStream;

        // From API 29 the image is inserted through MediaStore with a relative path, so no direct
        // file access is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            // The display name is the name passed in, such as crypto_qr_code, with the PNG MIME
            // type.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "b51");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = resolver.openOutputStream(imageUri);
        } else {
            // Below API 29 the folder is created when missing, and the file name gets the current
            // date text appended.
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "b51";
            File file = new File(imagesDir);
            if (!file.exists()) {
                file.mkdir();
            }
            Calendar now = Calendar.getInstance();
            Date currentTime = now.getTime();
            // The date text comes from Date.toString, so each save writes a new file.
            File image = new File(imagesDir, name + "-" + currentTime.toString() + ".png");
            outputStream = new FileOutputStream(image);
        }

        // The quality value 100 has no effect on lossless PNG.
        boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (saved) {
            CustomDialogReminder.getInstance()
                    .setTick(true)
                    .setDialogMessage(getResources().getString(R.string.friend_referral_qr_code_saved))
                    .show(this.getActivity().getSupportFragmentManager());
        }
        // The stream is flushed and closed after the dialog, and only when no exception came
        // first.
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Sets the phone actual amount to amount × depositRate × 1000 with two decimals. For example,
     * "50" at rate 0.9 shows 45,000.00.
     */
    private  void calculateFixedActualAmount(String amiunt){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        String pattern = "#,##0.00";
        formatter.applyPattern(pattern);
        // parseDouble needs a plain number, so grouped text such as "1,000" would not parse.
        Double calRate =    Double.parseDouble(amiunt)* depositRate *1000;
        binding.phoneDepositActualAmount.setText(formatter.format(calRate));
    }

    /**
     * Writes the actual amount as a whole number: amount × 1000, also multiplied by depositRate
     * for phone deposits.
     */
    private void calculateActualAmountBasedOnInsertion(String amount, TextView actualAmountTextView, boolean isPhoneDeposit){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        String pattern = "#,##0.00";
        formatter.applyPattern(pattern);

        // This pattern replaces the two-decimal one above, so the result has no decimals.
        formatter.applyPattern("#,##0");

        Double calRate = 0.0;

        // For example, "12.5" gives 12,500. For a phone deposit at rate 0.95 it gives 11,875.
        if(isPhoneDeposit){
            actualAmountTextView.setText(formatter.format(Double.parseDouble(String.valueOf(amount))* 1000 * depositRate));
        } else{
            actualAmountTextView.setText(formatter.format(Double.parseDouble(String.valueOf(amount))* 1000));
        }

    }

    /**
     * Fills the ATM panel from the method: account details, quick amounts, an optional QR or
     * description, the amount hint, the amount-adjusting focus listener and the submit check.
     */
    private void setupAtmPayment(AtmPayment atmPayment){
        Timber.d("AtmPaymentQrImage:%s",atmPayment.getQrcode());
        DecimalFormat formatter = new DecimalFormat("0");
        // A non-empty, non-zero bcMin wins over the method minimum. For example, "0" falls back to
        // getMinAmount, while "200" gives 200.
        double bcMinAmount = !TextUtils.isEmpty(atmPayment.getBcMin()) && Double.parseDouble(atmPayment.getBcMin()) != 0 ? Double.parseDouble(atmPayment.getBcMin()) : atmPayment.getMinAmount().doubleValue();
        double bcMaxAmount = !TextUtils.isEmpty(atmPayment.getBcMax()) && Double.parseDouble(atmPayment.getBcMax()) != 0 ? Double.parseDouble(atmPayment.getBcMax()) : atmPayment.getMaxAmount().doubleValue();
        // setup image
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + atmPayment.getImage(), binding.paymentImageAtm, ImageLoaderOptions.forCustom(0));
        // The account container, names, numbers and address are refreshed for each ATM method
        // selected.
        binding.depositAtmContainer.setVisibility(View.VISIBLE);
        binding.paymentNameAtm.setText(atmPayment.getPaymentName());
        binding.atmName.setText(atmPayment.getName());
        binding.atmAccount.setText(atmPayment.getAccountNumber());
        binding.atmAccount1.setText(atmPayment.getAccountNumber());
        binding.atmAddress.setText(atmPayment.getAddress());
        binding.atmFeremark.setText(atmPayment.getAtmFeremark());
        binding.atmFeremarkContainer.setVisibility(TextUtils.isEmpty(atmPayment.getAtmFeremark()) ? View.GONE : View.VISIBLE);
        binding.atmNameExtra.setText(atmPayment.getName());
        binding.atmAccountExtra.setText(atmPayment.getAccountNumber());
        binding.atmAddressExtra.setText(atmPayment.getAddress());
        binding.atmFeremarkExtra.setText(atmPayment.getAtmFeremark());
        binding.atmFeremarkExtraContainer.setVisibility(TextUtils.isEmpty(atmPayment.getAtmFeremark()) ? View.GONE : View.VISIBLE);
        binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
        // A long press saves the ATM QR to the gallery.
        binding.atmPaymentQrImageView.setOnLongClickListener(v -> {
            try {
                saveImage(binding.atmPaymentQrImageView, "atm_qr_code");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        });

        // Quick amounts are limited to the bc bounds and sorted ascending.
        if (atmQuickAmountAdapter != null) {
            ArrayList<BigDecimal> atmFilterQuickAmount = filterQuickAmount(atmPayment.getQuickAmountList(), bcMinAmount, bcMaxAmount);
            Collections.sort(atmFilterQuickAmount, (a, b) -> a.compareTo(b));
            atmQuickAmountAdapter.setQuickAmount(atmFilterQuickAmount, atmPayment);
        }
        // Visibility follows the method's quick-amount flag even when the filtered list is empty.
        binding.atmQuickAmountRV.setVisibility(atmPayment.isQuickAmountFlag() ? View.VISIBLE : View.GONE);

        //scan
        if(!TextUtils.isEmpty(atmPayment.getQrcode())){
            Timber.d("atm qr" + atmPayment.getQrcode());
            binding.atmPaymentQrContainer.setVisibility(View.VISIBLE);
            binding.atmQrText.setVisibility(View.VISIBLE);
            binding.depositDescTextView.setText(depositOption.getQrDesc());
            binding.depositDescTextView.setVisibility(!depositOption.getQrDesc().isEmpty() ? View.VISIBLE : View.GONE);
            // The QR views are hidden while loading and shown only when the load completes, so a
            // failed image leaves no empty frame.
            ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + atmPayment.getQrcode(), binding.atmPaymentQrImageView, ImageLoaderOptions.forCustom(0), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    binding.atmPaymentQrImageView.setVisibility(View.GONE);
                    binding.atmPaymentQrContainer.setVisibility(View.GONE);
                    binding.atmQrText.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    binding.atmPaymentQrImageView.setVisibility(View.GONE);
                    binding.atmPaymentQrContainer.setVisibility(View.GONE);
                    binding.atmQrText.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    binding.atmPaymentQrImageView.setVisibility(View.VISIBLE);
                    binding.atmPaymentQrContainer.setVisibility(View.VISIBLE);
                    binding.atmQrText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    binding.atmPaymentQrImageView.setVisibility(View.GONE);
                    binding.atmPaymentQrContainer.setVisibility(View.GONE);
                    binding.atmQrText.setVisibility(View.GONE);
                }
            });
        }else {
            // Without a QR the description comes from the bank3 text for
            // isPaymentGroupIdMicrobank2 methods and the bank2 text otherwise.
            binding.atmPaymentQrContainer.setVisibility(View.GONE);
            binding.atmQrText.setVisibility(View.GONE);
            String depositDesc = "";
            if(atmPayment.isPaymentGroupIdMicrobank2()){
                depositDesc = depositOption.getBank3DepositDesc();
            }else{
                depositDesc = depositOption.getBank2DepositDesc();
            }
            binding.depositDescTextView.setText(depositDesc);
            binding.depositDescTextView.setVisibility(depositDesc != null && !depositDesc.isEmpty() ? View.VISIBLE : View.GONE);
        }


        // The watcher fills the actual-amount view from each change. Calling it again per method
        // adds another watcher.
        setupTextWatcher(binding.atmDepositAmount, binding.atmDepositActualAmount, false);
        // The hint uses the "0" pattern. For example, 100 and 50000.5 show as "100 - 50000".
        binding.atmDepositAmount.setHint(String.format("%s - %s", formatter.format(bcMinAmount), formatter.format(bcMaxAmount)));
        // Runs on both gaining and losing focus, so the amount can change when the field is
        // entered as well as when it is left.
        binding.atmDepositAmount.setOnFocusChangeListener((view, b) -> {
            // random 1 adds random cents to whole amounts, random 2 adds 1 to 9 to multiples of
            // 10, and any other value appends ".00" to input without a decimal point.
            int random = atmPayment.getRandom();
            if (!TextUtils.isEmpty(binding.atmDepositAmount.getText().toString()))
                if (random == 1)
                    binding.atmDepositAmount.setText(generateRandomDecimal(Double.parseDouble(binding.atmDepositAmount.getText().toString())));
                else if (random == 2)
                    binding.atmDepositAmount.setText(generateRandomInteger(Double.parseDouble(binding.atmDepositAmount.getText().toString())));
                else if (!binding.atmDepositAmount.getText().toString().isEmpty() && !binding.atmDepositAmount.getText().toString().contains(".")){
                    // For example, "500" becomes "500.00".
                    String amount = binding.atmDepositAmount.getText().toString() + ".00";
                    binding.atmDepositAmount.setText(amount);
                }
        });

        // Checks run in order: deposit allowed, amount present, amount in range, then a depositor
        // name when its row is visible. The first failure is shown.
        binding.depositSubmitBtn.setOnClickListener(v -> {
            String message = "";
            // Not being allowed to deposit is checked first, so it wins over every input message.
            if (!depositOption.isAllowDeposit()) {
                message = getString(R.string.deposit_option_not_allow_deposit);
            } else if (TextUtils.isEmpty(binding.atmDepositAmount.getText())) {
                message = getString(R.string.deposit_amount_empty);
            } else if (!TextUtils.isEmpty(binding.atmDepositAmount.getText())) {
                // A lone "." counts as 0. For example, 50 against 100 to 5000 fails with the range
                // message.
                if (!isInRange(bcMinAmount, bcMaxAmount,  binding.atmDepositAmount.getText().toString().equals(".")?0:Double.parseDouble(binding.atmDepositAmount.getText().toString()))) {
                    message = getString(R.string.deposit_amount_input_message, formatter.format(bcMinAmount), formatter.format(bcMaxAmount));
                } else if (TextUtils.isEmpty(binding.atmDepositorName.getText())) {
                    // A hidden name row is not required, and its field is cleared before
                    // submission.
                    if (binding.atmDepositorNameContainer.getVisibility() != View.GONE)
                        message = getString(R.string.deposit_atm_depositor_name_empty);
                    else
                        binding.atmDepositorName.setText("");
                }
            }
            // An empty message means all checks passed.
            if (message.equals(""))
                submitAtmDepositRx(atmPayment);
            else
                setToast(message, false);

        });

    }

    /**
     * Keeps calculatedView equal to the converted amount of editText. addTextChangedListener adds
     * rather than replaces, so every call leaves one more watcher on the field.
     */
    private void setupTextWatcher(EditText editText, TextView calculatedView, boolean isPhoneDeposit) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty input or a lone "." shows 0.00 without parsing.
                if (TextUtils.isEmpty(editable.toString()) || editable.toString().equals(".")) {
                    calculatedView.setText("0.00");
                    return;
                }
                // Commas become dots first, so "12,5" is read as 12.5.
                calculateActualAmountBasedOnInsertion(editable.toString().replace(",", "."), calculatedView, isPhoneDeposit);
            }
        });
    }
    /**
     * Recomputes the crypto conversion on every change, using the payment captured when the
     * watcher was attached.
     */
    private void setupCryptoTextWatcher(EditText editText, TextView calculatedTextView, CryptoAtmPayment cryptoAtmPayment) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Commas are turned into dots before calculateCryptoActualAmount parses the
                // amount.
                calculateCryptoActualAmount(editable.toString().replace(",", "."), calculatedTextView, cryptoAtmPayment);
            }
        });
    }

    /**
     * Converts the fiat input to crypto at the option's exchange rate, shows it in the reminder
     * with the amount colored, and stores the plain value in usdtActualAmount.
     */
    private void calculateCryptoActualAmount(String depositAmount, TextView calculatedTextView, CryptoAtmPayment cryptoAtmPayment) {

        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.applyPattern("#,##0.00");

        // Empty input converts as 0 and shows 0.00.
        if (depositAmount.isEmpty()) {
            depositAmount = "0";
        }

        // A leading "." returns early, so both the reminder and usdtActualAmount keep their
        // previous values.
        if (depositAmount.startsWith(".")) {
            return;
        }

        double depositAmt = Double.parseDouble(depositAmount);

        // Two decimals, rounding half up. For example, 1000 / 7.1 = 140.845… gives 140.85.
        BigDecimal bigDecimal = BigDecimal.valueOf(depositAmt).divide(depositOption.getCryptoAtmExchangeRate(), 2, RoundingMode.HALF_UP);
        // The display adds grouping, for example 1,234,567.00, while the stored value stays
        // 1234567.00.
        String cryptoAmount = decimalFormat.format(bigDecimal);
        String displayText = getResources().getString(R.string.deposit_crypto_reminder, cryptoAmount, cryptoAtmPayment.getPaymentName());
        String cryptoAmountFormat = getResources().getString(R.string.deposit_crypto_reminder);
        String[] splitResult = cryptoAmountFormat.split("%s");

        // The plain string is what new BigDecimal parses at submission.
        String currentAmount = bigDecimal.toString();

        SpannableString spannableString = new SpannableString(displayText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_highlight_2)));

        // Highlight the converted amount, which starts where the text before the first "%s" ends
        int foregroundStartPoint = splitResult[0].length();
        int foregroundEndPoint = foregroundStartPoint + cryptoAmount.length();
        spannableString.setSpan(foregroundColorSpan, foregroundStartPoint, foregroundEndPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Written only after a successful division, so a failed parse leaves the old value.
        usdtActualAmount = currentAmount;

        calculatedTextView.setText(spannableString);
        calculatedTextView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Both bounds inclusive. For example, 100 is in range for 100 to 500, and 500.01 is not.
     */
    private Boolean isInRange(double min, double max, double numberEntered) {
        return numberEntered >= min && numberEntered <= max;
    }

    /**
     * isCrypto tells the presenter whether the pending deposit succeeded or failed.
     */
    private void requestFinishDepositRx( boolean isCrypto){
        getmPresenter().requestFinishDepositRx(isCrypto, getApplicationContext());
    }

    /**
     * The new option replaces the old one, and checkIsProcessing shows the form again once nothing
     * is processing.
     */
    @Override
    public void requestFinishDepositRxResponse(DepositOption response) {
        depositOption = response;
        checkIsProcessing();
    }

    @Override
    public void requestFinishDepositRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Sends the ATM deposit with the amount, depositor, note, slip and deposit time.
     */
    private void submitAtmDepositRx(AtmPayment selectedAtmPayment){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat (getResources().getString(R.string.deposit_date_format), Locale.getDefault());
        // An empty date field falls back to the current time in deposit_date_format and the
        // default locale.
        String depositTimeString = (!binding.datePickerSelector.getText().toString().isEmpty())? binding.datePickerSelector.getText().toString(): simpleDateFormat.format(new Date());
        // The amount comes from the trimmed field text, which the focus listener may have adjusted
        // with cents or an integer offset.
        getmPresenter().submitAtmDepositRx(selectedAtmPayment, getApplicationContext(), imageInBase64,Double.parseDouble(binding.atmDepositAmount.getText().toString().trim()), binding.atmDepositorName.getText().toString(), binding.atmTransactionNote.getText().toString(), depositTimeString);
    }

    /**
     * After an ATM submit, the returned option usually shows the processing panel, and a success
     * toast follows.
     */
    @Override
    public void submitAtmDepositRxResponse(DepositOption response) {
        depositOption = response;

        checkIsProcessing();
        setToast(getString(R.string.deposit_submit_success_message), false);

    }

    /**
     * Clears the pending flag so later resumes rebuild the screen again.
     */
    @Override
    public void submitAtmDepositV2RxResponse(DepositOption response) {
        this.depositOption = response;
        // Must be cleared before checkIsProcessing, which hides the second page.
        hasPendingTransaction = false;

        checkIsProcessing();
        setToast(getString(R.string.deposit_submit_success_message), false);
    }

    /**
     * Only logs and ends loading. The form keeps its values for another try.
     */
    @Override
    public void submitAtmDepositRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * The presenter fetches the method's settings and answers through
     * requestThirdPartySettingRxResponse.
     */
    private void requestThirdPartySettingRx(ThirdPartyPayment selectedThirdPartyPayment){
        getmPresenter().requestThirdPartySettingRx(selectedThirdPartyPayment,getApplicationContext());
    }

    /**
     * Shows the panel for the previous method, then builds the form from the fetched settings. If
     * crypto currencies are present, it goes through the crypto address path.
     */
    @Override
    public void requestThirdPartySettingRxResponse(ThirdPartyPayment previousSelectedPaymentMethod, ThirdPartyPayment response) {
        // The panel choice uses the previously selected method's option id.
        splitOutThirdPartyAndPhoneDeposit(previousSelectedPaymentMethod);
        setupThirdPartyPayment(response);
        // Methods with crypto currencies are sent back through updatePaymentListSelector, which
        // requests an address.
        if (!response.getCryptoCurrencyList().isEmpty()) {
            updatePaymentListSelector(response);
        }

    }

    /**
     * A failure to load settings closes the screen.
     */
    @Override
    public void requestThirdPartySettingRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
        finish();
    }

    /**
     * Builds the third-party or phone form for the method. The option id decides which fields show
     * and which checks the submit button runs, and a non-default form type adds the server-defined
     * fields.
     */
    private void setupThirdPartyPayment(ThirdPartyPayment response) {
        Timber.d("ThirdPartyImage:%s", response.getImage());
        if (response != null) {
            // A null form type leaves the custom field area as it was.
            if (response.getFormType() != null) {
                if (!response.getFormType().equals("default")) {
                    requestGetDepositFormField(response);
                } else {
                    binding.thirdPartyCustomField.setVisibility(View.GONE);
                }
            }

            // Stored before the limits and submit handlers below read it.
            selectedThirdPartyPayment = response;

            // The limits are read once here and captured by the submit handlers, so they stay
            // fixed for this form.
            double min, max;
            min = getThirdPartyMinAmount(selectedThirdPartyPayment);
            max = getThirdPartyMaxAmount(selectedThirdPartyPayment);
            // The depositor name row shows only when the method asks for it.
            binding.thirdPartyDepositorNameContainer.setVisibility(response.isDisplayDepositName() ? View.VISIBLE : View.GONE);

            DecimalFormat decimalFormat = new DecimalFormat("0");
            Timber.d("Option ID >>>" + response.getOptionId());
            // Option ids are strings. Option ids 131, 43 and 132, option ids 69 and 136, and all
            // other ids each get their own form.
            switch (response.getOptionId()) {
                // Options 131, 43 and 132: amount field, first bank preselected, and a check that
                // runs the form data first.
                case "131", "43", "132" -> {
                    binding.rekeningBankLayout.setVisibility(View.GONE);
                    binding.serialNumberLayout.setVisibility(View.GONE);
                    binding.depositAtmContainer.setVisibility(View.GONE);
                    binding.thirdPartyDepositAmountContainer.setVisibility(View.VISIBLE);

                    binding.understandCryptoLink.setVisibility(View.GONE);
                    binding.fixAmountList.setVisibility(View.GONE);

                    DecimalFormat df1 = new DecimalFormat("0");
                    binding.thirdPartyDepositAmountEditText.setHint(String.format(getString(R.string.deposit_amount_range_1), df1.format(min), df1.format(max)));

                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + response.getImage(), binding.phoneDepositImage, ImageLoaderOptions.forBankCard());

                    // Stores the method's rate and shows the rate hint.
                    setDepositRate(response);
                    ArrayList<ThirdPartyPaymentBank> paymentBankList = selectedThirdPartyPayment.getPaymentBankList();
                    // Cleared before the first bank is applied, so an empty bank list leaves no
                    // channel chosen.
                    selectedThirdPartyPaymentBank = null;
                    if (paymentBankList != null) {
                        binding.collapsiblePaymentBankSelector.updateData(paymentBankList);
                        if (!paymentBankList.isEmpty()) {
                            updatePaymentBankSelector(paymentBankList.get(0));
                        }
                    }
                    // Sets up the random-amount adjustment or the fixed-amount list for this
                    // method.
                    updateDepositAmount(selectedThirdPartyPayment);
                    // Each check can overwrite the message before it, and the not-allowed check
                    // runs last, so it wins. A null message submits.
                    binding.depositSubmitBtn.setOnClickListener(view -> {
                        // The form check runs first, so any later failing check hides its message.
                        String dataValidationMessage = checkFormData();
                        String depositorName = "";
                        if (binding.thirdPartyDepositorNameContainer.getVisibility() == View.VISIBLE) {
                            if (!TextUtils.isEmpty(binding.thirdPartyDepositorName.getText())) {
                                depositorName = binding.thirdPartyDepositorName.getText().toString();
                            } else {
                                dataValidationMessage = getString(R.string.deposit_atm_depositor_name_empty);
                            }
                        }
                        // A lone "." counts as 0, which fails the range check unless the minimum
                        // is 0.
                        double depositAmount = 0;
                        if (!TextUtils.isEmpty(binding.thirdPartyDepositAmountEditText.getText())) {
                            depositAmount = !binding.thirdPartyDepositAmountEditText.getText().toString().equals(".") ? Double.parseDouble(binding.thirdPartyDepositAmountEditText.getText().toString()) : 0;
                            if (!isInRange(min, max, depositAmount)) {
                                dataValidationMessage = getString(R.string.deposit_amount_input_message, decimalFormat.format(min), decimalFormat.format(max));
                            } else if (selectedThirdPartyPaymentBank == null) {
                                dataValidationMessage = getString(R.string.deposit_payment_channel_message);
                            }
                        } else {
                            dataValidationMessage = getString(R.string.deposit_amount_empty);
                        }
                        // Checked last so that it replaces any input message.
                        if (depositOption.isAllowDeposit() == false) {
                            dataValidationMessage = getString(R.string.deposit_option_not_allow_deposit);
                        }

                        // Submits with the formData built by checkFormData and the depositor name.
                        if (dataValidationMessage == null) {
                            submitThirdPartyDepositRx(depositAmount, selectedThirdPartyPaymentBank, formData, depositorName);
                        } else if (dataValidationMessage != null) {
                            setToast(dataValidationMessage, false);
                        } else {
                            setToast(null, false);
                        }

                    });
                }
                // Options 69 and 136: phone number, optional slip (request code 5), e-wallet
                // cards, optional gateway list and the phone amount.
                case "69", "136" -> {
                    binding.depositAtmContainer.setVisibility(View.GONE);

                    binding.understandCryptoLink.setVisibility(View.GONE);
                    binding.fixAmountList.setVisibility(View.GONE);

                    DecimalFormat df1 = new DecimalFormat("0");
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + response.getImage(), binding.phoneDepositImage, ImageLoaderOptions.forBankCard());
                    binding.phoneDepositTextView.setText(response.getPaymentName());
                    // getpNum supplies the phone number shown for copying.
                    binding.phoneNumber.setText(response.getpNum());

                    // The rate must be set before any actual amount is computed.
                    setDepositRate(response);
                    setPhoneNumberHint();
                    // Shows the player's stored cards for the rekening selector.
                    setEWallet();

                    // Request code 5 sends the picked image to the phone slip views.
                    binding.phoneFileChooserButton.setOnClickListener(view -> {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        startActivityForResult(Intent.createChooser(intent, "Select File"),
                                5);
                    });

                    binding.phoneDepositAmount.setText("");
                    binding.phoneDepositAmount.setHint(String.format(getString(R.string.deposit_amount_range_1), df1.format(min), df1.format(max)));

                    ArrayList<ThirdPartyPaymentBank> bankList = selectedThirdPartyPayment.getPaymentBankList();
                    // The gateway selector shows only for more than one bank, and only then is the
                    // bank list filled.
                    if(bankList != null && bankList.size() > 1) {
                        binding.phonePaymentGateway.setVisibility(View.VISIBLE);
                        binding.collapsiblePaymentBankSelector.updateData(bankList);
                    }

                    // Cleared before the first bank is applied, so no bank from a previous method
                    // stays selected.
                    selectedThirdPartyPaymentBank = null;
                    if (bankList != null && !bankList.isEmpty()) {
                        updatePaymentBankSelector(bankList.get(0));
                    }
                    // Sets up the random-amount adjustment or the fixed-amount list for the phone
                    // field.
                    updatePhoneDepositAmount(selectedThirdPartyPayment);

                    // An empty validationMessage means no check failed.
                    binding.depositSubmitBtn.setOnClickListener(view -> {
                        String validationMessage = "";
                        double depositAmount = 0;

                        // When deposits are not allowed, the amount is not parsed.
                        if (!depositOption.isAllowDeposit()) {
                            validationMessage = getString(R.string.deposit_option_not_allow_deposit);
                        } else if(!TextUtils.isEmpty(binding.phoneDepositAmount.getText())) {
                            depositAmount = binding.phoneDepositAmount.getText().toString().equals(".") ? 0 : Double.parseDouble(binding.phoneDepositAmount.getText().toString());
                            if(!isInRange(min, max, depositAmount)) {
                                validationMessage = getString(R.string.deposit_amount_input_message, df1.format(min), df1.format(max));
                            } else if(selectedThirdPartyPaymentBank == null && bankList != null && bankList.size() > 1) {
                                validationMessage = getString(R.string.deposit_payment_channel_message);
                            }
                        }

                        // An empty phone number replaces any earlier message.
                        if(TextUtils.isEmpty(binding.phoneDepositNumber.getText())) {
                            validationMessage = getString(R.string.deposit_phone_no_empty);
                        }

                        // The option id is passed as the second argument.
                        if(validationMessage.equals("")) {
                            submitPhoneDepositRx(depositAmount, selectedThirdPartyPayment.getOptionId());
                        } else {
                            setToast(validationMessage, false);
                        }
                    });
                }
                // All other options: amount field with watcher, the bank selector shown only for
                // multiple banks, and form data checked after the amount.
                default -> {
                    binding.rekeningBankLayout.setVisibility(View.GONE);
                    binding.serialNumberLayout.setVisibility(View.GONE);
                    binding.depositAtmContainer.setVisibility(View.GONE);

                    binding.understandCryptoLink.setVisibility(View.GONE);

                    // Clearing the field fires any attached watchers before the hint is set.
                    binding.thirdPartyDepositAmountEditText.setText("");
                    binding.thirdPartyDepositAmountEditText.setHint(String.format(getString(R.string.deposit_amount_range_1), decimalFormat.format(min), decimalFormat.format(max)));

                    // The actual-amount view follows input as amount × 1000.
                    setupTextWatcher(binding.thirdPartyDepositAmountEditText, binding.thirdPartyDepositActualAmount, false);

                    ArrayList<ThirdPartyPaymentBank> bankList = selectedThirdPartyPayment.getPaymentBankList();
                    // With exactly one bank the selector stays hidden, but that bank is still
                    // selected.
                    if(bankList != null && bankList.size() > 0) {
                        binding.depositThirdPartySelectorContainer.setVisibility(bankList.size() != 1 ? View.VISIBLE : View.GONE);
                        binding.collapsiblePaymentBankSelector.updateData(bankList);
                        updatePaymentBankSelector(bankList.get(0));
                    } else {
                        binding.depositThirdPartySelectorContainer.setVisibility(View.GONE);
                    }

                    // Sets up the random-amount adjustment or the fixed-amount list.
                    updateDepositAmount(selectedThirdPartyPayment);

                    // The depositor name, amount, range and bank are checked before the form
                    // fields. The first failing message is shown, and a passing form submits.
                    binding.depositSubmitBtn.setOnClickListener(view -> {
                        String depositorName = "";
                        String dataValidationMessage = null;

                        if (binding.thirdPartyDepositorNameContainer.getVisibility() == View.VISIBLE) {
                            if (!TextUtils.isEmpty(binding.thirdPartyDepositorName.getText())) {
                                depositorName = binding.thirdPartyDepositorName.getText().toString();
                            } else {
                                dataValidationMessage = getString(R.string.deposit_atm_depositor_name_empty);
                            }
                        }
                        double depositAmount = 0;
                        // When deposits are not allowed, only that message is set.
                        if (depositOption.isAllowDeposit()) {
                            if (!TextUtils.isEmpty(binding.thirdPartyDepositAmountEditText.getText())) {
                                depositAmount = !binding.thirdPartyDepositAmountEditText.getText().toString().equals(".") ? Double.parseDouble(binding.thirdPartyDepositAmountEditText.getText().toString()) : 0;
                                if (!isInRange(min, max, depositAmount)) {
                                    dataValidationMessage = getString(R.string.deposit_amount_input_message, decimalFormat.format(min), decimalFormat.format(max));
                                } else if (selectedThirdPartyPaymentBank == null) {
                                    dataValidationMessage = getString(R.string.deposit_payment_channel_message);
                                }
                            } else {
                                if (TextUtils.isEmpty(binding.thirdPartyDepositAmountEditText.getText())) {
                                    dataValidationMessage = getString(R.string.deposit_amount_empty);
                                }
                            }
                        } else {
                            dataValidationMessage = getString(R.string.deposit_option_not_allow_deposit);
                        }

                        // The form check always runs, and its message shows only when the other
                        // checks passed.
                        String formDataValidationMessage = checkFormData();
                        // Both null means submit. The depositor name goes as the last argument.
                        if (dataValidationMessage == null && formDataValidationMessage == null) {
                            submitThirdPartyDepositRx(depositAmount, selectedThirdPartyPaymentBank, formData, depositorName);
                        } else if (dataValidationMessage != null) {
                            setToast(dataValidationMessage, false);
                        } else {
                            setToast(formDataValidationMessage, false);
                        }
                    });
                }
            }
        }
    }


    /**
     * Masks all but the last four digits. For example, a number ending 1234 gives "**** **** ****
     * ***1234", and a two-digit number "12" gives "**** **** **** ***12".
     */
    private String getMaskedBankCardNumber(PlayerBankCard playerBankCard) {
        String cardNumber = "**** **** **** ***";
        // Numbers shorter than four characters are appended whole.
        cardNumber = cardNumber + (playerBankCard.getCardNumber().length() >= 4 ? playerBankCard.getCardNumber().substring(playerBankCard.getCardNumber().length() - 4) : playerBankCard.getCardNumber());
        return cardNumber;
    }

    /**
     * Fills the rekening bank list from the stored withdraw info, preselects the first card, and
     * makes the selector toggle the list.
     */
    private void setEWallet() {
        WithdrawInfo withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        // The first stored card, if any, is preselected.
        if (!withdrawInfo.getPlayerBankCardList().isEmpty()) {
            selectedBankCard = withdrawInfo.getPlayerBankCardList().get(0);
            setupBankCardName();
        }
        // This is the list object returned by withdraw info, so the null added next goes into that
        // same list.
        ArrayList<PlayerBankCard> cardsData = withdrawInfo.getPlayerBankCardList();
        // A null entry is appended as the last item given to the rekening list.
        cardsData.add(null);

        binding.rekeningBankLayout.setVisibility(View.VISIBLE);
        binding.serialNumberLayout.setVisibility(View.VISIBLE);

        // Taps come back through onPlayerBankCardListClicked.
        binding.collapsibleRekeningBankListSelector.setOnCollapsibleRekeningBankListClickListener(this);
        binding.collapsibleRekeningBankListSelector.updateData(cardsData);
        // Toggles the list, marking the current card when it opens.
        binding.phoneDepositRekeningSelector.setOnClickListener(l -> {
            if(binding.collapsibleRekeningBankListSelector.isExpanded()) {
                binding.collapsibleRekeningBankListSelector.collapse();
            } else {
                binding.collapsibleRekeningBankListSelector.expand(selectedBankCard);
            }
        });
    }

    /**
     * Shows the bank name followed by the masked number in parentheses.
     */
    private void setupBankCardName() {
        String maskedText = " (" + getMaskedBankCardNumber(selectedBankCard) + ")";
        String rekeningName = selectedBankCard.getBankName() + maskedText;
        binding.phoneRekeningName.setText(rekeningName);
    }

    /**
     * Only the field changes here. phoneRekeningName keeps the text set by setupBankCardName.
     */
    @Override
    public void onPlayerBankCardListClicked(PlayerBankCard playerBankCard) {
        selectedBankCard = playerBankCard;
    }


    /**
     * The response goes to requestGetDepositFormFieldResponse, which builds the fields.
     */
    private void requestGetDepositFormField(ThirdPartyPayment payment) {
        getmPresenter().requestGetDepositFormFieldRx(getApplicationContext(), payment);
    }

    /**
     * Stores pRate and shows the fee as a percent. For example, pRate 0.95 gives (1 − 0.95) × 100
     * = 5.
     */
    private void setDepositRate(ThirdPartyPayment payment) {
        DecimalFormat df = new DecimalFormat("0");

        BigDecimal pRate = payment.getpRate();
        // BigDecimal arithmetic keeps 0.05 × 100 exactly 5 before formatting.
        BigDecimal percentRate = BigDecimal.ONE.subtract(pRate).multiply(BigDecimal.valueOf(100));
        // Parsing the BigDecimal's text gives the double used by the actual-amount formulas.
        depositRate = Double.parseDouble(pRate.toString());
        binding.depositRateHint.setText(getString(R.string.deposit_rate_hint, df.format(percentRate)));
    }

    /**
     * Adds the country dial prefix in parentheses for Indonesian and Chinese locales. Other
     * locales show only the hint text.
     */
    private void setPhoneNumberHint() {
        String hint = "";
        if (LocaleUtil.isIndon(getApplicationContext())) {
            hint += "(" + PhonePrefixNoList.getPhonePrefixNo("ID") + ") ";
        } else if (LocaleUtil.isChinese(getApplicationContext())) {
            hint += "(" + PhonePrefixNoList.getPhonePrefixNo("CN") + ") ";
        }

        binding.phoneDepositNumber.setHint(hint + getString(R.string.member_reg_phone_hint));
    }

    /**
     * Sends the phone deposit with the bank id (or null), slip, amount, phone number, bcid, card
     * and serial pin. The second parameter is not read.
     */
    private void submitPhoneDepositRx(double depositAmount, String imgSrc) {

        String serialDepositPin = binding.serialDepositNumber.getText().toString();
        // Without a selected bank the id is sent as null.
        getmPresenter().submitPhoneDepositRx(selectedThirdPartyPaymentBank == null ? null : selectedThirdPartyPaymentBank.getId(), this.getApplicationContext(), imageInBase64,
                depositAmount,
                binding.phoneDepositNumber.getText().toString().trim(),
                selectedThirdPartyPayment.getBcid().toString(),
                selectedBankCard,
                serialDepositPin);
    }

    /**
     * Returns a new list with one empty option first, followed by the given options, so the
     * displayed list has one more entry than the row's options.
     */
    private ArrayList<DepositFormFieldOption> addDummyDataAsFirstSelection(ArrayList<DepositFormFieldOption>
                                                                                   depositSelectionOptions) {
        ArrayList<DepositFormFieldOption> depositFormFieldOptions = new ArrayList<>();
        // The placeholder is a new DepositFormFieldOption built with its default constructor.
        depositFormFieldOptions.add(new DepositFormFieldOption());
        for (DepositFormFieldOption item : depositSelectionOptions) {
            depositFormFieldOptions.add(item);
        }
        return depositFormFieldOptions;
    }

    /**
     * The tapped option becomes the current selection and is written into the SELECT row named by
     * selectorID.
     */
    @Override
    public void onCustomListClicked(DepositFormFieldOption item) {
        this.depositSelectionOption = item;
        updateSelectionOptionText();
    }

    /**
     * Writes the chosen option's display text into the row's TextView and stores its value as the
     * tag, which checkFormData reads.
     */
    private void updateSelectionOptionText() {
        // Requires an ITEM_MAP entry for selectorID, created when the form was built.
        TextView titleTextView = this.findViewById(ITEM_MAP.get(selectorID));
        titleTextView.setText(depositSelectionOption.getDisplay());
        // The tag, not the visible text, is the value submitted.
        titleTextView.setTag(depositSelectionOption.getValue());
    }

    /**
     * Rebuilds the custom field area from the rows. Each row gets a title, a divider, one input
     * built from its first field, and a second divider, and its view id, rule and messages are
     * registered under the row id.
     */
    private void updateApiFormField(ArrayList<DepositFormFieldRow> depositForm) {
        binding.thirdPartyCustomField.setVisibility(View.VISIBLE);
        // Views from earlier forms are removed, but the static maps keep entries for row ids not
        // seen again.
        binding.thirdPartyCustomField.removeAllViews();
        // Only the first field of each row is used to build the input.
        for (int i = 0; i < depositForm.size(); i++) {

            float margin = getResources().getDimension(R.dimen.padding_large);

            TextView textView = new TextView(getApplicationContext());
            LinearLayout.LayoutParams textViewParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(textViewParam);
            textView.setPadding((int) margin, (int) margin, (int) margin, (int) margin);
            textView.setTextColor(
                    ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_title))
            );
            textView.setTypeface(Util.getCustomFontTypeFace(getApplicationContext()), Typeface.BOLD);
            textView.setTextAppearance(this, R.style.TextMedium);
            textView.setText(depositForm.get(i).getRowName());
            binding.thirdPartyCustomField.addView(textView);

            // divider
            ImageView divider = new ImageView(getApplicationContext());
            divider.setImageDrawable(ContextCompat.getDrawable(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_divider)));
            divider.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.thirdPartyCustomField.addView(divider);
            // form items
            switch (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldType()) {
                // SELECT: a TextView with a tinted arrow, opening the shared option list when the
                // row is tapped.
                case SELECT:
                    LinearLayout selectLinearLayout = new LinearLayout(getApplicationContext());
                    selectLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    selectLinearLayout.setPadding((int) margin, (int) margin, (int) margin, (int) margin);

                    TextView selectedTextView = new TextView(getApplicationContext());
                    LinearLayout.LayoutParams selectedTextViewParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    selectedTextViewParam.setMargins(10, 0, 0, 0);

                    // Generated ids let findViewById find these views later through ITEM_MAP.
                    int idL = View.generateViewId();
                    selectedTextView.setId(idL);
                    // This is overwritten for each select row, so the last SELECT row wins until a
                    // row is tapped.
                    selectorID = depositForm.get(i).getRowId();
                    final int selectRowId = depositForm.get(i).getRowId();
                    final ArrayList<DepositFormFieldOption> selectOptions = depositForm.get(i).getFieldArrayList().get(0).getOptionList();
                    // Later rows with the same row id replace this entry.
                    ITEM_MAP.put(depositForm.get(i).getRowId(), idL);
                    DEPOSIT_FORM_RULES_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule());
                    DEPOSIT_FORM_MSG_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldMessage());


                    selectedTextView.setLayoutParams((selectedTextViewParam));
                    selectedTextView.setTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_label)));
                    selectedTextView.setTypeface(Util.getCustomFontTypeFace(this), Typeface.BOLD);
                    selectedTextView.setTextAppearance(this, R.style.TextMedium);
                    Drawable selectedTextViewRight = ContextCompat.getDrawable(this, R.drawable.ic_arrow_right);
                    int textColor = Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_hint);
                    // BlendModeColorFilter exists from API 29. Older devices use the PorterDuff
                    // form with the same tint.
                    if (Build.VERSION.SDK_INT >= 29) {
                        selectedTextViewRight.setColorFilter(new BlendModeColorFilter(ContextCompat.getColor(this, textColor), BlendMode.SRC_ATOP));
                    } else {
                        selectedTextViewRight.setColorFilter(ContextCompat.getColor(this, textColor), PorterDuff.Mode.SRC_ATOP);
                    }
                    selectedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedTextViewRight, null);

                    selectLinearLayout.addView(selectedTextView);
                    // All SELECT rows share one collapsible list, filled here with this row's
                    // options and a leading placeholder.
                    binding.collapsibleCustomListSelector.setOnCollapsibleCustomListClickListener(this);
                    // The options shown start with an empty placeholder entry.
                    binding.collapsibleCustomListSelector.updateData(addDummyDataAsFirstSelection(depositForm.get(i).getFieldArrayList().get(0).getOptionList()));
                    // The default is the first real option, not the placeholder, though the row's
                    // text stays empty until a pick.
                    depositSelectionOption = depositForm.get(i).getFieldArrayList().get(0).getOptionList().get(0);
                    // Tapping the row toggles the option list, passing the current choice when it
                    // opens. The list opens with this row's options, and a pick goes to this row.
                    selectLinearLayout.setOnClickListener(v -> {
                        if (binding.collapsibleCustomListSelector.isExpanded()) {
                            binding.collapsibleCustomListSelector.collapse();
                        } else {
                            selectorID = selectRowId;
                            binding.collapsibleCustomListSelector.updateData(addDummyDataAsFirstSelection(selectOptions));
                            binding.collapsibleCustomListSelector.expand(depositSelectionOption);
                        }
                    });
                    binding.thirdPartyCustomField.addView(selectLinearLayout);
                    break;
                // TEXT: an EditText whose input type and length follow the row's rule.
                case TEXT:
                    LinearLayout textLinearLayout = new LinearLayout(getApplicationContext());
                    textLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textLinearLayout.setPadding((int) margin, (int) margin, (int) margin, (int) margin);

                    EditText inputEditText = new EditText(getApplicationContext());
                    int idI = View.generateViewId();
                    inputEditText.setId(idI);
                    // Registered under the row id so checkFormData can find the field.
                    ITEM_MAP.put(depositForm.get(i).getRowId(), idI);
                    DEPOSIT_FORM_RULES_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule());
                    DEPOSIT_FORM_MSG_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldMessage());
                    LinearLayout.LayoutParams inputEditTextParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    inputEditTextParam.setMargins(10, 0, 0, 0);

                    inputEditText.setLayoutParams(inputEditTextParam);
                    inputEditText.setBackground(null);

                    // A number rule gives the numeric keyboard. Other text still passes through
                    // the digit check in checkFormData.
                    inputEditText.setInputType(depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().isNumber() == true ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                    inputEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
                    // A positive max becomes a LengthFilter, so input cannot exceed it. For
                    // example, a max of 6 stops at six characters.
                    if (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().getMax() > 0) {
                        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().getMax())});
                    }
                    inputEditText.setTextAppearance(this, R.style.TextMedium);
                    inputEditText.setTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_label)));
                    inputEditText.setHint(depositForm.get(i).getFieldArrayList().get(0).getPlaceholder());
                    // The field name in the tag becomes the formData key.
                    inputEditText.setTag(depositForm.get(i).getFieldArrayList().get(0).getName());
                    inputEditText.setHintTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_hint)));
                    textLinearLayout.addView(inputEditText);
                    binding.thirdPartyCustomField.addView(textLinearLayout);
                    break;
                // RADIO: a vertical RadioGroup with one button per option and the first one
                // checked.
                case RADIO:
                    // The option count sets the array size. An empty option list gives a group
                    // with no buttons.
                    int radioLength = depositForm.get(i).getFieldArrayList().get(0).getOptionList().size();
                    RadioButton[] rb = new RadioButton[radioLength];
                    RadioGroup rg = new RadioGroup(this); //create the RadioGroup

                    int idR = View.generateViewId();
                    rg.setId(idR);
                    ITEM_MAP.put(depositForm.get(i).getRowId(), idR);
                    DEPOSIT_FORM_RULES_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule());
                    DEPOSIT_FORM_MSG_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldMessage());
                    rg.setPadding((int) margin, (int) margin, (int) margin, (int) margin);
                    rg.setOrientation(RadioGroup.VERTICAL);
                    // The group tag holds the field name, and each button's tag holds its option
                    // value.
                    rg.setTag(depositForm.get(i).getFieldArrayList().get(0).getName());

                    for (int j = 0; j < radioLength; j++) {
                        //loop for each radio button
                        rb[j] = new RadioButton(this);
                        rb[j].setId(View.generateViewId());
                        rb[j].setText(depositForm.get(i).getFieldArrayList().get(0).getOptionList().get(j).getDisplay());
                        rb[j].setTag(depositForm.get(i).getFieldArrayList().get(0).getOptionList().get(j).getValue());
                        // The first button starts checked, so the group always has a checked
                        // button when options exist.
                        rb[j].setChecked(j == 0);
                        rg.addView(rb[j]); //add the RadioButton to the RadioGroup
                    }
                    binding.thirdPartyCustomField.addView(rg);
                    break;
                // PASSWORD: like TEXT but with a password variation for numeric or text input.
                case PASSWORD:
                    LinearLayout passwordLinearLayout = new LinearLayout(getApplicationContext());
                    passwordLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    passwordLinearLayout.setPadding((int) margin, (int) margin, (int) margin, (int) margin);

                    EditText passwordEditText = new EditText(getApplicationContext());
                    int idP = View.generateViewId();
                    passwordEditText.setId(idP);
                    ITEM_MAP.put(depositForm.get(i).getRowId(), idP);
                    DEPOSIT_FORM_RULES_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule());
                    DEPOSIT_FORM_MSG_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldMessage());
                    LinearLayout.LayoutParams passwordEditTextParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    passwordEditTextParam.setMargins(10, 0, 0, 0);

                    passwordEditText.setLayoutParams(passwordEditTextParam);
                    passwordEditText.setBackground(null);

                    // A number rule gives numeric password input. Otherwise text password input is
                    // used.
                    passwordEditText.setInputType(depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().isNumber() == true ? (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                    passwordEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
                    if (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().getMax() > 0) {
                        passwordEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().getMax())});
                    }
                    passwordEditText.setTextAppearance(this, R.style.TextMedium);
                    passwordEditText.setTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_label)));
                    passwordEditText.setHint(depositForm.get(i).getFieldArrayList().get(0).getPlaceholder());
                    passwordEditText.setTag(depositForm.get(i).getFieldArrayList().get(0).getName());
                    passwordEditText.setHintTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_hint)));
                    passwordLinearLayout.addView(passwordEditText);
                    binding.thirdPartyCustomField.addView(passwordLinearLayout);
                    break;


            }
            // divider
            ImageView divider2 = new ImageView(getApplicationContext());
            divider2.setImageDrawable(ContextCompat.getDrawable(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_divider)));
            divider2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            binding.thirdPartyCustomField.addView(divider2);
        }
    }

    // Collects the form values into formData; returns the first validation message, or null when valid.
    private String checkFormData() {

        // A JSONException stops the walk, and the method still returns null.
        try {
            // The current SELECT option is written under wealthpayusdtType whenever one exists.
            if (depositSelectionOption != null) {
                formData.put("wealthpayusdtType", depositSelectionOption.getValue());
            }
            // The depositor name is always added under tiankongpay2_name, even when empty.
            formData.put("tiankongpay2_name", binding.thirdPartyDepositorName.getText().toString());

            // With no form rows, only the two fixed keys are added.
            if (depositForm != null) {
                for (int i = 0; i < depositForm.size(); i++) {
                    // Rows without a rule are skipped entirely and add nothing to formData.
                    if (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule() != null) {
                        switch (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldType()) {
                            // SELECT: a required row fails when the visible text is empty.
                            // Otherwise the value tag is stored under the field name.
                            case SELECT:
                                int selectId = depositForm.get(i).getRowId();
                                // The view is found by the generated id stored for this row.
                                TextView textView = TextView.class.cast(this.findViewById(ITEM_MAP.get(selectId)));
                                // A TextView's text is never null, so only the empty check below
                                // can fail.
                                if (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().isRequired()) {
                                    if (textView.getText().toString() == null) {
                                        return DEPOSIT_FORM_MSG_MAP.get(selectId).getRequired();
                                    } else if ((textView.getText().toString().isEmpty())) {
                                        return DEPOSIT_FORM_MSG_MAP.get(selectId).getRequired();
                                    } else {
                                        formData.put(depositForm.get(i).getFieldArrayList().get(0).getName(), textView.getTag());
                                        break;
                                    }
                                } else {
                                    if (textView.getTag() != null) {
                                        // The key is the field name, and the value is the option
                                        // value in the tag set by updateSelectionOptionText.
                                        formData.put(depositForm.get(i).getFieldArrayList().get(0).getName(), textView.getTag());
                                    }
                                    break;

                                }

                            // PASSWORD: required, digit, min-length and max-length checks in that
                            // order. A min or max of 0 disables that bound.
                            case PASSWORD:
                                int passwordEditTextId = depositForm.get(i).getRowId();
                                EditText passwordEditText = EditText.class.cast(this.findViewById(ITEM_MAP.get(passwordEditTextId)));
                                // For example, a required field left empty returns the required
                                // message before any other check.
                                if (DEPOSIT_FORM_RULES_MAP.get(passwordEditTextId).isRequired() && (passwordEditText.getText().toString().isEmpty())) {
                                    return DEPOSIT_FORM_MSG_MAP.get(passwordEditTextId).getRequired();
                                } else if (DEPOSIT_FORM_RULES_MAP.get(passwordEditTextId).isNumber() && checkAlphabet(passwordEditText.getText().toString())) {
                                    return DEPOSIT_FORM_MSG_MAP.get(passwordEditTextId).getNumber();
                                } else if (DEPOSIT_FORM_RULES_MAP.get(passwordEditTextId).getMin() != 0 && passwordEditText.getText().toString().length() < DEPOSIT_FORM_RULES_MAP.get(passwordEditTextId).getMin()) {
                                    return DEPOSIT_FORM_MSG_MAP.get(passwordEditTextId).getMin();
                                } else if (DEPOSIT_FORM_RULES_MAP.get(passwordEditTextId).getMax() != 0 && passwordEditText.getText().toString().length() > DEPOSIT_FORM_RULES_MAP.get(passwordEditTextId).getMax()) {
                                    return DEPOSIT_FORM_MSG_MAP.get(passwordEditTextId).getMax();
                                } else {
                                    formData.put(passwordEditText.getTag().toString(), passwordEditText.getText().toString().trim());
                                    break;
                                }
                            // TEXT: the same checks, except the min check has no zero guard. With
                            // min 0 it can never fail, since a length is never below 0.
                            case TEXT:
                                int editTextId = depositForm.get(i).getRowId();
                                EditText editText = EditText.class.cast(this.findViewById(ITEM_MAP.get(editTextId)));
                                // For example, min 6 and max 10: "12345" returns the min message,
                                // "12345678901" returns the max message, and "123456" is stored
                                // trimmed.
                                if (DEPOSIT_FORM_RULES_MAP.get(editTextId).isRequired() && (editText.getText().toString().isEmpty())) {
                                    return DEPOSIT_FORM_MSG_MAP.get(editTextId).getRequired();
                                } else if (DEPOSIT_FORM_RULES_MAP.get(editTextId).isNumber() && checkAlphabet(editText.getText().toString())) {
                                    return DEPOSIT_FORM_MSG_MAP.get(editTextId).getNumber();
                                } else if (editText.getText().toString().length() < DEPOSIT_FORM_RULES_MAP.get(editTextId).getMin()) {
                                    return DEPOSIT_FORM_MSG_MAP.get(editTextId).getMin();
                                } else if (DEPOSIT_FORM_RULES_MAP.get(editTextId).getMax() != 0 && editText.getText().toString().length() > DEPOSIT_FORM_RULES_MAP.get(editTextId).getMax()) {
                                    return DEPOSIT_FORM_MSG_MAP.get(editTextId).getMax();
                                } else {
                                    formData.put(editText.getTag().toString(), editText.getText().toString().trim());
                                    break;
                                }
                            // RADIO: a required group with no checked button fails. Otherwise the
                            // checked button's value tag is stored.
                            case RADIO:

                                int radioGroupId = depositForm.get(i).getRowId();
                                RadioGroup radioGroup = (RadioGroup) this.findViewById(ITEM_MAP.get(radioGroupId));
                                // findViewById with -1, the id when nothing is checked, returns
                                // null.
                                RadioButton radioButton = (RadioButton) this.findViewById(radioGroup.getCheckedRadioButtonId());
                                // Only required groups report an empty selection.
                                if (DEPOSIT_FORM_RULES_MAP.get(radioGroupId).isRequired() && radioButton == null) {
                                    return DEPOSIT_FORM_MSG_MAP.get(radioGroupId).getRequired();
                                } else {
                                    // The value is the tag of the checked button, under the
                                    // group's tag key.
                                    formData.put(radioGroup.getTag().toString(), radioButton.getTag());
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // null means every row passed, and formData holds the collected values.
        return null;
    }

    // True when the string contains no digit at all.
    public static boolean checkAlphabet(String str) {
        // For example, "abc" returns true, "a1" returns false, and an empty string returns true
        // because it has no digit.
        char[] charArray = str.toCharArray();
        for (char c : charArray) {
            if (Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }


    /**
     * Chooses the random-amount type (rand type with rotation, random otherwise): 1 adds random
     * cents, 2 adds a random integer, and 3 swaps the amount field for a fixed-amount list.
     */
    private void updateDepositAmount(ThirdPartyPayment selectedThirdPartyPayment) {
        int bonusType;
        // The rotation flag decides which field of the method supplies the type.
        if (depositOption.isUseRotate()) {
            bonusType = selectedThirdPartyPayment.getRandType();
        } else {
            bonusType = selectedThirdPartyPayment.getRandom();
        }
        // The adjustment runs on each focus change, so the amount may change when the field is
        // entered or left.
        binding.thirdPartyDepositAmountEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!TextUtils.isEmpty(binding.thirdPartyDepositAmountEditText.getText().toString())) {
                if (bonusType == 1) {
                    binding.thirdPartyDepositAmountEditText.setText(generateRandomDecimal(Double
                            .parseDouble(binding.thirdPartyDepositAmountEditText.getText()
                                    .toString())));
                } else if (bonusType == 2) {
                    binding.thirdPartyDepositAmountEditText.setText(generateRandomInteger(Double
                            .parseDouble(binding.thirdPartyDepositAmountEditText.getText()
                                    .toString())));
                }
            }
        });
        // Type 3 shows fixed amounts from the rotation array or from getFixAmounts, and hides the
        // free amount field.
        if (bonusType == 3) {
            if (depositOption.isUseRotate()) {
                setupFixAmount(filterFixAmtArray(selectedThirdPartyPayment.getFixAmtArray()));
            } else {
                setupFixAmount(selectedThirdPartyPayment.getFixAmounts());
            }
            binding.thirdPartyDepositAmountContainer.setVisibility(View.GONE);
        } else {
            binding.fixAmountList.setVisibility(View.GONE);
            binding.thirdPartyDepositAmountContainer.setVisibility(View.VISIBLE);
        }
        // The field accepts input for every type except 3.
        binding.thirdPartyDepositAmountEditText.setEnabled(bonusType != 3);
    }

    /**
     * Turns the BigDecimal list into strings using toString. For example, 100.00 stays "100.00".
     */
    private String[] filterFixAmtArray(ArrayList<BigDecimal> fixAmtArray) {
        // An empty list gives an empty array, which setupFixAmount ignores.
        if (fixAmtArray.isEmpty()) {
            return new String[]{};
        }
        String[] bigDecimals = new String[fixAmtArray.size()];
        for (int i = 0; i < fixAmtArray.size(); i++) {
            bigDecimals[i] = fixAmtArray.get(i).toString();
        }
        return bigDecimals;
    }

    /**
     * Same type choice for the phone amount. Type 3 shows a fixed-amount list and disables the
     * field.
     */
    private void updatePhoneDepositAmount(ThirdPartyPayment selectedThirdPartyPayment) {
        int bonusType;
        if (depositOption.isUseRotate()) {
            bonusType = selectedThirdPartyPayment.getRandType();
        } else {
            bonusType = selectedThirdPartyPayment.getRandom();
        }

        // Each focus change adds another watcher, because setupTextWatcher adds rather than
        // replaces.
        binding.phoneDepositAmount.setOnFocusChangeListener((v, hasFocus) -> {

            // The watcher computes the phone actual amount as amount × 1000 × depositRate.
            setupTextWatcher(binding.phoneDepositAmount, binding.phoneDepositActualAmount, true);
            if (!TextUtils.isEmpty(binding.phoneDepositAmount.getText().toString())) {

                if (bonusType == 1) {
                    binding.phoneDepositAmount.setText(generateRandomDecimal(Double
                            .parseDouble(binding.phoneDepositAmount.getText().toString())));
                } else if (bonusType == 2) {
                    binding.phoneDepositAmount.setText(generateRandomInteger(Double
                            .parseDouble(binding.phoneDepositAmount.getText().toString())));
                }
            }
        });
        // Type 3 uses fixed amounts, and setupPhoneFixAmount also shows the actual amount for the
        // smallest one.
        if (bonusType == 3) {

            if (depositOption.isUseRotate()) {
                setupPhoneFixAmount(filterFixAmtArray(selectedThirdPartyPayment.getFixAmtArray()));
            } else {
                setupPhoneFixAmount(selectedThirdPartyPayment.getFixAmounts());
            }
            // Disabled here, and again by the line after the branch, for type 3.
            binding.phoneDepositAmount.setEnabled(false);
        } else {
            setupTextWatcher(binding.phoneDepositAmount, binding.phoneDepositActualAmount, true);
            binding.phoneFixAmountList.setVisibility(View.GONE);
            binding.phoneDepositAmountContainer.setVisibility(View.VISIBLE);
        }
        // Enabled for every type except 3.
        binding.phoneDepositAmount.setEnabled(bonusType != 3);
    }

    /**
     * Shows the third-party fixed amounts sorted ascending, dropping strings that do not parse as
     * numbers. An empty array changes nothing.
     */
    private void setupFixAmount(String[] s) {
        // An early return leaves fixAmountList as updateDepositAmount left it.
        if (s.length == 0) {
            return;
        }
        binding.fixAmountList.setVisibility(View.VISIBLE);
        binding.thirdPartyDepositAmountEditText.clearFocus();
        ArrayList<String> al = new ArrayList<>();

        // For example, ["500", "x", "100"] keeps "500" and "100".
        for (String str : s) {
            try {
                Double.parseDouble(str);
                al.add(str);
            } catch (NumberFormatException ne) {
                //not a valid double
            }
        }
        // Sorted by numeric value, so "100" comes before "1000" and "500" before "1000".
        Collections.sort(al, (o1, o2) -> Double.compare(Double.parseDouble(o1), Double.parseDouble(o2)));
        // The adapter is built once, later reset to no highlight, and given the new list.
        if (fixAmountRecyclerViewAdapter == null) {
            fixAmountRecyclerViewAdapter = new FixAmountRecyclerViewAdapter(this, binding.fixAmountList, al, false);
        } else {
            fixAmountRecyclerViewAdapter.setIndex(-1);
            fixAmountRecyclerViewAdapter.setContent(al);
        }
    }

    /**
     * Shows phone fixed amounts sorted ascending and computes the actual amount for the smallest.
     * All entries must parse as numbers, because no filter is applied.
     */
    private void setupPhoneFixAmount(String[] s) {
        if (s.length == 0) {
            return;
        }
        binding.phoneFixAmountList.setVisibility(View.VISIBLE);
        binding.phoneDepositAmount.clearFocus();
        // Arrays.asList wraps the array, and the copy into a new ArrayList lets the sort run
        // without touching the array.
        ArrayList<String> al = new ArrayList<>(Arrays.asList(s));
        Collections.sort(al, (o1, o2) -> Double.compare(Double.parseDouble(o1), Double.parseDouble(o2)));
        // A new phone-mode adapter is built each time, so taps fill the phone amount.
        phoneFixAmountRecyclerViewAdapter = new FixAmountRecyclerViewAdapter(this, binding.phoneFixAmountList, al, true);
        // The smallest amount is shown first even before a tap. For example, [200, 100] computes
        // the value for "100".
        calculateFixedActualAmount(al.get(0));
    }

    /**
     * For a multiple of 10, adds a random 1 to 9. For example, 500 becomes 501 to 509. Otherwise
     * the value is truncated and given ".00", so 505 becomes "505.00".
     */
    private String generateRandomInteger(double amount) {
        // Doubles such as 500.0 pass the % 10 check exactly.
        if (amount % 10 == 0) {
            return String.valueOf((int) (1 + new Random().nextInt(9) + amount));
        }
        // The int cast drops any fraction. For example, 500.5 becomes "500.00".
        return (int) amount + ".00";
    }

    /**
     * For a whole amount, adds random cents between 0.01 and 0.99. An amount that already has a
     * fraction is only reformatted.
     */
    private String generateRandomDecimal(double amount) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        // "#.##" drops trailing zeros, so 100.10 shows as "100.1", in English digits.
        df.applyPattern("#.##");
        // For example, 100 becomes something like "100.37", while 100.5 stays "100.5".
        if (amount % 1 == 0) {
            // nextDouble in [0, 1) times 0.98 plus 0.01 gives [0.01, 0.99).
            double randomGeneratedDecimal = (new Random().nextDouble()) * (0.99 - 0.01) + 0.01;
            return df.format(amount + randomGeneratedDecimal);
        }
        return df.format(amount);
    }

    /**
     * Callers pass the depositor name as the last argument, under the parameter named bonusDate.
     */
    private void submitThirdPartyDepositRx(double amount, ThirdPartyPaymentBank bank, JSONObject extra,
                                           String bonusDate) {
        getmPresenter()
                .submitThirdPartyDepositRx(amount, bank, getApplicationContext(), extra, bonusDate);
    }

    /**
     * The presenter's submit result decides whether to open a URL, a web form or a QR dialog.
     */
    @Override
    public void submitThirdPartyDepositRxResponse(ThirdPartyPaymentSubmitAction action) {
        handleThirdPartyPaymentAction(action);
    }

    /**
     * A request exception shows its message in a reminder dialog, and any other error shows a
     * toast. Both end loading.
     */
    @Override
    public void submitThirdPartyDepositRxThrowable(Throwable e) {
        // ObraroRequestException messages get the dialog with no tick.
        if (e instanceof ObraroRequestException) {
            ObraroRequestException ex = ((ObraroRequestException) e);
            CustomDialogReminder.getInstance()
                    .setTick(false)
                    .setDialogMessage(ex.getMessage())
                    .show(getActivity().getSupportFragmentManager());
        } else {
            setToast(e.getMessage(), false);
        }
        e.printStackTrace();
        onFinishLoading();
    }

    /**
     * isAfterLogin is true for the first load and false for the refresh after a payment redirect.
     */
    private void requestGetDepositOptionRx(boolean isAfterLogin) {
        getmPresenter().requestGetDepositOptionRx(getApplicationContext(), isAfterLogin);
    }

    /**
     * The options are cached first, so later resumes read them from the cache instead of
     * requesting again.
     */
    @Override
    public void requestGetCryptoDepositOptionRxResponse(ArrayList<CryptoDepositOption> response) {
        KZGameCache.Client.putStoredCryptoDepositOption(getApplicationContext(), response);
        cryptoDepositOption = response;
        cryptoFunctions();
    }

    /**
     * Replaces the option and refreshes only the processing state. Groups and forms are not
     * rebuilt.
     */
    @Override
    public void requestGetDepositOptionRxResponse(DepositOption depositOption) {
        this.depositOption = depositOption;
        checkIsProcessing();
    }

    /**
     * A fresh option rebuilds the whole normal screen through normalDepositFunctions.
     */
    @Override
    public void requestGetDepositOptionFromStartRxResponse(DepositOption depositOption) {
        this.depositOption = depositOption;
        normalDepositFunctions();
    }

    /**
     * Only logs and ends loading.
     */
    @Override
    public void requestGetDepositOptionRxThrowable(Throwable e) {
        e.printStackTrace();
        onFinishLoading();
    }

    /**
     * Handles the submit result by type: open the URL externally, open an HTML form's action URL
     * in the web view, or show a QR dialog. A null action is ignored.
     */
    private void handleThirdPartyPaymentAction(ThirdPartyPaymentSubmitAction action) {
        Timber.d("Data >>>" + action + " -END- ");
        if (action == null) {
            return;
        }
        switch (action.getActionType()) {
            // Both URL types open the data in any app that handles ACTION_VIEW.
            case URL_DIRECT:
            case URL_DIRECT_SELF:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(action.getToSubmitData()));
                startActivity(intent);
                // The option is reloaded 200 ms later, so the screen can switch to the processing
                // state.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    requestGetDepositOptionRx(false);
                }, 200);
                break;
            // Only the form's action URL is opened, not the form itself.
            case HTML_FORM:
                Runnable r = () -> {
                    requestGetDepositOptionRx(false);
                };
                // The value must be single-quoted right after "action=". For example, "<form
                // action='/pay/go' …>" splits into "", "/pay/go" and the rest, and element 1 gives
                // "/pay/go".
                String url = action.getToSubmitData().split("action=")[1].split("'")[1];
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.main_fragment_deposit).toUpperCase());
                bundle.putString("url", url);
                // Puts the title and URL on the inherited intent before intentToNextClass.
                this.intent.putExtras(bundle);
                intentToNextClass(GeneralWebViewActivity.class);
                Handler handler2 = new Handler();
                handler2.postDelayed(r, 200);
                break;
            // QR results show the code in a dialog together with the amount entered.
            case QRCODE:
                // The amount is read before checkIsProcessing, because that call clears the field.
                String amount = binding.thirdPartyDepositAmountEditText.getText().toString();
                // Refreshes the visible state from the current option and resets the inputs.
                checkIsProcessing();
                QRDialogFragment.newInstance().setAmount(amount).setQrCode(action.getToSubmitData()).show(getSupportFragmentManager
                        (), "QRDialogFragment");
                break;
            default:
                break;
        }
    }

    /**
     * Wires listeners that need only binding: the bobi buy-coin button and keyboard hiding.
     */
    private void setupView() {
        // Opens whatever lobby URL is stored when tapped. It stays empty until the lobby response
        // arrives.
        binding.iclBobipay.btnBobiPayBuyCoin.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bobiPay2LobbyUrl));
            startActivity(intent);
        });
        // Returning false lets the touch continue to child views after the keyboard is hidden.
        binding.depositSubContainer.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return false;
        });
    }

    /**
     * Stores the lobby URL for the buy-coin button.
     */
    @Override
    public void getDepositBobiPay2LobbyResponse(String response) {
        onFinishLoading();
        bobiPay2LobbyUrl = response;
    }

    /**
     * The balance text shows "0.00" when the response is the string "null".
     */
    @Override
    public void getDepositBobiPay2BalanceResponse(String response) {
        onFinishLoading();
        binding.iclBobipay.lblBobiPayBalance.setText(response.equals("null") ? "0.00" : response);
    }

    /**
     * Starts loading if needed and asks for the balance and the lobby URL. Each response calls
     * onFinishLoading.
     */
    private void callBobiPayApi(ThirdPartyPayment selectedThirdPartyPayment) {
        // A loading state that is already active is not started twice.
        if (!isLoading())
            onLoading();
        getmPresenter().getDepositBobiPay2BalanceApi(this, selectedThirdPartyPayment.getId(),
                selectedThirdPartyPayment.getOptionId());
        getmPresenter().getDepositBobiPay2LobbyAPI(this, selectedThirdPartyPayment.getId(),
                selectedThirdPartyPayment.getOptionId());
    }

    /**
     * Shows the real-name dialog. Submitting a name sends it through editMemberInfoRx.
     */
    private void displayRealNameRequiredDialog() {
        // The field is never reset to null, so this activity instance shows the dialog at most
        // once.
        if (withdrawRequiredRealNameDialogFragment == null) {
            withdrawRequiredRealNameDialogFragment = WithdrawRequiredRealNameDialogFragment.getInstance();
            withdrawRequiredRealNameDialogFragment.setActivity(getActivity())
                    .setCanceledOnTouchOutside(false)
                    .setOnSubmitButtonListener(realName -> editMemberInfoRx(realName))
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Sends the name as the member's realname through the presenter.
     */
    private void editMemberInfoRx(String value) {
        GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi = new GetKZSdkEditMemberInfoApi(getActivity());
        getKZSdkEditMemberInfoApi.setRealname(value);
        getmPresenter().getKZSdkEditMemberInfoApi(getActivity(), getKZSdkEditMemberInfoApi);
    }

    /**
     * Shows the success toast and closes the dialog only while it is showing.
     */
    @Override
    public void getKZSdkEditMemberInfoApiResponse(Boolean value) {
        // The dialog and its Dialog object must both exist and be showing.
        if (withdrawRequiredRealNameDialogFragment != null && withdrawRequiredRealNameDialogFragment.getDialog() != null && withdrawRequiredRealNameDialogFragment.getDialog().isShowing()) {
            setToast(getResources().getString(R.string.util_edit_success), false);
            withdrawRequiredRealNameDialogFragment.dismiss();
        }
    }

    /**
     * Logs the message with the error and ends loading. The dialog stays open.
     */
    @Override
    public void getKZSdkEditMemberInfoApiThrowable(String message, Throwable e) {
        Timber.d(message + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * Stores the returned member info on the main page info.
     */
    @Override
    public void getKZSdkMemberInfoApiResponse(MemberInfo value) {
        KZApplication.getMainPageInfo().setMemberInfo(value);
    }

    /**
     * Ends loading without changing stored data.
     */
    @Override
    public void getKZSdkMemberInfoApiThrowable(Throwable e) {
        onFinishLoading();
    }

    /**
     * A grid tap records the method and then sets up its form.
     */
    @Override
    public void onPaymentListItemClick(int position, BasePaymentMethod paymentType) {
        this.basePaymentMethod = paymentType;
        updatePaymentListSelector(paymentType);
    }

    /**
     * Empty. It runs during setup without changing anything.
     */
    private void m45UiHandling() {

    }

    /**
     * Empty. It runs during setup without changing anything.
     */
    private void setupPennyDesc() {

    }

    /**
     * Dismissing the date picker needs no handling here.
     */
    @Override
    public void onDatePickerDismiss() {

    }

    /**
     * Phone submit results are not handled here.
     */
    @Override
    public void submitPhoneDepositRxResponse(){

    }

    @Override
    public void submitPhoneDepositRxThrowable(){

    }

    /**
     * Empty. onDestroy calls it before super.onDestroy.
     */
    public void stopAnnouncementScroll(){}

    /**
     * Amount grid with four columns. With a paymentMethod set, it shows BigDecimal quick amounts
     * limited by that method. Without one, it shows string fixed amounts limited by
     * selectedThirdPartyPayment. Taps write the amount into the matching field.
     */
    private class FixAmountRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid {
        /**
         * Four cells per row for every grid built from this class.
         */
        private static final int COLUMN_SIZE = 4;
        /**
         * Stays false with the three-argument constructor. True only for the phone fixed-amount
         * grid.
         */
        private boolean isPhoneDeposit = false;

        /**
         * Used for the quick-amount grids, which start empty and are filled through
         * setQuickAmount.
         */
        FixAmountRecyclerViewAdapter(Context context, RecyclerView itemListRecyclerView, ArrayList itemList) {
            super(context, itemListRecyclerView, itemList, COLUMN_SIZE);
        }

        /**
         * Used for the fixed-amount grids, with a flag for phone mode.
         */
        FixAmountRecyclerViewAdapter(Context context, RecyclerView itemListRecyclerView, ArrayList itemList, boolean isPhoneDeposit) {
            super(context, itemListRecyclerView, itemList, COLUMN_SIZE);
            this.isPhoneDeposit = isPhoneDeposit;
        }

        /**
         * Null for fixed-amount grids. The data type and limits depend on it.
         */
        private BasePaymentMethod paymentMethod = null;

        /**
         * Sets the method before the content, so binding sees the right limits.
         */
        private void setQuickAmount(ArrayList itemList, BasePaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
            super.setContent(itemList);
        }

        /**
         * Position of the highlighted cell. -1 means none, as set by resetAllEditText and
         * setupFixAmount.
         */
        int index = -1;

        private void setIndex(int index) {
            this.index = index;
        }

        /**
         * One layout for every cell.
         */
        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new FixAmountListViewHolder(inflater.inflate(R.layout.viewholder_deposit_fix_amount_list, parent, false));
        }

        @Override
        protected int getItemViewType(int position, Object data) {
            return 0;
        }

        /**
         * Draws an amount cell: the highlighted cell uses the selected style, and other cells are
         * enabled and colored by whether the amount is in range.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, Object data) {
            if (holder instanceof FixAmountListViewHolder) {
                double minAmount;
                double maxAmount;
                double amt;
                // Fixed-amount mode: string data parsed as double, with limits from the current
                // third-party method.
                if (paymentMethod == null) {
                    minAmount = getThirdPartyMinAmount(selectedThirdPartyPayment);
                    maxAmount = getThirdPartyMaxAmount(selectedThirdPartyPayment);
                    amt = Double.parseDouble((String) data);
                } else {
                    amt = ((BigDecimal) data).doubleValue();
                    if (paymentMethod instanceof AtmPayment) {
                        AtmPayment atmPayment = ((AtmPayment) paymentMethod);
                        // Non-empty, non-zero bcMin and bcMax strings take priority over the ATM
                        // payment's own minimum and maximum.
                        minAmount = !TextUtils.isEmpty(atmPayment.getBcMin()) && Double.parseDouble(atmPayment.getBcMin()) != 0 ?
                                Double.parseDouble(atmPayment.getBcMin()) : atmPayment.getMinAmount().doubleValue();
                        maxAmount = !TextUtils.isEmpty(atmPayment.getBcMax()) && Double.parseDouble(atmPayment.getBcMax()) != 0 ?
                                Double.parseDouble(atmPayment.getBcMax()) : atmPayment.getMaxAmount().doubleValue();
                    } else if (paymentMethod instanceof ThirdPartyPayment) {
                        ThirdPartyPayment thirdParty = ((ThirdPartyPayment) paymentMethod);
                        minAmount = thirdParty.getMinAmount();
                        maxAmount = thirdParty.getMaxAmount();
                    } else {
                        minAmount = 0;
                        maxAmount = 0;
                    }

                }
                // Inclusive range check. For example, 100 is in range for 100 to 500.
                boolean isInRange = DepositActivity.this.isInRange(minAmount, maxAmount, amt);
                FixAmountListViewHolder fixAmountListViewHolder = (FixAmountListViewHolder) holder;
                fixAmountListViewHolder.fixAmount.setText(String.format("%s %s", CurrencyCode.getDefaultCurrencySymbol
                        (getContext()), Util.getDecimalFormatWithComma(data)));
                // The highlighted cell keeps the selected look even if out of range, and its
                // enabled state is left unchanged.
                if (index == position) {
                    fixAmountListViewHolder.itemView.setSelected(true);
                    fixAmountListViewHolder.fixAmount.setTextColor(ContextCompat.getColor(context,
                            Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_selected_text_color)));
                    fixAmountListViewHolder.fixAmount.setBackground(ContextCompat.getDrawable(context,
                            Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_selected_bg)));
                } else {
                    // Out-of-range cells are disabled and use the disabled text color.
                    fixAmountListViewHolder.itemView.setSelected(false);
                    // Disabling the item view makes out-of-range amounts look unavailable.
                    fixAmountListViewHolder.itemView.setEnabled(isInRange);
                    fixAmountListViewHolder.fixAmount.setBackground(ContextCompat.getDrawable(context,
                            Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_bg)));
                    fixAmountListViewHolder.fixAmount.setTextColor(ContextCompat.getColor(context,
                            isInRange ? Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_text_color)
                                    : Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_disabled_text_color)));

                }
            }
        }


        /**
         * Highlights the tapped cell and writes its amount into the phone, ATM or third-party
         * field. Phone mode also computes the actual amount.
         */
        @Override
        public void onItemClick(View view, int itemType, int position, Object data, PeasyViewHolder viewHolder) {
            super.onItemClick(view, itemType, position, data, viewHolder);
            Timber.d("test click >>>");
            // The position is stored, then notifyDataSetChanged redraws every cell with the new
            // highlight.
            index = position;
            notifyDataSetChanged();
            if (data != null) {
                // The target field follows the mode. For example, an AtmPayment method fills
                // atmDepositAmount.
                if (isPhoneDeposit) {
                    binding.phoneDepositAmount.setText(String.valueOf(data));
                    calculateFixedActualAmount(data.toString());
                } else if (paymentMethod != null && paymentMethod instanceof AtmPayment) {
                    binding.atmDepositAmount.setText(String.valueOf(data));
                } else {
                    binding.thirdPartyDepositAmountEditText.setText(String.valueOf(data));
                }
            }
        }

        /**
         * Holds the amount TextView found in the cell layout.
         */
        private class FixAmountListViewHolder extends PeasyViewHolder {
            TextView fixAmount;

            private FixAmountListViewHolder(View itemView) {
                super(itemView);
                fixAmount = itemView.findViewById(R.id.fixAmount);
            }
        }
    }


    /**
     * Four-column grid of crypto options in the player's currency. A tap highlights the option and
     * requests its deposit address.
     */
    private class NewCryptoAgreementRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<CryptoDepositOption> {

        private NewCryptoAgreementRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<CryptoDepositOption> agreementList) {
            super(context, recyclerView, agreementList, 4);
        }

        /**
         * Shares the crypto type cell layout with the other crypto grids.
         */
        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        /**
         * Item decorations are reset after the base setup.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Sizes each cell and marks the one matching cIndex as selected.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, CryptoDepositOption data) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;

                // Cell height is (screen width − 24 dp) / 4 / 2.6. For example, 1080 px minus 72
                // px gives 1008 / 4 / 2.6 ≈ 96 px.
                int screenWidth = Util.getScreenWidth(getActivity());
                double margin = Util.convertDpToPixel(24, context);
                double elementWidth = screenWidth - margin;
                // The int cast truncates, so 96.9 becomes 96.
                int btnWidth = (int) (elementWidth / 4.0 / 2.6);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, btnWidth
                );


                paymentGroupViewHolder.paymentGroupBackground.setLayoutParams(params);
                paymentGroupViewHolder.paymentGroupTextView.setText(data.getDisplayname());
                // Selection compares against the shared cIndex, so taps in the other crypto grids
                // also move this highlight.
                paymentGroupViewHolder.itemView.setSelected(cIndex == index);
                //now set colors and selectors
                if (paymentGroupViewHolder.itemView.isSelected()) {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }
            }
        }

        @Override
        protected int getItemViewType(int index, CryptoDepositOption data) {
            return 0;
        }

        /**
         * Stores the tapped position as cIndex, redraws, records the option, and requests its
         * address.
         */
        @Override
        public void onItemClick(View view, final int position, int cIndex, CryptoDepositOption data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            // The library's third argument is stored as the highlight position.
            DepositActivity.this.cIndex = cIndex;
            //Reload the adapter to change selectors and colors dynamically
            notifyDataSetChanged();

            // Both fields now hold the tapped option. loadAddressData reads selectedCrypto when
            // the address arrives.
            selectedOption = data;
            selectedCrypto = data;
            GetKZSdkGetCryptoDepositAddrAPI api = new GetKZSdkGetCryptoDepositAddrAPI(getApplicationContext());
            api.setCurrency(data.getCurrency());
            api.setPlatform(data.getPlatform());
            api.setPpid(data.getPpid());
            getmPresenter().getDepositAddress(api);
        }

        /**
         * Holds the container, background and label views of a cell.
         */
        private class PaymentGroupViewHolder extends PeasyViewHolder {

            private RelativeLayout paymentGroupContainer;
            private LinearLayout paymentGroupBackground;
            private TextView paymentGroupTextView;

            private PaymentGroupViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);

            }
        }
    }

    /**
     * Four-column grid of crypto networks for the crypto ATM form. A tap picks the network used on
     * the second page.
     */
    private class AgreementRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<Crypto> {

        private AgreementRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<Crypto> agreementList) {
            super(context, recyclerView, agreementList, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Shows each network name and highlights the cell matching the shared cIndex.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, Crypto data) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;

                int screenWidth = Util.getScreenWidth(getActivity());
                double margin = Util.convertDpToPixel(24, context);
                double elementWidth = screenWidth - margin;
                int btnWidth = (int) (elementWidth / 4.0 / 2.6);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, btnWidth
                );


                paymentGroupViewHolder.paymentGroupBackground.setLayoutParams(params);
                // The label is the network name.
                paymentGroupViewHolder.paymentGroupTextView.setText(data.getNetwork());
                paymentGroupViewHolder.itemView.setSelected(cIndex == index);
                //now set colors and selectors
                if (paymentGroupViewHolder.itemView.isSelected()) {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }
            }
        }

        @Override
        protected int getItemViewType(int index, Crypto data) {
            return 0;
        }

        /**
         * Stores the position in the shared cIndex and records the tapped network.
         */
        @Override
        public void onItemClick(View view, final int position, int cIndex, Crypto data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            DepositActivity.this.cIndex = cIndex;
            //Reload the adapter to change selectors and colors dynamically
            notifyDataSetChanged();

            // The next step reads this network, and a null value there makes the button do
            // nothing.
            selectedAgreement = data;
        }

        private class PaymentGroupViewHolder extends PeasyViewHolder {

            private RelativeLayout paymentGroupContainer;
            private LinearLayout paymentGroupBackground;
            private TextView paymentGroupTextView;

            private PaymentGroupViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);

            }
        }
    }

    /**
     * Vertical list of announcement strings rendered from HTML. A tap shows the full message in a
     * dialog.
     */
    private class DepositAnnouncementRecyclerViewAdapter extends PeasyRecyclerView.VerticalList<String> {

        private DepositAnnouncementRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<String> agreementList) {
            super(context, recyclerView, agreementList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new DepositAnnouncementViewHolder(inflater.inflate(R.layout.viewholder_deposit_announcement_list_item, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Sets the HTML text and selects the view so a marquee can scroll it.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, String data) {
            if (peasyViewHolder instanceof DepositAnnouncementViewHolder) {
                DepositAnnouncementViewHolder depositAnnouncementViewHolder = (DepositAnnouncementViewHolder) peasyViewHolder;

                // Html.fromHtml turns the markup into styled text.
                depositAnnouncementViewHolder.depositAnnouncementTextView.setText(Html.fromHtml(data));
                depositAnnouncementViewHolder.depositAnnouncementTextView.setSelected(true);//for marquee effect
            }
        }

        @Override
        protected int getItemViewType(int index, String data) {
            return 0;
        }

        /**
         * Opens the full announcement as HTML in a general dialog.
         */
        @Override
        public void onItemClick(View view, int position, int cIndex, String data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            CustomGeneralDialogFragment.getInstance().setDialogMessage(data)
                    .setRemovableLine(true)
                    .setHtml(true)
                    .show(getSupportFragmentManager());
        }

        private class DepositAnnouncementViewHolder extends PeasyViewHolder {

            private TextView depositAnnouncementTextView;

            private DepositAnnouncementViewHolder(View itemView) {
                super(itemView);
                depositAnnouncementTextView = itemView.findViewById(R.id.depositAnnouncementTextView);

            }
        }

    }

    /**
     * Four-column grid of crypto ATM payment types. A tap changes the type whose limits apply.
     */
    private class USDTRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<BasePaymentMethod> {

        private USDTRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<BasePaymentMethod> paymentGroupList) {
            super(context, recyclerView, paymentGroupList, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Shows each type's payment name and highlights the cell matching cIndex.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, BasePaymentMethod data) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;

                paymentGroupViewHolder.paymentGroupTextView.setText(data.getPaymentName());
                int screenWidth = Util.getScreenWidth(getActivity());
                double margin = Util.convertDpToPixel(24, context);
                double elementWidth = screenWidth - margin;
                int btnWidth = (int) (elementWidth / 4.0 / 2.6);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, btnWidth
                );


                paymentGroupViewHolder.paymentGroupBackground.setLayoutParams(params);
                paymentGroupViewHolder.itemView.setSelected(cIndex == index);
                //now set colors and selectors
                if (paymentGroupViewHolder.itemView.isSelected()) {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }


            }
        }

        @Override
        protected int getItemViewType(int index, BasePaymentMethod data) {
            return 0;
        }

        /**
         * Records the tapped type and updates the amount hint to its limits.
         */
        @Override
        public void onItemClick(View view, int position, int cIndex, BasePaymentMethod data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            // The highlight index and the selected payment are recorded here.
            DepositActivity.this.cIndex = cIndex;
            notifyDataSetChanged();
            // The next-step check now uses this type's minimum and maximum.
            selectedCryptoAtmPayment = (CryptoAtmPayment) data;
            DecimalFormat df = new DecimalFormat("#,###.00");
            // For example, limits 10 and 1000 show as "10.00" and "1,000.00" in the hint.
            binding.usdtDepositAmount.setHint(String.format(getString(R.string.deposit_amount_range_1), df.format(selectedCryptoAtmPayment.getMinAmount()), df.format(selectedCryptoAtmPayment.getMaxAmount())));
        }

        private class PaymentGroupViewHolder extends PeasyViewHolder {
            private RelativeLayout paymentGroupContainer;
            private LinearLayout paymentGroupBackground;
            private TextView paymentGroupTextView;

            private PaymentGroupViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);

            }
        }
    }

    /**
     * Four-column grid of payment groups and quick links. It shows images, descriptions, the hot
     * label and promo text. A tap opens a link or selects the group.
     */
    private class PaymentGroupRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<PaymentGroup> {

        private PaymentGroupRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<PaymentGroup> paymentGroupList) {
            super(context, recyclerView, paymentGroupList, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_deposit_payment_group_grid, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * Sets the text, image, description, highlight, hot label and promo text for a group cell.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, PaymentGroup
                data) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                String paymentGrpId = data.getId();
                String displayDescription = data.getDisplayDescription();
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;
                paymentGroupViewHolder.paymentDisplayDescription.setText(displayDescription);
                paymentGroupViewHolder.paymentDisplayDescription.setVisibility(TextUtils.isEmpty(displayDescription) ? View.GONE : View.VISIBLE);
                // Prepaid card groups show a fixed resource name instead of the group name. The
                // tutorial label is hidden either way.
                if (data.getPaymentType() != null && data.getPaymentType().equals(PaymentType.PREPAIDCARD)) {
                    paymentGroupViewHolder.paymentGroupTextView.setText(R.string.deposit_payment_group_prepaid_card_name);
                    paymentGroupViewHolder.paymentGroupTutorialTextView.setVisibility(View.GONE);
                } else {
                    paymentGroupViewHolder.paymentGroupTextView.setText(data.getName());
                    paymentGroupViewHolder.paymentGroupTutorialTextView.setVisibility(View.GONE);
                }
                // An "offline_deposit" group uses its own drawable. Every other group loads its
                // image from the resource domain.
                if (paymentGrpId != null && paymentGrpId.equals("offline_deposit"))
                    paymentGroupViewHolder.paymentGroupImageView.setImageDrawable(data.getImgDrawable());
                else
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + data.getImage(), paymentGroupViewHolder.paymentGroupImageView, ImageLoaderOptions.forCustom(0));
                // The highlight follows DepositActivity.this.index, which setupPaymentGroup and
                // group taps update.
                paymentGroupViewHolder.itemView.setSelected(index == DepositActivity.this.index);
                //now set colors and selectors
                if (paymentGroupViewHolder.itemView.isSelected()) {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }

                /**
                 * If a [HOT] label icon link available, inflate the image in the
                 * given resource placeholder
                 */
                if (data.getIcon() != null && !data.getIcon().equals("")) {
                    paymentGroupViewHolder.depositPaymentGroundGridHotLabel.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + data.getIcon(),
                            paymentGroupViewHolder.depositPaymentGroundGridHotLabel, ImageLoaderOptions.forCustom(0),
                            ImageLoaderOptions.getRoundedCornerListener(14));

                } else
                    paymentGroupViewHolder.depositPaymentGroundGridHotLabel.setVisibility(View.GONE);

                // A group id of "1022" or any key of paymentGrpWithSpecialPromoMap shows the promo
                // text view.
                if (paymentGrpId != null) {
                    // Only the "1022" group fills the text, using its first method's promo rate.
                    boolean isGoPayGroup = paymentGrpId.equals("1022");
                    boolean showPromoText = isGoPayGroup || paymentGrpWithSpecialPromoMap.containsKey(paymentGrpId);

                    // The first method must be a ThirdPartyPayment. The text is a fixed prefix,
                    // the rate and a percent sign.
                    if (isGoPayGroup) {
                        ArrayList<BasePaymentMethod> paymentList = data.getPaymentList();
                        if (paymentList != null && !paymentList.isEmpty() && paymentList.get(0) != null) {
                            ThirdPartyPayment payment = (ThirdPartyPayment) paymentList.get(0);
                            paymentGroupViewHolder.paymentPromoRateText.setText("加送" + payment.getPromoRate().toString() + "%");
                        }
                    }
                    // A listed id other than "1022" shows the promo view with whatever text it
                    // already holds.
                    paymentGroupViewHolder.paymentPromoRateText.setVisibility(showPromoText ? View.VISIBLE : View.GONE);
                } else {
                    paymentGroupViewHolder.paymentPromoRateText.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected int getItemViewType(int index, PaymentGroup data) {
            return 0;
        }

        /**
         * Starts DepositTutorialActivity with the group id as PAYMENT_GRP_ID.
         */
        private void openTutorial(String id, View view) {
            Intent intent = new Intent(getApplicationContext(), DepositTutorialActivity.class);
            intent.putExtra("PAYMENT_GRP_ID", id);
            startActivity(intent);
        }

        /**
         * Shows the bobi panel and loads its data for the "1022" group. Then it opens a quick link
         * externally or selects the group.
         */
        @Override
        public void onItemClick(View view, int position, int cIndex, PaymentGroup data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            String id = data.getId();
            // Any other id hides the bobi panel.
            if (id != null && id.equals("1022")) {
                binding.iclBobipay.getRoot().setVisibility(View.VISIBLE);

                ArrayList<BasePaymentMethod> paymentList = data.getPaymentList();
                if (paymentList != null && !paymentList.isEmpty()) {
                    BasePaymentMethod payment = paymentList.get(0);
                    if (payment != null) {
                        selectedThirdPartyPayment = (ThirdPartyPayment) payment;
                        callBobiPayApi(selectedThirdPartyPayment);
                    }
                }
            } else {
                binding.iclBobipay.getRoot().setVisibility(View.GONE);
            }

            // Quick link groups carry a URL. Real payment groups normally fail isValidUrl and fall
            // through to selection.
            String link = data.getLink();
            // A valid link opens externally and leaves the highlight and the current group
            // unchanged.
            if (URLUtil.isValidUrl(link)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                startActivity(intent);
            } else {
                // The highlight moves before the group's panels are rebuilt.
                DepositActivity.this.index = cIndex;
                //Reload the adapter to change selectors and colors dynamically
                notifyDataSetChanged();
                // Goes through the same path as the default selection in setupPaymentGroup.
                updatePaymentGroupSelector(data);
            }
        }

        /**
         * Holds every view of a group cell, found once when the holder is created.
         */
        private class PaymentGroupViewHolder extends PeasyViewHolder {

            private final RelativeLayout paymentGroupContainer;
            private final LinearLayout paymentGroupBackground;
            private final ImageView paymentGroupImageView;
            private final ImageView depositPaymentGroundGridHotLabel;
            private final TextView paymentGroupTextView;
            private final TextView paymentGroupTutorialTextView;
            private final AppCompatTextView paymentPromoRateText;
            private final AppCompatTextView paymentDisplayDescription;

            private PaymentGroupViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupImageView = itemView.findViewById(R.id.paymentGroupImageView);
                depositPaymentGroundGridHotLabel = itemView.findViewById(R.id.depositPaymentGroundGridHotLabel);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);
                paymentGroupTutorialTextView = itemView.findViewById(R.id.paymentGroupTutorialTextView);
                paymentPromoRateText = itemView.findViewById(R.id.paymentPromoRateText);
                paymentDisplayDescription = itemView.findViewById(R.id.paymentDisplayDescription);
            }
        }
    }
}
