/*
 * Sends a view's requests to SDK API objects as RxJava streams and reports the outcomes back to
 * the attached view. Each method configures a request object, calls execute(), subscribes, and
 * registers the subscription through the base presenter's addDisposable. Multi-step flows use
 * flatMap so each request starts only after the previous one emits, usually a transfer followed by
 * a member-info refresh. Refreshed member info is written into the application-wide MainPageInfo
 * held by KZApplication before the view is notified. Where a loading state is used, it is raised
 * in doOnSubscribe and cleared in the completion or error handlers.
 */
package com.obraro.ui.Main;

import android.content.Context;
import android.webkit.WebView;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivitiesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDepositRecordsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEnterGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMobileFloatingWindowV2API;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkReadMessageApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSpecRedPacketInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitDptPostbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSwitchCurrencyApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferAllBalanceToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferGameToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkTransferMainBalanceToGameApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWebsiteCommonConfigApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.obraro.R;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import com.obraro.util.AdjustSdkUtil;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.DepositRecord;
import com.kzingsdk.entity.SpecRedPacketInfo;
import com.kzingsdk.entity.gameplatform.Playable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class MainPresenter extends AbsPresenter<MainContract.View> implements MainContract.Presenter {

    /**
     * Takes no dependencies, so Dagger can build the presenter through this empty injectable
     * constructor.
     */
    @Inject
    public MainPresenter() {
    }


    /**
     * Fetches member info and passes it to the view together with the caller's playable, platform
     * and wallet flag unchanged, so the view can resume the action that needed fresh data; errors
     * are only printed, with no view callback.
     */
    @Override
    public void requestGetMemberInfoRx(Context context,
                                       Playable playable,
                                       KZGamePlatform kzGamePlatform,
                                       boolean isNeedWallet) {
        // In guest mode no request is made and the view gets no response at all.
        if (KZApplication.inGuestMode()) {
            return;
        }
        addDisposable(new GetKZSdkMemberInfoApi(context)
                .execute()
                .subscribe(memberInfo ->
                                getView().getMemberInfoRxResponse(
                                        memberInfo,
                                        playable,
                                        kzGamePlatform,
                                        isNeedWallet
                                ),
                        Throwable::printStackTrace
                )
        );
    }

    @Override
    public void oneClickRecyclingRx(Context context, Playable playable, KZGamePlatform kzGamePlatform) {
        // Uses the TRANSFER_BACK id, the same request transferBackWalletRx sends, to move game
        // balances back rather than into a specific platform.
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context)
                .setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK)
                .execute()
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs when the subscription starts, so the loading state and
                    // the retrieving toast appear before the request is sent.
                    getView().onLoading();
                    getView().showToast(
                            context.getString(R.string.account_fragment_retrieving),
                            false);
                })
                .subscribe(response -> {
                            getView().oneClickRecyclingResponse(true);
                        }, error -> {
                            // The error callback gets the playable and platform so the view can
                            // still decide how to continue after a failed retrieval.
                            getView().oneClickRecyclingThrowable(error, playable, kzGamePlatform);
                        }, () -> {
                            // Completion follows the success callback, so on success the view sees
                            // the response first and then the finish callback with the game
                            // context.
                            getView().oneClickRecyclingFinish(playable, kzGamePlatform);
                        }
                ));
    }

    /**
     * Refreshes the shared member info without handing it to the view; the view is only told that
     * loading ended.
     */
    @Override
    public void callKZSdkMemberInfoApi(Context context) {
        if (KZApplication.inGuestMode()) {
            return;
        }

        addDisposable(new GetKZSdkMemberInfoApi(context)
                .execute()
                .subscribe(memberInfo -> {
                            // Updates the existing MainPageInfo in place instead of replacing it,
                            // unlike switchCurrency.
                            KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                        },
                        throwable -> {
                            // Loading is cleared on failure as well, so the view does not stay
                            // stuck in its loading state.
                            getView().onFinishLoading();
                        },
                        () -> {
                            getView().onFinishLoading();
                        })
        );
    }

    @Override
    public void callKZSdkEnterGameApi(Context context, Playable playable,
                                      KZGamePlatform platform,
                                      boolean isAutoTransfer,
                                      boolean mobileApp,
                                      boolean isDemo) {

        GetKZSdkEnterGameApi getKZSdkEnterGameApi = new GetKZSdkEnterGameApi(context);

        getKZSdkEnterGameApi.setAutoTransfer(isAutoTransfer);
        getKZSdkEnterGameApi.setPlayable(playable);
        getKZSdkEnterGameApi.setRequestMobile(mobileApp);
        // A WebView is constructed only to read the platform's default user-agent string, so this
        // method must be called on a thread where a WebView can be created, normally the UI
        // thread.
        getKZSdkEnterGameApi.setUserAgent(new WebView(context).getSettings().getUserAgentString());
        // The demo flag is set only when true; otherwise the request keeps its own default.
        if (isDemo) {
            getKZSdkEnterGameApi.setIsDemo(true);
        }
        addDisposable(getKZSdkEnterGameApi
                .execute()
                .subscribe(s -> {
                    Timber.d("Game url >>> %s", s);
                    // The emitted value is the game URL; the view receives it with a fixed true
                    // flag and the caller's demo flag.
                    getView().getKZSdkEnterGameApiResponse(s, playable, platform, true, isDemo);
                }, throwable -> {
                    Timber.d(throwable);
                    getView().onFinishLoading();
                }, () -> {
                    getView().onFinishLoading();
                })
        );
    }

    @Override
    public void requestGetMessageList(Context context, Calendar startCal, Calendar endCal) {

        // Requests messages between the two given calendars, with no loading state shown.
        GetKZSdkMessagesApi getKZSdkMessagesApi = new GetKZSdkMessagesApi(context);

        getKZSdkMessagesApi
                .setParamStartDateCalendar(startCal)
                .setParamEndDateCalendar(endCal);

        addDisposable(getKZSdkMessagesApi
                .execute()
                .subscribe(getMessageListResult -> {
                            getView().requestGetMessageListResponse(getMessageListResult);
                        },
                        error -> {
                            // The tag string tells the view's shared error handler which call
                            // failed.
                            getView().requestGetMessageListThrowable("getMessageListAPI", error);
                        }
                )
        );
    }

    @Override
    public void callKZSdkTransferGameToGameApi(Context context, Playable playable,
                                               KZGamePlatform platform, Double transferAmount, CustomDialogAutoTransfer dialogAutoTransfer) {
        // Returns early while the dialog already shows a transfer in progress, so repeated taps do
        // not send duplicate transfers.
        if (dialogAutoTransfer.isLoading()) {
            return;
        }

        GetKZSdkTransferGameToGameApi getKZSdkTransferGameToGameApi = new GetKZSdkTransferGameToGameApi(context);

        String toGpId = platform.getGpAccountId();

        // Moves the given amount from the main wallet into the target platform's game account.
        getKZSdkTransferGameToGameApi
                .setFromGpAccountId(GetKZSdkTransferGameToGameApi.MAIN_WALLET)
                .setToGpAccountId(toGpId)
                .setTransferAmount(transferAmount);

        addDisposable(getKZSdkTransferGameToGameApi
                .execute()
                .doOnSubscribe(disposable -> {
                    // Putting the dialog into its loading state at subscription time is what makes
                    // the isLoading guard above block later calls.
                    dialogAutoTransfer.onLoading();
                })
                .subscribe(response -> {
                            getView().getKZSdkTransferGameToGameApiResponse(playable, platform, dialogAutoTransfer);
                        }, error -> {
                            // The dialog is passed along because the completion action that ends
                            // its loading does not run on error.
                            getView().getKZSdkTransferGameToGameApiThrowable(error, dialogAutoTransfer);
                        }, dialogAutoTransfer::onFinishLoading
                )
        );
    }

    @Override
    public void transferBackWalletRx(final Context context, final Playable playable, final KZGamePlatform platform) {
        // Transfers all game balances back, waits one second, then reloads member info so the
        // stored balance reflects the transfer.
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context)
                .setGpid(GetKZSdkTransferAllBalanceToGameApi.TRANSFER_BACK)
                .execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                })
                .delay(1000, TimeUnit.MILLISECONDS)
                .flatMap(getTransferAllBalanceToGameResult -> new GetKZSdkMemberInfoApi(context).execute())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(memberInfo -> {
                    // observeOn is needed because delay emits on RxJava's computation scheduler,
                    // and these callbacks touch app state and the view.
                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                    getView().transferBackAmountRxResponse(playable, platform);
                }, error -> {
                    // On error the finish callback does not run, so this handler receives the
                    // failure instead.
                    getView().tarnsferBackAmountRxThrowable(error);
                }, () -> {
                    getView().onFinishLoading();
                })
        );
    }

    @Override
    public void readMessageRx(Context context, ArrayList<String> ids) {
        // Marks the given message ids as read; the result is ignored, and error toasts are
        // suppressed so this runs silently.
        addDisposable(new GetKZSdkReadMessageApi(context)
                .setIds(ids)
                .suppressErrorToast(true)
                .execute()
                .subscribe(r -> {
                        },
                        Throwable::printStackTrace
                )
        );
    }

    @Override
    public void switchCurrency(final Context context, final CurrencyBalance currencyBalance) {
        // Switches currency, then reloads the game platform list, the activities and the member
        // info in sequence; a failure at any step stops the chain and reaches the throwable
        // handler.
        addDisposable(new GetKZSdkSwitchCurrencyApi(context)
                .setCurrency(currencyBalance.getCurrency())
                .execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                })
                .flatMap(switchCurrencyResult -> new GetKZSdkEpGamePlatformApi(context)
                        .platformOnly(true)
                        .showChild(true)
                        .execute())
                .flatMap(getEpGamePlatformListResult -> new GetKZSdkActivitiesApi(context).execute())
                .flatMap(activities -> new GetKZSdkMemberInfoApi(context).execute())
                .subscribe(memberInfo -> {
                    // A fresh MainPageInfo is built from the new member info, replacing the old
                    // object, because data tied to the previous currency should not carry over.
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    getView().switchCurrencySuccess(currencyBalance);
                }, throwable -> {
                    getView().switchCurrencyThrowable(throwable);
                }, () -> {
                    getView().onFinishLoading();
                })
        );
    }

    @Override
    public void getSpecRedPacketInfo(Context context) {
        // On failure an empty SpecRedPacketInfo is emitted instead of an error, so the stored
        // value is reset and the view's success callback still runs.
        addDisposable(new GetKZSdkSpecRedPacketInfoApi(context)
                .suppressErrorToast(true)
                .execute()
                .onErrorReturnItem(new SpecRedPacketInfo())
                .subscribe(specRedPacketInfo -> {
                            KZApplication.setSpecRedPacketInfo(specRedPacketInfo);
                            getView().getSpecRedPacketInfoSuccess(specRedPacketInfo);
                        }, Throwable::printStackTrace)
        );
    }

    @Override
    public void getEpGamePlatform(Context context, KZGamePlatform kzGamePlatform) {
        // Requests the same platform list as the currency switch (platforms only, including
        // children) and passes the requested platform through unchanged.
        addDisposable(new GetKZSdkEpGamePlatformApi(context)
                .platformOnly(true)
                .showChild(true)
                .execute()
                .doOnSubscribe(disposable -> {
                    getView().onLoading();
                })
                .subscribe(epGamePlatformList ->
                        {
                            getView().getEpGamePlatformSuccess(epGamePlatformList, kzGamePlatform);
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            getView().onFinishLoading();
                        }, () -> {
                            getView().onFinishLoading();
                        })
        );
    }

    @Override
    public void getClientInstantInfo(Context context) {
        addDisposable(new GetKZSdkClientInstantInfoApi(context)
                .suppressErrorToast(true)
                .execute()
                .subscribe(getClientInstantInfoResult -> {
                        },
                        Throwable::printStackTrace)
        );
    }

    @Override
    public void getMobileFloatingWindowV2(Context context) {
        // Floating window items go straight to the view; failures are only printed, with no toast.
        addDisposable(new GetKZSdkMobileFloatingWindowV2API(context)
                .suppressErrorToast(true)
                .execute()
                .subscribe(list -> getView().getMobileFloatingWindowSuccess(list),
                        Throwable::printStackTrace)
        );
    }

    @Override
    public void allBalanceToGameRx(final Context context, final Playable playable, final KZGamePlatform platform) {
        // Moves all balance into the chosen platform's game account, then refreshes member info
        // before the view is notified.
        addDisposable(new GetKZSdkTransferAllBalanceToGameApi(context)
                .setGpid(platform.getGpAccountId())
                .execute()
                .flatMap(getTransferAllBalanceToGameResult ->
                        new GetKZSdkMemberInfoApi(context)
                                .execute()
                                .map(memberInfo -> {
                                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                                    // map returns the transfer result rather than the member info,
                                    // so the view gets the transfer outcome after the shared
                                    // member info is already updated.
                                    return getTransferAllBalanceToGameResult;
                                }))
                .subscribe(getTransferAllBalanceToGameResult -> {
                            getView().allBalanceToGameRxResponse(getTransferAllBalanceToGameResult, playable, platform);
                        }, throwable -> {
                            // This handler also receives a failed member-info refresh, even when
                            // the transfer itself succeeded.
                            getView().allBalanceToGameRxThrowable(throwable);
                        }
                )
        );
    }

    @Override
    public void mainBalanceToGameRx(final Context context,
                                    final Playable playable,
                                    final KZGamePlatform platform) {
        // Same transfer-then-refresh pattern as allBalanceToGameRx, but only the main balance is
        // moved into the platform.
        addDisposable(new GetKZSdkTransferMainBalanceToGameApi(context)
                .setGpId(platform.getGpAccountId())
                .execute()
                .flatMap(getTransferAllBalanceToGameResult ->
                        new GetKZSdkMemberInfoApi(context)
                                .execute()
                                .map(memberInfo -> {
                                    KZApplication.getMainPageInfo().setMemberInfo(memberInfo);
                                    return getTransferAllBalanceToGameResult;
                                }))
                .subscribe(getTransferAllBalanceToGameResult -> {
                            getView().mainBalanceToGameRxResponse(getTransferAllBalanceToGameResult, playable, platform);
                        },
                        throwable -> {
                            getView().mainBalanceToGameRxThrowable(throwable);
                        }
                ));
    }

    @Override
    public void getWebsiteCommonConfigApiRx(Context context) {
        addDisposable(new GetKZSdkWebsiteCommonConfigApi(context)
                .execute()
                .doOnSubscribe(disposable -> {

                })
                .subscribe(_r -> {
                        },
                        _t -> {
                        },
                        () -> {
                        }));
    }

    @Override
    public void getKZSdkDepositRecordsApi(Context context) {
        // Builds a range covering the current day: if called at 15:42 on some date, the range runs
        // from 00:00:00 to 23:59:59 on that date.
        Calendar currentCalendar = Calendar.getInstance();

        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DATE), 0, 0, 0);
        endCal.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.get(Calendar.DATE), 23, 59, 59);

        // Only the first page of up to 30 successful deposits from that day is requested.
        addDisposable(new GetKZSdkDepositRecordsApi(context)
                .setParamPageCount(30)
                .setParamOffSet(0)
                .setParamStartDateCalendar(startCal)
                .setParamEndDateCalendar(endCal)
                .setParamStatus(String.valueOf(DepositRecord.StatusCode.DEPOSIT_SUCCESS.getId()))
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getDepositRecordResult -> {
                    // Each level is null-checked so an empty or missing result simply produces no
                    // postbacks.
                    if (getDepositRecordResult != null) {
                        ArrayList<DepositRecord> depositRecordList = getDepositRecordResult.getDepositRecordList();
                        if (depositRecordList != null && !depositRecordList.isEmpty()) {
                            for (DepositRecord depositRecord : depositRecordList) {
                                if (depositRecord != null) {
                                    // Only records with an isPostback value of "0" and a
                                    // depositSequence value of "1" trigger a postback, one call
                                    // per matching deposit number.
                                    if (depositRecord.getIsPostback().equals("0")
                                            && depositRecord.getDepositSequence().equals("1")) {
                                        //未回传，呼叫API进行回传
                                        submitDptPostback(context, depositRecord.getDno());
                                    }
                                }
                            }
                        }
                    }
                }, e -> {
                }, () -> {
                }));
    }

    @Override
    public void submitDptPostback(Context context, String paramDno) {
        // Reports the deposit by its number; the result is handled on the main thread.
        addDisposable(new GetKZSdkSubmitDptPostbackApi(context)
                .setParamDno(paramDno)
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(simpleApiResult -> {
                    // A status of 0 counts as success, and only then is the tracking event sent
                    // through AdjustSdkUtil; errors are ignored.
                    if (simpleApiResult.getStatus() == 0) {
                        AdjustSdkUtil.trackEvent("ADJUST_EVENT_TOKEN");
                    }
                }, e -> {
                }, () -> {
                }));
    }
}
