/*
 * Requests a page of friend referral log entries, optionally filtered by a date range and by one
 * or more status codes. Chainable setters collect the filters in fields, getApi copies them onto
 * the SDK request at build time, and doRequest runs that request with the inherited context. The
 * filters stay on the instance, so reusing it for another query keeps the earlier values.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetFriendRefLogResult;
import com.kzingsdk.requests.GetFriendRefLogsAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.HashSet;

public class GetKZSdkGetFriendRefLogsApi extends BaseKzSdkRx<GetFriendRefLogResult> {

    private int page = 1;
    private Calendar startDateCalendar;
    private Calendar endDateCalendar;
    /**
     * The HashSet drops duplicate statuses, and its iteration order is not fixed, which means the
     * order of the addStatus calls in getApi is not fixed either.
     */
    private HashSet<Integer> statusSet = new HashSet<>();


    public GetKZSdkGetFriendRefLogsApi(Context context) {
        super(context);
    }

    @Override
    protected GetFriendRefLogsAPI getApi() {
        GetFriendRefLogsAPI api = ObraroAPI.getFriendRefLogs();
        // A null date is left off the request, so either end of the range can stay open.
        if (this.startDateCalendar != null) {
            api.setStartDateCalendar(this.startDateCalendar);
        }
        if (this.endDateCalendar != null) {
            api.setEndDateCalendar(this.endDateCalendar);
        }

        if (!statusSet.isEmpty()) {
            for (Integer status : statusSet) {
                api.addStatus(status);
            }
        }

        // The page is always sent; it is 1 unless setPage changed it.
        api.setPage(this.page);
        return api;
    }

    @Override
    public Observable<GetFriendRefLogResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<GetFriendRefLogResult> doRequest() {
        return getApi().requestRx(context);
    }

    /**
     * 设置页数
     */
    public GetKZSdkGetFriendRefLogsApi setPage(int page) {
        this.page = page;
        return this;
    }

    /**
     * 设置起始日期
     */
    public GetKZSdkGetFriendRefLogsApi setStartDateCalendar(Calendar calendar) {
        this.startDateCalendar = calendar;
        return this;
    }

    /**
     * 设置结束日期
     */
    public GetKZSdkGetFriendRefLogsApi setEndDateCalendar(Calendar calendar) {
        this.endDateCalendar = calendar;
        return this;
    }

    /**
     * 添加状态筛选
     * @param status 状态
     */
    public GetKZSdkGetFriendRefLogsApi setStatus(int status){
        statusSet.add(status);
        return this;
    }
}
