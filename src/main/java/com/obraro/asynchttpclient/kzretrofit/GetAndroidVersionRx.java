/*
 * Asks a remote endpoint whether an app update exists and turns the reply into an AppUpdateInfo.
 * The constructor points the base Retrofit client at the host from KZSDKJniPlugin.getDirectIp().
 * doRequest builds a JSON body and POSTs it to the root path. execute wraps baseExecute, parsing
 * the response body and handing its "data" object to AppUpdateInfo.newInstance.
 */
package com.obraro.asynchttpclient.kzretrofit;

import android.content.Context;

import com.obraro.KZSDKJniPlugin;
import com.obraro.asynchttpclient.common.BaseKZRetrofitRx;
import com.obraro.util.Util;
import com.kzingsdk.entity.AppUpdateInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class GetAndroidVersionRx extends BaseKZRetrofitRx<AppUpdateInfo> {
    /**
     * Sent as the "platform" field of every request body this class builds.
     */
    private static final String KZ_PLATFORM = "android";

    private interface CheckAppVersionService {
        @Headers("Content-Type: application/json")
        @POST("/")
        Observable<Response<String>> checkAppVersion(@Body RequestBody body);
    }

    public GetAndroidVersionRx(Context context) {
        super(context, KZSDKJniPlugin.getDirectIp());
    }

    @Override
    protected Observable<Response<String>> doRequest() {
        CheckAppVersionService checkAppVersionService = getApi().create(CheckAppVersionService.class);

        // The body carries the app flavor as "aid", the platform constant, the installed app
        // version, and a URL read from the native plugin as "url".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("aid", Util.getAppFlavor());
            jsonObject.put("platform", KZ_PLATFORM);
            jsonObject.put("version", Util.getAppVersion());
            jsonObject.put("url", KZSDKJniPlugin.getAppVersion());
        } catch (JSONException e) {

        }

        return checkAppVersionService.checkAppVersion(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    @Override
    public Observable<AppUpdateInfo> execute() {
        return super.baseExecute()
                .map(new Function<Response<String>, AppUpdateInfo>() {
                    @Override
                    public AppUpdateInfo apply(Response<String> response) throws Exception {
                        // response.body() must be a JSON object string; otherwise the JSONObject
                        // constructor throws and the stream ends with that error. optJSONObject
                        // yields null when "data" is missing or is not an object, and that null
                        // goes straight to AppUpdateInfo.newInstance.
                        JSONObject json = new JSONObject(response.body());
                        return AppUpdateInfo.newInstance(json.optJSONObject("data"));
                    }
                });
    }
}
