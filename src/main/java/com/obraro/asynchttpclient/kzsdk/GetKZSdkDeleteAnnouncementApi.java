/*
 * Sends an announcement delete-status request for the ids given to setMessageIds and reduces any
 * response to true. getApi builds the request from the stored list, and doRequest maps its stream
 * to a Boolean.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.AnnouncementStatusApiResult;
import com.kzingsdk.requests.AnnouncementDeleteStatusAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.json.JSONArray;

public class GetKZSdkDeleteAnnouncementApi extends BaseKzSdkRx<Boolean> {

    /**
     * Holds the caller's list itself, not a copy, so changes made to that list before getApi runs
     * are included.
     */
    private ArrayList<String> messageIds;

    public GetKZSdkDeleteAnnouncementApi(Context context) {
        super(context);
    }

    @Override
    protected AnnouncementDeleteStatusAPI getApi() {
        AnnouncementDeleteStatusAPI api = ObraroAPI.announcementDeleteStatus();
        // setMessageIds must be called first, because this line reads the list. An empty list
        // sends the request with no id array.
        if (!messageIds.isEmpty()) {
            // The ids go out as a JSON array of strings, for example ["a1","b2"].
            api.setAnnouncementIdArray(new JSONArray(messageIds));
        }
        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return deleteAnnouncement();
    }

    /**
     * Every response item maps to true, so no field of the result reaches the caller. A failure
     * shows up as an error on the stream, never as false.
     */
    private Observable<Boolean> deleteAnnouncement() {
        return getApi().requestRx(context)
                .map(new Function<AnnouncementStatusApiResult, Boolean>() {
                    @Override
                    public Boolean apply(AnnouncementStatusApiResult result) throws Exception {
                        return true;
                    }
                });
    }

    public GetKZSdkDeleteAnnouncementApi setMessageIds(ArrayList<String> ids) {
        messageIds = ids;
        return this;
    }
}
