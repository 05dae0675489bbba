/*
 * Wraps the SDK feedback submission. Callers chain setters for id, title, message, image and
 * verification code, then execute. getApi copies every non-empty field onto a fresh
 * SubmitFeedbackAPI, and doRequest emits the SDK's SimpleApiResult unchanged.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;
import android.text.TextUtils;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.SubmitFeedbackAPI;

import io.reactivex.Observable;

/**
 * 新增反馈
 */
public class GetKZSdkSubmitFeedbackApi extends BaseKzSdkRx<SimpleApiResult> {
    /**
     * Setter names differ from these fields: setFeedbackId fills id, setIssueMessage fills
     * message, setUploadImg fills cover and setVerificationCode fills verifyCode.
     */
    private String id;
    private String title;
    private String message;
    private String cover;
    private String verifyCode;

    public GetKZSdkSubmitFeedbackApi(Context context){
        super(context);
    }

    @Override
    protected SubmitFeedbackAPI getApi() {
        SubmitFeedbackAPI api = ObraroAPI.submitFeedback();

        // All five values are optional here; null or "" leaves that parameter off, so with no
        // image setCover is never called.
        if(!TextUtils.isEmpty(message)){
            api.setMessage(message);
        }

        if(!TextUtils.isEmpty(cover)){
            api.setCover(cover);
        }

        if(!TextUtils.isEmpty(id)){
            api.setId(id);
        }

        if(!TextUtils.isEmpty(title)){
            api.setTitle(title);
        }

        if(!TextUtils.isEmpty(verifyCode)){
            api.setVerifyCode(verifyCode);
        }

        return api;
    }

    @Override
    protected Observable<SimpleApiResult> doRequest() {
        return getApi().requestRx(context);
    }

    @Override
    public Observable<SimpleApiResult> execute() {
        return super.baseExecute();
    }

    /**
     * Setters return this so a request can be built in one chain before execute.
     */
    public GetKZSdkSubmitFeedbackApi setFeedbackId(String id) {
        this.id = id;
        return this;
    }

    public GetKZSdkSubmitFeedbackApi setFeedbackTitle(String title) {
        this.title = title;
        return this;
    }

    public GetKZSdkSubmitFeedbackApi setIssueMessage(String message) {
        this.message = message;
        return this;
    }

    public GetKZSdkSubmitFeedbackApi setUploadImg(String cover) {
        this.cover = cover;
        return this;
    }

    public GetKZSdkSubmitFeedbackApi setVerificationCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
