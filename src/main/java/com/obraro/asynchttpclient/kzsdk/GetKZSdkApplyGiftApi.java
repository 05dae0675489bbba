/*
 * Submits a gift application through ObraroAPI.applyGift and maps any successful response to true.
 * The four delivery fields (recipient, phone, area and address) are always forwarded. The act id,
 * gift id, form id and form list are sent only when filled. The setters chain and can be called in
 * any order before execute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.ActivityForm;
import com.kzingsdk.requests.ApplyGiftAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkApplyGiftApi extends BaseKzSdkRx<Boolean> {

    private String paramActId = null;
    /**
     * The delivery strings default to empty, so a non-null value is always forwarded unless a
     * setter stores null.
     */
    private String giftId = "";
    private String recipient = "";
    private String phone = "";
    private String area = "";
    private String address = "";
    private String formId = "";
    private ArrayList<ActivityForm> activityFormList;

    public GetKZSdkApplyGiftApi(Context context) {
        super(context);
    }

    public GetKZSdkApplyGiftApi(Context context, String actId) {
        super(context);
        paramActId = actId;
    }

    @Override
    public Observable<Boolean> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<Boolean> doRequest() {
        return applyActivity();
    }

    private Observable<Boolean> applyActivity() {
        // The gift response body is dropped, and each emission becomes true.
        return getApi().requestRx(context).map(s -> true);
    }

    @Override
    protected ApplyGiftAPI getApi() {
        ApplyGiftAPI applyGiftAPI =  ObraroAPI.applyGift();

        if (!TextUtils.isEmpty(paramActId)) {
            applyGiftAPI.setParamActid(paramActId);
        }

        if (!TextUtils.isEmpty(giftId)) {
            applyGiftAPI.setParamGiftId(giftId);
        }

        // Recipient, phone, area and address skip the emptiness check. An unset one is sent as "",
        // and a null stored through its setter is forwarded as null.
        applyGiftAPI.setParamRecipient(recipient);

        applyGiftAPI.setParamPhone(phone);

        applyGiftAPI.setParamArea(area);

        applyGiftAPI.setParamAddress(address);

        // Form id and form list follow the same rule as the ids above: empty strings, null and
        // empty lists are all left off.
        if(!TextUtils.isEmpty(formId)){
            applyGiftAPI.setParamFormId(formId);
        }

        if(activityFormList!=null&&!activityFormList.isEmpty()){
            applyGiftAPI.setActivityFormList(activityFormList);
        }

        return applyGiftAPI;
    }
    

    public GetKZSdkApplyGiftApi setParamActId(String paramActId) {
        this.paramActId = paramActId;
        return this;
    }

    public GetKZSdkApplyGiftApi setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public GetKZSdkApplyGiftApi setRecipient(String recipient) {
        this.recipient = recipient;
        return this;
    }

    public GetKZSdkApplyGiftApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkApplyGiftApi setArea(String area) {
        this.area = area;
        return this;
    }

    public GetKZSdkApplyGiftApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public GetKZSdkApplyGiftApi setFormId(String formId) {
        this.formId = formId;
        return this;
    }

    public GetKZSdkApplyGiftApi setActivityFormList(ArrayList<ActivityForm> activityFormList) {
        this.activityFormList = activityFormList;
        return this;
    }
}
