/*
 * First step of password recovery: the user picks a recovery tab, enters a username and the
 * matching email or phone number, and submits. Each tab (phone or email) is shown only if the
 * client settings allow it. setupTabLayout builds the tabs from RECOVERY_METHOD values, and
 * selecting a tab runs updateRecoverMethod, which stores the method in recoverMethod and reshapes
 * the contact field. A text watcher re-checks both fields on every edit and attaches the submit
 * listener only when both are non-blank. Submitting passes the values to the host activity, which
 * getHostActivity casts to PasswordRecoveryActivity.
 */
package com.obraro.ui.ForgotPassword;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.RECOVERY_METHOD;
import com.obraro.ui.adapter.PhoneCountryAdapter;
import com.obraro.ui.custom.CustomSpinner;
import com.obraro.util.Util;
import com.kzingsdk.entity.PhoneCountry;

import java.util.ArrayList;

public class ForgotPasswordStepOne extends AbsFragment {

    private ViewBinding binding;
    private PhoneCountryAdapter phoneCountryAdapter;
    /**
     * The country spinner's adapter is built from the list held here when setupPhoneCountry runs,
     * so setPhoneCountries has to be called before the view is created for the spinner to show the
     * new list.
     */
    private ArrayList<PhoneCountry> phoneCountryArrayList = new ArrayList<>();
    /**
     * Stays null until the spinner reports a selection, becomes null for a position past the list,
     * and is passed as is to the phone check.
     */
    private PhoneCountry selectedPhoneCountry;

    /**
     * Starts as the value given to newInstance and is then replaced by the tag of the selected tab
     * in updateRecoverMethod.
     */
    private RECOVERY_METHOD recoverMethod;

    public void setPhoneCountries(ArrayList<PhoneCountry> phoneCountryArrayList) {
        this.phoneCountryArrayList = phoneCountryArrayList;
    }

