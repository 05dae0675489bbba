/*
 * Shows a reusable dialog with an optional title, message or link-enabled spannable text, up to
 * three buttons and a few divider lines. Callers chain the setters on a new instance and then call
 * show. onViewCreated reads the stored fields only when the view is built, so setters called after
 * that have no visible effect. Each button click runs its stored Runnable and then dismisses the
 * dialog. onResume sizes the window, and onDestroy drops the Runnables and tells an optional
 * listener.
 */
package com.obraro.ui.custom;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class GeneralDialogFragment extends DialogFragment {
    /**
     * Every setting lives in these instance fields, not in the argument bundle.
     */
    private String dialogTitle;
    private String dialogMessage;
    /**
     * Empty button names keep the negative and neutral buttons hidden and keep the positive
     * button's label from the layout.
     */
    private String positiveButtonName = "";
    private String negativeButtonName = "";
    private String neutralButtonName = "";
    private Runnable positiveRunnable;
    private Runnable negativeRunnable;
    private Runnable neutralRunnable;
    /**
     * Hides all three divider lines; displayLine1 is applied afterwards and overrides it.
     */
    private boolean removableLine = false;
    private boolean displayLine1 = false;
    private boolean canceledOnTouchOutside = true;
    /**
     * Set to true by show(FragmentManager) and otherwise only changed through setDialogShow.
     */
    private boolean isDialogShow = false;
    private GeneralDialogListener generalDialogListener;

    private SpannableString contentSpannable;

    public GeneralDialogFragment() {
    }

    /**
     * Attaches an empty arguments Bundle; the dialog's content is configured through the chained
     * setters instead.
     */
    public static GeneralDialogFragment getInstance() {
        GeneralDialogFragment fragment = new GeneralDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public GeneralDialogFragment setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public GeneralDialogFragment setDisplayLine1(boolean displayLine1) {
        this.displayLine1 = displayLine1;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title bar must happen before the dialog's content is set, which is why it
        // runs here before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // A transparent window background lets the inflated layout's own background and shape show
        // through.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.customview_general_dialog_fragment, container);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses on the dialog go to the host activity's back handling rather than the
        // dialog's default cancel.
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                getActivity().onBackPressed();
            }
        };
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView generalDialogFragmentTitle = view.findViewById(R.id.generalDialogFragmentTitle);
        TextView generalDialogFragmentContent = view.findViewById(R.id.generalDialogFragmentContent);
        TextView generalDialogFragmentConfirmButton = view.findViewById(R.id.generalDialogFragmentConfirmButton);
        TextView generalDialogFragmentNegativeButton = view.findViewById(R.id.generalDialogFragmentNegativeButton);
        TextView generalDialogFragmentNeutralButton = view.findViewById(R.id.generalDialogFragmentNeutralButton);

        LinearLayout generalDialogNeutralButtonContainer = view.findViewById(R.id.generalDialogNeutralButtonContainer);
        LinearLayout generalDialogNegativeButtonContainer = view.findViewById(R.id.generalDialogNegativeButtonContainer);

        View line1 = view.findViewById(R.id.line1);
        View line2 = view.findViewById(R.id.line2);
        View line3 = view.findViewById(R.id.line3);

        if (!TextUtils.isEmpty(getDialogTitle())) {
            generalDialogFragmentTitle.setVisibility(View.VISIBLE);
            generalDialogFragmentTitle.setText(getDialogTitle());
        } else {
            generalDialogFragmentTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getDialogMessage())) {
            generalDialogFragmentContent.setVisibility(View.VISIBLE);
            generalDialogFragmentContent.setText(getDialogMessage());
        } else {
            generalDialogFragmentContent.setVisibility(View.GONE);
        }

        // If both flags are set, displayLine1 wins because its block runs second, leaving only
        // line1 visible.
        if (removableLine) {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }

        if (displayLine1) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }

        // Runs after the plain message is applied, so a spannable replaces that text and forces
        // the content view visible even when the message is empty. LinkMovementMethod makes
        // clickable spans respond to taps.
        if (contentSpannable != null) {
            generalDialogFragmentContent.setText(contentSpannable, TextView.BufferType.SPANNABLE);
            generalDialogFragmentContent.setMovementMethod(LinkMovementMethod.getInstance());
            generalDialogFragmentContent.setVisibility(View.VISIBLE);
        }

        // negative button
        if (!TextUtils.isEmpty(negativeButtonName)) {
            // The container is only made visible here, so with an empty name it keeps whatever
            // visibility the layout gives it.
            generalDialogNegativeButtonContainer.setVisibility(View.VISIBLE);

            generalDialogFragmentNegativeButton.setText(negativeButtonName);
            // Text shrinks in 1sp steps from 13sp down to 10sp to fit long labels.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(generalDialogFragmentNegativeButton,10,13,1,TypedValue.COMPLEX_UNIT_SP);
            // The callback runs before dismiss, so it can still use the fragment while it is
            // attached.
            generalDialogFragmentNegativeButton.setOnClickListener(v -> {
                if (negativeRunnable != null) {
                    negativeRunnable.run();
                }
                dismiss();
            });
        }

        // neutral button
        if (!TextUtils.isEmpty(neutralButtonName)) {
            generalDialogNeutralButtonContainer.setVisibility(View.VISIBLE);

            generalDialogFragmentNeutralButton.setText(neutralButtonName);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(generalDialogFragmentNeutralButton,10,13,1,TypedValue.COMPLEX_UNIT_SP);
            generalDialogFragmentNeutralButton.setOnClickListener(v -> {
                if (neutralRunnable != null) {
                    neutralRunnable.run();
                }
                dismiss();
            });
        }

        // positive button
        if (!TextUtils.isEmpty(positiveButtonName)) {
            // With an empty name the layout's default label stays, but the button is still wired
            // below.
            generalDialogFragmentConfirmButton.setText(positiveButtonName);
        }
        // The positive button may shrink further than the others, down to 8sp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(generalDialogFragmentConfirmButton,8,13,1,TypedValue.COMPLEX_UNIT_SP);
        generalDialogFragmentConfirmButton.setOnClickListener(v -> {
            if (positiveRunnable != null) {
                positiveRunnable.run();
            }
            dismiss();
        });
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public GeneralDialogFragment setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return GeneralDialogFragment.this;
    }

    public GeneralDialogFragment setRemovableLine(boolean removableLine) {
        this.removableLine = removableLine;
        return GeneralDialogFragment.this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public GeneralDialogFragment setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return GeneralDialogFragment.this;
    }

    /**
     * Uses an empty name, so the button keeps the layout's default label.
     */
    public GeneralDialogFragment setPositiveButton(Runnable runnable) {
        return setPositiveButton("", runnable);
    }

    public GeneralDialogFragment setPositiveButton(String buttonName, Runnable runnable) {
        this.positiveButtonName = buttonName;
        this.positiveRunnable = runnable;
        return GeneralDialogFragment.this;
    }

    public GeneralDialogFragment setNegativeButton(String buttonName, Runnable runnable) {
        this.negativeButtonName = buttonName;
        this.negativeRunnable = runnable;
        return GeneralDialogFragment.this;
    }

    public GeneralDialogFragment setNeutralButton(String buttonName, Runnable runnable) {
        this.neutralButtonName = buttonName;
        this.neutralRunnable = runnable;
        return GeneralDialogFragment.this;
    }

    public GeneralDialogFragment setPositiveButtonOnDismiss(String buttonName) {
        this.positiveButtonName = buttonName;
        // The stored callback dismisses the dialog when the positive button is tapped.
        this.positiveRunnable = () -> GeneralDialogFragment.this.dismiss();
        return GeneralDialogFragment.this;
    }

    /**
     * Delegates to DialogFragment.setCancelable, which controls back-press and outside-touch
     * cancelling together.
     */
    public GeneralDialogFragment setIsCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return GeneralDialogFragment.this;
    }

    public GeneralDialogFragment setContentSpannable(SpannableString spannableString) {
        this.contentSpannable = spannableString;
        return GeneralDialogFragment.this;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        double height = Util.getScreenHeight(getContext());
        // Keeps 65% of the screen width, for example 1080 - (1080 / 100) * 35 = 1080 - 378 = 702
        // pixels. Only the width is set.
        params.width = (int) (width - (width / 100) * 35);
        getDialog().getWindow().setAttributes(params);
    }

    public void show(@NonNull FragmentManager manager) {
        setDialogShow(true);
        // The class's simple name becomes the fragment tag.
        this.show(manager, getClass().getSimpleName());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing while allowing state loss avoids the exception a normal commit throws after
        // the host's state has been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clearing the callbacks releases whatever objects the lambdas captured once the fragment
        // is gone.
        positiveRunnable = null;
        negativeRunnable = null;
        neutralRunnable = null;
        if (generalDialogListener != null) {
            generalDialogListener.onDialogDestory();
        }
    }

    public GeneralDialogFragment setGeneralDialogListener(GeneralDialogListener generalDialogListener) {
        this.generalDialogListener = generalDialogListener;
        return GeneralDialogFragment.this;
    }

    public interface GeneralDialogListener {
        void onDialogDestory();
    }
}
