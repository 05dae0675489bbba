/*
 * Defines the contract between the game list activity and its presenter. Presenter methods start
 * wallet transfers, the member-info fetch and the enter-game request. View methods are the
 * callbacks each one uses to report a result or a Throwable, often carrying the Playable and
 * platform back so the view can continue the launch. The all-balance and main-balance transfer
 * calls are declared only on GameListPresenter itself.
 */
package com.obraro.ui.GameList;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import com.kzingsdk.entity.EnterGameResult;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.entity.TransferMainBalanceToGameResult;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.Playable;

public class GameListContract {

    interface View extends AbsView {
        /**
         * Called with true once the transfer-back request emits a result.
         */
        void getKZSdkTransferToGameApiResponse(boolean b);

        void getKZSdkTransferToGameApiThrowable(Throwable e, Playable playable, KZGamePlatform gamePlatform);

        void getKZSdkTransferToGameApiFinish(Playable playable, KZGamePlatform gamePlatform);

        /**
         * Carries the dialog so the view can stop its loading state and close it.
         */
        void getKZSdkTransferGameToGameApiResponse(Playable playable, GamePlatform gamePlatform, CustomDialogAutoTransfer customDialogAutoTransfer);

        void getKZSdkTransferGameToGameApiThrowable(Throwable e, CustomDialogAutoTransfer customDialogAutoTransfer);

        /**
         * Delivers the launch URL along with the game that was requested.
         */
        void getKZSdkEnterGameApiResponse(EnterGameResult result, Playable playable, GamePlatform gamePlatform);

        void transferBackAmountRxResponse(Playable playable, KZGamePlatform gamePlatform);

        void tarnsferBackAmountRxThrowable(Throwable throwable);

        void allBalanceToGameRxResponse(SimpleApiResult simpleApiResult, Playable playable, KZGamePlatform gamePlatform);

        void allBalanceToGameRxThrowable(Throwable throwable);

        void mainBalanceToGameRxResponse(TransferMainBalanceToGameResult transferMainBalanceToGameResult, Playable playable, KZGamePlatform gamePlatform);

        void mainBalanceToGameRxThrowable(Throwable throwable);
    }

    interface Presenter {
        void callKZSdkTransferToGameApi(Context context, Playable playable, KZGamePlatform gamePlatform);

        void callKZSdkMemberInfoApi(Context context);

        void callKZSdkEnterGameApi(Context context, Playable playable, GamePlatform gamePlatform, boolean isFGByPass);

        void callKZSdkTransferGameToGameApi(Context context, Playable playable, GamePlatform gamePlatform, Double dbtransferamt, CustomDialogAutoTransfer customDialogAutoTransfer);

        void transferBackWalletRx(Context context, Playable playable, KZGamePlatform gamePlatform);
    }
}
