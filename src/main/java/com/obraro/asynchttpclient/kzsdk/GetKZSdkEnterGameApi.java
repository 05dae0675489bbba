/*
 * Requests entry into a game through the SDK and emits its EnterGameResult. Void setters store the
 * playable, the demo flag, the mobile flag, the user agent and the auto-transfer flag. getApi
 * passes all five in one chained call on every request, with no null checks, so an unset playable
 * or userAgent goes out as null.
 */
package com.obraro.asynchttpclient.kzsdk;

import android.content.Context;

import com.obraro.asynchttpclient.common.BaseKzSdkRx;
import com.kzingsdk.entity.EnterGameResult;
import com.kzingsdk.entity.gameplatform.Playable;
import com.kzingsdk.requests.EnterGameAPI;
import com.kzingsdk.requests.ObraroAPI;

import io.reactivex.Observable;

public class GetKZSdkEnterGameApi extends BaseKzSdkRx<EnterGameResult> {


    private Playable playable;
    /**
     * isDemo starts false while requestMobile and isAutoTransfer start true, so with no setters
     * called the request carries demo false, mobile true and auto-transfer true.
     */
    private boolean isDemo;
    private boolean requestMobile = true;
    private String userAgent;
    private boolean isAutoTransfer = true;

    public GetKZSdkEnterGameApi(Context context) {
        super(context);
    }

    public void setPlayable(Playable playable) {
        this.playable = playable;
    }

    public void setIsDemo(boolean isDemo) {
        this.isDemo = isDemo;
    }

    public void setRequestMobile(boolean requestMobile) {
        this.requestMobile = requestMobile;
    }

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public void setAutoTransfer(boolean autoTransfer) {
		isAutoTransfer = autoTransfer;
	}

	@Override
    public Observable<EnterGameResult> execute() {
        return baseExecute();
    }

    @Override
    protected Observable<EnterGameResult> doRequest() {
        return enterGame();
    }


    private Observable<EnterGameResult> enterGame() {
        return getApi().requestRx(context);
    }

    @Override
    protected EnterGameAPI getApi() {
        return ObraroAPI.enterGame()
							 .setIsAutoTransfer(isAutoTransfer)
                             .setIsDemo(isDemo)
                             .setRequestMobile(requestMobile)
                             .setPlayable(playable)
							 .setUserAgent(userAgent);   //設定額外header
    }
}
