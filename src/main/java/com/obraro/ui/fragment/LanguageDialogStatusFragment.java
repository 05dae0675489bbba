/*
 * Untitled, non-cancelable dialog fragment that only inflates the fragment_language_dialog_status
 * layout with the LanguageListDialog style; it holds no state or logic of its own.
 */
package com.obraro.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obraro.obraro.R;

public class LanguageDialogStatusFragment extends DialogFragment {

    /**
     * Callers use newInstance, while the empty public constructor is what the fragment manager
     * uses to recreate the fragment after a configuration change.
     */
    public static LanguageDialogStatusFragment newInstance() {
        return new LanguageDialogStatusFragment();
    }

    public LanguageDialogStatusFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.LanguageListDialog);
        // With cancelling off, neither back press nor a touch outside dismisses the dialog, so its
        // owner has to dismiss it in code.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_language_dialog_status, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


}
