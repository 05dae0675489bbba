package com.obraro.ui.SplashLoading;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCheckAppVersionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetBannersApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetNewMobilePopupV2Api;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.game.KZGameCache;
import com.obraro.util.Util;

/**
 * Presenter of SplashLoadingActivity (created by DaggerAppComponent with this no-argument
 * constructor). Every result is cached before the view hears about it, so the home screen finds
 * client info, games and banners in place.
 */
public class SplashLoadingPresenter extends AbsPresenter<SplashLoadingContract.View> implements SplashLoadingContract.Presenter {

    public SplashLoadingPresenter() {
    }

    @Override
    public void checkAppVersion(Context context) {
        addDisposable(new GetKZSdkCheckAppVersionApi(context)
                .setVersion(Util.getAppVersion())
                .suppressErrorToast(true)
                .execute()
                .subscribe(appUpdateInfo -> {
                            if (getView() != null) getView().checkAppVersionResponse(appUpdateInfo);
                        },
                        throwable -> {
                            if (getView() != null) getView().checkAppVersionThrowable(throwable);
                        }));
    }

    /**
     * Client info first (its wrapper caches it and falls back to the stored copy), then the game
     * platforms (cached by their wrapper, handed to KZApplication here), then the banners and the
     * launch popups; one progress report after each step.
     */
    @Override
    public void loadAllInOne(Context context) {
        addDisposable(new GetKZSdkClientInstantInfoApi(context)
                .suppressErrorToast(true)
                .execute()
                .doOnNext(clientInstantInfo -> {
                    if (getView() != null) getView().loadAllInOneProgress(60);
                })
                .flatMap(clientInstantInfo -> new GetKZSdkEpGamePlatformApi(context)
                        .platformOnly(true)
                        .showChild(true)
                        .suppressErrorToast(true)
                        .execute())
                .doOnNext(gamePlatformContainers -> {
                    KZApplication.setGamePlatformContainerList(gamePlatformContainers);
                    if (getView() != null) getView().loadAllInOneProgress(80);
                })
                .flatMap(gamePlatformContainers -> new GetKZSdkGetBannersApi(context)
                        .suppressErrorToast(true)
                        .execute())
                .flatMap(banners -> new GetKZSdkGetNewMobilePopupV2Api(context)
                        .suppressErrorToast(true)
                        .execute()
                        .doOnNext(popups -> KZGameCache.Client.setMobilePopupV2List(context, popups))
                        .map(popups -> banners))
                .subscribe(banners -> {
                            KZGameCache.Client.putStoredBanners(context, banners.getBannerArrayList());
                            KZGameCache.Client.putBannerRotationInterval(context, banners.getRotationInterval());
                            if (getView() == null) return;
                            getView().loadAllInOneProgress(100);
                            getView().loadAllInOneCompleted();
                        },
                        throwable -> {
                            if (getView() != null) getView().loadAllInOneThrowable(throwable);
                        }));
    }
}
