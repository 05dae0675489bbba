/*
 * Declares empty view and presenter interfaces for game history; the view adds nothing beyond
 * AbsView.
 */
package com.obraro.ui.fragment.GameHistoryFragment;

import com.obraro.baseclass.AbsView;

public class GameHistoryContract {

    interface View extends AbsView {

    }

    interface Presenter {

    }

}
