package com.obraro.asynchttpclient.common;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base of the requests that go straight to a host (not through the SDK). getApi() gives a
 * Retrofit for protocol://host/ that answers bodies as strings; doRequest() makes the call and
 * baseExecute() runs it on the io scheduler, delivers on the main thread, and turns an answer
 * that is not 2xx into an HttpException.
 */
public abstract class BaseKZRetrofitRx<T> {

    public enum Protocol { http, https }

    protected Context context;
    private final Protocol protocol;
    private final String host;

    public BaseKZRetrofitRx(Context context, String host) {
        this(context, Protocol.http, host);
    }

    public BaseKZRetrofitRx(Context context, Protocol protocol, String host) {
        this.context = context;
        this.protocol = protocol;
        this.host = host;
    }

    protected Retrofit getApi() {
        return new Retrofit.Builder()
                .baseUrl(protocol + "://" + host + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    protected abstract Observable<Response<String>> doRequest();

    public abstract Observable<T> execute();

    protected Observable<Response<String>> baseExecute() {
        return doRequest()
                .map(response -> {
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    return response;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
