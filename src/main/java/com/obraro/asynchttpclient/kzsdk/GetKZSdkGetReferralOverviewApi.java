/*
 * Requests referral overview data as an Observable over an optional date range. Chainable setters
 * store the start and end Calendars and getters expose them. getApi copies each one onto the SDK
 * request only when it is non-null, and doRequest runs that request through a private helper with
 * the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.ReferralOverviewData;
import com.kzingsdk.requests.GetReferralOverviewAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkGetReferralOverviewApi extends BaseKzSdkRx<ReferralOverviewData> {

    /**
     * Both dates stay null until set; a null bound is not sent, which leaves that side of the
     * range unspecified in the request.
     */
    private Calendar startDateCalendar;
    private Calendar endDateCalendar;

    public GetKZSdkGetReferralOverviewApi(Context context) {
        super(context);
    }

    public Calendar getStartDateCalendar() {
        return startDateCalendar;
    }

    public GetKZSdkGetReferralOverviewApi setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
        return this;
    }

    public Calendar getEndDateCalendar() {
        return endDateCalendar;
    }

    public GetKZSdkGetReferralOverviewApi setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
        return this;
    }

    public Observable<ReferralOverviewData> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ReferralOverviewData> doRequest() {
        return getReferralOverviewData();
    }

    /**
     * getApi is called here, so the dates are read when the request runs; a Calendar changed after
     * it was set is sent in its changed state.
     */
    private Observable<ReferralOverviewData> getReferralOverviewData() {
        return getApi().requestRx(context);
    }


    @Override
    protected GetReferralOverviewAPI getApi() {
        GetReferralOverviewAPI api = ObraroAPI.getReferralOverview();
        // Each bound is checked on its own, so a request may carry only a start date, only an end
        // date, both, or neither.
        if (this.startDateCalendar != null) {
            api.setStartDateCalendar(this.startDateCalendar);
        }
        if (this.endDateCalendar != null) {
            api.setEndDateCalendar(this.endDateCalendar);
        }
        return api;
    }

    private ReferralOverviewData onFallback() {
        return new ReferralOverviewData();
    }
}
