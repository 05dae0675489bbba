/*
 * Runs the add-card SDK calls as RxJava chains and passes the results to the activity's View
 * callbacks. Each subscription is registered with addDisposable. Adding a card runs three calls in
 * order: the add request, then a fresh member-info fetch that is cached on the main page info,
 * then the withdraw bank list. The view receives the add message together with that list. The
 * phone-verification calls are single requests; an error at any stage reaches the matching
 * throwable callback.
 */
package com.obraro.ui.AddBankCard;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkAddBankCardApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMemberInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRequestVerifyPlayerPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkVerifyPlayerPhoneApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkWithdrawBankListAPI;
import com.obraro.baseclass.AbsPresenter;
import com.kzingsdk.entity.MemberInfo;
import com.kzingsdk.entity.WithdrawInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class AddBankCardActivityPresenter extends AbsPresenter<AddBankCardActivityContract.View> implements AddBankCardActivityContract.Presenter {

    @Override
    public void requestAddBankCardRx(GetKZSdkAddBankCardApi addBankCardApi, Context context) {
        // A one-element array so the anonymous stages can write the add-card message and the final
        // subscriber can read it; a plain local would have to be effectively final.
        final String[] message = {""};

        addDisposable(addBankCardApi.execute()
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(String s) throws Exception {
                        GetKZSdkMemberInfoApi memberInfoApi = new GetKZSdkMemberInfoApi(context);
                        // Member info is fetched again after the card is added, so the cached
                        // member info matches the server.
                        return memberInfoApi.execute()
                                .flatMap(new Function<MemberInfo, ObservableSource<String>>() {
                                    @Override
                                    public ObservableSource<String> apply(MemberInfo memberInfo) throws Exception {

                                        //cache
                                        KZApplication.getMainPageInfo().setMemberInfo(memberInfo);

                                        // Emits the add-card message unchanged, so the next stage
                                        // still has it after the member-info call.
                                        return Observable.just(s);
                                    }
                                });
                    }
                })
                .flatMap(new Function<String, ObservableSource<WithdrawInfo>>() {
                    @Override
                    public ObservableSource<WithdrawInfo> apply(String s) throws Exception {
                        // Saved here because the next stage emits WithdrawInfo, and the string is
                        // needed again in the final callback.
                        message[0] = s;
                        GetKZSdkWithdrawBankListAPI withdrawBankListAPI = new GetKZSdkWithdrawBankListAPI(context);
                        return withdrawBankListAPI.execute();
                    }
                })
                .subscribe(
                        withdrawInfo -> getView().requestAddBankCardRxResponse(message[0], withdrawInfo),
                        throwable -> getView().requestAddBankCardRxThrowable(throwable),
                        () -> getView().onFinishLoading())
        );
    }

    @Override
    public void callRequestVerifyPlayerPhoneAPI(GetKZSdkRequestVerifyPlayerPhoneApi requestVerifyPlayerPhoneApi) {
        // Only errors clear loading here; a successful SendSmsResult relies on the view's response
        // handler to clear it.
        addDisposable(requestVerifyPlayerPhoneApi.execute()
                .subscribe(
                        sendSmsResult -> getView().requestVerifyPlayerPhoneAPIResponse(sendSmsResult),
                        throwable -> {
                            getView().onFinishLoading();
                            getView().requestVerifyPlayerPhoneAPIThrowable("callRequestVerifyPlayerPhoneAPI", throwable);
                        },
                        () -> {}));
    }

    @Override
    public void callVerifyPlayerPhoneApi(GetKZSdkVerifyPlayerPhoneApi verifyPlayerPhoneApi) {
        addDisposable(verifyPlayerPhoneApi.execute()
                .subscribe(
                        verifyPlayerPhoneResult -> {
                            // Maps status code 0 to true and every other code to false.
                            getView().verifyPlayerPhoneApiResponse(verifyPlayerPhoneResult.getStatus() == 0);
                                },
                        throwable -> getView().verifyPlayerPhoneApiThrowable("callVerifyPlayerPhoneApi", throwable),
                        () -> {}
                ));
    }

}
