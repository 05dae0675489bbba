/*
 * Declares the promotion detail screen's contract. The presenter fetches a promotion's HTML
 * content, applies to it with optional form answers, and loads deposit options. The view receives
 * each result, and for content and apply failures also a tag naming the failed request. Deposit
 * options have only a success callback.
 */
package com.obraro.ui.PromotionDetail;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.obraro.object.ActivityInfo;
import com.kzingsdk.entity.ActivityContentResult;
import com.kzingsdk.entity.ActivityForm;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.deposit.DepositOption;

import java.util.ArrayList;

public class PromotionDetailContract {

    interface View extends AbsView {
        void getKZSdkActivityContentApiResponse(ActivityContentResult mActivityContentResult);

        void getKZSdkActivityContentApiThrowable(String tag, Throwable throwable);

        /**
         * Receives the full reloaded activity list, not just the applied item, so the view finds
         * its own entry by act id.
         */
        void getKZSdkApplyActivityApiResponse(ArrayList<ActivityItem> activityItems);

        void getKZSdkApplyActivityApiThrowable(String tag, Throwable throwable);

        void getDepositOptionRxResponse(DepositOption depositOption);
    }

    interface Presenter {
        void getKZSdkActivityContentApi(Context context, ActivityInfo data);
        void getKZSdkApplyActivityApi(Context context, ActivityInfo activityInfo, ArrayList<ActivityForm> activityFormInfo);
        void callKZSdkDepositOptionApi(Context context);
    }
}
