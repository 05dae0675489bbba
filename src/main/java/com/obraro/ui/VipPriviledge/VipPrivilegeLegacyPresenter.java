/*
 * Loads the data for the legacy VIP privilege screen and the player's profile images.
 * requestVipDetailRx runs three SDK requests one after another and keeps the VIP detail and V2
 * settings in fields until the player stats arrive, then passes all of them to the view.
 * filterVipRate turns the detail's per-category rates into one VipRateWrapper per rank.
 * getProfileImages runs two image requests together, picks the image to show, caches both results
 * in app preferences and then notifies the view.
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
import com.obraro.obraro.BuildConfig;
import com.obraro.object.VipRateWrapper;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGamePlatformContainer;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.VipGpRate;
import com.kzingsdk.entity.VipSetting;
import com.kzingsdk.entity.VipSettingV2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class VipPrivilegeLegacyPresenter extends AbsPresenter<VipPrivilegeLegacyContract.View> implements VipPrivilegeLegacyContract.Presenter {

    final ArrayList<String> GP_RATE = new ArrayList<>(Arrays.asList("649971834001", "629085827501", "38712217599873024", "550820939001", "550323423302"));
    /**
     * Filled in by the steps of requestVipDetailRx and read by its success callback, so they carry
     * results across the chained requests. Each call overwrites them, and overlapping calls share
     * them.
     */
    private VipSettingV2 vipSettingV2;
    private ArrayList<VipSetting> vipSettingArrayList = new ArrayList<>();
    private ArrayList<VipRateWrapper> vipRateWrapperArrayList = new ArrayList<>();

    @Override
    public void requestVipDetailRx(Context context, ArrayList<KZGamePlatformContainer> platformList) {

        // The requests run in sequence through flatMap: VIP detail, then V2 settings, then recent
        // player stats, and only the stats reach the success callback. An error at any step skips
        // the rest and goes to requestVipDetailRxThrowable. onFinishLoading is then not called,
        // since it runs only on completion.
        addDisposable(new GetKZSdkGetVipDetailApi(context).execute()
                .doOnSubscribe(disposable -> ((VipPrivilegeLegacyContract.View) getView()).onLoading())
                .flatMap(vipDetail -> {

                    ArrayList<VipSetting> vipSettingList = vipDetail.getVipSettingList();

                    // Rates are reduced to the gpids in BuildConfig.GP_RATE and grouped by rank
                    // before the settings are stored.
                    vipRateWrapperArrayList = filterVipRate(vipDetail.getVipGpRateList(), platformList);

                    // Sorts the SDK's list in place by ascending rank level, so for ranks 3, 1, 2
                    // the view receives 1, 2, 3.
                    vipSettingList.sort(Comparator.comparingInt(m -> m.getRankLevel()));

                    vipSettingArrayList = vipSettingList;

                    return new GetKZSdkGetVipSettingsV2Api(context).execute();
                })
                .flatMap(vipSettingV2 -> {
                    this.vipSettingV2 = vipSettingV2;
                    return new GetKZSdkGetPlayerRecentStatApi(context).execute();
                })
                .subscribe(
                        playerStat -> {
                            ((VipPrivilegeLegacyContract.View) getView())
                                    .requestVipDetailRxResponse(playerStat, vipSettingV2, vipSettingArrayList, vipRateWrapperArrayList);
                        },
                        throwable -> {
                            ((VipPrivilegeLegacyContract.View) getView()).requestVipDetailRxThrowable(throwable);
                        },
                        () -> {  //doOnComplete
                            ((VipPrivilegeLegacyContract.View) getView()).onFinishLoading();
                        }));
    }

    /**
     * Builds one VipRateWrapper for each rank from 1 up to the highest rank found. Each wrapper
     * holds the rates of its rank, in slots chosen by the gpid's position in BuildConfig.GP_RATE.
     * Ranks with no rates get an empty wrapper, so the list has no gaps: rates at ranks 1, 1 and 3
     * give wrappers for ranks 1, 2 (empty) and 3. An empty rate list gives an empty result.
     */
    private ArrayList<VipRateWrapper> filterVipRate(ArrayList<VipGpRate> vipGpRates, ArrayList<KZGamePlatformContainer> platformList) {
        ArrayList<VipGpRate> filterGpRateList = new ArrayList<>();
        // The order of this array decides both which rates are kept and which slot each one fills
        // below.
        ArrayList<String> gpRateString = new ArrayList<>(Arrays.asList(BuildConfig.GP_RATE));


        //make sure vip rate will be in correct order
        for (String gpRate : gpRateString) {
            // Rates whose gpid is not in the array are dropped; a gpid listed twice in the array
            // would add its rates twice.
            for (VipGpRate vipGpRatesTmp : vipGpRates) {
                if (gpRate.equals(vipGpRatesTmp.getGpid())) {
                    filterGpRateList.add(vipGpRatesTmp);
                }
            }
        }

        // Collections.sort is stable, so rates of the same rank keep the array order set by the
        // loop above.
        Collections.sort(filterGpRateList, (item1, item2) -> {
            int si1 = item1.getRankLevel();
            int si2 = item2.getRankLevel();
            return si1 - si2;
        });

        ArrayList<VipRateWrapper> wrapperList = new ArrayList<>();
        HashMap<Integer, VipRateWrapper> wrapperMap = new HashMap<>();

        // Starts at rank 1, so a rate of rank 1 or lower goes into the first wrapper. If the first
        // rate has rank 2 or higher, an empty rank-1 wrapper is emitted.
        Integer lastRank = 1;
        VipRateWrapper tmpWrapper = new VipRateWrapper();

        for (int rateIdx = 0; rateIdx < filterGpRateList.size(); rateIdx++) {

            VipGpRate gpRate = filterGpRateList.get(rateIdx);

            // A higher rank closes the wrapper being filled under lastRank and appends it before
            // this rate is placed.
            if (lastRank < gpRate.getRankLevel()) {
                tmpWrapper.setRankLevel(lastRank);
                wrapperList.add(tmpWrapper);
                int remainRank = gpRate.getRankLevel() - lastRank;
                // Adds empty wrappers for skipped ranks: going from rank 1 to rank 4 gives
                // remainRank 3, so ranks 2 and 3 are added empty.
                if (remainRank > 1) {
                    int filledRank = 1;
                    while (filledRank < remainRank) {
                        VipRateWrapper tmpWrap = new VipRateWrapper();
                        tmpWrap.setRankLevel(lastRank + filledRank);
                        wrapperList.add(tmpWrap);
                        filledRank++;
                    }
                }
                tmpWrapper = new VipRateWrapper();
                lastRank = lastRank + remainRank;
            }

            // The gpid's index in the array picks the setter. Indexes past 8 match no case, so
            // that rate is not stored. A second rate with the same gpid and rank replaces the
            // first.
            for (int idx = 0; idx < gpRateString.size(); idx++) {
                if (filterGpRateList.get(rateIdx).getGpid().equals(gpRateString.get(idx))) {
                    switch (idx) {
                        case 0:
                            tmpWrapper.setSportRate(gpRate);
                            break;
                        case 1:
                            tmpWrapper.setGameRate(gpRate);
                            break;
                        case 2:
                            tmpWrapper.setESportRate(gpRate);
                            break;
                        case 3:
                            tmpWrapper.setLiveRate(gpRate);
                            break;
                        case 4:
                            tmpWrapper.setChessRate(gpRate);
                            break;
                        case 5:
                            tmpWrapper.setBonusRate(gpRate);
                            break;
                        case 6:
                            tmpWrapper.set3DRate(gpRate);
                            break;
                        case 7:
                            tmpWrapper.setFishRate(gpRate);
                            break;
                        case 8:
                            tmpWrapper.setLotteryRate(gpRate);
                            break;
                    }
                }
            }

            // No later rank rise closes the last wrapper, so it is appended here with the final
            // rank.
            if (rateIdx == filterGpRateList.size() - 1) {
                tmpWrapper.setRankLevel(lastRank);
                wrapperList.add(tmpWrapper);
            }
        }

        return wrapperList;
    }


    @Override
    public void getProfileImages(Context context) {
        // Both image requests are zipped, so the combiner runs once both have emitted, and a
        // failure of either goes to the error callback. Work is subscribed on the IO scheduler and
        // results arrive on the main thread.
        addDisposable(Observable.zip(new GetKZSdkProfileImagesApi(context).execute(),
                new GetKZSdkPlayerProfileImagesApi(context).execute(),
                (availableProfileImages, currentProfileImage) -> {
                    // process data response to tell view to handle
                    String defaultImage = "";
                    String userImage = "";
                    if (!availableProfileImages.isEmpty()) {
                        for (ProfileImage profileImage : availableProfileImages) {
                            // Keeps the last entry flagged as default seen so far. It is used only
                            // when the current image matches no entry, and in that case the whole
                            // list has been scanned.
                            if (profileImage.getIsDefault().equals(1)) {
                                defaultImage = profileImage.getImages();
                            }
                            // Only the first entry of the player's image list is compared. When
                            // that list is empty or its first image is blank, no match is made and
                            // the default is used.
                            if (!currentProfileImage.isEmpty() && !TextUtils.isEmpty(currentProfileImage.get(0).getImages())) {
                                if (profileImage.getImages().equals(currentProfileImage.get(0).getImages())) {
                                    userImage = profileImage.getImages();
                                    break;
                                }
                            }
                        }

                        // With no match and no default entry, the chosen image stays empty; an
                        // empty available list skips all of this.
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
                            // The list and chosen image are stored in app preferences before the
                            // view is notified.
                            KZGameCache.AppPreference.setAvailableProfileImages(context, (ArrayList<ProfileImage>) result.first);
                            KZGameCache.AppPreference.setProfileImage(context, (String) result.second);
                            ((VipPrivilegeLegacyContract.View) getView()).getProfileImageResponse(result);
                        },
                        E -> {
                            // Errors are only printed; the view gets no callback for a failed
                            // image load.
                            E.printStackTrace();
                        }
                )
        );
    }

    /**
     * Builds the same gap-free per-rank wrapper list as filterVipRate, but maps array positions 1
     * to 4 to different slots.
     */
    private ArrayList<VipRateWrapper> filterVipRateForS29Client(ArrayList<VipGpRate> vipGpRates) {
        ArrayList<VipGpRate> filterGpRateList = new ArrayList<>();
        ArrayList<String> gpRateString = new ArrayList<>(Arrays.asList(BuildConfig.GP_RATE));
        //make sure vip rate will be in correct order
        for (String gpRate : gpRateString) {
            for (VipGpRate vipGpRatesTmp : vipGpRates) {
                if (gpRate.equals(vipGpRatesTmp.getGpid())) {
                    filterGpRateList.add(vipGpRatesTmp);
                }
            }
        }

        Collections.sort(filterGpRateList, (item1, item2) -> {
            int si1 = item1.getRankLevel();
            int si2 = item2.getRankLevel();
            return si1 - si2;
        });

        ArrayList<VipRateWrapper> wrapperList = new ArrayList<>();
        HashMap<Integer, VipRateWrapper> wrapperMap = new HashMap<>();

        Integer lastRank = 1;
        VipRateWrapper tmpWrapper = new VipRateWrapper();

        for (int rateIdx = 0; rateIdx < filterGpRateList.size(); rateIdx++) {

            VipGpRate gpRate = filterGpRateList.get(rateIdx);

            if (lastRank < gpRate.getRankLevel()) {
                tmpWrapper.setRankLevel(lastRank);
                wrapperList.add(tmpWrapper);
                int remainRank = gpRate.getRankLevel() - lastRank;
                if (remainRank > 1) {
                    int filledRank = 1;
                    while (filledRank < remainRank) {
                        VipRateWrapper tmpWrap = new VipRateWrapper();
                        tmpWrap.setRankLevel(lastRank + filledRank);
                        wrapperList.add(tmpWrap);
                        filledRank++;
                    }
                }
                tmpWrapper = new VipRateWrapper();
                lastRank = lastRank + remainRank;
            }

            for (int idx = 0; idx < gpRateString.size(); idx++) {
                if (filterGpRateList.get(rateIdx).getGpid().equals(gpRateString.get(idx))) {
                    // Positions 0 and 5 to 8 fill the same slots as in filterVipRate; 1 is
                    // e-sport, 2 live, 3 chess and 4 game.
                    switch (idx) {
                        case 0:
                            tmpWrapper.setSportRate(gpRate);
                            break;
                        case 1:
                            tmpWrapper.setESportRate(gpRate);
                            break;
                        case 2:
                            tmpWrapper.setLiveRate(gpRate);
                            break;
                        case 3:
                            tmpWrapper.setChessRate(gpRate);
                            break;
                        case 4:
                            tmpWrapper.setGameRate(gpRate);
                            break;
                        case 5:
                            tmpWrapper.setBonusRate(gpRate);
                            break;
                        case 6:
                            tmpWrapper.set3DRate(gpRate);
                            break;
                        case 7:
                            tmpWrapper.setFishRate(gpRate);
                            break;
                        case 8:
                            tmpWrapper.setLotteryRate(gpRate);
                            break;
                    }
                }
            }

            if (rateIdx == filterGpRateList.size() - 1) {
                tmpWrapper.setRankLevel(lastRank);
                wrapperList.add(tmpWrapper);
            }
        }

        return wrapperList;
    }

}