    /**
     * The recovery method is stored in a field, not in the argument bundle, which is left empty.
     */
    public static ForgotPasswordStepOne newInstance(RECOVERY_METHOD recoveryMethod) {
        Bundle bundle = new Bundle();

        ForgotPasswordStepOne f = new ForgotPasswordStepOne();
        f.setRecoverMethod(recoveryMethod);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View findViewById(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        binding = new ViewBinding(this, viewGroup, R.layout.fragment_forgot_password_step_one);

        return binding.getRootView();
    }

    /**
     * Reads the username from the arguments under PasswordRecoveryActivity.USERNAME; newInstance
     * puts nothing there, so the value depends on what the caller adds.
     */
    String getUsername() {
        return getArguments().getString(PasswordRecoveryActivity.USERNAME);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Listeners are wired first, so the initial button check sees the edit texts.
        // setupTabLayout then sets the method, and its updateRecoverMethod clears the contact
        // field, which fires the watcher again.
        setupListener();
        setupTabLayout();

        setupPhoneCountry();

    }

    private void setupPhoneCountry() {
        // The spinner is wired only when the client allows choosing a phone country; otherwise
        // selectedPhoneCountry stays null.
        if (KZApplication.getClientInstantInfo().getAllowPhoneCountry()) {
            phoneCountryAdapter = new PhoneCountryAdapter(getContext(), R.layout.viewholder_phone_country_spinner, phoneCountryArrayList);

            binding.phoneCountrySpinner.setAdapter(phoneCountryAdapter);
            binding.phoneCountrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Marks the position in the adapter, keeps the chosen country, and shows its
                    // mobile code after a plus sign, so a code of 63 shows as "+63".
                    phoneCountryAdapter.setSelectedPosition(i);
                    selectedPhoneCountry = (i < phoneCountryArrayList.size()) ? phoneCountryArrayList.get(i) : null;
                    binding.lblPhoneCountry.setText(String.format("+%s", phoneCountryArrayList.get(i).getMobileCode()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    private void setTabTitle(TabLayout.Tab tab, RECOVERY_METHOD method) {

        // The text follows the method, and the method is stored as the tag, which
        // updateRecoverMethod later reads back.
        switch (method) {
            case PHONE: {
                tab.setText(getResources().getString(R.string.forgot_password_phone_verification));
                break;
            }
            case EMAIL:
                tab.setText(getResources().getString(R.string.forgot_password_email_verification));
                break;
        }
        tab.setTag(method);
    }

    private void setupTabLayout() {

        // Goes through every RECOVERY_METHOD value, skipping PHONE when SMS sending is not allowed
        // and EMAIL when email sending is not allowed.
        for (RECOVERY_METHOD recoveryMethod : RECOVERY_METHOD.values()) {
            if (recoveryMethod.equals(RECOVERY_METHOD.PHONE) && !KZApplication.getClientInstantInfo().getAllowSendSms()) {
                continue;
            }

            setTabTitle(binding.recoverPwdTabLayout.newTab(), recoveryMethod);


            if (recoveryMethod.equals(RECOVERY_METHOD.EMAIL) && !KZApplication.getClientInstantInfo().getAllowSendEmail()) {
                continue;
            }

            // TabLayout selects the first tab added to an empty layout, so the default method
            // follows the order of the RECOVERY_METHOD values that pass the checks.
            TabLayout.Tab tab = binding.recoverPwdTabLayout.newTab();
            setTabTitle(tab, recoveryMethod);
            binding.recoverPwdTabLayout.addTab(tab);
            // A selection re-reads the selected position through updateRecoverMethod and does not
            // use the tab passed in.
            binding.recoverPwdTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    updateRecoverMethod();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        // This call is needed because the first tab is selected while it is being added, before
        // any listener is registered, so no tab event sets the initial method.
        updateRecoverMethod();
    }

    private void setupListener() {

        binding.forgotPasswordSubmitButton.setOnClickListener(forgotPasswordButtonOnClickListener());
        binding.recoverPwdUsernameEditText.addTextChangedListener(textWatcher);
        binding.recoverPwdVerifyMethodEditText.addTextChangedListener(textWatcher);

        // With both fields empty at start, the click listener is removed here and the button is
        // dimmed.
        updateSubmitButtonState();

    }

    private View.OnClickListener forgotPasswordButtonOnClickListener() {
        return v -> {
            // Ignores taps once the fragment has no activity, since getHostActivity would
            // otherwise return null.
            if (getActivity() == null) return;

            // At most one branch runs per tap, chosen by the current tab's method; both branches
            // trim the entered text before passing it on.
            if (recoverMethod.equals(RECOVERY_METHOD.EMAIL)) {
                String username = binding.recoverPwdUsernameEditText.getText().toString().trim();
                String email = binding.recoverPwdVerifyMethodEditText.getText().toString().trim();

                getHostActivity().checkIsAccountEmailMatchRx(username, email);
            }

            if (recoverMethod.equals(RECOVERY_METHOD.PHONE)) {
                String username = binding.recoverPwdUsernameEditText.getText().toString().trim();
                String phone = binding.recoverPwdVerifyMethodEditText.getText().toString().trim();

                // selectedPhoneCountry can be null here when country selection is off or no
                // country has been picked.
                getHostActivity().checkIsAccountPhoneMatchRx(username, phone, selectedPhoneCountry);
            }
        };
    }

    /**
     * The button is enabled only when both trimmed fields are non-empty: "  bob " with "a@b"
     * enables it, while a username of only spaces does not. Disabling removes the click listener
     * and sets alpha to 0.5; it does not call setEnabled.
     */
    private void updateSubmitButtonState() {

        boolean enabled = false;
        if (!TextUtils.isEmpty(binding.recoverPwdUsernameEditText.getText().toString().trim())) {
            if (!TextUtils.isEmpty(binding.recoverPwdVerifyMethodEditText.getText().toString().trim())) {
                enabled = true;
            }
        }

        binding.forgotPasswordSubmitButton.setOnClickListener(enabled ? forgotPasswordButtonOnClickListener() : null);
        binding.forgotPasswordSubmitButton.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Re-evaluates the button after every edit of either field; the other two callbacks do
     * nothing.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitButtonState();
        }
    };

    private void setRecoverMethod(RECOVERY_METHOD recoverMethod) {
        this.recoverMethod = recoverMethod;
    }

    private void updateRecoverMethod() {

        // -1 means no tab is selected, and the code falls back to the first tab.
        int tabIndex = binding.recoverPwdTabLayout.getSelectedTabPosition();
        tabIndex = tabIndex == -1 ? 0 : binding.recoverPwdTabLayout.getSelectedTabPosition();

        TabLayout.Tab selectedTab = binding.recoverPwdTabLayout.getTabAt(tabIndex);
        if (selectedTab == null) return;
        // A tab without a tag returns early, leaving recoverMethod and the field setup as they
        // were.
        if (selectedTab.getTag() == null) {
            return;
        }

        recoverMethod = (RECOVERY_METHOD) selectedTab.getTag();

        switch (recoverMethod) {
            case PHONE: {

                // The country row is shown only when phone countries are allowed.
                binding.phoneCountryContainer.setVisibility(KZApplication.getClientInstantInfo().getAllowPhoneCountry() ? View.VISIBLE : View.GONE);

                binding.lblEmailOrPassword.setText(getResources().getString(R.string.userprofile_label_mobile));
                // Switching to either method clears the contact field, which through the text
                // watcher disables the submit button until the field is filled again.
                binding.recoverPwdVerifyMethodEditText.setText("");
                binding.recoverPwdVerifyMethodEditText.setHint(getResources().getString(R.string.updateuserprofile_label_mobile_hint));
                // The phone field uses a number keyboard, and the custom font is applied after the
                // input type is set.
                binding.recoverPwdVerifyMethodEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                binding.recoverPwdVerifyMethodEditText.setTypeface(Util.getCustomFontTypeFace(getContext()), Typeface.NORMAL);

                // Tapping the code label opens the country spinner's dropdown.
                binding.lblPhoneCountry.setOnClickListener(v -> binding.phoneCountrySpinner.performClick());

                break;
            }
            case EMAIL:
                binding.phoneCountryContainer.setVisibility(View.GONE);
                binding.lblEmailOrPassword.setText(getResources().getString(R.string.userprofile_label_email));
                binding.recoverPwdVerifyMethodEditText.setText("");
                binding.recoverPwdVerifyMethodEditText.setHint(getResources().getString(R.string.password_recovery_by_email_email_placeholder));
                binding.recoverPwdVerifyMethodEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                binding.recoverPwdVerifyMethodEditText.setTypeface(Util.getCustomFontTypeFace(getContext()), Typeface.NORMAL);
                break;
        }

    }

    /**
     * The cast throws ClassCastException when the host is any other activity, and the method
     * returns null once the fragment is detached.
     */
    private PasswordRecoveryActivity getHostActivity() {
        return (PasswordRecoveryActivity) getActivity();
    }

    /**
     * The views are looked up in field initializers, which run after the parent constructor has
     * inflated the given layout.
     */
    class ViewBinding extends AbsViewBindings<PasswordRecoveryActivity> {

        private TabLayout recoverPwdTabLayout = findViewById(R.id.recoverPwdTabLayout);
        private final AppCompatEditText recoverPwdUsernameEditText = findViewById(R.id.recoverPwdUsernameEditText);
        private final AppCompatEditText recoverPwdVerifyMethodEditText = findViewById(R.id.recoverPwdVerifyMethodEditText);
        private final TextView lblEmailOrPassword = findViewById(R.id.lblEmailOrPassword);
        private final TextView lblPhoneCountry = findViewById(R.id.lblPhoneCountry);
        private final ConstraintLayout phoneCountryContainer = findViewById(R.id.phoneCountryContainer);
        private final LinearLayout forgotPasswordSubmitButton = findViewById(R.id.forgotPasswordSubmitButton);
        private final CustomSpinner phoneCountrySpinner = findViewById(R.id.phoneCountrySpinner);


        public ViewBinding(Fragment fragment, ViewGroup viewGroup, int layoutId) {
            super(fragment, viewGroup, layoutId);
        }
    }

}
