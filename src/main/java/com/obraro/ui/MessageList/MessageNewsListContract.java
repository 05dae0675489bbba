package com.obraro.ui.MessageList;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.GetCategoryNewsResult;

public class MessageNewsListContract {
    /**
     * catId is the category id as a string; the fragment sends its tab id, so tab 3 becomes "3".
     */
    interface Presenter {

        /**
         * Get Category News List
         * @param context
         */
        void getKZSdkGetCategoryNewsApi(Context context, String catId);

    }

    /**
     * Both callbacks are expected to end the loading state. The fragment does this in each one.
     */
    interface View extends AbsView {

        /**
         * response Category News
         * @param getCategoryNewsResult
         */
        void getKZSdkGetCategoryNewsApiResponse(GetCategoryNewsResult getCategoryNewsResult);

        /**
         * response throw exception
         * @param throwable
         */
        void getKZSdkGetCategoryNewsApiThrowable(String apiMethod, Throwable throwable);

    }
}
