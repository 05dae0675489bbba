/*
 * Marks a list of announcement ids as read through the SDK's announcement read-status request, and
 * emits true once the request returns a result. setIds must be called with a non-null list before
 * execute, because getApi reads the list when it builds the request. An empty list sends the
 * request without an id array.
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

public class GetKZSdkReadActivityApi extends BaseKzSdkRx<Boolean>{

    private ArrayList<String> ids;

    public GetKZSdkReadActivityApi(Context context) {
        super(context);
    }

    @Override
    protected AnnouncementReadStatusAPI getApi() {
        AnnouncementReadStatusAPI api = ObraroAPI.announcementReadStatus();
        // The ids are wrapped in a JSONArray, so a list of the strings 12 and 15 becomes
        // ["12","15"].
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
        // The AnnouncementStatusApiResult is ignored: any emitted result maps to true, and a
        // failure stays an error.
        return getApi().requestRx(context).map(new Function<AnnouncementStatusApiResult, Boolean>() {
            @Override
            public Boolean apply(AnnouncementStatusApiResult announcementStatusApiResult) throws Exception {
                return true;
            }
        });
    }

    public GetKZSdkReadActivityApi setIds(ArrayList<String> ids) {
        this.ids = ids;
        return this;
    }
}
