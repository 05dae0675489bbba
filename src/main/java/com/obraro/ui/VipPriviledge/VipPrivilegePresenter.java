/*
 * Loads the data for the VIP privilege screen and the player's profile images. requestVipDetailRx
 * runs the VIP detail, V2 settings and recent player stats requests together and waits for all
 * three. Its combiner sorts the settings by rank and stores everything in fields, which the
 * success callback then passes to the view. getProfileImages picks the image to show from the
 * available and current profile images, caches both in app preferences and notifies the view.
 */
package com.obraro.ui.VipPriviledge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerRecentStatApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetVipDetailApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetVipSettingsV2Api;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkPlayerProfileImagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkProfileImagesApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.PlayerStat;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.VipSetting;
import com.kzingsdk.entity.VipSettingV2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;

public class VipPrivilegePresenter extends AbsPresenter<VipPrivilegeContract.View> implements VipPrivilegeContract.Presenter {

    /**
     * Written by the zip combiner and read by the success callback of the same call; a later call
     * overwrites them.
     */
    private ArrayList<VipSetting> vipSettingArrayList = new ArrayList<>();
    private VipSettingV2 vipSettingV2;
    private PlayerStat playerStat;

    @Override
    public void requestVipDetailRx(Context context) {

        // Unlike the legacy presenter, the three requests are zipped rather than chained, so none
        // waits for another. Any failure goes to requestVipDetailRxThrowable, and then
        // onFinishLoading is not called.
        addDisposable(Observable.zip(new GetKZSdkGetVipDetailApi(context).execute(),
                new GetKZSdkGetVipSettingsV2Api(context).execute(),
                new GetKZSdkGetPlayerRecentStatApi(context).execute(),
                (vipDetail, vipSettingV2, playerStat) -> {
                    // Sorts the SDK's list in place by ascending rank level before the reference
                    // is stored.
                    vipDetail.getVipSettingList().sort(Comparator.comparingInt(m -> m.getRankLevel()));
                    vipSettingArrayList = vipDetail.getVipSettingList();
                    VipPrivilegePresenter.this.vipSettingV2 = vipSettingV2;
                    VipPrivilegePresenter.this.playerStat = playerStat;
                    // The returned value only signals the subscriber, which reads the fields
                    // instead.
                    return 1;
                })
                .doOnSubscribe(disposable -> ((VipPrivilegeContract.View) getView()).onLoading())
                .subscribe(
                        result -> {
                            ((VipPrivilegeContract.View) getView()).requestVipDetailRxResponse(playerStat, vipSettingV2, vipSettingArrayList);
                        },
                        throwable -> {
                            ((VipPrivilegeContract.View) getView()).requestVipDetailRxThrowable(throwable);
                        },
                        () -> {  //doOnComplete
                            ((VipPrivilegeContract.View) getView()).onFinishLoading();
                        }));
    }


    @Override
    public void getProfileImages(Context context) {
        // Uses the same selection as the legacy presenter. The first available image equal to the
        // first entry of the player's images is chosen; failing that, the last default entry;
        // failing that, an empty string. Work is subscribed on the IO scheduler and results arrive
        // on the main thread.
        addDisposable(Observable.zip(new GetKZSdkProfileImagesApi(context).execute(),
                new GetKZSdkPlayerProfileImagesApi(context).execute(),
                (availableProfileImages, currentProfileImage) -> {
                    // process data response to tell view to handle
                    String defaultImage = "";
                    String userImage = "";
                    if (!availableProfileImages.isEmpty()) {
                        for (ProfileImage profileImage : availableProfileImages) {
                            if (profileImage.getIsDefault().equals(1)) {
                                defaultImage = profileImage.getImages();
                            }
                            if (!currentProfileImage.isEmpty() && !TextUtils.isEmpty(currentProfileImage.get(0).getImages())) {
                                if (profileImage.getImages().equals(currentProfileImage.get(0).getImages())) {
                                    userImage = profileImage.getImages();
                                    break;
                                }
                            }
                        }

                        if (userImage.isEmpty()) {
                            userImage = defaultImage;
                        }
                    }
                    return new Pair<>(availableProfileImages, userImage);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // Preferences are written before the view callback runs.
                            KZGameCache.AppPreference.setAvailableProfileImages(context, (ArrayList<ProfileImage>) result.first);
                            KZGameCache.AppPreference.setProfileImage(context, (String) result.second);
                            ((VipPrivilegeContract.View) getView()).getProfileImageResponse(result);
                        },
                        E -> {
                            // Failures are only printed; the view gets no callback.
                            E.printStackTrace();
                        }
                )
        );
    }

}
