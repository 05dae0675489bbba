/*
 * Shows a title and a message with two buttons; each button runs the action given to it and then
 * closes the dialog. Callers chain getInstance, the setters and show(manager). The setters only
 * store fields and onViewCreated reads them, so they must be called before the dialog's view is
 * created. The actions live only in fields, so onCreate dismisses a recreated copy whose positive
 * action is gone, and onDestroy drops both actions.
 */
package com.obraro.ui.dialogfragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obraro.obraro.databinding.PermissionDialogFragmentBinding;

/**
 * Explains why a permission is needed before the system asks for it. The positive button runs
 * its action (typically the system permission request) and the negative one its own (or nothing);
 * both close the dialog.
 */
public class PermissionDialogFragment extends DialogFragment {
    private PermissionDialogFragmentBinding binding;
    private String dialogTitle;
    private String dialogMessage;
    private Runnable positiveRunnable;
    private Runnable negativeRunnable;

    public static PermissionDialogFragment getInstance() {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public PermissionDialogFragment setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public PermissionDialogFragment setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    public PermissionDialogFragment setPositiveButton(Runnable runnable) {
        this.positiveRunnable = runnable;
        return this;
    }

    public PermissionDialogFragment setNegativeButton(Runnable runnable) {
        this.negativeRunnable = runnable;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The actions are not kept across recreation, so a restored copy closes itself.
        if (savedInstanceState != null && positiveRunnable == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding = PermissionDialogFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null or empty title hides the title view; an empty message still leaves its view
        // shown.
        binding.permissionDialogTitle.setVisibility(TextUtils.isEmpty(dialogTitle) ? View.GONE : View.VISIBLE);
        binding.permissionDialogTitle.setText(dialogTitle);
        binding.permissionDialogMessage.setText(dialogMessage);
        binding.permissionDialogPositiveButton.setOnClickListener(v -> {
            if (positiveRunnable != null) positiveRunnable.run();
            // Allowing state loss here means a click that lands after the host saved its state
            // still closes the dialog instead of throwing.
            dismissAllowingStateLoss();
        });
        binding.permissionDialogNegativeButton.setOnClickListener(v -> {
            if (negativeRunnable != null) negativeRunnable.run();
            dismissAllowingStateLoss();
        });
    }

    public void show(@NonNull FragmentManager manager) {
        // Adds the fragment under its simple class name as tag. Committing with state loss allowed
        // lets show run after the host saved its state, but the transaction is lost if the host is
        // then restored.
        manager.beginTransaction().add(this, getClass().getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the actions drops their references to the caller once the fragment is
        // destroyed.
        positiveRunnable = null;
        negativeRunnable = null;
    }
}
