/*
 * A dialog fragment for choosing between a PC and a mobile option in a radio group, with confirm
 * and cancel buttons. Each button runs its optional callback and then dismisses. The starting
 * selection is stored by setSelectedRadioGroup before show and applied in onViewCreated. Callers
 * read the pick with getChoice, typically from the confirm callback, which runs before the
 * dismiss. All setters return this for chaining. onResume sets the width to 80% of the screen, and
 * onDestroy drops the callbacks.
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

public class CustomGameSwitchDialogFragment extends DialogFragment {

    private Runnable positiveRunnable, negativeRunnable;
    private String dialogTitle, dialogMessage, positiveButtonName = "", negativeButtonName = "";
    private RadioButton radioButton1, radioButton2;

    // 1 = PC, 2 = mobile, 0 = nothing checked
    public int getChoice() {
        // Maps the checked button id to a code, returning 0 when nothing is checked. radioGroup is
        // only assigned in onViewCreated, so call this after the view exists, for example from a
        // button callback.
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radioMobileChoice: {
                return 2;
            }
            case R.id.radioPcChoice: {
                return 1;
            }
            default:
                return 0;
        }
    }

    public CustomGameSwitchDialogFragment setSelectedRadioGroup(int choice) {
        // Only stores the code; setRadioChoice applies it when the view is created. Calling this
        // after that point does not change the buttons on screen.
        this.choice = choice;
        return this;
    }

    private RadioGroup radioGroup;
    /**
     * Uses the same codes as getChoice: 0 for none, 1 for PC, 2 for mobile.
     */
    private int choice = 0;

    public static CustomGameSwitchDialogFragment getInstance()
    {
        CustomGameSwitchDialogFragment fragment = new CustomGameSwitchDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.customview_game_switch_dialog_fragment, container);

        return rootView;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView title = (TextView) view.findViewById(R.id.switchDialogTitle);

        TextView confirmButton = (TextView) view.findViewById(R.id.switchDialogFragmentConfirmButton);
        TextView negativeButton = (TextView) view.findViewById(R.id.switchDialogFragmentNegativeButton);
        radioGroup = view.findViewById(R.id.radioSwitchGroup);
        radioButton1 = view.findViewById(R.id.radioPcChoice);
        radioButton2 = view.findViewById(R.id.radioMobileChoice);

        // The positive callback runs before dismiss, so a getChoice call inside it still sees the
        // live radio group.
        confirmButton.setOnClickListener(v -> {
            if (positiveRunnable != null)
                positiveRunnable.run();
            dismiss();
        });

        negativeButton.setOnClickListener(v -> {
            if (negativeRunnable != null)
                negativeRunnable.run();
            dismiss();
        });

        setRadioChoice();

    }

    private void setRadioChoice() {
        // Both 0 and 1 check the PC button, so the dialog opens with PC selected by default. Any
        // other value checks nothing, and getChoice returns 0 until the user picks.
        switch (choice)
        {
            case 2:
                radioButton2.setChecked(true);
                break;
            case 0:
            case 1:
               radioButton1.setChecked(true);
               break;
        }
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public CustomGameSwitchDialogFragment setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public CustomGameSwitchDialogFragment setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    public CustomGameSwitchDialogFragment setPositiveButton(Runnable positiveRunnable) {
        // This overload stores an empty button name.
        setPositiveButton("", positiveRunnable);
        return this;
    }

    public CustomGameSwitchDialogFragment setPositiveButton(String positiveButtonName, Runnable positiveRunnable) {
        this.positiveButtonName = positiveButtonName;
        this.positiveRunnable = positiveRunnable;
        return this;
    }

    public CustomGameSwitchDialogFragment setNegativeButton(String negativeButtonName, Runnable negativeRunnable) {
        this.negativeButtonName = negativeButtonName;
        this.negativeRunnable = negativeRunnable;
        return this;
    }

    public CustomGameSwitchDialogFragment setPositiveButtonOnDismiss(String btnNameToDismiss) {
        this.positiveButtonName = btnNameToDismiss;
        // The new callback only dismisses, and it replaces any positive callback set earlier.
        this.positiveRunnable = () -> {
            this.dismiss();
        };
        return this;
    }

    public CustomGameSwitchDialogFragment setIsCancelable(boolean flag) {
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
        // The dialog ends up at 80% of the screen width. For example, a 720 px screen gives 720 -
        // 7.2*20 = 576 px.
        params.width = (int) (width - (width / 100 * (100 - SCALE_MAGNIFICATION)));
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager manager)
    {
        // Using the simple class name as the tag lets callers look the fragment up with
        // findFragmentByTag.
        show(manager, getClass().getSimpleName());
    }

    //display current fragment
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets show be called after the host has saved its state without
        // throwing. In that case the add can be lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }


    //release the button callbacks
    @Override
    public void onDestroy() {
        super.onDestroy();
        // These are cleared after super.onDestroy so the fragment stops holding the caller's
        // callbacks.
        positiveRunnable = null;
        negativeRunnable = null;
    }
}
