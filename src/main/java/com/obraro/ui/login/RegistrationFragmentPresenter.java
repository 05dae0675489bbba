/*
 * Drives the registration screen: each public method builds one or more SDK api calls, subscribes
 * to them, registers the subscription with addDisposable and reports the outcome through the
 * matching callback on the view. The bank card, card number and currency held by the presenter are
 * filled through the setters and read only when registerAccountRx builds its request, so they must
 * be set before it runs. On registration success the view gets back the login name and password,
 * the same pair loadMemberInfoRx takes to fetch member data and fill the caches before it reports
 * login success.
 */
package com.obraro.ui.login;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEnableMobile;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetBannersApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetNewMobilePopupV2Api;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkLoginWebApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRedPocketInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegisterAccountApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRegistrationParamApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSendEmailCodeApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSendSmsApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSocialRegisterApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSpecRedPacketInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSupportedPhoneCountryApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.util.AdjustSdkUtil;
import com.obraro.util.AppsFlyerUtil;
import com.kzingsdk.core.ObraroException;
import com.kzingsdk.entity.BankCard;
import com.kzingsdk.entity.GetBannerResult;
import com.kzingsdk.entity.GetMessageListResult;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.Message;
import com.kzingsdk.entity.RedPocketInfo;
import com.kzingsdk.entity.SocialRegisterPlatform;
import com.kzingsdk.entity.SpecRedPacketInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds registration extras that are not passed as arguments; the fields keep their last set
 * values across calls, since nothing in the class resets them.
 */
public class RegistrationFragmentPresenter extends AbsPresenter<LoginContract.RegisterFragmentView> implements LoginContract.RegPresenter {

    /**
     * Null means no withdrawal card; registerAccountRx then sends none of the card fields.
     */
    private BankCard regBankCard = null;
    /**
     * Sent as the card number only when regBankCard is non-null; stays empty if never set.
     */
    private String regBankCardNumber = "";
    /**
     * Sent as the currency on every normal registration, an empty string if setRegCurrency was
     * never called; social registration does not send it.
     */
    private String regCurrency = "";

    public void setRegBankCard(BankCard bankCard) {
        this.regBankCard = bankCard;
    }

    public void setRegBankCardNumber(String bankCardNumber) {
        this.regBankCardNumber = bankCardNumber;
    }

    public void setRegCurrency(String currency) {
        this.regCurrency = currency;
    }

    @Override
    public void requestRegistrationCode(Context context) {
        // Shows the loader when the request is subscribed; the result goes to
        // onRequestRegCodeSuccess and any error to onRequestRegCodeFailed. This fetches the same
        // registration params as the second step of requestRegParamRx, without the phone-country
        // step.
        addDisposable(new GetKZSdkRegistrationParamApi(context).execute()
                .doOnSubscribe(disposable -> getView().onLoading())
                .subscribe(kzSdkRegistrationParams -> getView().onRequestRegCodeSuccess(kzSdkRegistrationParams),
                        throwable -> getView().onRequestRegCodeFailed(throwable)));
    }

