/*
 * Shows a title-less confirmation dialog with two buttons, a start action and a try action, each
 * running its stored Runnable and then dismissing the dialog. Callers build it through getInstance
 * and the chained setters, then call show with a FragmentManager. The Runnables are read only at
 * click time, so they can be set any time before a tap. The isMainActivityV2 flag is read in
 * onViewCreated, so it must be set before the dialog is shown. onResume sizes the window from the
 * screen size, and onDestroy drops both callbacks.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class CustomConfirmPlayDialogFragment extends DialogFragment {
    private Runnable startPlayRunnable;
    private Runnable tryPlayRunnable;
    private boolean isMainActivityV2 = false;

    /**
     * Factory that attaches an empty argument Bundle, so getArguments() is non-null for later
     * readers.
     */
    public static CustomConfirmPlayDialogFragment getInstance() {
        CustomConfirmPlayDialogFragment customConfirmPlayDialogFragment = new CustomConfirmPlayDialogFragment();
        customConfirmPlayDialogFragment.setArguments(new Bundle());

        return customConfirmPlayDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both window calls must run before the view is returned, while the dialog window is still
        // being set up; the transparent background lets the layout's own drawable show as the
        // dialog shape.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.customview_confirm_play_dialog_fragment, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tryPlayButton = view.findViewById(R.id.confirmPlayDialogFragmentTryPlayButton);
        TextView startPlayButton = view.findViewById(R.id.confirmPlayDialogFragmentStartPlayButton);
        // Swaps the root background only when the flag was set beforehand; changing the flag after
        // the view exists has no visible effect.
        if (isMainActivityV2) {
            LinearLayout linearLayout = view.findViewById(R.id.fragmentLinearLayout);
            linearLayout.setBackground(getResources().getDrawable(R.drawable.img_try_to_play_white));
        }

        // The callback runs before dismiss, so it executes while the fragment is still attached; a
        // null callback still closes the dialog.
        startPlayButton.setOnClickListener(v -> {
            if (startPlayRunnable != null) {
                startPlayRunnable.run();
            }

            dismiss();
        });

        tryPlayButton.setOnClickListener(v -> {
            if (tryPlayRunnable != null) {
                tryPlayRunnable.run();
            }

            dismiss();
        });
    }

    public CustomConfirmPlayDialogFragment setStartPlayButton(Runnable runnable) {
        this.startPlayRunnable = runnable;

        return this;
    }

    public CustomConfirmPlayDialogFragment setTryPlayButton(Runnable runnable) {
        this.tryPlayRunnable = runnable;

        return this;
    }

    /**
     * Replaces any start callback with one that only dismisses; the title argument is not read
     * here.
     */
    public CustomConfirmPlayDialogFragment setPositiveButtonOnDismiss(String title) {
        this.startPlayRunnable = () -> {
            dismiss();
        };

        return this;
    }

    public CustomConfirmPlayDialogFragment setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);

        return this;
    }

    public CustomConfirmPlayDialogFragment isMainActivityV2(boolean isMainActivityV2) {
        this.isMainActivityV2 = isMainActivityV2;

        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dialog takes 60% of the screen width and 40% of the screen height
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Worked example for a 1000 x 2000 px screen: width = 1000 - 400 = 600 and height = 2000 -
        // 1200 = 800.
        double maxWidth = Util.getScreenWidth(getContext());
        double maxHeight = Util.getScreenHeight(getContext());
        double widthWithoutPercentage = maxWidth / 100 * 40;
        double heightWithoutPercentage = maxHeight / 100 * 60;

        params.width = (int) (maxWidth - widthWithoutPercentage);
        params.height = (int) (maxHeight - heightWithoutPercentage);

        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        // Allows showing even after the host has saved its state, instead of throwing; the dialog
        // may then be missing after the host is recreated.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the callbacks so the destroyed fragment no longer keeps whatever they capture.
        startPlayRunnable = null;
        tryPlayRunnable = null;
    }
}
