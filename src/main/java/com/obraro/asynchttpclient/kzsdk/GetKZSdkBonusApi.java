/*
 * Fetches bonus records for an optional date range and page window, and returns them as a list of
 * BonusReturnInfo. The four filters default to null and are set through chainable setters. getApi
 * copies only the non-null ones onto the SDK request, and getBonusList converts the single SDK
 * result with BonusReturnInfo.asList.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.BonusReturnInfo;
import com.kzingsdk.requests.GetBonusListAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;

public class GetKZSdkBonusApi extends BaseKzSdkRx<ArrayList<BonusReturnInfo>> {

    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    /**
     * A null value means the matching SDK setter is never called, so that parameter keeps whatever
     * the SDK request holds on its own.
     */
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;


    public GetKZSdkBonusApi setParamStartDateCalendar(Calendar paramStartDateCalendar) {
        this.paramStartDateCalendar = paramStartDateCalendar;
        return this;
    }

    public GetKZSdkBonusApi setParamEndDateCalendar(Calendar paramEndDateCalendar) {
        this.paramEndDateCalendar = paramEndDateCalendar;
        return this;
    }

    public GetKZSdkBonusApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkBonusApi setParamOffSet(Integer paramOffSet) {
        this.paramOffSet = paramOffSet;
        return this;
    }

    public GetKZSdkBonusApi(Context context) {
        super(context);
    }

    @Override
    public Observable<ArrayList<BonusReturnInfo>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<BonusReturnInfo>> doRequest() {
        return getBonusList();
    }

    private Observable<ArrayList<BonusReturnInfo>> getBonusList() {
        // asList turns one response into the list emitted to subscribers.
        return getApi().requestRx(context).map(BonusReturnInfo::asList);
    }

    @Override
    protected GetBonusListAPI getApi() {
        // Each filter is checked on its own. For example, with only offset 2 and page count 10
        // set, the dates are left off and just setParamOffset(2) and setParamPageCount(10) run.
        GetBonusListAPI getBonusListAPI = ObraroAPI.getBonusList();
        if (paramOffSet != null) {
            getBonusListAPI.setParamOffset(paramOffSet);
        }
        if (paramPageCount != null) {
            getBonusListAPI.setParamPageCount(paramPageCount);
        }
        if (paramStartDateCalendar != null) {
            getBonusListAPI.setParamStartDateCalendar(paramStartDateCalendar);
        }
        if (paramEndDateCalendar != null) {
            getBonusListAPI.setParamEndDateCalendar(paramEndDateCalendar);
        }
        return getBonusListAPI;
    }
}
