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

public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View,
        CollapsiblePaymentList.OnCollapsiblePaymentListClickListener,
        CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener,
        CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener,
        CollapsibleCustomList.OnCollapsibleCustomListClickListener,
        CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener,
        CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener,
        DepositPaymentListInteractionListener {

    ActivityDepositBinding binding;
    private CryptoDepositOption selectedOption;

    public static final String CLIP_ACCOUNT_DETAILS = "CLIP_ACCOUNT_DETAILS";
    public static final String CLIP_CRYPTO_QR_CODE = "CLIP_CRYPTO_QR_CODE";
    public static final String CLIP_ATM_QR_CODE = "CLIP_ATM_QR_CODE";
    public static final String EXTRA_DEPOSIT_OPTION = "EXTRA_DEPOSIT_OPTION";
    public static final String IS_CRYPTO = "IS_CRYPTO";

    public static int selectorID;
    /**
     * These maps are static, so every instance of this activity shares the same contents.
     */
    public static final Map<Integer, Integer> ITEM_MAP = new HashMap<>();
    public static final Map<Integer, DepositFormField.DepositFormFieldRule> DEPOSIT_FORM_RULES_MAP = new HashMap<>();
    public static final Map<Integer, DepositFormField.DepositFormFieldMessage> DEPOSIT_FORM_MSG_MAP = new HashMap<>();

    // payment group id -> name, for groups that come with a special promotion
    public static Map<String, String> paymentGrpWithSpecialPromoMap = new HashMap<String, String>() {
        {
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
            put("619", "\u5c0f\u989d\u8f6c\u5361");
            put("32", "\u94f6\u8054\u5feb\u6377");
            put("200", "\u94f6\u8054\u5c0f\u989d\u5361\u8f6c\u5361");
            // The non-numeric keys "atm" and "crypto" sit in this map alongside the numeric group
            // ids.
            put("atm", "\u516c\u53f8\u5165\u6b3e");
            put("crypto", "\u865a\u62df\u8d27\u5e01\u652f\u4ed8");
            put("178", "GOPAY");
            put("645", "GOPAY");
            put("234", "OKPAY");
            put("297", "TOPAY");
            put("877", "\u4e07\u5e01\u94b1\u5305");
        }
    };

    private BasePaymentMethod basePaymentMethod;

    private DepositOption depositOption;
    private ArrayList<CryptoDepositOption> cryptoDepositOption;
    private ArrayList<DepositFormFieldRow> depositForm;
    private DepositFormField.DepositFormFieldOption depositSelectionOption;

    private CryptoAtmPayment selectedCryptoAtmPayment;
    private PlayerBankCard selectedBankCard;

    private String depositorName;

    private AtmPayment selectedAtmPayment;
    private ThirdPartyPayment selectedThirdPartyPayment;
    private ThirdPartyPaymentBank thirdPartyPaymentBank;

    private PaymentGroup selectedPaymentGroup;

    private Crypto selectedAgreement;

    /**
     * This starts as an empty option and is replaced by the chosen option in loadFirstAddress.
     */
    private CryptoDepositOption selectedCrypto = new CryptoDepositOption();

    private PaymentGroup paymentGroup;

    private FixAmountRecyclerViewAdapter atmQuickAmountAdapter;
    private FixAmountRecyclerViewAdapter thirdPartyQuickAmountAdapter;
    FixAmountRecyclerViewAdapter fixAmountRecyclerViewAdapter = null;
    FixAmountRecyclerViewAdapter phoneFixAmountRecyclerViewAdapter = null;
    AgreementRecyclerViewAdapter agreementAdapter = null;
    NewCryptoAgreementRecyclerViewAdapter newCryptoAgreementRecyclerViewAdapter = null;
    USDTRecyclerViewAdapter cryptoTypeAdapter = null;
    boolean requestResume = false;
    boolean hasPendingTransaction = false;
    private final String BOBIPAY = "1022";
    ThirdPartyPaymentBank selectedThirdPartyPaymentBank = null;
    String imageInBase64 = "";
    String depositSlipImageInBase64 = "";
    Double depositRate = 0.0;
    int index = 0;
    int cIndex = 0;
    JSONObject formData = new JSONObject();
    private String thirdPartyCryptoCurrency = null;
    String bobiPay2LobbyUrl = "";

    private WithdrawRequiredRealNameDialogFragment withdrawRequiredRealNameDialogFragment = null;

    private Calendar startDateCalendar = Calendar.getInstance();

    private String usdtActualAmount;

    @Override
    protected void findViewByID() {
        // onCreate reads binding right after super.onCreate, so it has to be inflated by then.
        binding = ActivityDepositBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(binding.progressBarContainer.progressBar);
        setupView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAnnouncement();
        binding.depositExtraUserInfoContainer.setVisibility(View.GONE);
        // The entry popup appears only when its text is non-empty, and the text is rendered as
        // HTML.
        if (!TextUtils.isEmpty(KZApplication.getClientInstantInfo().getEnterDepositPopup())) {
            CustomGeneralDialogFragment.getInstance()
                    .setDialogMessage(KZApplication.getClientInstantInfo().getEnterDepositPopup())
                    .setRemovableLine(true)
                    .setHtml(true)
                    .show(getSupportFragmentManager());
        }
        // Both quick-amount adapters start empty and are filled once the deposit options are
        // known.
        atmQuickAmountAdapter = new FixAmountRecyclerViewAdapter(this, binding.atmQuickAmountRV, new ArrayList<>());
        thirdPartyQuickAmountAdapter = new FixAmountRecyclerViewAdapter(this, binding.thirdPartyQuickAmountRV, new ArrayList<>());
    }

    public void setupAnnouncement() {
        ArrayList<String> getDepositAnnouncementList = KZApplication.getClientInstantInfo().getDepositAnnouncementList();
        // Empty strings are dropped before counting, so a list made only of blanks hides the view.
        getDepositAnnouncementList.removeIf(string -> {
            return TextUtils.isEmpty(string);
        });
        if (getDepositAnnouncementList.size() > 0) {
            binding.depositAnnouncementRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.depositAnnouncementRecyclerView.setVisibility(View.GONE);
        }
        if (getDepositAnnouncementList.size() > 0) {
            // The adapter is only built when there is at least one announcement to show.
            new DepositAnnouncementRecyclerViewAdapter(this, binding.depositAnnouncementRecyclerView, getDepositAnnouncementList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A resume flagged by requestResume skips the reload only once, because the flag is
        // cleared just below. While hasPendingTransaction is set, every resume skips it.
        if (!requestResume && !hasPendingTransaction) {
            depositFunctions();
        }
        requestResume = false;
        // The wallet switcher is shown if switching is allowed or the player has more than one
        // currency balance. The same rule drives both containers.
        binding.depositNewCryptoSelectWallet.setVisibility(KZApplication.isAllowSwitchCurrency() ||
                KZApplication.getMainPageInfo().getCurrencyBalanceList().size() > 1 ? View.VISIBLE : View.GONE);
        binding.depositNewNormalSelectWallet.setVisibility(KZApplication.isAllowSwitchCurrency() ||
                KZApplication.getMainPageInfo().getCurrencyBalanceList().size() > 1 ? View.VISIBLE : View.GONE);

        // Only the payment group whose id equals BOBIPAY is called again on resume, using the
        // third-party payment selected last.
        if (this.paymentGroup != null &&
                this.paymentGroup.getId() != null &&
                this.paymentGroup.getId().equals(BOBIPAY)) {
            callBobiPayApi(selectedThirdPartyPayment);
        }

        if (depositOption != null && depositOption.isDepositRealNameVerify() && KZApplication.getMainPageInfo().getRealName().isEmpty()) {
            // The real-name dialog is posted 500 ms after resume instead of being shown directly
            // inside onResume.
            new Handler().postDelayed(() -> displayRealNameRequiredDialog(), 500);
        }
    }

    @Override
    protected void onDestroy() {
        // The announcement scroll is stopped before the activity is torn down.
        stopAnnouncementScroll();
        super.onDestroy();
    }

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
            // An empty symbol hides every currency label instead of leaving a blank view.
            tv.setVisibility(TextUtils.isEmpty(currencySymbol) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * check whether is crypto or normal deposit
     */
    private void depositFunctions() {
        // Both sources are re-read on every call, so each resume that reaches here picks up the
        // current option and the cached crypto list.
        depositOption = getDepositOption();
        cryptoDepositOption = KZGameCache.Client.getStoredCryptoDepositOption(getApplicationContext());
        if (isCrypto()) {
            cryptoFunctions();
        } else {
            normalDepositFunctions();
        }
    }

    private void normalDepositFunctions() {
        binding.depositContainer.setVisibility(View.VISIBLE);
        binding.depositNewCryptoContainer.setVisibility(View.GONE);
        if (isShowBankPaymentListGrid()) {
            binding.depositPaymentListSelector.setVisibility(View.GONE);
            binding.depositPaymentListRecycleViewSelector.setVisibility(View.VISIBLE);
        } else {
            binding.depositPaymentListSelector.setVisibility(View.VISIBLE);
            binding.depositPaymentListRecycleViewSelector.setVisibility(View.GONE);
        }
        // The setup chain below needs depositOption. When it is null, only a request is issued,
        // and the setup runs on a later pass once an option exists.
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
            setupPaymentGroup();
            isDepositMustBindBankcard();
        }
    }

    private void cryptoFunctions() {
        // The presenter request is made only when nothing was cached. The crypto container is
        // shown and set up either way.
        if (cryptoDepositOption == null)
            getmPresenter().requestGetCryptoDepositOptionRx(getApplicationContext());
        binding.depositContainer.setVisibility(View.GONE);
        binding.depositNewCryptoContainer.setVisibility(View.VISIBLE);
        setupNewCryptoContainer();
    }

    @Override
    public void onCurrencySelected(CurrencyBalance currencyBalance) {
        // The presenter performs the switch and reports back through switchCurrencySuccess or
        // switchCurrencyThrowable.
        getmPresenter().switchCurrency(getApplicationContext(), currencyBalance);
    }

    private void setupNewCryptoContainer() {
        binding.depositNewCryptoSelectWallet.setOnClickListener(v -> {
            SwitchCurrencyDialogFragment fragment = SwitchCurrencyDialogFragment.getInstance();
            fragment.setListener(this);
            fragment.show(getSupportFragmentManager(), "dialog");
        });
        loadFirstAddress();

        ArrayList<CryptoDepositOption> agreementList = setupAgreement(cryptoDepositOption);

        // With no option in the player's currency, the agreement list and its title are both
        // hidden.
        if (agreementList.isEmpty()) {
            binding.depositNewCryptoAgreementTypes.setVisibility(View.GONE);
            binding.depositNewCryptoTitle.setVisibility(View.GONE);
        } else {
            binding.depositNewCryptoTitle.setVisibility(View.VISIBLE);
            binding.depositNewCryptoAgreementTypes.setVisibility(View.VISIBLE);

            newCryptoAgreementRecyclerViewAdapter = new NewCryptoAgreementRecyclerViewAdapter(this, binding.depositNewCryptoAgreementTypes, agreementList);
        }
    }

    private ArrayList<CryptoDepositOption> setupAgreement(ArrayList<CryptoDepositOption> fullAgreementList) {
        ArrayList<CryptoDepositOption> selectedAgreementList = new ArrayList<>();
        for (CryptoDepositOption agreement : fullAgreementList) {
            Timber.d("Currency name >>" + agreement.getCurrency());
            Timber.d("Currency name >>" + agreement.getDisplayname());
            Timber.d("Currency name >>" + agreement.getPlatform());

            // The match here is exact and case-sensitive, while getSelection compares the same
            // fields ignoring case.
            if (agreement.getCurrency().equals(KZApplication.getMainPageInfo().getPlayerCurrency())) {
                selectedAgreementList.add(agreement);
            }
        }
        return selectedAgreementList;
    }

    private void loadFirstAddress() {
        GetKZSdkGetCryptoDepositAddrAPI api = new
                GetKZSdkGetCryptoDepositAddrAPI(getApplicationContext());
        // The picked option replaces selectedCrypto before the request. The address arrives later
        // through getDepositAddressResponse, which reads selectedCrypto again.
        selectedCrypto = cryptoDepositOption.get(getSelection());
        api.setCurrency(selectedCrypto.getCurrency());
        api.setPlatform(selectedCrypto.getPlatform());
        api.setPpid(selectedCrypto.getPpid());
        getmPresenter().getDepositAddress(api);
    }

    @Override
    public void getDepositAddressResponse(CryptoDepositAddr cryptoDepositAddr) {
        loadAddressData(cryptoDepositAddr);
    }

    @Override
    public void getDepositAddressThrowable(Throwable throwable) {
        Timber.d("Get Deposit Address::" + throwable.getMessage());
        // On failure the currency label and icon for the selected option are still shown, and
        // loading is ended here.
        setupAddress();
        onFinishLoading();
    }

    @Override
    public void switchCurrencySuccess(CurrencyBalance selectedCurrency) {
        // All three are cleared so the next load builds them for the new currency instead of
        // reusing the old wallet's data.
        cryptoDepositOption = null;
        depositOption = null;
        paymentGroup = null;
        // The branch follows the newly selected balance's own crypto flag, not isCrypto().
        if (selectedCurrency.isCrypto()) {
            cryptoFunctions();
        } else {
            normalDepositFunctions();
        }
    }

    @Override
    public void switchCurrencyThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    private void loadAddressData(CryptoDepositAddr cryptoDepositAddr) {
        // A null address leaves whatever the views already show.
        if (cryptoDepositAddr != null) {
            // This writes the currency name into the address view. The line below then overwrites
            // it with the formatted address, so the icon is the part that stays.
            setupAddress();
            String address = getResources().getString(R.string.deposit_new_crypto_address, cryptoDepositAddr.getAddress());
            // The currency is passed three times, followed by the option's minimum, to fill the
            // reminder string's placeholders.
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

    private Bitmap generateQrCode(String myCodeText) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // A 512×512 request, so the loop below makes 262,144 setPixel calls.
            BitMatrix bitMatrix = writer.encode(myCodeText, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 has no alpha, which is enough for a black-and-white code.
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bmp;
        } catch (WriterException e) {
            e.printStackTrace();
            // On an encoding error this returns null, and setImageBitmap(null) clears the QR
            // image.
            return null;
        }
    }

    private String getCryptoImage(CryptoDepositOption o) {
        Timber.d("link = >>" + KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + o.getCurrency().toLowerCase() + ".png");
        String erc = "";
        // Only USDT gets a network suffix. Any platform name containing an "e" maps to erc20, and
        // every other one maps to trc20. For example, currency "USDT" with platform "ERC20" gives
        // "<domain>/images/mobile/currency/usdt_erc20.png", while "TRC20" gives "usdt_trc20.png".
        if (o.getCurrency().toLowerCase().contains("usdt")) {
            if (o.getPlatform().toLowerCase().contains("e")) {
                erc = "_erc20";
            } else {
                erc = "_trc20";
            }
        }
        return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + o.getCurrency().toLowerCase() + erc + ".png";
    }

    private void setupAddress() {
        String currency;
        // Any currency whose name contains "btc" is shown simply as "BTC".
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
        for (int i = 0; i < cryptoDepositOption.size(); i++) {
            // Both currencies are lowercased first, so the match ignores case.
            if (cryptoDepositOption.get(i).getCurrency().toLowerCase().equals(KZApplication.getMainPageInfo().getPlayerCurrency().toLowerCase())
                    && !(cryptoDepositOption.get(i).getCurrency().toLowerCase().contains("usdt") && cryptoDepositOption.get(i).getPlatform().toLowerCase().contains("e"))) {
                return i;
            }
        }
        return 0;
    }
}
