/*
 * Queries the member's agent withdrawal records as an Rx stream of AgentWithdrawal lists. Callers
 * set the page index and date range through chainable setters, then call execute. getApi copies
 * those fields onto the SDK request obtained from ObraroAPI. doRequest emits that request's
 * requestRx result unchanged.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.agency.AgentWithdrawal;
import com.kzingsdk.requests.GetMemberAgentWithdrawalAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkAgentWithdrawalApi extends BaseKzSdkRx<ArrayList<AgentWithdrawal>> {

    private Calendar startDateCalendar;
    private Calendar endDateCalendar;
    /**
     * Page index sent with each request. It starts at 1 when setCurrentIndex is never called, and
     * a null passed to the setter is forwarded unchanged.
     */
    private Integer currentIndex = 1;

    public GetKZSdkAgentWithdrawalApi(Context context) {
        super(context);
    }


    public GetKZSdkAgentWithdrawalApi setCurrentIndex(Integer currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public GetKZSdkAgentWithdrawalApi setStartDateCalendar(Calendar startDateCalendar){
        this.startDateCalendar = startDateCalendar;
        return this;
    }

    public GetKZSdkAgentWithdrawalApi setEndDateCalendar(Calendar endDateCalendar){
        this.endDateCalendar = endDateCalendar;
        return this;
    }

    @Override
    protected GetMemberAgentWithdrawalAPI getApi() {
        GetMemberAgentWithdrawalAPI getMemberAgentWithdrawalAPI = ObraroAPI.getMemberAgentWithdrawal();
        getMemberAgentWithdrawalAPI.setCurrentIndex(currentIndex);
        // Both date bounds are forwarded even when null, with no emptiness check, so whether an
        // open range is accepted is decided by the SDK request.
        getMemberAgentWithdrawalAPI.setStartDateCalendar(startDateCalendar);
        getMemberAgentWithdrawalAPI.setEndDateCalendar(endDateCalendar);
        return getMemberAgentWithdrawalAPI;
    }

    @Override
    public Observable<ArrayList<AgentWithdrawal>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<AgentWithdrawal>> doRequest() {
        return getApi().requestRx(context);
    }

}
