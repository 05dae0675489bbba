/*
 * Defines the two interfaces that the referral overview screen and its presenter talk through.
 */
package com.obraro.ui.referralOverview;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetReferralOverviewApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.ReferralOverviewData;

public class ReferralOverviewContract {


    interface View extends AbsView {

        void getKZSdkGetReferralOverviewApiResponse(ReferralOverviewData data);

        /**
         * item names the request that failed; the activity only logs it.
         */
        void getKZSdkGetReferralOverviewApiThrowable(String item, Throwable throwable);
    }

    interface Presenter {
        void getKZSdkGetReferralOverviewApi(Context context, GetKZSdkGetReferralOverviewApi getKZSdkGetReferralOverviewApi);
    }
}
