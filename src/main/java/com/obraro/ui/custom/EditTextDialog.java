/*
 * A plain Dialog that shows one text field with an optional title and yes/no buttons, and hands
 * the typed text to a listener when yes is pressed. Callers set the text, hint, password mode,
 * button labels and listeners through setters before calling show(). show() then inflates the
 * layout, wires the views from those stored values and displays the dialog. A click on either
 * button reports to the matching listener and then dismisses, and dismiss() drops the field and
 * button references, so the next show() looks them up again.
 */
package com.obraro.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obraro.obraro.R;

public class EditTextDialog extends Dialog implements View.OnClickListener {
	private EditText edittext_preview_sms_dialog;
	private Button button_preview_sms_dialog_yes;
	private Button button_preview_sms_dialog_no;
	private String title = null;
	private TextView textview_title_preview_sms_dialog;
	/**
	 * Empty label strings keep the button labels defined in the layout, and an empty hint shows no
	 * hint; msg stays empty when the one-argument constructor is used.
	 */
	private String msg = "", yesButtonText = "", noButtonText = "", hint = "";
	private boolean isPassword = false, enableNoButton = true;

	private OnYesButtonClickListener myListener;
	private OnNoButtonClickListener myNoListener;

	public interface OnYesButtonClickListener {
		void onYesButtonClick(String str);
	}

	public interface OnNoButtonClickListener {
		void onNoButtonClick();
	}

	public EditTextDialog(Context context) {
		super(context);
	}

	public EditTextDialog(Context context, int theme, String msg) {
		super(context, theme);
		this.msg = msg;
	}

	@Override
	public void show() {
		// Runs on every show(), so each display inflates the layout afresh and picks up the latest
		// setter values; the views are null until this call.
		findViewById();
		button_preview_sms_dialog_no.setVisibility(enableNoButton ? View.VISIBLE : View.GONE);
		edittext_preview_sms_dialog.setText(msg);
		edittext_preview_sms_dialog.setHint(hint);
		if(isPassword)
			edittext_preview_sms_dialog.setTransformationMethod(PasswordTransformationMethod.getInstance());
		if (yesButtonText.length() > 0)
			button_preview_sms_dialog_yes.setText(yesButtonText);
		if (noButtonText.length() > 0)
			button_preview_sms_dialog_no.setText(noButtonText);
		button_preview_sms_dialog_yes.setOnClickListener(this);
		button_preview_sms_dialog_no.setOnClickListener(this);
		// A null title hides the title view, while an empty string still shows it, blank.
		textview_title_preview_sms_dialog.setVisibility(title == null ? View.GONE
				: View.VISIBLE);
		textview_title_preview_sms_dialog.setText(title);
		super.show();
	}

	@Override
	public void dismiss() {
		edittext_preview_sms_dialog = null;
		button_preview_sms_dialog_yes = null;
		button_preview_sms_dialog_no = null;
		super.dismiss();
	}

	public void setInputPassword(boolean isPassword) { this.isPassword = isPassword; }
	public void setEditTextHint(String hint){ this.hint = hint; }
	public void setYesButtonText(String str){ this.yesButtonText = str; }
	public void setNoButtonText(String str){ this.noButtonText = str; }

	private void findViewById() {
		// requestWindowFeature must come before any content is set. The title view is null only
		// before the first setContentView, because dismiss() leaves it set, so a second show()
		// skips the request that would otherwise fail after content exists.
		if (textview_title_preview_sms_dialog == null)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customview_edittext_dialog);
		textview_title_preview_sms_dialog = findViewById(R.id.textview_title_preview_sms_dialog);
		button_preview_sms_dialog_yes = findViewById(R.id.button_preview_sms_dialog_yes);
		button_preview_sms_dialog_no = findViewById(R.id.button_preview_sms_dialog_no);
		edittext_preview_sms_dialog = findViewById(R.id.edittext_preview_sms_dialog);
		edittext_preview_sms_dialog.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean done = false;
				// The keyboard's done action acts like tapping yes, and returning true consumes
				// it; other actions return false so the default handling continues.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					button_preview_sms_dialog_yes.performClick();
					done = true;
				}
				return done;
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Compares against the current button instances, and a click from any other view falls
		// through to dismiss() without calling a listener.
		if (v.equals(button_preview_sms_dialog_yes)) {
			if (myListener != null)
				myListener.onYesButtonClick(edittext_preview_sms_dialog.getText().toString());
		} else if (v.equals(button_preview_sms_dialog_no)) {
			if (myNoListener != null)
				myNoListener.onNoButtonClick();
		}
		// Dismisses after either button, whether or not a listener was set.
		this.dismiss();
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void enableNoButton(boolean isEnable){
		enableNoButton = isEnable;
	}

	public void setOnYesButtonClickListener(OnYesButtonClickListener listener) {
		myListener = listener;
	}

	public void setOnNoButtonClickListener(OnNoButtonClickListener listener) {
		myNoListener = listener;
	}
	
}
