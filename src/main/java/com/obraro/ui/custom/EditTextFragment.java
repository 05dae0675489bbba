/*
 * A DialogFragment with a title, one text field and a confirm button that passes the field's
 * current text to a listener. The setters only store values, and onCreateView reads them when it
 * inflates the layout, so they take effect only if called before the fragment's view is created.
 * Tapping the field itself can also report its text through a second, optional listener.
 */
package com.obraro.ui.custom;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obraro.obraro.R;

public class EditTextFragment extends DialogFragment {

    private DialogFragment dialogFragment;
    private TextView dialogTitle;
    private EditText dialogContent;
    private Button dialogConfirmBtn;
    private String title = "", content = "", hint = "";
    /**
     * onClickListener serves the confirm button and setEditTextListener serves taps on the field;
     * each receives the field's text at the moment of the tap.
     */
    private ClickListener onClickListener, setEditTextListener;
    private boolean isPassword = false;

    public static EditTextFragment getInstance(){ return new EditTextFragment(); }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customview_edit_text_fragment, container, false);
        dialogTitle = view.findViewById(R.id.dialogTitle);
        dialogContent = view.findViewById(R.id.dialogContent);
        dialogConfirmBtn = view.findViewById(R.id.dialogConfirmBtn);

        // An empty title keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(title)) dialogTitle.setText(title);
        // Content wins over hint, and the hint is applied only when content is empty. For example,
        // content "" with hint "Name" shows the hint, while content "Bob" shows Bob and sets no
        // hint.
        if(!TextUtils.isEmpty(content)) dialogContent.setText(content);
        else if(!TextUtils.isEmpty(hint)) dialogContent.setHint(hint);
        if(isPassword) dialogContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The field's click handler is attached only if a listener was set before the view was
        // created. The inner null check covers the listener being set to null afterwards.
        if(setEditTextListener != null) dialogContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setEditTextListener != null) setEditTextListener.onClick(dialogContent.getText().toString());
            }
        });
        dialogConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button does not dismiss the dialog; closing it is left to the
                // listener or the caller.
                if (onClickListener != null) onClickListener.onClick(dialogContent.getText().toString());
            }
        });

        return view;
    }

    ///////////////////// setter /////////////////////
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setEditTextListener(ClickListener listener) {
        this.setEditTextListener = listener;
    }

    ///////////////////// getter /////////////////////
    public EditText getEditText(){ return dialogContent; }

    ///////////////////// function /////////////////////
    public void setEditTextToPassword(boolean isPassword){ this.isPassword = isPassword; }

    ///////////////////// click /////////////////////
    public interface ClickListener {
        void onClick(String content);
    }

    public void setOnClickListener(ClickListener listener) {
        onClickListener = listener;
    }


}
