/*
 * Shows one text popup, with a title and a scrollable body, as a frameless cancelable dialog and
 * reports its closing to an optional listener. newInstance copies the popup item's fields into the
 * argument bundle. Every later read goes through the private getters, which fall back to empty
 * text or zero when no arguments are set. The single button either just closes the dialog or, when
 * the click function is 3 and a redirect link was stored, opens that link in another app and then
 * closes. Call setListener before the dialog is dismissed to receive the callback with the popup's
 * index.
 */
package com.obraro.ui.custom;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentMobilePopupContentDialogBinding;
import com.obraro.object.PopupDialogDismissListener;
import com.obraro.util.Util;
import com.kzingsdk.entity.MobilePopupV2;

public class MobilePopupContentDialogFragment extends DialogFragment {
    private FragmentMobilePopupContentDialogBinding binding;
    /**
     * These keys are shared by newInstance and the getters, so a key must stay identical in both
     * places for the stored values to be found.
     */
    public static String PARAM_TITLE = "PARAM_TITLE";
    public static String PARAM_CONTENT = "PARAM_CONTENT";
    public static String PARAM_CLICK_FUNCTION = "PARAM_CLICK_FUNCTION";
    public static String PARAM_REDIRECT_URL = "PARAM_REDIRECT_URL";
    public static String PARAM_INDEX_OF_POPUP = "PARAM_INDEX_OF_POPUP";
    private PopupDialogDismissListener listener;

    public MobilePopupContentDialogFragment() {
    }

    /**
     * The redirect link is stored only when it is non-empty, so getContentNavigate returns "" for
     * a missing or empty link. item must not be null, because its getters are called directly.
     */
    public static MobilePopupContentDialogFragment newInstance( int indexOfDialog, MobilePopupV2 item) {
        Bundle args = new Bundle();
        if(!TextUtils.isEmpty(item.getRedirectLink()))
            args.putString(PARAM_REDIRECT_URL, item.getRedirectLink());

        args.putInt(PARAM_INDEX_OF_POPUP, indexOfDialog);
        args.putInt(PARAM_CLICK_FUNCTION, item.getClickFunction());
        args.putString(PARAM_TITLE, item.getTitle());
        args.putString(PARAM_CONTENT, item.getContent());
        MobilePopupContentDialogFragment fragment = new MobilePopupContentDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no frame and uses the bottom-sheet style, and back presses or taps
        // outside can close it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomSheetDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMobilePopupContentDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Without arguments there is no popup index to report, so the listener is not called.
        if(getArguments() == null){
            return;
        }
        if(listener != null) {
            // Sends the stored index and the simple class name so the receiver can tell which
            // popup closed. For example, index 2 is reported as (2,
            // "MobilePopupContentDialogFragment").
            listener.OnMobilePopupV2DialogDismiss(getIndexOfPopup(), this.getClass().getSimpleName());
        }
    }
    public void setListener(PopupDialogDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getTitle();
        binding.title.setVisibility(View.VISIBLE);
        // The title view is made visible even when the title is empty, in which case it shows
        // blank text.
        binding.title.setText(TextUtils.isEmpty(title)?"":title);
        binding.descriptionTv.setText(getContent());
        // A long body scrolls inside the text view instead of growing the dialog.
        binding.descriptionTv.setMovementMethod(new ScrollingMovementMethod());

        binding.cancelBtn.setOnClickListener(view1 -> {
            // Click function 3 means "open the redirect link", and any other value only closes the
            // dialog. With 3 and no stored link, the tap does nothing and the dialog stays open.
            if(getContentClickFunction() != 3) {
                dismissAllowingStateLoss();
            } else {
                String link = getContentNavigate();
                if(!link.isEmpty()){
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can open this link; just close the dialog.
                    }
                    // The dialog closes whether or not an app was found for the link.
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * The dialog is added through a plain transaction tagged with the app version string. commit()
     * requires that the host's state has not yet been saved.
     */
    public void show(FragmentManager fragmentManager ) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, Util.getAppVersion());
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        Util.getScreenWidth(getContext());
        Util.getScreenHeight(getContext());
        getDialog().getWindow().setAttributes(layoutParams);
    }
    /**
     * Each getter returns 0 or "" when no arguments are set, so callers get no null from a missing
     * bundle.
     */
    private int getIndexOfPopup() {
        if (getArguments() == null) {
            return 0;
        }
        return getArguments().getInt(PARAM_INDEX_OF_POPUP);
    }
    private String getTitle() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString(PARAM_TITLE, "");
    }
    private String getContent() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString(PARAM_CONTENT, "");
    }
    private int getContentClickFunction() {
        if (getArguments() == null) {
            return 0;
        }
        return getArguments().getInt(PARAM_CLICK_FUNCTION);
    }
    private String getContentNavigate() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString(PARAM_REDIRECT_URL , "");
    }
}
