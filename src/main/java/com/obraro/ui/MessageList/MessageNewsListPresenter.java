/*
 * Requests the news of one category in the SDK's current language and passes either the result or
 * the error to the view. The subscription is handed to addDisposable.
 */
package com.obraro.ui.MessageList;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetCategoryNewsApi;
import com.obraro.baseclass.AbsPresenter;
import com.kzingsdk.core.ObraroSDK;

public class MessageNewsListPresenter extends AbsPresenter<MessageNewsListContract.View> implements MessageNewsListContract.Presenter {
    @Override
    public void getKZSdkGetCategoryNewsApi(Context context,String catId) {
        // If reading the language code throws, the request is sent with the empty starting value.
        // Otherwise it is the language enum's name in lower case.
        String code = "";
        try {
            code = ObraroSDK.getInstance().getLangCode().name().toLowerCase();
        } catch (Exception e) {
        }
        addDisposable(new GetKZSdkGetCategoryNewsApi(context)
                .lang(code)
                .catId(catId)
                .execute()
                .subscribe(getCategoryNewsResult -> {
                    getView().getKZSdkGetCategoryNewsApiResponse(getCategoryNewsResult);
                }, throwable -> getView().getKZSdkGetCategoryNewsApiThrowable("getCategoryNews(s)",throwable), () -> {
                    //No implement
                }));
    }
}
