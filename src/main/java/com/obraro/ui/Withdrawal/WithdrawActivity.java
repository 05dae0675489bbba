/*
 * Runs the withdrawal screen. It loads cached withdraw info and crypto addresses, blocks the form
 * behind profile-requirement dialogs, lets the player pick a withdrawal type and a saved card or
 * address, and recomputes fees and converted amounts as the amount is typed. Requests go through
 * the presenter, which answers each call through a matching response or throwable callback that
 * stops the loading indicators and redraws. Shared fields carry the state: selectedId picks the
 * type, the listed cards, the amount limits and the submit request, while playerBankCard feeds the
 * fee maths and the submit payload. Balance refreshes run as a chain: account list, then platform
 * balances, then member info.
 */
package com.obraro.ui.Withdrawal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.kopirealm.peasyrecyclerview.decor.PeasyGridDividerItemDecoration;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSendWithdrawSmsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawCryptoAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitWithdrawEpApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityWithdrawBinding;
import com.obraro.object.CurrencyCode;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.MainPageInfo;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.TransactionType;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.ui.AddBankCard.AddBankCardStepTwoFragment;
import com.obraro.ui.ChangeWalletPassword.ChangeWalletPasswordActivity;
import com.obraro.ui.UpdateUserProfile.UpdateUserProfileActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.ui.adapter.PhoneCountryAdapter;
import com.obraro.ui.adapter.WithdrawalFixAmountAdapter;
import com.obraro.ui.custom.ClickableWheelView;
import com.obraro.ui.custom.CollapsibleBankList;
import com.obraro.ui.custom.CustomCollapsibleWheelView;
import com.obraro.ui.custom.CustomCollapsibleWheelView2;
import com.obraro.ui.custom.CustomDialogReminder;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.GeneralDialogFragment;
import com.obraro.ui.custom.NotificationDialogFragment;
import com.obraro.ui.custom.WheelItem;
import com.obraro.ui.custom.WithdrawRequiredRealNameDialogFragment;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.BankCard;
import com.kzingsdk.entity.CryptoNetwork;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.PhoneCountry;
import com.kzingsdk.entity.PlayerBankCard;
import com.kzingsdk.entity.QpWallet;
import com.kzingsdk.entity.RegSendSmsResult;
import com.kzingsdk.entity.WaterWager;
import com.kzingsdk.entity.WithdrawCrypto;
import com.kzingsdk.entity.WithdrawCryptoLimit;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.kzingsdk.requests.ObraroRequestException;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the callback target for the bank wheel, the card wheel,
 * the collapsible card list and the currency dialog. Each of these callbacks ends in
 * updateWithdrawBankCardSelector, updateWithdrawSelectedBank or a presenter request.
 */
public class WithdrawActivity extends AbsActivity<WithdrawalActivityPresenter> implements CustomCollapsibleWheelView2.OnCollapsibleMainWheelItemClickListener, WithdrawalActivityContract.View, CustomCollapsibleWheelView.OnCollapsibleMainWheelItemClickListener, CollapsibleBankList.OnCollapsibleBankListClickClickListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener {
    /**
     * Copied from withdrawInfo by updateWithdrawInfo. When true, the wager panel is shown and its
     * amounts are fetched for display only.
     */
    private boolean waterCheckOnOff = false;
    /**
     * Tells whether the balance grid is at full height. expandableState flips it on every call,
     * and the grid adapter shows the "more" button only while it is false. It starts true, so the
     * first expandableState call collapses the grid.
     */
    private boolean isExpanded = true;
    /**
     * Maps each game account id to its balance text, in sorted display order.
     * initGamePlatformAccountBalance seeds every id with 0.00. updateAccountBalanceList only
     * overwrites keys that already exist, so a balance for an id not in the account list is
     * dropped.
     */
    private final LinkedHashMap<String, String> gamePlatformAccountBalance = new LinkedHashMap<>();

    /**
     * Saved crypto addresses. findViewByID and onResume replace a missing list with an empty one,
     * so isPlayerCardEmpty and the crypto limit check can call size and isEmpty on it.
     */
    private ArrayList<WithdrawCrypto> withdrawCryptoList;
    /**
     * Only one resend countdown exists at a time. A new SMS result cancels the old timer before
     * starting another, and onDestroy cancels it so it stops updating the button once the screen
     * is gone.
     */
    private OtpCountdownTimer otpCountdownTimer;
    /**
     * Cached crypto list result. findViewByID and onResume copy its address list into
     * withdrawCryptoList.
     */
    private GetWithdrawCryptoListResult withdrawCrypto;
    private WithdrawInfo withdrawInfo;
    private WithdrawTransactionTypeAdapter withdrawTransactionTypeAdapter;
    private WithdrawAccountListAdapter withdrawAccountListAdapter;
    /**
     * The card or crypto address currently chosen. The fee hint, the network fee lookup and both
     * submit requests read it. It is set by updateWithdrawBankCardSelector and by the card-list
     * and wheel click callbacks.
     */
    private PlayerBankCard playerBankCard;
    /**
     * Id of the synthetic "not using" wallet that getQpWallet puts first. Choosing it hides the
     * quick-pay account field, so submit then sends agreement "0" and no wallet id.
     */
    static final String QP_DEFAULT = "9999";

    /**
     * Recreated on each updateTransactionButton call. The add-card click handlers capture this
     * field and fill it only when tapped, so the extras match the type shown when the handler was
     * installed.
     */
    protected Bundle bundle;

    /**
     * Makes handleAdapter collapse the grid after the first balance load only. Later loads just
     * redraw the grid.
     */
    private boolean firstTime = true;
    private WithdrawalFixAmountAdapter withdrawalFixAmountAdapter;


    /**
     * Symbol of the current currency object. It is re-read before each main-balance label update
     * so a currency switch shows the new symbol.
     */
    private String currency= "";


    /**
     * Binding
     */
    private ActivityWithdrawBinding binding;

    /**
     * Dialog
     */
    private GeneralDialogFragment verifyPhoneDialog;
    /**
     * Each requirement dialog field also acts as a shown-once flag. validationPhoneDialog builds a
     * dialog only while its field is null, and onBackPressed checks whether these dialogs are
     * showing to decide whether to finish.
     */
    private GeneralDialogFragment verifyEmailDialog;
    private GeneralDialogFragment bindBankCardDialog;
    private GeneralDialogFragment bindAddressDialog;
    private GeneralDialogFragment bindPhoneDialog;
    private GeneralDialogFragment bindBirthdayDialog;


    /**
     * Data
     */
    private RegistrationParameters parameters;
    /**
     * Cached withdraw info, used only to supply the bank list for the new-card wheel in
     * setupBankCardPicker.
     */
    private WithdrawInfo addBankCardStepTwoWithdrawInfo = null;
    private ArrayList<String> displayTypeWalletList = new ArrayList<>();

    /**
     * Shared by the password, phone, verify-code and quick-pay account fields. Any edit re-runs
     * setSubmitButtonStatus, so the submit button follows every required field, not only the
     * amount.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            setSubmitButtonStatus();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * Quick-pay wallet picked in the collapsible list. It is reset to the first entry whenever the
     * normal bank type is shown. requestSubmitWithdrawRx reads its id only while the account group
     * is visible.
     */
    private QpWallet qpWallet = null;


    /**
     * Dialog
     */
    private WithdrawRequiredRealNameDialogFragment withdrawRequiredRealNameDialogFragment = null;
    /**
     * Withdrawal-password prompt. It is built once inside the delayed task in
     * validationPhoneDialog and checked by onBackPressed.
     */
    private GeneralDialogFragment generalDialogFragment = null;

    /**
     * Variables
     */
    private PhoneCountry selectedPhoneCountry;



    /**
     * Called by SwitchCurrencyDialogFragment when the player picks a currency. The presenter
     * replies through switchCurrencySuccess or switchCurrencyThrowable.
     */
    @Override
    public void onCurrencySelected(CurrencyBalance currency) {
        getmPresenter().switchCurrency(getApplicationContext(), currency);
    }

    /**
     * Builds the screen once: it inflates the binding, loads cached data, wires listeners, asks
     * for registration parameters and sets up the optional entry popup and OTP phone section.
     * Requirement dialogs and the form contents are left to onResume.
     */
    @Override
    protected void findViewByID() {
        binding = ActivityWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(findViewById(R.id.progressBar));
        handleKeyboardCover();
        // Must be loaded before setupListener, which reads withdrawInfo to set up the wager detail
        // button, and before the phone section reads isPlayerWithdrawEnterOtp below.
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        withdrawCrypto = KZGameCache.Client.getStoredWithdrawCryptoList(this);
        if (withdrawCrypto != null && withdrawCrypto.getWithdrawCryptoList() != null) {
            withdrawCryptoList = withdrawCrypto.getWithdrawCryptoList();
        } else {
            withdrawCryptoList = new ArrayList<>();
        }
        binding.tvChooseYourBank.setVisibility(View.GONE);
        binding.withdrawalSubmitButton.setClickable(false);
        binding.moneyCurrencyTv.setText(CurrencyCode.getDefaultCurrencySymbol(this));
        binding.moneyCurrencyActualAmountTv.setText(CurrencyCode.getDefaultCurrencySymbol(this));

        setupLinkCustomerSupport();
        updateWalletBalance();

        // New Withdrawal
        setupBankCardPicker();
        // Hooks space grouping onto the new-card number field. removeAllSpaces strips the spaces
        // again before the number is sent.
        BankCardTextWatcher.bind(binding.bankNumberEditText);
        setupListener();
        // The result is needed later for the password format and length extras passed to
        // ChangeWalletPasswordActivity. parameters stays null until onRequestRegParamSuccess
        // stores it.
        requestRegParamRx();

        // Withdrawal Password Field TYPE
        binding.withdrawWdPasswordEditText.setTypeface(Util.getCustomFontTypeFace(this), Typeface.NORMAL);
        binding.withdrawWdPasswordEditText.setTransformationMethod(new PasswordTransformationMethod());
        // Fixed-amount chips. Tapping one writes its text into the amount field, which fires the
        // amount watchers and so recomputes the fee and crypto hints and the submit button.
        withdrawalFixAmountAdapter = new WithdrawalFixAmountAdapter(this, binding.rvWithdrawalAmount, new ArrayList<>(), 4,(pos, selectedContent) -> {
            binding.withdrawAmountEditText.setText(selectedContent);
        });
        {
            // The entry popup text is shown as HTML only when the client info has one. Posting it
            // to the handler delays the dialog until the current main-thread work is done.
            if (!TextUtils.isEmpty(KZApplication.getClientInstantInfo().getEnterwithdrawalpopup())) {
                new Handler().post(() -> CustomGeneralDialogFragment.getInstance()
                        .setDialogMessage(KZApplication.getClientInstantInfo().getEnterwithdrawalpopup())
                        .setRemovableLine(true)
                        .setHtml(true)
                        .show(getSupportFragmentManager()));
            }
            // The wallet-switch button appears only when the app allows switching currency; its
            // click opens SwitchCurrencyDialogFragment.
            binding.withdrawNewCryptoSelectWallet.setVisibility(KZApplication.isAllowSwitchCurrency() ? View.VISIBLE : View.GONE);
            // This visibility is the single switch for OTP: checkPhoneNumber, checkPhoneVerifyCode
            // and both submit requests send or require the SMS fields only while this container is
            // visible.
            binding.phoneVerificationContainer.setVisibility(withdrawInfo.isPlayerWithdrawEnterOtp() ? View.VISIBLE : View.GONE);

            boolean isPlayerPhoneExist = !TextUtils.isEmpty(KZApplication.getMainPageInfo().getPhone());
            boolean playerVerified = KZApplication.getMainPageInfo().isMobileVerified();

            if (isPlayerPhoneExist)
                binding.phoneNumberEditText.setText(KZApplication.getMainPageInfo().getPhone());
            // A verified phone cannot be edited. An unverified one can be typed in and is then
            // sent with the SMS request.
            binding.phoneNumberEditText.setEnabled(!playerVerified);

            binding.phoneVerifyCodeButton.setOnClickListener(v -> {
                // Sends the typed number only when the phone is unverified and the field holds no
                // '*'. Otherwise the number is an empty string. The country is the spinner choice,
                // falling back to the profile's phone country. The SMS type is fixed at 4.
                GetKZSdkSendWithdrawSmsApi getSendWithdrawSmsApi = new GetKZSdkSendWithdrawSmsApi(this)
                        .setSmsPhoneNo((!playerVerified && !binding.phoneNumberEditText.getText().toString().contains("*")) ?
                                binding.phoneNumberEditText.getText().toString().trim() : "")
                        .setSmsPhoneNoCountry(selectedPhoneCountry != null ? selectedPhoneCountry.getCountry() : KZApplication.getMainPageInfo().getPhoneCountry())
                        .setSmsType(4);
                // The reply arrives in requestWithdrawSmsResult, which starts the resend
                // countdown.
                getmPresenter().requestWithdrawSmsRx(this,getSendWithdrawSmsApi);
            });

            // Phone country spinner
            ArrayList<PhoneCountry> phoneCountryArrayList = KZApplication.getPhoneCountryArrayList();
            // The country picker appears only when the client allows phone countries. Otherwise
            // the label is hidden, selectedPhoneCountry stays null, and every request falls back
            // to the profile's country.
            if (KZApplication.getClientInstantInfo().getAllowPhoneCountry()) {
                PhoneCountryAdapter phoneCountryAdapter = new PhoneCountryAdapter(this, R.layout.viewholder_phone_country_spinner, phoneCountryArrayList);
                binding.phoneCountrySpinner.setAdapter(phoneCountryAdapter);

                binding.lblPhoneCountry.setOnClickListener(v -> binding.phoneCountrySpinner.performClick());
                // A verified player cannot change country: the dropdown icon and the click that
                // opens the spinner are both removed.
                if (playerVerified) {
                    binding.lblPhoneCountry.setCompoundDrawables(null, null, null, null);
                    binding.lblPhoneCountry.setOnClickListener(null);
                }
                binding.phoneCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        phoneCountryAdapter.setSelectedPosition(position);
                        // Records the chosen country, which the SMS request and both submit
                        // requests read. The label shows its mobile code after a plus sign, so a
                        // code of 60 shows as +60.
                        selectedPhoneCountry = position < phoneCountryArrayList.size() ? phoneCountryArrayList.get(position) : null;
                        binding.lblPhoneCountry.setText(String.format("+%s", phoneCountryArrayList.get(position).getMobileCode()));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                // Preselects the profile's country by exact country-code match, stopping at the
                // first hit. An empty profile country skips the search.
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
        }
    }

    /**
     * Shows each "go to settings" requirement dialog at most once per instance; a null check
     * guards each of them. Confirming passes the profile field to edit
     * and, for most dialogs, closes this screen.
     */
    private void validationPhoneDialog() {
        // Shown when the client requires a verified mobile for withdrawal and the profile's mobile
        // is unverified.
        if (KZApplication.getClientInstantInfo().getPlayerMobileVerifiedWithdraw() && !KZApplication.getMainPageInfo().isMobileVerified() && verifyPhoneDialog == null) {
            verifyPhoneDialog = GeneralDialogFragment.getInstance();
            verifyPhoneDialog.setCanceledOnTouchOutside(false).setRemovableLine(true)
                    .setDialogMessage(getResources().getString(R.string.user_verify_phone_required))
                    .setPositiveButton(getResources().getString(R.string.util_go_to_setting), () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_user_info_type", "userprofile_label_mobile");
                        bundle.putString("extra_user_info_image", "ic_profile_phone_v2");
                        // The extras ride on the shared intent that intentToNextClassAndFinish
                        // starts. This screen closes so the player returns after editing the
                        // field.
                        intent.putExtras(bundle);
                        intentToNextClassAndFinish(UpdateUserProfileActivity.class);
                    }).show(getActivity().getSupportFragmentManager());
        }

        if (KZApplication.getClientInstantInfo().getPlayerEmailVerifiedWithdraw() && !KZApplication.getMainPageInfo().isEmailVerified() && verifyEmailDialog == null) {
            verifyEmailDialog = GeneralDialogFragment.getInstance();
            verifyEmailDialog.setCanceledOnTouchOutside(false).setRemovableLine(true)
                    .setDialogMessage(getResources().getString(R.string.user_verify_email_required))
                    .setPositiveButton(getResources().getString(R.string.util_go_to_setting), () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_user_info_type", "userprofile_label_email");
                        bundle.putString("extra_user_info_image", "ic_profile_email_v2");
                        intent.putExtras(bundle);
                        intentToNextClassAndFinish(UpdateUserProfileActivity.class);
                    }).show(getActivity().getSupportFragmentManager());
        }

