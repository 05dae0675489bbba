/*
 * Declares the contract for the VIP privilege screen. The presenter fetches VIP details and
 * profile images. The view receives the player stats, V2 settings and settings list, a failure
 * callback for the detail request, and the image list paired with the chosen image.
 */
package com.obraro.ui.VipPriviledge;

import android.content.Context;
import android.util.Pair;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.PlayerStat;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.VipSetting;
import com.kzingsdk.entity.VipSettingV2;

import java.util.ArrayList;

public class VipPrivilegeContract {


    interface View extends AbsView {
        void requestVipDetailRxResponse(PlayerStat playerStat, VipSettingV2 vipSettingV2,
                                        ArrayList<VipSetting> vipSettings);

        void requestVipDetailRxThrowable(Throwable throwable);

        void getProfileImageResponse(Pair<ArrayList<ProfileImage>, String> result);
    }

    interface Presenter {
        void requestVipDetailRx(Context context);

        void getProfileImages(Context context);
    }


}
