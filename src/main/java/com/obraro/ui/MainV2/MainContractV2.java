/*
 * Defines the contract between the main screen's presenter and its view. Presenter lists the
 * requests the screen can start: member info, wallet transfers, entering a game, messages,
 * currency switch, platform lists, floating windows and deposit postbacks. View lists the
 * callbacks that MainPresenterV2 calls with each result or error. Most transfer and game methods
 * take a Playable and a KZGamePlatform, which the presenter passes back unchanged in the matching
 * View callback.
 */
package com.obraro.ui.MainV2;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.EnterGameResult;
import com.kzingsdk.entity.GetMessageListResult;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.MobileFloatingWindow;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.entity.TransferMainBalanceToGameResult;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Calendar;

public class MainContractV2 {

    /**
     * Implemented by MainPresenterV2; each method starts one request or one chain of requests and
     * reports back through View.
     */
    interface Presenter {
        /**
         * isBack reaches the view unchanged as the needRefreshGroup flag of
         * getMemberInfoRxResponse.
         */
        void requestGetMemberInfoRx(Context context, Playable playable, KZGamePlatform platform, boolean isBack);

        void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform platform);

        /**
         * isLoading is passed to the enter-game request's setRequestMobile, and isDemo switches
         * the request to demo mode.
         */
        void callKZSdkEnterGameApi(Context context, Playable playable, KZGamePlatform platform, boolean isAutoTransfer, boolean isLoading, boolean isDemo);

        void requestGetMessageList(Context context, Calendar startDate, Calendar endDate);

        void callKZSdkMemberInfoApi(Context context);

        /**
         * The dialog's loading state guards the call, and the dialog is handed back in both the
         * success and error callbacks.
         */
        void callKZSdkTransferGameToGameApi(Context context, Playable playable, KZGamePlatform platform, Double amount, CustomDialogAutoTransfer dialog);

        void transferBackWalletRx(Context context, Playable playable, KZGamePlatform platform);

        /**
         * The strings are message ids, sent to the read-message request to mark those messages as
         * read.
         */
        void readMessageRx(Context context, ArrayList<String> dnoList);

        void switchCurrency(Context context, CurrencyBalance wallet);

        void getEpGamePlatform(Context context, KZGamePlatform kzGamePlatform);

        void getMobileFloatingWindowV2(Context context);

        void allBalanceToGameRx(Context context, Playable playable, KZGamePlatform platform);

        void mainBalanceToGameRx(Context context, Playable playable, KZGamePlatform platform);

        void getKZSdkDepositRecordsApi(Context context);

        /**
         * dno picks one deposit record whose postback is sent.
         */
        void submitDptPostback(Context context,String dno);

    }

    /**
     * Extends AbsView, which supplies the onLoading, onFinishLoading and showToast calls the
     * presenter also makes.
     */
    interface View extends AbsView {
        /**
         * playable and kzGamePlatform are the same objects given to requestGetMemberInfoRx, so the
         * view knows which game the refreshed info belongs to.
         */
        void getMemberInfoRxResponse(MemberInfo memberInfo, Playable playable, KZGamePlatform kzGamePlatform, boolean needRefreshGroup);

        void oneClickRecyclingResponse(Boolean result);

        /**
         * Gets the same game objects as the call that failed, so the view can react for that
         * particular game.
         */
        void oneClickRecyclingThrowable(Throwable throwable, Playable playable, KZGamePlatform kzGamePlatform);

        void oneClickRecyclingFinish(Playable playable, KZGamePlatform kzGamePlatform);

        void requestGetMessageListResponse(GetMessageListResult result);

        void requestGetMessageListThrowable(String from, Throwable throwable);

        void getKZSdkEnterGameApiResponse(EnterGameResult result, Playable playable, KZGamePlatform kzGamePlatform, boolean isAutoTransfer ,boolean isDemo);

        /**
         * Called on transfer success with the dialog still open; the presenter clears the dialog's
         * loading state only when the stream completes.
         */
        void getKZSdkTransferGameToGameApiResponse(Playable playable, KZGamePlatform kzGamePlatform, CustomDialogAutoTransfer dialog);

        void getKZSdkTransferGameToGameApiThrowable(Throwable throwable, CustomDialogAutoTransfer dialog);

        /**
         * Error path of transferBackWalletRx, which may fail at either the transfer step or the
         * member-info fetch that follows it.
         */
        void tarnsferBackAmountRxThrowable(Throwable throwable);

        void transferBackAmountRxResponse(Playable playable, KZGamePlatform kzGamePlatform);

        void switchCurrencySuccess(CurrencyBalance wallet);

        void switchCurrencyThrowable(Throwable throwable);

        void getEpGamePlatformSuccess(ArrayList<GamePlatformContainer> gamePlatformList, KZGamePlatform kzGamePlatform);

        void getMobileFloatingWindowSuccess(ArrayList<MobileFloatingWindow> mobileFloatingWindowList);

        void allBalanceToGameRxResponse(SimpleApiResult result, Playable playable, KZGamePlatform kzGamePlatform);

        void allBalanceToGameRxThrowable(Throwable throwable);

        void mainBalanceToGameRxResponse(TransferMainBalanceToGameResult result, Playable playable, KZGamePlatform kzGamePlatform);

        void mainBalanceToGameRxThrowable(Throwable throwable);
    }
}
