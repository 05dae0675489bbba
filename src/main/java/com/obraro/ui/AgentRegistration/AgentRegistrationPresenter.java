/*
 * Runs the agent registration network calls with RxJava and reports the results to the fragment
 * view. getInstantInfoRx fetches client instant info. loginWebApiRx builds three requests. The
 * first is a login chain that, after login, zips the special red packet, message and red pocket
 * requests, whose results are stored in KZApplication and KZGameCache. The other two are a popup
 * request and an instant info request. Those requests run only if the gate value at the end is
 * true. Each subscription is passed to addDisposable.
 */
package com.obraro.ui.AgentRegistration;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetNewMobilePopupV2Api;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkLoginWebApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRedPocketInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSpecRedPacketInfoApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.Message;
import com.kzingsdk.entity.MobilePopupV2;
import com.kzingsdk.entity.RedPocketInfo;
import com.kzingsdk.entity.SpecRedPacketInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class AgentRegistrationPresenter extends AbsPresenter<AgentRegistrationContract.AgentRegistrationFragmentView>
        implements AgentRegistrationContract.AgentRegPresenter {

    @Override
    public void getInstantInfoRx(Context context) {
        // onLoading fires on subscribe. onFinishLoading fires only on completion; an error goes to
        // getInstantInfoThrowable instead.
        Disposable disposableGetClientInstantInfo = new GetKZSdkClientInstantInfoApi(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(
                        clientInstantInfo -> getView().getInstantInfoSuccess(clientInstantInfo),
                        throwable -> getView().getInstantInfoThrowable(throwable),
                        () -> getView().onFinishLoading()
                );
        addDisposable(disposableGetClientInstantInfo);
    }


    @Override
    public void loginWebApiRx(Context context) {
        // Messages are fetched from a hundred years back up to the end of today.
        Calendar today = Calendar.getInstance();
        // date keeps the current month, day and time of day but moves the year back 100. todayEnd
        // keeps today's date and sets the time to 23:59:59. Milliseconds are left as they are, so
        // at 10:15:30.250 the end becomes 23:59:59.250.
        Calendar date = Calendar.getInstance();
        Calendar todayEnd = Calendar.getInstance();
        date.set(Calendar.YEAR, today.get(Calendar.YEAR) - 100);
        todayEnd.set(Calendar.YEAR, today.get(Calendar.YEAR));
        todayEnd.set(Calendar.MONTH, today.get(Calendar.MONTH));
        todayEnd.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH));
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);

        List<Observable<?>> list = new ArrayList<>();

        Observable<List<Message>> getMessageListResultObservable = new GetKZSdkMessagesApi(context)
                .setParamStartDateCalendar(date)
                .setParamEndDateCalendar(todayEnd)
                .setParamPageCount(500)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(message -> {
                    // Only unread important messages are stored. A non-empty list whose messages
                    // are all read still stores an empty list, just as the else branch does.
                    if (!message.getImportantMessageList().isEmpty()) {
                        return Observable.fromIterable(message.getImportantMessageList())
                                .filter(message1 -> !message1.isRead())
                                .toList()
                                .toObservable()
                                .doOnNext(list1 -> KZApplication.setImportantMessages(new ArrayList<>(list1)));
                    } else {
                        KZApplication.setImportantMessages(new ArrayList<>());
                        return Observable.just(new ArrayList<Message>());
                    }
                });

        // onErrorReturnItem turns a failure into an empty SpecRedPacketInfo, so this source alone
        // cannot fail the zip below; the message and red pocket sources have no such fallback.
        Observable<SpecRedPacketInfo> getSpecRedPacketInfoObservable
                = new GetKZSdkSpecRedPacketInfoApi(context)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(new SpecRedPacketInfo())
                .doOnNext(KZApplication::setSpecRedPacketInfo);

        // Each emitted RedPocketInfo is cached through KZGameCache.Client before it is passed on.
        Observable<RedPocketInfo> getRedPockInfoObservable =
                new GetKZSdkRedPocketInfoApi(context)
                        .suppressErrorToast(true)
                        .execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(redPockInfo
                                -> KZGameCache.Client.putRedPocketInfo(context, redPockInfo));

        // The popup list is cached as it arrives; this source runs beside the login chain, not
        // after it.
        Observable<ArrayList<MobilePopupV2>> getNewMobilePopupV2Observable =
                new GetKZSdkGetNewMobilePopupV2Api(context)
                        .suppressErrorToast(true)
                        .execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(mobilePopupV2s
                                -> KZGameCache.Client.setMobilePopupV2List(context, mobilePopupV2s));

        // Logs in with empty credential fields and a fixed provider name. On success it stores a
        // MainPageInfo built from the member.
        list.add(
                new GetKZSdkLoginWebApi(context)
                        .setLoginName("")
                        .setPassword("")
                        .setCaptchaValidate("")
                        .setVerifyCode("")
                        .setProvider("appsflyer")
                        .setProviderId("")
                        .execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(memberInfo -> {
                            KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                            // The three observables built above are cold, so their requests start
                            // only when zip subscribes here, after login. Zip emits memberInfo
                            // once each source has emitted, and an error from any source fails the
                            // chain.
                            return Observable.zip(
                                    getSpecRedPacketInfoObservable,
                                    getMessageListResultObservable,
                                    getRedPockInfoObservable,
                                    (specRedPacketInfo, getMessageListResult, redPocketInfo) -> memberInfo);
                        })
        );
        list.add(getNewMobilePopupV2Observable);

        // This source has no observeOn, so its item is delivered on an io thread.
        list.add(
                new GetKZSdkClientInstantInfoApi(context)
                        .execute()
                        .subscribeOn(Schedulers.io())
        );

        // The flag is always false, so an empty MemberInfo is emitted instead of running the requests.
        Disposable disposable =
                Observable.just(false)
                        .doOnSubscribe(disposable1 -> getView().onLoading())
                        .flatMap(loggedIn -> {
                            if (loggedIn) {
                                // mergeDelayError with a concurrency of list.size() subscribes to
                                // all three sources at once and holds errors until all of them
                                // end. buffer(list.size()) groups the items into lists of three,
                                // so one item from each source gives a single list.
                                return Observable.mergeDelayError(list, list.size())
                                        .buffer(list.size())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                            } else {
                                // The item is only a placeholder; the success handler ignores it.
                                return Observable.just(MemberInfo.newInstance(new JSONObject()));
                            }
                        })
                        .subscribe(result -> {
                                    // Any emitted result turns auto-login off before the view is
                                    // told about success. Neither path calls onFinishLoading.
                                    KZGameCache.AppPreference.setAutoLogin(context, false);
                                    getView().onLoginSuccess();
                                },
                                throwable -> {
                                    getView().onLoginFailed(throwable);
                                });

        addDisposable(disposable);
    }
}
