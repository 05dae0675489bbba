/*
 * Declares the legacy VIP privilege contract. Its presenter also takes a list of game platform
 * containers. The detail response adds a list of VipRateWrapper rows, one per VIP rank, built from
 * the per-category rates. Profile images arrive the same way as in the other VIP contract, as a
 * list paired with the chosen image.
 */
package com.obraro.ui.VipPriviledge;

import android.content.Context;
import android.util.Pair;

import com.obraro.baseclass.AbsView;
import com.obraro.object.VipRateWrapper;
import com.obraro.object.game.KZGamePlatformContainer;
import com.kzingsdk.entity.PlayerStat;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.VipSetting;
import com.kzingsdk.entity.VipSettingV2;

import java.util.ArrayList;

public class VipPrivilegeLegacyContract {

    interface View extends AbsView {
        void requestVipDetailRxResponse(PlayerStat playerStat, VipSettingV2 vipSettingV2,
                                        ArrayList<VipSetting> vipSettingArrayList, ArrayList<VipRateWrapper> vipRateList);


        void requestVipDetailRxThrowable(Throwable throwable);

        void getProfileImageResponse(Pair<ArrayList<ProfileImage>, String> result);
    }

    interface Presenter {
        void requestVipDetailRx(Context context, ArrayList<KZGamePlatformContainer> platformList);

        void getProfileImages(Context context);
    }


}
