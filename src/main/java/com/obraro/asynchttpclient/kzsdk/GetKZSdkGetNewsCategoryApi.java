/*
 * Fetches news categories for a language as an Observable. The chainable lang setter stores the
 * language, getApi passes it to the SDK request, and doRequest runs that request through a private
 * helper with the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetNewsCategoryResult;
import com.kzingsdk.requests.GetNewsCategoryAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkGetNewsCategoryApi extends BaseKzSdkRx<GetNewsCategoryResult> {

    private String lang;

    public GetKZSdkGetNewsCategoryApi(Context context) {
        super(context);
    }

    @Override
    public Observable<GetNewsCategoryResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<GetNewsCategoryResult> doRequest() {
        return getNewsCategoryResult();
    }

    private Observable<GetNewsCategoryResult> getNewsCategoryResult() {
        GetNewsCategoryAPI api = getApi();
        return api.requestRx(context);
    }

    @Override
    protected GetNewsCategoryAPI getApi() {
        // setLang is called on every build, so a lang that was never set is passed through as null
        // rather than skipped.
        return ObraroAPI.getNewsCategoryAPI().setLang(lang);
    }

    public GetKZSdkGetNewsCategoryApi lang(String lang) {
        this.lang = lang;
        return this;
    }
}
