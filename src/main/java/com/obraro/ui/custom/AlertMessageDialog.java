/*
 * Shows a title-less dialog with a transparent window background, inflated from a fixed message
 * layout, whose cross button forwards taps to a caller-supplied listener. Callers obtain it from
 * getInstance, chain the setters, then call show with a fragment manager. In onResume the window
 * is resized to 80% of the screen width each time the dialog resumes.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class AlertMessageDialog
        extends DialogFragment {

    public interface CrossBtnListener {
        void onClick();
    }

    public static AlertMessageDialog getInstance() {
        AlertMessageDialog dialog = new AlertMessageDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public CrossBtnListener crossBtnListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removing the title bar and clearing the window background lets the inflated layout draw
        // the whole visible frame; touches outside the dialog do not close it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        getDialog().getWindow().setAttributes(params);
        return inflater.inflate(R.layout.customview_message_display_dialog, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView btnCross = view.findViewById(R.id.btnCross);
        // The listener field is read at tap time, not when the click handler is attached, so
        // setCrossBtnListener can be called after the view exists.
        btnCross.setOnClickListener(v -> crossBtnListener.onClick());
    }

    private String dialogTitle;
    private String dialogMessage;

    public String getDialogTitle() {
        return dialogTitle;
    }

    public AlertMessageDialog setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public AlertMessageDialog setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    public void setCrossBtnListener(CrossBtnListener crossBtnListener) {
        this.crossBtnListener = crossBtnListener;
    }

    /**
     * Wraps setCancelable so it can be chained with the other setters; when false, back presses
     * and outside touches do not close the dialog.
     */
    public AlertMessageDialog setIsCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double width = Util.getScreenWidth(getContext());
        Util.getScreenHeight(getContext());
        // Keeps 80% of the screen width: for 1080 pixels, 1080 - (1080 / 100 * 20) = 1080 - 216 =
        // 864.
        double widthNew = width - (width / 100 * 20);
        params.width = (int) widthNew;
        getDialog().getWindow().setAttributes(params);
    }

    public void show(FragmentManager manager) {
        // Uses the class's simple name as the fragment tag.
        super.show(manager, getClass().getSimpleName());
    }
}
