/*
 * Queries withdrawal records over an optional date range with optional paging and emits the SDK's
 * GetWithdrawRecordResult. Callers chain setters for the start date, end date, page count and
 * offset, then call execute, which defers to the inherited baseExecute. doRequest reaches getApi
 * through a private helper, and getApi copies only the values that were set onto the request
 * object.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetWithdrawRecordResult;
import com.kzingsdk.requests.GetWithdrawRecordAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkWithdrawRecordsApi extends BaseKzSdkRx<GetWithdrawRecordResult> {
    /**
     * The Calendar references themselves are kept, so any change made to those objects before
     * getApi runs is what gets passed on.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    /**
     * These are boxed Integers so that null can mean "not set"; zero is a real value and is still
     * sent.
     */
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;

    public GetKZSdkWithdrawRecordsApi(Context context) {
        super(context);
    }

    public GetKZSdkWithdrawRecordsApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkWithdrawRecordsApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkWithdrawRecordsApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkWithdrawRecordsApi setParamOffSet(Integer paramOffSet) {
        this.paramOffSet = paramOffSet;
        return this;
    }

    @Override
    public Observable<GetWithdrawRecordResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<GetWithdrawRecordResult> doRequest() {
        return getWithdrawRecords();
    }

    private Observable<GetWithdrawRecordResult> getWithdrawRecords() {
        return getApi().requestRx(context);
    }

    @Override
    protected GetWithdrawRecordAPI getApi() {
        GetWithdrawRecordAPI api = ObraroAPI.getWithdrawRecord();

        // Each parameter is guarded only by a null check. For example, an offset of 0 with a page
        // count of 20 sends both values, while leaving the offset null leaves it off the request.
        if (paramOffSet!=null){
            api.setParamOffset(paramOffSet);
        }

        if (paramPageCount!=null){
            api.setParamPageCount(paramPageCount);
        }

        // Start and end dates are added independently, so one bound may be sent without the other;
        // nothing here checks that the start comes before the end.
        if (paramStartDateCalendar!=null){
            api.setParamStartDateCalendar(this.paramStartDateCalendar);
        }

        if (paramEndDateCalendar!=null){
            api.setParamEndDateCalendar(this.paramEndDateCalendar);
        }

        return api;
    }

}