    @Override
    public void requestPhoneVerifyCodeRx(Context context, String phone, String username, String countryCode) {
        // If a loader is already showing, it is kept instead of shown again. Only the completion
        // callback calls onFinishLoading.
        if (!getView().isLoading())
            getView().onLoading();

        // The phone, username and country code are set on the api before execute is called, so
        // execute sends the values given here.
        GetKZSdkSendSmsApi regSendSmsApi = new GetKZSdkSendSmsApi(context);
        regSendSmsApi.setPhone(phone);
        regSendSmsApi.setUsername(username);
        regSendSmsApi.setUPhoneCountry(countryCode);
        // The completion callback follows the success emission, so onFinishLoading runs after
        // onRequestVerifyCodeSuccess.
        addDisposable(regSendSmsApi.execute()
                .subscribe(regSendSmsResult -> getView().onRequestVerifyCodeSuccess(regSendSmsResult),
                        throwable -> getView().onRequestVerifyCodeFailed(throwable),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void requestEmailVerifyCodeRx(Context context, String email, String username) {
        // Unlike the SMS request, a loader already showing is closed here instead of kept, and a
        // new one is shown only when none was showing; completion calls onFinishLoading again.
        if (getView().isLoading())
            getView().onFinishLoading();
        else
            getView().onLoading();

        // Email and username are both set on the api; the success value is passed to the view
        // unchanged.
        GetKZSdkSendEmailCodeApi sendEmailCodeApi = new GetKZSdkSendEmailCodeApi(context);
        sendEmailCodeApi.setEmail(email);
        sendEmailCodeApi.setUsername(username);
        addDisposable(sendEmailCodeApi.execute()
                .subscribe(integer -> getView().onRequestEmailVerifyCodeSuccess(integer),
                        throwable -> getView().onRequestEmailVerifyCodeFailed(throwable),
                        () -> getView().onFinishLoading()));
    }

    @Override
    public void requestRegParamRx(Context context) {
        // Runs two requests one after another: the supported phone countries come first, and the
        // registration params are requested only after they arrive. If the country request fails,
        // the params request is never made and that error goes to onRequestRegParamFailed.
        addDisposable(new GetKZSdkSupportedPhoneCountryApi(context).execute()
                .flatMap(getPhoneSupportedCountriesApiResponse -> {
                    // The country list reaches the view from inside flatMap, before the params
                    // request starts, so the view can already hold countries when the params
                    // request then fails and onRequestRegParamFailed runs.
                    getView().onRequestSupportedPhoneCountrySuccess(getPhoneSupportedCountriesApiResponse.getPhoneCountryArrayList());
                    return new GetKZSdkRegistrationParamApi(context).execute();
                })
                .subscribe(kzSdkRegistrationParam -> getView().onRequestRegParamSuccess(kzSdkRegistrationParam),
                        throwable -> getView().onRequestRegParamFailed(throwable)));
    }

    @Override
    public void registerAccountRx(Context context, String loginName, String password, String realName, String email, String phone, String qq, String withdrawalPsw, int day, int month, int year, String agCode, String verifyCode, String wechat, String verifyPhone, String txtEmailVerify, String countryCode, boolean courtesyCall,
                                  String whatsapp, String telegram, String skype, String facebook, String line, String tiktok, String XID, String google, String zalo, String googleDriveFileId, String googleDriveFileUrl, String g_recaptcha_response, String visitorId) {
        GetKZSdkRegisterAccountApi getKZSdkRegisterAccountApi = new GetKZSdkRegisterAccountApi(context);
        getKZSdkRegisterAccountApi.setParamLoginName(loginName);
        getKZSdkRegisterAccountApi.setParamPassword(password);
        getKZSdkRegisterAccountApi.setParamRealName(realName);
        getKZSdkRegisterAccountApi.setParamEmail(email);
        getKZSdkRegisterAccountApi.setParamPhone(phone);
        getKZSdkRegisterAccountApi.setParamQq(qq);
        getKZSdkRegisterAccountApi.setParamWithdrawPassword(withdrawalPsw);
        getKZSdkRegisterAccountApi.setParamBirthdayDay(day);
        getKZSdkRegisterAccountApi.setParamBirthdayMonth(month);
        getKZSdkRegisterAccountApi.setParamBirthdayYear(year);
        getKZSdkRegisterAccountApi.setParamAgentCode(agCode);
        getKZSdkRegisterAccountApi.setParamVerifycode(verifyCode);
        getKZSdkRegisterAccountApi.setWeiXin(wechat);
        getKZSdkRegisterAccountApi.setParamSmsCode(verifyPhone);
        getKZSdkRegisterAccountApi.setParamWhatsapp(whatsapp);
        getKZSdkRegisterAccountApi.setParamTelegram(telegram);
        getKZSdkRegisterAccountApi.setParamSkype(skype);
        getKZSdkRegisterAccountApi.setParamFacebook(facebook);
        getKZSdkRegisterAccountApi.setParamLine(line);
        getKZSdkRegisterAccountApi.setParamTiktok(tiktok);
        getKZSdkRegisterAccountApi.setParamX(XID);
        getKZSdkRegisterAccountApi.setParamGoogle(google);
        getKZSdkRegisterAccountApi.setParamZalo(zalo);
        // The two googleDrive arguments are sent through setGpn and setUtm, in that order.
        getKZSdkRegisterAccountApi.setGpn(googleDriveFileId);
        getKZSdkRegisterAccountApi.setUtm(googleDriveFileUrl);
        getKZSdkRegisterAccountApi.setVisitorId(visitorId);
        // The recaptcha response is passed as the captcha value.
        getKZSdkRegisterAccountApi.setCaptchaValidate(g_recaptcha_response);

        // Set others.
        getKZSdkRegisterAccountApi.setEmailCode(txtEmailVerify);
        getKZSdkRegisterAccountApi.setPhoneCountry(countryCode);
        // The provider is fixed to the string appsflyer; unlike the social path, no provider id is
        // set here.
        getKZSdkRegisterAccountApi.setProvider("appsflyer");
        // regCurrency and the card fields below come from presenter state set through the setters,
        // not from the arguments.
        getKZSdkRegisterAccountApi.setCurrency(regCurrency);

        // With no card chosen, none of the three card values is sent, even if a card number was
        // set.
        if (regBankCard != null) {
            getKZSdkRegisterAccountApi.setWtdCardBankCode(regBankCard.getBankCode());
            getKZSdkRegisterAccountApi.setWtdCardBankName(regBankCard.getBankName());
            getKZSdkRegisterAccountApi.setWtdCardNumber(regBankCardNumber);
        }

        // Turns off the api's own error toast; the failure is delivered through
        // onRegisterAccountFailed.
        getKZSdkRegisterAccountApi.suppressErrorToast(true);
        addDisposable(getKZSdkRegisterAccountApi.execute()
                .subscribe(aBoolean -> {
                    // On success the first-conversion event is tracked before the click label is
                    // reset, and both run before the view is told, so they are done before any
                    // view callback code runs.
                    AdjustSdkUtil.trackEvent(AdjustSdkUtil.FIRST_CONVERSION);
                    AdjustSdkUtil.resetAdjustClickLabel(context);

                    // The view gets back the login name and password it supplied, the same pair
                    // loadMemberInfoRx takes.
                    getView().onRegisterAccountSuccess(loginName, password);
                }, throwable -> getView().onRegisterAccountFailed(throwable)));
    }

    @Override
    public void registerSocialAccountRx(Context context, String loginName, String password, String realName, String email, String phone,
                                        String qq, String withdrawalPsw, int day, int month, int year,
                                        String agCode, String verifyCode, String wechat, String verifyPhone,
                                        String txtEmailVerify, String countryCode, boolean courtesyCall,
                                        String whatsapp, String telegram, String skype, String facebook, String line,
                                        String zalo, String googleDriveFileId, String googleDriveFileUrl,
                                        String g_recaptcha_response, String visitorId,
                                        SocialRegisterPlatform platform, String socialId) {
        // Builds the same fields as a normal registration, plus the social id and platform, but
        // without tiktok, X, google, currency or withdrawal card values.
        GetKZSdkSocialRegisterApi api = new GetKZSdkSocialRegisterApi(context);
        api.setParamLoginName(loginName);
        api.setParamPassword(password);
        api.setParamRealName(realName);
        api.setParamEmail(email);
        api.setParamPhone(phone);
        api.setParamQq(qq);
        api.setParamWithdrawPassword(withdrawalPsw);
        api.setParamBirthdayDay(day);
        api.setParamBirthdayMonth(month);
        api.setParamBirthdayYear(year);
        api.setParamAgentCode(agCode);
        api.setParamVerifycode(verifyCode);
        api.setWeiXin(wechat);
        api.setParamSmsCode(verifyPhone);
        api.setParamWhatsapp(whatsapp);
        api.setParamTelegram(telegram);
        api.setParamSkype(skype);
        api.setParamFacebook(facebook);
        api.setParamLine(line);
        api.setParamZalo(zalo);
        api.setGpn(googleDriveFileId);
        api.setUtm(googleDriveFileUrl);
        api.setVisitorId(visitorId);
        api.setCaptchaValidate(g_recaptcha_response);

        // Set others.
        api.setEmailCode(txtEmailVerify);
        api.setSocialId(socialId);
        // The platform enum is sent by its constant name, so platform must not be null or name()
        // throws.
        api.setPlatform(platform.name());
        api.setPhoneCountry(countryCode);
        api.setProvider("appsflyer");
        // The provider id is read from the AppsFlyer helper for this context, which the normal
        // registration path does not send.
        api.setProviderId(AppsFlyerUtil.getUID(context));

        api.suppressErrorToast(true);

        addDisposable(api.execute()
                .subscribe(
                        result -> {
                            // Tracking and the click-label reset run in the same order as in
                            // registerAccountRx, before the view hears of success.
                            AdjustSdkUtil.trackEvent(AdjustSdkUtil.FIRST_CONVERSION);
                            AdjustSdkUtil.resetAdjustClickLabel(context);

                            getView().onRegisterSocialAccountSuccess(loginName, password);
                        },
                        throwable -> getView().onRegisterSocialAccountFailed(throwable)
                ));
    }

    @Override
    public void loadMemberInfoRx(Context context, String loginName, String password) {
        // Failure of any required step in loginAsMemberFromRegistration reaches onLoginFailed; on
        // success the Boolean is ignored and onLoginSuccess is called.
        addDisposable(loginAsMemberFromRegistration(context, loginName, password)
                .subscribe(aBoolean -> getView().onLoginSuccess(),
                        throwable -> getView().onLoginFailed(throwable)));
    }

    /**
     * Reads member info, then fetches four side resources in parallel and stores each in the
     * caches before saving the member as main page info.
     */
    private Observable<Boolean> loginAsMemberFromRegistration(Context context, String loginName, String password) {
        // The red pocket, popup and banner requests fail the whole chain if they error, while the
        // special red packet request is replaced by an empty SpecRedPacketInfo on error, so only
        // it is optional. zip needs one item from each source before it emits; the zipper ignores
        // them and forwards memberInfo, so the four results are kept only through the doOnNext
        // cache writes.
        return (Observable<Boolean>) new GetKZSdkMemberInfoApi(context).execute()
                .flatMap((Function<MemberInfo, ObservableSource<MemberInfo>>) memberInfo -> Observable.zip(
                        new GetKZSdkRedPocketInfoApi(context).execute().doOnNext(redPocketInfo -> KZGameCache.Client.putRedPocketInfo(context, redPocketInfo)),
                        new GetKZSdkSpecRedPacketInfoApi(context).suppressErrorToast(true).execute()
                                .onErrorReturnItem(new SpecRedPacketInfo())
                                .doOnNext(KZApplication::setSpecRedPacketInfo),
                        new GetKZSdkGetNewMobilePopupV2Api(context).suppressErrorToast(true).execute()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(mobilePopupV2Array -> KZGameCache.Client.setMobilePopupV2List(context, mobilePopupV2Array)),
                        new GetKZSdkGetBannersApi(context).suppressErrorToast(true).execute()
                                .subscribeOn(Schedulers.io())
                                .doOnNext(getBannerResult -> {
                                    // Banner list and rotation interval are written together each
                                    // time a banner result arrives.
                                    KZGameCache.Client.putStoredBanners(context, getBannerResult.getBannerArrayList());
                                    KZGameCache.Client.putBannerRotationInterval(context, getBannerResult.getRotationInterval());
                                }),
                        (redPocketInfo, specRedPacketInfo, mobilePopupV2Array, getBannerResult) -> memberInfo
                ))
                .flatMap((Function<MemberInfo, Observable<Boolean>>) memberInfo -> {
                    // Main page info must be set before the next line, which stores the value read
                    // back from KZApplication into the user cache.
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    KZGameCache.User.putMemberInfo(context, KZApplication.getMainPageInfo());
                    // Emitting true marks the end; loadMemberInfoRx does not check the value
                    // itself.
                    return Observable.just(true);
                });
    }

    @Override
    public void mobileEnable(Context context, String phone) {
        // Only a ObraroException reaches the view. Any other error is just printed, and the view
        // gets no callback.
        addDisposable(new GetKZSdkEnableMobile(context).setPhone(phone).suppressErrorToast(true).execute()
                .subscribe(enableMobileResult -> getView().isMobileEnabled(enableMobileResult.isData()),
                        throwable -> {
                            // A ObraroException is both handed to the view and printed below.
                            if (throwable instanceof ObraroException) {
                                getView().enableMobileThrowable((ObraroException) throwable);
                            }
                            throwable.printStackTrace();
                        }));
    }

    @Override
    public void loginWebApiRx(Context context) {
        // Builds a message window reaching back a hundred years and ending at the last second of
        // today.
        final Calendar current = Calendar.getInstance();
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = Calendar.getInstance();
        // Only the year is moved back, so the start keeps the current month, day and time of day;
        // at 10:15 on any date it starts at 10:15 on that date a hundred years earlier.
        startDate.set(Calendar.YEAR, current.get(Calendar.YEAR) - 100);
        // set with six values leaves the milliseconds from getInstance untouched, so the end is
        // 23:59:59 today plus whatever milliseconds the calendar held.
        endDate.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DATE), 23, 59, 59);
        // Collects the observables the merged branch would run; the side requests below are not
        // added to it directly but run inside the login step.
        final List<Observable<?>> observables = new ArrayList<>();

        // Up to 500 messages in the window are requested in one page.
        Observable<List<Message>> getImportantMessageObservable = new GetKZSdkMessagesApi(context)
                .setParamStartDateCalendar(startDate)
                .setParamEndDateCalendar(endDate)
                .setParamPageCount(500)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<GetMessageListResult, ObservableSource<List<Message>>>) result -> {
                    // Only unread important messages are kept and stored as a new list; with three
                    // important messages of which one is read, two are stored.
                    if (!result.getImportantMessageList().isEmpty()) {
                        return Observable.fromIterable(result.getImportantMessageList())
                                .filter(message -> !message.isRead())
                                .toList()
                                .toObservable()
                                .doOnNext(messages -> KZApplication.setImportantMessages(new ArrayList<>(messages)));
                    } else {
                        // The empty branch still stores an empty list and emits one item, so the
                        // zip waiting on this source still gets a value.
                        KZApplication.setImportantMessages(new ArrayList<>());
                        return Observable.just(new ArrayList<>());
                    }
                });

