/*
 * Runs the splash loading screen: an animated logo page, a progress bar and a rotating status
 * message, with the background image fitted to the screen. Initialisation starts by asking the
 * host SplashLoadingActivity for an app-version check. Public methods let progress be reported
 * back: checkUpdateInfo and resumeAllInOneResponse2 move the bar, an error restarts the sequence
 * from zero, and onLoadingCompleted hands the result to the host. Two layout methods reposition
 * the message and the logo at runtime.
 */
package com.obraro.ui.fragment.SplashLoading;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentSplashLoadingBinding;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.obraro.ui.custom.TextViewSwitcher;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;

import timber.log.Timber;

public class SplashLoadingFragment extends AbsFragment {

    private TextViewSwitcher textSwitcher;
    private FragmentSplashLoadingBinding binding;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSplashLoadingBinding.inflate(inflater, container, false);
        // The switcher wraps the message text view and is stopped in onDestroy.
        textSwitcher = new TextViewSwitcher(getActivity(),binding.loadingPageMessageTextView);
        // The cached language is applied before onViewCreated reads any string resources.
        LocaleUtil.setLocale(getContext(), LocaleUtil.getLangCacheCode().getLanguage());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Transparent, so the views behind the WebView stay visible under the animation page.
        binding.webView.setBackgroundColor(Color.TRANSPARENT);
        binding.webView.loadUrl("file:////android_asset/splashscreen_logo_anim.html");
        binding.loadingPageMessageTextView.setVisibility(View.VISIBLE);

        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.splashScreenLogo.setVisibility(View.VISIBLE);

        binding.splashScreenLogo.setImageDrawable(getResources().getDrawable(R.drawable.splash_logo));
        binding.kzProgressContainer.setVisibility(View.GONE);
        textSwitcher.updateText(getString(R.string.loading_pick_link),1);
        textSwitcher.start(300);

        customForAppFlavor();
        customAppLoadingAtBottom();

        startInitAll();
    }

    private void customForAppFlavor() {
        cropImageAccordingToAspectRatio();
        binding.centerImage.setVisibility(View.GONE);
    }

    private void customAppLoadingAtBottom() {
    }

    public void customLoadingBarPosition(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.loadingPageMessageTextView.getLayoutParams();
        params.setMargins(0, Util.dpToPx(margin),0,0);
        binding.splashScreenLogo.setVisibility(View.GONE);
        // -1 is MATCH_PARENT, so the container fills its parent. requestLayout is needed because
        // the params are changed in place.
        binding.progressBarContainer.getLayoutParams().height = -1;
        binding.progressBarContainer.requestLayout();
        binding.loadingPageMessageTextView.requestLayout();
    }

    public void customLogoPosition(int margin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.splashScreenLogo.getLayoutParams();
        params.setMargins(0,Util.dpToPx(margin),0,0);
        binding.splashScreenLogo.requestLayout();
    }

    private void cropImageAccordingToAspectRatio() {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        BitmapDrawable bd = (BitmapDrawable) ContextCompat.getDrawable(requireContext(), R.drawable.splashscreen_bg);

        Bitmap bmp = bd.getBitmap();
        // Scales to cover the screen pixel size, keeping the aspect ratio, then crops the overflow
        // around the center.
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        // Example: a 1080x1920 screen and a 1000x1000 bitmap give a scale of max(1.08, 1.92) =
        // 1.92. That yields a 1920x1920 scaled bitmap and a crop starting at x = 420, y = 0.
        float scale = Math.max((float) w / bmp.getWidth(), (float) h / bmp.getHeight());
        // Math.max keeps the scaled size at least as large as the screen, so rounding cannot make
        // the crop window exceed the bitmap.
        int scaledW = Math.max(w, Math.round(bmp.getWidth() * scale));
        int scaledH = Math.max(h, Math.round(bmp.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bmp, scaledW, scaledH, true);
        Bitmap newBmp = Bitmap.createBitmap(scaled, (scaledW - w) / 2, (scaledH - h) / 2, w, h);
        bd = new BitmapDrawable(getResources(), newBmp);
        binding.splashScreenBg.setImageDrawable(bd);
    }

    private SplashLoadingActivity getHostActivity() {
        return (SplashLoadingActivity) getActivity();
    }

    private void progress(int progress) {
        binding.progressBar.setProgress(progress, true);
    }

    private void startInitAll() {
        progress(0);
        // The text is only changed when it differs, which matters when an error reruns this
        // method.
        if (!textSwitcher.getLastText().equals(getString(R.string.loading_prefix, getString(R.string.loading_siteinfo))))
            textSwitcher.updateText(getString(R.string.loading_prefix, getString(R.string.loading_siteinfo)),1);

        progress(20);
        // The bar stays at 20 until one of the public methods below moves it.
        getHostActivity().getCheckAppVersionApi();
    }

    public void checkUpdateInfo() {
        progress(40);
        textSwitcher.updateText(getString(R.string.loading_prefix, getString(R.string.loading_version)),1);
    }

    public void resumeAllInOneResponse2(int progress) {
        progress(progress);
    }

    /**
     * Each error logs its message at debug level and restarts from progress 0 with a new version
     * check; no retry count is kept.
     */
    public void resumeAllInOneThrowable(Throwable error) {
        Timber.d("startInitAsCustom::%s", error.getMessage());
        // Continue loading despite the error
        startInitAll();
    }

    public void showIPRestrictedImage(){
    }

    public void onLoadingCompleted() {
        getHostActivity().setLoadingResult();
    }

    @Override
    public void onDestroy() {
        // The null check covers a fragment destroyed before its view was created.
        if (textSwitcher != null)
            textSwitcher.stop();
        super.onDestroy();
    }
}
