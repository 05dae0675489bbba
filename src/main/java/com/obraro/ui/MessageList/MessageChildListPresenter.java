/*
 * Runs the maintenance SDK call as an RxJava stream and routes its outcome to the attached view.
 * On success the view gets the result unchanged, and on failure it gets a fixed label plus the
 * throwable. Completion does nothing. The subscription is handed to addDisposable so the base
 * presenter keeps a reference to it.
 */
package com.obraro.ui.MessageList;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlatformMaintenanceApi;
import com.obraro.baseclass.AbsPresenter;
import com.kzingsdk.entity.PlatformMaintenanceApiResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

public class MessageChildListPresenter extends AbsPresenter<MessageChildListContract.View> implements MessageChildListContract.Presenter {

    @Override
    public void getKZSdkGetPlatformMaintenanceApi(Context context) {
        Disposable disposable = new GetKZSdkGetPlatformMaintenanceApi(context)
                .execute()
                .subscribe(new io.reactivex.functions.Consumer<PlatformMaintenanceApiResult>() {
                               @Override
                               public void accept(@io.reactivex.annotations.NonNull PlatformMaintenanceApiResult result) throws Exception {
                                   getView().getKZSdkGetPlatformMaintenanceApiResponse(result);
                               }
                           }, new io.reactivex.functions.Consumer<Throwable>() {
                               @Override
                               public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                   // The label is a constant, so the view can tell failures apart
                                   // only by the throwable.
                                   getView().getKZSdkGetPlatformMaintenanceApiThrowable("getPlatformMaintenance(s)", throwable);
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });

        // Registered before returning, because nothing else in this method keeps hold of the
        // running request.
        addDisposable(disposable);
    }
}
