/*
 * Hosts the add-bank-card flow and holds the form values that its fragments fill in through the
 * public setters. In onCreate the IS_ADD_BANK extra picks the first fragment: 1 for a bank card, 2
 * for crypto, and anything else for a wallet of type 7. Fragments call the check methods first,
 * then either the phone-verification calls or requestAddBankCardRx. Those methods build SDK
 * request objects from the stored fields and pass them to AddBankCardActivityPresenter, which
 * answers through the contract's View callbacks. A keyboard cover view is shown while the soft
 * keyboard is up, and tapping it dismisses the keyboard.
 */
package com.obraro.ui.AddBankCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.util.Util;
import com.kzingsdk.entity.BankCard;
import com.kzingsdk.entity.SendSmsResult;
import com.kzingsdk.entity.WithdrawInfo;

import timber.log.Timber;

public class AddBankCardActivity extends AbsActivity<AddBankCardActivityPresenter> implements AddBankCardActivityContract.View {

    /**
     * Created in findViewByID; the keyboard handlers still null-check it before use.
     */
    private ViewBindings binding;

    /**
     * Stays null until a fragment picks a bank; checkSelectedBank rejects null, and
     * requestAddBankCardRx dereferences it without a check.
     */
    private BankCard selectedBankCard = null;
    /**
     * Text fields start as "" rather than null, so the TextUtils.isEmpty checks and
     * removeAllSpaces work before anything is set.
     */
    private String accountRealName = "";
    private String bankCardNumber = "";
    private String accountBankName = "";
    private String remark = "";
    private String phoneNo = "";
    private String phoneCountry = "";
    private String province = "";
    private String ifsc    = "";
    private String county  = "";
    private String phoneOtp = "";
    private String bankPassbook = "";
    /**
     * Filled in findViewByID and used by adjustEmptyImageHeight; actionbarheight stays 0 when
     * there is no support action bar.
     */
    public int screenHeight, actionbarheight;
    /**
     * Intent extra keys: IS_ADD_BANK selects the mode, and WITHDRAW_BANK_CODE can hold
     * "E_WALLET_ONLY" to change the title.
     */
    public static String IS_ADD_BANK = "IS_ADD_BANK";
    public static String WITHDRAW_BANK_CODE = "WITHDRAW_BANK_CODE";

