/*
 * Empty view and presenter contracts for the social binding screen.
 */
package com.obraro.ui.SocialBind;

import com.obraro.baseclass.AbsView;

public class SocialBindContract {

    interface View extends AbsView {

    }

    interface Presenter {

    }
}
