/*
 * Shows a dialog with a captcha image, a text box for the code and a confirm button. Callers
 * configure it through chained setters before showing it: the image bitmap, the button name and
 * colour, the confirm action and the image-tap action. onViewCreated applies those values once the
 * views exist. The typed text is copied into captchaCode on every change. Confirm runs the
 * positive action and dismisses only when the box is non-empty. Tapping the image runs the image
 * action and disables both taps until refreshImage reattaches them with the stored bitmap.
 */
package com.obraro.ui.custom;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class CaptchaDialogFragment extends DialogFragment {
    TextView captchaConfirmButton;
    ImageView captchaContent;
    AppCompatEditText captchaEditText;
    private Bitmap verifyCodeBitmap = null;
    private String positiveButtonName = "";
    private Runnable positiveRunnable;
    private int positiveColor = 0;
    public String captchaCode = "";
    private String buttonName = "";
    private Runnable imageRunnable;

    public static CaptchaDialogFragment getInstance() {
        CaptchaDialogFragment captchaDialogFragment = new CaptchaDialogFragment();
        // The arguments are an empty Bundle. All configuration goes through the setters and is
        // held in fields, not in the arguments.
        Bundle args = new Bundle();
        captchaDialogFragment.setArguments(args);
        return captchaDialogFragment;
    }

    /**
     * Override onCreateView method to set the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Removes the title area and makes the window background transparent, so only the inflated
        // layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        return inflater.inflate(R.layout.customview_captcha_dialog_fragment, container);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        captchaContent = view.findViewById(R.id.captchaContent);
        captchaConfirmButton = view.findViewById(R.id.captchaConfirmButton);
        captchaEditText = view.findViewById(R.id.captchaEditText);
        if (verifyCodeBitmap != null) {
            captchaContent.setImageBitmap(verifyCodeBitmap);
        }
        // Zero means no colour was set, so the layout's own colour stays. Likewise, an empty name
        // keeps the layout's text.
        if (positiveColor != 0) {
            captchaConfirmButton.setTextColor(positiveColor);
        }
        if (!TextUtils.isEmpty(positiveButtonName)) {
            captchaConfirmButton.setText(positiveButtonName);
        }
        captchaButtonOnClick();
        captchaImageOnClick();
        captchaEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every edit, deletions included, overwrites captchaCode with the full current
                // text.
                setCaptchaCode(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Click event for the captcha image; runs the image callback and detaches the
     * click listeners until the image is refreshed.
     */
    private void captchaImageOnClick() {
        captchaContent.setOnClickListener(view -> {
            if (imageRunnable != null) {
                imageRunnable.run();
                // Both listeners are cleared only when an image action exists. After that, neither
                // tap does anything until refreshImage restores them.
                captchaContent.setOnClickListener(null);
                captchaConfirmButton.setOnClickListener(null);
            }

        });
    }

    /**
     * Click event for confirm button.
     */
    private void captchaButtonOnClick() {
        captchaConfirmButton.setOnClickListener(view -> {
            /** Dismiss dialog only when a captcha code has been entered */

            if (captchaEditText != null) {
                // With an empty box the tap does nothing and the dialog stays open.
                if (!TextUtils.isEmpty(captchaEditText.getText())) {
                    if (positiveRunnable != null) {
                        positiveRunnable.run();
                    }
                    dismiss();
                }
            }

        });
    }

    /**
     * Setter and getter of captcha code.
     */
    public void setCaptchaCode(CharSequence charSequence) {
        captchaCode = charSequence.toString();
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public CaptchaDialogFragment setPositiveButton(Runnable runnable) {
        // The empty name keeps the layout's default button text.
        setPositiveButton("", runnable);
        return this;
    }

    public CaptchaDialogFragment setPositiveButton(String positiveButtonName, Runnable runnable) {
        this.positiveButtonName = positiveButtonName;
        this.positiveRunnable = runnable;
        return this;
    }

    public CaptchaDialogFragment setImageOnClick(Runnable runnable) {
        this.imageRunnable = runnable;
        return this;
    }

    public CaptchaDialogFragment setPositiveColor(int color) {
        this.positiveColor = color;
        return this;
    }

    /**
     * Positive button that only dismisses the dialog.
     */
    public CaptchaDialogFragment setPositiveButtonOnDismiss(String PositiveButtonName) {
        /** Perform dismiss dialogue */
        this.positiveButtonName = PositiveButtonName;
        this.positiveRunnable = () -> dismiss();
        return this;
    }

    /**
     * Shows the dialog tagged with the class name.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /**
     * Method that display dialog.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets this run even after the host has saved its state. If that
        // state is later restored, the dialog may be missing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Set width of captcha dialog.
     */
    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double widthLcl = Util.getScreenWidth(getContext());
        double heightLcl = Util.getScreenHeight(getContext());
        // The dialog takes 80% of the screen width. For example, a 1080-pixel screen gives 1080 /
        // 100 * 20 = 216, so the width is 1080 - 216 = 864.
        double perCentWidth = widthLcl / 100 * 20;
        params.width = (int) (widthLcl - perCentWidth);
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Release the positive callback when destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        positiveRunnable = null;
    }

    /**
     * Set bitmap image.
     */
    public CaptchaDialogFragment setImageBitmap(Bitmap bmp) {
        this.verifyCodeBitmap = bmp;
        return this;
    }

    /**
     * Method to refresh the image.
     */
    public void refreshImage() {
        // Valid only after onViewCreated, because captchaContent is null before then. It shows
        // whatever bitmap setImageBitmap last stored, so for a new image call that setter first.
        captchaContent.setImageBitmap(verifyCodeBitmap);
        captchaButtonOnClick();
        captchaImageOnClick();
    }

}
