/*
 * Second step of adding a withdrawal account. It builds a bank list from cached withdraw info,
 * filtered by the host activity's withdraw bank code and the wallet type. It then shows only the
 * input fields that the chosen entry's display type needs, and keeps the Next button enabled only
 * while every visible required field is filled. On Next it copies the visible values into the host
 * AddBankCardActivity, which validates and submits them. Visibility is recomputed by
 * updateBankCardDetail on each selection and each onResume, and both the button check and the
 * copy-out read that same visibility. A passbook photo is turned into a JPEG data URI and held
 * until Next.
 */
package com.obraro.ui.AddBankCard;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentAddBankCardStepTwoBinding;
import com.obraro.object.TransactionType;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.adapter.PhoneCountryAdapter;
import com.obraro.ui.custom.BankCustomCollapsibleWheelView;
import com.obraro.ui.custom.ClickableWheelView;
import com.obraro.ui.custom.CountyCustomCollapsibleWheelView;
import com.obraro.ui.custom.ProvinceCustomCollapsibleWheelView;
import com.obraro.ui.custom.WheelItem;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.BankCard;
import com.kzingsdk.entity.PhoneCountry;
import com.kzingsdk.entity.Province;
import com.kzingsdk.entity.WithdrawInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import timber.log.Timber;

/**
 * Receives selections from the bank, province and county collapsible wheel views through the
 * listener interfaces, and bank-list responses from the presenter through the view contract.
 */
public class AddBankCardStepTwoFragment extends AbsFragment<AddBankCardFragmentPresenter> implements BankCustomCollapsibleWheelView.OnCollapsibleBankClickListener, ProvinceCustomCollapsibleWheelView.OnCollapsibleProvinceClickListener, CountyCustomCollapsibleWheelView.OnCollapsibleCountyClickListener, AddBankCardActivityContract.bankFragmentView {
    private FragmentAddBankCardStepTwoBinding binding;
    private PhoneCountry selectedPhoneCountry;
    private static final String[] otherBankCode = {"gopaycard", "cgpaycard", "okpaycard", "topaycard",
            "bkashcard", "nagadcard", "rocketcard", "tapcard",
            "upaycard", "surecashcard", "okwalletcard", "bdbkashcard",
            "bdnagadcard", "bdrocketcard", "bdtapcard", "bdupaycard",
            "bdsurecashcard", "bdokwalletcard"
    };
    /**
     * App flavors for which the bank address field stays hidden. It is matched against
     * Util.getAppFlavor() both at inflation and in the default branch of updateBankCardDetail.
     */
    private static final String[] hideBankAddress = {"z67", "in9", "i51", "b54"};
    /**
     * Entries shown in the bank wheel. setupBankCardPicker replaces this reference rather than
     * filling it, so it must run before the wheel's updateData and before loadPreviousInputData,
     * which maps the saved bank to an index here.
     */
    private ArrayList<BankCard> addBankCardStepTwoBankCardList = new ArrayList<>();
    /**
     * provinces comes from the cache. counties holds the children of the selected province, and
     * while it is empty updateCountyItem treats the county picker as not yet wired.
     */
    private ArrayList<Province> provinces = new ArrayList<>(), counties = new ArrayList<>();
    /**
     * Read from the cache by setupBankCardPicker. It stays null when nothing is cached, and the
     * guarded visibility checks then treat province, IFSC and passbook as off.
     */
    private WithdrawInfo addBankCardStepTwoWithdrawInfo = null;
    private BankCard addBankCardStepTwoSelectedBankCard = null;
    private Province addBankCardStepTwoSelectedProvince = null;
    private Province addBankCardStepTwoSelectedCounty = null;
    /**
     * A value of 7 limits the bank list to codes in TransactionType.DIGITAL_WALLET_LIST.
     * setWalletType must be called before the view is built, because the value is only read in
     * setupBankCardPicker.
     */
    private int walletType = 1;
    /**
     * Data URI of the chosen passbook photo, or null until one is picked. It is handed to the host
     * only while the passbook container is visible.
     */
    private String bankPassbook = null;


