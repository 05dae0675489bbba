/*
 * Runs the user directory's network requests as observables and feeds the results to the View
 * callbacks. Several methods chain two requests with flatMap. The first result is stored in
 * KZGameCache or sent to the view before the second request starts. Any error in either step
 * reaches the single error handler. The call… variants show onLoading when subscribed and end
 * loading on completion. getProfileImages combines two requests with zip and is the only method
 * here that sets its own schedulers.
 */
package com.obraro.ui.UserDirectory;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCryptoDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositOptionApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGameAccountListApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkPlayerProfileImagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkProfileImagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWebsiteContentConfigApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawCryptoListAPI;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.ProfileImage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class UserDirectoryPresenter extends AbsPresenter<UserDirectoryContract.View> implements UserDirectoryContract.Presenter {

    @Override
    public void getKZSdkDepositOptionApi(Context context) {
        addDisposable(new GetKZSdkDepositOptionApi(context)
                .execute()
                .subscribe(depositOptionModel -> getView().getKZSdkDepositOptionApiResponse(depositOptionModel),
                        throwable -> getView().getKZSdkDepositOptionApiThrowable("getDepositOption", throwable), () -> {
                        }));
    }

    @Override
    public void getKZSdkGameAccountListApi(Context context) {
        // The fetched accounts are stored in the cache before the view is told, so the view can
        // read the stored list inside its callback.
        addDisposable(new GetKZSdkGameAccountListApi(context)
                .execute()
                .subscribe(gameAccounts -> {
                            // A new ArrayList copy is stored, so later changes to the emitted list
                            // do not affect the cached one.
                            KZGameCache.Client.putStoredGamePlatformAccounts(context, new ArrayList<>(gameAccounts));
                            getView().getKZSdkGameAccountListResponse(gameAccounts);
                        },
                        throwable -> getView().getKZSdkGameAccountListThrowable("getGameAccountList", throwable), () -> {
                        }));
    }

    @Override
    public void getKZSdkWithdrawBankListAPI(Context context, boolean needInitKYC) {

        // The view gets the crypto withdraw list before the bank list request starts. If that
        // request then fails, the view has already received the crypto result.
        addDisposable(new GetKZSdkWithdrawCryptoListAPI(context)
                .execute()
                .flatMap(cryptoList -> {
                    getView().getKZSdkWithdrawCryptoListApiResponse(cryptoList);

                    return new GetKZSdkWithdrawBankListAPI(context)
                            .execute();
                })
                .subscribe(withdrawInfo -> {
                            // The withdraw info is cached before the view callback, and
                            // needInitKYC is passed straight through.
                            KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);
                            getView().getKZSdkWithdrawBankListApiResponse(withdrawInfo, needInitKYC);
                        },
                        throwable -> getView().getKZSdkWithdrawBankListApiThrowable("getWithdrawBankList", throwable), () -> {
                        }));
    }

    @Override
    public void getKZSdkRegistrationParamApi(Context context, boolean needInitKYC) {
        // No completion handler is given. Only success and error reach the view.
        addDisposable(new GetKZSdkRegistrationParamApi(context)
                .execute()
                .subscribe(registrationParameters -> getView().GetKZSdkRegistrationParamApiResponse(registrationParameters, needInitKYC),
                        throwable -> getView().GetKZSdkRegistrationParamApiThrowable("RequestRegisterParams", throwable)));
    }

    @Override
    public void callKZSdkDepositOptionApi(Context context) {
        // Despite the name, this first fetches the withdraw bank list and caches it, then fetches
        // deposit options. Completion fires only after both finish. On error the view gets
        // onFinishLoading and then the error callback.
        addDisposable(new GetKZSdkWithdrawBankListAPI(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(withdrawInfo -> {
                    // The deposit option request starts only after the withdraw info has been
                    // written to the cache.
                    KZGameCache.Client.putStoredWithdrawInfo(context, withdrawInfo);

                    return new GetKZSdkDepositOptionApi(context)
                            .execute();
                })
                .subscribe(depositOption -> getView().getDepositOptionRxResponse(depositOption),
                        throwable -> {
                            getView().onFinishLoading();
                            throwable.printStackTrace();
                            getView().getKZSdkDepositOptionApiThrowable("getDepositOption", throwable);
                        }, () -> getView().onFinishLoading()));
    }

    @Override
    public void callKZSdkCryptoDepositOptionApi(Context context) {
        // loading begins when subscribed. Even if the crypto list request fails, onFinishLoading
        // still runs through the error handler.
        addDisposable(new GetKZSdkWithdrawCryptoListAPI(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(depositCryptoRate -> {
                    // The crypto withdraw list is cached before the deposit option request, which
                    // uses the player currency from the main page info.
                    KZGameCache.Client.putStoredWithdrawCryptoList(context, depositCryptoRate);
                    return new GetKZSdkCryptoDepositOptionApi(context)
                            .setCurrency(KZApplication.getMainPageInfo().getPlayerCurrency())
                            .execute();
                })
                .subscribe(cryptoDepositOptions -> getView().getCryptoDepositOptionRxResponse(cryptoDepositOptions),
                        throwable -> {
                            // The view gets no error callback here. A failure only ends loading
                            // and prints the stack trace.
                            getView().onFinishLoading();
                            throwable.printStackTrace();
                        }, () -> getView().onFinishLoading()));
    }

    @Override
    public void callKZSdkGameAccountListApi(Context context, boolean isGamePlatformHasID, boolean isListingHasID) {
        // This call does not call onLoading. The error path does not end loading either, so the
        // view's throwable handler must do that.
        addDisposable(new GetKZSdkGameAccountListApi(context)
                .execute()
                .subscribe(gamePlatformAccounts -> getView().getGamePlatformAccountListRxResponse(gamePlatformAccounts, isGamePlatformHasID, isListingHasID),
                        throwable -> getView().getGamePlatformAccountListRxThrowable(throwable),
                        () ->getView().onFinishLoading()));
    }

    @Override
    public void callKZSdkWithdrawBankListAPI(Context context) {
        // The crypto withdraw list is cached, but unlike getKZSdkWithdrawBankListAPI, the
        // resulting withdraw info is not.
        addDisposable(new GetKZSdkWithdrawCryptoListAPI(context)
                .execute()
                .flatMap(cryptoWithdraw -> {
                    KZGameCache.Client.putStoredWithdrawCryptoList(context, cryptoWithdraw);
                    return new GetKZSdkWithdrawBankListAPI(context)
                            .execute();
                })
                .subscribe(withdrawInfo -> getView().getBankCardListRxResponse(withdrawInfo),
                        throwable -> getView().getBankCardListRxThrowable(throwable),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void getProfileImages(Context context) {
        // zip pairs the first emission of each request, so the combiner runs once both have
        // answered. If either request fails, the whole result fails.
        addDisposable(
                Observable.zip(
                        new GetKZSdkProfileImagesApi(context).execute(),
                        new GetKZSdkPlayerProfileImagesApi(context).execute(),
                        (availableProfileImages, playerProfileImages) -> {
                            String profileImage = "";
                            String defaultProfileImage = "";

                            // Use the player's image if it is among the available ones, otherwise the default image
                            if (!availableProfileImages.isEmpty()) {
                                // Example: with available images A (not default) and B (default),
                                // and the player image B, the loop sets the default to B and
                                // matches B. If the player image is C, nothing matches and B is
                                // used as the default.
                                for (ProfileImage image : availableProfileImages) {
                                    if (image.getIsDefault().equals(Integer.valueOf(1))) {
                                        defaultProfileImage = image.getImages();
                                    }
                                    // A match needs the player list to be non-empty, its first
                                    // image path to be non-empty and that path to equal this
                                    // entry. Only the player's first image is compared.
                                    if (!(playerProfileImages.isEmpty() || TextUtils.isEmpty((playerProfileImages.get(0)).getImages()) || !image.getImages().equals((playerProfileImages.get(0)).getImages()))) {
                                        profileImage = image.getImages();
                                        // Stopping at the match means later default entries are
                                        // not read, but the default is not needed once a match is
                                        // found.
                                        break;
                                    }
                                }
                                if (profileImage.isEmpty()) {
                                    profileImage = defaultProfileImage;
                                }
                            }
                            // This is a raw Pair, so the subscriber below casts both elements back
                            // to their types.
                            return new Pair(availableProfileImages, profileImage);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                pair -> {
                                    // The images list and the chosen path are saved in preferences
                                    // before the view is notified. An error only prints the stack
                                    // trace and reaches no view callback.
                                    KZGameCache.AppPreference.setAvailableProfileImages(context, (ArrayList<ProfileImage>) pair.first);
                                    KZGameCache.AppPreference.setProfileImage(context, (String) pair.second);
                                    getView().getProfileImageResponse(pair);
                                },
                                Throwable::printStackTrace));
    }

    @Override
    public void callWebsiteContentConfigApiRx(Context context) {
        // loading ends on both paths. On failure it ends before the view receives the error.
        addDisposable(new GetKZSdkWebsiteContentConfigApi(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(configContents -> getView().callWebsiteContentConfigResponse(configContents),
                        throwable -> {
                            getView().onFinishLoading();
                            getView().callWebsiteContentConfigThrowable(throwable);
                        },
                        () -> getView().onFinishLoading()));
    }

}
