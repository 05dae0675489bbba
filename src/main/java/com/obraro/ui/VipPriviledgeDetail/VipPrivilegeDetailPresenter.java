/*
 * Presenter for the VIP privilege detail screen, bound to the contract's View through
 * AbsPresenter; it holds only GP_RATE, a fixed list of five numeric strings.
 */
package com.obraro.ui.VipPriviledgeDetail;

import com.obraro.baseclass.AbsPresenter;

import java.util.ArrayList;
import java.util.Arrays;

public class VipPrivilegeDetailPresenter extends AbsPresenter<VipPrivilegeDetailContract.View> implements VipPrivilegeDetailContract.Presenter {

    final ArrayList<String> GP_RATE = new ArrayList<>(Arrays.asList(
            "188703466402401",
            "629085827501",
            "38712217599873024",
            "550820939001",
            "387122175998732"
    ));

}
