/*
 * Requests site information from the direct-IP host and builds a ClientInfo from the "data" object
 * of the reply. A caller may set mcode first. doRequest puts it, together with a sitemap URL from
 * the native plugin, into a JSON body and POSTs that to the root path. execute parses the answer.
 */
package com.obraro.asynchttpclient.kzretrofit;

import android.content.Context;

import com.obraro.KZSDKJniPlugin;
import com.obraro.asynchttpclient.common.BaseKZRetrofitRx;
import com.kzingsdk.entity.ClientInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class GetWebsiteSdkRx extends BaseKZRetrofitRx<ClientInfo> {

    private interface CheckWebSiteService {
        @Headers("Content-Type: application/json")
        @POST("/")
        Observable<Response<String>> getSiteList(@Body RequestBody body);
    }

    /**
     * Defaults to empty, so a request built without setMcode carries "mcode": "".
     */
    private String mcode = "";

    public GetWebsiteSdkRx(Context context) {
        super(context, KZSDKJniPlugin.getDirectIp());
    }

    /**
     * The value is read only when doRequest builds the body, so it must be set before doRequest
     * runs to take effect.
     */
    public void setMcode(String mcode) {
        this.mcode = mcode;
    }

    @Override
    protected Observable<Response<String>> doRequest() {
        CheckWebSiteService checkWebSiteService = getApi().create(CheckWebSiteService.class);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mcode", mcode);
            jsonObject.put("url", KZSDKJniPlugin.getAidSitemap());
        } catch (JSONException e) {

        }

        return checkWebSiteService.getSiteList(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
    }

    @Override
    public Observable<ClientInfo> execute() {
        return super.baseExecute()
                .flatMap(new Function<Response<String>, ObservableSource<ClientInfo>>() {
                    @Override
                    public ObservableSource<ClientInfo> apply(Response<String> response) throws Exception {
                        // flatMap over Observable.just emits exactly one parsed value, which
                        // behaves like a plain map here. A body that is not a JSON object throws
                        // and ends the stream with an error.
                        JSONObject json = new JSONObject(response.body());
                        return Observable.just(ClientInfo.newInstance(json.optJSONObject("data")));
                    }
                });
    }
}
