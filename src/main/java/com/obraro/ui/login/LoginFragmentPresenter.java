/*
 * Runs the login-screen requests and reports each outcome to LoginFragmentView. loginWebApiRx
 * chooses either a credential login or a social login. Once the login returns a MemberInfo, it
 * stores that as the main page info and starts five follow-up requests: special red packet,
 * messages, red pocket, mobile popup and banners. Their side effects fill KZApplication and
 * KZGameCache. That chain is merged with a client instant info request, and the remembered
 * credentials are saved at the end. getRegParamRx and getLoginParam fetch registration parameters,
 * and getLoginParam then chains into client instant info. Each subscription is registered with
 * addDisposable and begins by calling getView().onLoading().
 */
package com.obraro.ui.login;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetBannersApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetNewMobilePopupV2Api;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkLoginWebApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRedPocketInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSocialLoginWebApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSpecRedPacketInfoApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.util.AppsFlyerUtil;
import com.kzingsdk.entity.GetBannerResult;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.Message;
import com.kzingsdk.entity.RedPocketInfo;
import com.kzingsdk.entity.SpecRedPacketInfo;
import com.kzingsdk.requests.ObraroRequestException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class LoginFragmentPresenter extends AbsPresenter<LoginContract.LoginFragmentView>
        implements LoginContract.LoginPresenter {

    @Override
    public void loginWebApiRx(Context context,
                              boolean rememberMe,
                              String loginName,
                              String password,
                              boolean rememberPassword,
                              String captchaValidate,
                              String verifyCode,
                              String platform,
                              String socialId,
                              String accessToken) {
        // calendar2 becomes the current moment one hundred years back. calendar3 becomes today at
        // 23:59:59, and it keeps the current milliseconds because set() does not touch that field.
        // Together they make the message query cover everything up to the end of today.
        Calendar calendar = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        Calendar calendar3 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 100);
        calendar3.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE), 23, 59, 59);

        // Fetches up to 500 messages. Only unread important messages are stored. When there are
        // none, an empty list is stored instead, so any list stored earlier is replaced.
        Observable<List<Message>> getMessage = new GetKZSdkMessagesApi(context)
                .setParamStartDateCalendar(calendar2)
                .setParamEndDateCalendar(calendar3)
                .setParamPageCount(500)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(getMessageListResult ->
                {
                    if (!getMessageListResult.getImportantMessageList().isEmpty()) {
                        return Observable.fromIterable(getMessageListResult.getImportantMessageList())
                                .filter(message -> !message.isRead())
                                .toList()
                                .toObservable()
                                .doOnNext(unReadMessages ->
                                        KZApplication.setImportantMessages(new ArrayList<>(unReadMessages)));
                    }
                    KZApplication.setImportantMessages(new ArrayList<>());
                    return Observable.just(new ArrayList<>());
                });

        // This is the only one of the five follow-up requests with an error fallback. If it fails,
        // an empty SpecRedPacketInfo is stored and emitted so that the zip still proceeds. An
        // error from any of the other four fails the whole login chain.
        Observable<SpecRedPacketInfo> getSpecRedPocketInfo = new GetKZSdkSpecRedPacketInfoApi(context)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(new SpecRedPacketInfo())
                .doOnNext(KZApplication::setSpecRedPacketInfo);

        Observable<RedPocketInfo> getRedPocketInfo = new GetKZSdkRedPocketInfoApi(context)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(redPocketInfo -> KZGameCache.Client.putRedPocketInfo(context, redPocketInfo));

        Observable<?> getMobilePopupInfo =
                new GetKZSdkGetNewMobilePopupV2Api(context)
                        .suppressErrorToast(true)
                        .execute()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(getMobilePopupResults ->
                                KZGameCache.Client.setMobilePopupV2List(context, getMobilePopupResults));

        // Unlike the other follow-up requests, this one has no observeOn(mainThread). The cache
        // writes in doOnNext therefore run on whichever thread delivers the banner result.
        Observable<GetBannerResult> getBannerResult =
                new GetKZSdkGetBannersApi(context)
                        .suppressErrorToast(true)
                        .execute()
                        .subscribeOn(Schedulers.io())
                        .doOnNext(
                                getBannerResult1 ->
                                {
                                    KZGameCache.Client.putStoredBanners(context, getBannerResult1.getBannerArrayList());
                                    KZGameCache.Client.putBannerRotationInterval(context, getBannerResult1.getRotationInterval());
                                });

        // Social login takes its provider id from AppsFlyerUtil.getUID, whereas the credential
        // login below sends an empty provider id.
        Observable<MemberInfo> socialLogin = new GetKZSdkSocialLoginWebApi(context)
                .setSocialId(socialId)
                .setPlatform(platform)
                .setToken(accessToken)
                .setProvider("appsflyer")
                .setProviderId(AppsFlyerUtil.getUID(context))
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(memberInfo ->
                {
                    // The main page info is set before the follow-up requests run. The rememberMe
                    // branch in the final subscriber later reads it back through getMainPageInfo.
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    // zip emits memberInfo only after each of the five observables has produced an
                    // item. The combiner discards their values, so these requests matter only for
                    // their doOnNext side effects.
                    return Observable.zip(getSpecRedPocketInfo, getMessage,
                            getRedPocketInfo, getMobilePopupInfo, getBannerResult,
                            (specRedPacketInfo, getMessageListResult, redPocketInfo, getMobilePopupResults, getBannerResult1) -> memberInfo);
                });

        // Unlike the other requests built here, this one does not call suppressErrorToast(true).
        Observable<MemberInfo> login = new GetKZSdkLoginWebApi(context)
                .setLoginName(loginName)
                .setPassword(password)
                .setCaptchaValidate(captchaValidate)
                .setVerifyCode(verifyCode)
                .setProvider("appsflyer")
                .setProviderId("")
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(memberInfo ->
                {
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    return Observable.zip(getSpecRedPocketInfo, getMessage,
                            getRedPocketInfo, getMobilePopupInfo, getBannerResult,
                            (specRedPacketInfo, getMessageListResult, redPocketInfo, getMobilePopupResults, getBannerResult1) -> memberInfo);
                });

        // Without credentials the social login is used instead of the normal login
        List<Observable<?>> observableList = new ArrayList<>();
        // Both fields must be empty to choose the social login. For example, loginName "a" with an
        // empty password still takes the credential login, which uses an empty password.
        if (TextUtils.isEmpty(loginName) && TextUtils.isEmpty(password)) {
            observableList.add(socialLogin);
        } else {
            observableList.add(login);
        }
        // The client instant info request runs alongside the login, but its result is not read by
        // the subscriber below.
        observableList.add(new GetKZSdkClientInstantInfoApi(context)
                .execute()
                .subscribeOn(Schedulers.io()));

        // Wrapping rememberMe in Observable.just means onLoading fires once, when the whole chain
        // is subscribed.
        addDisposable(Observable.just(rememberMe)
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(rememberChecked ->
                {
                    if (rememberChecked) {
                        // With two observables, mergeDelayError subscribes to both at once and
                        // holds back errors until both have finished, so two failures arrive as
                        // one CompositeException. buffer(2) then gathers the login result and the
                        // instant info result, in arrival order, into a single list emission, so
                        // the subscriber runs once.
                        return Observable.mergeDelayError(observableList, observableList.size())
                                .buffer(observableList.size())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    } else {
                        return Observable.just(MemberInfo.newInstance(new JSONObject()));
                    }
                })
                .subscribe(resp ->
                        {
                            // The username is always stored here, but the password is stored only
                            // when rememberPassword is true; otherwise an empty string overwrites
                            // any earlier one.
                            if (rememberMe) {
                                KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());
                                KZGameCache.User.putStoredUsername(context, loginName);
                                KZGameCache.User.putStoredPassword(context, rememberPassword ? password : "");
                            } else {
                                KZGameCache.AppPreference.setAutoLogin(context, false);
                            }
                            getView().onLoginSuccess(rememberMe);
                        }, throwable ->
                        {
                            // Failures are routed by the social fields rather than by the branch
                            // taken above. If both socialId and platform are empty, the failure
                            // goes to onLoginFailed. Otherwise every path, whether the error is a
                            // CompositeException or not, ends in onSocialLoginFailed with the same
                            // throwable.
                            if (TextUtils.isEmpty(socialId) && TextUtils.isEmpty(platform)) {
                                getView().onLoginFailed(throwable);
                            } else {
                                if (throwable instanceof CompositeException) {
                                    List<Throwable> throwableList = ((CompositeException) throwable).getExceptions();
                                    for (Throwable th : throwableList) {
                                        if (th instanceof ObraroRequestException) {
                                            getView().onSocialLoginFailed(throwable);
                                            return;
                                        }
                                    }
                                    getView().onSocialLoginFailed(throwable);
                                } else {
                                    getView().onSocialLoginFailed(throwable);
                                }
                            }
                        }
                )
        );
    }

    @Override
    public void getRegParamRx(Context context) {
        // No schedulers are applied, so threading depends on what execute() returns.
        // onFinishLoading is called only on completion, so after an error the view receives
        // getRegParamRxFailed and nothing else.
        addDisposable(new GetKZSdkRegistrationParamApi(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(registrationParameters -> {
                    getView().getRegParamRxSuccess(registrationParameters);
                }, throwable -> {
                    getView().getRegParamRxFailed(throwable);
                }, () -> {
                    getView().onFinishLoading();
                }));
    }

    @Override
    public void getLoginParam(Context context, boolean autoLogin, boolean rememberPassword) {
        // getRegParamSuccess is called inside flatMap, before the instant info request starts. An
        // error from either request skips the remaining steps and goes to getLoginParamFailed, and
        // onFinishLoading runs only after both requests have completed.
        addDisposable(new GetKZSdkRegistrationParamApi(context)
                .execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap(registrationParameters -> {
                    getView().getRegParamSuccess(registrationParameters);
                    return new GetKZSdkClientInstantInfoApi(context)
                            .execute();
                }).subscribe(clientInstantInfo -> {
                    getView().getLoginParamSuccess(clientInstantInfo, autoLogin, rememberPassword);
                }, throwable -> {
                    getView().getLoginParamFailed(throwable);
                }, () -> {
                    getView().onFinishLoading();
                })
        );
    }

}
