/*
 * Submits an activity application and reports success as a single Boolean. Callers fill the
 * optional fields through chainable setters, or pass the activity id to the constructor. getApi
 * copies only the filled fields onto the SDK request, and applyActivity maps any successful
 * response to true, so failures reach the subscriber only as Rx errors.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.ActivityForm;
import com.kzingsdk.requests.ApplyActivityAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetKZSdkApplyActivityApi extends BaseKzSdkRx<Boolean> {

    /**
     * May also be set by the second constructor. A null value leaves the activity id off the
     * request.
     */
    private String paramActId = null;
    private String giftId;
    private String recipient;
    private String phone;
    private String area;
    private String address;
    private String formId;
    private ArrayList<ActivityForm> activityFormList;

    public GetKZSdkApplyActivityApi(Context context) {
        super(context);
    }

    public GetKZSdkApplyActivityApi(Context context, String actId) {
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
        // The response body is discarded, and every emitted value becomes true.
        return getApi().requestRx(context).map(s -> true);
    }

    @Override
    protected ApplyActivityAPI getApi() {
        // Each field below is set only when TextUtils.isEmpty is false, so null and the empty
        // string are treated alike and left off the request. For example, a phone of "" is never
        // sent.
        ApplyActivityAPI applyActivityAPI =  ObraroAPI.applyActivity();

        if (!TextUtils.isEmpty(paramActId)) {
            applyActivityAPI.setParamActid(paramActId);
        }

        if (!TextUtils.isEmpty(giftId)) {
            applyActivityAPI.setParamGiftId(giftId);
        }

        if(!TextUtils.isEmpty(recipient)){
            applyActivityAPI.setParamReceipient(recipient);
        }

        if(!TextUtils.isEmpty(phone)){
            applyActivityAPI.setParamPhone(phone);
        }

        if(!TextUtils.isEmpty(area)){
            applyActivityAPI.setParamArea(area);
        }

        if(!TextUtils.isEmpty(address)){
            applyActivityAPI.setParamAddress(address);
        }

        if(!TextUtils.isEmpty(formId)){
            applyActivityAPI.setParamFormId(formId);
        }

        // The form list is sent only when it holds at least one entry. An empty list is skipped
        // the same way as null.
        if(activityFormList!=null&&!activityFormList.isEmpty()){
            applyActivityAPI.setActivityFormList(activityFormList);
        }

        return applyActivityAPI;
    }

    public GetKZSdkApplyActivityApi setParamActId(String paramActId) {
        this.paramActId = paramActId;
        return this;
    }

    public GetKZSdkApplyActivityApi setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public GetKZSdkApplyActivityApi setRecipient(String recipient) {
        this.recipient = recipient;
        return this;
    }

    public GetKZSdkApplyActivityApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public GetKZSdkApplyActivityApi setArea(String area) {
        this.area = area;
        return this;
    }

    public GetKZSdkApplyActivityApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public GetKZSdkApplyActivityApi setFormId(String formId) {
        this.formId = formId;
        return this;
    }

    public GetKZSdkApplyActivityApi setActivityFormList(ArrayList<ActivityForm> activityFormList) {
        this.activityFormList = activityFormList;
        return this;
    }

}
