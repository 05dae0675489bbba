/*
 * Shows one shared, frameless loading overlay that displays either a text panel or a
 * SwipeRefreshLayout spinner. Every setting lives in the fragment's arguments Bundle rather than
 * in fields, so values set before the view exists are read back in onCreate, onActivityCreated and
 * onCreateView. Setters also push changes to the views once the binding exists. The static
 * getInstance methods reuse one instance until killInstance drops it, and show and dismiss avoid
 * double calls through a showing flag kept in the same Bundle.
 */
package com.obraro.ui.custom;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;

/**
 * Use LoadingDialog to indicate the users that app is doing some stuff, such as Http Request.
 */

public class LoadingDialog extends DialogFragment {

    private static final String PARAM_SHOWING = "PARAM_SHOWING";
    private static final String PARAM_DIM_AMOUNT = "PARAM_DIM_AMOUNT";
    private static final String PARAM_REFRESH_OFFSET_START = "PARAM_REFRESH_OFFSET_START";
    private static final String PARAM_REFRESH_OFFSET_END = "PARAM_REFRESH_OFFSET_END";
    private static final String PARAM_CANCELABLE = "PARAM_CANCELABLE";
    private static final String PARAM_LOADING_REFRESH = "PARAM_LOAD_AS_REFRESH";
    private static final String PARAM_LOADING_TEXT = "PARAM_LOADING_TEXT";

    /**
     * The refresh offsets are in dp and are converted to pixels in onCreateView.
     */
    private static final float DEFAULT_DIM_AMOUNT = 0.2f;
    private static final int DEFAULT_REFRESH_OFFSET_START = 0;
    private static final int DEFAULT_REFRESH_OFFSET_END = 100;

    /**
     * Static instance handed out by getInstance; it outlives any one activity until killInstance
     * clears it.
     */
    private static LoadingDialog globalDialog;
    /**
     * Null until onCreateView runs; setters check it, so they can be called before the view exists
     * and then only update the Bundle.
     */
    private ViewBindings binding;

    /**
     * Dismisses the shared dialog (nothing happens if it is not marked showing) and clears the
     * reference, so the next getInstance builds a new fragment.
     */
    public static void killInstance() {
        if (globalDialog == null) return;
        globalDialog.dismiss();
        globalDialog = null;
    }

    public static LoadingDialog getInstance() {
        return LoadingDialog.getInstance(false);
    }

    /**
     * Creates the shared instance on first use and resets its mode on every call, so getInstance()
     * with no argument switches a reused dialog back to text mode.
     */
    public static LoadingDialog getInstance(boolean asRefresh) {
        globalDialog = globalDialog != null ? globalDialog : create();
        globalDialog.asRefreshing(asRefresh);
        return globalDialog;
    }

    /**
     * Seeds every argument with a default, so later reads take these stored values rather than the
     * inline fallbacks.
     */
    private static LoadingDialog create() {
        Bundle args = new Bundle();
        LoadingDialog dialog = new LoadingDialog();
        args.putBoolean(PARAM_SHOWING, false);
        args.putFloat(PARAM_DIM_AMOUNT, DEFAULT_DIM_AMOUNT);
        args.putInt(PARAM_REFRESH_OFFSET_START, DEFAULT_REFRESH_OFFSET_START);
        args.putInt(PARAM_REFRESH_OFFSET_END, DEFAULT_REFRESH_OFFSET_END);
        args.putBoolean(PARAM_CANCELABLE, false);
        args.putBoolean(PARAM_LOADING_REFRESH, false);
        args.putString(PARAM_LOADING_TEXT, "");
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame and a transparent theme, so only the inflated layout shows; create() stores
        // cancelable as false, so by default back presses and outside touches do not close it.
        setStyle(STYLE_NO_FRAME, R.style.AppDefault_TransparentDialogTheme);

        if (getArguments() != null)
            setCancelable(getArguments().getBoolean(PARAM_CANCELABLE, false));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog() == null || getDialog().getWindow() == null)
            return;

