package com.obraro.ui.Deposit;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.util.Util;
import com.kzingsdk.entity.PlayerBankCard;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.CryptoAtmPayment;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Deposit screen that configures its form for the selected payment method, validates input on
 * submit and passes requests to the presenter. Each presenter response replaces depositOption, and
 * checkIsProcessing then runs on that new value.
 */
public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View, CollapsiblePaymentList.OnCollapsiblePaymentListClickListener, CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener, CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener, CollapsibleCustomList.OnCollapsibleCustomListClickListener, CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener, CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener, DepositPaymentListInteractionListener {
    ActivityDepositBinding binding;
    private DepositOption depositOption;
    boolean hasPendingTransaction = false;
    ThirdPartyPaymentBank selectedThirdPartyPaymentBank;

    /**
     * Passed as the receipt image argument of the ATM deposit submission.
     */
    String imageInBase64;
    /**
     * Passed with every third-party deposit submission, along with the selected bank and amount.
     */
    JSONObject formData;

    private ThirdPartyPayment selectedThirdPartyPayment;
    private PlayerBankCard selectedBankCard;
    /**
     * Holds the converted amount as plain text with two decimals and no grouping, for example
     * "1234.50" rather than the displayed "1,234.50".
     */
    private String usdtActualAmount;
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
                // A lone "." would make Double.parseDouble throw, so it shows the same "0.00" as
                // an empty field and skips the calculation.
                if (TextUtils.isEmpty(editable.toString()) || editable.toString().equals(".")) {
                    calculatedView.setText("0.00");
                    return;
                }
                // Commas become dots so input typed with a comma as the decimal separator still
                // parses, for example "12,5" is read as 12.5.
                calculateActualAmountBasedOnInsertion(editable.toString().replace(",", "."), calculatedView, isPhoneDeposit);
            }
        });
    }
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
                // Empty input and a leading "." are handled inside calculateCryptoActualAmount, so
                // no guard is needed here.
                calculateCryptoActualAmount(editable.toString().replace(",", "."), calculatedTextView, cryptoAtmPayment);
            }
        });
    }

    private void calculateCryptoActualAmount(String depositAmount, TextView calculatedTextView, CryptoAtmPayment cryptoAtmPayment) {

        // Locale.ENGLISH keeps "." as the decimal mark and "," as the grouping mark on every
        // device, so 1234.5 formats as "1,234.50".
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        decimalFormat.applyPattern("#,##0.00");

        // An empty field counts as zero, so the reminder shows "0.00" instead of failing to parse.
        if (depositAmount.isEmpty()) {
            depositAmount = "0";
        }

        // Input such as ".5" returns early, which leaves the previous reminder text and
        // usdtActualAmount unchanged.
        if (depositAmount.startsWith(".")) {
            return;
        }

        double depositAmt = Double.parseDouble(depositAmount);

        // The amount is divided by the exchange rate and rounded half-up to 2 decimals. For
        // example, 100 at a rate of 7 gives 14.285714…, which becomes 14.29. A rate of zero makes
        // BigDecimal.divide throw ArithmeticException.
        BigDecimal bigDecimal = BigDecimal.valueOf(depositAmt).divide(depositOption.getCryptoAtmExchangeRate(), 2, RoundingMode.HALF_UP);
        String cryptoAmount = decimalFormat.format(bigDecimal);
        String displayText = getResources().getString(R.string.deposit_crypto_reminder, cryptoAmount, cryptoAtmPayment.getPaymentName());
        // The unformatted template is split on "%s" to find where the first placeholder sits. The
        // highlight offset is correct only while the amount is the first argument in that string.
        String cryptoAmountFormat = getResources().getString(R.string.deposit_crypto_reminder);
        String[] splitResult = cryptoAmountFormat.split("%s");

        // BigDecimal.toString gives the ungrouped form that is stored, while the grouped
        // cryptoAmount is only displayed.
        String currentAmount = bigDecimal.toString();

        SpannableString spannableString = new SpannableString(displayText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_highlight_2)));

        // Highlight the converted amount, which starts where the text before the first "%s" ends
        int foregroundStartPoint = splitResult[0].length();
        int foregroundEndPoint = foregroundStartPoint + cryptoAmount.length();
        spannableString.setSpan(foregroundColorSpan, foregroundStartPoint, foregroundEndPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        usdtActualAmount = currentAmount;

        calculatedTextView.setText(spannableString);
        // A transparent highlight keeps a tap on the text from painting a selection colour over
        // the coloured amount.
        calculatedTextView.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Both bounds are inclusive, so amounts exactly equal to min or max pass.
     */
    private Boolean isInRange(double min, double max, double numberEntered) {
        return numberEntered >= min && numberEntered <= max;
    }

    private void requestFinishDepositRx( boolean isCrypto){
        getmPresenter().requestFinishDepositRx(isCrypto, getApplicationContext());
    }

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

    private void submitAtmDepositRx(AtmPayment selectedAtmPayment){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat (getResources().getString(R.string.deposit_date_format), Locale.getDefault());
        // If no date was picked, the current time is sent, formatted with the same
        // deposit_date_format pattern.
        String depositTimeString = (!binding.datePickerSelector.getText().toString().isEmpty())? binding.datePickerSelector.getText().toString(): simpleDateFormat.format(new Date());
        getmPresenter().submitAtmDepositRx(selectedAtmPayment, getApplicationContext(), imageInBase64,Double.parseDouble(binding.atmDepositAmount.getText().toString().trim()), binding.atmDepositorName.getText().toString(), binding.atmTransactionNote.getText().toString(), depositTimeString);
    }

    @Override
    public void submitAtmDepositRxResponse(DepositOption response) {
        depositOption = response;

        checkIsProcessing();
        setToast(getString(R.string.deposit_submit_success_message), false);

    }

    @Override
    public void submitAtmDepositV2RxResponse(DepositOption response) {
        this.depositOption = response;
        // Only the V2 response clears the pending-transaction flag.
        hasPendingTransaction = false;

        checkIsProcessing();
        setToast(getString(R.string.deposit_submit_success_message), false);
    }

    @Override
    public void submitAtmDepositRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    private void requestThirdPartySettingRx(ThirdPartyPayment selectedThirdPartyPayment){
        getmPresenter().requestThirdPartySettingRx(selectedThirdPartyPayment,getApplicationContext());
    }

    @Override
    public void requestThirdPartySettingRxResponse(ThirdPartyPayment previousSelectedPaymentMethod, ThirdPartyPayment response) {
        // Splitting uses the previously selected method and runs before the new response is set
        // up.
        splitOutThirdPartyAndPhoneDeposit(previousSelectedPaymentMethod);
        setupThirdPartyPayment(response);
        // The payment list selector is refreshed only when the response carries crypto currencies.
        if (!response.getCryptoCurrencyList().isEmpty()) {
            updatePaymentListSelector(response);
        }

    }

    @Override
    public void requestThirdPartySettingRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
        // A failed settings request closes the screen instead of leaving a half-configured form.
        finish();
    }

    private void setupThirdPartyPayment(ThirdPartyPayment response) {
        Timber.d("ThirdPartyImage:%s", response.getImage());
        if (response != null) {
            // Non-"default" form types fetch extra form fields. A null form type leaves the custom
            // field section as it was.
            if (response.getFormType() != null) {
                if (!response.getFormType().equals("default")) {
                    requestGetDepositFormField(response);
                } else {
                    binding.thirdPartyCustomField.setVisibility(View.GONE);
                }
            }

            // This is stored before min and max are read and before the submit listeners are
            // built, because both read this field.
            selectedThirdPartyPayment = response;

            // min and max are captured once here. The submit listeners below use these values
            // until setup runs again and replaces the listener.
            double min, max;
            min = getThirdPartyMinAmount(selectedThirdPartyPayment);
            max = getThirdPartyMaxAmount(selectedThirdPartyPayment);
            binding.thirdPartyDepositorNameContainer.setVisibility(response.isDisplayDepositName() ? View.VISIBLE : View.GONE);

            // The "0" pattern drops decimals, so a limit of 99.99 is shown as "100".
            DecimalFormat decimalFormat = new DecimalFormat("0");
            Timber.d("Option ID >>>" + response.getOptionId());
            switch (response.getOptionId()) {
                // These option IDs use the generic amount field with a bank selector and no file
                // upload.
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

                    setDepositRate(response);
                    ArrayList<ThirdPartyPaymentBank> paymentBankList = selectedThirdPartyPayment.getPaymentBankList();
                    if (paymentBankList != null) {
                        binding.collapsiblePaymentBankSelector.updateData(paymentBankList);
                    }

                    updatePaymentBankSelector(paymentBankList.get(0));
                    updateDepositAmount(selectedThirdPartyPayment);
                    binding.depositSubmitBtn.setOnClickListener(view -> {
                        // Form data is checked first, and each later failing check overwrites the
                        // message. If several checks fail, the deposit-not-allowed message wins.
                        String dataValidationMessage = checkFormData();
                        String depositorName = "";
                        if (binding.thirdPartyDepositorNameContainer.getVisibility() == View.VISIBLE) {
                            if (!TextUtils.isEmpty(binding.thirdPartyDepositorName.getText())) {
                                depositorName = binding.thirdPartyDepositorName.getText().toString();
                            } else {
                                dataValidationMessage = getString(R.string.deposit_atm_depositor_name_empty);
                            }
                        }
                        double depositAmount = 0;
                        if (!TextUtils.isEmpty(binding.thirdPartyDepositAmountEditText.getText())) {
                            // A lone "." counts as 0 and then fails the range check unless min is
                            // 0 or less.
                            depositAmount = !binding.thirdPartyDepositAmountEditText.getText().toString().equals(".") ? Double.parseDouble(binding.thirdPartyDepositAmountEditText.getText().toString()) : 0;
                            if (!isInRange(min, max, depositAmount)) {
                                dataValidationMessage = getString(R.string.deposit_amount_input_message, decimalFormat.format(min), decimalFormat.format(max));
                            }
                        } else {
                            dataValidationMessage = getString(R.string.deposit_amount_empty);
                        }
                        if (depositOption.isAllowDeposit() == false) {
                            dataValidationMessage = getString(R.string.deposit_option_not_allow_deposit);
                        }

                        if (dataValidationMessage == null) {
                            submitThirdPartyDepositRx(depositAmount, selectedThirdPartyPaymentBank, formData, depositorName);
                        } else if (dataValidationMessage != null) {
                            setToast(dataValidationMessage, false);
                        } else {
                            setToast(null, false);
                        }

                    });
                }
                // These option IDs use the phone deposit layout, with a receipt image picker and
                // the player's stored bank cards.
                case "69", "136" -> {
                    binding.depositAtmContainer.setVisibility(View.GONE);

                    binding.understandCryptoLink.setVisibility(View.GONE);
                    binding.fixAmountList.setVisibility(View.GONE);

                    DecimalFormat df1 = new DecimalFormat("0");
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + response.getImage(), binding.phoneDepositImage, ImageLoaderOptions.forBankCard());
                    binding.phoneDepositTextView.setText(response.getPaymentName());
                    binding.phoneNumber.setText(response.getpNum());

                    setDepositRate(response);
                    setPhoneNumberHint();
                    setEWallet();

                    binding.phoneFileChooserButton.setOnClickListener(view -> {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        // Request code 5 marks this chooser's result when it comes back to the
                        // activity.
                        startActivityForResult(Intent.createChooser(intent, "Select File"),
                                5);
                    });

                    // The amount is cleared so a value entered for a previous method is not
                    // carried over.
                    binding.phoneDepositAmount.setText("");
                    binding.phoneDepositAmount.setHint(String.format(getString(R.string.deposit_amount_range_1), df1.format(min), df1.format(max)));

                    ArrayList<ThirdPartyPaymentBank> bankList = selectedThirdPartyPayment.getPaymentBankList();
                    // The gateway selector is shown only when there is more than one bank to
                    // choose from.
                    if(bankList != null && bankList.size() > 1) {
                        binding.phonePaymentGateway.setVisibility(View.VISIBLE);
                        binding.collapsiblePaymentBankSelector.updateData(bankList);
                    }

                    updatePaymentBankSelector(bankList.get(0));
                    updatePhoneDepositAmount(selectedThirdPartyPayment);

                    binding.depositSubmitBtn.setOnClickListener(view -> {
                        // In this branch an empty string means valid, unlike the other branches,
                        // which use null.
                        String validationMessage = "";
                        double depositAmount = 0;

                        // When deposits are not allowed, the amount checks are skipped. An empty
                        // amount adds no message in this branch.
                        if (!depositOption.isAllowDeposit()) {
                            validationMessage = getString(R.string.deposit_option_not_allow_deposit);
                        } else if(!TextUtils.isEmpty(binding.phoneDepositAmount.getText())) {
                            depositAmount = binding.phoneDepositAmount.getText().toString().equals(".") ? 0 : Double.parseDouble(binding.phoneDepositAmount.getText().toString());
                            if(!isInRange(min, max, depositAmount)) {
                                validationMessage = getString(R.string.deposit_amount_input_message, df1.format(min), df1.format(max));
                            } else if(selectedThirdPartyPaymentBank == null && selectedThirdPartyPayment.getPaymentBankList().size() > 1) {
                                validationMessage = getString(R.string.deposit_payment_channel_message);
                            }
                        }

                        // The phone number check runs last, so an empty phone number replaces any
                        // earlier message.
                        if(TextUtils.isEmpty(binding.phoneDepositNumber.getText())) {
                            validationMessage = getString(R.string.deposit_phone_no_empty);
                        }

                        if(validationMessage.equals("")) {
                            submitPhoneDepositRx(depositAmount, selectedThirdPartyPayment.getOptionId());
                        } else {
                            setToast(validationMessage, false);
                        }
                    });
                }
                default -> {
                    binding.rekeningBankLayout.setVisibility(View.GONE);
                    binding.serialNumberLayout.setVisibility(View.GONE);
                    binding.depositAtmContainer.setVisibility(View.GONE);

                    binding.understandCryptoLink.setVisibility(View.GONE);

                    // The field is cleared and its hint refilled with the new method's limits.
                    binding.thirdPartyDepositAmountEditText.setText("");
                    binding.thirdPartyDepositAmountEditText.setHint(String.format(getString(R.string.deposit_amount_range_1), decimalFormat.format(min), decimalFormat.format(max)));

                    setupTextWatcher(binding.thirdPartyDepositAmountEditText, binding.thirdPartyDepositActualAmount, false);

                    ArrayList<ThirdPartyPaymentBank> bankList = selectedThirdPartyPayment.getPaymentBankList();
                    if(bankList != null && bankList.size() > 0) {
                        // The selector stays hidden for a single bank, and the first bank is
                        // preselected in every case.
                        binding.depositThirdPartySelectorContainer.setVisibility(bankList.size() != 1 ? View.VISIBLE : View.GONE);
                        binding.collapsiblePaymentBankSelector.updateData(bankList);
                        updatePaymentBankSelector(bankList.get(0));
                    } else {
                        binding.depositThirdPartySelectorContainer.setVisibility(View.GONE);
                    }

                    updateDepositAmount(selectedThirdPartyPayment);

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

                        // The form data message is shown only when no amount, name or permission
                        // message applies.
                        String formDataValidationMessage = checkFormData();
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
     * The masked prefix is followed by the card's last 4 digits, for example "1234567890123456"
     * becomes "**** **** **** ***3456". Numbers shorter than 4 characters are appended whole.
     */
    private String getMaskedBankCardNumber(PlayerBankCard playerBankCard) {
        String cardNumber = "**** **** **** ***";
        cardNumber = cardNumber + (playerBankCard.getCardNumber().length() >= 4 ? playerBankCard.getCardNumber().substring(playerBankCard.getCardNumber().length() - 4) : playerBankCard.getCardNumber());
        return cardNumber;
    }

    private void setEWallet() {
        WithdrawInfo withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        // The first stored card is preselected, so the stored list must not be empty.
        selectedBankCard = withdrawInfo.getPlayerBankCardList().get(0);
        setupBankCardName();
        ArrayList<PlayerBankCard> cardsData = withdrawInfo.getPlayerBankCardList();
        // A trailing null entry is added after the real cards before the list goes to the
        // selector.
        cardsData.add(null);

        binding.rekeningBankLayout.setVisibility(View.VISIBLE);
        binding.serialNumberLayout.setVisibility(View.VISIBLE);

        binding.collapsibleRekeningBankListSelector.setOnCollapsibleRekeningBankListClickListener(this);
        binding.collapsibleRekeningBankListSelector.updateData(cardsData);
        // The button toggles the list. Expanding passes the current selection so it can be marked.
        binding.phoneDepositRekeningSelector.setOnClickListener(l -> {
            if(binding.collapsibleRekeningBankListSelector.isExpanded()) {
                binding.collapsibleRekeningBankListSelector.collapse();
            } else {
                binding.collapsibleRekeningBankListSelector.expand(selectedBankCard);
            }
        });
    }

    private void setupBankCardName() {
        String maskedText = " (" + getMaskedBankCardNumber(selectedBankCard) + ")";
        String rekeningName = selectedBankCard.getBankName() + maskedText;
        binding.phoneRekeningName.setText(rekeningName);
    }

    @Override
    public void onPlayerBankCardListClicked(PlayerBankCard playerBankCard) {
        // Only the selection changes here. The displayed card name is set by setupBankCardName.
        selectedBankCard = playerBankCard;
    }


}
