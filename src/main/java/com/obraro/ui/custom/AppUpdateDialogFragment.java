/*
 * Shows app update details and lets the user download the new APK, showing its progress inline.
 * newInstance serialises the AppUpdateInfo to JSON in the arguments, and onCreateDialog parses it
 * back and decides whether the dialog can be cancelled. onCreateView picks the visible sections
 * from the must-update and can-update flags and wires the buttons, falling back to this fragment's
 * onClick when no custom listener was supplied. A download goes through KZAppDownloadService with
 * this fragment as the progress listener. Progress callbacks post their view updates to a
 * main-thread handler, and completion dismisses the dialog.
 */
package com.obraro.ui.custom;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.CustomviewAppUpdateDialogFragmentBinding;
import com.obraro.service.KZAppDownloadService;
import com.obraro.util.Util;
import com.kzingsdk.entity.AppUpdateInfo;

public class AppUpdateDialogFragment extends DialogFragment implements View.OnClickListener, AppDownloadProgressListener {

    /**
     * Arguments key holding the update info as Gson JSON.
     */
    public static final String EXTRA_UPDATE_INFO = "EXTRA_UPDATE_INFO";
    private AppUpdateInfo appUpdateInfo;
    private CustomviewAppUpdateDialogFragmentBinding binding;
    private Handler handler;
    private View.OnClickListener downloadListener;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;
    /**
     * Only takes effect when no update is available; otherwise the header always shows.
     */
    boolean hideAppUpdateHeaderContainer = false;

    public static AppUpdateDialogFragment newInstance(AppUpdateInfo appUpdateInfo) {
        return newInstance(appUpdateInfo, null, null, null);
    }

    public static AppUpdateDialogFragment newInstance(AppUpdateInfo appUpdateInfo, View.OnClickListener confirmOnClickListener) {
        return newInstance(appUpdateInfo, null, null, confirmOnClickListener);
    }

    public static AppUpdateDialogFragment newInstance(AppUpdateInfo appUpdateInfo, View.OnClickListener downloadOnClickListener, View.OnClickListener cancelOnClickListener) {
        return newInstance(appUpdateInfo, downloadOnClickListener, cancelOnClickListener, null);
    }

    /**
     * The button listeners are stored only in fields, not in the arguments, so a fragment
     * re-created from its arguments gets none and every button falls back to onClick.
     */
    private static AppUpdateDialogFragment newInstance(AppUpdateInfo appUpdateInfo, View.OnClickListener downloadOnClickListener, View.OnClickListener cancelOnClickListener, View.OnClickListener confirmOnClickListener) {
        Bundle args = new Bundle();
        String convertToJson = new Gson().toJson(appUpdateInfo);
        args.putString(EXTRA_UPDATE_INFO, convertToJson);
        AppUpdateDialogFragment dialogFragment = new AppUpdateDialogFragment();
        dialogFragment.setDownloadButtonListener(downloadOnClickListener);
        dialogFragment.setCancelButtonListener(cancelOnClickListener);
        dialogFragment.setConfirmButtonListener(confirmOnClickListener);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // With no arguments, appUpdateInfo keeps whatever setAppUpdateInfo stored.
        Bundle extra = getArguments();
        if (extra != null) {
            Gson convertFromJson = new Gson();
            String json = extra.getString(EXTRA_UPDATE_INFO);
            AppUpdateInfo appUpdateInfo = convertFromJson.fromJson(json, AppUpdateInfo.class);
            this.appUpdateInfo = appUpdateInfo;
            if (this.appUpdateInfo != null) {
                // Cancelable only when neither flag is set; for example, canUpdate true with
                // mustUpdate false still makes the dialog non-cancelable.
                setCancelable(!this.appUpdateInfo.isMustUpdate() && !this.appUpdateInfo.isCanUpdate());
            }
        }
        return super.onCreateDialog(savedInstanceState);
    }

    public void setAppUpdateInfo(AppUpdateInfo appUpdateInfo) {
        this.appUpdateInfo = appUpdateInfo;
    }

    public boolean isHideAppUpdateHeaderContainer() {
        return hideAppUpdateHeaderContainer;
    }

