/*
 * Verifies a player's phone with a code and an optional phone country, emitting
 * VerifyPlayerPhoneResult as the SDK returns it. The fields are set by void setters and read by
 * getApi each time doRequest builds the request. execute defers to the inherited baseExecute.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.VerifyPlayerPhoneResult;
import com.kzingsdk.requests.ObraroAPI;
import com.kzingsdk.requests.VerifyPlayerPhoneAPI;

import io.reactivex.Observable;

public class GetKZSdkVerifyPlayerPhoneApi extends BaseKzSdkRx<VerifyPlayerPhoneResult> {
    private String phone = null;
    private String validateCode = null;
    private String phoneCountry = null;

    public GetKZSdkVerifyPlayerPhoneApi(Context context) {
        super(context);
    }

    @Override
    protected VerifyPlayerPhoneAPI getApi() {
        VerifyPlayerPhoneAPI api = ObraroAPI.verifyPlayerPhone();

        // Unlike phoneCountry, the phone and code are passed with no check, so a null or empty
        // value is handed to the request as is.
        api.setParamPhone(phone);
        api.setParamValidateCode(validateCode);

        // This is only a null check: an empty string is still passed as the country, while null
        // leaves the parameter unset.
        if (phoneCountry != null) {
            api.setParamPhoneCountry(phoneCountry);
        }

        return api;
    }

    @Override
    public Observable<VerifyPlayerPhoneResult> execute() {
        return super.baseExecute();
    }

    @Override
    protected Observable<VerifyPlayerPhoneResult> doRequest() {
        return getApi().requestRx(context);
    }


    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }
}
