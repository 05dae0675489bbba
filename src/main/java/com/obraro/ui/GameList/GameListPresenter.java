/*
 * Runs the wallet and game-entry requests for the game list screen as RxJava chains, reporting
 * each outcome to GameListContract.View. Each subscription goes to addDisposable. Several chains
 * follow a transfer with a member-info fetch and store the result in KZApplication's main page
 * info. Loading state is shared with the view: some methods start the loading dialog on subscribe,
 * others expect the caller to have started it, and their handlers close it.
 */
package com.obraro.ui.GameList;

import android.content.Context;
import android.webkit.WebView;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEnterGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferAllBalanceToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferMainBalanceToGameApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class GameListPresenter extends AbsPresenter<GameListContract.View> implements GameListContract.Presenter {

    @Inject
    public GameListPresenter() {
    }

    /**
     * API Call - Transfer Game into Fund
     *
     * @param context        current context
     * @param playable       playable object
     * @param gamePlatform   selected game
     */
    @Override
    public void callKZSdkTransferToGameApi(Context context, Playable playable, KZGamePlatform gamePlatform) {
        // Skips the call while the view is loading. The loading dialog and "retrieving" toast
        // start on subscribe. Success, error and completion go to three separate view callbacks.
        if (getView().isLoading()) return;

        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context)
                .setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK)
                .execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                    getView().showToast(context.getString(R.string.account_fragment_retrieving), false);
                })
                .subscribe(
                        result -> getView().getKZSdkTransferToGameApiResponse(true),
                        throwable -> getView().getKZSdkTransferToGameApiThrowable(throwable, playable, gamePlatform),
                        () -> getView().getKZSdkTransferToGameApiFinish(playable, gamePlatform)
                )
        );
    }

    /**
     * API Call - Player Account Details
     * @param context   current context
     */
    @Override
    public void callKZSdkMemberInfoApi(Context context) {
        // Nothing happens in guest mode. Otherwise the fetched member info is stored globally, and
        // both error and completion close the loading dialog.
        if (KZApplication.inGuestMode()) return;

        addDisposable(new GetKZSdkMemberInfoApi(context)
                .execute()
                .subscribe(
                        result -> KZApplication.getMainPageInfo().setMemberInfo(result),
                        throwable -> {
                            getView().onFinishLoading();
                        },
                        () -> {
                            getView().onFinishLoading();
                        }
                )
        );
    }

    /**
     * API Call - Enter Game
     *
     * @param context              current context
     * @param playable             playable object
     * @param gamePlatform         selected game
     * @param isForceFetchBalance  auto transfer flag for the enter game request
     */
    @Override
    public void callKZSdkEnterGameApi(Context context, Playable playable, GamePlatform gamePlatform, boolean isForceFetchBalance) {
        // Skips the call while the view is loading, so callers must close any earlier loading
        // dialog first.
        if (getView().isLoading()) return;

        getView().onLoading();
        GetKZSdkEnterGameApi getKZSdkEnterGameApi = new GetKZSdkEnterGameApi(context);
        getKZSdkEnterGameApi.setAutoTransfer(isForceFetchBalance);
        getKZSdkEnterGameApi.setPlayable(playable);
        // The user agent comes from a newly built WebView, which Android requires to be created on
        // the main thread.
        getKZSdkEnterGameApi.setUserAgent(new WebView(context).getSettings().getUserAgentString());
        addDisposable(getKZSdkEnterGameApi
                .execute()
                .subscribe(
                        result -> getView().getKZSdkEnterGameApiResponse(result, playable, gamePlatform),
                        throwable -> {
                            Timber.d(throwable);
                            getView().onFinishLoading();
                        },
                        () -> getView().onFinishLoading()
                )
        );
    }

    /**
     * API Call - Transfer from the main wallet into the selected game
     *
     * @param context                  current context
     * @param playable                 playable object
     * @param gamePlatform             selected game
     * @param dbtransferamt            amount to be transferred
     * @param customDialogAutoTransfer dialog component
     */
    @Override
    public void callKZSdkTransferGameToGameApi(Context context, Playable playable, GamePlatform gamePlatform, Double dbtransferamt, CustomDialogAutoTransfer customDialogAutoTransfer) {
        // The dialog's own loading flag stops a repeat tap from sending a second transfer.
        if (customDialogAutoTransfer.isLoading()) return;
        String gpAccountId = gamePlatform.getGpAccountId();

        // Moves the amount from the main wallet to the selected game's account id. The dialog
        // shows loading from subscribe, and completion stops it.
        addDisposable(new GetKZSdkTransferGameToGameApi(context)
                .setFromGpAccountId(GetKZSdkTransferGameToGameApi.MAIN_WALLET)
                .setToGpAccountId(gpAccountId)
                .setTransferAmount(dbtransferamt)
                .execute()
                .doOnSubscribe(disposable -> customDialogAutoTransfer.onLoading())
                .subscribe(
                        result -> getView().getKZSdkTransferGameToGameApiResponse(playable, gamePlatform, customDialogAutoTransfer),
                        throwable -> getView().getKZSdkTransferGameToGameApiThrowable(throwable, customDialogAutoTransfer),
                        customDialogAutoTransfer::onFinishLoading
                )
        );
    }

    @Override
    public void transferBackWalletRx(Context context, Playable playable, KZGamePlatform gamePlatform) {
        // Moves all balances back, then waits 1000 ms before fetching member info. The stored
        // member info then lets the view open the transfer popup. Loading starts on subscribe and
        // ends on completion.
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context)
                .setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK)
                .execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                })
                .flatMap(transferAllBalanceToGameResult ->
                        new GetKZSdkMemberInfoApi(context)
                                .execute()
                                .delaySubscription(1000, TimeUnit.MILLISECONDS)
                )
                .subscribe(
                        memberInfo -> {
                            KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                            getView().transferBackAmountRxResponse(playable, gamePlatform);
                        },
                        throwable -> {
                            getView().tarnsferBackAmountRxThrowable(throwable);
                        },
                        () -> getView().onFinishLoading()
                )
        );
    }

    public void allBalanceToGameRx(Context context, Playable playable, KZGamePlatform gamePlatform) {
        // Moves all balances into the game's account id, then refreshes member info. The map
        // returns the original transfer result, so the view receives the transfer outcome and not
        // the member info. The caller starts loading.
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context)
                .setGpid(gamePlatform.getGpAccountId())
                .execute()
                .flatMap(transferAllBalanceToGameResult ->
                        new GetKZSdkMemberInfoApi(context)
                                .execute()
                                .map(memberInfo -> {
                                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                                    return transferAllBalanceToGameResult;
                                }))
                .subscribe(
                        simpleApiResult -> {
                            getView().allBalanceToGameRxResponse(simpleApiResult, playable, gamePlatform);
                        },
                        throwable -> {
                            getView().allBalanceToGameRxThrowable(throwable);
                        }
                )
        );
    }

    public void mainBalanceToGameRx(Context context, Playable playable, KZGamePlatform gamePlatform) {
        // Same chain as allBalanceToGameRx, but moves only the main balance; the map again returns
        // the transfer result after the member info is stored.
        addDisposable(new GetKZSdkTransferMainBalanceToGameApi(context)
                .setGpId(gamePlatform.getGpAccountId())
                .execute()
                .flatMap(transferMainBalanceToGameResult ->
                        new GetKZSdkMemberInfoApi(context)
                                .execute()
                                .map(memberInfo -> {
                                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                                    return transferMainBalanceToGameResult;
                                }))
                .subscribe(
                        transferMainBalanceToGameResult -> {
                            getView().mainBalanceToGameRxResponse(transferMainBalanceToGameResult, playable, gamePlatform);
                        },throwable -> {
                            getView().mainBalanceToGameRxThrowable(throwable);
                        }
                )
        );
    }
}
