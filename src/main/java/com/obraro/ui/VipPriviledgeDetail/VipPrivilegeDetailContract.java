/*
 * Empty Presenter and View interfaces for the VIP privilege detail screen.
 */
package com.obraro.ui.VipPriviledgeDetail;

import com.obraro.baseclass.AbsView;

public class VipPrivilegeDetailContract {

    interface Presenter { }

    interface View extends AbsView { }

}
