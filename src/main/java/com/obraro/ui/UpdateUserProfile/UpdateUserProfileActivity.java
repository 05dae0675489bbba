/*
 * Edits one member-profile field, named by an intent extra holding a label string's resource name,
 * on a screen built entirely in code: a value field prefilled from the cached MainPageInfo, a code
 * row, a submit button and a progress bar. Submitting sends only the edited field through the
 * presenter. A success reloads member info and replaces the cached MainPageInfo. The screen then
 * closes, unless the field is an e-mail or mobile that still waits for its code. The presenter
 * reports every request back through the View callbacks below, and onLoading/isLoading keep a
 * second request from starting while one is pending.
 */
package com.obraro.ui.UpdateUserProfile;

import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerEmailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerEmailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.object.MainPageInfo;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.SendEmailResult;
import com.kzingsdk.entity.SendSmsResult;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Edits one profile field, chosen by the caller with the extra "extra_user_info_type" (the name of
 * the field's label string, for example userprofile_label_email) and shown with the icon named in
 * "extra_user_info_image". Saving sends the new value and reloads the member data. An e-mail
 * address or mobile number that is not verified yet can be verified here with a code sent to it;
 * the withdrawal screen sends players here for that.
 */
public class UpdateUserProfileActivity extends AbsActivity<UpdateUserProfilePresenter> implements UpdateUserProfileContract.View {

    /**
     * Keys of the two string extras read in getActivityTitle and findViewByID; a missing or
     * unknown type gives an empty title, and the screen then finishes itself.
     */
    public static final String EXTRA_USER_INFO_TYPE = "extra_user_info_type";
    public static final String EXTRA_USER_INFO_IMAGE = "extra_user_info_image";

    /**
     * Resource names of the two fields that can be verified. infoType is matched against these and
     * the other label names in the switches of currentValue and submit, so a new field needs a
     * case in both.
     */
    private static final String EMAIL = "userprofile_label_email";
    private static final String MOBILE = "userprofile_label_mobile";

    private String infoType = "";
    private EditText valueEditText;
    private EditText codeEditText;
    private LinearLayout verifyContainer;
    private Button sendCodeButton;

    @Override
    public UpdateUserProfilePresenter createPresenter() {
        return new UpdateUserProfilePresenter();
    }

    @Override
    public String getActivityTitle() {
        String type = getIntent().getStringExtra(EXTRA_USER_INFO_TYPE);
        // getIdentifier returns 0 when no string of that name exists; for example
        // "userprofile_label_foo" with no such resource yields 0 and an empty title.
        int label = type == null ? 0 : getResources().getIdentifier(type, "string", getPackageName());
        return label == 0 ? "" : getString(label);
    }

    @Override
    protected void findViewByID() {
        String type = getIntent().getStringExtra(EXTRA_USER_INFO_TYPE);
        // A null extra becomes "" because a switch on a null String throws a NullPointerException
        // in currentValue and submit.
        infoType = type == null ? "" : type;

        // dp(16) is 16 density-independent pixels; at a density of 2.0 that is 32 px.
        int padding = dp(16);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        LinearLayout valueRow = new LinearLayout(this);
        valueRow.setOrientation(LinearLayout.HORIZONTAL);
        valueRow.setGravity(Gravity.CENTER_VERTICAL);
        String imageName = getIntent().getStringExtra(EXTRA_USER_INFO_IMAGE);
        // Same lookup among drawables; with a missing or unknown name no icon is added and the
        // text field takes the whole row.
        int image = imageName == null ? 0 : getResources().getIdentifier(imageName, "drawable", getPackageName());
        if (image != 0) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(image);
            valueRow.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        }
        valueEditText = new EditText(this);
        // A view id lets the framework save and restore this field's state along with the
        // activity.
        valueEditText.setId(R.id.accountDetailListContent);
        valueEditText.setHint(getActivityTitle());
        valueEditText.setSingleLine(true);
        // E-mail keyboard for the e-mail field, phone keyboard for the mobile field, plain text
        // for every other field.
        valueEditText.setInputType(EMAIL.equals(infoType) ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                : MOBILE.equals(infoType) ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
        valueEditText.setText(currentValue());
        valueRow.addView(valueEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(valueRow);

        // Verification with a code, for an e-mail address or mobile number.
        verifyContainer = new LinearLayout(this);
        verifyContainer.setOrientation(LinearLayout.HORIZONTAL);
        verifyContainer.setGravity(Gravity.CENTER_VERTICAL);
        codeEditText = new EditText(this);
        codeEditText.setHint(R.string.updateuserprofile_label_otp);
        codeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeEditText.setSingleLine(true);
        verifyContainer.addView(codeEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendCodeButton = new Button(this);
        sendCodeButton.setText(R.string.updateuserprofile_send_code);
        sendCodeButton.setOnClickListener(v -> requestVerifyCode());
        verifyContainer.addView(sendCodeButton);
        content.addView(verifyContainer);
        // Must run after verifyContainer exists, since it sets that row's visibility.
        updateVerifyVisibility();

        Button submitButton = new Button(this);
        submitButton.setText(R.string.util_submit);
        submitButton.setOnClickListener(v -> submit());
        LinearLayout.LayoutParams submitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        submitParams.topMargin = padding;
        content.addView(submitButton, submitParams);

        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        content.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((LinearLayout.LayoutParams) progressBar.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;

        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
        setLoadingView(progressBar);

        // An empty title means the type named no string resource; the screen closes right after
        // being built.
        if (TextUtils.isEmpty(getActivityTitle())) {
            Timber.d("UpdateUserProfileActivity: unknown field %s", infoType);
            finish();
        }
    }

    /** The stored value of the edited field. */
    private String currentValue() {
        MainPageInfo info = KZApplication.getMainPageInfo();
        if (info == null) return "";
        String value;
        switch (infoType) {
            case EMAIL: value = info.getEmail(); break;
            case MOBILE: value = info.getPhone(); break;
            case "userprofile_label_realname": value = info.getRealName(); break;
            case "userprofile_label_address": value = info.getAddress(); break;
            case "userprofile_label_qq": value = info.getQq(); break;
            case "userprofile_label_wechat": value = info.getWeiXin(); break;
            case "userprofile_label_whatsapp": value = info.getWhatsapp(); break;
            case "userprofile_label_telegram": value = info.getTelegram(); break;
            case "userprofile_label_skype": value = info.getSkype(); break;
            case "userprofile_label_facebook": value = info.getFacebook(); break;
            case "userprofile_label_line": value = info.getLine(); break;
            case "userprofile_label_zalo": value = info.getZalo(); break;
            case "userprofile_label_tiktok": value = info.getTiktok(); break;
            case "userprofile_label_X": value = info.getX(); break;
            case "userprofile_label_google": value = info.getGoogle(); break;
            default: value = "";
        }
        // A stored literal "null" text counts as no value, the same as a real null.
        return value == null || "null".equals(value) ? "" : value;
    }

    /** The code section shows while the stored e-mail address or number is not verified yet. */
    private void updateVerifyVisibility() {
        MainPageInfo info = KZApplication.getMainPageInfo();
        // Only a non-empty stored value can be verified, so a new value typed but not yet saved
        // never shows the code row.
        boolean stored = !TextUtils.isEmpty(currentValue());
        boolean verify = info != null && stored && (EMAIL.equals(infoType) && !info.isEmailVerified()
                || MOBILE.equals(infoType) && !info.isMobileVerified());
        verifyContainer.setVisibility(verify ? View.VISIBLE : View.GONE);
    }

    private String value() {
        return valueEditText.getText() == null ? "" : valueEditText.getText().toString().trim();
    }

    private void submit() {
        // Ignores taps while a request is pending, so one tap sends one request.
        if (isLoading()) return;
        String value = value();
        if (value.isEmpty()) {
            valueEditText.setError(getString(R.string.member_reg_field_required));
            return;
        }
        // An unchanged, unverified e-mail address or number only needs its code checked.
        if (verifyContainer.getVisibility() == View.VISIBLE && value.equals(currentValue())) {
            verifyCode();
            return;
        }
        // The field's setter is chosen by infoType; the default case returns before onLoading, so
        // an unknown type sends nothing and no loading state is left behind.
        GetKZSdkEditMemberInfoApi api = new GetKZSdkEditMemberInfoApi(this);
        switch (infoType) {
            case EMAIL: api.setEmail(value); break;
            case MOBILE:
                api.setPhoneNo(value);
                // The stored phone country goes with the new number when member info is cached.
                if (KZApplication.getMainPageInfo() != null) {
                    api.setPhoneCountry(KZApplication.getMainPageInfo().getPhoneCountry());
                }
                break;
            case "userprofile_label_realname": api.setRealname(value); break;
            case "userprofile_label_address": api.setAddress(value); break;
            case "userprofile_label_qq": api.setQQ(value); break;
            case "userprofile_label_wechat": api.setWeixin(value); break;
            case "userprofile_label_whatsapp": api.setWhatsapp(value); break;
            case "userprofile_label_telegram": api.setTelegram(value); break;
            case "userprofile_label_skype": api.setSkype(value); break;
            case "userprofile_label_facebook": api.setFacebook(value); break;
            case "userprofile_label_line": api.setLine(value); break;
            case "userprofile_label_zalo": api.setZalo(value); break;
            case "userprofile_label_tiktok": api.setTiktok(value); break;
            case "userprofile_label_X": api.setX(value); break;
            case "userprofile_label_google": api.setGoogle(value); break;
            default: return;
        }
        // The changed field names go to the presenter and come back in
        // getKZSdkEditMemberInfoApiResponse.
        ArrayList<String> newFields = new ArrayList<>();
        newFields.add(infoType);
        onLoading();
        getmPresenter().getKZSdkEditMemberInfoApi(this, api, newFields);
    }

    private void requestVerifyCode() {
        if (isLoading()) return;
        onLoading();
        if (EMAIL.equals(infoType)) {
            GetKZSdkRequestVerifyPlayerEmailApi api = new GetKZSdkRequestVerifyPlayerEmailApi(this);
            // Codes go to the stored value, not to the text being edited; submit saves a changed
            // value before any code is checked.
            api.setEmail(currentValue());
            getmPresenter().callRequestVerifyPlayerEmailApi(api);
        } else {
            GetKZSdkRequestVerifyPlayerPhoneApi api = new GetKZSdkRequestVerifyPlayerPhoneApi(this);
            api.setPhone(currentValue());
            api.setPlayerPhoneCountry(KZApplication.getMainPageInfo().getPhoneCountry());
            getmPresenter().callRequestVerifyPlayerPhoneAPI(api);
        }
    }

    private void verifyCode() {
        // The code is trimmed; an empty code marks the code field and sends nothing, before
        // onLoading is called.
        String code = codeEditText.getText() == null ? "" : codeEditText.getText().toString().trim();
        if (code.isEmpty()) {
            codeEditText.setError(getString(R.string.member_reg_field_required));
            return;
        }
        onLoading();
        if (EMAIL.equals(infoType)) {
            GetKZSdkVerifyPlayerEmailApi api = new GetKZSdkVerifyPlayerEmailApi(this);
            api.setEmail(currentValue());
            api.setValidateCode(code);
            getmPresenter().callVerifyPlayerEmailApi(api);
        } else {
            GetKZSdkVerifyPlayerPhoneApi api = new GetKZSdkVerifyPlayerPhoneApi(this);
            api.setPhone(currentValue());
            api.setPhoneCountry(KZApplication.getMainPageInfo().getPhoneCountry());
            api.setValidateCode(code);
            getmPresenter().callVerifyPlayerPhoneApi(api);
        }
    }

    private int dp(int value) {
        // applyDimension returns a float; the cast drops the fraction, so 16 dp at density 1.5
        // (24.0) gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /* UpdateUserProfileContract.View */

    @Override
    public void getKZSdkEditMemberInfoApiResponse(boolean isSuccess, ArrayList<String> newFields) {
        // On failure only the loading state is cleared, and the screen stays open for another try.
        if (!isSuccess) {
            onFinishLoading();
            return;
        }
        // Loading stays on through the member reload, and getKZSdkMemberInfoResponse or
        // getKZSdkMemberInfoThrowable ends it.
        setToast(getString(R.string.util_edit_success), false);
        // The member data is reloaded so the profile (and a pending verification) shows the new value.
        getmPresenter().getKZSdkMemberInfoApi(this);
    }

    @Override
    public void getKZSdkEditMemberInfoApiThrowable(String methodName, Throwable throwable) {
        onFinishLoading();
        Timber.d("%s::%s", methodName, throwable.getMessage());
        setToast(throwable.getMessage(), false);
    }

    @Override
    public void getKZSdkMemberInfoResponse(MemberInfo memberInfo) {
        onFinishLoading();
        // Replacing the cached info makes currentValue and updateVerifyVisibility read the fresh
        // value and verification flags.
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
        updateVerifyVisibility();
        // Done unless the new e-mail address or number still waits for its code.
        if (verifyContainer.getVisibility() != View.VISIBLE) {
            // For example, a new unverified e-mail address keeps the screen open with the code row
            // shown, while a changed nickname field closes it.
            finish();
        }
    }

    @Override
    public void getKZSdkMemberInfoThrowable(Throwable throwable) {
        onFinishLoading();
        // The screen closes even when the reload fails, since the edit or verification that led
        // here already succeeded.
        finish();
    }

    @Override
    public void requestVerifyPlayerEmailApiResponse(SendEmailResult sendEmailResult) {
        onFinishLoading();
        // The loading state ends, so the player can type the received code and submit.
        setToast(getString(R.string.member_reg_code_sent), false);
    }

    @Override
    public void requestVerifyPlayerEmailApiThrowable(String methodName, Throwable throwable) {
        setToast(throwable.getMessage(), false);
    }

    @Override
    public void verifyPlayerEmailApiResponse(boolean isVerified) {
        // The e-mail and phone checks both end in onVerified.
        onVerified(isVerified);
    }

    @Override
    public void verifyPlayerEmailApiThrowable(String methodName, Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false);
    }

    @Override
    public void requestVerifyPlayerPhoneAPIResponse(SendSmsResult sendSmsResult) {
        onFinishLoading();
        setToast(getString(R.string.member_reg_code_sent), false);
    }

    @Override
    public void requestVerifyPlayerPhoneAPIThrowable(String methodName, Throwable throwable) {
        setToast(throwable.getMessage(), false);
    }

    @Override
    public void verifyPlayerPhoneApiResponse(boolean isVerified) {
        onVerified(isVerified);
    }

    @Override
    public void verifyPlayerPhoneApiThrowable(String methodName, Throwable throwable) {
        onFinishLoading();
        setToast(throwable.getMessage(), false);
    }

    private void onVerified(boolean isVerified) {
        // A verified value triggers a member reload; its response hides the code row and closes
        // the screen.
        if (isVerified) {
            setToast(getString(R.string.util_edit_success), false);
            getmPresenter().getKZSdkMemberInfoApi(this);
        } else {
            onFinishLoading();
            // A wrong code keeps the screen open, with the error on the code field.
            codeEditText.setError(getString(R.string.member_reg_code_verify_failed));
        }
    }
}
