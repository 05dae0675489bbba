/*
 * A dialog that asks the user for a real name. Callers create it with getInstance, chain
 * setActivity, the listener and the cancel options, then call show(FragmentManager). onCreateView
 * removes the title and background and inflates the layout. onViewCreated wires the submit button,
 * which hands non-empty text to the listener and otherwise shows a toast through the host
 * activity. onResume sizes the window to 80% of the screen width, and pressing back finishes the
 * host activity.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.util.Util;

public class WithdrawRequiredRealNameDialogFragment extends DialogFragment {
    /**
     * This is used only to show the empty-name toast. The toast appears only if the activity is an
     * AbsActivity or a DaggerAbsActivity.
     */
    private Activity activity;
    private LinearLayout submitButton;

    private WithdrawRequiredRealNameDialogFragment.onSubmitButtonListener onSubmitButtonListener;

    /**
     * This is read in onCreateView, so it must be set before show for it to take effect.
     */
    private boolean canceledOnTouchOutside = false;
    /**
     * show(FragmentManager) sets this to true, and nothing in this class sets it back to false.
     */
    private boolean isDialogShow = false;

    public WithdrawRequiredRealNameDialogFragment() {
    }

    /**
     * The instance gets an empty arguments Bundle.
     */
    public static WithdrawRequiredRealNameDialogFragment getInstance() {
        WithdrawRequiredRealNameDialogFragment instance = new WithdrawRequiredRealNameDialogFragment();
        Bundle bundle = new Bundle();
        instance.setArguments(bundle);
        return instance;
    }

    public WithdrawRequiredRealNameDialogFragment setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public WithdrawRequiredRealNameDialogFragment setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public boolean isDialogShow() {
        return isDialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        isDialogShow = dialogShow;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The chained outside-touch setting is applied to the dialog here, when its view is
        // created.
        getDialog().setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        // The transparent window background lets only the inflated layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.withdrawal_realname_input_required_dialog, container);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            // Back press closes the hosting activity rather than just the dialog
            @Override
            public void onBackPressed() {
                // getActivity is null while the fragment is detached, and the guard skips finish
                // in that case.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        EditText realnameEditText = view.findViewById(R.id.realnameEditText);
        submitButton = view.findViewById(R.id.submitButton);

        submitButton.setOnClickListener(view1 -> {
            if (checkUpdateRealName(realnameEditText)) {
                // The listener runs only after validation passes. The dialog does not dismiss
                // itself here, so closing it is left to the listener.
                onSubmitButtonListener.onClick(realnameEditText.getText().toString());
            }
        });

    }

    public WithdrawRequiredRealNameDialogFragment setOnSubmitButtonListener(onSubmitButtonListener onSubmitButtonListener) {
        this.onSubmitButtonListener = onSubmitButtonListener;
        return this;
    }

    public interface onSubmitButtonListener {
        void onClick(String realname);
    }

    private boolean checkUpdateRealName(EditText editText) {
        // TextUtils.isEmpty checks only for zero length, so a name made of spaces passes.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            if (activity instanceof AbsActivity) {
                ((AbsActivity) activity).setToast(getString(R.string.withdrawal_name_update_failed), false);
            } else if (activity instanceof DaggerAbsActivity) {
                ((DaggerAbsActivity) activity).setToast(getString(R.string.withdrawal_name_update_failed), false);
            }

            return false;
        }

        return true;
    }

    /**
     * This wraps setCancelable so it can be chained with the other builder-style setters.
     */
    public WithdrawRequiredRealNameDialogFragment setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params =
                getDialog().getWindow().getAttributes();

        // Dialog takes 80% of the screen width
        double width = Util.getScreenWidth(getContext());
        // Subtracting 20% of the width leaves 80%; for example, 1080 minus 216 gives 864px.
        params.width = (int) (width - (width / 100 * 20));

        getDialog().getWindow().setAttributes(params);
    }

    public void show(@NonNull FragmentManager fragmentManager) {
        setDialogShow(true);
        // The tag is the class's simple name, which the override below uses when it adds the
        // fragment.
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets show run even after the host's state has been saved. If
        // state is then restored, the add can be lost.
        transaction.commitAllowingStateLoss();
    }
}
