/*
 * Presenter for the social binding screen; it adds nothing to AbsPresenter.
 */
package com.obraro.ui.SocialBind;

import com.obraro.baseclass.AbsPresenter;

public class SocialBindPresenter extends AbsPresenter<SocialBindContract.View> implements SocialBindContract.Presenter {
}
