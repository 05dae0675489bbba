/*
 * Declares the two sides of the main screen's view–presenter pair. The Presenter starts the work:
 * entering games, moving balances between wallets and games, loading member info, messages, red
 * packets, currency and floating windows. Each call takes a Context. The View receives the results
 * through success or response callbacks, most paired with a Throwable callback for failures. Many
 * calls carry the Playable and KZGamePlatform they act on, and the matching View callbacks take
 * them too, so the view can tell which game a result belongs to.
 */
package com.obraro.ui.Main;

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
import com.kzingsdk.entity.SpecRedPacketInfo;
import com.kzingsdk.entity.TransferMainBalanceToGameResult;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Calendar;

public class MainContract {

    interface View extends AbsView {

        /**
         * Takes the isNeedToKeepBalance and isMobile flags that callKZSdkEnterGameApi also takes;
         * isActiveTransfer has no counterpart here.
         */
        void getKZSdkEnterGameApiResponse(
                EnterGameResult result,
                Playable playable,
                KZGamePlatform kzGamePlatform,
                boolean isNeedToKeepBalance,
                boolean isMobile);

        void getEpGamePlatformSuccess(ArrayList<GamePlatformContainer> gamePlatformContainers, KZGamePlatform kzGamePlatform);

        void getSpecRedPacketInfoSuccess(SpecRedPacketInfo specRedPacketInfo);

        /**
         * The isOneClickRecycling flag matches the parameter of requestGetMemberInfoRx.
         */
        void getMemberInfoRxResponse(MemberInfo response, Playable item, KZGamePlatform kzGamePlatform,
                                     boolean isOneClickRecycling);

        void oneClickRecyclingResponse(Boolean aBoolean);

        /**
         * oneClickRecyclingRx has three results: a Boolean response, a finish callback carrying
         * the game and platform, and a Throwable callback.
         */
        void oneClickRecyclingFinish(Playable playable, KZGamePlatform kzGamePlatform);

        void oneClickRecyclingThrowable(Throwable e, Playable playable, KZGamePlatform kzGamePlatform);

        /**
         * The auto-transfer dialog given to callKZSdkTransferGameToGameApi comes back in both the
         * success and failure callbacks, so the view can act on that same dialog.
         */
        void getKZSdkTransferGameToGameApiResponse(
                Playable playable,
                KZGamePlatform kzGamePlatform,
                CustomDialogAutoTransfer customDialogAutoTransfer);

        void getKZSdkTransferGameToGameApiThrowable(Throwable e, CustomDialogAutoTransfer customDialogAutoTransfer);

        void requestGetMessageListResponse(GetMessageListResult result);

        /**
         * Failure carries a message id string along with the error.
         */
        void requestGetMessageListThrowable(String messageId, Throwable throwable);

        void transferBackAmountRxResponse(Playable playable, KZGamePlatform kzGamePlatform);

        void tarnsferBackAmountRxThrowable(Throwable throwable);

        void allBalanceToGameRxResponse(SimpleApiResult response, Playable playable, KZGamePlatform kzGamePlatform);

        void allBalanceToGameRxThrowable(Throwable throwable);

        void mainBalanceToGameRxResponse(TransferMainBalanceToGameResult response, Playable playable, KZGamePlatform kzGamePlatform);

        void mainBalanceToGameRxThrowable(Throwable throwable);

        void switchCurrencySuccess(CurrencyBalance currencyBalance);

        void switchCurrencyThrowable(Throwable throwable);

        void getMobileFloatingWindowSuccess(ArrayList<MobileFloatingWindow> mobileFloatingWindowList);
    }

    interface Presenter {
        void getEpGamePlatform(Context context, KZGamePlatform kzGamePlatform);

        void getSpecRedPacketInfo(final Context context);

        void callKZSdkEnterGameApi(
                Context context,
                Playable item,
                KZGamePlatform kzGamePlatform,
                boolean isNeedToKeepBalance,
                boolean isMobile,
                boolean isActiveTransfer);

        /**
         * Unlike callKZSdkMemberInfoApi, this variant carries the game, platform and recycling
         * flag that getMemberInfoRxResponse receives.
         */
        void requestGetMemberInfoRx(Context context, Playable item, KZGamePlatform kzGamePlatform, boolean isOneClickRecycling);

        void callKZSdkMemberInfoApi(Context context);

        void getKZSdkDepositRecordsApi(Context context);

        void oneClickRecyclingRx(Context context, Playable item, final KZGamePlatform kzGamePlatform);

        /**
         * The amount is a boxed Double, paired with the source game and platform it is taken from.
         */
        void callKZSdkTransferGameToGameApi(
                Context context,
                Playable fromItem,
                KZGamePlatform fromKzGamePlatform,
                Double amount,
                CustomDialogAutoTransfer customDialogAutoTransfer);


        /**
         * Asks for messages between the two given dates; the result arrives through
         * requestGetMessageListResponse.
         */
        void requestGetMessageList(Context context, Calendar startDate, Calendar endDate);


        /**
         * Takes the list of message payload ids to mark as read.
         */
        void readMessageRx(Context context, ArrayList<String> payloadContainersToRead);

        void transferBackWalletRx(Context context, Playable item, final KZGamePlatform kzGamePlatform);

        void getClientInstantInfo(Context context);

        void getWebsiteCommonConfigApiRx(Context context);

        /**
         * Sends a deposit postback built on the given trackPbAdvP1 value.
         */
        void submitDptPostback(Context context, String trackPbAdvP1);

        void allBalanceToGameRx(Context context, Playable item, final KZGamePlatform kzGamePlatform);

        void mainBalanceToGameRx(Context context, Playable item, final KZGamePlatform kzGamePlatform);

        void switchCurrency(Context context, CurrencyBalance currencyBalance);

        void getMobileFloatingWindowV2(Context context);
    }
}
