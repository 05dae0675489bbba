package com.obraro.ui.Deposit;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;

import com.e.mypickerview.builder.TimePickerBuilder;
import com.e.mypickerview.view.TimePickerView;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.PaymentGroup;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AddBankCard.AddBankCardActivity;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.CryptoDepositAddr;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import timber.log.Timber;

public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View, CollapsiblePaymentList.OnCollapsiblePaymentListClickListener, CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener, CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener, CollapsibleCustomList.OnCollapsibleCustomListClickListener, CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener, CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener, DepositPaymentListInteractionListener{

    ActivityDepositBinding binding;
    private PaymentGroup paymentGroup;
    private BasePaymentMethod basePaymentMethod;
    private DepositOption depositOption;

    private ThirdPartyPayment selectedThirdPartyPayment;
    private String thirdPartyCryptoCurrency;

    private void setupButtonClick() {

        binding.depositNewNormalSelectWallet.setOnClickListener(view -> {
            SwitchCurrencyDialogFragment switchCurrencyDialogFragment = SwitchCurrencyDialogFragment.getInstance();
            switchCurrencyDialogFragment.setListener(this);
            switchCurrencyDialogFragment.show(getSupportFragmentManager(), "dialog");
        });

        // Request code 4 identifies this image pick when the result comes back to
        // onActivityResult.
        binding.fileChooserButton.setOnClickListener(view -> {
            Intent intentAttachment = new Intent(Intent.ACTION_GET_CONTENT);
            intentAttachment.setType("image/*");
            startActivityForResult(Intent.createChooser(intentAttachment, "Select File"), 4);
        });
        // The flag tells requestFinishDepositRx whether the user reported the deposit as succeeded
        // (true) or failed (false).
        binding.depositSuccessButton.setOnClickListener(view -> requestFinishDepositRx(true));
        binding.depositFailedButton.setOnClickListener(view -> requestFinishDepositRx(false));
        binding.accountNameClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.atmName));
        binding.accountNumberClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAccount));
        binding.accountAddressClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAddress));
        binding.atmFeremarkClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.atmFeremark));
        // The Extra copy buttons copy the same fields as the main buttons, except the remark one,
        // which copies atmFeremarkExtra instead of atmFeremark.
        binding.accountNameClipperExtra.setOnClickListener(view -> copyTextViewToClipboard(binding.atmName));
        binding.accountNumberClipperExtra.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAccount));
        binding.accountAddressClipperExtra.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAddress));
        binding.atmFeremarkClipperExtra.setOnClickListener(view -> copyTextViewToClipboard(binding.atmFeremarkExtra));
        binding.phoneNumberClipper.setOnClickListener(view -> copyTextViewToClipboard(binding.phoneNumber));
        binding.atmAccount1Copy.setOnClickListener(view -> copyTextViewToClipboard(binding.atmAccount1));


        // By default the account block is atmAccountLayout, and the alternate atmAccount1Layout
        // starts hidden.
        binding.atmAccount1Layout.setVisibility(View.GONE);
        binding.atmAccountLayout.setVisibility(View.VISIBLE);
        // The two branches build the same picker. The only difference is the content text size: 15
        // here, 20 in the else branch.
        if("dark".equals(ThemeList.DARKGOLD.getThemeColor())){
            binding.datePickerSelector.setOnClickListener(view -> {
                // Year, month and day columns always show. Hour, minute and second all follow
                // R.bool.deposit_time_mode together. The chosen date is written into the selector
                // using the deposit_date_format pattern.
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.deposit_date_format), Locale.getDefault());
                    binding.datePickerSelector.setText(format.format(date));
                })
                        .setType(new boolean[]{true, true, true, getResources().getBoolean(R.bool.deposit_time_mode), getResources().getBoolean(R.bool.deposit_time_mode), getResources().getBoolean(R.bool.deposit_time_mode)})
                        .setCancelText(getString(R.string.customview_datepicker_cancel))
                        .setSubmitText(getString(R.string.customview_datepicker_confirm)).setContentTextSize(15)
                        .setTitleText(getString(R.string.customview_datepicker_select_date)).setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTitleColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setSubmitColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setCancelColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setTextColorCenter(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setTextColorOut(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_hint)))
                        .setTitleBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))
                        .setBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section))).setItemVisibleCount(7)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();

                Dialog dialog = pvTime.getDialog();

                // The picker is shown only when a dialog exists. If getDialog() returns null,
                // tapping the selector shows nothing.
                if (dialog != null) {

                    // Pins the picker container to the bottom at full width. The margins are
                    // zeroed so it spans edge to edge.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        // Dims the screen behind the picker to 30%.
                        dialogWindow.setDimAmount(0.3f);
                    }
                    pvTime.show();
                }
            });

        }
        else{
            binding.datePickerSelector.setOnClickListener(view -> {
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
                    SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.deposit_date_format), Locale.getDefault());
                    binding.datePickerSelector.setText(format.format(date));
                })
                        .setType(new boolean[]{true, true, true, getResources().getBoolean(R.bool.deposit_time_mode), getResources().getBoolean(R.bool.deposit_time_mode), getResources().getBoolean(R.bool.deposit_time_mode)})
                        .setCancelText(getString(R.string.customview_datepicker_cancel))
                        .setSubmitText(getString(R.string.customview_datepicker_confirm)).setContentTextSize(20)
                        .setTitleText(getString(R.string.customview_datepicker_select_date)).setOutSideCancelable(true)
                        .isCyclic(true)
                        .setTitleColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setSubmitColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setCancelColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setTextColorCenter(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_title)))
                        .setTextColorOut(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section_hint)))
                        .setTitleBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section)))
                        .setBgColor(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_section))).setItemVisibleCount(7)
                        .setLabel("", "", "", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(true)
                        .build();

                Dialog dialog = pvTime.getDialog();

                if (dialog != null) {

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM);

                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);

                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                        dialogWindow.setDimAmount(0.3f);
                    }
                    pvTime.show();
                }
            });

        }

    }

    private void setupProcessingLayout() {
        // Chinese locales put the success and failed buttons side by side at wrap width. Other
        // locales stack them at full width.
        if (LocaleUtil.isChinese(getApplicationContext())) {
            binding.processingButtonContainer.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dpToPx(60));
            buttonLayoutParams.setMargins(Util.dpToPx(10), Util.dpToPx(20), Util.dpToPx(10), Util.dpToPx(10));

            binding.depositSuccessButton.setLayoutParams(buttonLayoutParams);
            binding.depositFailedButton.setLayoutParams(buttonLayoutParams);
            binding.depositFailedButton.setPadding(Util.dpToPx(10), 0, Util.dpToPx(10), 0);
        } else {
            binding.processingButtonContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(60));
            // Only the success button gets margins (20dp top, 10dp bottom). The failed button
            // below it keeps none.
            LinearLayout.LayoutParams failLayoutParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPx(60));

            binding.depositFailedButton.setLayoutParams(failLayoutParam);
            buttonLayoutParams.setMargins(0, Util.dpToPx(20), 0, Util.dpToPx(10));
            binding.depositSuccessButton.setLayoutParams(buttonLayoutParams);
        }
    }

    private void v13TextHandling() {
        binding.depositAmountNotice.setVisibility(View.GONE);
    }

    private void v42TextHandling() {
        binding.depositAmountRemark.setVisibility(View.GONE);
    }

    private void isDepositMustBindBankcard() {
        WithdrawInfo withdrawInfo = KZGameCache.Client.getStoredWithdrawInfo(this);

        // depositOption must be set before this runs. If no withdraw info is stored, the prompt is
        // skipped. The prompt shows only when binding is required and the stored card list is
        // empty.
        if (depositOption.isDepositMustBindBankcard() && withdrawInfo != null && withdrawInfo.getPlayerBankCardList().isEmpty()) {
            postHandlerUi(() -> {
                CustomGeneralDialogFragment.getInstance()
                        .setDialogMessage(getString(R.string.deposit_bind_bankcard_noti))
                        .setIsCancelable(true)
                        .removeBackGroundColor(true)
                        .setPositiveButton(getString(R.string.util_confirm), () -> intentToNextClass(AddBankCardActivity.class))
                        .setNeutralButton(getString(R.string.util_cancel), () -> getActivity().finish())
                        .show(getSupportFragmentManager());
            });
        }
    }

    private void cryptoLink() {
        binding.understandCryptoLink.setOnClickListener(v -> linkToCryptoPage());
    }

    private void setupDateContainer() {
       binding.datePickerContainer.setVisibility(View.VISIBLE);
    }

    private void setupIdLayout() {
        // currency must be non-null, because equals is called on it below.
        String currency = KZApplication.getMainPageInfo().getPlayerCurrency();
        binding.atmDepositorNameContainer.setVisibility(View.VISIBLE);
        binding.datePickerContainer.setVisibility(View.VISIBLE);
        binding.accountAddressClipper.setVisibility(View.VISIBLE);
        // The actual-amount rows for phone, ATM and third-party deposits show for the Indonesian
        // or Vietnamese app, or when the player currency is IDR or VND.
        if (Util.isIdApp() || Util.isVietApp() || currency.equals("IDR") || currency.equals("VND")) {
            binding.phoneDepositActualAmountLayout.setVisibility(View.VISIBLE);
            binding.phoneDepositActualAmountText.setVisibility(View.VISIBLE);
            binding.atmDepositActualAmountLayout.setVisibility(View.VISIBLE);
            binding.atmDepositActualAmountText.setVisibility(View.VISIBLE);
            binding.thirdPartyDepositActualAmountLayout.setVisibility(View.VISIBLE);
            binding.thirdPartyDepositActualAmountText.setVisibility(View.VISIBLE);
            binding.thirdPartyDepositActualAmountSeparator.setVisibility(View.VISIBLE);


        } else {
            binding.phoneDepositActualAmountLayout.setVisibility(View.GONE);
            binding.phoneDepositActualAmountText.setVisibility(View.GONE);
            binding.atmDepositActualAmountLayout.setVisibility(View.GONE);
            binding.atmDepositActualAmountText.setVisibility(View.GONE);
            binding.thirdPartyDepositActualAmountLayout.setVisibility(View.GONE);
            binding.thirdPartyDepositActualAmountText.setVisibility(View.GONE);
            binding.thirdPartyDepositActualAmountSeparator.setVisibility(View.GONE);
        }
    }

    private void setupDownloadGoPayLink(){
        binding.textViewDownloadGoPay.setVisibility(View.VISIBLE);
        Spannable text = new SpannableString(getString(R.string.download_gopay));

        // The link texts are lowercased, and so is the full text at setSpan, so the match ignores
        // case.
        String gopay_link_1 = getString(R.string.gopay_link_1).toLowerCase();
        String gopay_link_2 = getString(R.string.gopay_link_2).toLowerCase();

        final ClickableSpan gopayLink1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The scheme is prepended here, so the link string holds only the host and path,
                // as displayed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + gopay_link_1)));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link styling, then drops the underline and applies the theme
                // highlight colour.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(DepositActivity.this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_highlight)));
            }
        };

        final ClickableSpan gopayLink2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + gopay_link_2)));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(DepositActivity.this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_highlight)));
            }
        };

        // Both link texts must occur in download_gopay. Otherwise indexOf returns -1 and setSpan
        // rejects the negative start.
        text.setSpan(gopayLink1, String.valueOf(text).toLowerCase().indexOf(gopay_link_1), String.valueOf(text).toLowerCase().indexOf(gopay_link_1) + gopay_link_1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(gopayLink2, String.valueOf(text).toLowerCase().indexOf(gopay_link_2), String.valueOf(text).toLowerCase().indexOf(gopay_link_2) + gopay_link_2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.textViewDownloadGoPay.setText(text);
        binding.textViewDownloadGoPay.setMovementMethod(LinkMovementMethod.getInstance());
        // setupLinkCustomerSupport also writes textViewCryptoCustomerSupport, so whichever of the
        // two runs last decides its text.
        binding.textViewCryptoCustomerSupport.setText(text);
        binding.textViewCryptoCustomerSupport.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setupLinkCustomerSupport() {
        String completeString = getString(R.string.contact_customer_support);
        String toBeLinkedText = getString(R.string.general_customer_support_text).toLowerCase();

        Spannable text = new SpannableString(completeString);
        // The span is added only when the phrase is found. Otherwise the text shows without a link
        // and the -1 index is never used.
        if (text.toString().toLowerCase().contains(toBeLinkedText)) {
            final ClickableSpan serviceClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    intentToNextClass(CSWebViewActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(ContextCompat.getColor(DepositActivity.this, Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_highlight)));
                }
            };
            text.setSpan(serviceClick,
                    String.valueOf(text).toLowerCase().indexOf(toBeLinkedText),
                    String.valueOf(text).toLowerCase().indexOf(toBeLinkedText) + toBeLinkedText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        binding.textViewCustomerSupport.setText(text);
        binding.textViewCustomerSupport.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textViewCryptoCustomerSupport.setText(text);
        binding.textViewCryptoCustomerSupport.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void updatePaymentGroupSelector(PaymentGroup paymentGroup) {
        selectPaymentGroup(paymentGroup);
        // The group is stored before its payment list is refreshed.
        this.paymentGroup = paymentGroup;
        updatePaymentListSelectorAll(paymentGroup.getPaymentList());
    }

    private void updatePaymentListSelector(BasePaymentMethod basePaymentMethod) {
        this.basePaymentMethod = basePaymentMethod;
        binding.depositPaymentListName.setText(Util.convertV42TextToUppercase(basePaymentMethod.getPaymentName()));
        // The image URL is the resource domain with the method's image path appended directly.
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + basePaymentMethod.getImage(), binding.depositPaymentListImage);
        // split out deposit entries and/or hide some options depending on the payment type
        if (basePaymentMethod instanceof AtmPayment) {
            setupAtmPayment((AtmPayment) basePaymentMethod);
        } else if (basePaymentMethod instanceof ThirdPartyPayment) {
            // third payment needs special handling if it contains crypto currency deposit
            ThirdPartyPayment thirdPartyPayment = (ThirdPartyPayment) basePaymentMethod;

            // Without crypto currencies this is a normal third-party or phone deposit. With them,
            // it switches to the crypto address flow.
            if (thirdPartyPayment.getCryptoCurrencyList().isEmpty()) {
                splitOutThirdPartyAndPhoneDeposit(thirdPartyPayment);
                setupThirdPartyPayment(thirdPartyPayment);
            } else {
                // Stored before the address request, because getCryptoDepositAddr2Response reads
                // this field for the name and icon.
                selectedThirdPartyPayment = thirdPartyPayment;
                // get(0) is safe because this branch runs only for a non-empty list. The call must
                // come before the request below, since it sets thirdPartyCryptoCurrency, which the
                // request sends.
                updateThirdPartyCryptoCurrency(thirdPartyPayment.getCryptoCurrencyList().get(0));
                binding.collapsibleList.updateData(thirdPartyPayment.getCryptoCurrencyList());
                // The currency selector shows only when there is more than one currency to choose
                // from.
                binding.thirdPartyCryptoContainer.setVisibility(thirdPartyPayment.getCryptoCurrencyList().size() > 1 ? View.VISIBLE : View.GONE);

                // immediately get the deposit address
                mPresenter.getCryptoDepositAddr2(this, thirdPartyPayment.getId(), thirdPartyCryptoCurrency);
            }
        }
    }

    private void updateThirdPartyCryptoCurrency(String currencyName) {
        thirdPartyCryptoCurrency = currencyName;
        binding.thirdPartyCryptoSelector.setText(currencyName);
    }

    @Override
    public void getCryptoDepositAddr2Response(CryptoDepositAddr cryptoDepositAddr) {
        // Assumes selectedThirdPartyPayment was set before the request. Every line reading it here
        // depends on that.
        Timber.d("CryptoDepositAddress:%s", selectedThirdPartyPayment.getImage());

        binding.thirdPartyCryptoLayout.thirdPartyCryptoName.setText(selectedThirdPartyPayment.getPaymentName());
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + selectedThirdPartyPayment.getImage(), binding.thirdPartyCryptoLayout.thirdPartyCryptoIcon, ImageLoaderOptions.forCustom(0));
        binding.thirdPartyCryptoLayout.thirdPartyCryptoAddr.setText(cryptoDepositAddr.getAddress());
        // The QR code encodes the same address string shown in the text field.
        binding.thirdPartyCryptoLayout.thirdPartyCryptoQrImage.setImageBitmap(generateQrCode(cryptoDepositAddr.getAddress()));
        binding.thirdPartyCryptoLayout.thirdPartyCryptoRate.setText(getString(R.string.third_party_crypto_rate,
                KZApplication.getClientInstantInfo().getDptCryptoFixedExchangeRate(),
                KZApplication.getMainPageInfo().getPlayerCurrency()));

        // set button clicks
        binding.thirdPartyCryptoLayout.thirdPartyCryptoAddrCopy.setOnClickListener(v -> copyTextToClipboard(cryptoDepositAddr.getAddress()));
        // Long-pressing the QR image saves it as crypto_qr_code. An IOException is only printed,
        // and returning true consumes the long press.
        binding.thirdPartyCryptoLayout.thirdPartyCryptoQrImage.setOnLongClickListener(v->{
            try {
                saveImage(binding.thirdPartyCryptoLayout.thirdPartyCryptoQrImage, "crypto_qr_code");
            } catch (IOException e) {
                e.printStackTrace();
            }
            return true;
        });

        // Switches the screen to the crypto address view. It hides the submit button and every
        // amount, ATM, bank and detail section, and keeps only the third-party option row and the
        // crypto layout.
        binding.depositSubmitBtn.setVisibility(View.GONE);
        binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.VISIBLE);
        binding.thirdPartyDepositDetails.setVisibility(View.GONE);
        binding.phoneDepositDetails.setVisibility(View.GONE);
        binding.usdtDepositDetails.setVisibility(View.GONE);
        binding.thirdPartyDepositOption.setVisibility(View.VISIBLE);
        binding.depositDescTextView.setVisibility(View.GONE);
        binding.rekeningBankLayout.setVisibility(View.GONE);
        binding.serialNumberLayout.setVisibility(View.GONE);
        binding.depositAtmContainer.setVisibility(View.GONE);
        binding.thirdPartyDepositAmountContainer.setVisibility(View.GONE);
        binding.understandCryptoLink.setVisibility(View.GONE);
        binding.fixAmountList.setVisibility(View.GONE);
    }

}
