package com.obraro.asynchttpclient.common;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obraro.util.Util;
import com.kzingsdk.core.CoreRequest;
import com.kzingsdk.core.ObraroSDK;
import com.kzingsdk.requests.ObraroRequestException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Base of every SDK request wrapper. A wrapper builds its SDK request in getApi(), sends it in
 * doRequest() and hands the result out through execute(), which normally returns baseExecute():
 * the request runs on the io scheduler and is delivered on the main thread. An error answer is
 * handled there before it reaches the subscriber: an expired session (HTTP 401/403) drops the
 * session and shows the expired-login notice, maintenance (HTTP 503) opens the maintenance
 * screen, any other error shows its message in a toast. suppressErrorToast(true) leaves out the
 * toast, suppressError(true) all of this handling.
 */
public abstract class BaseKzSdkRx<T> {

    protected Context context;
    private boolean suppressErrorToast;
    private boolean suppressError;

    public BaseKzSdkRx(Context context) {
        this.context = context;
    }

    protected abstract CoreRequest<?> getApi();

    protected abstract Observable<T> doRequest();

    public abstract Observable<T> execute();

    public BaseKzSdkRx<T> suppressErrorToast(boolean suppressErrorToast) {
        this.suppressErrorToast = suppressErrorToast;
        return this;
    }

    public BaseKzSdkRx<T> suppressError(boolean suppressError) {
        this.suppressError = suppressError;
        return this;
    }

    protected Observable<T> baseExecute() {
        return doRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::handleError);
    }

    protected void logd(String message) {
        Timber.tag(getClass().getSimpleName()).d(message);
    }

    private void handleError(Throwable throwable) {
        logd(String.valueOf(throwable));
        if (suppressError) {
            return;
        }
        if (throwable instanceof ObraroRequestException) {
            Integer httpStatusCode = ((ObraroRequestException) throwable).getHttpStatusCode();
            int code = httpStatusCode == null ? 0 : httpStatusCode;
            if (code == 401 || code == 403) {
                ObraroSDK.getInstance().clearTokenCache(context);
                Util.showLoginExpired(context, code);
                return;
            }
            if (code == 503 && context instanceof AppCompatActivity) {
                Util.handleMaintenance(context);
                return;
            }
        }
        if (!suppressErrorToast) {
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
