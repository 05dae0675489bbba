/*
 * Declares both sides of the referral report screen: the presenter runs a report request, and the
 * view gets back either the report list or a tagged error.
 */
package com.obraro.ui.ReferrerReport;

import android.content.Context;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetPlayerReferralReportApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.GetPlayerReferralReport;

import java.util.ArrayList;

public class ReferrerReportContract {

    interface View extends AbsView {

        void getKZSdkGetPlayerReferralReportApiResponse(ArrayList<GetPlayerReferralReport> response);
        void getKZSdkGetPlayerReferralReportApiThrowable(String apiType, Throwable throwable);

    }

    interface Presenter{
        void getKZSdkGetPlayerReferralReportApi(Context context, GetKZSdkGetPlayerReferralReportApi api, boolean showLoading);
    }

}
