/*
 * Builds a detail screen for one withdrawal, deposit or transfer record that arrives as a
 * serialized argument. newInstance stores the record in the fragment's arguments. findViewById
 * inflates the layout, reads the record back and fills the shared text views according to the
 * record's concrete type. A withdrawal can also offer a cancel row; after the user confirms in a
 * dialog, cancelWithdrawalRx sends the cancel request while the loading indicator shows. For every
 * record type the screen also wires a customer-service link and a button that copies the displayed
 * dno to the clipboard.
 */
package com.obraro.ui.TransactionRecord;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCancelWithdrawalApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.CurrencyCode;
import com.obraro.object.TrxDeposit;
import com.obraro.object.TrxTransfer;
import com.obraro.object.TrxWithdraw;
import com.obraro.object.game.KZSerializable;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.webviewbased.CSWebViewActivity;

import java.text.DecimalFormat;

public class TransactionDetailFragment extends AbsFragment {

    /**
     * Holds the views of this fragment's layout; it is assigned at the start of findViewById, so
     * every view access below depends on that call having happened.
     */
    private ViewBinding binding;
    /**
     * The record passed in through the arguments; a type other than the three handled below leaves
     * the record-specific views as the layout defines them.
     */
    private KZSerializable transactionTypeSerialize;
    /**
     * Bundle key shared by newInstance, which writes the record, and findViewById, which reads it
     * back.
     */
    private static final String TRANSACTION_TYPE = "TRANSACTION_TYPE";
    /**
     * Formats amounts with exactly two decimals and no grouping, e.g. "1234.5" becomes "1234.50"
     * and "7" becomes "7.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Stores the record in the arguments bundle rather than a field, so it is read back through
     * getArguments when the view is built; Android keeps fragment arguments when it recreates the
     * fragment.
     */
    public static TransactionDetailFragment newInstance(KZSerializable trxType) {
        TransactionDetailFragment transactionDetailFragment = new TransactionDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TRANSACTION_TYPE,trxType);
        transactionDetailFragment.setArguments(bundle);
        return transactionDetailFragment;
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Inflate first, since each branch below writes into these views.
        binding = new ViewBinding(this, container, R.layout.fragment_transaction_detail);
        if (getArguments() != null) {
            transactionTypeSerialize = (KZSerializable) getArguments().getSerializable(TRANSACTION_TYPE);
            // The three record types share the same views, but each fills the type label, the
            // title and the amount from different getters.
            if (transactionTypeSerialize instanceof TrxWithdraw) {
                TrxWithdraw trxWithdraw = (TrxWithdraw) transactionTypeSerialize;
                binding.transactionRecordType.setText(getResources().getString(TransactionRecordHistoryFragment.TransactionType.WITHDRAW.getResId()));
                // Shows the bank name as the title, falling back to the generic withdraw string
                // when the bank name is null or empty.
                binding.transactionType.setText(TextUtils.isEmpty(trxWithdraw.getBankName()) ? getString(R.string.main_fragment_withdraw) : trxWithdraw.getBankName());
                binding.transactionDate.setText(trxWithdraw.getCreated());
                binding.transactionDno.setText(trxWithdraw.getDno());
                // The amount string must parse as a double; the default currency symbol is
                // prepended, so "250" shows as the symbol followed by "250.00".
                binding.transactionRequestAmount.setText(String.valueOf(CurrencyCode.getDefaultCurrencySymbol(getContext()) + decimalFormat.format(Double.parseDouble(trxWithdraw.getRequestAmount()))));
                binding.transactionTypeText.setText(trxWithdraw.getStatus());
                // canCancel drives three things together: whether the cancel row is visible, which
                // label it carries, and whether it is drawn at full or half opacity.
                binding.transactionCancelWithdrawal.setVisibility(trxWithdraw.canCancel() ? View.VISIBLE : View.GONE);
                binding.transactionCancelWithdrawalTv.setText(getString(trxWithdraw.canCancel() ? R.string.history_record_cancel_withdraw_text_cancel : R.string.history_record_cancel_withdraw_text_success_cancel));
                binding.transactionCancelWithdrawal.setAlpha(trxWithdraw.canCancel() ? 1.0f : 0.5f);
                // The click handler is attached only when the application-wide client setting
                // allows cancellation and this record can be cancelled; otherwise this code gives
                // the row no listener.
                if (KZApplication.getClientInstantInfo().getAllowCancelWithdrawal() && trxWithdraw.canCancel()) {
                    binding.transactionCancelWithdrawal.setOnClickListener(v ->
                            CustomGeneralDialogFragment.getInstance()
                                    .setIsCancelable(true)
                                    .setDialogTitle(getString(R.string.history_record_cancel_withdraw_dialog_title))
                                    .setPositiveButton(getString(R.string.history_record_cancel_withdraw_dialog_btn_yes), () -> {
                                        // Runs only when the user confirms; the neutral button has
                                        // no action, so declining just closes the dialog.
                                        cancelWithdrawalRx(trxWithdraw.getDno());
                                    })
                                    .setNeutralButton(getString(R.string.history_record_cancel_withdraw_dialog_btn_no), null)
                                    .removeBackGroundColor(true)
                                    .show(((AppCompatActivity) getActivity()).getSupportFragmentManager())
                    );
                }
            } else if (transactionTypeSerialize instanceof TrxDeposit) {
                TrxDeposit trxDeposit = (TrxDeposit) transactionTypeSerialize;
                binding.transactionRecordType.setText(getResources().getString(TransactionRecordHistoryFragment.TransactionType.DEPOSIT.getResId()));
                binding.transactionType.setText(trxDeposit.getTransType());
                binding.transactionDate.setText(trxDeposit.getCreated());
                binding.transactionDno.setText(trxDeposit.getDno());
                binding.transactionRequestAmount.setText(String.valueOf(CurrencyCode.getDefaultCurrencySymbol(getContext()) + decimalFormat.format(Double.parseDouble(trxDeposit.getRequestAmount()))));
                binding.transactionTypeText.setText(trxDeposit.getStatus());
                // Only the deposit branch centres the status text.
                binding.transactionTypeText.setGravity(Gravity.CENTER);
            } else if (transactionTypeSerialize instanceof TrxTransfer) {
                TrxTransfer trxTransfer = (TrxTransfer) transactionTypeSerialize;
                // The title joins the out and in names with " - ", e.g. "A - B".
                String gpProductName = trxTransfer.getOutGpName() + " - " + trxTransfer.getInGpName();
                binding.transactionRecordType.setText(getResources().getString(TransactionRecordHistoryFragment.TransactionType.TRANSFER.getResId()));
                binding.transactionType.setText(gpProductName);
                binding.transactionDate.setText(trxTransfer.getCreated());
                binding.transactionDno.setText(trxTransfer.getDno());
                // Transfers show the final result where the other types show a status, and they
                // take their amount from the transfer amount rather than a requested amount.
                binding.transactionTypeText.setText(trxTransfer.getFinalResult());
                binding.transactionRequestAmount.setText(String.valueOf(CurrencyCode.getDefaultCurrencySymbol(getContext()) + decimalFormat.format(Double.parseDouble(trxTransfer.getTransAmount()))));
            }
        }
        // Set for every record type, and also when no arguments were supplied.
        binding.contactCSTv.setOnClickListener(v -> intentToNextClass(CSWebViewActivity.class));
        // LinkMovementMethod lets link spans in the text react to touches, and the transparent
        // highlight stops the tapped text from flashing a selection colour.
        binding.contactCSTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.contactCSTv.setHighlightColor(Color.TRANSPARENT);

