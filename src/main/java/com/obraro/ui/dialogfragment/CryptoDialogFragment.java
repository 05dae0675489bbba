package com.obraro.ui.dialogfragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obraro.obraro.R;

/**
 * The two reminders of a crypto deposit. Stage 1 asks the player to confirm the transfer network
 * before the payment page opens (confirm runs the listener); stage 2, shown on the payment page,
 * repeats the entered amount and the crypto amount to send.
 */
public class CryptoDialogFragment extends DialogFragment {
    private static final String ARG_STAGE = "ARG_STAGE";
    private static final String ARG_NETWORK = "ARG_NETWORK";
    private static final String ARG_AMOUNT = "ARG_AMOUNT";
    private static final String ARG_ACTUAL_AMOUNT = "ARG_ACTUAL_AMOUNT";

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener listener;

    /**
     * @param stage        1 before the payment page, 2 on it
     * @param network      the transfer network of the chosen crypto, for example TRC20
     * @param amount       the entered deposit amount, formatted (stage 2)
     * @param actualAmount the crypto amount to send, formatted (stage 2)
     */
    public static CryptoDialogFragment newInstance(int stage, String network, String amount, String actualAmount) {
        CryptoDialogFragment fragment = new CryptoDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STAGE, stage);
        args.putString(ARG_NETWORK, network);
        args.putString(ARG_AMOUNT, amount);
        args.putString(ARG_ACTUAL_AMOUNT, actualAmount);
        fragment.setArguments(args);
        return fragment;
    }

    public CryptoDialogFragment setListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int stage = args.getInt(ARG_STAGE, 1);
        String network = args.getString(ARG_NETWORK, "");
        setCancelable(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.util_gentle_reminder);
        if (stage == 1) {
            builder.setMessage(getString(R.string.crypto_dialog_network_message, network))
                    .setPositiveButton(R.string.util_confirm, (d, which) -> {
                        if (listener != null) listener.onConfirm();
                    })
                    .setNegativeButton(R.string.util_cancel, null);
        } else {
            builder.setMessage(getString(R.string.crypto_dialog_amount_message,
                    args.getString(ARG_AMOUNT, ""), args.getString(ARG_ACTUAL_AMOUNT, ""), network))
                    .setPositiveButton(R.string.util_understand, null);
        }
        return builder.create();
    }

    public void show(@NonNull FragmentManager manager) {
        manager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }
}
