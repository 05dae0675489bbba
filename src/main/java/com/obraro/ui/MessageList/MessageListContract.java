/*
 * Declares the contract between the message screen and its presenter for several content kinds:
 * private messages, announcements, activities, news categories and client info. Each presenter
 * request is answered by one or more view callbacks. Only five request kinds have a separate
 * failure callback: messages, delete message, read message, read all messages and news categories.
 * The read requests carry their items, and sometimes a flag, so the view gets back the exact items
 * that were sent.
 */
package com.obraro.ui.MessageList;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.baseclass.AbsView;
import com.obraro.object.MarqueeActivityInfo;
import com.obraro.object.MessageInfo;
import com.obraro.ui.custom.MarqueeAnnouncementInfo;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.GetMessageListResult;
import com.kzingsdk.entity.GetNewsCategoryResult;

import java.util.ArrayList;

public class MessageListContract {
    interface View extends AbsView {
        /**
         * showLoading is the same flag passed to getKZSdkMessagesApi, echoed back so the view can
         * match the response to how the fetch was started.
         */
        void getKZSdkMessagesApiResponse(GetMessageListResult getMessageListResult, boolean showLoading);
        void getKZSdkMessagesApiThrowable(String errMsg, Throwable throwable);
        void getKZSdkDeleteMessageApiResponse(boolean response);
        void getKZSdkDeleteMessageApiThrowable(String errMsg, Throwable throwable);
        /**
         * The list returned is the one given to getKZSdkReadMessageApi, so the view can update
         * exactly those entries.
         */
        void getKZSdkReadMessageApiResponse(boolean success, ArrayList<MessageInfo> tmpReadMessageIdsList, boolean isDelete);
        void getKZSdkReadMessageApiThrowable(String errMsg, Throwable throwable);
        void getKZSdkReadAllMessageApiResponse(boolean success);
        void getKZSdkReadAllMessageApiThrowable(String errMsg, Throwable throwable);
        void getKZSdkDeleteAnnouncementApiResponse(boolean response);
        void getKZSdkReadAllAnnouncementApiResponse(boolean success);
        void getKZSdkGetNewsCategoryApiThrowable(String errMsg, Throwable throwable);
        void getKZSdkGetNewsCategoryApiResponse(GetNewsCategoryResult getNewsCategoryResult);
        /**
         * flag and isDelete come back unchanged from getKZSdkReadAnnouncementApi, and the same
         * applies to activities below.
         */
        void getKZSdkReadAnnouncementApiResponse(boolean success, ArrayList<MarqueeAnnouncementInfo> tmpReadAnnouncementIdsList, boolean isDelete, int flag);
        void getKZSdkReadActivityApiResponse(boolean success, ArrayList<MarqueeActivityInfo> messageList, boolean isDelete, int flag);
        void getClientInfoResponse(ClientInstantInfo data);
    }

    interface Presenter {
        /**
         * Takes a prepared request object instead of building one, so the caller sets the query
         * parameters.
         */
        void getKZSdkMessagesApi(Context context, GetKZSdkMessagesApi getKZSdkMessagesApi, boolean showLoading);
        void getKZSdkDeleteMessageApi(Context context, ArrayList<String> messageIds);
        void getKZSdkReadMessageApi(Context context, ArrayList<MessageInfo> selectedItemList, boolean isItemClick);
        void getKZSdkReadAllMessageApi(Context context, ArrayList<String> messageIds);
        void getKZSdkDeleteAnnouncementApi(Context context, ArrayList<String> messageIds);
        void getKZSdkReadAllAnnouncementApi(Context context, ArrayList<String> messageIds);
        void getKZSdkGetNewsCategoryApi(Context context);
        void getKZSdkReadAnnouncementApi(Context context, ArrayList<MarqueeAnnouncementInfo> messageList, boolean isDelete, int flag);
        void getKZSdkReadAllActivityApi(Context context, ArrayList<String> messageIds);
        void getKZSdkReadActivityApi(Context context, ArrayList<MarqueeActivityInfo> messageList, boolean isDelete, int flag);

        void getClientInfo(Context context);
    }
}
