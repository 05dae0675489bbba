package com.obraro.ui.SplashLoading;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.AppUpdateInfo;

/**
 * Contract of the launch screen: the version check, then the loading of what the home screen
 * needs (client info, game platforms, banners), reported step by step as a progress value.
 */
public class SplashLoadingContract {

    interface Presenter {
        void checkAppVersion(Context context);

        void loadAllInOne(Context context);
    }

    interface View extends AbsView {
        void checkAppVersionResponse(AppUpdateInfo appUpdateInfo);

        void checkAppVersionThrowable(Throwable throwable);

        /**
         * @param progress 60 after the client info, 80 after the game platforms, 100 after the
         *                 banners
         */
        void loadAllInOneProgress(int progress);

        void loadAllInOneCompleted();

        void loadAllInOneThrowable(Throwable throwable);
    }
}
