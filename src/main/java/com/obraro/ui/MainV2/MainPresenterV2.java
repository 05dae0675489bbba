/*
 * Drives the main screen's calls to the KZ SDK. Each method builds a fresh request object from the
 * kzsdk API classes, sets its parameters, executes it as an Rx stream and registers the
 * subscription through addDisposable from AbsPresenter. Results reach the view through
 * MainContractV2.View callbacks, often together with the Playable and KZGamePlatform that were
 * passed in. Several flows use flatMap to chain a transfer or a currency switch with a member-info
 * fetch, and write that fetch's result into the application-wide MainPageInfo kept by
 * KZApplication before the view is told. The deposit-record flow sends one submitDptPostback per
 * record of today not yet posted back.
 */
package com.obraro.ui.MainV2;

import android.content.Context;
import android.webkit.WebView;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositRecordsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEnterGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMobileFloatingWindowV2API;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkReadMessageApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitDptPostbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSwitchCurrencyApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferAllBalanceToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferMainBalanceToGameApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.R;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import com.obraro.util.AdjustSdkUtil;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.DepositRecord;
import com.kzingsdk.entity.gameplatform.Playable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Adds no fields of its own: the attached view and the disposables live in AbsPresenter, and every
 * call creates new API objects.
 */
public class MainPresenterV2 extends AbsPresenter<MainContractV2.View> implements MainContractV2.Presenter {

    /**
     * The empty injectable constructor lets Dagger build the presenter through
     * MainPresenterV2_Factory.
     */
    @Inject
    public MainPresenterV2() {
    }

    @Override
    public void requestGetMemberInfoRx(final Context context, Playable playable, KZGamePlatform gp, boolean isBack) {
        // In guest mode the method returns at once, so the view receives no
        // getMemberInfoRxResponse at all.
        if (KZApplication.inGuestMode()) return;

        GetKZSdkMemberInfoApi api = new GetKZSdkMemberInfoApi(context);
        // Error and completion handlers are empty, so only a successful fetch reaches the view.
        addDisposable(api.execute()
                .subscribe(memberInfo -> getView().getMemberInfoRxResponse(memberInfo, playable, gp, isBack), e -> {
                }, () -> {
                }));
    }

