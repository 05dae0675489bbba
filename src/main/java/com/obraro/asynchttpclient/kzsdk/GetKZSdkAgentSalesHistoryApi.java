/*
 * Fetches agent commission summaries over a date range and page, optionally filtered by player
 * name. Chained setters store the filters. getApi builds a fresh request object from them, and
 * doRequest sends it and emits the list of AgentCommissionSummary.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.agency.AgentCommissionSummary;
import com.kzingsdk.requests.GetMemberAgentSalesHistoryAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkAgentSalesHistoryApi extends BaseKzSdkRx<ArrayList<AgentCommissionSummary>> {
    /**
     * Defaults to "", so an unset player name is sent as empty text rather than null.
     */
    private String playerName = "";
    /**
     * Starts at 1, the first page. It is boxed, so a null set by a caller is passed through.
     */
    private Integer currentIndex = 1;
    /**
     * No defaults; null dates reach the request unchanged.
     */
    private Calendar startDateCalendar, endDateCalendar;

    public GetKZSdkAgentSalesHistoryApi(Context context) {
        super(context);
    }

    public GetKZSdkAgentSalesHistoryApi setPlayerName(String playerName) {
        this.playerName = playerName;
        return this;
    }

    public GetKZSdkAgentSalesHistoryApi setCurrentIndex(Integer currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public GetKZSdkAgentSalesHistoryApi setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
        return this;
    }

    public GetKZSdkAgentSalesHistoryApi setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
        return this;
    }

    @Override
    protected GetMemberAgentSalesHistoryAPI getApi() {
        GetMemberAgentSalesHistoryAPI getMemberAgentSalesHistoryAPI = ObraroAPI.getMemberAgentSalesHistory();
        // Every filter is passed unconditionally each time getApi runs. Values changed after one
        // request therefore apply to the next request.
        getMemberAgentSalesHistoryAPI.setPlayerName(playerName);
        getMemberAgentSalesHistoryAPI.setCurrentIndex(currentIndex);
        getMemberAgentSalesHistoryAPI.setStartDateCalendar(startDateCalendar);
        getMemberAgentSalesHistoryAPI.setEndDateCalendar(endDateCalendar);

        return getMemberAgentSalesHistoryAPI;
    }

    @Override
    public Observable<ArrayList<AgentCommissionSummary>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<AgentCommissionSummary>> doRequest() {
        return getApi().requestRx(context);
    }

}
