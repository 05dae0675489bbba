package com.obraro.ui.Deposit;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.PaymentGroup;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.adapter.PaymentListGridRecyclerViewAdapter;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.deposit.AtmPayment;
import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.CryptoAtmPayment;
import com.kzingsdk.entity.deposit.DepositFormFieldRow;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.deposit.PaymentType;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import com.kzingsdk.requests.SubmitPrepaidCardDepositAPI;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View,
        CollapsiblePaymentList.OnCollapsiblePaymentListClickListener,
        CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener,
        CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener,
        CollapsibleCustomList.OnCollapsibleCustomListClickListener,
        CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener,
        CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener,
        DepositPaymentListInteractionListener {


    @Override
    public void onPaymentBankClicked(ThirdPartyPaymentBank thirdPartyPaymentBank) {
        updatePaymentBankSelector(thirdPartyPaymentBank);
    }

    @Override
    public void onPaymentGroupClicked(PaymentGroup paymentGroup) {
        updatePaymentGroupSelector(paymentGroup);
        updatePaymentListSelectorAll(paymentGroup.getPaymentList());
    }

    @Override
    public void onPaymentListClicked(BasePaymentMethod basePaymentMethod) {
        updatePaymentListSelector(basePaymentMethod);
    }

    /**
     * A showPaymentType of 1 selects the grid; a missing depositOption falls back to the
     * collapsible list.
     */
    private boolean isShowBankPaymentListGrid() {
        return depositOption != null &&
                depositOption.getShowPaymentType() == 1;
    }

    /**
     * Builds either the 3-column grid or the collapsible list for the group's methods, then
     * selects the first one. An empty or null list leaves the previous method selection in place.
     */
    private void updatePaymentListSelectorAll(ArrayList<BasePaymentMethod> basePaymentMethodList) {

        boolean isNotEmpty = basePaymentMethodList != null && !basePaymentMethodList.isEmpty();
        if (isShowBankPaymentListGrid()) {
            new PaymentListGridRecyclerViewAdapter(
                    this,
                    binding.depositPaymentListRecycleView,
                    basePaymentMethodList,
                    3,
                    this);
        } else {
            binding.collapsiblePaymentListSelector.updateData(basePaymentMethodList);
        }
        if (isNotEmpty) updatePaymentListSelector(basePaymentMethodList.get(0));

    }

    private PaymentGroup selectedPaymentGroup;
    private ThirdPartyPayment selectedThirdPartyPayment;
    private ThirdPartyPaymentBank thirdPartyPaymentBank;
    private AtmPayment selectedAtmPayment;
    private CryptoAtmPayment selectedCryptoAtmPayment;
    private BasePaymentMethod basePaymentMethod;
    private DepositOption depositOption;
    private ArrayList<DepositFormFieldRow> depositForm;
    private String thirdPartyCryptoCurrency;


    private FixAmountRecyclerViewAdapter atmQuickAmountAdapter;
    private FixAmountRecyclerViewAdapter thirdPartyQuickAmountAdapter;
    FixAmountRecyclerViewAdapter fixAmountRecyclerViewAdapter = null;

    boolean requestResume = false;
    ActivityDepositBinding binding;
    ThirdPartyPaymentBank selectedThirdPartyPaymentBank;
    String imageInBase64;
    String depositSlipImageInBase64;

    /**
     * Both thirdPartyPaymentBank and selectedThirdPartyPaymentBank are set to the same bank. The
     * name goes to the phone section when it is visible, otherwise to the third-party section.
     */
    private void updatePaymentBankSelector(ThirdPartyPaymentBank thirdPartyPaymentBank) {
        this.thirdPartyPaymentBank = thirdPartyPaymentBank;

        String bankName = Util.convertV42TextToUppercase(thirdPartyPaymentBank.getName());

        if (binding.phoneDepositDetails.getVisibility() == View.VISIBLE) {
            binding.phoneDepositName.setText(bankName);
        } else {
            binding.depositThirdPartyName.setText(bankName);
        }
        selectedThirdPartyPaymentBank = thirdPartyPaymentBank;

    }


    private void setListenerForCollapsible() {
        binding.collapsiblePaymentGroupSelector.setOnCollapsiblePaymentGroupClickListener(this);
        binding.collapsiblePaymentBankSelector.setOnCollapsiblePaymentBankClickListener(this);
        binding.collapsiblePaymentListSelector.setOnCollapsiblePaymentListClickListener(this);
        // Choosing a crypto currency immediately requests a deposit address. This needs
        // selectedThirdPartyPayment to be set first.
        binding.collapsibleList.setOnItemSelectedListener(item -> {
            updateThirdPartyCryptoCurrency(item);
            getmPresenter().getCryptoDepositAddr2(this, selectedThirdPartyPayment.getId(), thirdPartyCryptoCurrency);
        });

        // The phone and third-party selectors share one bank list. Each toggles it and passes the
        // current bank to expand.
        binding.phoneDepositSelector.setOnClickListener(v -> {

            if (binding.collapsiblePaymentBankSelector.isExpanded()) {
                binding.collapsiblePaymentBankSelector.collapse();
            } else {
                binding.collapsiblePaymentBankSelector.expand(thirdPartyPaymentBank);
            }

        });

        binding.depositThirdPartySelector.setOnClickListener(v -> {

            if (binding.collapsiblePaymentBankSelector.isExpanded()) {
                binding.collapsiblePaymentBankSelector.collapse();
            } else {
                binding.collapsiblePaymentBankSelector.expand(thirdPartyPaymentBank);
            }

        });

        binding.depositPaymentListSelector.setOnClickListener(v -> {

            if (binding.collapsiblePaymentListSelector.isExpanded()) {
                binding.collapsiblePaymentListSelector.collapse();
            } else {
                binding.collapsiblePaymentListSelector.expand(basePaymentMethod);
            }

        });

        binding.thirdPartyCryptoSelector.setOnClickListener(v -> {

            if (binding.collapsibleList.isExpanded()) {
                binding.collapsibleList.collapse();
            } else {
                binding.collapsibleList.expand(thirdPartyCryptoCurrency);
            }

        });
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.main_fragment_deposit).toUpperCase();
    }

    @Override
    public DepositActivityPresenter createPresenter() {
        return new DepositActivityPresenter();
    }

    /**
     * Without a clipboard service nothing is copied and no toast is shown.
     */
    private void copyTextViewToClipboard(TextView textView) {
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", textView.getText()));
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    private void copyTextToClipboard(String text) {
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", text));
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    /**
     * Always returns to the main page from the crypto second page. While the option is processing,
     * the form is replaced by the processing container. Requires depositOption to be non-null.
     */
    private void checkIsProcessing() {
        binding.depositMainContainer.setVisibility(View.VISIBLE);
        binding.depositCryptoSecondPage.setVisibility(View.GONE);

        binding.depositContainer.setVisibility(depositOption.isProcessing() ? View.GONE : View.VISIBLE);
        binding.depositProcessingContainer.setVisibility(depositOption.isProcessing() ? View.VISIBLE : View.GONE);
        resetAllEditText();
    }

    /**
     * Clears the ATM, phone, third-party and USDT inputs and drops every quick-amount selection.
     * Crypto attachment views are not cleared here.
     */
    private void resetAllEditText() {
        binding.thirdPartyDepositAmountEditText.setText("");
        binding.atmDepositActualAmount.setText("");
        binding.phoneDepositActualAmount.setText("");
        // The earlier empty text is overwritten, so the third-party amount always ends as "0.00".
        binding.thirdPartyDepositAmountEditText.setText("0.00");
        binding.thirdPartyDepositorName.setText("");
        binding.atmDepositAmount.setText("");
        binding.atmDepositorName.setText("");
        binding.atmTransactionNote.setText("");
        binding.attachmentName.setText(getString(R.string.deposit_slip_empty));
        binding.attachmentPreviewImageView.setImageResource(0);
        imageInBase64 = "";

        //Mobile deposit
        binding.phoneDepositAmount.setText("");
        binding.phoneDepositNumber.setText("");
        binding.phoneAttachmentName.setText(getString(R.string.deposit_slip_empty));
        binding.phoneAttachmentPreviewImageView.setImageResource(0);

        //USDT deposit
        binding.usdtDepositAmount.setText("");
        binding.usdtDatePickerSelector.setText("");
        binding.usdtDepositNote.setText("");

        if (fixAmountRecyclerViewAdapter != null) {
            // Index -1 means no quick amount is highlighted.
            fixAmountRecyclerViewAdapter.setIndex(-1);
            fixAmountRecyclerViewAdapter.notifyDataSetChanged();
        }

        if (atmQuickAmountAdapter != null) {
            atmQuickAmountAdapter.setIndex(-1);
            atmQuickAmountAdapter.notifyDataSetChanged();
        }
        if (thirdPartyQuickAmountAdapter != null) {
            thirdPartyQuickAmountAdapter.setIndex(-1);
            thirdPartyQuickAmountAdapter.notifyDataSetChanged();
        }


    }


    /**
     * Runs for every result, including cancelled picks and unknown request codes, so requestResume
     * is raised before any branch can return early. Codes 4 and 5 are the ATM and phone deposit
     * slips; 6 is the crypto slip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        requestResume = true;
        InputStream inputStream = null;
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4:
                case 5:
                    // An empty pick returns here, so super.onActivityResult is skipped for this
                    // result.
                    if (data == null || data.getData() == null) return;
                    final Uri uri = data.getData();
                    try {
                        inputStream = getContentResolver().openInputStream(uri);
                        String textToConvert = "";
                        // The picked image is re-encoded as a small JPEG before Base64, so the
                        // payload size depends on the recompressed bitmap, not on the picked file.
                        // Base64.DEFAULT inserts line breaks in long output.
                        textToConvert = Base64.encodeToString(getBitmapBuffer(inputStream), Base64.DEFAULT);
                        // With the data-URI prefix the string is never empty, even when the
                        // encoded body is.
                        imageInBase64 = "data:image/jpeg;base64," + textToConvert;
                        if (!TextUtils.isEmpty(imageInBase64)) {
                            // Code 4 fills the ATM attachment views, code 5 the phone ones; both
                            // write the same imageInBase64.
                            if (requestCode == 4) {
                                binding.attachmentName.setText(getFileName(uri));
                                binding.attachmentPreviewImageView.setImageURI(uri);
                            } else {
                                binding.phoneAttachmentName.setText(getFileName(uri));
                                binding.phoneAttachmentPreviewImageView.setImageURI(uri);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The stream is closed outside the try so it is released whether or not
                    // encoding threw an IOException.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 6:
                    if (data == null || data.getData() == null) return;
                    final Uri usdtUri = data.getData();
                    try {
                        inputStream = getContentResolver().openInputStream(usdtUri);
                        String textToConvert = "";
                        textToConvert = Base64.encodeToString(getBitmapBuffer(inputStream), Base64.DEFAULT);
                        imageInBase64 = "data:image/jpeg;base64," + textToConvert;
                        if (!TextUtils.isEmpty(imageInBase64)) {
                            binding.cryptoAttachmentName.setText(getFileName(usdtUri));
                            binding.cryptoAttachmentPreviewImageView.setImageURI(usdtUri);
                            // Only the crypto slip is also copied into depositSlipImageInBase64,
                            // which resetAllEditText leaves untouched.
                            depositSlipImageInBase64 = imageInBase64;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Precondition: the stream must hold an image BitmapFactory can decode, because decodeStream
     * returns null otherwise. Quality 10 of 100 trades image detail for a much smaller upload.
     */
    private byte[] getBitmapBuffer(InputStream inputStream) {

        byte[] byteArray = null;

        Bitmap yourSelectedImage = BitmapFactory.decodeStream(inputStream);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        yourSelectedImage.compress(Bitmap.CompressFormat.JPEG, 10, stream);
        byteArray = stream.toByteArray();

        return byteArray;
    }

    /**
     * Returns the provider's display name, or null when the query gives no cursor or no rows, or
     * when reading the column throws. The cursor is closed by try-with-resources.
     */
    private String getFileName(Uri uri) {
        String result = null;

        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    try {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                result = null;
            }
        }
        return result;
    }



    @Override
    protected void onFloatingActionButtonClick(View view) {
        intentToNextClass(CSWebViewActivity.class);
    }

    /**
     * A cached depositOption wins over the intent extra; with no extras at all this returns null
     * even if the field is set.
     */
    private DepositOption getDepositOption() {
        if (getIntent().getExtras() == null) return null;
        return depositOption == null ? (DepositOption) getIntent().getExtras().getParcelable("EXTRA_DEPOSIT_OPTION") : depositOption;
    }

    /**
     * Defaults to false when the activity was started without extras.
     */
    private boolean isCrypto() {
        if (getIntent().getExtras() == null) return false;
        return getIntent().getExtras().getBoolean("IS_CRYPTO");
    }

    private void submitPrepaidCardDeposit() {

        String prepaidCard = binding.prepaidCardEditText.getText().toString().trim();
        getmPresenter().submitPrepaidCardDepositRx(getApplicationContext(),
                prepaidCard);
    }


    @Override
    public void submitPrepaidCardDepositRxResponse(SubmitPrepaidCardDepositAPI.SubmitPrepaidCardDepositResult result) {
        setToast(result.getMsg(), false);
        resetAllEditText();
    }

    @Override
    public void requestGetDepositFormFieldResponse(ArrayList<DepositFormFieldRow> requestGetDepositFormResponse) {
        depositForm = requestGetDepositFormResponse;
        updateApiFormField(requestGetDepositFormResponse);
    }

    /**
     * Loading ends on failure, and depositForm keeps its previous rows.
     */
    @Override
    public void requestGetDepositFormFieldThrowable(Throwable e) {
        e.printStackTrace();
        onFinishLoading();
    }

    /**
     * Shows exactly one deposit layout for the group and hides the others. The footer and submit
     * button are applied after every branch. Requires depositOption, with a non-null footer
     * description, to be present.
     */
    protected void selectPaymentGroup(PaymentGroup paymentGroup) {

        selectedPaymentGroup = paymentGroup;

        // A null payment type is tested first, because the equals call below would throw on it.
        // This is the offline case: submit opens the support URL in CSWebViewActivity, and the
        // inputs are not reset.
        if (paymentGroup.getPaymentType() == null) {
            binding.atmDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositDetails.setVisibility(View.GONE);
            binding.phoneDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositOption.setVisibility(View.GONE);
            binding.depositPrepaidCardOption.setVisibility(View.GONE);
            binding.depositAtmContainer.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);
            binding.offlineDepositLayout.setVisibility(View.VISIBLE);
            binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
            binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
            setupContentText();
            binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
            binding.depositSubmitBtn.setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), CSWebViewActivity.class);
                intent.putExtra("url", KZApplication.getClientInstantInfo().getSupportUrl());
                startActivity(intent);
            });
            binding.depositDescTextView.setVisibility(View.GONE);
        } else if (paymentGroup.getPaymentType().equals(PaymentType.PREPAIDCARD)) {
            binding.atmDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositDetails.setVisibility(View.GONE);
            binding.phoneDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositOption.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);
            binding.depositPrepaidCardOption.setVisibility(View.VISIBLE);
            binding.depositAtmContainer.setVisibility(View.GONE);
            binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
            binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
            binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
            binding.depositSubmitBtn.setOnClickListener(v -> {

                String errMsg = "";

                if (TextUtils.isEmpty(binding.prepaidCardEditText.getText().toString().trim())) {
                    errMsg = getString(R.string.deposit_prepaid_card_empty);
                }

                if(errMsg.equals("")) {
                    submitPrepaidCardDeposit();
                } else {
                    setToast(errMsg, false);
                }
            });
            binding.depositDescTextView.setVisibility(View.GONE);
            resetAllEditText();
        } else if (paymentGroup.getPaymentList().isEmpty()) {
            //No payment option.

            binding.atmDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositDetails.setVisibility(View.GONE);
            binding.phoneDepositDetails.setVisibility(View.GONE);
            binding.thirdPartyDepositOption.setVisibility(View.GONE);
            binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_atm_title).toUpperCase());
            binding.depositSubmitBtn.setText(getResources().getString(R.string.deposit_submit_btn_txt_1));
            binding.atmPaymentAttachmentContainer.setVisibility(depositOption.isAllowUploadDepositCredential() ? View.VISIBLE : View.GONE);
            binding.depositPrepaidCardOption.setVisibility(View.GONE);
            binding.usdtDepositDetails.setVisibility(View.GONE);
            binding.depositDescTextView.setVisibility(View.GONE);
            binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
            binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
            resetAllEditText();
        } else {
            // Only the first method decides the layout. This local variable hides the field, so
            // the field basePaymentMethod is not updated here.
            BasePaymentMethod basePaymentMethod = paymentGroup.getPaymentList().get(0);
            if (basePaymentMethod instanceof AtmPayment) {
                selectedAtmPayment = (AtmPayment) basePaymentMethod;
                binding.atmDepositDetails.setVisibility(View.VISIBLE);
                binding.thirdPartyDepositDetails.setVisibility(View.GONE);
                binding.phoneDepositDetails.setVisibility(View.GONE);
                binding.thirdPartyDepositOption.setVisibility(View.VISIBLE);
                binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
                binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
                binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_atm_title));
                binding.atmPaymentAttachmentContainer.setVisibility(depositOption.isAllowUploadDepositCredential() ? View.VISIBLE : View.GONE);
                binding.depositPrepaidCardOption.setVisibility(View.GONE);
                binding.thirdPartyDepositAmountContainer.setVisibility(View.GONE);
                binding.usdtDepositDetails.setVisibility(View.GONE);
            } else if (basePaymentMethod instanceof CryptoAtmPayment) {
                selectedCryptoAtmPayment = (CryptoAtmPayment) basePaymentMethod;
                setupCryptoAtmPayment(paymentGroup.getPaymentList());
                binding.atmDepositDetails.setVisibility(View.GONE);
                binding.thirdPartyDepositDetails.setVisibility(View.GONE);
                binding.phoneDepositDetails.setVisibility(View.GONE);
                binding.thirdPartyDepositOption.setVisibility(View.GONE);
                binding.thirdPartyCryptoLayout.getRoot().setVisibility(View.GONE);
                binding.thirdPartyCryptoContainer.setVisibility(View.GONE);
                binding.selectPaymentTypeTitle.setText(getString(R.string.deposit_atm_title));
                binding.atmPaymentAttachmentContainer.setVisibility(depositOption.isAllowUploadDepositCredential() ? View.VISIBLE : View.GONE);
                binding.depositPrepaidCardOption.setVisibility(View.GONE);
                binding.phoneDepositDetails.setVisibility(View.GONE);
                binding.usdtDepositDetails.setVisibility(View.VISIBLE);
                binding.depositDescTextView.setText(depositOption.getCryptoDepositDesc());
                // The crypto description is hidden when it is empty.
                binding.depositDescTextView.setVisibility(depositOption.getCryptoDepositDesc().isEmpty() ? View.GONE : View.VISIBLE);
            } else splitOutThirdPartyAndPhoneDeposit(basePaymentMethod);
            resetAllEditText();
        }
        binding.depositDescFooter.setText(depositOption.getDepositFooterDesc());
        binding.depositDescFooter.setVisibility(depositOption.getDepositFooterDesc().isEmpty() ? View.GONE : View.VISIBLE);
        binding.depositSubmitBtn.setVisibility(View.VISIBLE);

    }



}