    /**
     * The arguments bundle is empty, because all state comes from the host activity and the client
     * caches.
     */
    public static AddBankCardStepTwoFragment newInstance() {

        Bundle args = new Bundle();

        AddBankCardStepTwoFragment fragment = new AddBankCardStepTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the view. setupBankCardPicker runs first because setupTextWatcher checks the withdraw
     * info it loads, and the wheel data and loadPreviousInputData both need the filtered list it
     * produces.
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        View v = null;
        binding = FragmentAddBankCardStepTwoBinding.inflate(inflater, container, false);
        setLoadingView(binding.progressBarContainer.progressBar);
        setupBankCardPicker();
        setupTextWatcher();
        addBankCardNameContainerSetup();
        addBankCardStepTwoRemarkContainerSetup();

        // The inputs are pushed into the host before checkStepTwoData, so the check and the add
        // request see the current field values. The client's SMS-verify flag is passed along with
        // them.
        binding.addBankCardStepTwoNextBtn.setOnClickListener(v1 -> {
            setInputInformation();
            if (getHostActivity().checkStepTwoData(KZApplication.getClientInstantInfo().getAddBankCardSmsVerify())) {
                getHostActivity().requestAddBankCardRx();
            }
        });

        // Restores a bank address the host already holds, for example after the user returns to
        // this step.
        binding.addBankCardStepThreeBankAddressEditText.setText(getHostActivity().getAccountBankName().isEmpty() ? "" : getHostActivity().getAccountBankName());
        // This formatter is attached alongside the shared textWatcher, so each edit both regroups
        // the digits and re-evaluates the Next button.
        BankCardTextWatcher.bind(binding.addBankCardStepTwoCardNoEditText);
        // For the v01 flavor in a Vietnamese locale, the card number and bank address fields get
        // flavor-specific hints.
        if (Util.getAppFlavor().equals("v01") && LocaleUtil.isViet(context)) {
            binding.addBankCardStepTwoCardNoEditText.setHint(R.string.add_bankcard_card_number_hint_v01);
            binding.addBankCardStepThreeBankAddressEditText.setHint(R.string.add_bankcard_bank_address_hint_v01);
        }


        // The listener is registered before the data is supplied, so a selection the wheel makes
        // while loading still reaches onBankSelected.
        binding.customCollapsibleWheelView.setOnCollapsibleBankClickListener(this);
        binding.customCollapsibleWheelView.updateData(addBankCardStepTwoBankCardList);

        // Tapping the bank row toggles the wheel. expand receives the current selection, which is
        // null before anything is picked.
        binding.addBankCardStepTwoBankCardContainer.setOnClickListener(v2 -> {
            if (binding.customCollapsibleWheelView.isExpanded()) {
                binding.customCollapsibleWheelView.collapse();
            } else {
                binding.customCollapsibleWheelView.expand(addBankCardStepTwoSelectedBankCard);
            }
        });

        binding.addBankCardHint.setText(KZApplication.getClientInstantInfo().getWithdrawalDescription());

        // These three visibilities are only initial values. updateBankCardDetail overrides them
        // once a bank is chosen and again in every onResume.
        updateBankPassbookVisibility(addBankCardStepTwoWithdrawInfo != null && addBankCardStepTwoWithdrawInfo.isAllowUploadBankPassbookPhoto());

        updateBankAddressVisibility(!Arrays.asList(hideBankAddress).contains(Util.getAppFlavor()));

        updateIFSCCodeVisibility(addBankCardStepTwoWithdrawInfo != null && addBankCardStepTwoWithdrawInfo.isAllowIFSCCode());

        // Runs after the list is loaded, so the saved bank's code can be matched to a wheel
        // position.
        loadPreviousInputData();

        setupCSSpanText();

        // Asks the presenter for the bank list. A failure is logged and ends the loading state in
        // getKZSdkWithdrawBankListApiThrowable.
        getmPresenter().getKZSdkWithdrawBankListAPI(context);

        v = binding.getRoot();
        return v;
    }

    /**
     * Sets up the phone-country spinner, the OTP request and the passbook picker. These views are
     * wired here rather than in findViewById.
     */
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        ArrayList<PhoneCountry> phoneCountryArrayList = KZApplication.getPhoneCountryArrayList();
        // The country selector is shown only when the client info allows phone countries.
        // Otherwise the label is hidden and selectedPhoneCountry stays null.
        if (KZApplication.getClientInstantInfo().getAllowPhoneCountry()) {
            PhoneCountryAdapter phoneCountryAdapter = new PhoneCountryAdapter(getContext(), R.layout.viewholder_phone_country_spinner, phoneCountryArrayList);
            binding.phoneCountrySpinner.setAdapter(phoneCountryAdapter);
            binding.lblPhoneCountry.setOnClickListener(v -> binding.phoneCountrySpinner.performClick());
            binding.phoneCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    phoneCountryAdapter.setSelectedPosition(position);
                    // Keeps the chosen country for the OTP request and for setInputInformation,
                    // and shows its dialling code as "+" followed by the mobile code.
                    selectedPhoneCountry = position < phoneCountryArrayList.size() ? phoneCountryArrayList.get(position) : null;
                    binding.lblPhoneCountry.setText(String.format("+%s", phoneCountryArrayList.get(position).getMobileCode()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // Preselects the entry whose country equals the account's stored phone country. The
            // spinner's selection listener then updates the label and selectedPhoneCountry.
            if (!KZApplication.getMainPageInfo().getPhoneCountry().isEmpty()) {
                for (int i = 0; i < phoneCountryArrayList.size(); i++) {
                    if (phoneCountryArrayList.get(i).getCountry().equals(KZApplication.getMainPageInfo().getPhoneCountry())) {
                        binding.phoneCountrySpinner.setSelection(i);
                        break;
                    }
                }
            }

            binding.lblPhoneCountry.setVisibility(View.VISIBLE);
        } else {
            binding.lblPhoneCountry.setVisibility(View.GONE);
        }

        // The phone number and country are stored on the host before checkPhoneNo validates them.
        // The country falls back to the account's stored value when none was picked in the
        // spinner.
        binding.addBankCardStepFourOtpButton.setOnClickListener(v -> {
            getHostActivity().setPhoneNo(binding.addBankCardStepFourPhoneNoEditText.getText().toString().trim());
            getHostActivity().setPhoneCountry(selectedPhoneCountry == null ? KZApplication.getMainPageInfo().getPhoneCountry() : selectedPhoneCountry.getCountry());
            if (getHostActivity().checkPhoneNo()) {
                getHostActivity().getRequestVerifyPlayerPhoneAPIRx();
            }
        });

        // Opens any content provider that offers images. The result is handled by imagePicker.
        binding.selectBankPassbookButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            imagePicker.launch(intent);
        });

