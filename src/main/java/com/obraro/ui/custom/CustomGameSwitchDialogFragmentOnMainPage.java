/*
 * A dialog fragment that asks the user to choose desktop or mobile by tapping one of two
 * containers. Both containers share one click listener. It reports the choice to the optional
 * OnPlatformChoiceListener as a boolean and then dismisses, so each tap gives exactly one
 * callback. Callers configure it through chained setters before show. The one-argument show tags
 * the fragment with its class name, and onResume sets the width to 80% of the screen.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class CustomGameSwitchDialogFragmentOnMainPage extends DialogFragment {

    /**
     * While this is null, a tap only closes the dialog.
     */
    private OnPlatformChoiceListener onPlatformChoiceListener = null;

    public static CustomGameSwitchDialogFragmentOnMainPage getInstance()
    {
        CustomGameSwitchDialogFragmentOnMainPage fragment = new CustomGameSwitchDialogFragmentOnMainPage();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.customview_game_switch_dialog_fragment_on_main_page, container);

        return rootView;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View desktopContainer = view.findViewById(R.id.switchDialogDesktopContainer);
        View mobileContainer = view.findViewById(R.id.switchDialogMobileContainer);
        View.OnClickListener onClickListener = v -> {
            if (onPlatformChoiceListener != null) {
                // Only the mobile container reports true; the desktop container's taps report
                // false.
                onPlatformChoiceListener.onChoice(v.getId() == R.id.switchDialogMobileContainer);
            }
            this.dismiss();
        };
        desktopContainer.setOnClickListener(onClickListener);
        mobileContainer.setOnClickListener(onClickListener);
    }

    public CustomGameSwitchDialogFragmentOnMainPage setIsCancelable(boolean flag) {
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
        // Keeps 80% of the screen width. For example, 1080 px becomes 864 px.
        params.width = (int) (width - (width / 100 * (100 - SCALE_MAGNIFICATION)));
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager manager)
    {
        show(manager, getClass().getSimpleName());
    }

    //display current fragment
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss avoids an exception when show is called after the host has saved
        // its state.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Set this before the user taps, because the listener field is read at click time.
     */
    public CustomGameSwitchDialogFragmentOnMainPage setOnPlatformChoiceListener(OnPlatformChoiceListener onPlatformChoiceListener) {
        this.onPlatformChoiceListener = onPlatformChoiceListener;
        return this;
    }

    // Interface for returning result
    public interface OnPlatformChoiceListener {
        /**
         * isMobile is true only for a tap on the mobile container.
         */
        void onChoice(boolean isMobile);
    }
}
