/*
 * Presenter for game history that binds to its view through AbsPresenter and defines no requests
 * of its own.
 */
package com.obraro.ui.fragment.GameHistoryFragment;

import com.obraro.baseclass.AbsPresenter;

public class GameHistoryPresenter extends AbsPresenter<GameHistoryContract.View> implements GameHistoryContract.Presenter {

    public GameHistoryPresenter() {

    }

}
