/*
 * Loads a page of bet history and wraps the SDK result in a BetHistoriesInfo. Chainable setters
 * hold the filters (game provider id, date range and currency) plus the paging values. getApi
 * copies them onto the SDK request each time it is built, and getBetHistories converts each
 * emitted result with the BetHistoriesInfo constructor.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.BetHistoriesInfo;
import com.kzingsdk.requests.GetBetHistoryListAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkBetHistoriesApi extends BaseKzSdkRx<BetHistoriesInfo> {

    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    /**
     * Page size and offset default to 20 and 1. For example, setParamPage(50).setOffset(3) sends
     * setPageCount(50) and setOffset(3).
     */
    private Integer paramPage = 20;
    private Integer offset = 1;
    private String paramGpId = null;
    /**
     * Starts as "", so a currency value is sent by default. Only an explicit null leaves it off.
     */
    private String paramCurrency = "";

    public GetKZSdkBetHistoriesApi(Context context) {
        super(context);
    }

    @Override
    public Observable<BetHistoriesInfo> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<BetHistoriesInfo> doRequest() {
        return getBetHistories();
    }

    private Observable<BetHistoriesInfo> getBetHistories() {
        return getApi().requestRx(context).map(BetHistoriesInfo::new);
    }

    @Override
    protected GetBetHistoryListAPI getApi() {
        // Gp id, page count, offset and both dates are passed through the chained setters even
        // when null. Only currency is guarded below.
        GetBetHistoryListAPI getBetHistoryListAPI = ObraroAPI.getHistoryList().
                setParamGpId(paramGpId).
                setPageCount(paramPage).
                setOffset(offset).
                setParamStartDateCalendar(paramStartDateCalendar).
                setParamEndDateCalendar(paramEndDateCalendar);
        if(paramCurrency != null){
            getBetHistoryListAPI.setParamCurrency(paramCurrency);
        }
        return getBetHistoryListAPI;
    }

    public GetKZSdkBetHistoriesApi setParamCurrency(String paramCurrency){
        this.paramCurrency = paramCurrency;
        return this;
    }

    public GetKZSdkBetHistoriesApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkBetHistoriesApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkBetHistoriesApi setParamPage(Integer paramPage) {
        this.paramPage = paramPage;
        return this;
    }

    public GetKZSdkBetHistoriesApi setParamGpId(String paramGpId) {
        this.paramGpId = paramGpId;
        return this;
    }

    public GetKZSdkBetHistoriesApi setOffset(Integer offset) {
        this.offset = offset;
        return this;
    }

}
