/*
 * Marks one feedback entry as read by sending its id through the SDK's read-feedback request, then
 * emits the SimpleApiResult unchanged.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.ReadFeedbackAPI;

import io.reactivex.Observable;

public class GetKZSdkReadFeedbackApi extends BaseKzSdkRx<SimpleApiResult> {

    /**
     * Copied onto the request without a check, so it is sent as null if setFeedbackId was not
     * called before execute.
     */
    private String feedbackId;

    public GetKZSdkReadFeedbackApi(Context context) {
        super(context);
    }

    @Override
    protected ReadFeedbackAPI getApi() {
        ReadFeedbackAPI api = ObraroAPI.readFeedback();
        api.setFeedbackId(feedbackId);
        return api;
    }

    @Override
    protected Observable<SimpleApiResult> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    public Observable<SimpleApiResult> execute() {
        return super.baseExecute();
    }

    public GetKZSdkReadFeedbackApi setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
        return this;
    }
}
