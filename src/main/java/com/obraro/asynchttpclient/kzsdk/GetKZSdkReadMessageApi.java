/*
 * Marks a list of message ids as read through the SDK's read-message request, and emits true when
 * the SDK returns its string response. getApi reads the ids at request time, so setIds must be
 * called with a non-null list before execute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.ReadMessageAPI;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

public class GetKZSdkReadMessageApi extends BaseKzSdkRx<Boolean>{

    private ArrayList<String> ids;

    public GetKZSdkReadMessageApi(Context context) {
        super(context);
    }

    @Override
    protected ReadMessageAPI getApi() {
        ReadMessageAPI api = ObraroAPI.readMessage();
        // An empty list adds no ids; a non-empty list is handed to addIds as a whole rather than
        // one id at a time.
        if (!ids.isEmpty()) {
            api.addIds(ids);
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
        // The SDK's string reply is not inspected, so any reply counts as success, while errors
        // still propagate.
        return getApi().requestRx(context).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String s) throws Exception {
                return true;
            }
        });
     }

    public GetKZSdkReadMessageApi setIds(ArrayList<String> ids) {
        this.ids = ids;
        return this;
    }
}
