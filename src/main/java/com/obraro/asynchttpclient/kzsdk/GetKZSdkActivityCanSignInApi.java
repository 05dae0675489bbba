/*
 * Wraps the SDK's can-sign-in check for one activity. execute() builds the request and sends it
 * through the base class's threading and error handling.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.ActivityCanSignInResult;
import com.kzingsdk.requests.ActivityCanSignInAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

/**
 * Asks whether the member can sign in to a check-in activity today. The SDK result is passed
 * through unchanged.
 */
public class GetKZSdkActivityCanSignInApi extends BaseKzSdkRx<ActivityCanSignInResult> {

    /**
     * Starts as an empty string, not null, so setActid never receives null unless setActId(null)
     * is called.
     */
    private String actId = "";

    public GetKZSdkActivityCanSignInApi(Context context) {
        super(context);
    }

    @Override
    protected ActivityCanSignInAPI getApi() {
        // Read when execute() calls doRequest(), so a later setActId does not change a request
        // that was already built.
        return ObraroAPI.activityCanSignIn().setActid(actId);
    }

    @Override
    public Observable<ActivityCanSignInResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ActivityCanSignInResult> doRequest() {
        return getApi().requestRx(context);
    }

    public GetKZSdkActivityCanSignInApi setActId(String actId) {
        this.actId = actId;
        return this;
    }
}
