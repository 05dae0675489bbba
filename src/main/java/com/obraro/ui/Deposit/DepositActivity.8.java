package com.obraro.ui.Deposit;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.CurrencyCode;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.custom.CustomDialogReminder;
import com.obraro.ui.custom.QRDialogFragment;
import com.obraro.ui.custom.WithdrawRequiredRealNameDialogFragment;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentSubmitAction;
import com.kzingsdk.requests.ObraroRequestException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import org.json.JSONObject;

import timber.log.Timber;

public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements
        DepositActivityContract.View, CollapsiblePaymentList.OnCollapsiblePaymentListClickListener,
        CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener,
        CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener,
        CollapsibleCustomList.OnCollapsibleCustomListClickListener,
        CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener,
        CryptoCollapsibleDatePicker.OnDatePickerListener,
        SwitchCurrencyDialogFragment.OnCurrencySelectedListener,
        DepositPaymentListInteractionListener {

    private ThirdPartyPayment selectedThirdPartyPayment;

    ActivityDepositBinding binding;

    FixAmountRecyclerViewAdapter fixAmountRecyclerViewAdapter = null;
    FixAmountRecyclerViewAdapter phoneFixAmountRecyclerViewAdapter = null;
    int index;

    private DepositOption depositOption;
    private ArrayList<CryptoDepositOption> cryptoDepositOption;
    private BasePaymentMethod basePaymentMethod;
    private WithdrawRequiredRealNameDialogFragment withdrawRequiredRealNameDialogFragment;

    private void updateDepositAmount(ThirdPartyPayment selectedThirdPartyPayment) {
        // The bonus type decides how the amount is entered. Type 1 adds random decimals, type 2
        // adds a random integer, and type 3 offers only a fixed list of amounts. With rotation the
        // type comes from getRandType, otherwise from getRandom.
        int bonusType;
        if (depositOption.isUseRotate()) {
            bonusType = selectedThirdPartyPayment.getRandType();
        } else {
            bonusType = selectedThirdPartyPayment.getRandom();
        }
        // The listener runs on both gaining and losing focus, because hasFocus is never checked.
        // Each focus change rewrites the amount again. The field text goes through
        // Double.parseDouble, so it is expected to hold a plain number.
        binding.thirdPartyDepositAmountEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (!TextUtils.isEmpty(binding.thirdPartyDepositAmountEditText.getText().toString())) {
                if (bonusType == 1) {
                    binding.thirdPartyDepositAmountEditText.setText(generateRandomDecimal(Double
                            .parseDouble(binding.thirdPartyDepositAmountEditText.getText()
                                    .toString())));
                } else if (bonusType == 2) {
                    binding.thirdPartyDepositAmountEditText.setText(generateRandomInteger(Double
                            .parseDouble(binding.thirdPartyDepositAmountEditText.getText()
                                    .toString())));
                }
            }
        });
        if (bonusType == 3) {
            if (depositOption.isUseRotate()) {
                setupFixAmount(filterFixAmtArray(selectedThirdPartyPayment.getFixAmtArray()));
            } else {
                setupFixAmount(selectedThirdPartyPayment.getFixAmounts());
            }
            binding.thirdPartyDepositAmountContainer.setVisibility(View.GONE);
        } else {
            binding.fixAmountList.setVisibility(View.GONE);
            binding.thirdPartyDepositAmountContainer.setVisibility(View.VISIBLE);
        }
        // With fixed amounts the field can only be filled by tapping an entry in the list.
        binding.thirdPartyDepositAmountEditText.setEnabled(bonusType != 3);
    }

    private String[] filterFixAmtArray(ArrayList<BigDecimal> fixAmtArray) {
        // An empty list yields an empty array. The fixed-amount setup then returns early and shows
        // nothing.
        if (fixAmtArray.isEmpty()) {
            return new String[]{};
        }
        // BigDecimal.toString can give exponent form, for example "1E+3". Double.parseDouble still
        // accepts that form, so the later numeric sort and filter work on it.
        String[] bigDecimals = new String[fixAmtArray.size()];
        for (int i = 0; i < fixAmtArray.size(); i++) {
            bigDecimals[i] = fixAmtArray.get(i).toString();
        }
        return bigDecimals;
    }

    private void updatePhoneDepositAmount(ThirdPartyPayment selectedThirdPartyPayment) {
        int bonusType;
        if (depositOption.isUseRotate()) {
            bonusType = selectedThirdPartyPayment.getRandType();
        } else {
            bonusType = selectedThirdPartyPayment.getRandom();
        }

        binding.phoneDepositAmount.setOnFocusChangeListener((v, hasFocus) -> {

            setupTextWatcher(binding.phoneDepositAmount, binding.phoneDepositActualAmount, true);
            if (!TextUtils.isEmpty(binding.phoneDepositAmount.getText().toString())) {

                if (bonusType == 1) {
                    binding.phoneDepositAmount.setText(generateRandomDecimal(Double
                            .parseDouble(binding.phoneDepositAmount.getText().toString())));
                } else if (bonusType == 2) {
                    binding.phoneDepositAmount.setText(generateRandomInteger(Double
                            .parseDouble(binding.phoneDepositAmount.getText().toString())));
                }
            }
        });
        if (bonusType == 3) {

            if (depositOption.isUseRotate()) {
                setupPhoneFixAmount(filterFixAmtArray(selectedThirdPartyPayment.getFixAmtArray()));
            } else {
                setupPhoneFixAmount(selectedThirdPartyPayment.getFixAmounts());
            }
            binding.phoneDepositAmount.setEnabled(false);
        } else {
            setupTextWatcher(binding.phoneDepositAmount, binding.phoneDepositActualAmount, true);
            binding.phoneFixAmountList.setVisibility(View.GONE);
            binding.phoneDepositAmountContainer.setVisibility(View.VISIBLE);
        }
        binding.phoneDepositAmount.setEnabled(bonusType != 3);
    }

    private void setupFixAmount(String[] s) {
        // On empty input the list visibility and the adapter are left exactly as they were.
        if (s.length == 0) {
            return;
        }
        binding.fixAmountList.setVisibility(View.VISIBLE);
        binding.thirdPartyDepositAmountEditText.clearFocus();
        ArrayList<String> al = new ArrayList<>();

        // Entries that do not parse as a double are dropped, so the sort below and
        // onBindViewHolder can parse every item left.
        for (String str : s) {
            try {
                Double.parseDouble(str);
                al.add(str);
            } catch (NumberFormatException ne) {
                //not a valid double
            }
        }
        // The sort is numeric, so "50" comes before "100", which a plain string sort would
        // reverse.
        Collections.sort(al, (o1, o2) -> Double.compare(Double.parseDouble(o1), Double.parseDouble(o2)));
        if (fixAmountRecyclerViewAdapter == null) {
            fixAmountRecyclerViewAdapter = new FixAmountRecyclerViewAdapter(this, binding.fixAmountList, al, false);
        } else {
            // The adapter is reused, and its index is reset so a selection from an earlier payment
            // does not carry over.
            fixAmountRecyclerViewAdapter.setIndex(-1);
            fixAmountRecyclerViewAdapter.setContent(al);
        }
    }

    private void setupPhoneFixAmount(String[] s) {
        if (s.length == 0) {
            return;
        }
        binding.phoneFixAmountList.setVisibility(View.VISIBLE);
        binding.phoneDepositAmount.clearFocus();
        // Unlike setupFixAmount, entries are not filtered here, so every entry must parse as a
        // double for the sort.
        ArrayList<String> al = new ArrayList<>(Arrays.asList(s));
        Collections.sort(al, (o1, o2) -> Double.compare(Double.parseDouble(o1), Double.parseDouble(o2)));
        // A new adapter is built on every call, with isPhoneDeposit true so taps fill the phone
        // amount field.
        phoneFixAmountRecyclerViewAdapter = new FixAmountRecyclerViewAdapter(this, binding.phoneFixAmountList, al, true);
        // The actual amount starts from the smallest fixed amount before anything is tapped. The
        // list is non-empty here because of the early return.
        calculateFixedActualAmount(al.get(0));
    }

    /**
     * Round tens get a random 1 to 9 added, so 100 becomes one of 101 to 109. Any other amount is
     * cut to its whole part with ".00" appended, so 123.7 becomes "123.00".
     */
    private String generateRandomInteger(double amount) {
        if (amount % 10 == 0) {
            return String.valueOf((int) (1 + new Random().nextInt(9) + amount));
        }
        return (int) amount + ".00";
    }

    /**
     * A whole amount gets a random fraction in [0.01, 0.99) and is shown with at most two
     * decimals, so 100 may become "100.37". A non-whole amount is only reformatted, so 12.5 stays
     * "12.5". The English locale keeps the decimal separator a dot whatever the device locale is.
     */
    private String generateRandomDecimal(double amount) {
        DecimalFormat df = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        df.applyPattern("#.##");
        if (amount % 1 == 0) {
            double randomGeneratedDecimal = (new Random().nextDouble()) * (0.99 - 0.01) + 0.01;
            return df.format(amount + randomGeneratedDecimal);
        }
        return df.format(amount);
    }

    private void submitThirdPartyDepositRx(double amount, ThirdPartyPaymentBank bank, JSONObject extra,
                                           String bonusDate) {
        getmPresenter()
                .submitThirdPartyDepositRx(amount, bank, getApplicationContext(), extra, bonusDate);
    }

    @Override
    public void submitThirdPartyDepositRxResponse(ThirdPartyPaymentSubmitAction action) {
        handleThirdPartyPaymentAction(action);
    }

    @Override
    public void submitThirdPartyDepositRxThrowable(Throwable e) {
        // SDK request errors are shown in a dialog and all other errors in a toast. Loading ends
        // in both cases.
        if (e instanceof ObraroRequestException) {
            ObraroRequestException ex = ((ObraroRequestException) e);
            CustomDialogReminder.getInstance()
                    .setTick(false)
                    .setDialogMessage(ex.getMessage())
                    .show(getActivity().getSupportFragmentManager());
        } else {
            setToast(e.getMessage(), false);
        }
        e.printStackTrace();
        onFinishLoading();
    }

    private void requestGetDepositOptionRx(boolean isAfterLogin) {
        getmPresenter().requestGetDepositOptionRx(getApplicationContext(), isAfterLogin);
    }

    @Override
    public void requestGetCryptoDepositOptionRxResponse(ArrayList<CryptoDepositOption> response) {
        KZGameCache.Client.putStoredCryptoDepositOption(getApplicationContext(), response);
        cryptoDepositOption = response;
        cryptoFunctions();
    }

    @Override
    public void requestGetDepositOptionRxResponse(DepositOption depositOption) {
        this.depositOption = depositOption;
        checkIsProcessing();
    }

    @Override
    public void requestGetDepositOptionFromStartRxResponse(DepositOption depositOption) {
        this.depositOption = depositOption;
        normalDepositFunctions();
    }

    @Override
    public void requestGetDepositOptionRxThrowable(Throwable e) {
        e.printStackTrace();
        onFinishLoading();
    }

    private void handleThirdPartyPaymentAction(ThirdPartyPaymentSubmitAction action) {
        Timber.d("Data >>>" + action + " -END- ");
        if (action == null) {
            return;
        }
        switch (action.getActionType()) {
            case URL_DIRECT:
            case URL_DIRECT_SELF:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(action.getToSubmitData()));
                startActivity(intent);
                // The external view opens first. The deposit options are refreshed 200 ms later,
                // and that response goes through checkIsProcessing.
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    requestGetDepositOptionRx(false);
                }, 200);
                break;
            case HTML_FORM:
                Runnable r = () -> {
                    requestGetDepositOptionRx(false);
                };
                // The form action is taken as the text between the first pair of single quotes
                // after "action=". For example, "<form action='PAY_URL' method='post'>" yields
                // "PAY_URL". A double-quoted or missing action attribute leaves too few parts for
                // either index.
                String url = action.getToSubmitData().split("action=")[1].split("'")[1];
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.main_fragment_deposit).toUpperCase());
                bundle.putString("url", url);
                this.intent.putExtras(bundle);
                intentToNextClass(GeneralWebViewActivity.class);
                Handler handler2 = new Handler();
                handler2.postDelayed(r, 200);
                break;
            case QRCODE:
                // The QR dialog shows the amount typed in the third-party field, not the phone
                // field.
                String amount = binding.thirdPartyDepositAmountEditText.getText().toString();
                checkIsProcessing();
                QRDialogFragment.newInstance().setAmount(amount).setQrCode(action.getToSubmitData()).show(getSupportFragmentManager
                        (), "QRDialogFragment");
                break;
            default:
                break;
        }
    }

    String bobiPay2LobbyUrl;

    private void setupView() {
        binding.iclBobipay.btnBobiPayBuyCoin.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(bobiPay2LobbyUrl));
            startActivity(intent);
        });
        binding.depositSubContainer.setOnTouchListener((v, event) -> {
            hideKeyboard();
            // Returning false leaves the touch unconsumed, so child views still receive it.
            return false;
        });
    }

    @Override
    public void getDepositBobiPay2LobbyResponse(String response) {
        onFinishLoading();
        bobiPay2LobbyUrl = response;
    }

    @Override
    public void getDepositBobiPay2BalanceResponse(String response) {
        onFinishLoading();
        // The API may send the literal text "null", which is shown as "0.00".
        binding.iclBobipay.lblBobiPayBalance.setText(response.equals("null") ? "0.00" : response);
    }

    private void callBobiPayApi(ThirdPartyPayment selectedThirdPartyPayment) {
        // Balance and lobby are requested together. Each response calls onFinishLoading.
        if (!isLoading())
            onLoading();
        getmPresenter().getDepositBobiPay2BalanceApi(this, selectedThirdPartyPayment.getId(),
                selectedThirdPartyPayment.getOptionId());
        getmPresenter().getDepositBobiPay2LobbyAPI(this, selectedThirdPartyPayment.getId(),
                selectedThirdPartyPayment.getOptionId());
    }

    private void displayRealNameRequiredDialog() {
        // The field is never reset to null, so this dialog is created and shown at most once per
        // activity instance.
        if (withdrawRequiredRealNameDialogFragment == null) {
            withdrawRequiredRealNameDialogFragment = WithdrawRequiredRealNameDialogFragment.getInstance();
            withdrawRequiredRealNameDialogFragment.setActivity(getActivity())
                    .setCanceledOnTouchOutside(false)
                    .setOnSubmitButtonListener(realName -> editMemberInfoRx(realName))
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    private void editMemberInfoRx(String value) {
        GetKZSdkEditMemberInfoApi getKZSdkEditMemberInfoApi = new GetKZSdkEditMemberInfoApi(getActivity());
        getKZSdkEditMemberInfoApi.setRealname(value);
        getmPresenter().getKZSdkEditMemberInfoApi(getActivity(), getKZSdkEditMemberInfoApi);
    }

    @Override
    public void getKZSdkEditMemberInfoApiResponse(Boolean value) {
        // The returned Boolean is not read. Success is reported only while the dialog is still
        // showing.
        if (withdrawRequiredRealNameDialogFragment != null && withdrawRequiredRealNameDialogFragment.getDialog() != null && withdrawRequiredRealNameDialogFragment.getDialog().isShowing()) {
            setToast(getResources().getString(R.string.util_edit_success), false);
            withdrawRequiredRealNameDialogFragment.dismiss();
        }
    }

    @Override
    public void getKZSdkEditMemberInfoApiThrowable(String message, Throwable e) {
        Timber.d(message + "::" + e.getMessage());
        onFinishLoading();
    }

    @Override
    public void getKZSdkMemberInfoApiResponse(MemberInfo value) {
        KZApplication.getMainPageInfo().setMemberInfo(value);
    }

    @Override
    public void getKZSdkMemberInfoApiThrowable(Throwable e) {
        onFinishLoading();
    }

    @Override
    public void onPaymentListItemClick(int position, BasePaymentMethod paymentType) {
        this.basePaymentMethod = paymentType;
        updatePaymentListSelector(paymentType);
    }

    private void m45UiHandling() {

    }

    private void setupPennyDesc() {

    }

    @Override
    public void onDatePickerDismiss() {

    }

    @Override
    public void submitPhoneDepositRxResponse(){

    }

    @Override
    public void submitPhoneDepositRxThrowable(){

    }

    public void stopAnnouncementScroll(){}

    /**
     * A four-column grid of fixed amounts. Items are Strings unless setQuickAmount supplies a
     * payment method, in which case they are BigDecimals.
     */
    private class FixAmountRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid {
        private static final int COLUMN_SIZE = 4;
        private boolean isPhoneDeposit = false;

        FixAmountRecyclerViewAdapter(Context context, RecyclerView itemListRecyclerView, ArrayList itemList) {
            super(context, itemListRecyclerView, itemList, COLUMN_SIZE);
        }

        FixAmountRecyclerViewAdapter(Context context, RecyclerView itemListRecyclerView, ArrayList itemList, boolean isPhoneDeposit) {
            super(context, itemListRecyclerView, itemList, COLUMN_SIZE);
            this.isPhoneDeposit = isPhoneDeposit;
        }

        private BasePaymentMethod paymentMethod = null;

        private void setQuickAmount(ArrayList itemList, BasePaymentMethod paymentMethod) {
            this.paymentMethod = paymentMethod;
            super.setContent(itemList);
        }

        /**
         * This tap selection is separate from the activity's own index field. A value of -1 means
         * nothing is selected.
         */
        int index = -1;

        private void setIndex(int index) {
            this.index = index;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new FixAmountListViewHolder(inflater.inflate(R.layout.viewholder_deposit_fix_amount_list, parent, false));
        }

        @Override
        protected int getItemViewType(int position, Object data) {
            return 0;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, Object data) {
            if (holder instanceof FixAmountListViewHolder) {
                double minAmount;
                double maxAmount;
                double amt;
                // Without a payment method the limits come from the currently selected third-party
                // payment.
                if (paymentMethod == null) {
                    minAmount = getThirdPartyMinAmount(selectedThirdPartyPayment);
                    maxAmount = getThirdPartyMaxAmount(selectedThirdPartyPayment);
                    amt = Double.parseDouble((String) data);
                } else {
                    amt = ((BigDecimal) data).doubleValue();
                    if (paymentMethod instanceof AtmPayment) {
                        AtmPayment atmPayment = ((AtmPayment) paymentMethod);
                        // Non-empty bcMin and bcMax strings take priority over the ATM payment's
                        // own minimum and maximum.
                        minAmount = TextUtils.isEmpty(atmPayment.getBcMin()) ? atmPayment.getMinAmount().doubleValue() :
                                Double.parseDouble(atmPayment.getBcMin());
                        maxAmount = TextUtils.isEmpty(atmPayment.getBcMax()) ? atmPayment.getMaxAmount().doubleValue() :
                                Double.parseDouble(atmPayment.getBcMax());
                    } else if (paymentMethod instanceof ThirdPartyPayment) {
                        ThirdPartyPayment thirdParty = ((ThirdPartyPayment) paymentMethod);
                        minAmount = thirdParty.getMinAmount();
                        maxAmount = thirdParty.getMaxAmount();
                    } else {
                        // For any other payment type both limits are 0.
                        minAmount = 0;
                        maxAmount = 0;
                    }

                }
                boolean isInRange = DepositActivity.this.isInRange(minAmount, maxAmount, amt);
                FixAmountListViewHolder fixAmountListViewHolder = (FixAmountListViewHolder) holder;
                fixAmountListViewHolder.fixAmount.setText(String.format("%s %s", CurrencyCode.getDefaultCurrencySymbol
                        (getContext()), Util.getDecimalFormatWithComma(data)));
                // The selected item keeps the selected style even when it is out of range. Only
                // unselected items are disabled when out of range.
                if (index == position) {
                    fixAmountListViewHolder.itemView.setSelected(true);
                    fixAmountListViewHolder.fixAmount.setTextColor(ContextCompat.getColor(context,
                            Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_selected_text_color)));
                    fixAmountListViewHolder.fixAmount.setBackground(ContextCompat.getDrawable(context,
                            Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_selected_bg)));
                } else {
                    fixAmountListViewHolder.itemView.setSelected(false);
                    fixAmountListViewHolder.itemView.setEnabled(isInRange);
                    fixAmountListViewHolder.fixAmount.setBackground(ContextCompat.getDrawable(context,
                            Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_bg)));
                    fixAmountListViewHolder.fixAmount.setTextColor(ContextCompat.getColor(context,
                            isInRange ? Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_text_color)
                                    : Util.getResIdFromAttributesV2(context, R.attr.custom_view_btn_amount_disabled_text_color)));

                }
            }
        }


        @Override
        public void onItemClick(View view, int itemType, int position, Object data, PeasyViewHolder viewHolder) {
            super.onItemClick(view, itemType, position, data, viewHolder);
            Timber.d("test click >>>");
            // Every item is redrawn so the previously selected one loses its highlight.
            index = position;
            notifyDataSetChanged();
            if (data != null) {
                // The target field is chosen in order: the phone deposit field first, then the ATM
                // field, then the third-party field.
                if (isPhoneDeposit) {
                    binding.phoneDepositAmount.setText(String.valueOf(data));
                    calculateFixedActualAmount(data.toString());
                } else if (paymentMethod != null && paymentMethod instanceof AtmPayment) {
                    binding.atmDepositAmount.setText(String.valueOf(data));
                } else {
                    binding.thirdPartyDepositAmountEditText.setText(String.valueOf(data));
                }
            }
        }

        private class FixAmountListViewHolder extends PeasyViewHolder {
            TextView fixAmount;

            private FixAmountListViewHolder(View itemView) {
                super(itemView);
                fixAmount = itemView.findViewById(R.id.fixAmount);
            }
        }
    }
}
