package com.obraro.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.kzingsdk.entity.VipSetting;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.VipPriviledge.VipPrivilegeActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeLegacyActivity;
import com.obraro.ui.VipPriviledgeDetail.VipPrivilegeDetailLegacyActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;

public class VipPrivilegeTest extends AppTest {
    static final String VIP_DETAIL = "{\"status\":0,\"data\":{\"vipSettingList\":["
            + "{\"groupName\":\"VIP2\",\"rankLevel\":3,\"withdrawTimes\":9,\"autoUpTargetDeposit\":\"2000\",\"autoUpTargetBet\":\"4000\"},"
            + "{\"groupName\":\"VIP0\",\"rankLevel\":1,\"withdrawTimes\":3,\"autoUpTargetDeposit\":\"0\",\"autoUpTargetBet\":\"0\"},"
            + "{\"groupName\":\"VIP1\",\"rankLevel\":2,\"withdrawTimes\":5,\"withdrawDailyMaxLimit\":\"20000\",\"monthReward\":\"88\","
            + "\"autoUpTargetDeposit\":\"500\",\"autoUpTargetBet\":\"1000\"}]}}";

    @Test
    public void showsMyLevelAndOpensTheTable() {
        Member.login();
        server.setAnswer("getVipDetail", VIP_DETAIL);
        server.setAnswer("getVipSettingsV2", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getPlayerRecentStat", "{\"status\":0,\"data\":{\"depositAmount\":\"250\",\"validBet\":\"500\"}}");
        server.setAnswer("getProfileImages", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getPlayerProfileImages", "{\"status\":0,\"data\":[]}");
        VipPrivilegeLegacyActivity activity = Robolectric.buildActivity(VipPrivilegeLegacyActivity.class).setup().get();
        idleUntil(() -> server.lastBody("getPlayerRecentStat") != null && !activity.isLoading());
        assertEquals("tester", PromotionDetailTest.text(activity, R.id.vipProfileName));
        assertEquals("VIP1", PromotionDetailTest.text(activity, R.id.currentLevel));
        assertEquals("VIP2", PromotionDetailTest.text(activity, R.id.nextLevel));
        String deposit = PromotionDetailTest.text(activity, R.id.vipPrivilegeDeposit);
        assertTrue(deposit, deposit.contains("250") && deposit.contains("500.00"));

        activity.findViewById(R.id.vipPrivilegeCheckDetails).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipPrivilegeDetailLegacyActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<VipSetting> settings = next.getParcelableArrayListExtra("EXTRA_VIP_SETTING");
        assertEquals("VIP0", settings.get(0).getGroupName());
        VipPrivilegeDetailLegacyActivity table = Robolectric.buildActivity(VipPrivilegeDetailLegacyActivity.class, next).setup().get();
        assertEquals(1 + 3, ((RecyclerView) table.findViewById(R.id.vipPrivilegeSettingRV)).getAdapter().getItemCount());
    }

    @Test
    public void theNewVipPageOpensOnMyLevel() {
        Member.login();
        server.setAnswer("getVipDetail", VIP_DETAIL.replace("\"VIP1\",", "\"VIP1\",\"groupId\":\"g1\","));
        server.setAnswer("getVipSettingsV2", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getPlayerRecentStat", "{\"status\":0,\"data\":{\"depositAmount\":\"1000\",\"validBet\":\"1000\"}}");
        VipPrivilegeActivity activity = Robolectric.buildActivity(VipPrivilegeActivity.class).setup().get();
        idleUntil(() -> findCard(activity) != null);

        View card = findCard(activity);
        assertEquals("VIP1", PromotionDetailTest.text(card, R.id.vipCurrentLevel));
        assertEquals(activity.getString(R.string.vip_current_level_label), PromotionDetailTest.text(card, R.id.vipStatus));
        // towards VIP2: deposit 1000 of 2000 and bet 1000 of 4000
        assertEquals("33.33%", PromotionDetailTest.text(card, R.id.vipUpgradingLevelValueLabel));
    }

    /** The card of the member's level (VIP1), once the list shows it. */
    private static View findCard(VipPrivilegeActivity activity) {
        RecyclerView cards = find(activity.findViewById(android.R.id.content));
        RecyclerView.ViewHolder holder = cards == null ? null : cards.findViewHolderForAdapterPosition(1);
        return holder == null ? null : holder.itemView;
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
