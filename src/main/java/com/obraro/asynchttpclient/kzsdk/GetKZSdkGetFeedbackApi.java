/*
 * Requests one page of feedback records as an Observable, paged by offset and page count. The
 * chainable setters store the paging values, getApi copies both onto the SDK request when it is
 * built, and doRequest runs that request with the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetFeedbackResult;
import com.kzingsdk.requests.GetFeedbackAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

/**
 * 获取反馈纪录
 */
public class GetKZSdkGetFeedbackApi extends BaseKzSdkRx<GetFeedbackResult> {

    private int offset = 0;
    /**
     * No initializer is given, so this is 0 until setPageCount is called, and getApi sends it
     * either way.
     */
    private int pageCount;

    public GetKZSdkGetFeedbackApi(Context context) {
        super(context);
    }

    @Override
    protected GetFeedbackAPI getApi() {
        GetFeedbackAPI api = ObraroAPI.getFeedback();
        api.setOffset(offset);
        api.setPageCount(pageCount);
        return api;
    }

    @Override
    protected Observable<GetFeedbackResult> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    public Observable<GetFeedbackResult> execute() {
        return super.baseExecute();
    }

    public GetKZSdkGetFeedbackApi setOffSet(int offset) {
        this.offset = offset;
        return this;
    }

    public GetKZSdkGetFeedbackApi setPageCount(int pageCount) {
        this.pageCount = pageCount;
        return this;
    }
}
