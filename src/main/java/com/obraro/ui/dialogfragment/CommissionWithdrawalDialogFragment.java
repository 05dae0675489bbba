/*
 * Builds a plain AlertDialog around one decimal-number field created in code rather than inflated.
 * The submit button's own click handler is replaced once the dialog is shown, so the dialog closes
 * only after parseAmount yields a positive number and the listener has been told. The listener
 * lives only in a field, set through the chained setter before show and cleared in onDestroy; a
 * fragment rebuilt by the system starts with it null, and submit then just closes.
 */
package com.obraro.ui.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.obraro.obraro.R;

/**
 * Asks the agent for the commission amount to withdraw. Submit hands a positive amount to the
 * listener and closes the dialog; an empty or zero amount shows an error on the field instead.
 */
public class CommissionWithdrawalDialogFragment extends DialogFragment {

    public interface CommissionWithdrawalListener {
        void onSubmitButtonClicked(Double amount);
    }

    private CommissionWithdrawalListener commissionWithdrawalListener;

    public static CommissionWithdrawalDialogFragment getInstance() {
        CommissionWithdrawalDialogFragment fragment = new CommissionWithdrawalDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public CommissionWithdrawalDialogFragment setCommissionWithdrawalListener(CommissionWithdrawalListener listener) {
        this.commissionWithdrawalListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        EditText amountEditText = new EditText(requireContext());
        // A view needs an id to save its state, so with this id the typed amount is kept when the
        // dialog is recreated.
        amountEditText.setId(android.R.id.input);
        // No signed flag, so the keyboard offers no minus sign; the check below still rejects
        // zero.
        amountEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountEditText.setHint(R.string.activity_deposit_amount_hint);
        amountEditText.setSingleLine(true);

        FrameLayout container = new FrameLayout(requireContext());
        // 20dp in pixels, e.g. 40px at density 2.0, giving 40px sides and 20px top padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(amountEditText);

        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.member_agent_withdrawal_title)
                .setView(container)
                .setPositiveButton(R.string.util_submit, null)
                .setNegativeButton(R.string.util_cancel, (d, which) -> dismiss())
                .create();
        // The submit button is wired after show so that a bad amount keeps the dialog open.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // Blank text or text that is not a number, such as ".", comes back null; "12.5" gives
            // 12.5.
            Double amount = parseAmount(amountEditText.getText().toString().trim());
            if (amount == null || amount <= 0) {
                amountEditText.setError(getString(R.string.deposit_amount_empty));
                return;
            }
            if (commissionWithdrawalListener != null) {
                commissionWithdrawalListener.onSubmitButtonClicked(amount);
            }
            dismiss();
        }));
        return dialog;
    }

    /**
     * Returns null instead of throwing, so the caller treats unparseable and empty input alike.
     */
    private Double parseAmount(String text) {
        if (TextUtils.isEmpty(text)) return null;
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the host's callback so the fragment does not keep it alive after it is gone.
        commissionWithdrawalListener = null;
    }
}
