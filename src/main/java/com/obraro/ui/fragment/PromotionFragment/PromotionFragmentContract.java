/*
 * Defines the contract between the promotion screen and its presenter. The presenter starts four
 * requests: the activity list, one activity's content, applying to an activity, and deposit
 * options. The view receives each result through a matching response callback. The list, content
 * and apply requests also have throwable callbacks, which carry a caller string naming the request
 * that failed.
 */
package com.obraro.ui.fragment.PromotionFragment;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.obraro.object.ActivityInfo;
import com.kzingsdk.entity.ActivityContentResult;
import com.kzingsdk.entity.ActivityForm;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.deposit.DepositOption;

import java.util.ArrayList;

public class PromotionFragmentContract {

    interface View extends AbsView {
        void getKZSdkActivitiesApiResponse(ArrayList<ActivityItem> result);
        void getKZSdkActivitiesApiThrowable(String caller, Throwable e);

        void getKZSdkActivityContentApiResponse(ActivityContentResult result);
        void getKZSdkActivityContentApiThrowable(String caller, Throwable e);

        void getKZSdkApplyActivityApiResponse(ArrayList<ActivityItem> result);
        void getKZSdkApplyActivityApiThrowable(String caller, Throwable e);

        /**
         * Deposit options have no throwable callback of their own.
         */
        void getDepositOptionRxResponse(DepositOption result);

    }

    interface Presenter {
        void getKZSdkActivityContentApi(final Context context, final ActivityInfo data);
        void getKZSdkActivitiesApi(final Context context);
        void callKZSdkDepositOptionApi(final Context context);
        void getKZSdkApplyActivityApi(final Context context, final ActivityInfo data, ArrayList<ActivityForm> activityFormArrayList);
    }

}
