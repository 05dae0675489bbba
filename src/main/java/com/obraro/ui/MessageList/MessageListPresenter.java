/*
 * Sends message, announcement, activity and news-category requests through the SDK API builders
 * and hands each result or error back to the attached view. Every public method builds or receives
 * a request, executes it, subscribes with a success and an error callback, and passes the
 * subscription to addDisposable. Read calls take item objects, send only their ids, and return the
 * same objects plus the caller's flags to the view. The news-category call also stores its list in
 * KZApplication before the view receives the result.
 */
package com.obraro.ui.MessageList;

import android.content.Context;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDeleteAnnouncementApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkDeleteMessageApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetNewsCategoryApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkReadActivityApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkReadAnnouncementAPI;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkReadMessageApi;
import com.obraro.baseclass.AbsPresenter;
import com.obraro.object.MarqueeActivityInfo;
import com.obraro.object.MessageInfo;
import com.obraro.ui.custom.MarqueeAnnouncementInfo;
import com.kzingsdk.core.ObraroSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class MessageListPresenter extends AbsPresenter<MessageListContract.View> implements MessageListContract.Presenter {
    @Override
    public void getKZSdkGetNewsCategoryApi(Context context) {
        // The language code is the SDK language enum's constant name in lower case, so a constant
        // EN becomes "en". If the lookup throws, the request is sent with the empty starting
        // value.
        String code = "";
        try {
            code = ObraroSDK.getInstance().getLangCode().name().toLowerCase();
        } catch (Exception e) {
        }
        addDisposable(new GetKZSdkGetNewsCategoryApi(context).lang(code)
                .execute()
                .subscribe(getNewsCategoryResult -> {
                    // A null result still stores an empty list, so the application-wide category
                    // list is set on every success. The view receives the raw result, which may be
                    // null.
                    if (getNewsCategoryResult != null) {
                        KZApplication.setNewsCategories(getNewsCategoryResult.getNewsCategoryList());
                    } else {
                        KZApplication.setNewsCategories(new ArrayList<>());
                    }
                    getView().getKZSdkGetNewsCategoryApiResponse(getNewsCategoryResult);
                }, throwable -> getView().getKZSdkGetNewsCategoryApiThrowable("getNewsCategory(s)",throwable), () -> {
                    //No implement
                }));
    }

    @Override
    public void getKZSdkDeleteMessageApi(Context context, ArrayList<String> messageIds) {
        // The ids are sent exactly as given. The view response carries only the SDK result, and
        // the ids are not passed back.
        addDisposable(new GetKZSdkDeleteMessageApi(context).setMessageIds(messageIds)
                .execute()
                .subscribe(action -> getView().getKZSdkDeleteMessageApiResponse(action)
                        , throwable -> getView().getKZSdkDeleteMessageApiThrowable("getDeleteMessage(s)",throwable),
                        () -> {
                            //No implementation needed
                        }
                ));
    }


    @Override
    public void getKZSdkDeleteAnnouncementApi(Context context, ArrayList<String> announcementIds) {
        // Announcement ids go through the same setMessageIds builder call that messages use.
        addDisposable(new GetKZSdkDeleteAnnouncementApi(context)
                .setMessageIds(announcementIds)
                .execute()
                .subscribe(action -> getView().getKZSdkDeleteAnnouncementApiResponse(action)
                        , throwable -> getView().getKZSdkDeleteMessageApiThrowable("getDeleteMessage(s)",throwable),
                        () -> {
                            //No implementation needed
                        }
                ));
    }

    @Override
    public void getKZSdkMessagesApi(Context context, GetKZSdkMessagesApi getKZSdkMessagesApi, boolean reloadAfterRefresh) {
        // The caller builds and configures the request object before this call. This method moves
        // delivery to the Android main thread before the view callbacks run, and it passes
        // reloadAfterRefresh back unchanged.
        addDisposable(getKZSdkMessagesApi
                .execute()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getMessageListResult -> getView().getKZSdkMessagesApiResponse(getMessageListResult, reloadAfterRefresh),
                        throwable -> getView().getKZSdkMessagesApiThrowable("getMessages",throwable),
                        () -> {
                            //no implementation needed
                        }));
    }

    @Override
    public void getKZSdkReadMessageApi(Context context, ArrayList<MessageInfo> readSuccessArticleList,
                                       boolean reloadAfterRead) {
        // Ids are collected in list order, one per item, so an empty list sends an empty id list.
        // The original item list and reloadAfterRead go back to the view together with the result.
        ArrayList<String> _ids = new ArrayList<>();
        for (MessageInfo readSuccessArticle : readSuccessArticleList) {
            _ids.add(readSuccessArticle.getId());
        }
        addDisposable(new GetKZSdkReadMessageApi(context)
                .setIds(_ids)
                .execute()
                .subscribe(action -> getView().getKZSdkReadMessageApiResponse(action, readSuccessArticleList, reloadAfterRead),
                        throwable -> getView().getKZSdkReadMessageApiThrowable("getReadMessageOneMessage",throwable)));
    }

    @Override
    public void getKZSdkReadAnnouncementApi(Context context, ArrayList<MarqueeAnnouncementInfo> readAnnouncementInfoArrayList, boolean reloadAfterRead, int position) {
        // Ids are collected the same way as for messages. The position is not used here; it is
        // only passed through unchanged to the response.
        ArrayList<String> _ids = new ArrayList<>();
        for (MarqueeAnnouncementInfo readSuccessArticle : readAnnouncementInfoArrayList) {
            _ids.add(readSuccessArticle.getId());
        }
        addDisposable(new GetKZSdkReadAnnouncementAPI(context)
                .setIds(_ids)
                .execute()
                .subscribe(action -> getView().getKZSdkReadAnnouncementApiResponse(action, readAnnouncementInfoArrayList, reloadAfterRead,position),
                        throwable -> getView().getKZSdkReadMessageApiThrowable("getReadMessageOneMessage",throwable)));
    }

    @Override
    public void getKZSdkReadActivityApi(Context context, ArrayList<MarqueeActivityInfo> readActivityInfoArrayList, boolean reloadAfterRead, int position) {
        // Activity items follow the same pattern. The response goes to the activity-specific
        // callback with the list, the flag and the position.
        ArrayList<String> _ids = new ArrayList<>();
        for (MarqueeActivityInfo readSuccessArticle : readActivityInfoArrayList) {
            _ids.add(readSuccessArticle.getId());
        }
        addDisposable(new GetKZSdkReadActivityApi(context)
                .setIds(_ids)
                .execute()
                .subscribe(action -> getView().getKZSdkReadActivityApiResponse(action, readActivityInfoArrayList, reloadAfterRead,position),
                        throwable -> getView().getKZSdkReadMessageApiThrowable("getReadMessageOneMessage",throwable)));
    }

    @Override
    public void getKZSdkReadAllMessageApi(Context context, ArrayList<String> messages) {
        // The read-all variants take ids directly and return only the action result, without the
        // items or any reload flag.
        addDisposable(new GetKZSdkReadMessageApi(context)
                .setIds(messages)
                .execute()
                .subscribe(action -> getView().getKZSdkReadAllMessageApiResponse(action),
                        throwable -> getView().getKZSdkReadAllMessageApiThrowable("getReadMessageReadAll",throwable)));
    }

    @Override
    public void getKZSdkReadAllAnnouncementApi(Context context, ArrayList<String> messages) {
        addDisposable(new GetKZSdkReadAnnouncementAPI(context)
                .setIds(messages)
                .execute()
                .subscribe(action -> getView().getKZSdkReadAllAnnouncementApiResponse(action),
                        throwable -> getView().getKZSdkReadAllMessageApiThrowable("getReadMessageReadAll",throwable)));
    }

    @Override
    public void getKZSdkReadAllActivityApi(Context context, ArrayList<String> messages) {
        addDisposable(new GetKZSdkReadActivityApi(context)
                .setIds(messages)
                .execute()
                .subscribe(action -> getView().getKZSdkReadAllAnnouncementApiResponse(action),
                        throwable -> getView().getKZSdkReadAllMessageApiThrowable("getReadMessageReadAll",throwable)));
    }

    @Override
    public void getClientInfo(Context context) {
        // Client info reaches the view only on success. A failure is printed to the stack trace,
        // and the view gets no callback in that case.
        addDisposable(new GetKZSdkClientInstantInfoApi(context).execute().subscribe(clientInstantInfo -> {
            getView().getClientInfoResponse(clientInstantInfo);
        }, throwable -> {
            throwable.printStackTrace();
        }));
    }
}
