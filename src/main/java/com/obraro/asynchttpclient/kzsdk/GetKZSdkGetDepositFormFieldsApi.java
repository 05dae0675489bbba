/*
 * Fetches the deposit form field rows through the SDK request layer as an RxJava Observable,
 * optionally narrowed to one third-party payment. Callers set the payment and then call execute,
 * which hands off to the inherited baseExecute. doRequest overrides the base hook by building the
 * request in getApi and running requestRx with the inherited context.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.deposit.DepositFormFieldRow;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.kzingsdk.requests.GetDepositFormFieldsAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkGetDepositFormFieldsApi extends BaseKzSdkRx<ArrayList<DepositFormFieldRow>> {

    /**
     * A null value is the default and also results from passing null to the setter; either way the
     * request is built with no payment attached.
     */
    private ThirdPartyPayment thirdPartyPayment = null;

    public GetKZSdkGetDepositFormFieldsApi(Context context) {
        super(context);
    }

    /**
     * 设置第三方支付对象
     *
     * @param thirdPartyPayment 传递该参数可以获取第三方支付相关字段
     */
    public GetKZSdkGetDepositFormFieldsApi setThirdPartyPayment(ThirdPartyPayment thirdPartyPayment) {
        this.thirdPartyPayment = thirdPartyPayment;
        return this;
    }

    public ThirdPartyPayment getThirdPartyPayment() {
        return this.thirdPartyPayment;
    }

    @Override
    protected GetDepositFormFieldsAPI getApi() {
        GetDepositFormFieldsAPI api = ObraroAPI.getDepositFormFields();
        // Skipping null leaves the SDK request untouched instead of passing null into its setter.
        if (this.thirdPartyPayment != null) {
            api.setThirdPartyPayment(this.thirdPartyPayment);
        }
        return api;
    }

    public Observable<ArrayList<DepositFormFieldRow>> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<ArrayList<DepositFormFieldRow>> doRequest() {
        return getApi().requestRx(context);
    }
}
