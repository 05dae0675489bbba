/*
 * Runs a hot-games request and forwards its outcome to the attached view.
 */
package com.obraro.ui.fragment.GameFragment;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetHotGamesApi;
import com.obraro.baseclass.AbsPresenter;

public class GamePresenter extends AbsPresenter<GameContract.View> implements GameContract.Presenter {

    public GamePresenter() {

    }

    public void requestHotGamesApi(GetKZSdkGetHotGamesApi api) {
        // The subscription is handed to addDisposable. The list goes to the view with
        // api.getType() as its imageUrl argument, errors go to the throwable callback, and
        // completion does nothing.
        this.addDisposable(
                api.execute().subscribe(res -> getView().requestHotGamesApiResponse(res, api.getType()), t -> getView().requestHotGamesApiThrowable(t), () -> {
                })
        );
    }

}