        // The verification block is shown only when the client requires SMS verification to add a
        // card. The account phone is prefilled and locked once it is verified.
        binding.phoneVerificationContainer.setVisibility(KZApplication.getClientInstantInfo().getAddBankCardSmsVerify() ? View.VISIBLE : View.GONE);
        binding.addBankCardStepFourPhoneNoEditText.setText(KZApplication.getMainPageInfo().getPhone());
        binding.addBankCardStepFourPhoneNoEditText.setEnabled(!KZApplication.getMainPageInfo().isMobileVerified());
    }

    /**
     * Reloads provinces from the cache each time the province row is shown. It also re-registers
     * the wheel listener and the row's toggle click each time.
     */
    private void updateProvinceList() {
        provinces = KZGameCache.Client.getStoredProvince(context);
        binding.provinceCustomCollapsibleWheelView.setOnCollapsibleProvinceClickListener(this);
        binding.provinceCustomCollapsibleWheelView.updateData(provinces);

        binding.addBankCardStepTwoProvinceContainer.setOnClickListener(v -> {
            if (binding.provinceCustomCollapsibleWheelView.isExpanded()) {
                binding.provinceCustomCollapsibleWheelView.collapse();
            } else {
                binding.provinceCustomCollapsibleWheelView.expand(addBankCardStepTwoSelectedProvince);
            }
        });

    }

    /**
     * A null selection is ignored, so the previous bank and its field layout stay in place.
     */
    @Override
    public void onBankSelected(BankCard bankCard) {
        if (bankCard != null) {
            addBankCardStepTwoSelectedBankCard = bankCard;
            updateBankCardDetail();
        }
    }

    /**
     * Uses one of three modes. With the hide flag, the name row is hidden only when the account
     * already has a real name. With auto-fill, the known name is stored on the host and shown in a
     * disabled field. Otherwise the row is shown. When the name is empty under the first two
     * modes, the row keeps its layout visibility.
     */
    private void addBankCardNameContainerSetup() {
        //region dealing with display add bankCard name container
        if (Util.hideAddBankCardNameContainer()) {
            if (!KZApplication.getMainPageInfo().getRealName().isEmpty()) {
                binding.addBankCardNameContainer.setVisibility(View.GONE);
            }
        } else if (Util.autoFillBankCardName() || KZGameCache.Client.getStoredWithdrawInfo(context).isAllowAutoKeyInCardPlayerName()) {
            if (!KZApplication.getMainPageInfo().getRealName().isEmpty()) {
                getHostActivity().setAccountRealName(KZApplication.getMainPageInfo().getRealName());
                binding.addBankCardStepTwoRealNameEditText.setText(KZApplication.getMainPageInfo().getRealName());
                binding.addBankCardStepTwoRealNameEditText.setEnabled(false);
            }
        } else {
            binding.addBankCardNameContainer.setVisibility(View.VISIBLE);
        }
        //endregion
    }

    private void addBankCardStepTwoRemarkContainerSetup() {
    }

    /**
     * Turns the support phrase inside the contact sentence into a link to CSWebViewActivity. The
     * link has no underline and uses the theme highlight colour.
     */
    private void setupCSSpanText() {
        SpannableString cs = new SpannableString(getResources().getString(R.string.user_directory_cs_contact_2));
        final String text = getString(R.string.general_customer_support_text).toLowerCase();
        ClickableSpan normalClick = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                intentToNextClass(CSWebViewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main_highlight)));
            }
        };
        // The match is case-insensitive because both strings are lowercased. For example,
        // "customer support" found in "Please contact Customer Support" gives start 15 and end 31.
        // When the phrase is missing, start is -1 and the sentence stays plain.
        int start = String.valueOf(cs).toLowerCase().indexOf(text);
        if (start >= 0) {
            cs.setSpan(normalClick, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.accountTransferContactCs.setText(cs);
        binding.accountTransferContactCs.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from showing a coloured box.
        binding.accountTransferContactCs.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Every watched field re-runs checkButtonState on each change. Province and county are watched
     * only if the cached info enabled city and province when this ran.
     */
    private void setupTextWatcher() {
        binding.addBankCardStepTwoRealNameEditText.addTextChangedListener(textWatcher);
        binding.addBankCardStepTwoBankCardNameTextView.addTextChangedListener(textWatcher);
        if (addBankCardStepTwoWithdrawInfo != null && addBankCardStepTwoWithdrawInfo.isBankCardCityProvince()) {
            binding.addBankCardStepTwoProvinceTextView.addTextChangedListener(textWatcher);
            binding.addBankCardStepTwoCountyTextView.addTextChangedListener(textWatcher);
        }
        binding.addBankCardStepTwoCardNoEditText.addTextChangedListener(textWatcher);
        binding.accountInfoEditText.addTextChangedListener(textWatcher);
        binding.addBankCardStepThreeBankAddressEditText.addTextChangedListener(textWatcher);
        binding.addBankCardStepFourPhoneNoEditText.addTextChangedListener(textWatcher);
        binding.addBankCardStepFourOtpEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public AddBankCardFragmentPresenter createPresenter() {
        return new AddBankCardFragmentPresenter();
    }

    /**
     * Each check starts true and is enforced only while its container is visible. For example, a
     * display-type "2" entry hides the card number row, so cardNoCheck stays true and only the
     * account field must be filled. The name is required unless the hide flag is set, and a bank
     * name must always be present. A disabled button is also dimmed to 0.6 alpha.
     */
    private void checkButtonState() {
        boolean cardNoCheck = true;
        boolean accountInfoCheck = true;
        boolean bankAddressCheck = true;
        boolean provinceCheck = true;
        boolean phoneCheck = true;
        boolean otpCheck = true;

        if (binding.bankCardNumberContainer.getVisibility() == View.VISIBLE) {
            cardNoCheck = !binding.addBankCardStepTwoCardNoEditText.getText().toString().trim().isEmpty();
        }
        if (binding.accountInfoContainer.getVisibility() == View.VISIBLE) {
            accountInfoCheck = !binding.accountInfoEditText.getText().toString().trim().isEmpty();
        }
        if (binding.addBankCardStepThreeBankCardAddressHintContainer.getVisibility() == View.VISIBLE) {
            bankAddressCheck = !binding.addBankCardStepThreeBankAddressEditText.getText().toString().trim().isEmpty();
        }
        if (binding.addBankCardStepTwoProvinceContainer.getVisibility() == View.VISIBLE) {
            // Province and county count as unset while either still shows the placeholder text, so
            // a new province, which resets the county, blocks Next until a county is picked.
            provinceCheck =
                    !(binding.addBankCardStepTwoProvinceTextView.getText().toString().equals(getResources().getString(R.string.util_please_select)) ||
                            binding.addBankCardStepTwoCountyTextView.getText().toString().equals(getResources().getString(R.string.util_please_select)));
        }

        if (binding.phoneVerificationContainer.getVisibility() == View.VISIBLE) {
            phoneCheck = !binding.addBankCardStepFourPhoneNoEditText.getText().toString().trim().isEmpty();
            otpCheck = !binding.addBankCardStepFourOtpEditText.getText().toString().trim().isEmpty();
        }

        if (!binding.addBankCardStepTwoRealNameEditText.getText().toString().trim().isEmpty() || Util.hideAddBankCardNameContainer()) {
            if (!binding.addBankCardStepTwoBankCardNameTextView.getText().toString().trim().isEmpty() && cardNoCheck && accountInfoCheck && bankAddressCheck && provinceCheck && phoneCheck && otpCheck) {
                binding.addBankCardStepTwoNextBtn.setAlpha(1f);
                binding.addBankCardStepTwoNextBtn.setEnabled(true);
            } else {
                binding.addBankCardStepTwoNextBtn.setAlpha(0.6f);
                binding.addBankCardStepTwoNextBtn.setEnabled(false);
            }
        } else {
            binding.addBankCardStepTwoNextBtn.setAlpha(0.6f);
            binding.addBankCardStepTwoNextBtn.setEnabled(false);
        }
    }

    /**
     * Created during construction, before findViewById attaches it to the fields. Only
     * onTextChanged acts.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
            checkButtonState();
        }

    };

    /**
     * Assumes the fragment is hosted by AddBankCardActivity. Any other host fails the cast, and a
     * detached fragment gets null.
     */
    public AddBankCardActivity getHostActivity() {
        return ((AddBankCardActivity) getActivity());
    }

    /**
     * Restores the name and card number from the host. A saved bank is re-applied to the fields,
     * and the wheel is moved to the first entry with the same bank code. Without a match, the
     * wheel keeps its current position.
     */
    public void loadPreviousInputData() {
        binding.addBankCardStepTwoRealNameEditText.setText(getHostActivity().getAccountRealName().isEmpty() ? "" : getHostActivity().getAccountRealName());
        binding.addBankCardStepTwoCardNoEditText.setText(getHostActivity().getBankCardNumber().isEmpty() ? "" : getHostActivity().getBankCardNumber());

        if (getHostActivity().getSelectedBankCard() != null) {
            addBankCardStepTwoSelectedBankCard = getHostActivity().getSelectedBankCard();
            updateBankCardDetail();
            for (int i = 0; i < addBankCardStepTwoBankCardList.size(); i++) {
                BankCard bankCard = addBankCardStepTwoBankCardList.get(i);
                if (bankCard.getBankCode().equals(getHostActivity().getSelectedBankCard().getBankCode())) {
                    binding.customCollapsibleWheelView.setMainSelection(i);
                    return;
                }
            }
        }
    }

    /**
     * Reapplies the field layout each time the fragment resumes, so visibility matches the current
     * selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateBankCardDetail();
    }

    /**
     * Copies only fields whose containers are visible. Both the card number and the account field
     * write setBankCardNumber, and a display type shows just one of them. Province and county pass
     * their view tags, which hold the codes set by the selectors, not the displayed names. Under
     * auto-fill the real name is sent as empty.
     */
    public void setInputInformation() {
        getHostActivity().setSelectedBankCard(addBankCardStepTwoSelectedBankCard);
        getHostActivity().setAccountRealName(Util.autoFillBankCardName() ? "" : binding.addBankCardStepTwoRealNameEditText.getText().toString().trim());
        getHostActivity().setAccountBankName(binding.addBankCardStepThreeBankAddressEditText.getText().toString().trim());
        if (binding.bankCardNumberContainer.getVisibility() == View.VISIBLE) {
            getHostActivity().setBankCardNumber(binding.addBankCardStepTwoCardNoEditText.getText().toString().trim());
        }
        if (binding.accountInfoContainer.getVisibility() == View.VISIBLE) {
            getHostActivity().setBankCardNumber(binding.accountInfoEditText.getText().toString().trim());
        }
        if (binding.addBankCardStepTwoRemarkContainer.getVisibility() == View.VISIBLE) {
            getHostActivity().setBankCardRemark(binding.addBankCardStepTwoRemarkEditText.getText().toString().trim());
        }
        if (binding.addBankCardStepTwoProvinceContainer.getVisibility() == View.VISIBLE) {
            getHostActivity().setProvince(binding.addBankCardStepTwoProvinceTextView.getTag().toString().trim());
            getHostActivity().setCounty(binding.addBankCardStepTwoCountyTextView.getTag().toString().trim());
        }
        if (binding.ifscContainer.getVisibility() == View.VISIBLE) {
            getHostActivity().setIfsc(binding.addBankCardStepTwoIFSCEditText.getText().toString().trim());
        }
        if (binding.phoneVerificationContainer.getVisibility() == View.VISIBLE) {
            getHostActivity().setPhoneNo(binding.addBankCardStepFourPhoneNoEditText.getText().toString().trim());
            getHostActivity().setPhoneOtp(binding.addBankCardStepFourOtpEditText.getText().toString().trim());
            getHostActivity().setPhoneCountry(selectedPhoneCountry == null ? KZApplication.getMainPageInfo().getPhoneCountry() : selectedPhoneCountry.getCountry());
        }

        if (binding.bankPassbookContainer.getVisibility() == View.VISIBLE) {
            getHostActivity().setBankPassbook(bankPassbook);
        }
    }

    @Override
    public void getKZSdkWithdrawBankListApiResponse(WithdrawInfo data) {

    }

    /**
     * Logs the failure and stops the loading indicator.
     */
    @Override
    public void getKZSdkWithdrawBankListApiThrowable(Throwable e) {
        Timber.d("getWithdrawBankList::" + e.getMessage());
        onFinishLoading();
    }


    /**
     * Stores the county and shows its name, keeping its code in the view tag for
     * setInputInformation.
     */
    @Override
    public void onCountySelected(Province province) {
        addBankCardStepTwoSelectedCounty = province;
        updateCountySelector(province);
    }

    /**
     * Order matters here. The province is stored and shown first, and then the county list is
     * replaced and reset to the placeholder, so a county from another province cannot remain
     * selected.
     */
    @Override
    public void onProvinceSelected(Province province) {
        addBankCardStepTwoSelectedProvince = province;
        updateProvinceSelector(province);
        updateCountyItem(province);
    }

    /**
     * Tests the field rather than the argument. onProvinceSelected assigns the field first, so
     * both refer to the same province.
     */
    private void updateProvinceSelector(Province province) {
        if (addBankCardStepTwoSelectedProvince != null) {
            binding.addBankCardStepTwoProvinceTextView.setText(province.getName());
            binding.addBankCardStepTwoProvinceTextView.setTag(province.getCode());
        }
    }

    /**
     * Wires the county wheel and row click when counties is empty, which is the case the first
     * time. The county text is reset before the list is replaced with the province's children.
     */
    private void updateCountyItem(Province province) {
        if (counties.isEmpty()) {
            binding.countyCustomCollapsibleWheelView.setOnCollapsibleProvinceClickListener(this);
            binding.addBankCardStepTwoCountyContainer.setOnClickListener(v -> {
                if (binding.countyCustomCollapsibleWheelView.isExpanded()) {
                    binding.countyCustomCollapsibleWheelView.collapse();
                } else {
                    binding.countyCustomCollapsibleWheelView.expand(addBankCardStepTwoSelectedCounty);
                }
            });
        }
        resetCountyText();
        counties = province.getChildrenList();
        binding.countyCustomCollapsibleWheelView.updateData(counties);
    }

    /**
     * Clears the selection and shows the placeholder text that checkButtonState treats as unset.
     */
    private void resetCountyText() {
        addBankCardStepTwoSelectedCounty = null;
        binding.addBankCardStepTwoCountyTextView.setText(R.string.util_please_select);
    }

    private void updateCountySelector(Province province) {
        binding.addBankCardStepTwoCountyTextView.setText(province.getName());
        binding.addBankCardStepTwoCountyTextView.setTag(province.getCode());
    }

    /**
     * Chooses the bank list from the host's withdraw bank code. An empty code gives every entry,
     * or only DIGITAL_WALLET_LIST codes when walletType is 7. BANKCARD_ONLY drops okpaycard,
     * topaycard, gopaycard and every E_WALLET_LIST code. E_WALLET_ONLY keeps only E_WALLET_LIST
     * codes. Any other value keeps exact matches, so "bkashcard" yields only that card. With no
     * cached info, the list stays empty.
     */
    private void setupBankCardPicker() {
        addBankCardStepTwoWithdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(getHostActivity());
        if (addBankCardStepTwoWithdrawInfo != null) {
            String withdrawBankCode = getHostActivity().getWithdrawBankCode();
            if (TextUtils.isEmpty(withdrawBankCode)) {
                ArrayList<BankCard> bankList = new ArrayList<>();
                if (walletType == 7) {
                    for (BankCard bankCard : addBankCardStepTwoWithdrawInfo.getBankCardList()) {
                        if (TransactionType.DIGITAL_WALLET_LIST.contains(bankCard.getBankCode())) {
                            bankList.add(bankCard);
                        }
                    }
                    addBankCardStepTwoBankCardList = bankList;
                } else {
                    addBankCardStepTwoBankCardList = addBankCardStepTwoWithdrawInfo.getBankCardList();
                }

            } else if (withdrawBankCode.equals("BANKCARD_ONLY")) {
                ArrayList<BankCard> newBankList = new ArrayList<>();
                for (BankCard bankCard : addBankCardStepTwoWithdrawInfo.getBankCardList()) {
                    if (!bankCard.getBankCode().equals("okpaycard") && !bankCard.getBankCode().equals("topaycard") && !bankCard.getBankCode().equals("gopaycard") && !TransactionType.E_WALLET_LIST.contains(bankCard.getBankCode())) {
                        newBankList.add(bankCard);
                    }
                }
                addBankCardStepTwoBankCardList = newBankList;
            } else if (withdrawBankCode.equals("E_WALLET_ONLY")) {
                addBankCardStepTwoBankCardList = filterBankCardByCode(addBankCardStepTwoWithdrawInfo.getBankCardList(), TransactionType.E_WALLET_LIST);
            } else {
                addBankCardStepTwoBankCardList = filterBankCardByCode(addBankCardStepTwoWithdrawInfo.getBankCardList(), withdrawBankCode);
            }
            updateProvinceVisibility(addBankCardStepTwoWithdrawInfo.isBankCardCityProvince());
        }
    }

    /**
     * Collects entries whose display type is "3", the type updateBankCardDetail shows with the
     * wallet layout.
     */
    private ArrayList<BankCard> getDisplayTypeEWallet() {
        ArrayList<BankCard> displayType_EWalletList = new ArrayList<>();
        for (BankCard bankCard : addBankCardStepTwoWithdrawInfo.getBankCardList()) {
            if (bankCard.getDisplayType().equals("3")) {
                displayType_EWalletList.add(bankCard);
            }
        }

        return displayType_EWalletList;
    }

    /**
     * Wraps a single code in a list so both filters share one loop.
     */
    private ArrayList<BankCard> filterBankCardByCode(ArrayList<BankCard> bankCardList, String code) {
        return filterBankCardByCode(bankCardList, new ArrayList<>(Collections.singletonList(code)));
    }

    /**
     * Keeps the entries whose bank code appears in codeList, in their original order. The result
     * is empty when none match.
     */
    private ArrayList<BankCard> filterBankCardByCode(ArrayList<BankCard> bankCardList, ArrayList<String> codeList) {
        ArrayList<BankCard> filteredBankCardList = new ArrayList<>();
        for (BankCard bankCard : bankCardList) {
            if (codeList.contains(bankCard.getBankCode())) {
                filteredBankCardList.add(bankCard);
            }
        }

        return filteredBankCardList;
    }

    /**
     * Shapes the form by display type. Type "2" shows the account field with the zfb label and
     * hides the rest. Type "3" uses the wallet layout. Any other type shows the card number, with
     * address, province, IFSC and passbook taken from the flavor and withdraw info. With no bank
     * selected, both branches show the wallet layout.
     */
    private void updateBankCardDetail() {
        if (addBankCardStepTwoSelectedBankCard != null) {
            binding.addBankCardStepTwoBankCardNameTextView.setText(addBankCardStepTwoSelectedBankCard.getBankName());

            if (addBankCardStepTwoSelectedBankCard.getDisplayType().equals("2")) {
                binding.accountInfoContainer.setVisibility(View.VISIBLE);
                binding.accountInfoLabel.setText(R.string.add_zfb_account_label);
                binding.accountInfoEditText.setHint(R.string.add_zfb_account_hint);
                binding.bankCardNumberContainer.setVisibility(View.GONE);
                updateBankAddressVisibility(false);
                updateProvinceVisibility(false);
                updateIFSCCodeVisibility(false);
                updateBankPassbookVisibility(false);
            } else if (addBankCardStepTwoSelectedBankCard.getDisplayType().equals("3")) {
                showWallet();
            } else {
                binding.accountInfoContainer.setVisibility(View.GONE);
                binding.bankCardNumberContainer.setVisibility(View.VISIBLE);
                updateBankAddressVisibility(!Arrays.asList(hideBankAddress).contains(Util.getAppFlavor()));
                updateProvinceVisibility(addBankCardStepTwoWithdrawInfo.isBankCardCityProvince());
                updateIFSCCodeVisibility(addBankCardStepTwoWithdrawInfo.isAllowIFSCCode());
                updateBankPassbookVisibility(addBankCardStepTwoWithdrawInfo.isAllowUploadBankPassbookPhoto());
            }
        } else {
            if (!getHostActivity().getWithdrawBankCode().isEmpty() && !getHostActivity().getWithdrawBankCode().equals("BANKCARD_ONLY")) {
                showWallet();
            } else {
                showWallet();
            }
        }
    }

    /**
     * Shows the account field labelled as an address and hides the bank-specific rows. The field
     * is refilled from the account phone on every call, including each onResume, and is editable
     * only when that phone is empty.
     */
    private void showWallet() {
        binding.accountInfoContainer.setVisibility(View.VISIBLE);
        binding.accountInfoLabel.setText(R.string.add_account_address_label);
        binding.accountInfoEditText.setHint(R.string.add_account_address_hint);
        binding.bankCardNumberContainer.setVisibility(View.GONE);
        updateBankAddressVisibility(false);
        updateProvinceVisibility(false);
        updateIFSCCodeVisibility(false);
        updateBankPassbookVisibility(false);

        // When the field loses focus, a leading zero is restored to the typed number.
        binding.accountInfoEditText.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                String phoneNo = ((AppCompatEditText) view).getText().toString();
                checkPhoneNumberPrefix(phoneNo);
            }
        });
        checkPhoneNumberPrefix(KZApplication.getMainPageInfo().getPhone());
        binding.accountInfoEditText.setEnabled(KZApplication.getMainPageInfo().getPhone().isEmpty());
    }

    /**
     * Numbers of 1 to 10 characters that do not start with 0 get a leading 0. For example,
     * "1712345678" becomes "01712345678". Empty input, input already starting with 0, and input
     * longer than 10 characters are set unchanged. Each setText fires textWatcher, so the button
     * state follows.
     */
    private void checkPhoneNumberPrefix(String phoneNo) {
        int length = phoneNo.length();
        boolean isZero = length != 0 && phoneNo.startsWith("0");

        if (length > 0 && length <= 10 && !isZero) {
            binding.accountInfoEditText.setText("0" + phoneNo);
        } else {
            binding.accountInfoEditText.setText(phoneNo);
        }
    }

    private void updateIFSCCodeVisibility(boolean isVisible) {
        binding.ifscContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void updateBankPassbookVisibility(boolean isVisible) {
        binding.bankPassbookContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void updateBankAddressVisibility(boolean isVisible) {
        binding.addBankCardStepThreeBankCardAddressHintContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Showing the rows reloads the province list first. Province and county are always shown or
     * hidden together.
     */
    private void updateProvinceVisibility(boolean isVisible) {
        if (isVisible) {
            updateProvinceList();
        }
        binding.addBankCardStepTwoProvinceContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.addBankCardStepTwoCountyContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public int getWalletType() {
        return walletType;
    }

    public void setWalletType(int walletType) {
        this.walletType = walletType;
    }

    /**
     * Registered as a field initializer, because the activity-result API requires registration
     * before the fragment is created. The chosen image is decoded and its stream closed, and input
     * that does not decode to a bitmap is ignored. The bitmap is compressed to JPEG at quality 5
     * out of 100 and stored as a base64 data URI. The file's display name is then shown. An
     * IOException is only printed.
     */
    private final ActivityResultLauncher<Intent> imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getData() != null && result.getData().getData() != null) {
            Uri uri = result.getData().getData();
            try {
                final Context context = getActivity();
                ContentResolver contentResolver = context.getContentResolver();

                InputStream is = contentResolver.openInputStream(uri);
                Bitmap bitmap;
                try {
                    bitmap = BitmapFactory.decodeStream(is);
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
                if (bitmap == null) {
                    return;
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 5, byteArrayOutputStream);
                bankPassbook = "data:image/jpeg;base64," + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        binding.bankPassbookImageName.setText(cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    });

    /**
     * Builds a fresh WheelItem for every position without reusing convertView. A null item gives
     * an empty row. County rows show the item image scaled with FIT_XY.
     */
    private class CountyWheelAdapter extends ClickableWheelView.BaseClickableWheelViewAdapter {
        private Context context;

        public CountyWheelAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public View bindView(int posit, View convertView, ViewGroup parent) {
            View v = new WheelItem(context, 3);
            WheelItem wheelItem = (WheelItem) v;
            if (getItem(posit) == null) {
                return v;
            }
            Province province = (Province) getItem(posit);

            wheelItem.getmText().setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            wheelItem.setText(province.getName());
            wheelItem.getImageView().setScaleType(ImageView.ScaleType.FIT_XY);
            wheelItem.getImageView().setVisibility(View.VISIBLE);

            wheelItem.setTextColor(R.color.black);
            return v;
        }
    }

    /**
     * Same as the county adapter, but the rows show only the province name, without the image.
     */
    private class ProvinceWheelAdapter extends ClickableWheelView.BaseClickableWheelViewAdapter {
        private Context context;

        public ProvinceWheelAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public View bindView(int posit, View convertView, ViewGroup parent) {
            View v = new WheelItem(context, 3);
            WheelItem wheelItem = (WheelItem) v;
            if (getItem(posit) == null) {
                return v;
            }
            Province province = (Province) getItem(posit);

            wheelItem.getmText().setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            wheelItem.setText(province.getName());

            wheelItem.setTextColor(R.color.black);
            return v;
        }
    }


    /**
     * Formats a card-number field into blocks of four digits separated by spaces.
     * beforeTextChanged records the old length and space count, onTextChanged copies the new text
     * into mBuffer and decides whether to reformat, and afterTextChanged rewrites the field. For
     * example, typing "12345" becomes "1234 5", and sixteen digits become "1234 5678 9012 3456".
     */
    public static class BankCardTextWatcher implements TextWatcher {
        private static final int DEFAULT_MAX_LENGTH = 26;
        private EditText editText;
        private int maxLength = DEFAULT_MAX_LENGTH;
        private int beforeTextLength = 0;
        private boolean isChanged = false;
        private int space = 0;
        private StringBuffer mBuffer = new StringBuffer();

        public BankCardTextWatcher(EditText editText, int maxLength) {
            this.editText = editText;
            this.maxLength = maxLength;
            editText.addTextChangedListener(this);
        }

        /**
         * Attaches a watcher to the field without keeping a reference to it.
         */
        public static void bind(EditText editText) {
            new BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
        }

        public static void bind(EditText editText, int maxLength) {
            new BankCardTextWatcher(editText, maxLength);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The buffer and space count are reset on every edit, so each pass starts from the
            // current text only.
            beforeTextLength = s.length();
            if (mBuffer.length() > 0) {
                mBuffer.delete(0, mBuffer.length());
            }
            space = 0;
            //check space number before text change.
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    space++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int currentLength = s.length();
            mBuffer.append(s);
            //reformat only when the length changed and is longer than three chars
            if (currentLength != beforeTextLength && currentLength > 3 && !isChanged) {
                isChanged = true;
            } else {
                isChanged = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (isChanged) {
                int selectEndIndex = editText.getSelectionEnd();
                //remove space for processing
                for (int i = 0; i < mBuffer.length(); ) {
                    if (mBuffer.charAt(i) == ' ') {//remove
                        mBuffer.deleteCharAt(i);
                    } else {
                        i++;
                    }
                }

                //add space for processing
                int tspace = 0;
                for (int i = 0; i < mBuffer.length(); i++) {
                    // Inserting at 4, 9, 14, 19 and 24 puts a space after every fourth digit,
                    // because each earlier insert shifts later positions by one. The loop bound
                    // grows with each insert, but for twenty digits it stops at 24 and adds no
                    // trailing space.
                    if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24) {
                        mBuffer.insert(i, ' ');
                        tspace++;
                    }
                }
                //move the cursor past newly added spaces
                if (tspace > space) {
                    selectEndIndex += (tspace - space);
                }
                char[] tempChar = new char[mBuffer.length()];
                mBuffer.getChars(0, mBuffer.length(), tempChar, 0);
                String str = mBuffer.toString();
                // The cursor is clamped to 0 through the new text length, so
                // Selection.setSelection is always given an index within the text.
                if (selectEndIndex > str.length()) {
                    selectEndIndex = str.length();
                } else if (selectEndIndex < 0) {
                    selectEndIndex = 0;
                }
                // The watcher is detached while clearing, so the empty intermediate text is not
                // reformatted. It is re-attached before the append, and the flag guard in
                // onTextChanged then makes that pass do nothing.
                editText.removeTextChangedListener(this);
                Editable mEditable = editText.getText();
                mEditable.clear();
                editText.addTextChangedListener(this);
                mEditable.append(str);
                Selection.setSelection(editText.getText(), selectEndIndex);
                isChanged = false;
            }
        }
    }
}
