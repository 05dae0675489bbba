/*
 * Requests the player referral report rows as an Observable, optionally bounded by a start date,
 * an end date and a currency. Chainable setters and plain getters hold the three filters. getApi
 * copies each non-null filter onto the SDK request, and doRequest runs that request through the
 * private getBetHistories helper with the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetPlayerReferralReport;
import com.kzingsdk.requests.GetPlayerReferralReportAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkGetPlayerReferralReportApi extends BaseKzSdkRx<ArrayList<GetPlayerReferralReport>> {

    /**
     * The fields keep references to the caller's Calendar objects, so changing one after setting
     * it changes what later builds send.
     */
    private Calendar startDateCalendar;
    private Calendar endDateCalendar;
    private String currency;

    public GetKZSdkGetPlayerReferralReportApi(Context context) {
        super(context);
    }

    public Calendar getStartDateCalendar() {
        return startDateCalendar;
    }

    public GetKZSdkGetPlayerReferralReportApi setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
        return this;
    }

    public Calendar getEndDateCalendar() {
        return endDateCalendar;
    }

    public GetKZSdkGetPlayerReferralReportApi setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
        return this;
    }

    public String getCurrency() {
        return currency;
    }

    public GetKZSdkGetPlayerReferralReportApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public Observable<ArrayList<GetPlayerReferralReport>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<GetPlayerReferralReport>> doRequest() {
        return getBetHistories();
    }

    /**
     * getApi is called on each invocation, so the filters are read when doRequest runs, not when
     * they were set.
     */
    private Observable<ArrayList<GetPlayerReferralReport>> getBetHistories() {
        return getApi().requestRx(context);
    }

    @Override
    protected GetPlayerReferralReportAPI getApi() {
        GetPlayerReferralReportAPI api = ObraroAPI.getPlayerReferralReport();
        // An unset date is left off the request, which leaves that end of the range open.
        if (this.startDateCalendar != null) {
            api.setStartDateCalendar(this.startDateCalendar);
        }
        if (this.endDateCalendar != null) {
            api.setEndDateCalendar(this.endDateCalendar);
        }
        // Only null is skipped here, so an empty currency string is still sent to the request.
        if (this.currency != null) {
            api.setCurrency(this.currency);
        }
        return api;
    }

    private ArrayList<GetPlayerReferralReport> onFallback() {
        return new ArrayList<>();
    }
}