    public void setHideAppUpdateHeaderContainer(boolean hideAppUpdateHeaderContainer) {
        this.hideAppUpdateHeaderContainer = hideAppUpdateHeaderContainer;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CustomviewAppUpdateDialogFragmentBinding.inflate(inflater, container, Boolean.FALSE);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A null info counts as no update, which shows the latest-version section and the cancel
        // button.
        boolean updateAvailable = appUpdateInfo != null && (appUpdateInfo.isMustUpdate() || appUpdateInfo.isCanUpdate());

        // Header is hidden only when no update is available and hiding was requested
        binding.appUpdateHeaderContainer.setVisibility(!updateAvailable && isHideAppUpdateHeaderContainer()
                ? View.GONE : View.VISIBLE);

        binding.appUpdateDescriptionContainer.setVisibility(updateAvailable
                ? View.VISIBLE : View.GONE);

        binding.appUpdateLatestVersionContainer.setVisibility(updateAvailable
                ? View.GONE : View.VISIBLE);

        // The cancel button is hidden only for a mandatory update.
        binding.appUpdateCancelButtonContainer.setVisibility(appUpdateInfo == null || !appUpdateInfo.isMustUpdate()
                ? View.VISIBLE : View.GONE);

        // A null custom listener routes the tap to this fragment's onClick.
        binding.appUpdateDownloadButton.setOnClickListener(downloadListener == null ? this : downloadListener);
        binding.appUpdateCancelButton.setOnClickListener(cancelListener == null ? this : cancelListener);
        binding.appUpdateConfirmButton.setOnClickListener(confirmListener == null ? this : confirmListener);
        if (appUpdateInfo != null) {
            binding.appUpdateContent.setText(appUpdateInfo.getContent());
            binding.fromCurrentVersionTv.setText(String.format(getString(R.string.app_version_no), Util.getAppVersion()));
            binding.toLatestVersionTv.setText(String.format(getString(R.string.app_version_no), appUpdateInfo.getVersion()));
            // An empty version string leaves the header text blank.
            binding.latestVersionHeaderTv.setText(appUpdateInfo.getVersion().isEmpty() ? "" : getString(R.string.app_version_no_title, appUpdateInfo.getVersion()));
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Integer arithmetic divides first, so a 1080-pixel screen gives 1080 / 100 * 80 = 10 * 80
        // = 800 pixels.
        params.width = Util.getScreenWidth(getContext()) / 100 * 80;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Created lazily on the main looper so download callbacks from any thread touch views only on
     * the UI thread.
     */
    private Handler getUiHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Converts a 0–100 progress value into a horizontal offset along the bar's laid-out width
     * (right minus left). For example, a 600-pixel bar at 25 gives 150.
     */
    private double getTranslationX(int progress) {
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        binding.appUpdateProgressBar.measure(widthMeasure, heightMeasure);
        double mProgressBarWidth = binding.appUpdateProgressBar.getRight() - binding.appUpdateProgressBar.getLeft();
        return mProgressBarWidth / 100d * progress;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // With the default handler, both the cancel and the confirm buttons simply dismiss.
        if (viewId == R.id.appUpdateCancelButton || viewId == R.id.appUpdateConfirmButton) {
            dismiss();
        } else if (viewId == R.id.appUpdateDownloadButton) {
            downloadUpdateApk();
        }
    }

    public AppUpdateDialogFragment setDownloadButtonListener(@Nullable View.OnClickListener listener) {
        downloadListener = listener;
        return this;
    }

    public AppUpdateDialogFragment setConfirmButtonListener(@Nullable View.OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public AppUpdateDialogFragment setCancelButtonListener(@Nullable View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public void show(FragmentManager manager) {
        super.show(manager, getClass().getSimpleName());
    }

    /**
     * Does nothing without update info; otherwise it starts the download as "ObraRo.apk" and
     * receives the progress callbacks itself.
     */
    public void downloadUpdateApk() {
        if (this.appUpdateInfo == null) {
            return;
        }
        String downloadUrl = appUpdateInfo.getDownloadUrl();
        String notificationTitle = getString(R.string.util_downloading_new_version);
        KZAppDownloadService.downloadApk(getActivity(), notificationTitle, downloadUrl, "ObraRo.apk", this);
    }

    @Override
    public void onDownloadStart() {
        getUiHandler().post(() -> binding.appUpdateProgressContainer.setVisibility(View.VISIBLE));
    }

    @Override
    public void onDownloadProgressing(int progress) {
        getUiHandler().post(() -> {
            binding.appUpdateProgressBar.setProgress(progress);
            // Formats the value as a percentage label, for example 42 becomes "42%".
            binding.appUpdateProgressPopup.setText(String.format("%s%%", progress));
            // Moves the label along with the bar's filled end, rounded to whole pixels.
            binding.appUpdateProgressPopup.setTranslationX(Math.round(getTranslationX(progress)));
        });
    }

    @Override
    public void onDownloadCompleted() {
        // Called directly rather than through the UI handler; the state-loss variant avoids an
        // exception if the host has already saved its state.
        dismissAllowingStateLoss();
    }
}
