/*
 * Loads the activity list through the SDK request object and stores each received list in
 * KZGameCache before passing it downstream. getApi supplies a new list request, and doRequest
 * returns getActivities, whose stream writes every emitted list to the client cache as a side
 * effect. execute only delegates to baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.requests.GetActivityListAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class GetKZSdkActivitiesApi extends BaseKzSdkRx<ArrayList<ActivityItem>> {


    public GetKZSdkActivitiesApi(Context context) {
        super(context);
    }


    @Override
    protected GetActivityListAPI getApi() {
        return ObraroAPI.getActivityList();
    }

    @Override
    public Observable<ArrayList<ActivityItem>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<ActivityItem>> doRequest() {
        return getActivities();
    }

    /**
     * Get Activities
     */
    private Observable<ArrayList<ActivityItem>> getActivities() {
        // The cache write in doOnNext runs before downstream observers receive the same list. As a
        // result, code that reacts to the emission and then reads the cache sees the fresh data.
        // The request is configured with setRunWithDiffHttpClient(false) before requestRx is
        // called.
        return getApi().setRunWithDiffHttpClient(false)
                .requestRx(context)
                .doOnNext(new Consumer<ArrayList<ActivityItem>>() {
                    @Override
                    public void accept(ArrayList<ActivityItem> activityItems) throws Exception {
                        KZGameCache.Client.putStoredActivities(context, activityItems);
                    }
                });
    }

}
