/*
 * Runs each delete request as an Rx call whose subscription is handed to addDisposable, and
 * forwards its boolean result to the view callback for the requesting method. All three methods
 * report failures through the same view error callback with the same call name, and none of them
 * acts on completion. The id list is passed on as given; the activity sends a single id.
 */
package com.obraro.ui.MessageListDetail;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkDeleteAnnouncementApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDeleteMessageApi;
import com.obraro.baseclass.AbsPresenter;

import java.util.ArrayList;

public class MessageListDetailPresenter extends AbsPresenter<MessageListDetailContract.View> implements MessageListDetailContract.Presenter{

    @Override
    public void getKZSdkDeleteMessageApi(Context context, ArrayList<String> messageArrayList) {
        addDisposable(new GetKZSdkDeleteMessageApi(context)
                .setMessageIds(messageArrayList)
                .execute()
                .subscribe(isSuccess -> {
                            // getView() is read when the result arrives, not when the call starts.
                            getView().getKZSdkDeleteMessageApiResponse(isSuccess);
                        }, throwable -> getView().getKZSdkDeleteMessageApiThrowable("getDeleteMessage(s)", throwable),
                        () -> {
                        }));
    }

    @Override
    public void getKZSdkDeleteAnnouncementApi(Context context, ArrayList<String> messageArrayList) {
        addDisposable(new GetKZSdkDeleteAnnouncementApi(context)
                .setMessageIds(messageArrayList)
                .execute()
                .subscribe(isSuccess -> {
                            getView().getKZSdkDeleteAnnouncementApiResponse(isSuccess);
                        }, throwable -> getView().getKZSdkDeleteMessageApiThrowable("getDeleteMessage(s)", throwable),
                        () -> {
                        }));
    }

    @Override
    public void getKZSdkDeleteActivityApi(Context context, ArrayList<String> messageArrayList) {
        addDisposable(new GetKZSdkDeleteAnnouncementApi(context)
                .setMessageIds(messageArrayList)
                .execute()
                .subscribe(isSuccess -> {
                            getView().getKZSdkDeleteActivityApiResponse(isSuccess);
                        }, throwable -> getView().getKZSdkDeleteMessageApiThrowable("getDeleteMessage(s)", throwable),
                        () -> {
                        }));
    }
}
