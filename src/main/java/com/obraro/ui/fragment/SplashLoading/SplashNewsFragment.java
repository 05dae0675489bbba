/*
 * Shows a countdown banner before the intro slider. The first countdown banner URL from the client
 * info is displayed, and a CountDownTimer counts about three seconds down in the timer text. When
 * it finishes, or when the skip button is tapped, the host SplashLoadingActivity is asked to show
 * the intro slider. The remaining time is saved on every tick, so onPause can cancel the timer and
 * onResume can start a new one for the time that was left.
 */
package com.obraro.ui.fragment.SplashLoading;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SplashNewsFragment extends AbsFragment {
    private SplashCountdownTimer splashCountdownTimer;
    private ViewBinding binding;
    private String KZ_URL = "https://app.demo-site.example/?lang=" + KZGameCache.AppPreference.getDefaultLanguagePref();
    /**
     * Milliseconds left at the last tick, used as the starting length for a timer rebuilt in
     * onResume.
     */
    private int countDownDuration = 0;
    private boolean countDownOnPause = false;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBinding(this, container, R.layout.fragment_splash_news);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.splashNewsSkipButton.setOnClickListener(v -> {
            ((SplashLoadingActivity) getActivity()).showIntroSlider();
            splashCountdownTimer.cancel();
        });

        // Expects at least one countdown banner; only the first is shown.
        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getBannerCountdown().get(0),
                binding.splashNewsImageView, ImageLoaderOptions.forCustom(0));
        // Posting defers creating the timer until the text view's queue runs it, after the view is
        // attached.
        binding.splashNewsTimerTextView.post(() -> {
            splashCountdownTimer = new SplashCountdownTimer();
            splashCountdownTimer.start();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        splashCountdownTimer.cancel();
        splashCountdownTimer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the pause so that onResume rebuilds the timer. The first onResume, before any
        // pause, leaves the posted start alone.
        countDownOnPause = true;
        splashCountdownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownOnPause) {
            // Example: paused with 1980 ms left, the new timer runs 2005 ms, including the 25 ms
            // margin.
            splashCountdownTimer = new SplashCountdownTimer(countDownDuration);
            splashCountdownTimer.start();
        }
    }

    /**
     * Finds the five views by id once, in the constructor.
     */
    private static class ViewBinding extends AbsViewBindings<SplashLoadingActivity> {

        private LinearLayout splashNewsSkipButton;
        private TextView splashNewsTimerTextView;
        private ImageView splashNewsImageView;
        private ImageView kzSplashNewsLogo;
        private ImageView kzSplashNewsImageView;

        public ViewBinding(Fragment fragment, ViewGroup container, int layout) {
            super(fragment, container, layout);
            splashNewsSkipButton = (LinearLayout) findViewById(R.id.splashNewsSkipButton);
            splashNewsTimerTextView = (TextView) findViewById(R.id.splashNewsTimerTextView);
            splashNewsImageView = (ImageView) findViewById(R.id.splashNewsImageView);
            kzSplashNewsLogo = (ImageView) findViewById(R.id.kzSplashNewsLogo);
            kzSplashNewsImageView = (ImageView) findViewById(R.id.kzSplashNewsImageView);
        }
    }

    private class SplashCountdownTimer extends CountDownTimer {
        private static final int DURATION = 3000;// 3s

        public SplashCountdownTimer(int countdownDuration) {
            // 25 ms is added so that the first tick's remaining time, 3025 ms for the default,
            // still divides to 3 seconds rather than 2.
            super(countdownDuration + 25, 1000);
        }

        public SplashCountdownTimer() {
            super(DURATION + 25, 1000);
        }

        @Override
        public void onTick(long l) {
            // Example: 2400 ms left gives 2400 / 1000 = 2 in long division, so 2 is shown.
            binding.splashNewsTimerTextView.setText(String.valueOf((int) Math.ceil(l / 1000)));
            countDownDuration = (int) l;
        }

        @Override
        public void onFinish() {
            binding.splashNewsTimerTextView.setText("0");
            ((SplashLoadingActivity) getActivity()).showIntroSlider();
            cancel();
        }
    }
}
