/*
 * Shows a short, non-cancelable message card that closes itself after a set time and can run a
 * task afterwards. getInstance stores the title, text and display time in the arguments, and it
 * also keeps the time and the finish task in fields. show adds the dialog with a commit that
 * tolerates state loss and starts a NotificationCountDownTimer, whose onFinish dismisses the
 * dialog and runs the task. The setters for a see-through overlay and a dark half-transparent card
 * return the fragment for chaining and take effect only if called before the view is created. When
 * the fragment is recreated from saved state, onCreate starts a new timer from the stored time.
 */
package com.obraro.ui.custom;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class NotificationDialogFragment extends DialogFragment {

    public static final String NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static final String NOTIFICATION_TEXT = "NOTIFICATION_TEXT";
    /**
     * The default display time in milliseconds for overloads that take none. It is public and
     * mutable, so a change affects every instance created afterwards.
     */
    public static long dismissTimeInMillis = 2000L;

    private static final String NOTIFICATION_DISMISS_TIME = "NOTIFICATION_DISMISS_TIME";
    private long displayTimeInMillis = dismissTimeInMillis;
    private NotificationCountDownTimer countDownTimer;
    private Runnable onFinishTask = null; //Add a task to be executed when notification dismiss
    private boolean transparentOverlay = false;
    private boolean halfTransparentBg = false;

    /**
     * Uses an empty title, which onViewCreated then hides.
     */
    public static NotificationDialogFragment getInstance(@NonNull String message) {
        return getInstance("", message, dismissTimeInMillis, null);
    }

    public static NotificationDialogFragment getInstance(String title, String text) {
        return getInstance(title, text, dismissTimeInMillis, null);
    }

    public static NotificationDialogFragment getInstance(String title, @NonNull String text, long timeInMillis) {
        return getInstance(title, text, timeInMillis, null);
    }

    public static NotificationDialogFragment getInstance(String title, @NonNull String text, Runnable onFinishTask) {
        return getInstance(title, text, dismissTimeInMillis, onFinishTask);
    }

    /**
     * Every overload ends here. With setCancelable(false), back presses and outside taps do not
     * close the card, so only the timer or a dismiss call does.
     */
    public static NotificationDialogFragment getInstance(String title, @NonNull String text, long timeInMillis, Runnable onFinishTask) {
        NotificationDialogFragment dialogFragment = new NotificationDialogFragment();
        Bundle args = new Bundle();
        args.putString(NOTIFICATION_TITLE, title);
        args.putString(NOTIFICATION_TEXT, text);
        args.putLong(NOTIFICATION_DISMISS_TIME, timeInMillis);
        dialogFragment.setCancelable(false);
        dialogFragment.setArguments(args);
        dialogFragment.setOnFinishTask(onFinishTask);
        dialogFragment.setDismissTimeInMillis(timeInMillis);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment is not shown through show(), so the timer restarts here with the
        // full stored time. The finish task field is not restored and stays null.
        if (savedInstanceState != null && getArguments() != null) {
            countDownTimer = new NotificationCountDownTimer(
                    getArguments().getLong(NOTIFICATION_DISMISS_TIME, displayTimeInMillis));
            countDownTimer.start();
        }
    }

    public NotificationDialogFragment setTransparentOverlay(boolean transparentOverlay) {
        this.transparentOverlay = transparentOverlay;
        return this;
    }

    public NotificationDialogFragment setHalfTransparentBackground(boolean isHalfTransparentBg){
        halfTransparentBg = isHalfTransparentBg;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background lets only the card's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (transparentOverlay)
            getDialog().getWindow().setDimAmount(0);
        return inflater.inflate(R.layout.customview_notification_dialog_fragment, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() == null){
            return;
        }
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        TextView notificationTextView = view.findViewById(R.id.notificationTextView);
        // Half-transparent mode uses a dark card with 11 sp white text.
        if(halfTransparentBg){
            CardView container = view.findViewById(R.id.notificationDialogContainer);
            container.setCardBackgroundColor(getResources().getColor(R.color.color_80000000));
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            notificationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            titleTextView.setTextColor(getResources().getColor(R.color.white));
            notificationTextView.setTextColor(getResources().getColor(R.color.white));
        }

        titleTextView.setText(getArguments().getString(NOTIFICATION_TITLE, ""));
        notificationTextView.setText(getArguments().getString(NOTIFICATION_TEXT, ""));
        // A title made only of spaces counts as empty and is hidden.
        if(TextUtils.isEmpty(titleTextView.getText().toString().trim()))
            titleTextView.setVisibility(View.GONE);
        else
            titleTextView.setVisibility(View.VISIBLE);
    }
    private void setDismissTimeInMillis(long timeInMillis) {
        displayTimeInMillis = timeInMillis;
    }
    private void setOnFinishTask(Runnable onFinishTask) {
        this.onFinishTask = onFinishTask;
    }

    public void show(@NonNull FragmentManager fragmentManager) {
        // The timer starts as soon as the transaction is queued, so the display time counts from
        // this call, not from when the view appears.
        show(fragmentManager, "NotificationDialogFragment");
        countDownTimer = new NotificationCountDownTimer(displayTimeInMillis);
        countDownTimer.start();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // The tag argument is ignored and the fixed tag is always used. commitAllowingStateLoss
        // lets the card be added even after the host has saved its state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, "NotificationDialogFragment");
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getDialog() == null){
            return;
        }
        // Subtracting 60% of the screen width leaves 40% in half-transparent mode, and subtracting
        // 30% leaves 70% otherwise. For example, a 1080 px screen gives 432 px or 756 px.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        if(halfTransparentBg) {
            layoutParams.width = (int) (width - width / 10.0 * 6);
        } else{
            layoutParams.width = (int) (width - width / 10.0 * 3);
        }
        getDialog().getWindow().setAttributes(layoutParams);
    }

    protected class NotificationCountDownTimer extends CountDownTimer {

        /**
         * The timer ticks once per second, and a tick only marks it as running.
         */
        private static final long INTERVAL = 1000L ;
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
            // The dialog may already be gone, and the finish task still runs in that case.
            if(getDialog() != null)
                getDialog().dismiss();
            if(onFinishTask != null)
                onFinishTask.run();
            // Clearing the outer field means a later dismiss call finds no timer to cancel.
            countDownTimer.cancel();
            countDownTimer = null;
            isRunning = false;
        }
    }

    @Override
    public void dismiss() {
        // Cancelling a pending timer stops its onFinish from dismissing again or running the task
        // after a manual dismiss.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.dismiss();
    }
}
