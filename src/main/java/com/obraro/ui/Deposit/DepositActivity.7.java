package com.obraro.ui.Deposit;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.PhonePrefixNoList;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.PlayerBankCard;
import com.kzingsdk.entity.deposit.DepositFormField;
import com.kzingsdk.entity.deposit.DepositFormField.DepositFormFieldMessage;
import com.kzingsdk.entity.deposit.DepositFormField.DepositFormFieldOption;
import com.kzingsdk.entity.deposit.DepositFormField.DepositFormFieldRule;
import com.kzingsdk.entity.deposit.DepositFormFieldRow;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deposit screen. It builds the form fields for a third-party payment at run time from the
 * server's rows, and collects their values into formData.
 */
public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View, CollapsiblePaymentList.OnCollapsiblePaymentListClickListener,
        CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener,
        CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener,
        CollapsibleCustomList.OnCollapsibleCustomListClickListener,
        CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener,
        CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener,
        DepositPaymentListInteractionListener {


    /**
     * Row id of the last SELECT row built. The select text view and its messages are looked up
     * through this id, so with several select rows only the last one is tracked.
     */
    public static int selectorID;
    /**
     * Maps a row id to the generated view id of that row's input view. It is static, so every
     * instance shares it. updateApiFormField only puts entries, so rows from an earlier form stay
     * until a row with the same id overwrites them.
     */
    public static final Map<Integer, Integer> ITEM_MAP = new HashMap();
    /**
     * Maps a row id to the rule of that row's first field, which checkFormData reads. It is filled
     * together with ITEM_MAP and DEPOSIT_FORM_MSG_MAP.
     */
    public static final Map<Integer, DepositFormFieldRule> DEPOSIT_FORM_RULES_MAP = new HashMap();
    /**
     * Maps a row id to the messages that checkFormData returns when a rule fails.
     */
    public static final Map<Integer, DepositFormFieldMessage> DEPOSIT_FORM_MSG_MAP = new HashMap();
    private DepositFormFieldOption depositSelectionOption;
    private PlayerBankCard selectedBankCard = null;

    Double depositRate;

    ActivityDepositBinding binding;
    String imageInBase64;
    private ArrayList<DepositFormFieldRow> depositForm;

    ThirdPartyPaymentBank selectedThirdPartyPaymentBank;
    private ThirdPartyPayment selectedThirdPartyPayment;
    JSONObject formData;

    /**
     * The presenter loads the form fields for this payment.
     */
    private void requestGetDepositFormField(ThirdPartyPayment payment) {
        getmPresenter().requestGetDepositFormFieldRx(getApplicationContext(), payment);
    }

    private void setDepositRate(ThirdPartyPayment payment) {
        DecimalFormat df = new DecimalFormat("0");

        BigDecimal pRate = payment.getpRate();
        // The hint shows the rate as a whole percent. For example, pRate 0.95 gives (1 - 0.95) *
        // 100 = 5, shown as "5", and pRate 1 shows "0". DecimalFormat("0") rounds half-even, so
        // 2.5 shows as "2".
        BigDecimal percentRate = BigDecimal.ONE.subtract(pRate).multiply(BigDecimal.valueOf(100));
        // depositRate keeps the raw factor (0.95 above), not the percentage shown in the hint.
        depositRate = Double.parseDouble(pRate.toString());
        binding.depositRateHint.setText(getString(R.string.deposit_rate_hint, df.format(percentRate)));
    }

    private void setPhoneNumberHint() {
        String hint = "";
        // The Indonesian locale is checked first. A locale that is neither gives a hint with no
        // prefix.
        if (LocaleUtil.isIndon(getApplicationContext())) {
            hint += "(" + PhonePrefixNoList.getPhonePrefixNo("ID") + ") ";
        } else if (LocaleUtil.isChinese(getApplicationContext())) {
            hint += "(" + PhonePrefixNoList.getPhonePrefixNo("CN") + ") ";
        }

        binding.phoneDepositNumber.setHint(hint + getString(R.string.member_reg_phone_hint));
    }

    private void submitPhoneDepositRx(double depositAmount, String imgSrc) {

        String serialDepositPin = binding.serialDepositNumber.getText().toString();
        // Needs both a selected bank and a selected payment. The phone number is trimmed, but the
        // serial pin is sent as typed.
        getmPresenter().submitPhoneDepositRx(selectedThirdPartyPaymentBank.getId(), this.getApplicationContext(), imageInBase64,
                depositAmount,
                binding.phoneDepositNumber.getText().toString().trim(),
                selectedThirdPartyPayment.getBcid().toString(),
                selectedBankCard,
                serialDepositPin);
    }

    private ArrayList<DepositFormFieldOption> addDummyDataAsFirstSelection(ArrayList<DepositFormFieldOption>
                                                                                   depositSelectionOptions) {
        ArrayList<DepositFormFieldOption> depositFormFieldOptions = new ArrayList<>();
        // A blank option goes at index 0 so the list opens with an empty choice. The server
        // options follow in their order, and the given list is left as it is. An empty input gives
        // a list holding only the blank.
        depositFormFieldOptions.add(new DepositFormFieldOption());
        for (DepositFormFieldOption item : depositSelectionOptions) {
            depositFormFieldOptions.add(item);
        }
        return depositFormFieldOptions;
    }

    @Override
    public void onCustomListClicked(DepositFormFieldOption item) {
        this.depositSelectionOption = item;
        updateSelectionOptionText();
    }

    private void updateSelectionOptionText() {
        TextView titleTextView = this.findViewById(ITEM_MAP.get(selectorID));
        // The text shows the option's display name, and the tag holds its value.
        titleTextView.setText(depositSelectionOption.getDisplay());
        titleTextView.setTag(depositSelectionOption.getValue());
    }

    private void updateApiFormField(ArrayList<DepositFormFieldRow> depositForm) {
        binding.thirdPartyCustomField.setVisibility(View.VISIBLE);
        // Cleared first so a new payment's form replaces the previous one rather than adding to
        // it.
        binding.thirdPartyCustomField.removeAllViews();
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
                case SELECT:
                    LinearLayout selectLinearLayout = new LinearLayout(getApplicationContext());
                    selectLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    selectLinearLayout.setPadding((int) margin, (int) margin, (int) margin, (int) margin);

                    TextView selectedTextView = new TextView(getApplicationContext());
                    LinearLayout.LayoutParams selectedTextViewParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    selectedTextViewParam.setMargins(10, 0, 0, 0);

                    int idL = View.generateViewId();
                    selectedTextView.setId(idL);
                    // This is overwritten for each select row, so the last SELECT row wins.
                    selectorID = depositForm.get(i).getRowId();
                    ITEM_MAP.put(depositForm.get(i).getRowId(), idL);
                    DEPOSIT_FORM_RULES_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule());
                    DEPOSIT_FORM_MSG_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldMessage());


                    selectedTextView.setLayoutParams((selectedTextViewParam));
                    selectedTextView.setTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_label)));
                    selectedTextView.setTypeface(Util.getCustomFontTypeFace(this), Typeface.BOLD);
                    selectedTextView.setTextAppearance(this, R.style.TextMedium);
                    Drawable selectedTextViewRight = ContextCompat.getDrawable(this, R.drawable.ic_arrow_right);
                    int textColor = Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_hint);
                    // BlendModeColorFilter exists only from API 29, so older devices use the
                    // PorterDuff overload.
                    if (Build.VERSION.SDK_INT >= 29) {
                        selectedTextViewRight.setColorFilter(new BlendModeColorFilter(ContextCompat.getColor(this, textColor), BlendMode.SRC_ATOP));
                    } else {
                        selectedTextViewRight.setColorFilter(ContextCompat.getColor(this, textColor), PorterDuff.Mode.SRC_ATOP);
                    }
                    selectedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, selectedTextViewRight, null);

                    selectLinearLayout.addView(selectedTextView);
                    binding.collapsibleCustomListSelector.setOnCollapsibleCustomListClickListener(this);
                    binding.collapsibleCustomListSelector.updateData(addDummyDataAsFirstSelection(depositForm.get(i).getFieldArrayList().get(0).getOptionList()));
                    // The selection starts at the first server option, not the blank one added at
                    // index 0 of the list. An empty option list throws here.
                    depositSelectionOption = depositForm.get(i).getFieldArrayList().get(0).getOptionList().get(0);
                    // Tapping the row toggles the option list, passing the current choice when it
                    // opens.
                    selectLinearLayout.setOnClickListener(v -> {
                        if (binding.collapsibleCustomListSelector.isExpanded()) {
                            binding.collapsibleCustomListSelector.collapse();
                        } else {
                            binding.collapsibleCustomListSelector.expand(depositSelectionOption);
                        }
                    });
                    binding.thirdPartyCustomField.addView(selectLinearLayout);
                    break;
                case TEXT:
                    LinearLayout textLinearLayout = new LinearLayout(getApplicationContext());
                    textLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textLinearLayout.setPadding((int) margin, (int) margin, (int) margin, (int) margin);

                    EditText inputEditText = new EditText(getApplicationContext());
                    int idI = View.generateViewId();
                    inputEditText.setId(idI);
                    ITEM_MAP.put(depositForm.get(i).getRowId(), idI);
                    DEPOSIT_FORM_RULES_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule());
                    DEPOSIT_FORM_MSG_MAP.put(depositForm.get(i).getRowId(), depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldMessage());
                    LinearLayout.LayoutParams inputEditTextParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    inputEditTextParam.setMargins(10, 0, 0, 0);

                    inputEditText.setLayoutParams(inputEditTextParam);
                    inputEditText.setBackground(null);

                    inputEditText.setInputType(depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().isNumber() == true ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
                    inputEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
                    // A max of 0 or less puts no length cap on input.
                    if (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().getMax() > 0) {
                        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().getMax())});
                    }
                    inputEditText.setTextAppearance(this, R.style.TextMedium);
                    inputEditText.setTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_label)));
                    inputEditText.setHint(depositForm.get(i).getFieldArrayList().get(0).getPlaceholder());
                    // The tag holds the field name, which checkFormData uses as the JSON key for
                    // this value.
                    inputEditText.setTag(depositForm.get(i).getFieldArrayList().get(0).getName());
                    inputEditText.setHintTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_hint)));
                    textLinearLayout.addView(inputEditText);
                    binding.thirdPartyCustomField.addView(textLinearLayout);
                    break;
                case RADIO:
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
                    rg.setTag(depositForm.get(i).getFieldArrayList().get(0).getName());

                    for (int j = 0; j < radioLength; j++) {
                        //loop for each radio button
                        rb[j] = new RadioButton(this);
                        rb[j].setId(View.generateViewId());
                        rb[j].setText(depositForm.get(i).getFieldArrayList().get(0).getOptionList().get(j).getDisplay());
                        // The tag carries the option value that checkFormData puts into formData.
                        rb[j].setTag(depositForm.get(i).getFieldArrayList().get(0).getOptionList().get(j).getValue());
                        // The first option is checked by default, so a group with at least one
                        // option always has a selection.
                        rb[j].setChecked(j == 0);
                        rg.addView(rb[j]); //add the RadioButton to the RadioGroup
                    }
                    binding.thirdPartyCustomField.addView(rg);
                    break;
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

                    // The password variation masks the typed characters, and the number flag picks
                    // the numeric keypad.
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

        // formData must be set before this call. Values are added as each row passes, so when a
        // later row fails, the earlier rows' values are already in formData.
        try {
            if (depositSelectionOption != null) {
                // These fixed keys are written for every payment, whatever the server form holds.
                formData.put("wealthpayusdtType", depositSelectionOption.getValue());
            }
            formData.put("tiankongpay2_name", binding.thirdPartyDepositorName.getText().toString());

            if (depositForm != null) {
                for (int i = 0; i < depositForm.size(); i++) {
                    // A row whose first field has no rule is skipped, and its value is not added
                    // to formData.
                    if (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule() != null) {
                        switch (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldType()) {
                            case SELECT:
                                TextView textView = TextView.class.cast(this.findViewById(ITEM_MAP.get(selectorID)));
                                if (depositForm.get(i).getFieldArrayList().get(0).getDepositFormFieldRule().isRequired()) {
                                    if (textView.getText().toString() == null) {
                                        return DEPOSIT_FORM_MSG_MAP.get(selectorID).getRequired();
                                    } else if ((textView.getText().toString().isEmpty())) {
                                        return DEPOSIT_FORM_MSG_MAP.get(selectorID).getRequired();
                                    } else {
                                        break;
                                    }
                                } else {
                                    if (textView.getTag() != null) {
                                        // The key is the tag set by updateSelectionOptionText, and
                                        // the value is the shown text.
                                        formData.put(textView.getTag().toString(), textView.getText().toString().trim());
                                    }
                                    break;

                                }

                            case PASSWORD:
                                int passwordEditTextId = depositForm.get(i).getRowId();
                                EditText passwordEditText = EditText.class.cast(this.findViewById(ITEM_MAP.get(passwordEditTextId)));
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
                            case TEXT:
                                int editTextId = depositForm.get(i).getRowId();
                                EditText editText = EditText.class.cast(this.findViewById(ITEM_MAP.get(editTextId)));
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
                            case RADIO:

                                int radioGroupId = depositForm.get(i).getRowId();
                                RadioGroup radioGroup = (RadioGroup) this.findViewById(ITEM_MAP.get(radioGroupId));
                                // This is null when no button in the group is checked.
                                RadioButton radioButton = (RadioButton) this.findViewById(radioGroup.getCheckedRadioButtonId());
                                if (DEPOSIT_FORM_RULES_MAP.get(radioGroupId).isRequired() && radioButton == null) {
                                    return DEPOSIT_FORM_MSG_MAP.get(radioGroupId).getRequired();
                                } else {
                                    // The value put is the option value from the button's tag, not
                                    // the button's text.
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

        return null;
    }

    // True when the string contains no digit at all.
    public static boolean checkAlphabet(String str) {
        // For example, "123" returns false, "abc" returns true, and "" returns true.
        char[] charArray = str.toCharArray();
        for (char c : charArray) {
            if (Character.isDigit(c)) {
                return false;
            }
        }
        return true;
    }

}
