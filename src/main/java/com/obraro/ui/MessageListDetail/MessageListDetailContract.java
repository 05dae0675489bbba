/*
 * Declares both sides of the message-detail screen: the presenter starts a delete call for one
 * kind of item (message, announcement or activity) with a list of ids, and the view gets one
 * result callback per kind plus a shared error callback that names the call.
 */
package com.obraro.ui.MessageListDetail;

import android.content.Context;

import com.obraro.baseclass.AbsView;

import java.util.ArrayList;

public class MessageListDetailContract {
    public interface View extends AbsView {
        void getKZSdkDeleteMessageApiResponse(boolean isSuccess);
        void getKZSdkDeleteAnnouncementApiResponse(boolean isSuccess);
        void getKZSdkDeleteActivityApiResponse(boolean isSuccess);
        void getKZSdkDeleteMessageApiThrowable(String apiFunctionName, Throwable throwable);
    }

    public interface Presenter {
        void getKZSdkDeleteMessageApi(Context context, ArrayList<String> messageArrayList);
        void getKZSdkDeleteAnnouncementApi(Context context, ArrayList<String> messageArrayList);
        void getKZSdkDeleteActivityApi(Context context, ArrayList<String> messageArrayList);
    }
}