    /**
     * A missing bundle or any exception yields 1, but a bundle without IS_ADD_BANK yields 0
     * because Bundle.getInt defaults to 0. For example, extras holding only WITHDRAW_BANK_CODE
     * give 0, which sends onCreate and getActivityTitle to the wallet branch.
     */
    private int getBankIntent() {

        try {
            if (getIntent().getExtras() == null) {
                return 1; //default to adding a bank card
            }

            return getIntent().getExtras().getInt(IS_ADD_BANK);
        } catch (Exception e) {
            return 1;
        }
    }


    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_add_bank_card);
        binding = new ViewBindings(this);
        screenHeight = Util.getScreenHeight(this);
        actionbarheight = 0;
        TypedValue actionBarSize = new TypedValue();
        // Both the action bar and the theme attribute must exist; otherwise the offset stays 0 and
        // the image margin is computed from screen height alone.
        if (getSupportActionBar() != null
                && getTheme().resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)) {
            actionbarheight = TypedValue.complexToDimensionPixelSize(actionBarSize.data, getResources().getDisplayMetrics());
        }
        handleKeyboardCover();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fragments are added only on first creation, because after recreation the fragment
        // manager restores the existing one and adding again would stack a duplicate.
        if (bundle == null) {
            //Add Bank
            if (this.getBankIntent() == 1) {
                AddBankCardStepTwoFragment f = new AddBankCardStepTwoFragment();
                f.setWalletType(1);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(binding.addBankCardFrameLayout.getId(), f);
                fragmentTransaction.commit();
            }
            //Add Crypto
            else if (this.getBankIntent() == 2) {
                AddCryptoFragment f = new AddCryptoFragment();

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(binding.addBankCardFrameLayout.getId(), f);
                fragmentTransaction.commit();
            }
            //Add Wallet
            else {
                AddBankCardStepTwoFragment f = new AddBankCardStepTwoFragment();
                // Wallet type 7 is the fallback for every mode other than 1 and 2, including the 0
                // from a bundle that lacks the key.
                f.setWalletType(7);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(binding.addBankCardFrameLayout.getId(), f);
                fragmentTransaction.commit();
            }

        }



    }

    @Override
    public String getActivityTitle() {

        // Titles follow the same mode values as onCreate; in bank mode, the E_WALLET_ONLY withdraw
        // code switches to the e-wallet title.
        if (this.getBankIntent() == 1) {
            if (this.getWithdrawBankCode().equals("E_WALLET_ONLY")) {
                return this.getString(R.string.withdraw_add_ewallet_title);
            } else {
                return this.getString(R.string.add_bankcard_activity_title);
            }
        } else if (this.getBankIntent() == 2) {
            return this.getString(R.string.add_crypto_activity_title);
        }
        return this.getString(R.string.add_digital_wallet_activity_title);
    }

    String getWithdrawBankCode() {

        // Returns "" rather than null, both when there are no extras and when the key is absent,
        // so callers can call equals on the result directly.
        if (getIntent().getExtras() == null) {
            return "";
        }

        return getIntent().getExtras().getString(WITHDRAW_BANK_CODE, "");
    }

    @Override
    public AddBankCardActivityPresenter createPresenter() {
        return new AddBankCardActivityPresenter();
    }

    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(v -> {
            // Acts only while the cover is visible; focus then moves to the root view so no input
            // field keeps focus after the keyboard hides.
            if (binding != null)
                if (binding.keyboardCover != null)
                    if (binding.keyboardCover.getVisibility() == View.VISIBLE) {
                        this.hideKeyboard();
                        binding.getRootView().requestFocus();
                    }
        });
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null)
            binding.keyboardCover.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null)
            binding.keyboardCover.setVisibility(View.GONE);
    }


    public void setBankPassbook (String passbook) {
        this.bankPassbook = passbook;
    }

    public void setSelectedBankCard(BankCard bankCard) {
        this.selectedBankCard = bankCard;
    }

    public BankCard getSelectedBankCard() {
        return selectedBankCard;
    }

    public void setAccountRealName(String name) {
        this.accountRealName = name;
    }

    public String getAccountRealName() {
        return this.accountRealName;
    }

    public void setBankCardNumber(String bankCardNumber) {
        // Whitespace is stripped on entry, so "6222 0000 1111" is stored as "622200001111"; a null
        // argument would throw from replaceAll.
        this.bankCardNumber = removeAllSpaces(bankCardNumber);
    }

    public String getBankCardNumber() {
        return this.bankCardNumber;
    }

    public void setAccountBankName(String bankName) {
        this.accountBankName = bankName;
    }

    public String getAccountBankName() {
        return this.accountBankName;
    }

    public void setBankCardRemark(String remark) {
        this.remark = remark;
    }

    public String getBankCardRemark() {
        return this.remark;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneNo() {
        return this.phoneNo;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getPhoneCountry() {
        return this.phoneCountry;
    }

    public void setPhoneOtp(String phoneOtp) {
        this.phoneOtp = phoneOtp;
    }

    public String getPhoneOtp() {
        return this.phoneOtp;
    }

    public String getProvince () {
        return this.province;
    }
    public void setProvince (String province) {
        this.province = province;
    }

    public String getIfsc () {
        return this.ifsc;
    }
    public void setIfsc (String ifsc) {
        this.ifsc = ifsc;
    }

    public String getCounty () {
        return this.county;
    }
    public void setCounty (String county) {
        this.county = county;
    }

    /**
     * Returns early while a request is loading, which blocks double submission. Call it only after
     * checkData passes, because selectedBankCard must be non-null.
     */
    public void requestAddBankCardRx() {

        if (isLoading()) return;

        onLoading();

        String bankCode = this.selectedBankCard.getBankCode();
        String accountRealName = this.accountRealName;
        String cardNumber = removeAllSpaces(bankCardNumber);
        Timber.d("account >>> " + accountRealName);

        String bankName = this.accountBankName;
        String ifsc = this.ifsc;
        String smsVerify = this.phoneOtp;
        // Sends an empty number when the member's mobile is already verified or the stored number
        // contains an asterisk; otherwise it sends the typed number.
        String mobileNumber = ((KZApplication.getMainPageInfo().isMobileVerified() || phoneNo.contains("*")) ? "" : this.phoneNo);
        String smsPhoneNoCountry = this.phoneCountry;
        String bankCity = this.province;
        String bankProvince = this.county;
        Timber.d("province >>> " + this.province);
        Timber.d("county >>> " + this.county);

        // When the client settings turn off SMS verification for adding cards, the OTP, number and
        // country are sent as null instead of the stored values.
        if (!KZApplication.getClientInstantInfo().getAddBankCardSmsVerify()) {
            smsVerify = null;
            mobileNumber = null;
            smsPhoneNoCountry = null;
        }

        GetKZSdkAddBankCardApi addBankCardApi = new GetKZSdkAddBankCardApi(getApplicationContext());
        addBankCardApi.setAccountRealName(accountRealName);
        addBankCardApi.setAccountBankName(bankName);
        addBankCardApi.setBankCode(bankCode);
        addBankCardApi.setCardNumber(cardNumber);
        addBankCardApi.setSmsPhoneNoCountry(smsPhoneNoCountry);
        addBankCardApi.setMobileNumber(mobileNumber);
        addBankCardApi.setVerifyCode(smsVerify);
        // The IFSC is set on the request only when non-empty; otherwise the API object is left
        // with whatever it holds by default.
        if(!ifsc.isEmpty()) {
            addBankCardApi.setIfsc(ifsc);
        }
        addBankCardApi.setBankPassbook(bankPassbook);
        addBankCardApi.setParamNeedSMS(KZApplication.getClientInstantInfo().getAddBankCardSmsVerify());
        // The stored province reaches setProvince and the stored county reaches setCounty,
        // whatever the local variable names suggest.
        addBankCardApi.setProvince(bankCity);
        addBankCardApi.setCounty(bankProvince);
        getmPresenter().requestAddBankCardRx(addBankCardApi, this.getApplicationContext());
    }

    //Response
    @Override
    public void requestAddBankCardRxResponse(String message, WithdrawInfo withdrawInfo) {
        // The withdraw info is cached before finish() so screens that read the stored withdraw
        // info afterwards see the updated card list.
        onFinishLoading();
        setToast(message, false);

        KZGameCache.Client.putStoredWithdrawInfo(this, withdrawInfo);

        finish();
    }

    //Throwable
    @Override
    public void requestAddBankCardRxThrowable(Throwable e) {
        // The failure is only logged and loading cleared; the user gets no toast, so the form
        // stays open for another try.
        e.printStackTrace();
        onFinishLoading();
    }

    //===================UI Check
    public boolean checkData() {

        // The checks run in a fixed order and stop at the first failure, so at most one toast
        // appears per call.
        if (!this.checkSelectedBank()) {
            return false;
        }

        if (!this.checkAccountName()) {
            return false;
        }

        if (!this.checkCardNumber()) {
            return false;
        }

        return true;
    }

    public boolean checkStepTwoData(boolean isWithdraw) {
        if (!this.checkSelectedBank()) {
            return false;
        }

        if (!this.checkAccountName()) {
            return false;
        }

        if (!this.checkCardNumber()) {
            return false;
        }

        // Phone number and OTP are required only on the withdraw path; for example,
        // checkStepTwoData(false) with a bank, name and number set returns true even with no
        // phone.
        if (isWithdraw) {
            if (!this.checkPhoneNo()) {
                return false;
            }

            if (!this.checkPhoneOtp()) {
                return false;
            }
        }

        return true;
    }

    private boolean checkBankRemark() {
        return true;
    }

    private boolean checkCountyAndProvince () {
        // Reads the withdraw info cached by requestAddBankCardRxResponse or
        // AddBankCardFragmentPresenter; province and county are required only when that info's
        // city/province flag is set. No toast is shown on failure.
        WithdrawInfo info = KZGameCache.Client.getStoredWithdrawInfo(getApplicationContext());
        boolean isBankCardCityProvince = info.isBankCardCityProvince();
        if (isBankCardCityProvince) {
            String province = getProvince();
            String country  = getCounty();
            if (TextUtils.isEmpty(province)) {
                return false;
            }
            if (TextUtils.isEmpty(country)) {
                return false;
            }
        }

        return true;
    }

    private boolean checkSelectedBank() {
        if (this.selectedBankCard == null) {
            setToast(getString(R.string.add_bankcard_empty_bank_name), false);
            return false;
        }
        return true;
    }

    private boolean checkCardNumber() {
        // Whitespace is stripped again here, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(removeAllSpaces(bankCardNumber))) {
            setToast(getString(R.string.add_bankcard_empty_bank_card_no), false);
            return false;
        }
        return true;
    }

    private boolean checkAccountName() {
        // An empty name is accepted when the name container is hidden or the name is filled in
        // automatically.
        if (TextUtils.isEmpty(accountRealName) && !Util.hideAddBankCardNameContainer() && !Util.autoFillBankCardName()) {
            setToast(getString(R.string.add_bankcard_empty_bank_real_name), false);
            return false;
        }

        return true;
    }

    public boolean checkPhoneNo() {
        if (TextUtils.isEmpty(this.phoneNo)) {
            setToast(getString(R.string.add_bankcard_empty_phone_no), false);
            return false;
        }
        return true;
    }

    public boolean checkPhoneOtp() {
        if (TextUtils.isEmpty(this.phoneOtp)) {
            setToast(getString(R.string.add_bankcard_empty_phone_otp), false);
            return false;
        }
        return true;
    }

    private String removeAllSpaces(String content) {
        // "\\s" matches every whitespace character, including tabs and newlines, not just spaces.
        return content.replaceAll("\\s", "");
    }

    //===================Fragment
    public void proceedToStepTwo() {
        // Replacing the fragment and adding the transaction to the back stack lets the Back button
        // return to the previous fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack(null)
                .replace(binding.addBankCardFrameLayout.getId(), AddBankCardStepTwoFragment.newInstance())
                .commit();
    }

    public ViewGroup.MarginLayoutParams adjustEmptyImageHeight(ImageView image){
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
        // For example, screenHeight 1920 and actionbarheight 168 give halfHeight 960 − 168 = 792
        // and a top margin of 396. The image's own params object is changed in place and then
        // returned.
        int halfHeight = screenHeight / 2 - actionbarheight;
        params.setMargins(0, (halfHeight / 2), 0, 0);
        return params;
    }

    //============Verify Phone Number
    public void getRequestVerifyPlayerPhoneAPIRx() {
        // Unlike requestAddBankCardRx, this does not return early when already loading; it only
        // avoids calling onLoading twice.
        if (!isLoading()) onLoading();
        GetKZSdkRequestVerifyPlayerPhoneApi requestVerifyPlayerPhoneApi = new GetKZSdkRequestVerifyPlayerPhoneApi(getApplicationContext());
        // Uses the same empty-number rule as requestAddBankCardRx: a verified mobile or a number
        // containing an asterisk is sent as "".
        requestVerifyPlayerPhoneApi.setPhone(KZApplication.getMainPageInfo().isMobileVerified() || phoneNo.contains("*") ? "" : phoneNo);
        requestVerifyPlayerPhoneApi.setPlayerPhoneCountry(phoneCountry);
        getmPresenter().callRequestVerifyPlayerPhoneAPI(requestVerifyPlayerPhoneApi);
    }

    public void getVerifyPlayerPhoneApiRx() {
        if (!isLoading()) onLoading();
        GetKZSdkVerifyPlayerPhoneApi verifyPlayerPhoneApi = new GetKZSdkVerifyPlayerPhoneApi(getApplicationContext());
        // Sends the raw stored number together with the OTP the user typed, without the
        // empty-number rule used when requesting the code.
        verifyPlayerPhoneApi.setPhone(phoneNo);
        verifyPlayerPhoneApi.setPhoneCountry(phoneCountry);
        verifyPlayerPhoneApi.setValidateCode(phoneOtp);
        getmPresenter().callVerifyPlayerPhoneApi(verifyPlayerPhoneApi);
    }

    @Override
    public void requestVerifyPlayerPhoneAPIResponse(SendSmsResult sendSmsResult) {
        onFinishLoading();
        // A toast appears only when the SMS send succeeds; an unsuccessful result just clears
        // loading.
        if (sendSmsResult.getSuccess())
            setToast(sendSmsResult.getMessage(), false);
    }

    @Override
    public void requestVerifyPlayerPhoneAPIThrowable(String func_name, Throwable throwable) {
        // Logs the presenter method name with the error message, then clears loading; the user
        // sees no message.
        Timber.d(func_name + "::" + throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void verifyPlayerPhoneApiResponse(boolean status) {
        onFinishLoading();
        // On a verified status, the card is submitted only if checkData passes, but the success
        // toast is shown either way.
        if (status) {
            if (this.checkData())
                this.requestAddBankCardRx();
            setToast(getResources().getString(R.string.util_edit_success), false);
        }

        // Cleared only after requestAddBankCardRx has already copied them into the request, so
        // they must be entered again before the next verification.
        phoneNo = "";
        phoneOtp = "";

    }

    @Override
    public void verifyPlayerPhoneApiThrowable(String func_name, Throwable throwable) {
        Timber.d(func_name + "::" + throwable.getMessage());
        onFinishLoading();
    }


    //=====================================================================

    public class ViewBindings extends AbsViewBindings<AddBankCardActivity> {

        /**
         * The cover view whose visibility onKeyboardShow and onKeyboardDismiss switch, and whose
         * tap hides the keyboard.
         */
        View keyboardCover;
        FrameLayout addBankCardFrameLayout;

        public ViewBindings(AddBankCardActivity activity) {
            super(activity);

            keyboardCover =  findViewById(R.id.keyboardCover);
            addBankCardFrameLayout = (FrameLayout) findViewById(R.id.addBankCardFrameLayout);

            // Registers the progress bar as the base activity's loading view while findViewByID
            // runs, before any request can call onLoading.
            AddBankCardActivity.this.setLoadingView ((ProgressBar) findViewById(R.id.progressBar));
        }
    }
}
