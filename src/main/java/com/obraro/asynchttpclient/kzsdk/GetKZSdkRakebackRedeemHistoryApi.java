/*
 * Queries the rakeback redeem history through the SDK, paged by count and offset and filtered by
 * date range, gpType and currency. getApi copies every field onto the request with no null or
 * empty checks, so unset dates and currency are passed as null. The history result is emitted
 * unchanged.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.RakebackRedeemHistoryResult;
import com.kzingsdk.requests.GetRakebackRedeemHistoryAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkRakebackRedeemHistoryApi extends BaseKzSdkRx<RakebackRedeemHistoryResult>{
    /**
     * Paging uses a page count of 10 at offset 0 when the setters are not called.
     */
    private Integer pageCount = 10;
    private Integer offset = 0;
    private Calendar startDateCalendar;
    private Calendar endDateCalendar;
    /**
     * Defaults to "" rather than null, so it is sent as an empty string unless set; currency has
     * no default.
     */
    private String gpType = "";
    private String currency;

    public GetKZSdkRakebackRedeemHistoryApi(Context context) {
        super(context);
    }

    @Override
    protected Observable<RakebackRedeemHistoryResult> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    protected GetRakebackRedeemHistoryAPI getApi() {
        return ObraroAPI.getRakebackRedeemHistory()
                .setPageCount(pageCount)
                .setCurrency(currency)
                .setOffset(offset)
                .setGpType(gpType)
                .setGpid("0")
                .setStartDateCalendar(startDateCalendar)
                .setEndDateCalendar(endDateCalendar);
    }

    @Override
    public Observable<RakebackRedeemHistoryResult> execute() {
        return super.baseExecute();
    }

    public GetKZSdkRakebackRedeemHistoryApi setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
        return this;
    }

    public GetKZSdkRakebackRedeemHistoryApi setOffset(Integer offset) {
        this.offset = offset;
        return this;
    }

    public GetKZSdkRakebackRedeemHistoryApi setStartDateCalendar(Calendar startDateCalendar) {
        this.startDateCalendar = startDateCalendar;
        return this;
    }

    public GetKZSdkRakebackRedeemHistoryApi setEndDateCalendar(Calendar endDateCalendar) {
        this.endDateCalendar = endDateCalendar;
        return this;
    }

    public GetKZSdkRakebackRedeemHistoryApi setGpType(String gpType) {
        this.gpType = gpType;
        return this;
    }

    public GetKZSdkRakebackRedeemHistoryApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }
}