        // Stretches the window to full width and content height; this runs here because the dialog
        // window exists only after the dialog is created.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        // A dim of 0.2 darkens the content behind the dialog by 20 percent.
        float dim_amount = getArguments() != null ? getArguments().getFloat(PARAM_DIM_AMOUNT, DEFAULT_DIM_AMOUNT) : DEFAULT_DIM_AMOUNT;
        getDialog().getWindow().setDimAmount(dim_amount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = new ViewBindings(this, container, R.layout.fragment_dialog_loading);

        if (getArguments() != null) {
            // Example: with the defaults of 0 and 100 dp at density 2.0, the spinner travels from
            // 0 to 200 px; the float results are truncated by the int casts.
            float offsetStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getArguments().getInt(PARAM_REFRESH_OFFSET_START, DEFAULT_REFRESH_OFFSET_START), getResources().getDisplayMetrics());
            float offsetEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getArguments().getInt(PARAM_REFRESH_OFFSET_END, DEFAULT_REFRESH_OFFSET_END), getResources().getDisplayMetrics());
            binding.fdlSwipeRefreshLayout.setProgressViewOffset(true, (int) offsetStart, (int) offsetEnd);
        }

        // Reapplying the stored text and mode here replays any setter calls made before the view
        // existed.
        String text = getArguments() != null ? getArguments().getString(PARAM_LOADING_TEXT, "") : "";
        setLoadingText(text);

        boolean asRefresh = getArguments() != null && getArguments().getBoolean(PARAM_LOADING_REFRESH, false);
        asRefreshing(asRefresh);

        return binding.getRootView();
    }

    /**
     * Marks the dialog as showing before the transaction, so a second call while the first is
     * pending returns early instead of adding another fragment with the same tag.
     */
    public void show(FragmentManager manager) {
        if (isShowing()) return;
        setParamShowing(true);
        show(manager, this.getClass().getSimpleName());
    }

    @Override
    public void dismiss() {
        // Clears the flag first so repeat calls do nothing, and uses the state-loss variant so a
        // dismiss after onSaveInstanceState does not throw.
        if (!isShowing()) return;
        setParamShowing(false);
        this.dismissAllowingStateLoss();
    }

    public final boolean isShowing() {
        return getArguments() != null && getArguments().getBoolean(PARAM_SHOWING, false);
    }

    private void setParamShowing(boolean showing) {
        Bundle b = getArguments() != null ? getArguments() : new Bundle();
        b.putBoolean(PARAM_SHOWING, showing);
        if (getArguments() == null)
            setArguments(b);
        else
            getArguments().putAll(b);
    }

    /**
     * The value is in dp and takes effect only at the next onCreateView, because the offset is
     * applied nowhere else.
     */
    public LoadingDialog setParamRefreshOffsetStart(int offsetStartDp) {
        Bundle b = getArguments() != null ? getArguments() : new Bundle();
        b.putInt(PARAM_REFRESH_OFFSET_START, offsetStartDp);
        if (getArguments() == null)
            setArguments(b);
        else
            getArguments().putAll(b);
        return this;
    }

    public LoadingDialog setParamRefreshOffsetEnd(int offsetEndDp) {
        Bundle b = getArguments() != null ? getArguments() : new Bundle();
        b.putInt(PARAM_REFRESH_OFFSET_END, offsetEndDp);
        return this;
    }

    /**
     * Stores the text for the next view creation and updates the live TextView if there is one;
     * null is shown as an empty string.
     */
    public LoadingDialog setLoadingText(String text) {
        Bundle b = getArguments() != null ? getArguments() : new Bundle();
        b.putString(PARAM_LOADING_TEXT, text);
        if (getArguments() == null)
            setArguments(b);
        else
            getArguments().putAll(b);

        if (binding != null && binding.fdlLoadingText != null)
            binding.fdlLoadingText.setText(text == null ? "" : text);
        return this;
    }

    /**
     * Refresh mode hides the text panel (INVISIBLE keeps its space in the layout) and runs the
     * spinner; text mode shows the panel and stops the spinner.
     */
    public LoadingDialog asRefreshing(boolean asRefresh) {
        Bundle b = getArguments() != null ? getArguments() : new Bundle();
        b.putBoolean(PARAM_LOADING_REFRESH, asRefresh);
        if (getArguments() == null)
            setArguments(b);
        else
            getArguments().putAll(b);

        if (binding == null) return this;

        int visibility = asRefresh ? View.INVISIBLE : View.VISIBLE;
        binding.fdlLoadingLayout.setVisibility(visibility);
        binding.fdlSwipeRefreshLayout.setRefreshing(asRefresh);

        return this;
    }

    /**
     * Looks up the three views once per onCreateView; the swipe layout is disabled so a pull
     * cannot start a refresh, leaving setRefreshing as the only control of the spinner.
     */
    private class ViewBindings extends AbsViewBindings<MainActivity> {
        SwipeRefreshLayout fdlSwipeRefreshLayout;
        View fdlLoadingLayout;
        TextView fdlLoadingText;

        ViewBindings(Fragment fragment, ViewGroup parent, int layout) {
            super(fragment, parent, layout);
            this.fdlSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.fdlSwipeRefreshLayout);
            this.fdlLoadingLayout = findViewById(R.id.fdlLoadingLayout);
            this.fdlLoadingText = (TextView) findViewById(R.id.fdlLoadingText);
            this.fdlSwipeRefreshLayout.setEnabled(false);
        }
    }

}
