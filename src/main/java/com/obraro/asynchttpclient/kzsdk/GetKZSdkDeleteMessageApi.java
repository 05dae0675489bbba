/*
 * Deletes messages through the SDK for the ids given to setMessageIds and reduces the response to
 * true. The ids are copied into an array when they are set, getApi adds them to the request, and
 * doRequest maps its stream to a Boolean.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.DeleteMessageAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class GetKZSdkDeleteMessageApi extends BaseKzSdkRx<Boolean> {

    /**
     * Stays null until setMessageIds is called, which getApi depends on.
     */
    private String[] messageIds;

    public GetKZSdkDeleteMessageApi(Context context) {
        super(context);
    }

    @Override
    protected DeleteMessageAPI getApi() {
        DeleteMessageAPI api = ObraroAPI.deleteMessage();
        // An empty array sends the request with no ids attached.
        if (messageIds.length != 0) {
            api.addParamIds(messageIds);
        }
        return api;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return deleteMessage();
    }

    private Observable<Boolean> deleteMessage() {
        // The String response is dropped and mapped to true. Failures arrive as stream errors.
        return getApi().requestRx(context)
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        return true;
                    }
                });
    }

    public GetKZSdkDeleteMessageApi setMessageIds(ArrayList<String> ids) {
        // toArray copies the list into a new array, so later changes to the caller's list do not
        // reach the request.
        messageIds = ids.toArray(new String[ids.size()]);
        return this;
    }
}