        binding.copyTransactionDno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies whatever the dno view currently shows, which is the value set above.
                copyTextToClipboard(binding.transactionDno);
            }
        });

        return binding.getRootView();
    }

    private void copyTextToClipboard(TextView someTextView) {
        // If the clipboard service is unavailable, nothing is copied and no toast appears; the
        // fixed string is the clip's label, not the copied content.
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) return;
        ClipData clip = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", someTextView.getText());
        clipboard.setPrimaryClip(clip);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }


    /**
     * Sends the cancel request for the given dno and ties the subscription to the fragment through
     * addDisposable. The loading indicator starts on subscribe. A success shows the server message
     * as a toast, and both completion and an error stop the loading indicator; an error does
     * nothing else.
     */
    private void cancelWithdrawalRx(String dno) {
        addDisposable(new GetKZSdkCancelWithdrawalApi(getContext())
                .setDno(dno)
                .execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(cancelWithdrawalResult -> setToast(cancelWithdrawalResult.getMessage(),false),
                        throwable -> onFinishLoading(),
                        this::onFinishLoading)
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only delegates to AbsFragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Java runs field initializers after the superclass constructor returns, so every lookup below
     * happens only after the AbsViewBindings constructor has run.
     */
    private class ViewBinding extends AbsViewBindings<TransactionRecordActivity> {

        private TextView transactionType = (TextView) findViewById(R.id.transactionType);
        private TextView transactionDate = (TextView) findViewById(R.id.transactionDate);
        private TextView transactionDno = (TextView) findViewById(R.id.transactionDno);
        private TextView transactionRequestAmount = (TextView) findViewById(R.id.transactionRequestAmount);
        private TextView transactionTypeText = (TextView) findViewById(R.id.transactionTypeText);
        private ImageView copyTransactionDno = (ImageView) findViewById(R.id.copyTransactionDno);
        private LinearLayout transactionCancelWithdrawal = (LinearLayout) findViewById(R.id.transactionCancelWithdrawal);
        private TextView transactionRecordType = (TextView) findViewById(R.id.transactionRecordType);
        private TextView transactionCancelWithdrawalTv = (TextView) findViewById(R.id.transactionCancelWithdrawalTv);
        private TextView contactCSTv = (TextView) findViewById(R.id.contactCSTv);

        public ViewBinding(Fragment fragment, ViewGroup container, int layoutRestId) {
            super(fragment, container, layoutRestId);
        }
    }
}
