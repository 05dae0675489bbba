/*
 * Fetches a helper list over HTTPS from the host passed to the constructor and maps the JSON array
 * reply into Helper objects. doRequest issues a GET to /walletm/GetHelperList through the Retrofit
 * instance from getApi(). execute runs the request via baseExecute and converts the reply element
 * by element.
 */
package com.obraro.asynchttpclient.kzretrofit;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKZRetrofitRx;
import com.obraro.object.Helper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;

import org.json.JSONArray;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public class GetHelperListRx extends BaseKZRetrofitRx<ArrayList<Helper>> {

    private interface GetHelperListService {
        @GET("/walletm/GetHelperList")
        @Headers("Content-Type: application/json")
        Observable<Response<String>> getHelperList();
    }

    public GetHelperListRx(Context context, String ip) {
        super(context, Protocol.https, ip);
    }

    @Override
    protected Observable<Response<String>> doRequest() {
        GetHelperListService getResourceApiService = getApi().create(GetHelperListService.class);

        return getResourceApiService.getHelperList();
    }

    @Override
    public Observable<ArrayList<Helper>> execute() {
        return super.baseExecute()
                .map(new Function<Response<String>, ArrayList<Helper>>() {
                    @Override
                    public ArrayList<Helper> apply(Response<String> response) throws Exception {
                        // The body must be a top-level JSON array, not an object, or the
                        // constructor throws into the stream. Each element is read with
                        // optJSONObject, so a non-object element reaches Helper.newInstance as
                        // null. An empty array "[]" yields an empty list.
                        JSONArray json = new JSONArray(response.body());
                        ArrayList<Helper> data = new ArrayList<>();
                        for (int i = 0; i < json.length(); i++) {
                            data.add(Helper.newInstance(json.optJSONObject(i)));
                        }
                        return data;
                    }
                });
    }
}
