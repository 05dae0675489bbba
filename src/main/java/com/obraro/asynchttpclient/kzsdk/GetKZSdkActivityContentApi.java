/*
 * Fetches the content of a single activity through the SDK's activity-content request. The
 * activity id given to the constructor is applied in getApi, and doRequest sends that request with
 * the stored context. execute only delegates to baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.ActivityContentResult;
import com.kzingsdk.requests.GetActivityContentAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkActivityContentApi extends BaseKzSdkRx<ActivityContentResult> {

    /**
     * Fixed at construction and has no setter; it may be null or empty.
     */
    private String paramActid = null;

    public GetKZSdkActivityContentApi(Context context, String paramActid) {
        super(context);
        this.paramActid = paramActid;
    }

    @Override
    public Observable<ActivityContentResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ActivityContentResult> doRequest() {
        return getActivityContent();
    }


    /**
     * Get activity content
     */
    private Observable<ActivityContentResult> getActivityContent() {
        return getApi().requestRx(context);
    }

    @Override
    protected GetActivityContentAPI getApi() {
        GetActivityContentAPI getActivityContentAPI = ObraroAPI.getActivityContent();

        // A null or empty id is not set, so the request object keeps its own default for the id.
        if (!TextUtils.isEmpty(paramActid)) {
            getActivityContentAPI.setParamActid(paramActid);
        }
        return getActivityContentAPI;
    }


    private String onFallback() {
        return "";
    }
}
