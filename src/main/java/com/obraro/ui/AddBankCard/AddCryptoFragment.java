/*
 * Adds a crypto withdrawal address. The user picks a coin in a collapsible wheel and a network
 * from a grid narrowed to that coin, then enters an address and a note. When the cached withdraw
 * info asks for it, a phone number and SMS code are also needed. Text watchers and selection
 * callbacks all run checkButtonState, which enables submit only when the required inputs are
 * present. Submitting builds an add-crypto request for the presenter; after success the fragment
 * caches the returned crypto list and finishes the host activity, while the OTP button starts a
 * countdown that blocks repeat sends.
 */
package com.obraro.ui.AddBankCard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.kopirealm.peasyrecyclerview.decor.PeasyGridDividerItemDecoration;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddWithdrawCryptoAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSendWithdrawSmsApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentAddCryptoBinding;
import com.obraro.object.CryptoType;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.adapter.PhoneCountryAdapter;
import com.obraro.ui.custom.CryptoCustomCollapsibleWheelView;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.CryptoNetwork;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.PhoneCountry;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.entity.WithdrawInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class AddCryptoFragment extends AbsFragment<AddCryptoFragmentPresenter>
        implements AddBankCardActivityContract.cryptoFragmentView, CryptoCustomCollapsibleWheelView.OnCollapsibleCryptoClickListener {

    /**
     * ---------------------------------------------------------------------------------------------
     * Object/Variable Declaration
     */
    private FragmentAddCryptoBinding binding;
    /**
     * Read from the client cache in onViewCreated. Its coin-to-network map feeds both the wheel
     * and the network grid, and its OTP flag decides whether the phone section is shown.
     */
    private WithdrawInfo withdrawInfo = null;
    /**
     * The first is the coin chosen in the wheel; it is null until the user picks one, which keeps
     * submit disabled. The second is the network chosen in the grid, whose code is sent as the
     * network.
     */
    private CryptoType addCryptoSelectedCrypto = null, addCryptoSelectedAgreement = null;

    /**
     * Position of the highlighted cell in the network grid. It is reset to 0 whenever the grid is
     * rebuilt and set by a cell click.
     */
    int index = 0;

    /**
     * Created on the first updateCryptoAgreement call and reused afterwards through setContent.
     */
    private CryptoTypeAdapter cryptoTypeAdapter;
    /**
     * Country picked in the spinner. While it is null, both requests fall back to the country in
     * the main page info.
     */
    private PhoneCountry selectedPhoneCountry;
    /**
     * The running countdown is kept here so that a new SMS result or the view's destruction can
     * cancel it before it writes to the button again.
     */
    private OtpCountdownTimer otpCountdownTimer;

    /**
     * ---------------------------------------------------------------------------------------------
     * Initialize Fragment Method
     */
    public static AddCryptoFragment newInstance() {

        // Arguments stay empty because the fragment reads all its data from caches and application
        // state.
        Bundle args = new Bundle();

        AddCryptoFragment fragment = new AddCryptoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * ---------------------------------------------------------------------------------------------
     * Override Method
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Every other method uses this binding, so none of them may run before this call.
        binding = FragmentAddCryptoBinding.inflate(inflater, container, false);
        // Registers the layout's progress bar with the base class as the loading view.
        setLoadingView((ProgressBar) binding.getRoot().findViewById(R.id.progressBar));
        return binding.getRoot();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale", "ClickableViewAccessibility"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Watchers are attached before any text is set below, so the phone number prefilled later
        // already triggers a button check.
        setupTextWatcher();

        // Must be loaded before updateCryptoAgreement and the wheel update, because both read its
        // network map.
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(context);

        // Builds one grid entry for every CryptoNetwork under every coin key. Once a coin is chosen
        // in the wheel, the entries are narrowed to that coin.
        updateCryptoAgreement();

        binding.cryptoCustomCollapsibleWheelView.setOnCollapsibleCryptoClickListener(this);
        // The wheel gets one entry per coin key, and the pick comes back through onCryptoSelected.
        binding.cryptoCustomCollapsibleWheelView.updateData(getUniqueCryptoType(withdrawInfo.getCryptoNetworkMap()));

        // Tapping the coin row toggles the wheel. Expanding passes the current coin, which is
        // still null before the first pick.
        binding.addCryptoCryptoNameContainer.setOnClickListener(v -> {
            if (binding.cryptoCustomCollapsibleWheelView.isExpanded()) {
                binding.cryptoCustomCollapsibleWheelView.collapse();
            } else {
                binding.cryptoCustomCollapsibleWheelView.expand(addCryptoSelectedCrypto);
            }
        });

        setupCSSpanText();

        final ArrayList<PhoneCountry> phoneCountryArrayList = KZApplication.getPhoneCountryArrayList();
        // The country picker is wired only when the client allows phone countries. Otherwise the
        // label is hidden and selectedPhoneCountry stays null.
        if (KZApplication.getClientInstantInfo().getAllowPhoneCountry()) {

            PhoneCountryAdapter phoneCountryAdapter = new PhoneCountryAdapter(getContext(), R.layout.viewholder_phone_country_spinner, phoneCountryArrayList);
            binding.phoneCountrySpinner.setAdapter(phoneCountryAdapter);
            // The visible label forwards taps to the spinner so that its picker opens.
            binding.lblPhoneCountry.setOnClickListener(v -> binding.phoneCountrySpinner.performClick());

            //Add OnItemSelectedListener for phoneCountrySpinner
            binding.phoneCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    phoneCountryAdapter.setSelectedPosition(position);
                    selectedPhoneCountry = position < phoneCountryArrayList.size() ? phoneCountryArrayList.get(position) : null;
                    // Shows the dialing code with a plus, e.g. mobile code 60 is shown as "+60".
                    binding.lblPhoneCountry.setText(String.format("+%s", phoneCountryArrayList.get(position).getMobileCode()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

            // Preselects the entry whose country equals the player's stored one; setSelection
            // fires onItemSelected, which also fills selectedPhoneCountry. With an empty stored
            // value or no match, the spinner keeps its default position.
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

        binding.otpButton.setOnClickListener(view1 -> {

            // The SMS request goes out only when the phone field has text; otherwise checkPhoneNo
            // shows a toast.
            if (checkPhoneNo()) {

                // The typed number is sent, trimmed, only for an unverified mobile whose field has
                // no "*". A verified player, or a masked value such as "123****89", sends ""
                // instead.
                GetKZSdkSendWithdrawSmsApi sendWithdrawSmsApi = new GetKZSdkSendWithdrawSmsApi(getContext())
                        .setSmsPhoneNo(!KZApplication.getMainPageInfo().isMobileVerified() && !binding.addCryptoPhoneNoEditText.getText().toString().contains("*")
                                ? binding.addCryptoPhoneNoEditText.getText().toString().trim()
                                : "")
                        .setSmsPhoneNoCountry(selectedPhoneCountry != null
                                ? selectedPhoneCountry.getCountry()
                                : KZApplication.getMainPageInfo().getPhoneCountry())
                        .setSmsType(4);
                // A successful reply arrives in requestWithdrawSmsResult.
                getmPresenter().requestWithdrawSmsRx(getContext(), sendWithdrawSmsApi);
            }
        });

        // checkButtonState reads this visibility to decide whether the phone number and OTP are
        // required.
        binding.phoneVerificationContainer.setVisibility(withdrawInfo.isAddCryptoAddressEnterOtp() ? View.VISIBLE : View.GONE);

        // Prefills the stored phone number, and a verified number is locked against editing.
        binding.addCryptoPhoneNoEditText.setText(KZApplication.getMainPageInfo().getPhone());
        binding.addCryptoPhoneNoEditText.setEnabled(!KZApplication.getMainPageInfo().isMobileVerified());

        // Sets the starting enabled state from the prefilled fields and the current coin.
        checkButtonState();
    }

    /**
     * All four inputs share one watcher, so any edit re-runs checkButtonState.
     */
    private void setupTextWatcher() {
        binding.addCryptoCryptoAddressEditText.addTextChangedListener(textWatcher);
        binding.addCryptoCryptoNoteEditText.addTextChangedListener(textWatcher);

        binding.addCryptoPhoneNoEditText.addTextChangedListener(textWatcher);
        binding.addCryptoOtpEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Returns false and shows a toast when the phone field is empty. A field holding only spaces
     * still passes.
     */
    public boolean checkPhoneNo() {
        if(TextUtils.isEmpty(binding.addCryptoPhoneNoEditText.getText())) {
            setToast(getString(R.string.add_bankcard_empty_phone_no), false);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Same empty-field check as checkPhoneNo, applied to the OTP field with its own toast.
     */
    public boolean checkPhoneOtp() {
        if(TextUtils.isEmpty(binding.addCryptoOtpEditText.getText())) {
            setToast(getString(R.string.add_bankcard_empty_phone_otp), false);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onCryptoSelected(CryptoType addCryptoSelectedCrypto) {
        this.addCryptoSelectedCrypto = addCryptoSelectedCrypto;
        updateCryptoSelector(addCryptoSelectedCrypto);
        updateCryptoAgreement();

        checkButtonState();
    }

    /**
     * The guard tests the field rather than the argument, so the field must be set just before.
     * The code is stored in the view's tag.
     */
    private void updateCryptoSelector(CryptoType type) {
        if (addCryptoSelectedCrypto != null) {
            binding.addCryptoCryptoNameTextView.setText(type.getName());
            binding.addCryptoCryptoNameTextView.setTag(type.getCode());
        }
    }

    @Override
    public void requestWithdrawSmsResult(RegSendSmsResult result) {
        setToast(result.getMessage(), false);
        if (otpCountdownTimer != null) {
            otpCountdownTimer.cancel();
        }
        otpCountdownTimer = new OtpCountdownTimer(binding.otpButton, result.getInterval());
        otpCountdownTimer.start();
    }

    @Override
    public void addWithdrawCryptoThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    @Override
    public void addWithdrawCryptoResponse(GetWithdrawCryptoListResult result) {
        onFinishLoading();
        setToast(getResources().getString(R.string.add_crypto_activity_success), false);
        KZGameCache.Client.putStoredWithdrawCryptoList(getContext(), result);
        getHostActivity().finish();
    }

    /**
     * Counts down on the OTP button in one-second steps, keeping it unclickable until the end and
     * then restoring its label.
     */
    class OtpCountdownTimer extends CountDownTimer {
        private final TextView button;

        OtpCountdownTimer(TextView button, int timeSeconds) {
            // Seconds become milliseconds, e.g. an interval of 60 gives 60000 ms. A tick with
            // 45300 ms left shows "(45S)" because the division truncates.
            super(timeSeconds * 1000, 1000L);
            //Convert into MilliSecond
            this.button = button;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millionSecondsUntilFinished) {
            this.button.setClickable(false); // disable click
            this.button.setText(String.format("(%s)", (millionSecondsUntilFinished / 1000) + "S"));
        }

        @Override
        public void onFinish() {
            this.button.setClickable(true);
            this.button.setText(R.string.updateuserprofile_label_otp);
            this.cancel(); // Cancels the CountDownTimer.
        }
    }

    /**
     * Without a chosen coin, every network of every coin is listed; otherwise only the networks
     * under the key equal to the coin's name are listed. E.g. the map {A:[n1,n2], B:[n3]} with
     * coin B gives one entry, whose code is n3.
     */
    private void updateCryptoAgreement() {
        ArrayList<CryptoType> cryptoTypeArrayList = new ArrayList<>();
        for (HashMap.Entry<String, ArrayList<CryptoNetwork>> entry : withdrawInfo.getCryptoNetworkMap().entrySet()) {
            if (addCryptoSelectedCrypto != null && !entry.getKey().equals(addCryptoSelectedCrypto.getName())) {
                continue;
            }
            for (CryptoNetwork crypto : entry.getValue()) {
                CryptoType cryptoType = new CryptoType();
                cryptoType.setCode(crypto.getNetwork());
                cryptoTypeArrayList.add(cryptoType);
            }
        }

        // Highlights the first cell again and makes the first network the default, so a choice
        // made under another coin is not submitted. An empty list leaves the network null.
        index = 0;
        addCryptoSelectedAgreement = cryptoTypeArrayList.isEmpty() ? null : cryptoTypeArrayList.get(0);

        // The first call creates the adapter bound to the grid; later calls swap its content.
        if (cryptoTypeAdapter != null) {
            cryptoTypeAdapter.setContent(cryptoTypeArrayList);
        } else {
            cryptoTypeAdapter = new CryptoTypeAdapter(getContext(), binding.cryptoAgreementRecyclerView, cryptoTypeArrayList);
        }
    }

    /**
     * For each map key, a fresh CryptoType is named after the key and added. The code-check branch
     * skips a key only when a new CryptoType already reports a code and has that same name.
     */
    private ArrayList<CryptoType> getUniqueCryptoType(HashMap<String, ArrayList<CryptoNetwork>> data) {
        ArrayList<CryptoType> cryptoArrayList = new ArrayList<>();
        for (HashMap.Entry<String, ArrayList<CryptoNetwork>> entry : data.entrySet()) {
            CryptoType crypto = new CryptoType();

            if (crypto.getCode() != null) {
                if (!crypto.getName().equals(entry.getKey())) {
                    crypto.setName(entry.getKey());
                    cryptoArrayList.add(crypto);
                }
            } else {
                crypto.setName(entry.getKey());
                cryptoArrayList.add(crypto);
            }
        }
        return cryptoArrayList;
    }

    /**
     * Makes the customer-support words inside the contact sentence clickable, matching them
     * without regard to case. If the words are not there, the sentence is shown as plain text.
     */
    private void setupCSSpanText() {

        SpannableString csSpan = new SpannableString(getResources().getString(R.string.user_directory_cs_contact_2));
        String searchCustomerSupportText = getString(R.string.general_customer_support_text).toLowerCase();

        //Creating a new ClickableSpan with the custom colour
        ClickableSpan csClickable = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                /* onClick Will only trigger when the click is inside the span .*/
                intentToNextClass(CSWebViewActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // remove the underline
                // The link colour comes from a theme attribute, so it follows the active theme.
                ds.setColor(getResources().getColor(
                        Util.getResIdFromAttributesV2(context, R.attr.common_bg_main_highlight)));
            }

        };

        //Finding the customer support text in the current text
        int searchCustomerSupportTextPosition = String.valueOf(csSpan).toLowerCase().indexOf(searchCustomerSupportText);

        //Double-check that the search term is inside the message
        if (searchCustomerSupportTextPosition >= 0) {
            // E.g. for the text "Please contact Customer Support" and the term "customer support",
            // the match at 15 gives a span from 15 to 31.
            csSpan.setSpan(csClickable, searchCustomerSupportTextPosition, searchCustomerSupportTextPosition + searchCustomerSupportText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.accountTransferContactCs.setText(csSpan);
        // LinkMovementMethod is what lets the span's onClick fire, and the transparent highlight
        // hides the flash on tap.
        binding.accountTransferContactCs.setMovementMethod(LinkMovementMethod.getInstance());
        binding.accountTransferContactCs.setHighlightColor(Color.TRANSPARENT);

    }


    @Override
    public AddCryptoFragmentPresenter createPresenter() {
        return new AddCryptoFragmentPresenter();
    }

    /**
     * Only onTextChanged does anything: each keystroke re-evaluates the submit button.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            checkButtonState();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Phone number and OTP are required only while the verification section is visible. Address
     * and note must be non-blank after trimming, and a coin must be picked. E.g. with the section
     * hidden, address "abc" and note " ", the button stays disabled because the note trims to
     * empty.
     */
    private void checkButtonState() {
        Boolean isPhoneVerified = false;
        if(binding.phoneVerificationContainer.getVisibility() == View.VISIBLE) {
            isPhoneVerified = !binding.addCryptoPhoneNoEditText.getText().toString().isEmpty() && !binding.addCryptoOtpEditText.getText().toString().isEmpty();
        } else {
            isPhoneVerified = true;
        }

        if(!binding.addCryptoCryptoAddressEditText.getText().toString().trim().isEmpty()
                && !binding.addCryptoCryptoNoteEditText.getText().toString().trim().isEmpty()
                && isPhoneVerified
                && addCryptoSelectedCrypto != null) {
            binding.addCryptoNextBtn.setAlpha(1.0f);
            binding.addCryptoNextBtn.setEnabled(true);

            // A new listener is set on each passing check, and the disabled state keeps taps from
            // reaching it while inputs are incomplete.
            binding.addCryptoNextBtn.setOnClickListener(view -> addNewCrypto());
        } else {
            binding.addCryptoNextBtn.setAlpha(0.6f);
            binding.addCryptoNextBtn.setEnabled(false);
        }
    }

    /**
     * Relies on addCryptoSelectedAgreement having been set by updateCryptoAgreement or by a grid
     * click.
     */
    private void addNewCrypto() {
        GetKZSdkAddWithdrawCryptoAPI getAddWithdrawCryptoAPI = new GetKZSdkAddWithdrawCryptoAPI(context);

        final String note = binding.addCryptoCryptoNoteEditText.getText().toString().trim();

        getAddWithdrawCryptoAPI.setAddress(binding.addCryptoCryptoAddressEditText.getText().toString().trim());
        getAddWithdrawCryptoAPI.setNetwork(addCryptoSelectedAgreement.getCode());
        getAddWithdrawCryptoAPI.setNote(note);

        // The OTP is sent untrimmed. The phone number follows the same rule as the SMS request but
        // is not trimmed here.
        getAddWithdrawCryptoAPI.setSmscode(binding.addCryptoOtpEditText.getText().toString());
        getAddWithdrawCryptoAPI.setSmsPhoneNo(!KZApplication.getMainPageInfo().isMobileVerified() && !binding.addCryptoPhoneNoEditText.getText().toString().contains("*")
                ? binding.addCryptoPhoneNoEditText.getText().toString()
                : "");
        getAddWithdrawCryptoAPI.setSmsPhoneNoCountry(selectedPhoneCountry != null
                ? selectedPhoneCountry.getCountry()
                : KZApplication.getMainPageInfo().getPhoneCountry());

        // Players with a crypto account send their currency; others send the coin name as the bank
        // code.
        if(KZApplication.getMainPageInfo().isCrypto()) {
            getAddWithdrawCryptoAPI.setCurrency(KZApplication.getMainPageInfo().getPlayerCurrency());
        } else {
            getAddWithdrawCryptoAPI.setBankcode(addCryptoSelectedCrypto.getName());
        }

        // The presenter drives the loading view and calls back addWithdrawCryptoResponse or
        // addWithdrawCryptoThrowable.
        getmPresenter().addWithdrawCrypto(context, getAddWithdrawCryptoAPI);
    }

    /**
     * The cast requires an AddBankCardActivity host; any other host throws ClassCastException.
     */
    public AddBankCardActivity getHostActivity() {
        return (AddBankCardActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Writes the chosen coin's name into its field again each time the fragment resumes.
        if (addCryptoSelectedCrypto != null) {
            updateBankCardDetail();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the view goes away, so no tick writes to a detached button.
        if (otpCountdownTimer != null) {
            otpCountdownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void updateBankCardDetail() {
        if (addCryptoSelectedCrypto != null) {
            binding.addCryptoCryptoNameTextView.setText(addCryptoSelectedCrypto.getName());
        }
    }

    /**
     * Four-column grid of network codes. The fragment's index marks the highlighted cell, and a
     * click updates both it and the chosen network.
     */
    private class CryptoTypeAdapter extends PeasyRecyclerView.BasicGrid<CryptoType> {

        private CryptoTypeAdapter(Context context, RecyclerView recyclerView, ArrayList<CryptoType> list) {
            super(context, recyclerView, list, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ItemListViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, @NonNull CryptoType cryptoType) {
            if (viewHolder instanceof ItemListViewHolder) {
                final ItemListViewHolder holder = (ItemListViewHolder) viewHolder;

                // Cell height comes from screen width minus 24 dp. E.g. with a 1080 px screen and
                // 24 dp converting to 72 px, the width is 1008, a quarter is 252, and 252 / 2.6
                // gives 96 px.
                final double width = (double) Util.getScreenWidth(AddCryptoFragment.this.getActivity()) - Util.convertDpToPixel(24, context);
                final double baseHeight = width / 4;

                holder.paymentGroupBackground.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        (int) (baseHeight / 2.6)));
                holder.paymentGroupTextView.setText(cryptoType.getCode());

                // Once set, the default agreement is kept; only a click or a coin change replaces it.
                if (index == position) {
                    holder.itemView.setSelected(true);
                    if (addCryptoSelectedAgreement == null) {
                        addCryptoSelectedAgreement = cryptoType;
                    }
                } else {
                    holder.itemView.setSelected(false);
                }

                // The selected state decides the background drawable and the theme text colour.
                if (holder.itemView.isSelected()) {
                    holder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    holder.paymentGroupTextView.setTextColor(ContextCompat.getColor(
                            context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    holder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    holder.paymentGroupTextView.setTextColor(ContextCompat.getColor(
                            context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }
            }
        }

        @Override
        protected int getItemViewType(int postion, @NonNull CryptoType cryptoType) {
            // There is only one view type, so every cell uses ItemListViewHolder.
            return 0;
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Adds grid dividers with a negative dp gap and turns on nested scrolling for the
            // grid.
            recyclerView.addItemDecoration(new PeasyGridDividerItemDecoration(Util.dpToPx(-5), 3));
            recyclerView.setNestedScrollingEnabled(true);
        }

        @Override
        public void onItemClick(View v, int viewType, int position, @NonNull CryptoType cryptoType, PeasyViewHolder holder) {
            super.onItemClick(v, viewType, position, cryptoType, holder);

            // A click moves the highlight and the chosen network, and the full refresh redraws
            // both the old and the new cell.
            index = position;
            addCryptoSelectedAgreement = cryptoType;
            notifyDataSetChanged();
        }

        private class ItemListViewHolder extends PeasyContentViewHolder {

            private RelativeLayout paymentGroupContainer;
            private LinearLayout paymentGroupBackground;
            private TextView paymentGroupTextView;

            private ItemListViewHolder(View itemView) {
                super(itemView);

                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);
            }
        }
    }
}
