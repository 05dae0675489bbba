/*
 * Requests gift history over an optional date range and converts the SDK result into a list of the
 * app's TrxGiftHistories objects. Chainable setters store the start and end Calendars, and getApi
 * copies the non-null ones onto the request through its setParam methods. doRequest runs the
 * request with the inherited context and then maps the result.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.TrxGiftHistories;
import com.kzingsdk.requests.GetGiftHistoryAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * API {@link TrxGiftHistories}
 */

public class GetKZSdkGiftHistoryApi extends BaseKzSdkRx<ArrayList<TrxGiftHistories>> {

    private Calendar startDateCalendar;
    private Calendar endDateCalendar;

    public GetKZSdkGiftHistoryApi(Context context) {
        super(context);
    }

    @Override
    protected GetGiftHistoryAPI getApi() {
        GetGiftHistoryAPI api = ObraroAPI.getGiftHistory();
        // A null date is left off the request, so the range can be open at either end.
        if (this.startDateCalendar != null) {
            api.setParamStartDateCalendar(this.startDateCalendar);
        }
        if (this.endDateCalendar != null) {
            api.setParamEndDateCalendar(this.endDateCalendar);
        }
        return api;
    }

    public Observable<ArrayList<TrxGiftHistories>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<TrxGiftHistories>> doRequest() {
        // The map step turns each emitted SDK result into an ArrayList through
        // TrxGiftHistories.asList; an error from requestRx bypasses map and reaches the subscriber
        // unchanged.
        return getApi().requestRx(context).map(TrxGiftHistories::asList);
    }

    public GetKZSdkGiftHistoryApi setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
        return this;
    }

    public GetKZSdkGiftHistoryApi setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
        return this;
    }
}
