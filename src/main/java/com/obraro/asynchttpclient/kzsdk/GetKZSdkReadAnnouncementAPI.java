/*
 * Reports announcement ids as read through the SDK's announcement read-status request and maps its
 * result to true. The id list, given through setIds before execute, is turned into a JSONArray in
 * getApi. When the list is empty, the request is sent with no ids set. The code matches
 * GetKZSdkReadActivityApi, so both send the same SDK request.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.AnnouncementStatusApiResult;
import com.kzingsdk.requests.AnnouncementReadStatusAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetKZSdkReadAnnouncementAPI extends BaseKzSdkRx<Boolean>{

    /**
     * Must be non-null by the time execute runs, because getApi calls isEmpty on it directly.
     */
    private ArrayList<String> ids;

    public GetKZSdkReadAnnouncementAPI(Context context) {
        super(context);
    }

    @Override
    protected AnnouncementReadStatusAPI getApi() {
        AnnouncementReadStatusAPI api = ObraroAPI.announcementReadStatus();
        if (!ids.isEmpty()) {
            api.setAnnouncementIdArray(new JSONArray(ids));
        }
        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return readMessage();
    }

    private Observable<Boolean> readMessage() {
        // Only success matters here: the status result is dropped and replaced by true, while
        // errors pass through unchanged.
        return getApi().requestRx(context).map(new Function<AnnouncementStatusApiResult, Boolean>() {
            @Override
            public Boolean apply(AnnouncementStatusApiResult announcementStatusApiResult) throws Exception {
                return true;
            }
        });
    }

    public GetKZSdkReadAnnouncementAPI setIds(ArrayList<String> ids) {
        this.ids = ids;
        return this;
    }
}
