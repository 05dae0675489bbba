package com.obraro.ui.Deposit;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.e.mypickerview.builder.TimePickerBuilder;
import com.e.mypickerview.view.TimePickerView;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.CurrencyCode;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.dialogfragment.CryptoDialogFragment;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.LocaleUtil;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.Crypto;
import com.kzingsdk.entity.deposit.CryptoAtmPayment;
import com.kzingsdk.entity.deposit.DepositOption;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

/**
 * Deposit screen. For crypto ATM payments it runs in two steps: a validated amount form, then a
 * second page showing the address, QR code and amounts, from which the deposit is submitted.
 */
public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View,
        CollapsiblePaymentList.OnCollapsiblePaymentListClickListener, CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener,
        CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener, CollapsibleCustomList.OnCollapsibleCustomListClickListener,
        CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener, CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener, DepositPaymentListInteractionListener {

    ActivityDepositBinding binding;
    private DepositOption depositOption;
    AgreementRecyclerViewAdapter agreementAdapter = null;
    USDTRecyclerViewAdapter cryptoTypeAdapter = null;
    boolean hasPendingTransaction = false;
    /**
     * Sent with the submit call as it stands, so it is null when no slip was attached.
     */
    String depositSlipImageInBase64;

    /**
     * Kept as plain decimal text such as "0.00" because both Double.parseDouble and new BigDecimal
     * read it. Grouping commas would make both parses throw.
     */
    private String usdtActualAmount;
    /**
     * Stays null when the deposit option's crypto list is empty. The first-page submit then
     * returns without any message.
     */
    private Crypto selectedAgreement;
    private CryptoAtmPayment selectedCryptoAtmPayment;

    private Calendar startDateCalendar;

    /**
     * Requires a non-empty cryptoAtmPaymentMethod, because get(0) throws on an empty list. The
     * first entry is the initial selection.
     */
    @SuppressLint("SetTextI18n")
    private void setupCryptoAtmPayment(ArrayList<BasePaymentMethod> cryptoAtmPaymentMethod) {
        binding.cryptoTypeAttachmentContainer.setVisibility(depositOption.isUploadCrypto()? View.VISIBLE:View.GONE);
        binding.cryptoFileChooserButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 6 identifies this file pick when the activity result comes back.
            startActivityForResult(Intent.createChooser(intent, "Select File"), 6);
        });

        binding.depositAtmContainer.setVisibility(View.GONE);
        binding.usdtUnderstandCryptoLink.setOnClickListener(v -> linkToCryptoPage());
        binding.usdtUnderstandCryptoLink.setVisibility(LocaleUtil.isChinese(this) ? View.VISIBLE : View.GONE);

        selectedCryptoAtmPayment = (CryptoAtmPayment) cryptoAtmPaymentMethod.get(0);
        if(!depositOption.getCryptoList().isEmpty()){
            selectedAgreement = (Crypto) depositOption.getCryptoList().get(0);
        }

        setupCryptoTextWatcher(binding.usdtDepositAmount, binding.cryptoReminder1, selectedCryptoAtmPayment);

        binding.cryptoReminder2.setText(getResources().getString(R.string.deposit_crypto_reminder2,
                selectedCryptoAtmPayment.getPaymentName(), depositOption.getCryptoAtmExchangeRate(),
                KZApplication.getMainPageInfo().getPlayerCurrency()));
        // Must run after selectedCryptoAtmPayment is set, because it reads the payment name. It
        // also resets usdtActualAmount to "0.00".
        setupCryptoReminderText1();
        setupCryptoDateContainer(); // usdt date picker

        // "#,###.00" always prints two decimals but drops a leading zero, so 1500 gives "1,500.00"
        // and 0.5 gives ".50". Separators follow the default locale.
        DecimalFormat df = new DecimalFormat("#,###.00");
        double minDeposit = selectedCryptoAtmPayment.getMinAmount();
        double maxDeposit = selectedCryptoAtmPayment.getMaxAmount();

        binding.usdtDepositAmount.setHint(String.format(getString(R.string.deposit_amount_range_1), df.format(minDeposit), df.format(maxDeposit)));

        cryptoTypeAdapter = new USDTRecyclerViewAdapter(this, binding.depositUSDTTypes, cryptoAtmPaymentMethod);
        agreementAdapter = new AgreementRecyclerViewAdapter(this, binding.depositUSDTAgreements, depositOption.getCryptoList());

        binding.depositSubmitBtn.setText(getResources().getString(R.string.util_next_step));
        binding.depositSubmitBtn.setOnClickListener(v -> {
            // Empty text is read as "0" so the parse cannot throw. The empty case is still caught
            // by the else branch below.
            double cryptoUserInputAmount = Double.parseDouble(binding.usdtDepositAmount.getText().toString().isEmpty() ?
                    "0" : binding.usdtDepositAmount.getText().toString());
            String cryptoErrorMessage = null;
            // Later assignments overwrite this message, so an empty or out-of-range amount is
            // reported instead of the not-allowed message.
            if(!depositOption.isAllowDeposit())
                cryptoErrorMessage = getString(R.string.deposit_option_not_allow_deposit);

            if(!TextUtils.isEmpty(binding.usdtDepositAmount.getText())) {
                // Both bounds are inclusive. An amount equal to minDeposit or maxDeposit passes.
                if (cryptoUserInputAmount < minDeposit) {
                    cryptoErrorMessage = getResources().getString(R.string.deposit_crypto_less_than, df.format(minDeposit));
                }
                else if (cryptoUserInputAmount > maxDeposit) {
                    cryptoErrorMessage = getResources().getString(R.string.deposit_crypto_more_than, df.format(maxDeposit));
                }
            }else{
                cryptoErrorMessage = getString(R.string.deposit_crypto_empty);
            }

            if(cryptoErrorMessage == null){
                if (selectedAgreement == null)
                    return;

                // Stage-1 dialog. moveToSecondPage runs only after the user confirms it.
                CryptoDialogFragment.newInstance(1, selectedAgreement.getNetwork(), "", "")
                        .setListener(this::moveToSecondPage).show(getSupportFragmentManager());
            } else if(cryptoErrorMessage != null){
                setToast(cryptoErrorMessage, false);
            }
        });
    }

    private void linkToCryptoPage() {
        String lang = KZGameCache.AppPreference.getCurrentLanguagePref(getApplicationContext()).toLowerCase() ;
        String clientName = KZApplication.getClientInstantInfo().getAppDomain();
        String link = clientName + "/home/" + "aboutVirtualCurrency" + "?" +
                    "lang=" + lang + "&" + "theme=" + ThemeUtil.getCryptoPageTheme(this);
        Timber.d("VC link >>" + link);

        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.virtual_currency_title));
        bundle.putString("url", link);
        bundle.putBoolean("toggle", false);
        bundle.putBoolean("refresh", false);

        // intent is an inherited field, not a local. The extras must be on it before
        // intentToNextClass runs.
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    @SuppressLint("SetTextI18n")
    private void setupCryptoReminderText1() {

        // Finds the first placeholder in the reminder and colours only the "0" put there. Take a
        // template "Pay %s via %s": the first segment is "Pay " and its last character is a space.
        // The first space in "Pay 0 via X" is at 3, so the span covers 4..5, which is the "0". For
        // this to work, the template needs text before its first %s, and that last character must
        // not occur earlier in the formatted text. An empty first segment makes charAt(-1) throw.
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern("#,##0.00");
        String cryptoReminder1_strings = getResources().getString(R.string.deposit_crypto_reminder, "0", selectedCryptoAtmPayment.getPaymentName());
        String[] cryptoReminder1_splitStrings = getResources().getString(R.string.deposit_crypto_reminder).split("%s");

        SpannableString span = new SpannableString(cryptoReminder1_strings);
        ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this.getApplicationContext(), R.attr.common_bg_section_highlight_2)));
        int startIndex = String.valueOf(span).indexOf(cryptoReminder1_splitStrings[0].charAt(cryptoReminder1_splitStrings[0].length()-1))+1; //get 0
        int wordToSpan = startIndex+1; // span one string only
        span.setSpan(fcs, startIndex, wordToSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        usdtActualAmount = "0.00";
        binding.cryptoReminder1.setText(span);
        binding.cryptoReminder1.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Only reached after first-page validation, so usdtDepositAmount holds a parsable non-empty
     * number here.
     */
    private void moveToSecondPage() {
        Timber.d("CryptoQrImage:%s", selectedAgreement.getQrcode());

        // Set before any view work, so the pending flag is on even if a later step fails.
        hasPendingTransaction = true;

        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern("#,##0.00");

        binding.depositCryptoSecondPage.setVisibility(View.VISIBLE);
        binding.depositContainer.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain()
                + selectedCryptoAtmPayment.getImage(), binding.cryptoImage);
        binding.cryptoAtmPaymentQrContainer.setVisibility(TextUtils.isEmpty(selectedAgreement.getQrcode()) ? View.GONE : View.VISIBLE);
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + selectedAgreement.getQrcode(),
                binding.cryptoAtmPaymentQrImageView, ImageLoaderOptions.forCustom(0));

        // Returning true consumes the long press so no click follows. A failed save is only
        // printed.
        binding.cryptoAtmPaymentQrImageView.setOnLongClickListener(v -> {
            try {
                saveImage(binding.cryptoAtmPaymentQrImageView, "crypto_qr_code");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        });

        binding.cryptoName.setText(selectedCryptoAtmPayment.getPaymentName() + " - " + selectedAgreement.getNetwork());

        // Offset 1 widens the colour one character to the left of the amount string; text2 uses 0.
        setupCryptoTextColor(binding.cryptoText1, R.string.crypto_text_1, CurrencyCode.getDefaultCurrencySymbol(this)
                + df.format(Double.parseDouble(binding.usdtDepositAmount.getText().toString().trim())), 1);
        setupCryptoTextColor(binding.cryptoText2, R.string.crypto_text_2, df.format(Double.parseDouble(usdtActualAmount)), 0);

        binding.cryptoName.setText(selectedCryptoAtmPayment.getPaymentName() + " - " + selectedAgreement.getNetwork());
        binding.cryptoAtmAddress.setText(selectedAgreement.getTxid());
        // getRecommended() must be non-null; an empty value hides the trade-center row.
        binding.cryptoTradeCenterContainer.setVisibility(!selectedAgreement.getRecommended().isEmpty() ? View.VISIBLE : View.GONE);
        binding.cryptoTradeCenter.setText(selectedAgreement.getRecommended());
        binding.cryptoAtmAmountText.setText(getResources().getString(R.string.deposit_crypto_amount, selectedCryptoAtmPayment.getPaymentName()));
        binding.cryptoAtmAmount.setText(df.format(Double.parseDouble(usdtActualAmount)));

        binding.cryptoAddressClipper.setOnClickListener(v -> copyTextViewToClipboard(binding.cryptoAtmAddress));
        binding.cryptoAmountClipper.setOnClickListener(v -> copyTextViewToClipboard(binding.cryptoAtmAmount));
        binding.depositCryptoSubmitBtn.setOnClickListener(v -> {

            boolean commitCryptoErrorMessage = !binding.usdtDatePickerSelector.getText().toString().isEmpty();

            String cryptoErrorMessage = "";
            if(commitCryptoErrorMessage){
                cryptoErrorMessage = "";
            }

            if (cryptoErrorMessage.equals("")) {
                String actualFinal = binding.usdtDepositAmount.getText().toString().trim();
                String cryptoTimePicked = binding.usdtDatePickerSelector.getText().toString().trim();
                String cryptoBankReference = binding.usdtDepositNote.getText().toString().trim();
                // An empty amount is sent as 0.00 rather than failing the parse in
                // submitAtmDepositV2Rx.
                if(actualFinal.isEmpty())
                    actualFinal = "0.00";

                // With no picked time, the current time is sent in the same pattern updateToggle
                // writes. The English locale keeps the digits ASCII.
                if(cryptoTimePicked.isEmpty())
                    cryptoTimePicked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime());

                submitAtmDepositV2Rx(actualFinal, cryptoTimePicked, cryptoBankReference);
            } else {
                setToast("", false);
            }
        });

        // Stage-2 dialog, shown right away on entering the second page, with the entered amount
        // and the converted amount.
        CryptoDialogFragment.newInstance(2, selectedAgreement.getNetwork(),
                df.format(Double.parseDouble(binding.usdtDepositAmount.getText().toString().trim())), usdtActualAmount)
                .show(getSupportFragmentManager());
    }

    /**
     * Colours the first occurrence of textColorString in the formatted resource, moved left by
     * extraCheckingPosition characters. Example: in "Amount ¥1,000.00" the value "¥1,000.00"
     * starts at 7 and ends at 16, so offset 1 colours 6..16. If the value is not found, indexOf
     * gives -1 and setSpan throws.
     */
    private void setupCryptoTextColor(TextView textView, int stringResWithPlaceHolder, String textColorString, int extraCheckingPosition) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern("#,##0.00");
        String text2Strings = getResources().getString(stringResWithPlaceHolder,
                textColorString);
        SpannableString text3 = new SpannableString(text2Strings);
        ForegroundColorSpan greenColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this.getApplicationContext(), R.attr.common_bg_section_highlight_2)));
        int startIndex2 = String.valueOf(text3).indexOf(textColorString);
        int wordToSpan2 = startIndex2 + textColorString.length();
        startIndex2 -= extraCheckingPosition;//for ×
        text3.setSpan(greenColorSpan, startIndex2, wordToSpan2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(text3);
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * The amount comes from the raw input field, so it has no grouping commas. A null amount is
     * sent as 0.
     */
    private void submitAtmDepositV2Rx(String amount, String cryptoTimePicked, String bankReference) {
        Double cryptoAmountRealValue = (double)0;
        if(amount!=null) {
            cryptoAmountRealValue = Double.parseDouble(amount);
        }
        // BigDecimal is built from the string, so the converted amount keeps its exact decimal
        // digits.
        getmPresenter().submitAtmDepositV2Rx(selectedCryptoAtmPayment, getApplicationContext(), cryptoAmountRealValue, cryptoTimePicked, bankReference,
                new BigDecimal(usdtActualAmount), selectedAgreement, depositSlipImageInBase64);
    }

    private void setupCryptoDateContainer() {
        // Wheel columns in the order year, month, day, hour, minute, second. Only the date columns
        // are shown here.
        final boolean[] type = new boolean[6];
        type[0] = true;
        type[1] = true;
        type[2] = true;
        type[3] = false;
        type[4] = false;
        type[5] = false;

        // This compares against a fixed theme constant, not the theme in use, so the same branch
        // is taken on every call.
        if ("dark".equals(ThemeList.DARKGOLD.getThemeColor())) {
            binding.usdtDatePickerSelector.setOnClickListener(v -> {
                // In this branch the picked date is written straight to the field in the localized
                // deposit_date_format.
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

                    // Zero side margins with bottom gravity make the picker span the full width
                    // and sit at the screen bottom.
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
                        // Light dimming behind the bottom sheet.
                        window.setDimAmount(0.3f);
                    }
                    pvTime.show();
                }
            });
        } else {
            binding.usdtDatePickerSelector.setOnClickListener(v -> {
                // In this branch the picked date is stored, and a second picker collects the time.
                // updateToggle later writes the combined value.
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {

                    Calendar startDate = Calendar.getInstance();
                    startDate.setTime(date);
                    setStartDateCalendar(startDate);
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

        if ("dark".equals(ThemeList.DARKGOLD.getThemeColor())) {
            // datePickerSelector gets a listener only in this branch. Its time columns follow
            // R.bool.deposit_time_mode.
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
     * b is only null-checked. startDateCalendar must be set first so the collapsible picker opens
     * on the chosen date.
     */
    public void showTimeDialog(TextView b) {
        if (b != null) {
            binding.customCollapsibleDatePicker.setStartDateCalendar(startDateCalendar);
            binding.customCollapsibleDatePicker.setOnDatePickerListener(this);
            showTimePicker();
        }
    }

    private void updateToggle() {
        // Formats with the default locale, unlike the English-locale fallback used at submit.
        // startDateCalendar must be non-null here.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        binding.usdtDatePickerSelector.setText(sdf.format(startDateCalendar.getTime()));
    }

    public Calendar getStartDateCalendar() {
        return startDateCalendar;
    }

    public void setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
    }
}