        // An error here becomes an empty SpecRedPacketInfo, so this is the one side request that
        // cannot fail the zip.
        Observable<SpecRedPacketInfo> getSpecRedPocketInfoObservable = new GetKZSdkSpecRedPacketInfoApi(context)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem(new SpecRedPacketInfo())
                .doOnNext(KZApplication::setSpecRedPacketInfo);

        // Errors are not caught, so a failed red pocket request fails the whole login zip.
        Observable<RedPocketInfo> getRedPocketInfoObservableWithException = new GetKZSdkRedPocketInfoApi(context)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(redPocketInfo -> KZGameCache.Client.putRedPocketInfo(context, redPocketInfo));

        Observable<?> getMobilePopupListObservable = new GetKZSdkGetNewMobilePopupV2Api(context)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mobilePopupV2Array -> KZGameCache.Client.setMobilePopupV2List(context, mobilePopupV2Array));

        // Caches banners and their rotation interval as in the registration login path.
        Observable<GetBannerResult> getBannerResultObservable = new GetKZSdkGetBannersApi(context)
                .suppressErrorToast(true)
                .execute()
                .subscribeOn(Schedulers.io())
                .doOnNext(getBannerResult -> {
                    KZGameCache.Client.putStoredBanners(context, getBannerResult.getBannerArrayList());
                    KZGameCache.Client.putBannerRotationInterval(context, getBannerResult.getRotationInterval());
                });

        // First merged source: after the login emits member info, main page info is set and the
        // five side requests above are zipped, each contributing one item before member info is
        // passed on.
        observables.add(new GetKZSdkLoginWebApi(context)
                .setLoginName("")
                .setPassword("")
                .setCaptchaValidate("")
                .setVerifyCode("")
                .setProvider("appsflyer")
                .setProviderId("")
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<MemberInfo, ObservableSource<?>>) memberInfo -> {
                    KZApplication.setMainPageInfo(MainPageInfo.newInstance(memberInfo));
                    // zip subscribes to the five sources only here, after the login step has
                    // emitted, and discards their values in favor of memberInfo.
                    return Observable.zip(getSpecRedPocketInfoObservable, getImportantMessageObservable,
                            getRedPocketInfoObservableWithException,
                            getMobilePopupListObservable,
                            getBannerResultObservable,
                            (o, o2, o3, o4, o5) -> memberInfo);
                }));

        // Second merged source; it has no observeOn, and its result is only counted by buffer, not
        // read.
        observables.add(new GetKZSdkClientInstantInfoApi(context).execute()
                .subscribeOn(Schedulers.io()));

        // The flag is always false, so the merged requests above are not run here.
        addDisposable(Observable.just(false)
                .doOnSubscribe(disposable -> getView().onLoading())
                .flatMap((Function<Boolean, ObservableSource<?>>) aBoolean -> {
                    // observables.size() is 2, so with true both sources run at once and buffer(2)
                    // turns their two items into one list; mergeDelayError holds back an error
                    // until both end.
                    if (aBoolean) {
                        return Observable.mergeDelayError(observables, observables.size())
                                .buffer(observables.size())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    } else {
                        // The false branch emits a MemberInfo built from an empty JSON object,
                        // which the subscriber ignores.
                        return Observable.just(MemberInfo.newInstance(new JSONObject()));
                    }
                })
                .subscribe((Consumer<Object>) o -> {
                    // Auto login is turned off before the view is told of success, whichever
                    // branch emitted.
                    KZGameCache.AppPreference.setAutoLogin(context, false);
                    getView().onLoginSuccess();
                }, throwable -> getView().onLoginFailed(throwable)));
    }
}
