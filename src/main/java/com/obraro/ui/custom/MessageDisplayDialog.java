/*
 * Shows a small untitled message box whose text is set on the instance before showing. The
 * transparent window background and zero dim leave only the inflated layout visible. onResume
 * sizes the window to 80 percent of the screen width each time the dialog resumes.
 */
package com.obraro.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class MessageDisplayDialog extends DialogFragment {

    public static MessageDisplayDialog getInstance() {
        MessageDisplayDialog dialog = new MessageDisplayDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    /**
     * Held in a field rather than the arguments Bundle, so it is lost if the system recreates the
     * fragment.
     */
    private String dialogMessage;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, Bundle b) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getDialog().getWindow().setDimAmount(0);
        View view = inflater.inflate(R.layout.customview_message_display_dialog, container);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvContent = view.findViewById(R.id.tvContent);
        tvContent.setText(getDialogMessage());
        // A null or empty message hides the text view completely.
        tvContent.setVisibility(TextUtils.isEmpty(getDialogMessage()) ? View.GONE : View.VISIBLE);

    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public MessageDisplayDialog setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }


    public MessageDisplayDialog setIsCancelable(boolean isCancelable) {
        this.setCancelable(isCancelable);
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();

        double width = Util.getScreenWidth(getContext());
        // Example: on a 1080-px screen, ignore is 216 and the width becomes 864 px.
        double ignore = (width / 100.00) * 20.00;
        int target = (int) (width - ignore);
        params.width = target;

        getDialog().getWindow().setAttributes(params);

    }

    /**
     * Tags the transaction with the simple class name.
     */
    public void show(FragmentManager manager) {
        show(manager, this.getClass().getSimpleName());
    }

}
