/*
 * Pages through an agent's player history within a date range via the SDK. Chained setters store
 * the range and the page index. getApi copies all three into a new request object on each call,
 * and doRequest sends it and emits an AgentHistoryResult.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.AgentHistoryResult;
import com.kzingsdk.requests.GetAgentPlayerHistoryAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkAgentPlayerHistoryApi extends BaseKzSdkRx<AgentHistoryResult> {
    /**
     * Both start null and are forwarded as they are if never set.
     */
    private Calendar startDateCalendar, endDateCalendar;
    /**
     * Defaults to 1, so an unset index requests the first page. Being a boxed Integer, a null
     * passed to setCurrentIndex is forwarded as null.
     */
    private Integer currentIndex = 1;

    public GetKZSdkAgentPlayerHistoryApi(Context context) {
        super(context);
    }

    @Override
    protected GetAgentPlayerHistoryAPI getApi() {
        // All three values are set without empty or null checks, so whatever the fields hold at
        // call time is sent.
        GetAgentPlayerHistoryAPI api = ObraroAPI.getAgentPlayerHistory();
        api.setStartDateCalendar(startDateCalendar);
        api.setEndDateCalendar(endDateCalendar);
        api.setCurrentIndex(currentIndex);
        return api;
    }

    @Override
    public Observable<AgentHistoryResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<AgentHistoryResult> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkAgentPlayerHistoryApi setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
        return this;
    }

    public GetKZSdkAgentPlayerHistoryApi setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
        return this;
    }

    public GetKZSdkAgentPlayerHistoryApi setCurrentIndex(Integer currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }
}
