/*
 * Declares the contract for the user directory screen. The Presenter methods start deposit,
 * withdrawal, game-account, registration-parameter, profile-image and website-content requests.
 * The View callbacks receive their results. Some callbacks carry flags that the presenter passes
 * through untouched, such as needInitKYC, isGamePlatformHasID and isListingHasID, so the view can
 * decide what to do next. There are two families of calls, getKZSdk… and call…. They hit
 * overlapping endpoints but report through different View callbacks.
 */
package com.obraro.ui.UserDirectory;

import android.content.Context;
import android.util.Pair;

import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.WebsiteContentConfig;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;

import java.util.ArrayList;

public class UserDirectoryContract {

    interface Presenter {

        void getKZSdkDepositOptionApi(Context context);

        void getKZSdkGameAccountListApi(Context context);

        /**
         * needInitKYC does not affect the requests; it comes back unchanged in
         * getKZSdkWithdrawBankListApiResponse.
         */
        void getKZSdkWithdrawBankListAPI(Context context, boolean needInitKYC);

        void getKZSdkRegistrationParamApi(Context context, boolean needInitKYC);

        void callKZSdkDepositOptionApi(Context context);

        void callKZSdkCryptoDepositOptionApi(Context context);

        /**
         * Both flags are echoed back through getGamePlatformAccountListRxResponse so the view
         * knows the context of the call.
         */
        void callKZSdkGameAccountListApi(Context context, boolean isGamePlatformHasID, boolean isListingHasID);

        void callKZSdkWithdrawBankListAPI(Context context);

        void getProfileImages(Context context);

        void callWebsiteContentConfigApiRx(Context context);

    }

    interface View extends AbsView {

        void getKZSdkDepositOptionApiResponse(DepositOption depositOptionModel);

        void getKZSdkDepositOptionApiThrowable(String methodName, Throwable throwable);

        /**
         * Takes a raw ArrayList, so the element type is not checked at compile time.
         */
        void getKZSdkGameAccountListResponse(ArrayList gameAccounts);

        void getKZSdkGameAccountListThrowable(String methodName, Throwable throwable);

        void getKZSdkWithdrawBankListApiResponse(WithdrawInfo bankListModel, boolean needInitKYC);

        void getKZSdkWithdrawBankListApiThrowable(String methodName, Throwable throwable);

        /**
         * No matching throwable callback exists. A failure in the crypto step is reported through
         * getKZSdkWithdrawBankListApiThrowable.
         */
        void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult cryptoListResult);

        void GetKZSdkRegistrationParamApiResponse(RegistrationParameters registrationParameters, boolean needInitKYC);

        void GetKZSdkRegistrationParamApiThrowable(String method, Throwable throwable);

        void getDepositOptionRxResponse(DepositOption depositOption);

        /**
         * No error callback exists for this flow. The presenter only ends loading on failure.
         */
        void getCryptoDepositOptionRxResponse(ArrayList<CryptoDepositOption> cryptoDepositOptions);

        void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts, boolean isGamePlatformHasID,
                                                         boolean isListingHasID);

        void getGamePlatformAccountListRxThrowable(Throwable throwable);

        void getBankCardListRxResponse(WithdrawInfo withdrawInfo);

        void getBankCardListRxThrowable(Throwable throwable);

        /**
         * The first element is the list of available images. The second is the chosen image path,
         * which may be empty.
         */
        void getProfileImageResponse(Pair<ArrayList<ProfileImage>, String> pair);

        void callWebsiteContentConfigResponse(ArrayList<WebsiteContentConfig> websiteContentConfigs);

        void callWebsiteContentConfigThrowable(Throwable throwable);

    }
}
