/*
 * Fetches news for one category through the SDK and emits the GetCategoryNewsResult. lang and
 * catId are stored by chained setters named without a set prefix. getApi passes both on every
 * request without checks, so either one goes out as null if it was never set.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.GetCategoryNewsResult;
import com.kzingsdk.requests.GetCategoryNewsAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

/**
 * 依照Category id取得公告
 */

public class GetKZSdkGetCategoryNewsApi extends BaseKzSdkRx<GetCategoryNewsResult> {

    private String catId;
	private String lang;


	public GetKZSdkGetCategoryNewsApi(Context context) {
        super(context);
    }

    @Override
    public Observable<GetCategoryNewsResult> execute() {
        return baseExecute();
    }

    @Override
    protected Observable<GetCategoryNewsResult> doRequest() {
        return getCategoryNewsResult();
    }

    private Observable<GetCategoryNewsResult> getCategoryNewsResult() {
		return getApi().requestRx(context);
    }

    @Override
    protected GetCategoryNewsAPI getApi() {
        // Both values are read here, at the moment the request is built.
        return ObraroAPI.getCategoryNewsApi()
						.setLang(lang)
				       .setCatid(catId);
    }

	public GetKZSdkGetCategoryNewsApi lang(String lang) {
		this.lang = lang;
		return this;
	}

    public GetKZSdkGetCategoryNewsApi catId(String catId) {
        this.catId = catId;
        return this;
    }



}