    public void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform gp) {
        GetKZSdkTransferAllBalanceToGameApi api = new GetKZSdkTransferAllBalanceToGameApi(context);
        // Uses the TRANSFER_BACK constant as the gpid instead of a platform account id, the same
        // target that transferBackWalletRx uses.
        api.setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK);
        addDisposable(api.execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                    getView().showToast(context.getString(R.string.account_fragment_retrieving), false);
                })
                .subscribe(
                        transferAllBalanceToGameResult -> {
                            // The transfer result itself is dropped, and the view only gets true.
                            // On failure oneClickRecyclingThrowable runs instead of the finish
                            // callback, because an Rx stream ends with either an error or a
                            // completion, never both.
                            getView().oneClickRecyclingResponse(true);
                        }, e -> {
                            getView().oneClickRecyclingThrowable(e, playable, gp);
                        }, () -> {
                            getView().oneClickRecyclingFinish(playable, gp);
                        }
                ));
    }


    public void callKZSdkMemberInfoApi(Context context) {
        if (KZApplication.inGuestMode()) return;

        GetKZSdkMemberInfoApi api = new GetKZSdkMemberInfoApi(context);
        addDisposable(api.execute()
                .subscribe(memberInfo -> {
                    // Only the shared MainPageInfo is updated here. The view is not sent the data
                    // and is only told to stop loading, on error or on completion.
                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                }, e -> getView().onFinishLoading(), () -> getView().onFinishLoading()));
    }

    public void callKZSdkEnterGameApi(Context context, Playable playable, KZGamePlatform platform, boolean isAutoTransfer, boolean isLoading, boolean isDemo) {
        GetKZSdkEnterGameApi api = new GetKZSdkEnterGameApi(context);
        api.setAutoTransfer(isAutoTransfer);
        api.setPlayable(playable);
        api.setRequestMobile(isLoading);
        // A temporary WebView supplies the device's default user agent string for the enter-game
        // request.
        api.setUserAgent(new WebView(context).getSettings().getUserAgentString());
        if (isDemo) {
            api.setIsDemo(true);
        }

        addDisposable(api.execute()
                .subscribe(enterGameResult -> {
                    Timber.d("Game url >>> %s", enterGameResult);
                    getView().getKZSdkEnterGameApiResponse(enterGameResult, playable, platform, true, isDemo);
                }, e -> {
                    Timber.d(e);
                    getView().onFinishLoading();
                }, () -> getView().onFinishLoading()));
    }

    public void requestGetMessageList(Context context, Calendar startDate, Calendar endDate) {
        GetKZSdkMessagesApi messagesApi = new GetKZSdkMessagesApi(context);
        messagesApi.setParamPageCount(100);
        messagesApi.setParamStartDateCalendar(startDate);
        messagesApi.setParamEndDateCalendar(endDate);
        // The "getMessageListAPI" tag lets the view's error handler tell which request failed.
        addDisposable(messagesApi.execute()
                .subscribe(messageList -> getView().requestGetMessageListResponse(messageList), e -> getView().requestGetMessageListThrowable("getMessageListAPI", e)));
    }

    public void callKZSdkTransferGameToGameApi(Context context, Playable playable, KZGamePlatform platform, Double amount, CustomDialogAutoTransfer dialog) {
        // Returns early while dialog.isLoading() is true, which keeps a second tap from starting
        // another transfer through the same dialog.
        if (dialog.isLoading()) return;

        // Money always moves from the main wallet into the chosen platform's account, and the
        // amount is passed through unchanged.
        String transferFromAccount = GetKZSdkTransferGameToGameApi.MAIN_WALLET;
        String transferToAccount = platform.getGpAccountId();

        GetKZSdkTransferGameToGameApi api = new GetKZSdkTransferGameToGameApi(context);
        api.setFromGpAccountId(transferFromAccount);
        api.setToGpAccountId(transferToAccount);
        api.setTransferAmount(amount);
        addDisposable(api.execute()
                .doOnSubscribe(disposable -> dialog.onLoading())
                .subscribe(aBoolean -> getView().getKZSdkTransferGameToGameApiResponse(playable, platform, dialog), e -> getView().getKZSdkTransferGameToGameApiThrowable(e, dialog), () -> dialog.onFinishLoading()));
    }

    public void transferBackWalletRx(Context context, Playable playable, KZGamePlatform gp) {
        GetKZSdkTransferAllBalanceToGameApi api = new GetKZSdkTransferAllBalanceToGameApi(context);
        api.setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK);
        // After the transfer-back result, the member-info request starts one second later. delay
        // emits on RxJava's computation scheduler by default, so the observeOn below is what puts
        // the view callbacks back on the Android main thread.
        addDisposable(api.execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .delay(1000, TimeUnit.MILLISECONDS)
                .flatMap(transferAllBalanceToGameResult -> {
                    GetKZSdkMemberInfoApi api1 = new GetKZSdkMemberInfoApi(context);
                    return api1.execute();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberInfo -> {
                    // MainPageInfo is updated before the callback, so the view reads the refreshed
                    // member info when it handles the response.
                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                    getView().transferBackAmountRxResponse(playable, gp);
                }, e -> getView().tarnsferBackAmountRxThrowable(e), () -> getView().onFinishLoading()));
    }


    @Override
    public void readMessageRx(android.content.Context context, ArrayList<String> articleIdArray) {
        // The success value is ignored and errors are only printed, so the view is never told the
        // outcome.
        addDisposable(new GetKZSdkReadMessageApi(context)
                .setIds(articleIdArray)
                .execute()
                .subscribe(updateSuccess -> {
                }, e -> e.printStackTrace()));
    }

    public void switchCurrency(Context context, CurrencyBalance wallet) {
        // Four requests run strictly in sequence: switch the currency, reload the EP game
        // platforms, reload activities, then fetch member info. Each flatMap waits for the
        // previous result but ignores its value. Any failure skips the remaining steps and goes to
        // switchCurrencyThrowable.
        addDisposable(new GetKZSdkSwitchCurrencyApi(context)
                .setCurrency(wallet.getCurrency())
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(switchSuccess -> new GetKZSdkEpGamePlatformApi(context)
                        .platformOnly(true)
                        .showChild(true)
                        .execute())
                .flatMap(platformList -> new GetKZSdkActivitiesApi(context).execute())
                .flatMap(dataSet -> new GetKZSdkMemberInfoApi(context).execute())
                .subscribe(memberInfo -> {
                    // The whole shared MainPageInfo is replaced with one built from the new member
                    // info, whereas the other flows only call setMemberInfo on the existing
                    // instance.
                    MainPageInfo info = MainPageInfo.newInstance(memberInfo);
                    KZApplication.setMainPageInfo(info);
                    getView().switchCurrencySuccess(wallet);
                }, e -> getView().switchCurrencyThrowable(e), () -> getView().onFinishLoading()));
    }

    public void getEpGamePlatform(Context context, KZGamePlatform kzGamePlatform) {
        GetKZSdkEpGamePlatformApi api = new GetKZSdkEpGamePlatformApi(context);
        // Uses the same platformOnly and showChild flags as the reload inside switchCurrency.
        api.platformOnly(true);
        api.showChild(true);

        addDisposable(api.execute().doOnSubscribe(disposable -> {
                            getView().onLoading();
                        }
                ).subscribe(gamePlatformContainers -> {
                            getView().getEpGamePlatformSuccess(gamePlatformContainers, kzGamePlatform);
                        }, e -> {
                            e.printStackTrace();
                            getView().onFinishLoading();
                        }, () -> getView().onFinishLoading()
                ));
    }

    public void getMobileFloatingWindowV2(Context context) {
        // Error toasts are suppressed and errors are only printed, so a failure leaves the
        // floating windows unchanged without telling the user.
        addDisposable(new GetKZSdkMobileFloatingWindowV2API(context)
                .suppressErrorToast(true)
                .execute()
                .subscribe(mobileFloatingWindowList -> getView().getMobileFloatingWindowSuccess(mobileFloatingWindowList), e -> e.printStackTrace()));
    }

    @Override
    public void allBalanceToGameRx(Context context, Playable playable, KZGamePlatform platform) {
        GetKZSdkTransferAllBalanceToGameApi api = new GetKZSdkTransferAllBalanceToGameApi(context);
        // The target here is the platform's own account id, unlike the TRANSFER_BACK gpid used for
        // moving funds back.
        api.setGpid(platform.getGpAccountId());

        addDisposable(api.execute()
                .flatMap(transferAllBalanceToGameResult -> new GetKZSdkMemberInfoApi(context)
                        .execute()
                        .map(memberInfo -> {
                            KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                            return transferAllBalanceToGameResult;
                        }))
                .subscribe(
                        transferAllBalanceToGameResult -> {
                            getView().allBalanceToGameRxResponse(transferAllBalanceToGameResult, playable, platform);
                        }, e -> {
                            getView().allBalanceToGameRxThrowable(e);
                        }
                ));
    }

    @Override
    public void mainBalanceToGameRx(Context context, Playable playable, KZGamePlatform platform) {
        GetKZSdkTransferMainBalanceToGameApi api = new GetKZSdkTransferMainBalanceToGameApi(context);
        // Follows the same transfer-then-refresh pattern as allBalanceToGameRx, but uses the
        // main-balance transfer API, keyed through setGpId.
        api.setGpId(platform.getGpAccountId());

        addDisposable(api.execute()
                .flatMap(transfereMainBalanceToGameResult -> new GetKZSdkMemberInfoApi(context)
                        .execute()
                        .map(memberInfo -> {
                            KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                            return transfereMainBalanceToGameResult;
                        }))
                .subscribe(
                        transferMainBalanceToGameResult -> {
                            getView().mainBalanceToGameRxResponse(transferMainBalanceToGameResult, playable, platform);
                        }, e -> {
                            getView().mainBalanceToGameRxThrowable(e);
                        }
                ));
    }

    public void getKZSdkDepositRecordsApi(Context context) {
        // Builds a window covering today. If it is 14:30 now, start is today at 00:00:00 and end
        // is today at 23:59:59.
        Calendar rightNow = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        start.set(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH), rightNow.get(Calendar.DATE), 0, 0, 0);
        end.set(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH), rightNow.get(Calendar.DATE), 23, 59, 59);

        GetKZSdkDepositRecordsApi api = new GetKZSdkDepositRecordsApi(context);
        // Asks for a page count of 30 at offset 0 and filters to DEPOSIT_SUCCESS, whose numeric id
        // is sent as a string. Only this one page is processed.
        api.setParamPageCount(30);
        api.setParamOffSet(0);
        api.setParamStartDateCalendar(start);
        api.setParamEndDateCalendar(end);
        api.setParamStatus(String.valueOf(DepositRecord.StatusCode.DEPOSIT_SUCCESS.getId()));

        addDisposable(api.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getDepositRecordResult -> {
                    // The result, the list and each record are null-checked, so an empty or
                    // missing list simply does nothing.
                    if (getDepositRecordResult != null) {
                        ArrayList<DepositRecord> records = getDepositRecordResult.getDepositRecordList();
                        if (records != null && !records.isEmpty()) {
                            for (DepositRecord record : records) {
                                if (record != null) {
                                    if (record.getIsPostback().equals("0"))   //callback 是否通知過Adjust 0=>需要通知
                                        submitDptPostback(context, record.getDno());
                                }
                            }
                        }
                    }
                }, e -> {
                }, () -> {
                }));
    }

    public void submitDptPostback(Context context,String dno) {
        GetKZSdkSubmitDptPostbackApi api = new GetKZSdkSubmitDptPostbackApi(context);
        api.setParamDno(dno);
        addDisposable(api.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateStatus -> {
                    // The event is tracked through AdjustSdkUtil only when the returned status is
                    // 0. Any other status, and any error, leaves tracking untouched.
                    if (updateStatus.getStatus() == 0)  //已更新postback
                        AdjustSdkUtil.trackEvent("YOUR_ADJUST_EVENT_TOKEN");
                }, e -> {
                }, () -> {
                }));
    }
}
