/*
 * Pages through an agent's team history within a date range, for the agent set by setAgent, via
 * the SDK. Chained setters store the range, page index and agent. getApi copies them into a new
 * request object on each call, and doRequest sends it and emits an AgentHistoryResult.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.AgentHistoryResult;
import com.kzingsdk.requests.GetAgentTeamHistoryAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkAgentTeamHistoryApi extends BaseKzSdkRx<AgentHistoryResult> {

    /**
     * Both dates default to null and are forwarded unchanged when unset.
     */
    private Calendar startDateCalendar, endDateCalendar;
    /**
     * Defaults to 1, the first page; a caller-supplied null is forwarded as null.
     */
    private Integer currentIndex = 1;
    /**
     * No default, so null is sent if setAgent is never called.
     */
    private String agent;

    public GetKZSdkAgentTeamHistoryApi(Context context) {
        super(context);
    }

    @Override
    protected GetAgentTeamHistoryAPI getApi() {
        // All four values are set unconditionally on a new request object for each call.
        GetAgentTeamHistoryAPI api = ObraroAPI.getAgentTeamHistory();
        api.setStartDateCalendar(startDateCalendar);
        api.setEndDateCalendar(endDateCalendar);
        api.setCurrentIndex(currentIndex);
        api.setAgent(agent);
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

    public GetKZSdkAgentTeamHistoryApi setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
        return this;
    }

    public GetKZSdkAgentTeamHistoryApi setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
        return this;
    }

    public GetKZSdkAgentTeamHistoryApi setCurrentIndex(Integer currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    /**
     * Returns this for chaining, like the other setters.
     */
    public GetKZSdkAgentTeamHistoryApi setAgent(String agent) {
        this.agent = agent;
        return this;
    }
}
