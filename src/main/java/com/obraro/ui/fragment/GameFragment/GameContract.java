/*
 * Declares the contract for the hot-games screen. The presenter takes a prepared hot-games
 * request, and the view receives either the returned list with an image URL string or the error.
 */
package com.obraro.ui.fragment.GameFragment;

import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetHotGamesApi;
import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.gameplatform.HotGame;

import java.util.ArrayList;

public class GameContract {

    interface View extends AbsView {

        void requestHotGamesApiResponse(ArrayList<HotGame> hotGames, String imageUrl);

        void requestHotGamesApiThrowable(Throwable throwable);

    }

    interface Presenter {

        void requestHotGamesApi(GetKZSdkGetHotGamesApi api);

    }

}
