/*
 * A short-lived status dialog fragment with an optional message, an optional action button, and a
 * tick or close icon. Callers set these through chained setters before calling show, because
 * onViewCreated reads the fields once to decide visibility and text. show(FragmentManager) adds
 * the fragment with commitAllowingStateLoss. Unless the countdown is switched off, it then starts
 * an inner CountDownTimer that dismisses the dialog after dismissTimeInMillis, and onDestroy
 * cancels that timer. onResume sets the window width to 80% of the screen.
 */
package com.obraro.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class CustomDialogReminder extends DialogFragment {

    /**
     * This static value is shared by every instance. With the default of 2000 ms and ticks every
     * 1000 ms, the dialog closes about two seconds after show.
     */
    public static long dismissTimeInMillis = 2000;

    private NotificationCountDownTimer countDownTimer;
    private Runnable btnRunnable;
    private String dialogMessage;
    private String btnMessage;
    /**
     * True selects the tick drawable and false selects the close drawable.
     */
    private boolean isTick = true;
    /**
     * Only the one-argument show checks this flag. The two-argument show never starts a timer.
     */
    private boolean needCountDown = true;

    public static CustomDialogReminder getInstance()
    {
        CustomDialogReminder fragment = new CustomDialogReminder();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View rootView = inflater.inflate(R.layout.customview_reminder_dialog_fragment, container);

        return rootView;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView tickIcon = view.findViewById(R.id.reminderTickIcon);
        TextView dialogMessageTV = view.findViewById(R.id.reminderDialogFragmentContent);
        LinearLayout buttonContainer = view.findViewById(R.id.buttonContainer);
        TextView buttonText = view.findViewById(R.id.buttonText);

        // TextUtils.isEmpty treats null and "" alike, so an unset message hides the text view.
        if (!TextUtils.isEmpty(getDialogMessage())) {
            dialogMessageTV.setVisibility(View.VISIBLE);
            dialogMessageTV.setText(getDialogMessage());
        } else {
            dialogMessageTV.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(getBtnMessage())) {
            buttonContainer.setVisibility(View.VISIBLE);
            buttonText.setText(getBtnMessage());
            // The runnable runs before dismiss. With no runnable set, a tap just closes the
            // dialog.
            buttonContainer.setOnClickListener(v -> {
                if (btnRunnable != null) {
                    btnRunnable.run();
                }
                dismiss();
            });
        } else {
            buttonContainer.setVisibility(View.GONE);
        }

        tickIcon.setImageDrawable(
                ResourcesCompat.getDrawable(getResources(), isTick() ? R.drawable.ic_tick_circle : R.drawable.ic_close, null)
        );
    }

    public boolean isNeedCountDown() {
        return needCountDown;
    }

    public CustomDialogReminder setNeedCountDown(boolean needCountDown) {
        this.needCountDown = needCountDown;
        return this;
    }

    public boolean isTick() {
        return isTick;
    }

    public CustomDialogReminder setButtonRunnable(Runnable btnRunnable) {
        this.btnRunnable = btnRunnable;
        return this;
    }

    public CustomDialogReminder setButtonMessage(String btnMessage) {
        this.btnMessage = btnMessage;
        return this;
    }

    public CustomDialogReminder setTick(boolean tick) {
        isTick = tick;
        return this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public String getBtnMessage() {
        return btnMessage;
    }

    public CustomDialogReminder setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    public CustomDialogReminder setIsCancelable(boolean flag) {
        setCancelable(flag);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        int SCALE_MAGNIFICATION = 80;
        // Keeps 80% of the screen width. For a 1080 px screen: 1080 - 1080/100*20 = 1080 - 216 =
        // 864 px. The height is left unchanged.
        params.width = (int) (width - (width / 100 * (100 - SCALE_MAGNIFICATION)));
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager manager)
    {
        show(manager, "NotificationDialogFragment");

        if (isNeedCountDown()) {
            //Start countdown to auto-dismiss
            countDownTimer = new NotificationCountDownTimer(dismissTimeInMillis);
            countDownTimer.start();
        }
    }

    //display current fragment
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }


    //stop the pending countdown when the fragment is destroyed
    @Override
    public void onDestroy() {
        // Cancelling here stops onFinish from running after the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    //Count Down Timer Class
    protected class NotificationCountDownTimer extends CountDownTimer {

        /**
         * onTick only sets isRunning, so this interval has no effect on when the dismiss happens.
         */
        private static final long INTERVAL = 1000;
        private boolean isRunning = false;

        private NotificationCountDownTimer(long millisInFuture) {
            super(millisInFuture, INTERVAL);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            isRunning = true;
        }

        @Override
        public void onFinish() {
            // getDialog() can be null here, so it is checked before dismissing.
            if (getDialog() != null) {
                getDialog().dismiss();
            }
            countDownTimer.cancel();
            // Clearing the outer reference means onDestroy finds nothing left to cancel.
            countDownTimer = null;
            isRunning = false;
        }
    }
}
