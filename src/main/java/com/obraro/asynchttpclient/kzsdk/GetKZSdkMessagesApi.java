/*
 * Fetches a page of the message list through the SDK, optionally narrowed by start date, end date,
 * page size and offset. The setters only store values, and getApi copies just the non-null ones
 * onto the request. Any error is replaced by an empty GetMessageListResult, so subscribers see a
 * normal result instead of a failure.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetMessageListResult;
import com.kzingsdk.requests.GetMessageListAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.Calendar;

public class GetKZSdkMessagesApi extends BaseKzSdkRx<GetMessageListResult> {

    public GetKZSdkMessagesApi(Context context) {
        super(context);
    }

    /**
     * All four filters start as null, meaning they are not sent; calling a setter with null clears
     * that filter again.
     */
    private Calendar paramStartDateCalendar = null;
    private Calendar paramEndDateCalendar = null;
    private Integer paramPageCount = null;
    private Integer paramOffSet = null;

    public GetKZSdkMessagesApi setParamStartDateCalendar(Calendar calendar) {
        this.paramStartDateCalendar = calendar;
        return this;
    }

    public GetKZSdkMessagesApi setParamEndDateCalendar(Calendar calendar) {
        this.paramEndDateCalendar = calendar;
        return this;
    }

    public GetKZSdkMessagesApi setParamPageCount(Integer paramPageCount) {
        this.paramPageCount = paramPageCount;
        return this;
    }

    public GetKZSdkMessagesApi setParamOffSet(Integer offSet) {
        this.paramOffSet = offSet;
        return this;
    }

    @Override
    public Observable<GetMessageListResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<GetMessageListResult> doRequest() {
        return getMessageList();
    }

    private Observable<GetMessageListResult> getMessageList() {
        // onFallback() is evaluated once here, while the chain is built, not when an error
        // happens. Every error on this stream therefore emits that same empty result object.
        return getApi().requestRx(context).onErrorReturnItem(onFallback());
    }

    @Override
    protected GetMessageListAPI getApi() {
        GetMessageListAPI api = ObraroAPI.getMessageList();

        // For example, offset 20 with page count 10 sends both values, while leaving offset null
        // sends only the page count.
        if (paramOffSet != null) {
            api.setParamOffset(paramOffSet);
        }

        if (paramPageCount != null) {
            api.setParamPageCount(paramPageCount);
        }

        if (paramStartDateCalendar != null) {
            api.setParamStartDateCalendar(paramStartDateCalendar);
        }

        if (paramEndDateCalendar != null) {
            api.setParamEndDateCalendar(paramEndDateCalendar);
        }

        return api;
    }

    private GetMessageListResult onFallback() {
        return new GetMessageListResult();
    }
}
