/*
 * Wraps the SDK call that removes one withdrawal bank card's passbook. setWdBankId picks the card
 * and execute() sends the request through the base pipeline.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.DeleteBankPassBookAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

/**
 * Deletes the passbook image of one withdrawal bank card. The SDK result is passed through
 * unchanged.
 */
public class GetKZSdkDeleteBankPassbookApi extends BaseKzSdkRx<SimpleApiResult> {

    /**
     * Null until setWdBankId runs; the value is passed to the request unchecked.
     */
    private String wdBankId;

    public GetKZSdkDeleteBankPassbookApi(Context context) {
        super(context);
    }

    @Override
    protected DeleteBankPassBookAPI getApi() {
        return ObraroAPI.deleteBankPassBook().setWdBankId(wdBankId);
    }

    @Override
    public Observable<SimpleApiResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<SimpleApiResult> doRequest() {
        // Errors pass through the base class's handling, so a failed delete can show a toast
        // unless that is suppressed.
        return getApi().requestRx(context);
    }

    public GetKZSdkDeleteBankPassbookApi setWdBankId(String wdBankId) {
        this.wdBankId = wdBankId;
        return this;
    }
}
