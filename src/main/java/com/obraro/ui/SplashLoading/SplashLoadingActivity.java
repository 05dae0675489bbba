package com.obraro.ui.SplashLoading;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.obraro.KZApplication;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.custom.AppUpdateDialogFragment;
import com.obraro.ui.fragment.SplashLoading.SplashIntroSliderFragment;
import com.obraro.ui.fragment.SplashLoading.SplashLoadingFragment;
import com.obraro.ui.fragment.SplashLoading.SplashNewsFragment;
import com.kzingsdk.entity.AppUpdateInfo;
import com.kzingsdk.entity.ClientInstantInfo;

import java.util.List;

import timber.log.Timber;

/**
 * The launcher screen. SplashLoadingFragment shows the progress and starts the sequence through
 * getCheckAppVersionApi: the version check (with the update dialog when an update exists), then
 * client info, game platforms and banners. When everything is loaded, the what's-new countdown
 * and intro slider are shown once after an install or update (if the server sent their banners),
 * and then the home screen opens: MainActivityV2 or MainActivity, as the stored layout choice says.
 */
public class SplashLoadingActivity extends DaggerAbsActivity<SplashLoadingPresenter> implements SplashLoadingContract.View {

    /** A failed load is retried after this delay (ms). */
    private static final int RETRY_DELAY = 3000;

    private SplashLoadingFragment splashLoadingFragment;
    private AppUpdateDialogFragment appUpdateDialogFragment;

    @Override
    protected void findViewByID() {
        // The screen is only a host for the splash fragments.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read by the home screen to show the launch popups once per start.
        KZGameCache.AppPreference.setLoadFromLauncher(getApplicationContext(), true);

        Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
        if (current == null) {
            splashLoadingFragment = new SplashLoadingFragment();
            showFragment(splashLoadingFragment);
        } else if (current instanceof SplashLoadingFragment) {
            splashLoadingFragment = (SplashLoadingFragment) current;
        }
    }

    // The splash shows no floating windows, red pocket or special event; they also need client
    // info, which is not loaded yet on a first start.
    @Override
    protected void initFloatingWindowPanel() {
    }

    @Override
    protected void setupRedPocketPanel() {
    }

    @Override
    protected void setupSpecialEvent(ViewGroup parent) {
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    private boolean isSplashLoadingShown() {
        return splashLoadingFragment != null && splashLoadingFragment.isAdded() && !isInvalidContext();
    }

    /**
     * Called by SplashLoadingFragment when it starts (or restarts) the loading sequence.
     */
    public void getCheckAppVersionApi() {
        mPresenter.checkAppVersion(this);
    }

    @Override
    public void checkAppVersionResponse(AppUpdateInfo appUpdateInfo) {
        if (!isSplashLoadingShown()) return;
        splashLoadingFragment.checkUpdateInfo();
        if (appUpdateInfo != null && (appUpdateInfo.isMustUpdate() || appUpdateInfo.isCanUpdate())) {
            // A required update has no cancel button, so loading stops here; an optional one goes
            // on loading when the player declines it.
            appUpdateDialogFragment = AppUpdateDialogFragment.newInstance(appUpdateInfo,
                    v -> appUpdateDialogFragment.downloadUpdateApk(),
                    v -> {
                        appUpdateDialogFragment.dismissAllowingStateLoss();
                        mPresenter.loadAllInOne(this);
                    });
            appUpdateDialogFragment.show(getSupportFragmentManager());
        } else {
            mPresenter.loadAllInOne(this);
        }
    }

    /**
     * A failed version check does not keep the player out: loading goes on without it.
     */
    @Override
    public void checkAppVersionThrowable(Throwable throwable) {
        Timber.d("checkAppVersion::%s", throwable.getMessage());
        if (!isSplashLoadingShown()) return;
        splashLoadingFragment.checkUpdateInfo();
        mPresenter.loadAllInOne(this);
    }

    @Override
    public void loadAllInOneProgress(int progress) {
        if (isSplashLoadingShown()) {
            splashLoadingFragment.resumeAllInOneResponse2(progress);
        }
    }

    @Override
    public void loadAllInOneCompleted() {
        if (isSplashLoadingShown()) {
            splashLoadingFragment.onLoadingCompleted();
        }
    }

    /**
     * The fragment restarts the whole sequence; it is given a pause first so that an unreachable
     * server is not asked again and again without rest.
     */
    @Override
    public void loadAllInOneThrowable(Throwable throwable) {
        postHandlerUi(() -> {
            if (isSplashLoadingShown()) {
                splashLoadingFragment.resumeAllInOneThrowable(throwable);
            }
        }, RETRY_DELAY);
    }

    /**
     * Called by SplashLoadingFragment when loading is complete: the what's-new pages if they are
     * due and the server sent their images, otherwise the home screen.
     */
    public void setLoadingResult() {
        ClientInstantInfo clientInstantInfo = KZApplication.getClientInstantInfo();
        if (KZGameCache.AppPreference.isDisplayWhatsNew(this) && clientInstantInfo != null) {
            if (!isEmpty(clientInstantInfo.getBannerCountdown())) {
                showFragment(new SplashNewsFragment());
                return;
            }
            if (!isEmpty(clientInstantInfo.getBannerFirstLaunch())) {
                showIntroSlider();
                return;
            }
        }
        intentToMainPage();
    }

    /**
     * Called by SplashNewsFragment when its countdown ends or is skipped. The slider's last page
     * opens the home screen; without slider images the home screen opens at once.
     */
    public void showIntroSlider() {
        ClientInstantInfo clientInstantInfo = KZApplication.getClientInstantInfo();
        if (clientInstantInfo != null && !isEmpty(clientInstantInfo.getBannerFirstLaunch())) {
            showFragment(new SplashIntroSliderFragment());
        } else {
            KZGameCache.AppPreference.setDisplayWhatsNew(this, false);
            intentToMainPage();
        }
    }

    private void intentToMainPage() {
        intentToNextClassAndFinishAndClear(KZGameCache.User.isSwitchThemeV2(this) ? MainActivityV2.class : MainActivity.class);
    }

    private static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