        // The client requires a bank card and the player has none saved. The null check keeps the
        // dialog to one instance.
        if (KZApplication.getClientInstantInfo().getPlayerBankcardVerifiedWithdraw()
                && withdrawInfo.getPlayerBankCardList().isEmpty()
                && bindBankCardDialog == null) {
            bindBankCardDialog = GeneralDialogFragment.getInstance();
            bindBankCardDialog.setCanceledOnTouchOutside(false).setRemovableLine(true)
                    .setDialogMessage(getResources().getString(R.string.withdraw_bankcard_validatiin))
                    .setPositiveButton(getResources().getString(R.string.util_go_to_setting), () -> {
                        // Passes the current withdrawal type id under IS_ADD_BANK so the add-card
                        // screen opens for that type.
                        intent.putExtra(AddBankCardActivity.IS_ADD_BANK, selectedId);
                        intentToNextClassAndFinish(AddBankCardActivity.class);
                    }).show(getActivity().getSupportFragmentManager());
        }

        // A null address, an empty address and the literal text "null" all count as missing. The
        // birthday and phone checks below use the same three-way test.
        if (KZApplication.getClientInstantInfo().getWdBindPlayerAdress()
                && (KZApplication.getMainPageInfo().getAddress() == null
                || KZApplication.getMainPageInfo().getAddress().isEmpty()
                || KZApplication.getMainPageInfo().getAddress().equals("null"))
                && bindAddressDialog == null) {

            bindAddressDialog = GeneralDialogFragment.getInstance();
            bindAddressDialog.setCanceledOnTouchOutside(false)
                    .setRemovableLine(true)
                    .setDialogMessage(getResources().getString(R.string.withdraw_address_validation))
                    .setPositiveButton(getResources().getString(R.string.util_go_to_setting), () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_user_info_type", "userprofile_label_address");
                        bundle.putString("extra_user_info_image", "ic_profile_email_v2");
                        intent.putExtras(bundle);
                        intentToNextClassAndFinish(UpdateUserProfileActivity.class);
                    }).show(getActivity().getSupportFragmentManager());
        }

        // A missing real name wins: its dialog is posted after 500 ms and the password prompt is
        // skipped. The block overlay is removed only when neither a name nor a withdrawal password
        // is required.
        if (KZApplication.getMainPageInfo().getRealName().equals("")) {
            new Handler().postDelayed(this::displayRealNameRequiredDialog, 500);
        } else if (KZApplication.getClientInstantInfo().getWdPasswordOn()
                && !KZApplication.getMainPageInfo().hasWdPassword()) {
            //API to change Withdrawal Password

            new Handler().postDelayed(() -> {
                // The null check runs inside the delayed task, so several onResume calls within
                // the delay still create a single prompt.
                if (generalDialogFragment == null) {
                    generalDialogFragment = GeneralDialogFragment.getInstance();
                    generalDialogFragment.setCanceledOnTouchOutside(false)
                            .setRemovableLine(true)
                            .setDialogMessage(getResources().getString(R.string.withdrawal_required_withdrawal_password))
                            .setPositiveButton(getResources().getString(R.string.withdrawal_required_withdrawal_password_submit_button), () -> {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("IntentFromWithdrawalActivity", true);
                                // parameters comes from onRequestRegParamSuccess. These extras
                                // tell the password screen the required format and the allowed
                                // length range.
                                bundle.putInt("IS_HIGH_LEVEL", parameters.getRegPwdFormat());
                                bundle.putInt("PASSWORD_MIN_LENGTH", parameters.getRegPwdMin());
                                bundle.putInt("PASSWORD_MAX_LENGTH", parameters.getRegPwdMax());
                                bundle.putInt("WITHDRAW_PASSWORD_FORMAT", parameters.getRegWithdrawPwdFormat());
                                intent.putExtras(bundle);
                                // Uses intentToNextClass, not the finishing variant, so this
                                // screen stays open. On return, onResume reads the
                                // ChangeWalletPasswordActivity flags to either close or show
                                // success.
                                intentToNextClass(ChangeWalletPasswordActivity.class);
                            }).show(getSupportFragmentManager());
                }
            }, 500);

        } else {
            // No real-name or password requirement remains, so the block overlay is taken down.
            blockScreenContainer(false);
        }

        if (KZApplication.getClientInstantInfo().getPlayerWithdrawBindBirthday()
                && (KZApplication.getMainPageInfo().getBirthday() == null
                || KZApplication.getMainPageInfo().getBirthday().isEmpty()
                || KZApplication.getMainPageInfo().getBirthday().equals("null"))
                && bindBirthdayDialog == null) {

            bindBirthdayDialog = GeneralDialogFragment.getInstance();
            bindBirthdayDialog.setCanceledOnTouchOutside(false).setRemovableLine(true)
                    .setDialogMessage(getResources().getString(R.string.withdraw_setup_birthday))
                    .setPositiveButton(getResources().getString(R.string.util_go_to_setting), () -> {
                        Bundle bundle = new Bundle();
                        // The registration parameters are passed to the profile screen as JSON.
                        // serializeSpecialFloatingPointValues lets Gson write NaN or infinite
                        // values instead of throwing.
                        bundle.putString(UserProfileActivity.EXTRA_REG_PARAMETERS
                                , new GsonBuilder().serializeSpecialFloatingPointValues().create().toJson(parameters));
                        intent.putExtras(bundle);
                        intentToNextClassAndFinish(UserProfileActivity.class);
                    }).show(getActivity().getSupportFragmentManager());
        }

        if (KZApplication.getClientInstantInfo().getPlayerWithdrawBindPhone()
                && (KZApplication.getMainPageInfo().getPhone() == null || KZApplication.getMainPageInfo().getPhone().isEmpty() || KZApplication.getMainPageInfo().getPhone().equals("null"))
                && bindPhoneDialog == null) {

            bindPhoneDialog = GeneralDialogFragment.getInstance();
            bindPhoneDialog.setCanceledOnTouchOutside(false).setRemovableLine(true)
                    .setDialogMessage(getResources().getString(R.string.withdraw_setup_phone_no))
                    .setPositiveButton(getResources().getString(R.string.util_go_to_setting), () -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_user_info_type", "userprofile_label_mobile");
                        bundle.putString("extra_user_info_image", "ic_profile_phone_v2");
                        intent.putExtras(bundle);
                        intentToNextClassAndFinish(UpdateUserProfileActivity.class);
                    }).show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Presenter interface
     */
    @Override
    public void requestWithdrawSmsResult(RegSendSmsResult regSendSmsResult) {
        // Shows the server message, then restarts the resend countdown with the interval from the
        // result, in seconds.
        setToast(regSendSmsResult.getMessage(), false);
        if (otpCountdownTimer != null) otpCountdownTimer.cancel();
        otpCountdownTimer = new WithdrawActivity.OtpCountdownTimer(binding.phoneVerifyCodeButton, regSendSmsResult.getInterval());
        otpCountdownTimer.start();
    }

    /**
     * Stops the countdown before teardown so its callbacks stop changing the button.
     */
    @Override
    protected void onDestroy() {
        if (otpCountdownTimer != null) otpCountdownTimer.cancel();
        super.onDestroy();
    }


    /**
     * Makes the customer-support phrase inside the contact message tappable and opens the support
     * web view on tap. The phrase is found by lowercasing both strings. If the phrase is absent,
     * the plain message is shown without a link.
     */
    private void setupLinkCustomerSupport() {
        String contactCustomerSupportMessage = getString(R.string.contact_customer_support);
        Spannable s = new SpannableString(contactCustomerSupportMessage);
        String clickableText = getString(R.string.general_customer_support_text).toLowerCase();
        if (s.toString().toLowerCase().contains(clickableText)) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    intentToNextClass(CSWebViewActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the default link underline and colours the phrase with the theme's
                    // main highlight colour.
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_highlight)));
                }
            };

            int startIndexOfLink = String.valueOf(s).toLowerCase().indexOf(clickableText);
            s.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + clickableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.textViewCustomerSupport.setText(s);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.textViewCustomerSupport.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows loading before the request. onRequestRegParamFailed hides it on failure.
     */
    public void requestRegParamRx() {
        onLoading();
        getmPresenter().requestRegParamRx(this);
    }

    /**
     * Receives the real name from the required-name dialog. The result comes back in
     * getKZSdkEditMemberInfoApiResponse or getKZSdkEditMemberInfoApiThrowable.
     */
    private void editMemberInfoRx(String realName) {
        GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi = new GetKZSdkEditMemberInfoApi(this);
        getKZSdkEditMemberInfoApi.setRealname(realName);
        getmPresenter().getKZSdkEditMemberInfoApi(this, getKZSdkEditMemberInfoApi);
    }

    /**
     * On success it reloads member info, whose response re-runs updateWithdrawInfo. It then either
     * prompts for a withdrawal password after 500 ms when one is required but unset, or lifts the
     * overlay and collapses the grid after 2 s. A false result does nothing.
     */
    @Override
    public void getKZSdkEditMemberInfoApiResponse(boolean b) {

        if (b) {
            getmPresenter().getKZSdkMemberInfoApi(this);
            setToast(getResources().getString(R.string.util_edit_success), false);
            if (KZApplication.getClientInstantInfo().getWdPasswordOn()
                    && !KZApplication.getMainPageInfo().hasWdPassword()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("IntentFromWithdrawalActivity", true);
                bundle.putInt("IS_HIGH_LEVEL", parameters.getRegPwdFormat());
                bundle.putInt("PASSWORD_MIN_LENGTH", parameters.getRegPwdMin());
                bundle.putInt("PASSWORD_MAX_LENGTH", parameters.getRegPwdMax());
                intent.putExtras(bundle);
                new Handler().postDelayed(() -> GeneralDialogFragment.getInstance().setRemovableLine(true)
                        .setDialogMessage(getResources().getString(R.string.withdrawal_required_withdrawal_password))
                        .setPositiveButton(getResources().getString(R.string.withdrawal_required_withdrawal_password_submit_button), () -> intentToNextClass(ChangeWalletPasswordActivity.class))
                        .show(getSupportFragmentManager()), 500);

            } else {
                onLoading();
                blockScreenContainer(false);
                // The 2 s delay gives the grid time to lay out before expandableState reads its
                // measured height. The list size passed in counts the trailing toggle cell.
                binding.withdrawRecyclerView.postDelayed(()->{
                    expandableState(gamePlatformAccountList.size());
                    onFinishLoading();
                },2000);
            }

        }
    }

    /**
     * Stores the fresh member info globally, then rebuilds the form. That step needs the real name
     * now saved in the profile.
     */
    @Override
    public void getKZSdkMemberInfoApiResponse(MemberInfo memberInfo) {
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
        updateWithdrawInfo();
    }

    @Override
    public void getKZSdkMemberInfoApiThrowable(Throwable throwable) {
        setToast(throwable.getMessage(), false);
        onFinishLoading();

    }

    @Override
    public void getKZSdkEditMemberInfoApiThrowable(String s, Throwable throwable) {
        setToast(throwable.getMessage(), false);
        Timber.d(s + "::" + throwable.getMessage());
        onFinishLoading();
    }

    /*Presenter accessing for internal use*/

    private void setupTextChanged() {
        // Every call adds one more watcher to the amount field. updateContainerVisibility calls
        // this each time the form is shown with a card. This watcher recomputes the submit state,
        // the fee hint and the crypto hint after every edit.
        binding.withdrawAmountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setSubmitButtonStatus();

                final String inputAmount = editable.toString();
                calculateWithdrawalActualAmount(inputAmount);

                //Update Crypto amount
                calculateCryptoActualAmount(inputAmount);
            }
        });

        // Clearing the field fires the watchers, so both hints and the submit button recompute
        // from an empty amount right away.
        binding.withdrawAmountEditText.setText("");
    }

    /**
     * Shows the typed amount converted at the client's fixed exchange rate. When the chosen
     * address's network charges a fee, it also shows that fee and the net amount. For example, 700
     * at a rate of 7 converts to 100.00, and with a fee of 1.5 the net line shows 98.50.
     */
    private void calculateCryptoActualAmount(String inputAmount) {
        // Commas count as decimal points, and empty input counts as 0.00, so the hint always shows
        // a number.
        inputAmount = inputAmount.replace(",", ".");
        inputAmount = inputAmount.isEmpty() ? "0.00" : inputAmount;

        // Input starting with a dot leaves both crypto reminders as they were.
        if (inputAmount.startsWith(".")) {
            return;
        }
        //Update reminder1
        DecimalFormat moneyFormat = getDecimalFormatFrom("#,##0.00");

        BigDecimal withdrawAmount = BigDecimal.valueOf(Double.parseDouble(inputAmount));
        // Division is rounded half-up to two places, so 100 at a rate of 3 gives 33.33.
        BigDecimal actualUSDT = withdrawAmount.divide(new BigDecimal(KZApplication.getClientInstantInfo().getCryptoFixedExchangeRate()), 2, RoundingMode.HALF_UP);

        String formattedActualUSDT = moneyFormat.format(actualUSDT);
        String amountReminder1 = getString(R.string.withdrawal_crypto_reminder, formattedActualUSDT, "USDT");

        // Splitting the template on %s gives the literal text before the first placeholder. Its
        // length is where the amount begins, so the colour span covers exactly the formatted
        // number.
        String[] strParts1 = getString(R.string.withdrawal_crypto_reminder).split("%s");

        Spannable spannable1 = new SpannableString(amountReminder1);
        spannable1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_highlight))),
                strParts1[0].length(), strParts1[0].length() + formattedActualUSDT.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.cryptoReminder1.setText(spannable1);
        binding.cryptoReminder1.setHighlightColor(Color.TRANSPARENT);

        //Update network fee
        BigDecimal networkFee = BigDecimal.ZERO;
        // Looks up the fee under the "USDT" key of the network map and takes the entry whose
        // network equals the card's bank node. updateWithdrawCryptoToPlayerBankCardList sets that
        // node from the address's network. With no card, no map or no match, the fee stays zero
        // and the fee line is hidden.
        if (playerBankCard != null && withdrawInfo != null) {
            String bankNode = playerBankCard.getBankNode();
            HashMap<String, ArrayList<CryptoNetwork>> cryptoFeeInfo = withdrawInfo.getCryptoNetworkMap();
            if (!TextUtils.isEmpty(bankNode) && cryptoFeeInfo != null) {
                ArrayList<CryptoNetwork> cryptoNetworks = cryptoFeeInfo.get("USDT");
                if (cryptoNetworks != null && !cryptoNetworks.isEmpty()) {
                    for (CryptoNetwork cryptoNetwork : cryptoNetworks) {
                        if (cryptoNetwork != null && bankNode.equals(cryptoNetwork.getNetwork())) {
                            networkFee = cryptoNetwork.getWithdrawalFee();
                            break;
                        }
                    }
                }
            }
        }

        // Only a positive fee shows the second reminder. A zero fee hides it.
        if (networkFee.compareTo(BigDecimal.ZERO) > 0) {
            binding.cryptoReminder3.setVisibility(View.VISIBLE);
            // Net amount is the converted amount minus the fee, floored at zero. A fee larger than
            // the converted amount therefore shows 0.00, not a negative value.
            BigDecimal actualAmount = withdrawAmount.divide(new BigDecimal(KZApplication.getClientInstantInfo().getCryptoFixedExchangeRate()), 2, RoundingMode.HALF_UP);
            actualAmount = actualAmount.subtract(networkFee);
            if (actualAmount.compareTo(BigDecimal.ZERO) < 0) {
                actualAmount = BigDecimal.ZERO;
            }

            String displayedNetworkFee = moneyFormat.format(networkFee);
            String displayedActualAmount = moneyFormat.format(actualAmount);
            String amountReminder2 = getString(R.string.withdrawal_crypto_reminder2, displayedNetworkFee, displayedActualAmount);
            // The second span starts after the first literal, the fee text and the second literal,
            // which is where the net amount sits in the formatted string.
            String[] strParts2 = getString(R.string.withdrawal_crypto_reminder2).split("%s");
            Spannable spannable2 = new SpannableString(amountReminder2);
            spannable2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_highlight))),
                    strParts2[0].length(), strParts2[0].length() + displayedNetworkFee.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_highlight))),
                    strParts2[0].length() + displayedNetworkFee.length() + strParts2[1].length(), strParts2[0].length() + displayedNetworkFee.length() + strParts2[1].length() + displayedActualAmount.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.cryptoReminder3.setText(spannable2);
            binding.cryptoReminder3.setHighlightColor(Color.TRANSPARENT);
        } else {
            binding.cryptoReminder3.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the amount after the withdraw rate, plus a fee hint built from the selected card's
     * percentage and fixed fees. For example, 1000 at rate 1 with 2% and 5.00 fixed gives a fee of
     * 20 + 5 = 25 and a received amount of 975.00. The fee is shown as "2% + 5.00". With no card,
     * or with both fees zero, the hint is hidden.
     */
    private void calculateWithdrawalActualAmount(String inputAmount) {
        //Total = amount + fees
        inputAmount = inputAmount.replace(",", ".");
        inputAmount = inputAmount.isEmpty() ? "0.00" : inputAmount;
        String displayedCurrencyBalance = KZApplication.getMainPageInfo().getPlayerCurrency();
        // This pattern needs no integer digit, so 0.5 is shown as ".50" and zero as ".00".
        DecimalFormat moneyFormat = getDecimalFormatFrom("#,###.00");
        // The withdraw rate goes through its string form into a double, and the product is plain
        // double arithmetic.
        Double DeductionWithdraw = Double.parseDouble(inputAmount) * Double.parseDouble(withdrawInfo.getWithdrawRate().toString());


        binding.withdrawalActualAmount.setText(moneyFormat.format(DeductionWithdraw));

        /*
            Handling withdrawal fee
         */
        DecimalFormat df2 = getDecimalFormatFrom("###0.##");
        // df2 drops trailing zeros for the percentage, so 2.50 prints as 2.5. df3 always prints
        // two decimals with comma grouping.
        DecimalFormat df3 = getDecimalFormatFrom("#,##0.00");

        BigDecimal withdrawFeePercentage = playerBankCard == null ? BigDecimal.ZERO : playerBankCard.getWithdrawFeePercentage();
        BigDecimal withdrawFeeAmount = playerBankCard == null ? BigDecimal.ZERO : playerBankCard.getWithdrawFeeAmount();
        BigDecimal withdrawFee = BigDecimal.ZERO;

        // A fee part counts only when it is strictly positive. Zero or negative values are
        // ignored.
        boolean needToCalculatePercentage = withdrawFeePercentage.compareTo(BigDecimal.ZERO) > 0;
        boolean needToCalculateAmount = withdrawFeeAmount.compareTo(BigDecimal.ZERO) > 0;

        // Neither fee applies, so the hint is hidden and no received amount is computed.
        if (!needToCalculatePercentage && !needToCalculateAmount) {
            binding.withdrawalFeeTextView.setVisibility(View.GONE);
            return;
        } else {
            binding.withdrawalFeeTextView.setVisibility(View.VISIBLE);
        }

        if (needToCalculatePercentage) {
            // The percentage becomes a rate rounded half-up to two places first. So 2.5% becomes
            // 0.03 and 0.4% becomes 0.00, and the fee is that rate times the rated amount.
            BigDecimal withdrawFeeRate = withdrawFeePercentage.divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            BigDecimal withdrawFeeFromPercentage = BigDecimal.valueOf(DeductionWithdraw).multiply(withdrawFeeRate);
            withdrawFee = withdrawFee.add(withdrawFeeFromPercentage);
        }

        if (needToCalculateAmount) {
            withdrawFee = withdrawFee.add(withdrawFeeAmount);
        }

        /*
            Handle actual bank amount
         */
        BigDecimal actualReceivedAmount = new BigDecimal(DeductionWithdraw).subtract(withdrawFee);
        // The received amount is floored at zero, so fees above the amount show 0.00.
        if (actualReceivedAmount.compareTo(BigDecimal.ZERO) < 0) {
            actualReceivedAmount = BigDecimal.ZERO;
        }

        String displayedWithdrawalFee = "0.00";

        // The fee text takes one of three forms: percentage plus fixed amount, percentage alone,
        // or fixed amount alone. The first span's length depends on which form is used.
        if (needToCalculatePercentage && needToCalculateAmount) {
            displayedWithdrawalFee = df2.format(withdrawFeePercentage) + "% + " + df3.format(withdrawFeeAmount);
        } else if (needToCalculatePercentage) {
            displayedWithdrawalFee = df2.format(withdrawFeePercentage) + "%";
        } else if (needToCalculateAmount) {
            displayedWithdrawalFee = df3.format(withdrawFeeAmount);
        }

        String display = df3.format(actualReceivedAmount);

        String amountReminder = getString(R.string.withdraw_activity_withdraw_fee_hint, displayedWithdrawalFee, displayedCurrencyBalance, display, displayedCurrencyBalance);
        // Splitting the template on %s gives the literal pieces around its four placeholders.
        // Their lengths locate each inserted value.
        String[] strParts = getString(R.string.withdraw_activity_withdraw_fee_hint).split("%s");

        Spannable spannable = new SpannableString(amountReminder);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_highlight))),
                strParts[0].length(), strParts[0].length() + displayedWithdrawalFee.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours only the received-amount text. Its start is computed from parts[0], the fee,
        // parts[1], the currency and parts[2].
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_highlight))),
                strParts[0].length() + displayedWithdrawalFee.length() + strParts[1].length() + displayedCurrencyBalance.length() + strParts[2].length(), strParts[0].length() + displayedWithdrawalFee.length() + strParts[1].length() + displayedCurrencyBalance.length() + strParts[2].length() + display.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.withdrawalFeeTextView.setText(spannable);
        binding.withdrawalFeeTextView.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Casting the ENGLISH number instance and applying the pattern gives a dot decimal and comma
     * grouping whatever the device locale, so "1,234.50" looks the same everywhere.
     */
    private DecimalFormat getDecimalFormatFrom(String pattern) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern(pattern);
        return df;
    }

    /**
     * Rebuilds the account grid and starts the balance fetch each time the form is shown.
     */
    private void initWithdraw() {
        initGamePlatformAccountBalance();
    }

    /*
     * Get all Game Platform Balance
     * */
    private void getAllGpBalanceRx() {
        // If loading is already showing, it is stopped and restarted so the indicator reflects
        // this request. Both callbacks redraw the grid and stop loading.
        if (isLoading()) {
            onFinishLoading();
            onLoading();
        } else {
            onLoading();
        }
        getmPresenter().getAllGpBalanceRx(getApplicationContext());
    }

    /*
        update Game Account Balance List
    */
    private void updateAccountBalanceList(Map<String, String> balanceMap) {
        // Normalises each balance before storing it. Numeric strings get two decimals, and other
        // text passes through. DecimalFormat("0.00") follows the default locale and can write a
        // comma decimal, which the replace turns back into a dot.
        for (Map.Entry<String, String> game : balanceMap.entrySet()) {
            String amount = game.getValue();
            // Handling special amount string
            amount = safeParseGameAmount(amount);
            // Convert comma into dot
            amount = amount.replace(",", ".");

            // Only ids seeded by initGamePlatformAccountBalance are updated, which keeps the map
            // in sorted account order.
            if (gamePlatformAccountBalance.containsKey(game.getKey())) {
                gamePlatformAccountBalance.put(game.getKey(), amount);
            }
        }
        handleAdapter();
    }

    /**
     * Redraws the grid when an adapter exists. The first load also collapses it.
     */
    private void handleAdapter() {
        if (withdrawAccountListAdapter != null) {
            if (firstTime) {
                firstTime = false;
                withdrawAccountListAdapter.notifyDataSetChanged();
                // The size passed in includes the trailing toggle cell, so seven accounts give
                // eight items.
                expandableState(gamePlatformAccountList.size());

            } else {
                withdrawAccountListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the grid with fresh balances, then stops the loading indicator.
     */
    @Override
    public void getAllGpBalanceRxResponse(Map<String, String> balanceMap) {
        updateAccountBalanceList(balanceMap);
        onFinishLoading();
    }

    @Override
    public void getAllGpBalanceRxThrowable(Throwable throwable) {
        setToast(throwable.getMessage(), false);
        handleAdapter();
        onFinishLoading();
    }

    /**
     * Orders accounts by display order and breaks ties by numeric account id, so id "10" sorts
     * after "9". Ids must parse as longs.
     */
    public class GamePlatformAccountComparator implements Comparator<GamePlatformAccount> {
        @Override
        public int compare(GamePlatformAccount gamePlatformAccount1, GamePlatformAccount gamePlatformAccount2) {
            if (gamePlatformAccount1.getDisplayorder() == gamePlatformAccount2.getDisplayorder()) {
                return Long.compare(Long.parseLong(gamePlatformAccount1.getGpAccountId()), Long.parseLong(gamePlatformAccount2.getGpAccountId()));
            }
            return Integer.compare(gamePlatformAccount1.getDisplayorder(), gamePlatformAccount2.getDisplayorder());
        }
    }

    /**
     * Sorted accounts plus one trailing null. The grid renders the null as the expand/collapse
     * cell.
     */
    private ArrayList<GamePlatformAccount> gamePlatformAccountList = new ArrayList<>();

    /**
     * Reloads the accounts from the cache on every call, seeds each id with 0.00, appends the
     * toggle cell and builds a fresh adapter before fetching balances.
     */
    private void initGamePlatformAccountBalance() {
        gamePlatformAccountList = KZGameCache.Client.getStoredGamePlatformAccounts(WithdrawActivity.this);
        Collections.sort(gamePlatformAccountList, new GamePlatformAccountComparator());
        for (GamePlatformAccount account : gamePlatformAccountList) {
            gamePlatformAccountBalance.put(account.getGpAccountId(), "0.00");
        }
        // The trailing null is the toggle cell. onBindViewHolder gives it the keep-content label,
        // and onItemClick recognises it by that label.
        gamePlatformAccountList.add(null);
        withdrawAccountListAdapter = new WithdrawAccountListAdapter(this, binding.withdrawRecyclerView, gamePlatformAccountList);
        getAllGpBalanceRx();
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.main_fragment_withdraw);
    }

    @Override
    public WithdrawalActivityPresenter createPresenter() {
        return new WithdrawalActivityPresenter();
    }

    @Override
    protected void onFloatingActionButtonClick(View view) {
        intentToNextClass(CSWebViewActivity.class);
    }


    /**
     * Runs on first show and whenever the player returns, for example after adding a card or
     * setting a password. It re-reads cached data, re-checks the profile requirements and acts on
     * flags left by ChangeWalletPasswordActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded here because the add-card and password screens may have updated the cache while
        // this screen was paused.
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        withdrawCrypto = KZGameCache.Client.getStoredWithdrawCryptoList(this);
        if (withdrawCrypto != null && withdrawCrypto.getWithdrawCryptoList() != null) {
            withdrawCryptoList = withdrawCrypto.getWithdrawCryptoList();
        } else {
            withdrawCryptoList = new ArrayList<>();
        }

        validationPhoneDialog();

        // When the password screen asked to return straight past this one, the flag is cleared and
        // this screen finishes. Clearing it first makes it act only once.
        if (ChangeWalletPasswordActivity.isDirectPageFromWithdrawalModule()) {
            ChangeWalletPasswordActivity.DIRECT_PAGE_FROM_WITHDRAWAL_MODULE = false;
            finish();
        }
        boolean isRequireChangePassword = KZApplication.getClientInstantInfo().getWdPasswordOn() && !KZApplication.getMainPageInfo().hasWdPassword();

        // After a successful password change with no requirement left, the overlay is lifted, a
        // success toast shows and the grid collapses after 2 s. The flag is reset so this happens
        // only once.
        if (!isRequireChangePassword && ChangeWalletPasswordActivity.isChangedWithdrawalPasswordSuccess()) {
            ChangeWalletPasswordActivity.CHANGED_WITHDRAWAL_PASSWORD_SUCCESS = false;
            blockScreenContainer(isRequireChangePassword);
            setToast(getResources().getString(R.string.withdrawal_change_withdrawal_password_success), true);
            binding.withdrawRecyclerView.postDelayed(()->{
                expandableState(gamePlatformAccountList.size());
                onFinishLoading();
            },2000);
        }

        // Rebuilds the form from the reloaded withdraw info.
        updateWithdrawInfo();
    }

    /**
     * Shows or hides the overlay that covers the form while a real name or withdrawal password is
     * still required.
     */
    private void blockScreenContainer(boolean isBlocking) {
        binding.requiredRealNameBlockContainer.setVisibility(isBlocking ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the parameters for the password and profile navigation extras.
     */
    @Override
    public void onRequestRegParamSuccess(RegistrationParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void onRequestRegParamFailed(String s, Throwable throwable) {
        setToast(throwable.getMessage(), false);
        Timber.d(s + "::" + throwable.getMessage());
        onFinishLoading();
    }

    /**
     * Updates the main balance label on the UI thread. The binding check covers a post that runs
     * after teardown. A NumberFormatException from balance formatting leaves the previous text in
     * place.
     */
    private void updateWalletBalance( ) {
        currency = KZApplication.getMainPageInfo().getCurrencyObject().getSymbol();
        postHandlerUi(() -> {
            if (binding == null) return;
            String displayedCurrencyBalance = null;
            try {
                displayedCurrencyBalance = KZApplication.getMainPageInfo().getCurrencyBalance();
                binding.withdrawMainBalance.setText(String.format("%s %s", currency, displayedCurrencyBalance));

            } catch (NumberFormatException ex) {

            }
        });
    }

    /**
     * Does nothing until the profile has a real name. It then hides step zero, shows the support
     * link, shows and refreshes the wager panel when enabled, and shows either the form or the
     * processing notice.
     */
    private void updateWithdrawInfo() {
        if (!TextUtils.isEmpty(KZApplication.getMainPageInfo().getRealName())) {
            binding.stepZero.setVisibility(View.GONE);
            if (withdrawInfo != null) {
                binding.userWithdrawGotoCSContainer.setVisibility(View.VISIBLE);
                waterCheckOnOff = withdrawInfo.isWaterCheckOnOff();
                if (waterCheckOnOff) {
                    binding.LinearLayoutForWater.setVisibility(View.VISIBLE);
                    refreshWaterWager();
                }
                // Any pending withdrawal, meaning a count above zero, replaces the form with the
                // processing notice.
                boolean isOnProcessingPayment = withdrawInfo.getProcessingCount() > 0;
                showOnProcessingContainer(isOnProcessingPayment);

            }
        }
    }

    /**
     * True hides the form, submit area, top content, recycle button and grid, and shows the
     * processing notice. False shows the top content and rebuilds balances, type tabs and form.
     * Both paths end by recomputing the submit button.
     */
    private void showOnProcessingContainer(boolean isOnProcessingPayment) {
        if (!isOnProcessingPayment) {
            binding.topWithdrawContentLayout.setVisibility(View.VISIBLE);
            // Order matters: the grid and type tabs are rebuilt before updateContainerVisibility
            // chooses between the form and the add-card prompt for selectedId.
            initWithdraw();
            updateWithdrawSelectionList();
            updateContainerVisibility();
        } else {
            binding.withdrawalContainer.setVisibility(View.GONE);
            binding.submitContainer.setVisibility(View.GONE);
            binding.topWithdrawContentLayout.setVisibility(View.GONE);
        }
        Timber.d("show >>" + isOnProcessingPayment);
        binding.withdrawOnProcessingContainer.setVisibility(isOnProcessingPayment ? View.VISIBLE : View.GONE);

        binding.withdrawalOneClickRecyclingButton.setVisibility(isOnProcessingPayment ? View.GONE : View.VISIBLE);
        binding.withdrawRecyclerViewContent.setVisibility(isOnProcessingPayment ? View.GONE : View.VISIBLE);

        binding.waterContainer.constraintLayoutForWater.setVisibility(View.VISIBLE);

        setSubmitButtonStatus();
    }

    /**
     * Chooses between the add-card prompt and the amount form for the current selectedId. With no
     * card, only the add button and support link show. With cards, the form shows the limits, the
     * password field when needed, and a default card.
     */
    private void updateContainerVisibility() {
        if (isPlayerCardEmpty()) {
            binding.withdrawRecyclerViewContent.setVisibility(View.VISIBLE);
            binding.submitContainer.setVisibility(View.VISIBLE);
            binding.addBankCardButtonContainer.setVisibility(View.VISIBLE);
            binding.userWithdrawGotoCSContainer2.setVisibility(View.VISIBLE);
            binding.withdrawalAmountContainer.setVisibility(View.GONE);
            binding.withdrawalSubmitButton.setVisibility(View.GONE);
            // The inner container is hidden only if the new-card panel is also hidden, so an open
            // add-card panel stays on screen.
            if (binding.addBankCardContainer.getVisibility() == View.GONE) {
                binding.withdrawalInnerContainer.setVisibility(View.GONE);
            }
            // Even with no cards, this sets the add button's text and click target for the current
            // type.
            updateTransactionList(selectedId);
        } else {
            DecimalFormat df = new DecimalFormat("0.00");
            binding.withdrawalContainer.setVisibility(View.VISIBLE);
            binding.withdrawalInnerContainer.setVisibility(View.VISIBLE);
            binding.withdrawRecyclerViewContent.setVisibility(View.VISIBLE);
            binding.addBankCardButtonContainer.setVisibility(View.GONE);
            binding.userWithdrawGotoCSContainer2.setVisibility(View.GONE);
            binding.withdrawalAmountContainer.setVisibility(View.VISIBLE);
            binding.withdrawalSubmitButton.setVisibility(View.VISIBLE);
            binding.withdrawPasswordContainer.setVisibility(withdrawInfo.getNeedWithdrawPassword() ? View.VISIBLE : View.GONE);
            // Fills in min and max with two decimals and the daily count as a whole number.
            // Example: min 100, max 50000 and count 5 are shown as "100.00", "50000.00" and "5".
            binding.withdrawalLimitTextView.setText(getString(R.string.withdraw_activity_withdraw_limit_hint, df.format(withdrawInfo.getMinAmount()), df.format(withdrawInfo.getMaxAmount()), String.valueOf(withdrawInfo.getDayMaxCount().intValue())));
            // Picks a default card only when none is chosen yet, using the same list
            // isPlayerCardEmpty just found non-empty, so get(0) has an element. isPlayerCardEmpty
            // is true for any id it does not list, so only id 2 reaches the final crypto branch.
            if (playerBankCard == null) {
                if (selectedId == 1) {
                    updateWithdrawBankCardSelector(filterPlayerBankCard().get(0));
                } else if (selectedId == 4) {
                    updateWithdrawBankCardSelector(filterCardByBankCode("gopaycard").get(0));
                } else if (selectedId == 5) {
                    updateWithdrawBankCardSelector(filterCardByBankCode("okpaycard").get(0));
                } else if (selectedId == 3) {
                    updateWithdrawBankCardSelector(filterCardByBankCode("topaycard").get(0));
                } else if (selectedId == 6) {
                    updateWithdrawBankCardSelector(filterCardByBankCode(TransactionType.E_WALLET_LIST).get(0));
                } else if (selectedId == 8) {
                    updateWithdrawBankCardSelector(filterCardByBankCode(TransactionType.WALLET_988_LIST).get(0));
                } else {
                    updateWithdrawBankCardSelector(updateWithdrawCryptoToPlayerBankCardList(withdrawCryptoList).get(0));
                }
            }
            // Adds the amount watcher and clears the amount. This also re-runs
            // setSubmitButtonStatus, so the submit path matches the new type.
            setupTextChanged();
            updateTransactionList(selectedId);

            // Withdraw Bank Card Button
            binding.collapsibleBankList.setOnCollapsiblePlatformAccountClickListener(this);
            // The card row toggles the collapsible list, opening it with the current card so that
            // card is marked.
            binding.withdrawSelectBankCardContainer.setOnClickListener(view -> {
                if (binding.collapsibleBankList.isExpanded()) {
                    binding.collapsibleBankList.collapse();
                } else {
                    binding.collapsibleBankList.expand(playerBankCard);
                }
            });
            // Choosing a wallet updates its label, shows the account field unless the default "not
            // using" entry was picked, and clears any typed account.
            binding.collapsibleQpWallet.setOnQpWalletSelectedListener(qpWallet1 -> {
                qpWallet = qpWallet1;
                binding.quickPay.setText(qpWallet.getPtName());
                binding.qpAccountGroup.setVisibility(qpWallet.getId().equals(QP_DEFAULT) ? View.GONE : View.VISIBLE);
                binding.qpAccountEditText.setText("");
            });
            // Rejects input that consists of '<' or '>'
            InputFilter qpAccountFilter = (source, start, end, dest, dstart, dend) -> {
                if (source == null || !"<>".contains(source.toString())) {
                    return null;
                }
                return "";
            };
            // setFilters replaces any filters already on the field.
            binding.qpAccountEditText.setFilters(new InputFilter[]{qpAccountFilter});
            binding.quickPay.setOnClickListener(view -> {
                if (binding.collapsibleQpWallet.isExpanded()) {
                    binding.collapsibleQpWallet.collapse();
                } else {
                    binding.collapsibleQpWallet.expand(qpWallet);
                }
            });
        }
    }

    /**
     * Builds the type tabs. Crypto (id 2) is added only when the client allows it, and bank (id 1)
     * only if crypto was added, so a lone bank type shows no tab bar. The adapter is created once
     * and then only given new content.
     */
    private void updateWithdrawSelectionList() {
        ArrayList<TransactionType> transactionTypes = new ArrayList<>();
        if (KZApplication.getClientInstantInfo().getAllowCryptoCurrencyWithdrawal()) {
            transactionTypes.add(new TransactionType(2, R.string.transaction_type_crypto));
        }
        if (!transactionTypes.isEmpty()) {
            transactionTypes.add(new TransactionType(1, R.string.transaction_type_bank));
        }
        // Ordered by TransactionType's natural ordering.
        Collections.sort(transactionTypes);
        if (withdrawTransactionTypeAdapter != null) {
            withdrawTransactionTypeAdapter.setContent(transactionTypes);
        } else {
            withdrawTransactionTypeAdapter = new WithdrawTransactionTypeAdapter(this, binding.withdrawSelectionList, transactionTypes);
        }
        binding.withdrawSelectionList.setVisibility(transactionTypes.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A tap in the collapsible list selects that card and refreshes its label and fee hints.
     */
    @Override
    public void onBankListClick(PlayerBankCard item) {
        playerBankCard = item;
        updateWithdrawBankCardSelector(item);
    }

    /**
     * The add entry in the card list reuses the add button's click. updateTransactionButton set
     * that click to pass the current type's extras.
     */
    @Override
    public void onAddCardButtonClicked() {
        binding.recyclerViewSubmitButton.performClick();
    }

    /**
     * The bank wheel sets the bank for a new card. Other item types are ignored.
     */
    @Override
    public void onBankMainWheelItemClick(Object content) {
        if (content instanceof BankCard) {
            updateWithdrawSelectedBank((BankCard) content);
        }
    }

    /**
     * The card wheel sets the chosen card. Non-card items are ignored.
     */
    @Override
    public void onMainWheelItemClick(Object content) {
        if (content instanceof PlayerBankCard) {
            playerBankCard = (PlayerBankCard) content;
            updateWithdrawBankCardSelector((PlayerBankCard) content);
        }
    }

    private void updateBankCardDetail() {
        if (playerBankCard != null) {
            binding.withdrawBankCardName.setText(playerBankCard.getBankName());
        }
    }


    /**
     * Bank picked on the wheel for a new card. requestAddBankCardRx does nothing while it is null.
     */
    private BankCard selectedBank;


    /**
     * Bank list for the new-card wheel. It stays empty when no withdraw info is cached.
     */
    private ArrayList<BankCard> availableBanks = new ArrayList<>();

    /**
     * Must run before setupListener, which hands availableBanks to the wheel.
     */
    private void setupBankCardPicker() {
        WithdrawInfo cache = KZGameCache.Client.getStoredWithdrawInfo(this);
        addBankCardStepTwoWithdrawInfo = cache;
        if (addBankCardStepTwoWithdrawInfo != null) {
            availableBanks = addBankCardStepTwoWithdrawInfo.getBankCardList();
        }
    }

    /**
     * Wires buttons and watchers once, from findViewByID. Handlers that depend on the withdrawal
     * type are replaced later by updateTransactionButton and setSubmitButtonStatus.
     */
    private void setupListener() {
        binding.withdrawNewCryptoSelectWallet.setOnClickListener(v -> {
            SwitchCurrencyDialogFragment dialog = SwitchCurrencyDialogFragment.getInstance();
            dialog.setListener(WithdrawActivity.this);
            dialog.show(getSupportFragmentManager(), "dialog");
        });
        // The wheel gets its adapter, listener and bank list. Tapping the create-bank row opens
        // it.
        binding.withdrawBankSelector.setMainWheelAdapter(new ShowBankCardWheelAdapter(this));
        binding.withdrawBankSelector.setOnMainWheelItemClickListener(this);
        binding.withdrawBankSelector.setMainWheelData(availableBanks);

        binding.withdrawCreateBankInfoContent.setOnClickListener(v -> {
            binding.withdrawBankSelector.expand();
        });
        binding.textViewMore.setOnClickListener(view -> {
            binding.textViewMore.setVisibility(View.INVISIBLE);
            expandableState(0);
        });

        // Under the locale LocaleUtil.isViet detects, the support container and its bottom link
        // are enabled from the start.
        if (LocaleUtil.isViet(this)) {
            binding.userWithdrawGotoCSContainer.setVisibility(View.VISIBLE);
            binding.userWithdrawGotoCSBottom.setOnClickListener(v -> {
                gotoCustomerService();
            });
        }
        binding.userWithdrawGotoCSBottom2.setOnClickListener(v -> {
            gotoCustomerService();
        });

        // Both buttons start a balance reload. The recycle button does nothing while loading. The
        // refresh button restarts the indicator instead.
        binding.withdrawalOneClickRecyclingButton.setOnClickListener(v -> {
            oneClickRecycling();
        });
        binding.withdrawRefreshBalanceButton.setOnClickListener(v -> {
            refreshWallet();
        });

        // The wager refresh button is wired only when Util.isOnDevelopmentPhase2 holds. It shows a
        // notice, then reloads the wager amounts.
        if (Util.isOnDevelopmentPhase2()) {
            binding.waterContainer.constraintLayoutForWaterRefreshButton.setOnClickListener(v -> {
                NotificationDialogFragment.getInstance(getString(R.string.general_webpage_refresh_menu))
                        .setHalfTransparentBackground(true)
                        .show(getSupportFragmentManager());
                refreshWaterWager();
            });
        }
        // The wager detail button shows only when the cached info has a description. The dialog
        // re-reads the description when tapped.
        if (withdrawInfo != null) {
            String desc = withdrawInfo.getMobileBetCheckDesc();
            if (desc.isEmpty()) {
                binding.waterContainer.constraintLayoutForWaterDetailButton.setVisibility(View.GONE);
            } else {
                binding.waterContainer.constraintLayoutForWaterDetailButton.setVisibility(View.VISIBLE);
                binding.waterContainer.constraintLayoutForWaterDetailButton.setOnClickListener(v -> {
                    CustomGeneralDialogFragment.getInstance()
                            .setDialogMessage(withdrawInfo.getMobileBetCheckDesc())
                            .setPositiveButton(getString(R.string.util_close), null)
                            .setRemovableLine(true)
                            .show(getActivity()
                                    .getSupportFragmentManager());
                });
            }
        }

        //Edit text input listener
        binding.withdrawAmountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Do Nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This watcher only updates the submit button on each change. The watcher from
                // setupTextChanged also recomputes the hints.
                setSubmitButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //Do nothing
            }
        });
        // One shared watcher covers these fields, so editing any of them re-checks the submit
        // button.
        binding.withdrawWdPasswordEditText.addTextChangedListener(textWatcher);
        binding.phoneNumberEditText.addTextChangedListener(textWatcher);
        binding.phoneVerifyCodeEditText.addTextChangedListener(textWatcher);
        binding.qpAccountEditText.addTextChangedListener(textWatcher);
        // Step zero slides over to step one, where the player enters a real name.
        binding.stepZeroSubmitButton.setOnClickListener(v -> {
            binding.stepZero.setVisibility(View.GONE);
            Util.showAnimation(getApplicationContext(), binding.stepOne, R.anim.enter_from_right, true);
            binding.stepOne.setVisibility(View.VISIBLE);

        });

        // A blank name shows a failure toast. Otherwise the name is saved, and
        // requestEditMemberInfoRxResponse reloads member info.
        binding.stepOneSubmitButton.setOnClickListener(v -> {
            if (checkData()) {
                requestEditMemberInfoRx(binding.stepOneNameEditText.getText().toString());
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.update_real_name_fail), Toast.LENGTH_SHORT).show();
            }
        });

        // Default add-card click. updateTransactionButton replaces it with one that passes the
        // type extras.
        binding.recyclerViewSubmitButton.setOnClickListener(v -> {
            intentToNextClass(AddBankCardActivity.class);
        });
        // Saves the new bank card from the form. The reply is handled in
        // requestAddBankCardRxResponse.
        binding.bankAddressSubmitButton.setOnClickListener(v -> {
            requestAddBankCardRx();
        });
    }

    /**
     * A field counts as required only while its container is visible, so hidden amount, password,
     * OTP and quick-pay fields never block. Invalid input removes the listener and dims the button
     * to half opacity. Valid input installs a listener for the current selectedId.
     */
    private void setSubmitButtonStatus() {
        boolean invalid = (binding.withdrawAmountEditText.getText().toString().trim().isEmpty() && binding.withdrawalAmountContainer.getVisibility() == View.VISIBLE)
                || (binding.withdrawWdPasswordEditText.getText().toString().trim().isEmpty() && binding.withdrawPasswordContainer.getVisibility() == View.VISIBLE)
                || !checkPhoneNumber()
                || !checkPhoneVerifyCode()
                || !checkQpAccount();
        // Removing the listener as well as making the button unclickable means a stale handler
        // cannot submit.
        if (invalid) {
            binding.withdrawSubmitButton.setOnClickListener(null);
            binding.withdrawSubmitButton.setClickable(false);
            binding.withdrawSubmitButton.setAlpha(0.5f);
        } else {
            // The crypto or normal path is fixed when the listener is installed, not when tapped.
            // A type change has to re-run this method, which setupTextChanged does by clearing the
            // amount.
            if (selectedId == 2) {
                binding.withdrawSubmitButton.setOnClickListener(v -> {
                    if (checkWithdrawData()) {
                        // Loading doubles as an in-flight guard, so repeated taps send only one
                        // request.
                        if (isLoading()) {
                            return;
                        }
                        onLoading();

                        // The balance must be strictly greater than the amount. With 100 in
                        // balance and 100 requested, game balances are first moved back, and
                        // transferBackBeforeWithdrawalResponse continues the withdrawal.
                        if (isCurrentBalanceSufficient()) {
                            if (!withdrawInfo.isWaterCheckBeforeWithdraw())
                                requestSubmitCryptoWithdrawRx();
                            else
                                checkWaterBeforeWithdraw();
                        } else {
                            // The transfer reply continues in
                            // transferBackBeforeWithdrawalResponse, which then checks wagers or
                            // submits.
                            transferBackBeforeWithdrawal();
                        }
                    }
                });
            } else {
                binding.withdrawSubmitButton.setOnClickListener(v -> {
                    if (checkWithdrawData()) {
                        if (isLoading()) {
                            return;
                        }
                        onLoading();

                        if (isCurrentBalanceSufficient()) {
                            if (!withdrawInfo.isWaterCheckBeforeWithdraw())
                                requestSubmitWithdrawRx();
                            else
                                checkWaterBeforeWithdraw();
                        } else {
                            transferBackBeforeWithdrawal();
                        }
                    }
                });
            }
            binding.withdrawSubmitButton.setClickable(true);
            binding.withdrawSubmitButton.setAlpha(1f);
        }
    }

    private WithdrawCryptoLimit getCryptoLimit() {
        WithdrawCryptoLimit foundItem = null;

        if (playerBankCard != null) {
            for (WithdrawCryptoLimit withdrawCryptoLimit : withdrawCrypto.getWithdrawCryptoLimitList()) {
                String address = playerBankCard.getAddress();
                if (address.contains(withdrawCryptoLimit.getCurrency())) {
                    foundItem = withdrawCryptoLimit;
                }
                if (!TextUtils.isEmpty(withdrawCryptoLimit.getNetwork()) && address.contains(withdrawCryptoLimit.getCurrency()) && address.contains(withdrawCryptoLimit.getNetwork())) {
                    foundItem = withdrawCryptoLimit;
                }
            }
        }

        return foundItem;

    }


    /**
     * Passing true marks the check as pre-withdrawal, so requestWaterWagerRxResponse goes on to
     * showWaterWithdrawPopup.
     */
    private void checkWaterBeforeWithdraw() {
        getmPresenter().getKZSdkWaterWagerAmountRx(getApplicationContext(), true);
    }

    private void gotoCustomerService() {
        intentToNextClass(CSWebViewActivity.class);
    }

    /**
     * After a card is saved, the new-card panel slides away and the form is rebuilt.
     */
    private void navigateToWithdrawalWithCard() {
        binding.addBankCardContainer.setVisibility(View.GONE);
        Util.showAnimation(getApplicationContext(), binding.withdrawalContainer, R.anim.enter_from_right, true);
        binding.withdrawalContainer.setVisibility(View.VISIBLE);
        updateWithdrawInfo();
    }

    /**
     * Removes the grouping spaces the card-number watcher inserts, so only digits are sent.
     */
    private String removeAllSpaces(String text) {
        return text.replaceAll("\\s", "");
    }

    /*Presenter access*/

    private void requestAddBankCardRx() {
        // Ignores taps while a request is running or before a bank is chosen on the wheel.
        if (isLoading() || selectedBank == null) {
            return;
        }
        onLoading();

        // Post leaf (bank code)
        String bankNode = ((BankCard) selectedBank).getBankCode();

        // Post account name
        String accountName = binding.accountNameEditText.getText().toString();
        // Post bank number
        String bankNumber = removeAllSpaces(binding.bankNumberEditText.getText().toString());
        // Post bank address
        String bankAddress = binding.bankAddressEditText.getText().toString();

        // Post contact mobile number (optional)
        String mobile = KZApplication.getMainPageInfo().isMobileVerified() ? KZApplication.getMainPageInfo().getPhone() : null;
        // A contact number is sent only when adding a card needs SMS verification and the phone is
        // verified. Otherwise it is null.
        String contactNumber = !KZApplication.getClientInstantInfo().getAddBankCardSmsVerify() ? null : mobile;

        GetKZSdkAddBankCardApi getKZSdkAddBankCardApi = new GetKZSdkAddBankCardApi(getApplicationContext());
        getKZSdkAddBankCardApi.setAccountRealName(accountName);
        getKZSdkAddBankCardApi.setAccountBankName(bankAddress);
        getKZSdkAddBankCardApi.setBankCode(bankNode);
        getKZSdkAddBankCardApi.setCardNumber(bankNumber);
        getKZSdkAddBankCardApi.setNote(null);
        getKZSdkAddBankCardApi.setMobileNumber(contactNumber);
        getKZSdkAddBankCardApi.setVerifyCode(null);
        // The SMS flag and the mobile number follow the same client setting, so they are sent
        // together or not at all.
        getKZSdkAddBankCardApi.setParamNeedSMS(KZApplication.getClientInstantInfo().getAddBankCardSmsVerify());
        getmPresenter().requestAddBankCardRx(getKZSdkAddBankCardApi, getApplicationContext());
    }

    /**
     * Stores the returned info in the cache, where onResume and switchCurrencySuccess read it,
     * then switches to the withdrawal form.
     */
    @Override
    public void requestAddBankCardRxResponse(String message, WithdrawInfo withdrawInfo) {
        onFinishLoading();
        setToast(message, false);
        KZGameCache.Client.putStoredWithdrawInfo(this, withdrawInfo);
        navigateToWithdrawalWithCard();
    }

    @Override
    public void requestAddBankCardRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        setToast(throwable.getMessage(), false);
        onFinishLoading();
    }

    /**
     * Starts the refresh chain: account list, then platform balances, then member balance. Any
     * failing step ends loading. The last reply updates the main balance label.
     */
    private void refreshWallet() {
        if (isLoading()) {
            onFinishLoading();
        }
        onStartLoading();
        GetKZSdkGameAccountListApi getKZSdkGameAccountListApi = new GetKZSdkGameAccountListApi(this);
        getmPresenter().getGamePlatformsAccountsRx(getApplicationContext(), getKZSdkGameAccountListApi);

    }

    /**
     * Passing false marks this as display only, so the reply updates the panel text without
     * submitting.
     */
    private void refreshWaterWager() {
        if (isLoading()) {
            onFinishLoading();
        }
        getmPresenter().getKZSdkWaterWagerAmountRx(getApplicationContext(), false);
    }

    /**
     * Shows per-cell and main-balance spinners. Before initWithdraw has built the adapter, it does
     * nothing.
     */
    private void onStartLoading() {
        if (withdrawAccountListAdapter != null) {
            withdrawAccountListAdapter.setLoading(true);
            withdrawAccountListAdapter.notifyDataSetChanged();
            binding.mainAccountLoadingBar.setVisibility(View.VISIBLE);
            binding.withdrawMainBalance.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes onStartLoading. Every callback that ends the refresh or recycle chain calls it.
     */
    private void onEndLoading() {
        if (withdrawAccountListAdapter != null) {
            withdrawAccountListAdapter.setLoading(false);
            withdrawAccountListAdapter.notifyDataSetChanged();
            binding.mainAccountLoadingBar.setVisibility(View.GONE);
            binding.withdrawMainBalance.setVisibility(View.VISIBLE);
        }
    }

    /*Presenter access*/
    @Override
    public void requestWaterWagerRxResponse(ArrayList<WaterWager> waterWager, boolean beforeWithdraw) {
        // The panel text is always refreshed. Only a pre-withdrawal check goes on to the popup or
        // the submit.
        createTextForWaterWager(waterWager);
        if (beforeWithdraw) {
            showWaterWithdrawPopup(waterWager);
        }
    }

    /**
     * An empty list means no wager is outstanding, so the withdrawal is submitted by type.
     * Otherwise a dialog lists one "name:amount" line per entry and loading stops without
     * submitting.
     */
    private void showWaterWithdrawPopup(ArrayList<WaterWager> waterWager) {
        if (waterWager.isEmpty()) {
            if (selectedId == 2) //Crypto
                requestSubmitCryptoWithdrawRx();
            else // Normal withdraw
                requestSubmitWithdrawRx();
        } else {
            // The header and the lines build one message: a list of two entries gives the header
            // plus two lines.
            String displayDescription = getResources().getString(R.string.withdrawal_water_top_lable);
            for (WaterWager data : waterWager) {
                displayDescription = displayDescription + "\n" + (data.getName()) + ":" + (data.getAmount());
            }
            CustomGeneralDialogFragment.getInstance().setDialogTitle(null).setDialogMessage(displayDescription)
                    .setPositiveButton(getResources().getString(R.string.util_close), null)
                    .setRemovableLine(true)
                    .show(getActivity().getSupportFragmentManager());
            onEndLoading();
            onFinishLoading();
        }
    }

    /**
     * The header text depends on whether any wager is outstanding. The amount rows are rebuilt
     * from scratch on each call.
     */
    private void createTextForWaterWager(ArrayList<WaterWager> waterWager) {
        TextView waterTopLableTextView = binding.waterContainer.constraintLayoutForWaterTopLable;

        if (!waterWager.isEmpty()) {
            waterTopLableTextView.setText(getResources().getString(R.string.withdrawal_water_top_lable));
        } else {
            waterTopLableTextView.setText(getResources().getString(R.string.withdrawal_water_top_lable_alternative));
        }

        /*Below is the code to dynamic creates textview in text layout*/
        binding.waterContainer.layoutForTextViews.removeAllViews();
        // One themed TextView per entry, so the list length equals the number of rows shown.
        for (WaterWager data : waterWager) {
            TextView addText = new TextView(this);
            addText.setText(data.getName() + ":" + data.getAmount());
            // generateViewId gives each new row a unique id.
            addText.setId(View.generateViewId());
            addText.setTextColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_label)));
            binding.waterContainer.layoutForTextViews.addView(addText);
        }


    }

    /**
     * A wager fetch failure, pre-withdrawal or not, stops loading and shows the error. No
     * withdrawal is sent.
     */
    @Override
    public void requestWaterWagerRxThrowable(Throwable throwable) {
        onEndLoading();
        onFinishLoading();
        throwable.printStackTrace();
        setToast(throwable.getMessage(), false);
    }

    @Override
    public void getGamePlatformsAccountsRxThrowable(Throwable throwable) {
        onEndLoading();
        onFinishLoading();
        throwable.printStackTrace();
        setToast(throwable.getMessage(), false);
    }

    /**
     * Caches the new account list, then asks for platform balances. This is the second step of the
     * refresh chain.
     */
    @Override
    public void getGamePlatformsAccountsRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts) {
        KZGameCache.Client.putStoredGamePlatformAccounts(this, new ArrayList<>(gamePlatformAccounts));
        getmPresenter().getGamePlatformBalanceRx(getApplicationContext());
    }

    /**
     * Updates the grid, then fetches the member balance as the last step.
     */
    @Override
    public void getGamePlatformBalanceRxResponse(Map<String, String> acquiredAccountBalance) {
        updateAccountBalanceList(acquiredAccountBalance);
        getmPresenter().getMemberInfoBalanceRx(getApplicationContext());
    }

    @Override
    public void getGamePlatformBalanceRxThrowable(Throwable throwable) {
        onEndLoading();
        onFinishLoading();
        throwable.printStackTrace();
        setToast(throwable.getMessage(), false);
    }

    /**
     * End of the chain: stores member info, updates the main balance and stops both loading
     * indicators.
     */
    @Override
    public void getMemberInfoBalanceRxResponse(MemberInfo memberInfo) {
        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
        updateAcquiredInfo();
        onEndLoading();
        onFinishLoading();
    }

    @Override
    public void getMemberInfoBalanceRxThrowable(Throwable throwable) {
        onEndLoading();
        onFinishLoading();
        throwable.printStackTrace();
        setToast(throwable.getMessage(), false);
    }

    /**
     * Guest mode skips the label update and only stops any loading shown. Otherwise the label
     * update is posted to the UI thread, like updateWalletBalance.
     */
    public void updateAcquiredInfo() {
        if (KZApplication.inGuestMode()) {
            if (isLoading()) {
                onFinishLoading();
            }
            return;
        }
        currency =KZApplication.getMainPageInfo().getCurrencyObject().getSymbol();
        postHandlerUi(() -> {
            if (binding == null) return;
            String displayedCurrencyBalance;
            try {
                displayedCurrencyBalance = KZApplication.getMainPageInfo().getCurrencyBalance();
                binding.withdrawMainBalance.setText(String.format("%s %s", currency, displayedCurrencyBalance));

            } catch (NumberFormatException ex) {

            }
        });
    }


    /**
     * Valid when the step-one name field is not empty. The text is not trimmed, so a name of only
     * spaces passes.
     */
    private boolean checkData() {
        return !TextUtils.isEmpty(binding.stepOneNameEditText.getText());
    }

    /*******request**********/
    private void requestMemberInfoRx() {
        // Loads member info after the step-one name edit. The reply replaces the page info, hides
        // step one and rebuilds the form.
        onStartLoading();
        onLoading();
        getmPresenter().requestMemberInfoRx(getApplicationContext());
    }

    @Override
    public void requestMemberInfoRxResponse(MemberInfo memberInfo) {
        // Replaces the whole page info object, unlike setMemberInfo elsewhere, which updates the
        // existing one.
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
        binding.stepOne.setVisibility(View.GONE);
        updateWithdrawInfo();
        updateWalletBalance();
        onEndLoading();
        onFinishLoading();
    }

    @Override
    public void requestMemberInfoRxThrowable(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false);
    }

    /**
     * Starts loading only if it is not already showing, so the indicator is not restarted.
     */
    private void requestEditMemberInfoRx(String realName) {
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().requestEditMemberInfoRx(getApplicationContext(), realName);
    }

    /**
     * Saving the name succeeded, so member info is reloaded to pick it up before the form is
     * rebuilt.
     */
    @Override
    public void requestEditMemberInfoRxResponse() {
        requestMemberInfoRx();
        setToast(getResources().getString(R.string.util_edit_success), false);
        onFinishLoading();
    }

    @Override
    public void requestEditMemberInfoRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
        setToast(throwable.getMessage(), false);

    }

    /**
     * Moves game balances back into the main wallet before withdrawing. The reply picks the next
     * step.
     */
    private void transferBackBeforeWithdrawal() {
        getmPresenter().transferBackBeforeWithdrawal(getApplicationContext());
    }

    /**
     * Continues the withdrawal after the transfer: a wager check when configured, otherwise a
     * crypto submit for id 2 and a normal submit for any other id.
     */
    @Override
    public void transferBackBeforeWithdrawalResponse() {
        onFinishLoading();
        if (withdrawInfo.isWaterCheckBeforeWithdraw())
            checkWaterBeforeWithdraw();
        else
            //Select withdraw type - see transaction list type
            if (selectedId == 2) { //Crypto
                requestSubmitCryptoWithdrawRx();
            } else {
                requestSubmitWithdrawRx();
            }
    }

    @Override
    public void transferBackBeforeWithdrawalThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
        setToast(throwable.getMessage(), false);
    }

    /**
     * Sends the amount, the fixed exchange rate, the chosen address's note and id, and the
     * password. playerBankCard must be set, which the default pick in updateContainerVisibility
     * takes care of.
     */
    private void requestSubmitCryptoWithdrawRx() {
        GetKZSdkSubmitWithdrawCryptoAPI api = new GetKZSdkSubmitWithdrawCryptoAPI(this);
        String wdPassword = binding.withdrawWdPasswordEditText.getText().toString().trim();
        String amount = binding.withdrawAmountEditText.getText().toString().trim();
        // Same rule as the SMS request: a verified phone, or a number containing '*', sends an
        // empty number.
        String phoneNumber = KZApplication.getMainPageInfo().isMobileVerified() || binding.phoneNumberEditText.getText().toString().contains("*") ? "" : binding.phoneNumberEditText.getText().toString().trim();
        String phoneVerifyCode = binding.phoneVerifyCodeEditText.getText().toString().trim();
        api.setAmount(amount);
        api.setCryptorate(KZApplication.getClientInstantInfo().getCryptoFixedExchangeRate());
        api.setNote(playerBankCard.getNote());
        api.setWdbank(playerBankCard.getPlayerBankId());
        api.setWdpassword(wdPassword);

        // SMS fields are attached only while the OTP section is visible, matching the checks that
        // made them required.
        if (binding.phoneVerificationContainer.getVisibility() == View.VISIBLE) {
            api.setSmsPhoneNo(phoneNumber);
            api.setSmsCode(phoneVerifyCode);
            api.setSmsPhoneNoCountry(selectedPhoneCountry != null ? selectedPhoneCountry.getCountry() : KZApplication.getMainPageInfo().getPhoneCountry());
        }
        getmPresenter().requestSubmitCryptoWithdrawRx(getApplicationContext(), api);
    }

    /**
     * Caches the returned crypto list, swaps the form for the processing notice and starts the
     * balance refresh chain.
     */
    @Override
    public void requestSubmitCryptoWithdrawRxResponse(GetWithdrawCryptoListResult result) {
        KZGameCache.Client.putStoredWithdrawCryptoList(getApplicationContext(), result);
        setToast(getString(R.string.account_withdrawal_sucess), false);
        showOnProcessingContainer(true);
        refreshWallet();
    }

    @Override
    public void requestSubmitCryptoWithdrawRxThrowable(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false);
    }

    /**
     * Reloads withdraw info for the new currency from the cache, redraws the balance and form,
     * then starts the account-list step of the refresh chain.
     */
    @Override
    public void switchCurrencySuccess(CurrencyBalance newCurrency) {
        withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);
        updateWalletBalance();
        updateWithdrawInfo();
        GetKZSdkGameAccountListApi getKZSdkGameAccountListApi = new GetKZSdkGameAccountListApi(this);
        getmPresenter().getGamePlatformsAccountsRx(getApplicationContext(), getKZSdkGameAccountListApi);
    }

    @Override
    public void switchCurrencyThrowable(Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false);
    }

    /**
     * Sends the amount, the chosen card id and the password, plus SMS fields while the OTP section
     * is visible.
     */
    private void requestSubmitWithdrawRx() {
        GetKZSdkSubmitWithdrawEpApi api = new GetKZSdkSubmitWithdrawEpApi(this);
        String wdPassword = binding.withdrawWdPasswordEditText.getText().toString().trim();
        String amount = binding.withdrawAmountEditText.getText().toString().trim();
        double actualAmount = Double.parseDouble(amount);
        // Same phone rule as the SMS request and the crypto submit.
        String phoneNumber = KZApplication.getMainPageInfo().isMobileVerified() || binding.phoneNumberEditText.getText().toString().contains("*") ? "" : binding.phoneNumberEditText.getText().toString().trim();
        String phoneVerifyCode = binding.phoneVerifyCodeEditText.getText().toString().trim();
        api.setAmount(amount)
                .setWdBank(playerBankCard.getPlayerBankId())
                .setWdpassword(wdPassword);

        if (binding.phoneVerificationContainer.getVisibility() == View.VISIBLE)
            api.setSmsPhoneNo(phoneNumber)
                    .setSmsCode(phoneVerifyCode)
                    .setSmsPhoneNoCountry(selectedPhoneCountry != null ? selectedPhoneCountry.getCountry() : KZApplication.getMainPageInfo().getPhoneCountry());


        // The account group is visible only for a non-default wallet, so agreement "1" always
        // comes with an account and wallet id, and "0" comes with neither.
        api.setQpAgreement(binding.qpAccountGroup.getVisibility() == View.VISIBLE ? "1" : "0");
        if (binding.qpAccountGroup.getVisibility() == View.VISIBLE)
            api.setQAccount(binding.qpAccountEditText.getText().toString())
                    .setQpayPg(qpWallet.getId());
        getmPresenter().requestSubmitWithdrawRx(getApplicationContext(), api);
    }

    @Override
    public void requestSubmitWithdrawRxResponse(WithdrawInfo withdrawInfo) {
        KZGameCache.Client.putStoredWithdrawInfo(getApplicationContext(), withdrawInfo);
        setToast(getString(R.string.account_withdrawal_sucess), false);
        showOnProcessingContainer(true);
        refreshWallet();
    }

    /**
     * Prefers the "message" field of the exception's data object when there is one. optString
     * returns an empty string when the field is absent, and then the exception's own message is
     * shown.
     */
    @Override
    public void requestSubmitWithdrawRxThrowable(Throwable throwable) {
        String message = "";
        if (throwable instanceof ObraroRequestException) {
            ObraroRequestException requestException = (ObraroRequestException) throwable;
            if (requestException.getDataObject() != null) {
                message = requestException.getDataObject().optString("message");
            }
        }
        setToast(!message.isEmpty() ? message : throwable.getMessage(), false);
        onFinishLoading();
    }

    /**
     * Does nothing while another request is loading. Otherwise it shows both spinners and asks the
     * presenter to collect game balances back into the main wallet.
     */
    private void oneClickRecycling() {
        if (isLoading()) {
            return;
        }
        onLoading();
        onStartLoading();
        getmPresenter().oneClickRecycling(getApplicationContext());
    }

    /**
     * The presenter calls this on subscribe, so loading shows even if the request starts by
     * another route.
     */
    @Override
    public void oneClickRecyclingOnSubscribe(Disposable disposable) {
        onLoading();
    }

    /**
     * Refreshes the main balance and the grid with the balances returned after recycling.
     */
    @Override
    public void oneClickRecyclingResponse(Map<String, String> balanceMap) {
        updateWalletBalance();
        updateAccountBalanceList(balanceMap);

        onEndLoading();
        onFinishLoading();
    }

    @Override
    public void oneClickRecyclingThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onEndLoading();
        onFinishLoading();
        setToast(throwable.getMessage(), false);
    }

    /**
     * The overlay shows at once. The dialog is built only once, and its submit saves the entered
     * name through editMemberInfoRx.
     */
    private void displayRealNameRequiredDialog() {
        binding.requiredRealNameBlockContainer.setVisibility(View.VISIBLE);
        if (withdrawRequiredRealNameDialogFragment == null) {
            withdrawRequiredRealNameDialogFragment = WithdrawRequiredRealNameDialogFragment.getInstance();
            withdrawRequiredRealNameDialogFragment.setActivity(getActivity())
                    .setCanceledOnTouchOutside(false)
                    .setOnSubmitButtonListener(realName -> editMemberInfoRx(realName))
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * The completion callback also stops both spinners, matching the response and throwable paths.
     */
    @Override
    public void oneClickRecyclingOnComplete() {
        onEndLoading();
        onFinishLoading();
    }


    /**
     * Builds a currency icon URL under the resource domain from the lowercased code, keeping only
     * the part before the first '-'. For example "ABC-NET-main" gives abc.png and "abc" gives
     * abc.png.
     */
    private String getCryptoImage(String code) {
        if (code.contains("-")) {
            return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + code.toLowerCase().split("-")[0] + ".png";
        }
        return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/mobile/currency/" + code.toLowerCase() + ".png";
    }

    /**
     * Shows fixed-amount chips when the type's chip list is enabled and non-empty. Otherwise it
     * shows the free amount field. Without withdraw info it leaves both unchanged.
     */
    private void updateWithdrawalAmountContent(boolean isCrypto) {
        if (withdrawInfo == null) return;
        ArrayList<String> withdrawAmountList = new ArrayList<>();
        boolean foundValue = false;
        if (isCrypto && withdrawInfo.isShowCryptoWtdFixAmount()) {
            foundValue = true;
            withdrawAmountList = withdrawInfo.getCryptoWtdFixAmountList();
        } else if (!isCrypto && withdrawInfo.isShowWtdFixAmount()) {
            foundValue = true;
            withdrawAmountList = withdrawInfo.getWtdFixAmountList();
        }
        if (!foundValue || withdrawAmountList == null || withdrawAmountList.isEmpty()) {
            binding.rvWithdrawalAmount.setVisibility(View.GONE);
            binding.llWithdrawAmount.setVisibility(View.VISIBLE);
        } else {
            binding.rvWithdrawalAmount.setVisibility(View.VISIBLE);
            binding.llWithdrawAmount.setVisibility(View.GONE);
        }
        // The chip selection is reset before the new list goes in, so no chip stays marked across
        // a type change.
        withdrawalFixAmountAdapter.resetIndex();
        withdrawalFixAmountAdapter.setContent(withdrawAmountList);
    }

    /**
     * Crypto addresses carry an empty image URL, so their icon comes from getCryptoImage using the
     * bank name. The label is the name plus the masked number. Both hints are recomputed for the
     * new card's fees and network.
     */
    private void updateWithdrawBankCardSelector(PlayerBankCard playerBankCard) {
        this.playerBankCard = playerBankCard;
        if (playerBankCard.getBankImageUrl().isEmpty()) {
            ImageLoader.getInstance().displayImage(getCryptoImage(playerBankCard.getBankName()), binding.withdrawBankCardImage, ImageLoaderOptions.forBankCard());
        } else {
            ImageLoader.getInstance().displayImage(playerBankCard.getBankImageUrl(), binding.withdrawBankCardImage, ImageLoaderOptions.forBankCard());
        }

        String tail = " (" + getMaskedBankCardNumber(playerBankCard) + ")";
        String maskedName = playerBankCard.getBankName() + tail;
        binding.withdrawBankCardName.setText(maskedName);

        //Update cal deduction fee again
        calculateWithdrawalActualAmount(binding.withdrawAmountEditText.getText().toString());
        //Update crypto
        calculateCryptoActualAmount(binding.withdrawAmountEditText.getText().toString());

    }

    /**
     * Only the normal fee hint is recomputed, because a new-card bank has no crypto network.
     */
    private void updateWithdrawSelectedBank(BankCard bankCard) {
        selectedBank = bankCard;
        binding.withdrawCreateBankInfoBName.setText(bankCard.getBankName());
        calculateWithdrawalActualAmount(binding.withdrawAmountEditText.getText().toString());
    }

    /**
     * Keeps the last four characters behind five stars: "123456789" becomes "*****6789". Numbers
     * shorter than four are kept whole, so "ab" becomes "*****ab".
     */
    private String getMaskedBankCardNumber(PlayerBankCard playerBankCard) {
        String bankCardNumber = playerBankCard.getCardNumber();
        String result = bankCardNumber.length() >= 4 ? bankCardNumber.substring(bankCardNumber.length() - 4) : bankCardNumber;
        return "*****" + result;
    }

    /**
     * Checks the phone, then the code, then the amount, then the password. Only the amount and
     * password checks focus a field or show a message.
     */
    private boolean checkWithdrawData() {
        if (!checkPhoneNumber()) return false;
        if (!checkPhoneVerifyCode()) return false;
        if (!checkAmountValidation()) return false;
        if (!checkPasswordValidation()) return false;
        return true;
    }

    /**
     * Valid unless the OTP section is visible and the phone field is empty.
     */
    private boolean checkPhoneNumber() {
        if (binding.phoneVerificationContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.phoneNumberEditText.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * Valid unless the quick-pay account group is visible and the account field is empty.
     */
    private boolean checkQpAccount() {
        return !(binding.qpAccountGroup.getVisibility() == View.VISIBLE && binding.qpAccountEditText.getText().toString().isEmpty());
    }

    private boolean checkPhoneVerifyCode() {
        if (binding.phoneVerificationContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.phoneVerifyCodeEditText.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * An empty amount focuses the field and shows a reminder dialog. Crypto uses the USDT limits,
     * falling back to the normal ones where a USDT limit equals zero. Example: a USDT minimum of
     * zero and a normal minimum of 100 give a minimum of 100.
     */
    private boolean checkAmountValidation() {
        String withdrawAmountStr = binding.withdrawAmountEditText.getText().toString().trim();
        if (TextUtils.isEmpty(withdrawAmountStr)) {
            binding.withdrawAmountEditText.requestFocus();
            CustomDialogReminder.getInstance().setTick(false)
                    .setDialogMessage(getResources().getString(R.string.deposit_empty_text_input_message))
                    .show(getActivity()
                            .getSupportFragmentManager());

            return false;
        }

        //Crypto
        if (selectedId == 2) {

            // max is chosen the same way as min, each independently, so one limit may be USDT and
            // the other normal.
            double min = withdrawInfo.getMinAmountUsdt().equals(BigDecimal.ZERO) ?
                    withdrawInfo.getMinAmount().doubleValue()
                    : withdrawInfo.getMinAmountUsdt().doubleValue();

            double max = withdrawInfo.getMaxAmountUsdt().equals(BigDecimal.ZERO) ?
                    withdrawInfo.getMaxAmount().doubleValue()
                    : withdrawInfo.getMaxAmountUsdt().doubleValue();

            // The bounds are inclusive: an amount exactly at min or max passes.
            if (Double.parseDouble(withdrawAmountStr) < min) {
                setToast(getString(R.string.withdraw_amount_min, String.valueOf(min)), false);
                return false;
            }
            if (Double.parseDouble(withdrawAmountStr) > max) {
                setToast(getString(R.string.withdraw_amount_max, String.valueOf(max)), false);
                return false;
            }
        } else { //normal withdraw
            DecimalFormat decim = new DecimalFormat("0.00");
            // Normal types compare directly against the cached minimum and maximum, and the toast
            // shows the limit's string form.
            if (Double.parseDouble(withdrawAmountStr) < withdrawInfo.getMinAmount()) {
                setToast(getString(R.string.withdraw_amount_min, String.valueOf(withdrawInfo.getMinAmount())), false);
                return false;
            }

            if (Double.parseDouble(withdrawAmountStr) > withdrawInfo.getMaxAmount()) {
                setToast(getString(R.string.withdraw_amount_max, String.valueOf(withdrawInfo.getMaxAmount())), false);
                return false;
            }
        }

        return true;
    }

    /**
     * Blocks submit only when withdraw info requires a password and the trimmed field is empty. It
     * focuses the field and shows a toast.
     */
    private boolean checkPasswordValidation() {
        String withdrawalPassword = binding.withdrawWdPasswordEditText.getText().toString().trim();
        if (withdrawInfo.getNeedWithdrawPassword() &&
                TextUtils.isEmpty(withdrawalPassword)) {
            binding.withdrawWdPasswordEditText.requestFocus();
            setToast(getString(R.string.withdraw_account_input_password), false);

            return false;
        }
        return true;
    }

    /**
     * Reads the main balance string from getCurrencyBalance(false) and parses it as a double.
     */
    private boolean isCurrentBalanceSufficient() {
        double withdrawAmount = Double.parseDouble(binding.withdrawAmountEditText.getText().toString().trim());
        double currentBalance = Double.parseDouble(KZApplication.getMainPageInfo().getCurrencyBalance(false));

        // Strictly greater: balance 100 with amount 100 returns false, which routes through
        // transferBackBeforeWithdrawal.
        return currentBalance > withdrawAmount;
    }

    /**
     * A tap on the cover shown with the keyboard hides the keyboard.
     */
    private void handleKeyboardCover() {
        binding.keyboardCoverContainer.keyboardCover.setOnClickListener(v -> {
            if (binding != null && binding.keyboardCoverContainer.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }

    /**
     * The keyboard hooks show the tap cover with the keyboard and hide it again when the keyboard
     * is dismissed.
     */
    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null) binding.keyboardCoverContainer.keyboardCover.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null) binding.keyboardCoverContainer.keyboardCover.setVisibility(View.GONE);
    }

    /**
     * Copies the server list and puts the "not using" entry at index 0. The result is never empty,
     * and the default comes first.
     */
    private ArrayList<QpWallet> getQpWallet() {
        ArrayList<QpWallet> qpWallets = new ArrayList<>(withdrawInfo.getQpWalletList());
        QpWallet defaultQpWallet = new QpWallet();
        defaultQpWallet.setId(QP_DEFAULT);
        defaultQpWallet.setPtName(getString(R.string.qp_not_using));
        qpWallets.add(0, defaultQpWallet);
        return qpWallets;
    }

    /**
     * Picks the card source for selectedId: all saved cards for 1, crypto addresses for 2, and
     * bank-code filters for the other listed ids.
     */
    private boolean isPlayerCardEmpty() {
        if (selectedId == 1) {
            return filterPlayerBankCard().isEmpty();
        } else if (selectedId == 2) {
            return withdrawCryptoList.isEmpty();
        } else if (selectedId == 4) {
            return filterCardByBankCode("gopaycard").isEmpty();
        } else if (selectedId == 5) {
            return filterCardByBankCode("okpaycard").isEmpty();
        } else if (selectedId == 3) {
            return filterCardByBankCode("topaycard").isEmpty();
        } else if (selectedId == 6) { // EWallet
            return filterCardByBankCode(TransactionType.E_WALLET_LIST).isEmpty();
        } else if (selectedId == 8) { // 988pay
            return filterCardByBankCode(TransactionType.WALLET_988_LIST).isEmpty();
        }
        // Any id not listed counts as having no card, so the add-card prompt shows.
        return true;
    }

    // Refreshes the card list and amount section for the selected withdrawal type
    private void updateTransactionList(int selectedId) {
        // Sets the add button's text, label and click extras for this type before the card list is
        // filled.
        updateTransactionButton(selectedId);
        // A limit of zero means unlimited. Otherwise the list's add entry is disabled once the
        // saved count reaches the limit: a limit of 3 with 3 cards gives true. The count covers
        // all saved cards, not just this type.
        boolean isLimitReached = withdrawInfo.getLimitWithdrawalBankCard() != 0 && withdrawInfo.getPlayerBankCardList().size() >= withdrawInfo.getLimitWithdrawalBankCard();
        // The crypto limit arrives as a string and is parsed. Zero again means unlimited.
        boolean isLimitCryptoReached = Integer.parseInt(withdrawInfo.getLimitWithdrawalCryptoAddress()) != 0 && withdrawCryptoList.size() >= Integer.parseInt(withdrawInfo.getLimitWithdrawalCryptoAddress());

        ArrayList<PlayerBankCard> playerBankCardList = new ArrayList<>();

        // Each case fills the card list, picks its first card, sets the crypto and fee section
        // visibility and loads the amount chips. The quick-pay section shows only for the bank
        // type.
        switch (selectedId) {
            case 1: //Normal bank
                playerBankCardList = filterPlayerBankCard();
                binding.collapsibleBankList.updateData(new ArrayList<>(playerBankCardList), !isLimitReached, this.selectedId);

                binding.collapsibleBankList.setTitle(getResources().getString(R.string.withdraw_activity_select_playerbankcard));
                if (!playerBankCardList.isEmpty()) {
                    updateWithdrawBankCardSelector(playerBankCardList.get(0));
                }

                binding.cryptoConversion.setVisibility(View.GONE);
                binding.withdrawalActualAmountLayout.setVisibility(withdrawInfo.getShowWithdrawRate() ? View.VISIBLE : View.GONE);
                binding.quickPayContainer.setVisibility(withdrawInfo.isCfQuickPay() ? View.VISIBLE : View.GONE);

                // Resets the quick-pay choice to the first entry, the "not using" default, each
                // time the bank type is shown.
                ArrayList<QpWallet> qpWallets = getQpWallet();
                binding.collapsibleQpWallet.updateData(qpWallets);
                if (!qpWallets.isEmpty()) {
                    qpWallet = qpWallets.get(0);
                    binding.quickPay.setText(qpWallets.get(0).getPtName());
                }

                updateWithdrawalAmountContent(false);

                break;
            case 2: // Crypto bank
                // Crypto addresses are wrapped as cards so the same list and selector code serves
                // them.
                playerBankCardList = updateWithdrawCryptoToPlayerBankCardList(withdrawCryptoList);

                if (!playerBankCardList.isEmpty()) {
                    updateWithdrawBankCardSelector(playerBankCardList.get(0));
                }

                binding.collapsibleBankList.setTitle(getResources().getString(R.string.withdraw_activity_select_crypto));
                binding.collapsibleBankList.updateData(new ArrayList<>(playerBankCardList), !isLimitCryptoReached, this.selectedId);

                binding.cryptoConversion.setVisibility(View.VISIBLE);
                // Shows the fixed rate between "USDT" and the player's currency.
                binding.cryptoReminder2.setText(getResources().getString(R.string.deposit_crypto_reminder2, "USDT", KZApplication.getClientInstantInfo().getCryptoFixedExchangeRate(), KZApplication.getMainPageInfo().getPlayerCurrency()));
                // Hidden after the default pick above, which had run the normal fee calculation
                // and could have shown the fee hint.
                binding.withdrawalFeeTextView.setVisibility(View.GONE);
                binding.withdrawalActualAmountLayout.setVisibility(View.GONE);
                binding.quickPayContainer.setVisibility(View.GONE);

                updateWithdrawalAmountContent(true);

                break;
            case 3: //ToPay
                playerBankCardList = filterCardByBankCode("topaycard");
                binding.collapsibleBankList.updateData(new ArrayList<>(playerBankCardList), !isLimitReached, this.selectedId);

                binding.collapsibleBankList.setTitle(getResources().getString(R.string.withdraw_activity_select_playerbankcard));
                if (!playerBankCardList.isEmpty()) {
                    updateWithdrawBankCardSelector(playerBankCardList.get(0));
                }

                binding.cryptoConversion.setVisibility(View.GONE);
                binding.withdrawalActualAmountLayout.setVisibility(withdrawInfo.getShowWithdrawRate() ? View.VISIBLE : View.GONE);
                binding.quickPayContainer.setVisibility(View.GONE);

                updateWithdrawalAmountContent(false);

                break;
            case 4: //GoPay
                playerBankCardList = filterCardByBankCode("gopaycard");
                binding.collapsibleBankList.updateData(new ArrayList<>(playerBankCardList), !isLimitReached, this.selectedId);

                binding.collapsibleBankList.setTitle(getResources().getString(R.string.withdraw_activity_select_playerbankcard));
                if (!playerBankCardList.isEmpty()) {
                    updateWithdrawBankCardSelector(playerBankCardList.get(0));
                }

                binding.cryptoConversion.setVisibility(View.GONE);
                binding.withdrawalActualAmountLayout.setVisibility(withdrawInfo.getShowWithdrawRate() ? View.VISIBLE : View.GONE);
                binding.quickPayContainer.setVisibility(View.GONE);

                updateWithdrawalAmountContent(false);

                break;
            case 5: //OKPay
                playerBankCardList = filterCardByBankCode("okpaycard");
                binding.collapsibleBankList.updateData(new ArrayList<>(playerBankCardList), !isLimitReached, this.selectedId);

                binding.collapsibleBankList.setTitle(getResources().getString(R.string.withdraw_activity_select_playerbankcard));
                if (!playerBankCardList.isEmpty()) {
                    updateWithdrawBankCardSelector(playerBankCardList.get(0));
                }

                binding.cryptoConversion.setVisibility(View.GONE);
                binding.withdrawalActualAmountLayout.setVisibility(withdrawInfo.getShowWithdrawRate() ? View.VISIBLE : View.GONE);
                binding.quickPayContainer.setVisibility(View.GONE);

                updateWithdrawalAmountContent(false);

                break;
            case 6: //E-wallet
                ArrayList<String> eWalletCardList = new ArrayList<>();
                playerBankCardList = filterCardByBankCode(TransactionType.E_WALLET_LIST);
                binding.collapsibleBankList.updateData(new ArrayList<>(playerBankCardList), !isLimitReached, this.selectedId);

                binding.collapsibleBankList.setTitle(getResources().getString(R.string.withdraw_activity_select_playerbankcard));
                if (!playerBankCardList.isEmpty()) {
                    updateWithdrawBankCardSelector(playerBankCardList.get(0));
                }

                binding.cryptoConversion.setVisibility(View.GONE);
                binding.withdrawalActualAmountLayout.setVisibility(withdrawInfo.getShowWithdrawRate() ? View.VISIBLE : View.GONE);
                binding.quickPayContainer.setVisibility(View.GONE);

                updateWithdrawalAmountContent(false);

                break;
            case 8: //988 pay
                playerBankCardList = filterCardByBankCode("988paycard");
                binding.collapsibleBankList.updateData(new ArrayList<>(playerBankCardList), !isLimitReached, this.selectedId);
                binding.collapsibleBankList.setTitle(getResources().getString(R.string.withdraw_activity_select_playerbankcard));
                if (!playerBankCardList.isEmpty()) {
                    updateWithdrawBankCardSelector(playerBankCardList.get(0));
                }

                binding.cryptoConversion.setVisibility(View.GONE);
                binding.withdrawalActualAmountLayout.setVisibility(withdrawInfo.getShowWithdrawRate() ? View.VISIBLE : View.GONE);
                binding.quickPayContainer.setVisibility(View.GONE);

                updateWithdrawalAmountContent(false);

                break;
        }

        // Refreshes the amount field's currency symbol after the type change.
        binding.moneyCurrencyTv.setText(CurrencyCode.getDefaultCurrencySymbol(this));
    }


    /**
     * Wraps one code in a list for the list overload.
     */
    private ArrayList<PlayerBankCard> filterCardByBankCode(String bankCode) {
        return filterCardByBankCode(new ArrayList<String>(Collections.singletonList(bankCode)));
    }

    /**
     * Keeps saved cards whose bank code exactly equals one of the given codes, in server order.
     */
    private ArrayList<PlayerBankCard> filterCardByBankCode(ArrayList<String> bankCodes) {
        ArrayList<PlayerBankCard> filteredList = new ArrayList<>();
        for (PlayerBankCard unhandledCard : withdrawInfo.getPlayerBankCardList()) {
            if (bankCodes.contains(unhandledCard.getBankCode())) {
                filteredList.add(unhandledCard);
            }
        }
        return filteredList;
    }

    /**
     * Copies every saved card with no filtering, so the bank type lists all cards.
     */
    private ArrayList<PlayerBankCard> filterPlayerBankCard() {
        ArrayList<PlayerBankCard> filteredList = new ArrayList<>();
        filteredList.addAll(withdrawInfo.getPlayerBankCardList());
        return filteredList;
    }

    //show different add card message depending on whether crypto, bank, or wallet is selected
    private void updateTransactionButton(int selectedId) {
        // A fresh bundle for each call. The click handlers below capture this field and fill it
        // only when tapped.
        bundle = new Bundle();
        // Crypto sends IS_ADD_BANK 2 and no bank code. Every other type sends 1 plus its bank
        // code, or an empty code for plain bank.
        if (selectedId == 2) {
            binding.addTransactionSubmitButton.setText(getResources().getString(R.string.withdraw_add_crypto_btn));
            binding.withdrawBankCardLabel.setText(getResources().getString(R.string.transaction_type_crypto));
            binding.recyclerViewSubmitButton.setOnClickListener(v -> {
                bundle.putInt(AddBankCardActivity.IS_ADD_BANK, 2);
                intent.putExtras(bundle);
                intentToNextClass(AddBankCardActivity.class);
            });
        } else {
            binding.addTransactionSubmitButton.setText(getResources().getString(R.string.withdraw_add_bank_btn));
            if (selectedId == 1) {
                binding.withdrawBankCardLabel.setText(getResources().getString(R.string.transaction_type_bank));
                bundle.putString(AddBankCardActivity.WITHDRAW_BANK_CODE, "");
            } else if (selectedId == 4) {
                binding.withdrawBankCardLabel.setText(getResources().getString(R.string.withdraw_type_gopay));
                bundle.putString(AddBankCardActivity.WITHDRAW_BANK_CODE, "gopaycard");
            } else if (selectedId == 5) {
                binding.withdrawBankCardLabel.setText(getResources().getString(R.string.withdraw_type_okpay));
                bundle.putString(AddBankCardActivity.WITHDRAW_BANK_CODE, "okpaycard");
            } else if (selectedId == 3) {
                binding.withdrawBankCardLabel.setText(getResources().getString(R.string.withdraw_type_topay));
                bundle.putString(AddBankCardActivity.WITHDRAW_BANK_CODE, "topaycard");
            } else if (selectedId == 6) {
                binding.addTransactionSubmitButton.setText(getResources().getString(R.string.withdraw_add_ewallet_btn));
                binding.withdrawBankCardLabel.setText(getResources().getString(R.string.withdraw_type_ewallet));
                bundle.putString(AddBankCardActivity.WITHDRAW_BANK_CODE, "E_WALLET_ONLY");
            } else if (selectedId == 8) {
                binding.withdrawBankCardLabel.setText(getResources().getString(R.string.transaction_type_988_bank));
                bundle.putString(AddBankCardActivity.WITHDRAW_BANK_CODE, "988paycard");
            }
            // One handler serves every non-crypto type. The bank code in the bundle is what tells
            // them apart.
            binding.recyclerViewSubmitButton.setOnClickListener(v -> {
                bundle.putInt(AddBankCardActivity.IS_ADD_BANK, 1);
                intent.putExtras(bundle);
                intentToNextClass(AddBankCardActivity.class);
            });
        }

        binding.moneyCurrencyActualAmountTv.setText(CurrencyCode.getDefaultCurrencySymbol(this));
    }

    /**
     * Wraps each crypto address as a PlayerBankCard so the card list, selector, fee lookup and
     * submit can use it. The address becomes the card number, the network becomes the bank node,
     * and the image URL is left empty.
     */
    private ArrayList<PlayerBankCard> updateWithdrawCryptoToPlayerBankCardList(ArrayList<WithdrawCrypto> withdrawCryptoList) {
        ArrayList<PlayerBankCard> playerBankCards = new ArrayList<>();


        for (WithdrawCrypto item : withdrawCryptoList) {
            PlayerBankCard card = new PlayerBankCard();
            card.setPlayerBankId(item.getWdBankId());
            // The name joins the uppercased code, network and note: code "abc", network "N1" and
            // note "main" give "ABC-N1-main".
            card.setBankName(item.getBankCode().toUpperCase() + "-" + item.getNetwork() + "-" + item.getNote());

            card.setBankImageUrl("");
            card.setNote(item.getNote());
            card.setCardNumber(item.getAddress());
            card.setBankCode(item.getBankCode());
            card.setBankNode(item.getNetwork());
            // The address field holds the currency, plus "-network" when a network exists:
            // "ABC-N1", or just "ABC".
            card.setAddress(String.format("%s%s", item.getCurrency(), item.getNetwork().isEmpty() ? "" : "-" + item.getNetwork()));
            playerBankCards.add(card);
        }

        return playerBankCards;
    }

    /**
     * Sizes the "more" button to a third of the screen width minus 20 px.
     */
    private void adjustSize() {
        ViewGroup.LayoutParams layoutParams2 = binding.textViewMore.getLayoutParams();
        layoutParams2.width = (int) (Util.getScreenWidth(getActivity()) - 20) / 3;
        binding.textViewMore.setLayoutParams(layoutParams2);
    }

    /**
     * "12.3" becomes "12.30" and "1e3" becomes "1000.00". Text that is not a number comes back
     * unchanged, so status strings reach the adapter. The default-locale format may use a comma,
     * which callers replace with a dot.
     */
    private static String safeParseGameAmount(String amount) {
        try {
            // first, try to parse the amount to see if its valid
            double parsedAmount = Double.parseDouble(amount);

            // if parsing is successful, format the parsed amount and return it
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(parsedAmount);
        } catch (Exception e) {
            // if parsing fails, return the original amount string
            e.printStackTrace();
            return amount;
        }
    }

    /**
     * Full grid height, recorded on collapse and restored on expand.
     */
    int originalHeight = 0;
    /**
     * Position of the selected type tab. The tab adapter compares it with each row's position to
     * highlight it.
     */
    int index = 0;
    /**
     * Id of the current withdrawal type, starting at 1 (bank). It decides the card source, the
     * limits and the submit request.
     */
    int selectedId = 1;

    /**
     * Toggles the grid's height. On collapse it records the full height and targets the full
     * height divided by the number of complete rows of three, minus 5 dp. Example: 8 items gives
     * (8 - 2) / 3 = 2 rows, so half the height minus 5 dp. Two items or fewer keep the full
     * height.
     */
    private void expandableState(int itemPosition) {
        if (isExpanded == true) {
            isExpanded = false;
            // Read before the animation changes it, so expanding can return to this height.
            originalHeight = binding.withdrawRecyclerView.getMeasuredHeight();
            // Collapse to roughly one row of the grid
            int destinationHeight = itemPosition > 2 ? (originalHeight / (((itemPosition - (itemPosition % 3)) / 3)) - (int) Util.convertDpToPixel(5, getApplicationContext())) : originalHeight;
            scaleAnimation(false, destinationHeight);

        } else {
            isExpanded = true;
            scaleAnimation(true, originalHeight);
        }
    }

    /**
     * Animates the grid height over 300 ms, from the current measured height to the target. Each
     * frame applies the height and redraws the adapter.
     */
    private void scaleAnimation(boolean isExpandable, float scale) {
        if (isExpandable) {
            // The expand branch calls the adapter without a null check, while the collapse branch
            // checks for null first.
            ValueAnimator anim = ValueAnimator.ofInt(binding.withdrawRecyclerView.getMeasuredHeight(), (int) scale);
            anim.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.withdrawRecyclerView.getLayoutParams();
                layoutParams.height = val;
                binding.withdrawRecyclerView.setLayoutParams(layoutParams);
                binding.withdrawRecyclerView.requestLayout();
                withdrawAccountListAdapter.notifyDataSetChanged();
            });
            anim.setDuration(300);
            anim.start();
        } else {
            ValueAnimator anim = ValueAnimator.ofInt(binding.withdrawRecyclerView.getMeasuredHeight(), (int) scale);
            anim.addUpdateListener(valueAnimator -> {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = binding.withdrawRecyclerView.getLayoutParams();
                layoutParams.height = val;
                binding.withdrawRecyclerView.setLayoutParams(layoutParams);
                binding.withdrawRecyclerView.requestLayout();

                if (withdrawAccountListAdapter != null)
                    withdrawAccountListAdapter.notifyDataSetChanged();
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                }
            });
            anim.setDuration(300);
            anim.start();
        }
    }

    /**
     * Runs default back handling first, then also finishes if any of the listed requirement
     * dialogs is showing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Covers the real-name, password, phone, email, bank-card and address dialogs.
        if ((withdrawRequiredRealNameDialogFragment != null && withdrawRequiredRealNameDialogFragment.isDialogShow()) || (generalDialogFragment != null && generalDialogFragment.isDialogShow()) || (verifyPhoneDialog != null && verifyPhoneDialog.isDialogShow()) || (verifyEmailDialog != null && verifyEmailDialog.isDialogShow()) || (bindBankCardDialog != null && bindBankCardDialog.isDialogShow()) || (bindAddressDialog != null && bindAddressDialog.isDialogShow())) {
            finish();
        }

        // Clears both password-screen flags so a later visit does not act on them in onResume.
        ChangeWalletPasswordActivity.DIRECT_PAGE_FROM_WITHDRAWAL_MODULE = false;
        ChangeWalletPasswordActivity.CHANGED_WITHDRAWAL_PASSWORD_SUCCESS = false;
    }

    /**
     * Horizontal type tabs. The highlighted tab is the outer index field, so selection lives in
     * the activity rather than in the adapter.
     */
    private class WithdrawTransactionTypeAdapter extends PeasyRecyclerView.HorizontalList<TransactionType> {

        private WithdrawTransactionTypeAdapter(Context context, RecyclerView recyclerView, ArrayList<TransactionType> storedServices) {
            super(context, recyclerView, storedServices);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new WithdrawTransactionTypeAdapter.ItemListViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, TransactionType item) {
            if (holder instanceof WithdrawTransactionTypeAdapter.ItemListViewHolder) {
                final WithdrawTransactionTypeAdapter.ItemListViewHolder itemListViewHolder = (WithdrawTransactionTypeAdapter.ItemListViewHolder) holder;
                itemListViewHolder.paymentGroupBackground.setMinimumWidth(0); // Remove background minimum size, or it will be overlapped by the content.
                itemListViewHolder.paymentGroupBackground.setPadding(Util.dpToPx(15), Util.dpToPx(10), Util.dpToPx(15), Util.dpToPx(10));
                itemListViewHolder.paymentGroupTextView.setText(getResources().getString(item.getTransactionName()));
                // Selected state follows the activity's index, and the background and text colour
                // follow the selected state.
                itemListViewHolder.itemView.setSelected(index == position);

                if (itemListViewHolder.itemView.isSelected()) {
                    itemListViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    itemListViewHolder.paymentGroupTextView.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    itemListViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    itemListViewHolder.paymentGroupTextView.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();

            recyclerView.setNestedScrollingEnabled(true);
        }

        /**
         * Stores the tapped position and type id, rebuilds the form for the new type, and redraws
         * so the highlight moves.
         */
        @Override
        public void onItemClick(View view, int itemType, int position, TransactionType item, PeasyViewHolder viewHolder) {
            super.onItemClick(view, itemType, position, item, viewHolder);
            index = position;
            selectedId = item.getId();
            updateContainerVisibility();

            notifyDataSetChanged();
        }

        @Override
        protected int getItemViewType(int position, TransactionType item) {
            return 0;
        }

        private class ItemListViewHolder extends PeasyContentViewHolder {
            private final RelativeLayout paymentGroupContainer;
            private final LinearLayout paymentGroupBackground;
            private final TextView paymentGroupTextView;

            private ItemListViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);
            }
        }
    }

    /**
     * Three-column grid of game balances. A null item is the toggle cell that collapses or expands
     * the grid.
     */
    private class WithdrawAccountListAdapter extends PeasyRecyclerView.BasicGrid<GamePlatformAccount> {
        private boolean isBalanceLoading = false;

        private WithdrawAccountListAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformAccount> gamePlatformAccountList) {
            super(context, recyclerView, gamePlatformAccountList, 3);
        }

        /**
         * Switches every cell between spinner and balance and redraws at once.
         */
        public void setLoading(boolean isBalanceLoading) {
            this.isBalanceLoading = isBalanceLoading;
            notifyDataSetChanged();
        }

        @Override
        protected int getItemViewType(int position, GamePlatformAccount item) {
            if (item == null) {
                return 0;
            }
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new WithdrawAccountListAdapter.ItemListViewHolder(inflater.inflate(R.layout.viewholder_ac_manual_gameplatform_item, null));
        }

        /**
         * Binds names and balances for accounts and the label and arrow for the toggle cell. It
         * also shows the "more" button while collapsed and sets the column dividers.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, GamePlatformAccount item) {
            if (holder instanceof WithdrawAccountListAdapter.ItemListViewHolder) {
                WithdrawAccountListAdapter.ItemListViewHolder itemListViewHolder = (WithdrawAccountListAdapter.ItemListViewHolder) holder;

                if (item != null) {
                    itemListViewHolder.gamePlatformName.setText(Util.convertV42TextToUppercase(item.getGpName()));

                    // Only ids seeded in the balance map show a balance. A value of exactly "0.00"
                    // skips the marker-text check.
                    if (gamePlatformAccountBalance.containsKey(item.getGpAccountId())) {
                        if (!gamePlatformAccountBalance.get(item.getGpAccountId()).equals("0.00")) {
                            String amount = safeParseGameAmount(gamePlatformAccountBalance.get(item.getGpAccountId()));
                            // Convert comma into dot
                            amount = amount.replace(",", ".");
                            // Balances containing either of two fixed marker strings are replaced
                            // by the load-failure or maintenance message and shown in red.
                            if (amount.contains("获取失败")) {
                                amount = getString(R.string.account_transfer_main_balance_load_fail);
                                itemListViewHolder.gamePlatformBalance.setTextColor(getResources().getColor(R.color.color_FF0000));
                            } else if (amount.contains("维护中")) {
                                amount = getString(R.string.account_transfer_main_balance_under_maintainance);
                                itemListViewHolder.gamePlatformBalance.setTextColor(getResources().getColor(R.color.color_FF0000));
                            }
                            itemListViewHolder.gamePlatformBalance.setText(amount);

                        } else {
                            String amount = safeParseGameAmount(gamePlatformAccountBalance.get(item.getGpAccountId()));
                            // Convert comma into dot
                            amount = amount.replace(",", ".");
                            itemListViewHolder.gamePlatformBalance.setText(amount);
                        }
                    }

                    // While balances load, each cell shows a spinner in place of its amount.
                    if (isBalanceLoading) {
                        itemListViewHolder.gamePlatformLoadingBar.setVisibility(View.VISIBLE);
                        itemListViewHolder.gamePlatformBalance.setVisibility(View.GONE);
                    } else {
                        itemListViewHolder.gamePlatformLoadingBar.setVisibility(View.GONE);
                        itemListViewHolder.gamePlatformBalance.setVisibility(View.VISIBLE);
                    }
                    itemListViewHolder.gameArrowUp.setVisibility(View.GONE);
                    itemListViewHolder.gamePlatformName.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.game_platform_account_label_text_color)));
                } else {
                    itemListViewHolder.gamePlatformName.setText(R.string.keep_content);
                    itemListViewHolder.gameArrowUp.setVisibility(View.VISIBLE);
                    itemListViewHolder.gamePlatformName.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.game_platform_account_label_text_color)));


                }

                // While collapsed, every real account cell shows the "more" button, sized to a
                // third of the screen.
                if (item != null && !isExpanded) {
                    adjustSize();
                    binding.textViewMore.setVisibility(View.VISIBLE);
                }

                // Positions 0 and 1 of each row of three get a right divider. Position 2 and the
                // toggle cell don't.
                if (((position + 1) % 3) != 0 && item != null) {
                    itemListViewHolder.right_line.setVisibility(View.VISIBLE);
                } else {
                    itemListViewHolder.right_line.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Negative spacing between the three columns.
            recyclerView.addItemDecoration(new PeasyGridDividerItemDecoration(Util.dpToPx(-5), 3));
            recyclerView.setNestedScrollingEnabled(true);
        }

        /**
         * Only the toggle cell, recognised by its label text, toggles the grid. Its position
         * equals the number of accounts.
         */
        @Override
        public void onItemClick(View view, int itemType, int position, GamePlatformAccount item, PeasyViewHolder holder) {
            super.onItemClick(view, itemType, position, item, holder);
            WithdrawAccountListAdapter.ItemListViewHolder itemListViewHolder = (WithdrawAccountListAdapter.ItemListViewHolder) holder;
            if (itemListViewHolder.gamePlatformName.getText().equals(getString(R.string.keep_content))) {
                expandableState(position);
            }
        }

        private class ItemListViewHolder extends PeasyContentViewHolder {
            private final TextView gamePlatformName;
            private final TextView gamePlatformBalance;
            private final ProgressBar gamePlatformLoadingBar;
            private final View right_line;
            private final ImageView gameArrowUp;

            private ItemListViewHolder(View itemView) {
                super(itemView);
                gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
                gamePlatformBalance = itemView.findViewById(R.id.gamePlatformBalance);
                gamePlatformLoadingBar = itemView.findViewById(R.id.gamePlatformLoadingBar);
                right_line = itemView.findViewById(R.id.right_line);
                gameArrowUp = itemView.findViewById(R.id.gameArrowUp);
            }
        }
    }

    /**
     * Shows the bank names on the new-card wheel, left-aligned in black, reusing the WheelItem
     * view it is handed.
     */
    private class ShowBankCardWheelAdapter extends ClickableWheelView.BaseClickableWheelViewAdapter {
        private final Context context;

        public ShowBankCardWheelAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View bindView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = new WheelItem(context);
            }
            WheelItem viewHolder = (WheelItem) view;
            // A null item leaves the recycled view as it is.
            if (getItem(position) == null) {
                return view;
            }
            viewHolder.setText(((BankCard) getItem(position)).getBankName());
            viewHolder.setTextColor(R.color.black);
            viewHolder.setLayoutGravity(Gravity.START);
            return view;
        }
    }

    /**
     * Locks the resend button and shows the seconds left, ticking once a second. When it finishes,
     * the button label and click come back.
     */
    class OtpCountdownTimer extends CountDownTimer {
        private final TextView mButton;

        OtpCountdownTimer(TextView button, int duration) {
            // Duration is in seconds and is turned into milliseconds, so an interval of 60 runs 60
            // 000 ms.
            super(duration * 1000, 1000);
            mButton = button;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mButton.setClickable(false);
            // Whole seconds left, shown in parentheses with an S.
            mButton.setText(String.format("(%s)", (millisUntilFinished / 1000 + "S")));
        }

        @Override
        public void onFinish() {
            mButton.setClickable(true);
            mButton.setText(R.string.updateuserprofile_label_otp);
            this.cancel();
        }
    }

    /**
     * Groups card digits in fours by stripping and reinserting spaces after each edit, keeping the
     * cursor after the digit just typed.
     */
    public static class BankCardTextWatcher implements TextWatcher {
        /**
         * Cursor cap used when no maximum length is given.
         */
        private static final int DEFAULT_MAX_LENGTH = 26;

        private final EditText editText;
        private int maxLength = DEFAULT_MAX_LENGTH;//输入框最大长度
        private int beforeTextLength = 0;//改变之前输入框长度
        /**
         * Guards against its own setText: the re-entrant onTextChanged sees true, resets it and
         * returns instead of reformatting again.
         */
        private boolean isChanged = false;

        private int space = 0; //记录原先空格的数量

        private final StringBuffer buffer = new StringBuffer();// text being reformatted

        /**
         * Both overloads create AddBankCardStepTwoFragment's BankCardTextWatcher for the field.
         * The first uses the default maximum length.
         */
        public static void bind(EditText editText) {
            new AddBankCardStepTwoFragment.BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
        }

        public static void bind(EditText editText, int maxLength) {
            new AddBankCardStepTwoFragment.BankCardTextWatcher(editText, maxLength);
        }

        /**
         * Registers itself on the field, so creating the watcher is enough to enable formatting.
         */
        public BankCardTextWatcher(EditText editText, int maxLength) {
            this.editText = editText;
            this.maxLength = maxLength;
            editText.addTextChangedListener(this);
        }

        /**
         * Before each edit, notes the old length and the number of spaces, and clears the buffer.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            space = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    space++;
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int currentLength = s.length();
            buffer.append(s);
            // Skips edits that keep the length, texts of three characters or fewer, and the echo
            // of its own setText.
            if (currentLength == beforeTextLength || currentLength <= 3 || isChanged) {
                isChanged = false;
                return;
            }
            isChanged = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Rebuilds the text only when onTextChanged marked the edit for reformatting.
            if (isChanged) {
                int selectionEndIndex = editText.getSelectionEnd();
                // Removes every space first so the groups are rebuilt from digits only.
                for (int i = 0; i < buffer.length(); ) {
                    if (buffer.charAt(i) == ' ') {
                        buffer.deleteCharAt(i);
                        continue;
                    }
                    i++;
                }
                int newSpace = 0;
                // Inserting at these indexes in the growing buffer gives blocks of four:
                // "12345678" becomes "1234 5678" and "123456789" becomes "1234 5678 9".
                for (int i = 0; i < buffer.length(); i++) {
                    if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24) {
                        buffer.insert(i, ' ');
                        newSpace++;
                    }
                }

                // Moves the cursor right by the number of added spaces. Typing a fifth digit after
                // "1234" adds one space, so the cursor moves from 5 to 6.
                if (newSpace > space) {
                    selectionEndIndex += (newSpace - space);
                }

                char[] tempChars = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChars, 0);
                String str = buffer.toString();
                // Clamps the cursor into the new text's range before it is applied.
                if (selectionEndIndex > str.length()) {
                    selectionEndIndex = str.length();
                } else if (selectionEndIndex < 0) {
                    selectionEndIndex = 0;
                }

                // setText runs the watcher again. isChanged makes that pass return without
                // reformatting.
                editText.setText(str);
                Editable etable = editText.getText();
                // The cursor never goes past maxLength, even when the text is longer.
                Selection.setSelection(etable, selectionEndIndex >= maxLength ? maxLength : selectionEndIndex);
                isChanged = false;
            }
        }
    }
}
