package com.obraro.ui.Deposit;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.PaymentGroup;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.custom.CustomDialogReminder;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.util.Util;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.deposit.MicroAtmPayment;
import com.kzingsdk.entity.deposit.PaymentType;
import com.kzingsdk.entity.deposit.QuickLinkDeposit;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Deposit screen. It builds the payment group list from the loaded deposit option and fills in the
 * third-party, phone or ATM form for the selected method.
 */
public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View, CollapsiblePaymentList.OnCollapsiblePaymentListClickListener, CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener, CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener, CollapsibleCustomList.OnCollapsibleCustomListClickListener, CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener, CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener , DepositPaymentListInteractionListener {

    private FixAmountRecyclerViewAdapter atmQuickAmountAdapter;

    private FixAmountRecyclerViewAdapter thirdPartyQuickAmountAdapter;

    private PaymentGroup paymentGroup;

    ActivityDepositBinding binding;

    private ThirdPartyPayment selectedThirdPartyPayment;

    private DepositOption depositOption;

    /**
     * Boxed rate used in phone deposit amounts. It must be set before either amount calculation
     * runs, or unboxing throws.
     */
    Double depositRate;

    /**
     * Position of the group picked by default in setupPaymentGroup: 1 when a leading quick link is
     * skipped, else 0.
     */
    int index;

    /**
     * Changes only the time of day on the start calendar; the date already chosen stays.
     * updateToggle then refreshes the view from it.
     */
    private void showTimePicker() {
        DepositTimePickerDialog timePickerDialog = DepositTimePickerDialog.getInstance();
        timePickerDialog.setWheelViewHourTimeListener((hour, minute, second) -> {
            getStartDateCalendar().set(getStartDateCalendar().get(Calendar.YEAR), getStartDateCalendar().get(Calendar.MONTH), getStartDateCalendar().get(Calendar.DATE));
            // HOUR_OF_DAY takes the 24-hour value, so no AM/PM field needs setting.
            getStartDateCalendar().set(Calendar.HOUR_OF_DAY, hour);
            getStartDateCalendar().set(Calendar.MINUTE, minute);
            getStartDateCalendar().set(Calendar.SECOND, second);
            updateToggle();
        });
        timePickerDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    private void setupContentText() {
        SpannableString content = new SpannableString(getResources().getString(R.string.deposit_offline_deposit_msg));
        String highlight = getString(R.string.deposit_offline_deposit_msg_highlight).toLowerCase();
        // Both texts are lowercased, so the highlight matches regardless of case. The highlight
        // must occur in the message; otherwise start is -1 and setSpan rejects the range.
        int start = String.valueOf(content).toLowerCase().indexOf(highlight);
        int end = highlight.length() + start;
        content.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_highlight_2))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.offlineDepositContent.setText(content);
    }

    /**
     * Keeps amounts within min..max, both ends inclusive, in input order. Example: [50, 100, 500]
     * with min 100 and max 300 gives [100]. Empty input gives an empty list.
     */
    private ArrayList<BigDecimal> filterQuickAmount(ArrayList<BigDecimal> advQuickAmountList, double min, double max) {
        ArrayList<BigDecimal> filterQuickAmount = new ArrayList<>();

        for (BigDecimal amount : advQuickAmountList) {
            if (amount.doubleValue() <= max && amount.doubleValue() >= min)
                filterQuickAmount.add(amount);
        }
        return filterQuickAmount;
    }

    /**
     * In rotate mode the random bounds replace the fixed limits; getThirdPartyMaxAmount follows
     * the same rule.
     */
    private double getThirdPartyMinAmount(ThirdPartyPayment thirdPartyPayment) {
        if (depositOption.isUseRotate()) {
            return thirdPartyPayment.getRandMin().doubleValue();
        } else {
            return thirdPartyPayment.getMinAmount().doubleValue();
        }
    }

    private double getThirdPartyMaxAmount(ThirdPartyPayment thirdPartyPayment) {
        if (depositOption.isUseRotate()) {
            return thirdPartyPayment.getRandMax().doubleValue();
        } else {
            return thirdPartyPayment.getMaxAmount().doubleValue();
        }
    }

    private void splitOutThirdPartyAndPhoneDeposit(BasePaymentMethod item) {
        // The item must be a ThirdPartyPayment, or the cast throws.
        ThirdPartyPayment data = (ThirdPartyPayment) item;
        selectedThirdPartyPayment = data;

        binding.atmDepositDetails.setVisibility(View.GONE);
        binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_third_party_title));
        binding.depositPrepaidCardOption.setVisibility(View.GONE);

        //crypto
        binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
        binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
        binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
        binding.depositSubmitBtn.setVisibility(View.VISIBLE);

        if (thirdPartyQuickAmountAdapter != null) {
            ArrayList<BigDecimal> thirdPartyFilterQuickAmount = filterQuickAmount(selectedThirdPartyPayment.getQuickAmountList(), getThirdPartyMinAmount(selectedThirdPartyPayment), getThirdPartyMaxAmount(selectedThirdPartyPayment));
            // Ascending order. BigDecimal.compareTo ignores scale, so 100 and 100.00 count as
            // equal.
            Collections.sort(thirdPartyFilterQuickAmount, (a, b) -> a.compareTo(b));
            thirdPartyQuickAmountAdapter.setQuickAmount(thirdPartyFilterQuickAmount, selectedThirdPartyPayment);
        }
        // Visibility follows the payment's flag even when no adapter exists yet.
        binding.thirdPartyQuickAmountRV.setVisibility(selectedThirdPartyPayment.isQuickAmountFlag() ? View.VISIBLE : View.GONE);

        // Option ids 69 and 136 use the phone layout; every other id uses the third-party layout.
        // The option id must be non-null.
        if (data.getOptionId().equals("69") || data.getOptionId().equals("136")) {
            // phone deposit
            binding.phoneDepositDetails.setVisibility(View.VISIBLE);
            binding.thirdPartyDepositDetails.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);

            // In rotate mode the amount field is hidden.
            binding.phoneDepositAmount.setVisibility(depositOption.isUseRotate() ? View.GONE : View.VISIBLE);

            // Only option 69 shows the phone deposit description. 136 hides it.
            if(data.getOptionId().equals("69")){
                binding.depositDescTextView.setText(depositOption.getPhoneDepositDesc());
                binding.depositDescTextView.setVisibility(!depositOption.getPhoneDepositDesc().isEmpty() ? View.VISIBLE : View.GONE);
            }else{
                binding.depositDescTextView.setVisibility(View.GONE);
            }
        } else {
            // third party
            binding.thirdPartyDepositDetails.setVisibility(View.VISIBLE);
            binding.phoneDepositDetails.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositOption.setVisibility(depositOption.isUseRotate() ? View.GONE : View.VISIBLE);

            binding.depositDescTextView.setText(depositOption.getThirdPartyDesc());
            binding.depositDescTextView.setVisibility(!depositOption.getThirdPartyDesc().isEmpty() ? View.VISIBLE : View.GONE);
        }
    }


    private void setupPaymentGroup() {
        // Does nothing until a deposit option has been loaded.
        if(depositOption != null) {
            if (!depositOption.getPaymentGroupList().isEmpty()) {
                ArrayList<PaymentGroup> paymentGroupArrayList = ammendDepositOptionPaymentGroupList();
                new PaymentGroupRecyclerViewAdapter(this, binding.depositRecyclerView, paymentGroupArrayList);
                // A default is chosen only when no group is selected yet, so reloading keeps the
                // user's choice.
                if (paymentGroup == null) {
                    // An order-0 quick link is placed first and has no payment type, so the second
                    // entry is picked instead. The list then holds at least two entries, because
                    // payment groups and quick links are both non-empty here.
                    if(paymentGroupArrayList.get(0).getPaymentType()==null && !depositOption.getQuickLinkDepositList().isEmpty()){
                        index =1;
                        updatePaymentGroupSelector(paymentGroupArrayList.get(1));
                    } else {
                        index =0;
                        updatePaymentGroupSelector(paymentGroupArrayList.get(0));
                    }

                }
            } else {
                // With no payment groups the screen shows a message and closes.
                setToast(getResources().getString(R.string.deposit_option_empty_message), false);
                finish();
            }
        }
    }


    private ArrayList<PaymentGroup> ammendDepositOptionPaymentGroupList() {
        ArrayList<QuickLinkDeposit> quickLinkDeposits = depositOption.getQuickLinkDepositList();
        ArrayList<PaymentGroup> paymentGroupArrayList = new ArrayList<>();
        ArrayList<AtmPayment> atmPayments = new ArrayList<>();
        // Builds UI groups in SDK order, then adds quick links.
        for (com.kzingsdk.entity.deposit.PaymentGroup paymentGroups : depositOption.getPaymentGroupList()) {
            // micro ATM groups are converted into ATM groups
            if (paymentGroups.getPaymentType() == PaymentType.MICRO || paymentGroups.getPaymentType() == PaymentType.MICRO2) {
                ArrayList<BasePaymentMethod> paymentMethods = new ArrayList<>();
                for (BasePaymentMethod microAtm : paymentGroups.getPaymentList()) {
                    // Every entry in a micro group must be a MicroAtmPayment, or the cast throws.
                    MicroAtmPayment microAtmPayment = (MicroAtmPayment) microAtm;

                    AtmPayment atmPayment = new AtmPayment();
                    atmPayment.setPaymentGroupId(paymentGroups.getId());
                    atmPayment.setId(microAtmPayment.getId());
                    atmPayment.setPaymentName(microAtmPayment.getPaymentName());
                    atmPayment.setImage(microAtmPayment.getImage());
                    atmPayment.setName(microAtmPayment.getAtmName());
                    atmPayment.setAddress(microAtmPayment.getAtmAddr());
                    atmPayment.setAccountNumber(microAtmPayment.getAtmNo());
                    atmPayment.setBankCode(microAtmPayment.getBankCode());
                    atmPayment.setShowField(microAtmPayment.getShowField());
                    atmPayment.setFormType(microAtmPayment.getFormType());
                    atmPayment.setRandom(microAtmPayment.getRandom());
                    atmPayment.setQrcode(microAtmPayment.getQrcode());
                    atmPayment.setPromoRate(microAtmPayment.getPromoRate());
                    atmPayment.setSDealsRate(microAtmPayment.getSDealsRate());
                    atmPayment.setBcMin(String.valueOf(microAtmPayment.getBcMin()));
                    atmPayment.setBcMax(String.valueOf(microAtmPayment.getBcMax()));
                    atmPayment.setMaxAmount(microAtmPayment.getMaxAmount());
                    atmPayment.setMinAmount(microAtmPayment.getMinAmount());
                    atmPayment.setQuickAmountFlag(microAtmPayment.isQuickAmountFlag());
                    atmPayment.setQuickAmountList(microAtmPayment.getQuickAmountList());

                    paymentMethods.add(atmPayment);
                }
                // This changes the SDK group inside depositOption itself. Later reads see type
                // ATM, and a second pass does not convert it again.
                paymentGroups.setPaymentList(paymentMethods);
                paymentGroups.setPaymentType(PaymentType.ATM);
            }
            PaymentGroup paymentGroup = new PaymentGroup();
            paymentGroup.setDesc(paymentGroups.getDesc());
            paymentGroup.setDisplayorder(paymentGroups.getDisplayorder());
            paymentGroup.setId(paymentGroups.getId());
            paymentGroup.setImage(paymentGroups.getImage());
            paymentGroup.setName(paymentGroups.getName());
            paymentGroup.setIcon(paymentGroups.getIcon());
            paymentGroup.setPaymentList(paymentGroups.getPaymentList());
            paymentGroup.setPaymentType(paymentGroups.getPaymentType());
            paymentGroup.setDisplayDescription(paymentGroups.getDisplayDescription());

            paymentGroupArrayList.add(paymentGroup);
        }

        for (QuickLinkDeposit quickLink : quickLinkDeposits) {
            PaymentGroup quickLinkPaymentGroup = new PaymentGroup();
            quickLinkPaymentGroup.setName(quickLink.getName());
            quickLinkPaymentGroup.setImage(quickLink.getLogo());
            quickLinkPaymentGroup.setLink(quickLink.getUrl());
            // All quick links share this id.
            quickLinkPaymentGroup.setId("quicklink");
            quickLinkPaymentGroup.setDisplayorder(quickLink.getOrder());
            quickLinkPaymentGroup.setDisplayDescription(quickLink.getDisplayDescription());

            // Order-0 links are put at the front; each one is inserted at 0, so several of them
            // end up in reverse order. Other links go after all payment groups in input order and
            // are not sorted by display order.
            if (quickLink.getOrder() == 0) {
                paymentGroupArrayList.add(0, quickLinkPaymentGroup);
            } else {
                paymentGroupArrayList.add(quickLinkPaymentGroup);
            }
        }
        return paymentGroupArrayList;
    }

    private void saveImage(ImageView imageView, String name) throws IOException {
        // The drawable must be a BitmapDrawable for the cast. With no drawable yet, nothing is
        // saved.
        BitmapDrawable draw = (BitmapDrawable) imageView.getDrawable();
        if(draw == null)
            return;

        Bitmap bitmap = draw.getBitmap();
        ContentResolver resolver;
        OutputStream outputStream;

        // From Android Q the image goes through MediaStore with a relative DCIM path. Older
        // versions write a file straight into the public DCIM folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/" + "b51");
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            outputStream = resolver.openOutputStream(imageUri);
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "b51";
            File file = new File(imagesDir);
            if (!file.exists()) {
                file.mkdir();
            }
            Calendar now = Calendar.getInstance();
            Date currentTime = now.getTime();
            // Date.toString adds the current time, with spaces and colons, to the file name, so
            // repeated saves don't overwrite each other.
            File image = new File(imagesDir, name + "-" + currentTime.toString() + ".png");
            outputStream = new FileOutputStream(image);
        }

        // PNG is lossless, so the quality value has no effect. The dialog appears before the
        // stream is flushed and closed.
        boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (saved) {
            CustomDialogReminder.getInstance()
                    .setTick(true)
                    .setDialogMessage(getResources().getString(R.string.friend_referral_qr_code_saved))
                    .show(this.getActivity().getSupportFragmentManager());
        }
        outputStream.flush();
        outputStream.close();
    }

    /**
     * Amount × rate × 1000 with two decimals. Example: "50" at rate 0.8 gives 40000, shown as
     * "40,000.00". The amount must parse as a number.
     */
    private  void calculateFixedActualAmount(String amiunt){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        String pattern = "#,##0.00";
        formatter.applyPattern(pattern);
        Double calRate =    Double.parseDouble(amiunt)* depositRate *1000;
        binding.phoneDepositActualAmount.setText(formatter.format(calRate));
    }

    private void calculateActualAmountBasedOnInsertion(String amount, TextView actualAmountTextView, boolean isPhoneDeposit){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);
        String pattern = "#,##0.00";
        formatter.applyPattern(pattern);

        // Replaces the two-decimal pattern, so the result shows whole numbers only, rounded
        // half-even.
        formatter.applyPattern("#,##0");

        Double calRate = 0.0;

        // Phone: "12.5" at rate 0.9 gives 11250, shown as "11,250". Otherwise "12.5" gives
        // "12,500".
        if(isPhoneDeposit){
            actualAmountTextView.setText(formatter.format(Double.parseDouble(String.valueOf(amount))* 1000 * depositRate));
        } else{
            actualAmountTextView.setText(formatter.format(Double.parseDouble(String.valueOf(amount))* 1000));
        }

    }

    private void setupAtmPayment(AtmPayment atmPayment){
        Timber.d("AtmPaymentQrImage:%s",atmPayment.getQrcode());
        DecimalFormat formatter = new DecimalFormat("0");
        // The bc limits apply when they are non-empty and non-zero. Otherwise the payment's min
        // and max are used. Example: bcMin "0" falls back to getMinAmount.
        double bcMinAmount = !TextUtils.isEmpty(atmPayment.getBcMin()) && Double.parseDouble(atmPayment.getBcMin()) != 0 ? Double.parseDouble(atmPayment.getBcMin()) : atmPayment.getMinAmount().doubleValue();
        double bcMaxAmount = !TextUtils.isEmpty(atmPayment.getBcMax()) && Double.parseDouble(atmPayment.getBcMax()) != 0 ? Double.parseDouble(atmPayment.getBcMax()) : atmPayment.getMaxAmount().doubleValue();
        // setup image
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + atmPayment.getImage(), binding.paymentImageAtm, ImageLoaderOptions.forCustom(0));
        binding.depositAtmContainer.setVisibility(View.VISIBLE);
        binding.paymentNameAtm.setText(atmPayment.getPaymentName());
        binding.atmName.setText(atmPayment.getName());
        binding.atmAccount.setText(atmPayment.getAccountNumber());
        binding.atmAccount1.setText(atmPayment.getAccountNumber());
        binding.atmAddress.setText(atmPayment.getAddress());
        binding.atmFeremark.setText(atmPayment.getAtmFeremark());
        binding.atmFeremarkContainer.setVisibility(TextUtils.isEmpty(atmPayment.getAtmFeremark()) ? View.GONE : View.VISIBLE);
        binding.atmNameExtra.setText(atmPayment.getName());
        binding.atmAccountExtra.setText(atmPayment.getAccountNumber());
        binding.atmAddressExtra.setText(atmPayment.getAddress());
        binding.atmFeremarkExtra.setText(atmPayment.getAtmFeremark());
        binding.atmFeremarkExtraContainer.setVisibility(TextUtils.isEmpty(atmPayment.getAtmFeremark()) ? View.GONE : View.VISIBLE);
        binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
        // Long press saves the QR image. An IOException is only logged, and returning true
        // consumes the press.
        binding.atmPaymentQrImageView.setOnLongClickListener(v -> {
            try {
                saveImage(binding.atmPaymentQrImageView, "atm_qr_code");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        });

        if (atmQuickAmountAdapter != null) {
            // Quick amounts are filtered by the same bounds the submit check uses.
            ArrayList<BigDecimal> atmFilterQuickAmount = filterQuickAmount(atmPayment.getQuickAmountList(), bcMinAmount, bcMaxAmount);
            Collections.sort(atmFilterQuickAmount, (a, b) -> a.compareTo(b));
            atmQuickAmountAdapter.setQuickAmount(atmFilterQuickAmount, atmPayment);
        }
        binding.atmQuickAmountRV.setVisibility(atmPayment.isQuickAmountFlag() ? View.VISIBLE : View.GONE);

        //scan
        if(!TextUtils.isEmpty(atmPayment.getQrcode())){
            Timber.d("atm qr" + atmPayment.getQrcode());
            binding.atmPaymentQrContainer.setVisibility(View.VISIBLE);
            binding.atmQrText.setVisibility(View.VISIBLE);
            binding.depositDescTextView.setText(depositOption.getQrDesc());
            binding.depositDescTextView.setVisibility(!depositOption.getQrDesc().isEmpty() ? View.VISIBLE : View.GONE);
            // The listener hides the QR views while loading and after failure or cancel, and shows
            // them only once the image has loaded. This overrides the VISIBLE calls above.
            ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + atmPayment.getQrcode(), binding.atmPaymentQrImageView, ImageLoaderOptions.forCustom(0), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    binding.atmPaymentQrImageView.setVisibility(View.GONE);
                    binding.atmPaymentQrContainer.setVisibility(View.GONE);
                    binding.atmQrText.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    binding.atmPaymentQrImageView.setVisibility(View.GONE);
                    binding.atmPaymentQrContainer.setVisibility(View.GONE);
                    binding.atmQrText.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    binding.atmPaymentQrImageView.setVisibility(View.VISIBLE);
                    binding.atmPaymentQrContainer.setVisibility(View.VISIBLE);
                    binding.atmQrText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    binding.atmPaymentQrImageView.setVisibility(View.GONE);
                    binding.atmPaymentQrContainer.setVisibility(View.GONE);
                    binding.atmQrText.setVisibility(View.GONE);
                }
            });
        }else {
            binding.atmPaymentQrContainer.setVisibility(View.GONE);
            binding.atmQrText.setVisibility(View.GONE);
            String depositDesc = "";
            // A micro bank 2 group shows the bank 3 description. All others show the bank 2 one.
            if(atmPayment.isPaymentGroupIdMicrobank2()){
                depositDesc = depositOption.getBank3DepositDesc();
            }else{
                depositDesc = depositOption.getBank2DepositDesc();
            }
            binding.depositDescTextView.setText(depositDesc);
            binding.depositDescTextView.setVisibility(depositDesc != null && !depositDesc.isEmpty() ? View.VISIBLE : View.GONE);
        }


        setupTextWatcher(binding.atmDepositAmount, binding.atmDepositActualAmount, false);
        // The hint shows the range without decimals, for example "100 - 50000". A limit of 100.75
        // would appear as "101".
        binding.atmDepositAmount.setHint(String.format("%s - %s", formatter.format(bcMinAmount), formatter.format(bcMaxAmount)));
        // Runs on both gaining and losing focus, because the flag is ignored. random 1 and 2
        // rewrite the amount each time. Otherwise a whole number gets ".00", so "100" becomes
        // "100.00".
        binding.atmDepositAmount.setOnFocusChangeListener((view, b) -> {
            int random = atmPayment.getRandom();
            if (!TextUtils.isEmpty(binding.atmDepositAmount.getText().toString()))
                if (random == 1)
                    binding.atmDepositAmount.setText(generateRandomDecimal(Double.parseDouble(binding.atmDepositAmount.getText().toString())));
                else if (random == 2)
                    binding.atmDepositAmount.setText(generateRandomInteger(Double.parseDouble(binding.atmDepositAmount.getText().toString())));
                else if (!binding.atmDepositAmount.getText().toString().isEmpty() && !binding.atmDepositAmount.getText().toString().contains(".")){
                    String amount = binding.atmDepositAmount.getText().toString() + ".00";
                    binding.atmDepositAmount.setText(amount);
                }
        });

        // Checks run in order: deposit allowed, amount present, amount in range, then depositor
        // name. The first failure sets the message.
        binding.depositSubmitBtn.setOnClickListener(v -> {
            String message = "";
            if (!depositOption.isAllowDeposit()) {
                message = getString(R.string.deposit_option_not_allow_deposit);
            } else if (TextUtils.isEmpty(binding.atmDepositAmount.getText())) {
                message = getString(R.string.deposit_amount_empty);
            } else if (!TextUtils.isEmpty(binding.atmDepositAmount.getText())) {
                // A lone "." counts as 0 so it does not fail to parse. Any other non-numeric text
                // still throws here.
                if (!isInRange(bcMinAmount, bcMaxAmount,  binding.atmDepositAmount.getText().toString().equals(".")?0:Double.parseDouble(binding.atmDepositAmount.getText().toString()))) {
                    message = getString(R.string.deposit_amount_input_message, formatter.format(bcMinAmount), formatter.format(bcMaxAmount));
                } else if (TextUtils.isEmpty(binding.atmDepositorName.getText())) {
                    // The depositor name is required only while its field is shown.
                    if (binding.atmDepositorNameContainer.getVisibility() != View.GONE)
                        message = getString(R.string.deposit_atm_depositor_name_empty);
                    else
                        binding.atmDepositorName.setText("");
                }
            }
            // An empty message means every check passed.
            if (message.equals(""))
                submitAtmDepositRx(atmPayment);
            else
                setToast(message, false);

        });

    }

}
