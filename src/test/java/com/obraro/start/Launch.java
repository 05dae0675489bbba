package com.obraro.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.object.MainPageInfo;
import com.obraro.ui.SplashLoading.SplashLoadingActivity;
import java.util.ArrayList;
import org.robolectric.Robolectric;

/** Base of the start's tests: the app as after an install (nothing loaded, a guest), started from the launcher. */
abstract class Launch extends AppTest {

    static SplashLoadingActivity launch() {
        KZApplication.setClientInstantInfo(null);
        KZApplication.setGamePlatformContainerList(new ArrayList<>());
        KZApplication.setMainPageInfo(MainPageInfo.newInstance());
        return Robolectric.buildActivity(SplashLoadingActivity.class).setup().get();
    }

    /** The screen the activity starts next, once the requests have answered. */
    static Intent nextScreen(Activity activity) {
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
