/*
 * A confirm and cancel dialog fragment for a game transfer. onViewCreated wires the confirm and
 * negative buttons; each runs its optional runnable and then dismisses. Callers set the callbacks,
 * button names and texts through chained setters before show. onResume sets the window to 80% of
 * the screen width, and onDestroy releases both callbacks.
 */
package com.obraro.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class CustomGameTransferDialogFragment extends DialogFragment {

    private Runnable positiveRunnable, negativeRunnable;
    private String dialogTitle, dialogMessage, positiveButtonName = "", negativeButtonName = "";
    private RadioButton radioButton1, radioButton2;

    private RadioGroup radioGroup;
    private int choice = 0;

    public static CustomGameTransferDialogFragment getInstance()
    {
        CustomGameTransferDialogFragment fragment = new CustomGameTransferDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.customview_game_transfer_dialog_fragment, container);

        return rootView;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) view.findViewById(R.id.switchDialogTitle);

        TextView confirmButton = (TextView) view.findViewById(R.id.switchDialogFragmentConfirmButton);
        TextView negativeButton = (TextView) view.findViewById(R.id.switchDialogFragmentNegativeButton);

        // The callback runs first and then the dialog dismisses. With no callback set, the tap
        // only dismisses.
        confirmButton.setOnClickListener(v -> {
            if (positiveRunnable != null)
                positiveRunnable.run();
            dismiss();
        });

        // The negative button follows the same order: optional callback, then dismiss.
        negativeButton.setOnClickListener(v -> {
            if (negativeRunnable != null)
                negativeRunnable.run();
            dismiss();
        });

    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public CustomGameTransferDialogFragment setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public CustomGameTransferDialogFragment setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    public CustomGameTransferDialogFragment setPositiveButton(Runnable positiveRunnable) {
        // This overload stores an empty button name.
        setPositiveButton("", positiveRunnable);
        return this;
    }

    public CustomGameTransferDialogFragment setPositiveButton(String positiveButtonName, Runnable positiveRunnable) {
        this.positiveButtonName = positiveButtonName;
        this.positiveRunnable = positiveRunnable;
        return this;
    }

    public CustomGameTransferDialogFragment setNegativeButton(String negativeButtonName, Runnable negativeRunnable) {
        this.negativeButtonName = negativeButtonName;
        this.negativeRunnable = negativeRunnable;
        return this;
    }

    public CustomGameTransferDialogFragment setPositiveButtonOnDismiss(String btnNameToDismiss) {
        this.positiveButtonName = btnNameToDismiss;
        // The new callback only dismisses, and it replaces any earlier positive callback.
        this.positiveRunnable = () -> {
            this.dismiss();
        };
        return this;
    }

    public CustomGameTransferDialogFragment setIsCancelable(boolean flag) {
        // Controls whether a back press or a tap outside the dialog closes it.
        setCancelable(flag);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        double height = Util.getScreenHeight(getContext());
        int SCALE_MAGNIFICATION = 80;
        // The width becomes 80% of the screen, for example 1080 px becomes 864 px. The height is
        // left unchanged.
        params.width = (int) (width - (width / 100 * (100 - SCALE_MAGNIFICATION)));
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager manager)
    {
        // The tag is the simple class name, which findFragmentByTag can use to find the fragment.
        show(manager, getClass().getSimpleName());
    }

    //display current fragment
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Allows show after the host has saved its state, at the cost of losing the add if state
        // is restored.
        transaction.commitAllowingStateLoss();
    }


    //release the button callbacks
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing these after super.onDestroy drops the fragment's references to the caller's
        // callbacks.
        positiveRunnable = null;
        negativeRunnable = null;
    }
}
