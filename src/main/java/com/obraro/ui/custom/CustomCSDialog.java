/*
 * Shows a dialog that points the user either to customer support or to changing the password,
 * chosen by isCs. One phrase of its message is coloured, and a link runs a caller-supplied action.
 * Callers build it with getInstance, chain the setters, then call show. setCs must run before the
 * view is created, since onViewCreated reads it then, while the action is read only when the link
 * is clicked.
 */
package com.obraro.ui.custom;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.util.Util;

import timber.log.Timber;

public class CustomCSDialog extends DialogFragment {

    private Runnable runnable;
    /**
     * Defaults to the customer-support version of the dialog.
     */
    private boolean isCs = true;
    private String dialogMessage;

    public static CustomCSDialog getInstance() {
        CustomCSDialog notificationDialogFragment = new CustomCSDialog();
        notificationDialogFragment.setArguments(new Bundle());
        return notificationDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode and the action are not kept across recreation, so a restored copy closes itself.
        if (savedInstanceState != null && runnable == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No title bar and a transparent window background, so only the inflated layout is
        // visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.customview_cs_dialog_fragment, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView csIcon = (ImageView) view.findViewById(R.id.csIcon);
        TextView csDialogFragmentContent = (TextView) view.findViewById(R.id.csDialogFragmentContent);
        TextView csDesc = view.findViewById(R.id.csDialogFragmentText);
        TextView csDialogFragmentLink = (TextView) view.findViewById(R.id.csDialogFragmentLink);


        Spannable word;
        String highlightText;

        if (isCs()) {
            word = new SpannableString(getString(R.string.password_expired_cs));
            highlightText = getString(R.string.general_customer_support_password_text).toLowerCase();
            csIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_customer_service));
            csDesc.setText(getResources().getString(R.string.password_expired_link));
        } else {
            word = new SpannableString(getString(R.string.password_expired_change_password));
            highlightText = getString(R.string.general_change_password_text).toLowerCase();
            csIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_renew_pwd));
            csDesc.setText(getResources().getString(R.string.password_change_password_link));
        }

        // Runs the caller's action, if any, then closes the dialog.
        csDialogFragmentLink.setOnClickListener(v -> {
            //click cs link here
            if (runnable != null) runnable.run();
            dismiss();
        });

        // Colours the first case-insensitive occurrence of the highlight phrase. For the message
        // "Ask Support now" and the phrase "support", the span covers indices 4 to 11.
        int startIndex = String.valueOf(word).toLowerCase().indexOf(highlightText);
        Timber.d("Test >>> " + word);
        Timber.d("Test >>> " + highlightText);
        int endIndex = startIndex + highlightText.length();
        word.setSpan(new ForegroundColorSpan(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_highlight))), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        csDialogFragmentContent.setText(word);

    }

    /**
     * Returns this so the setters can be chained after getInstance.
     */
    public CustomCSDialog setRunnable(Runnable runnable) {
        this.runnable = runnable;
        return this;
    }

    public boolean isCs() {
        return isCs;
    }

    public CustomCSDialog setCs(boolean cs) {
        isCs = cs;
        return this;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }

    public CustomCSDialog setDialogMessage(String dialogMessage) {
        this.dialogMessage = dialogMessage;
        return this;
    }

    public CustomCSDialog setIsCancelable(boolean b) {
        setCancelable(b);
        return this;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Sets the dialog width to 80% of the screen each time it resumes. With percentage 20, a
        // screen 1080 px wide gives 1080 - 0.2 * 1080 = 864 px. The height is left as the layout
        // sets it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double percentage = 20;
        double widthPixels = Util.getScreenWidth(getContext());
        double heightPixels = Util.getScreenHeight(getContext());
        int width = (int) (widthPixels - (((percentage / 100))) * widthPixels);
        params.width = width;
        getDialog().getWindow().setAttributes(params);
    }


    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "NotificationDialogFragment");
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
