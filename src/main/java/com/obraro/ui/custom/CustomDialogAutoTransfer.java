/*
 * A title-less dialog for an auto transfer. It shows the main account's currency balance, taken
 * from application state, along with an amount field, yes and no buttons, and an optional progress
 * bar. setOnLoading shows or hides the bar and, through blockWindow, disables the buttons and the
 * amount field and ignores back presses so the dialog cannot be left mid-load. onCreate binds
 * every view these methods touch, so the loading calls only take effect after it has run.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obraro.KZApplication;
import com.obraro.obraro.R;

public class CustomDialogAutoTransfer extends Dialog {

    public Activity activity;
    public Dialog dialog;

    public Button no, yes;
    public TextView customMainAccountBalanceText;
    public EditText customDialogAmount;
    private ProgressBar progressBar;


    /**
     * Read by onBackPressed. blockWindow sets it to false while the controls are blocked and back
     * to true when they are released.
     */
    Boolean shouldAllowBackPressed = true;

    public CustomDialogAutoTransfer(Context context, int themeResId, Activity activity) {
        super(context, themeResId);
        this.activity = activity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_auto_transfer);
        yes = (Button) findViewById(R.id.btn_yes);
        no = (Button) findViewById(R.id.btn_no);
        customMainAccountBalanceText = (TextView) findViewById(R.id.customMainAccountBalanceText);
        customDialogAmount = (EditText) findViewById(R.id.customDialogAmount);
        customMainAccountBalanceText.setText(getContext().getString(R.string.custom_dialog_auto_transfer_main_account, KZApplication.getMainPageInfo().getCurrencyBalance()));
        // Goes through the setter so the loading methods can find the bar. Before onCreate the bar
        // is null, and setOnLoading returns without doing anything.
        setProgressBar((ProgressBar) findViewById(R.id.progressBar));
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Nullable
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public final void setOnLoading(boolean isLoading, boolean shouldBlockWindow) {
        if (getProgressBar() == null) {
            return;
        }

        getProgressBar().setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // blockWindow receives isLoading && shouldBlockWindow, so ending a load always re-enables
        // the controls and back press, whatever the second argument is.
        blockWindow(isLoading && shouldBlockWindow);
    }

    public void onLoading() {
        setOnLoading(true, true);
    }

    public void onFinishLoading() {
        setOnLoading(false, true);
    }

    /**
     * Loading state is read from the bar's visibility rather than tracked in a field, so with no
     * bar this reports false.
     */
    public boolean isLoading() {
        return getProgressBar() != null && getProgressBar().getVisibility() == View.VISIBLE;
    }

    public boolean isInvalidContext() {
        boolean isInvalid = false;
        try {
            // The context counts as invalid when there is no activity, or the activity is
            // destroyed or finishing.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                isInvalid = true;
            }

        } catch (Exception e) {
            // a failed check leaves the context treated as valid
        }
        return isInvalid;
    }

    public final void blockWindow(boolean shouldBlock) {
        // If the activity is unusable or has no window, the controls keep their current enabled
        // state. Otherwise both buttons, the amount field and the back-press flag always change
        // together.
        if (isInvalidContext()) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (activity.getWindow() == null) {
            return;
        }

        if (shouldBlock) {
            no.setEnabled(false);
            yes.setEnabled(false);
            customDialogAmount.setEnabled(false);
            shouldAllowBackPressed = false;
        } else {
            no.setEnabled(true);
            yes.setEnabled(true);
            customDialogAmount.setEnabled(true);
            shouldAllowBackPressed = true;
        }
    }

    @Override
    public void onBackPressed() {
        // While blocked, a back press is ignored and the dialog stays open.
        if (shouldAllowBackPressed) {
            super.onBackPressed();
        }
    }
}
