/*
 * Robolectric tests of the VIP pages: the legacy and new level pages, their detail tables, and the
 * mine tab's choice between them. VIP_DETAIL lists three groups out of order (VIP2, VIP0, VIP1
 * with rankLevel 3, 1, 2). The tests edit it with String.replace per case and expect the pages to
 * order levels by rank. Screen state is checked only after waits on server requests, loading and,
 * through frames, looper time. The legacy page test pauses the Choreographer so that frames arrive
 * only as frames advances the clock.
 */
package com.obraro.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.kzingsdk.entity.VipSetting;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeLegacyActivity;
import com.obraro.ui.VipPriviledgeDetail.VipPrivilegeDetailActivity;
import com.obraro.ui.VipPriviledgeDetail.VipPrivilegeDetailLegacyActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

public class VipPrivilegeTest extends AppTest {
    /**
     * Targets rise with rank: deposit/bet of 0/0 for VIP0, 500/1000 for VIP1 and 2000/4000 for
     * VIP2. Only VIP1 has a daily withdrawal limit and a monthly reward.
     */
    static final String VIP_DETAIL = "{\"status\":0,\"data\":{\"vipSettingList\":["
            + "{\"groupName\":\"VIP2\",\"rankLevel\":3,\"withdrawTimes\":9,\"autoUpTargetDeposit\":\"2000\",\"autoUpTargetBet\":\"4000\"},"
            + "{\"groupName\":\"VIP0\",\"rankLevel\":1,\"withdrawTimes\":3,\"autoUpTargetDeposit\":\"0\",\"autoUpTargetBet\":\"0\"},"
            + "{\"groupName\":\"VIP1\",\"rankLevel\":2,\"withdrawTimes\":5,\"withdrawDailyMaxLimit\":\"20000\",\"monthReward\":\"88\","
            + "\"autoUpTargetDeposit\":\"500\",\"autoUpTargetBet\":\"1000\"}]}}";

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // rows take their real height, so the table's rows fill more than the screen
    public void showsMyLevelAndOpensTheTable() {
        Member.login();
        // VIP1's limit becomes 10005, which does not end in 000, so the table shows it in full.
        server.setAnswer("getVipDetail", VIP_DETAIL.replace("\"20000\"", "\"10005\""));
        server.setAnswer("getVipSettingsV2", "{\"status\":0,\"data\":{}}");
        // The member's recent deposit 250 and valid bet 500 drive the progress figures below.
        server.setAnswer("getPlayerRecentStat", "{\"status\":0,\"data\":{\"depositAmount\":\"250\",\"validBet\":\"500\"}}");
        server.setAnswer("getProfileImages", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getPlayerProfileImages", "{\"status\":0,\"data\":[]}");
        // Frames come at vsync as on a device: unpaused, Robolectric draws a frame ahead of the runnables posted before it,
        // so the level strip's first-launch click (posted at bind) lands on a tab already rebound to the next level.
        ShadowChoreographer.setPaused(true);
        VipPrivilegeLegacyActivity activity = Robolectric.buildActivity(VipPrivilegeLegacyActivity.class).setup().get();
        // frames returns true, so with && it advances one frame on each poll. The wait thus moves
        // time forward while it checks that the stat request was sent and loading has ended.
        idleUntil(() -> frames(1) && server.lastBody("getPlayerRecentStat") != null && !activity.isLoading());
        // 100 frames are 1.6 s of looper time, enough for the level strip and card pager to
        // settle.
        frames(100);
        assertEquals("tester", Ui.text(activity, R.id.vipProfileName));
        assertEquals("VIP1", Ui.text(activity, R.id.currentLevel));
        assertEquals("VIP2", Ui.text(activity, R.id.nextLevel));
        // Against VIP1's targets, deposit 250 of 500 and bet 500 of 1000 are each 50%, shown as
        // "50.00%".
        assertEquals("50.00%", Ui.text(activity, R.id.percentage));
        String deposit = Ui.text(activity, R.id.vipPrivilegeDeposit);
        // The deposit line shows both the member's 250 and the target formatted as 500.00.
        assertTrue(deposit, deposit.contains("250") && deposit.contains("500.00"));
        // The value must sit at or below its label's bottom edge, never overlapping it.
        assertTrue(activity.findViewById(R.id.vipPrivilegeDeposit).getTop() >= activity.findViewById(R.id.vipPrivilegeDepositLabel).getBottom());
        // the cards open on my level with its privileges
        View card = shownCard(activity);
        assertEquals("VIP1", Ui.text(card, R.id.vipCurrentLevel));
        assertEquals(activity.getString(R.string.vip_current_level_label), Ui.text(card, R.id.vipStatus));
        assertEquals(activity.getString(R.string.promo_vip_card_keep_level_valid_bet), Ui.text(card, R.id.vipDetailBonusValidityLabel));
        // VIP1 has the second of three ranks, so the count reads 2/3. The next two values are
        // VIP1's withdrawTimes 5 and monthReward 88.
        assertEquals("2/3", Ui.text(activity, R.id.vipPrivilegeSettingCount));
        assertEquals("5", Ui.text(activity, R.id.withdrawalCount));
        assertEquals("88", Ui.text(activity, R.id.monthlyBonus));

        // browsing to the next level shows its privileges
        RecyclerView levels = activity.findViewById(R.id.vipSettingRecyclerView);
        // After ordering by rank, adapter position 2 in the level strip is VIP2. The click goes to
        // its text view, where the strip listens.
        Ui.click(levels.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.vipLevelTextView));
        frames(100);
        assertEquals("VIP2", Ui.text(shownCard(activity), R.id.vipCurrentLevel));
        // VIP2 is the third of three ranks and has withdrawTimes 9.
        assertEquals("3/3", Ui.text(activity, R.id.vipPrivilegeSettingCount));
        assertEquals("9", Ui.text(activity, R.id.withdrawalCount));

        Ui.click(activity.findViewById(R.id.vipPrivilegeCheckDetails));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipPrivilegeDetailLegacyActivity.class.getName(), next.getComponent().getClassName());
        // The table receives the levels as a parcelable list, and the test expects VIP0 first, so
        // they arrive sorted by rank.
        ArrayList<VipSetting> settings = next.getParcelableArrayListExtra("EXTRA_VIP_SETTING");
        assertEquals("VIP0", settings.get(0).getGroupName());
        ShadowChoreographer.setPaused(false);   // the table lays out at once
        VipPrivilegeDetailLegacyActivity table = Robolectric.buildActivity(VipPrivilegeDetailLegacyActivity.class, next).setup().get();
        RecyclerView rows = table.findViewById(R.id.vipPrivilegeSettingRV);
        // One header row plus one row per level gives 1 + 3.
        assertEquals(1 + 3, rows.getAdapter().getItemCount());
        // Position 2 is VIP1 (0 header, 1 VIP0, 2 VIP1, 3 VIP2), whose limit 10005 is shown as is.
        assertEquals("10005", Ui.text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.vipSetting2));
        // every level's row is laid out, down to the top level's
        View top = rows.findViewHolderForAdapterPosition(3).itemView;
        Ui.reach(top);
        assertEquals("VIP2", Ui.text(top, R.id.vipLevel));
    }

    @Test
    public void theNewVipPageOpensOnMyLevel() {
        Member.login();
        // Only the VIP1 entry matches "\"VIP1\",", so it alone gains groupId g1. The second edit
        // sets VIP1's limit to 10005, and the third gives VIP2 a limit of 30000.
        server.setAnswer("getVipDetail", VIP_DETAIL.replace("\"VIP1\",", "\"VIP1\",\"groupId\":\"g1\",").replace("\"20000\"", "\"10005\"")
                .replace("\"withdrawTimes\":9,", "\"withdrawTimes\":9,\"withdrawDailyMaxLimit\":\"30000\","));
        server.setAnswer("getVipSettingsV2", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getPlayerRecentStat", "{\"status\":0,\"data\":{\"depositAmount\":\"250\",\"validBet\":\"500\"}}");
        VipPrivilegeActivity activity = Robolectric.buildActivity(VipPrivilegeActivity.class).setup().get();
        // findCard returns null until the card list has laid out position 1, so idleUntil polls on
        // it.
        idleUntil(() -> findCard(activity) != null);

        View card = findCard(activity);
        assertEquals("VIP1", Ui.text(card, R.id.vipCurrentLevel));
        assertEquals(activity.getString(R.string.vip_current_level_label), Ui.text(card, R.id.vipStatus));
        // towards VIP2, as the legacy page: deposit 250 of VIP1's 500 and bet 500 of its 1000
        assertEquals("50.00%", Ui.text(card, R.id.vipUpgradingLevelValueLabel));
        // each value stands apart from its label, and the valid bet that keeps the level has one
        assertTrue(card.findViewById(R.id.vipDetailRequirement1).getLeft() > card.findViewById(R.id.vipDetailRequirementLabel1).getRight());
        // The label is compared with the app's own string resource, so the test holds in any
        // locale.
        assertEquals(activity.getString(R.string.promo_vip_card_keep_level_valid_bet), Ui.text(card, R.id.vipDetailValidityLabel1));

        // The test treats the second child of the content root's first child as the entry to the
        // detail table.
        Ui.click(((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipPrivilegeDetailActivity.class.getName(), next.getComponent().getClassName());
        VipPrivilegeDetailActivity table = Robolectric.buildActivity(VipPrivilegeDetailActivity.class, next).setup().get();
        RecyclerView rows = table.findViewById(R.id.vipPrivilegeSettingRV);
        assertEquals(1 + 3, rows.getAdapter().getItemCount());
        // the daily withdrawal limit is shortened to thousands only when it ends in 000
        assertEquals("10005", Ui.text(rows.findViewHolderForAdapterPosition(2).itemView, R.id.vipSetting2));
        // VIP2's 30000 ends in 000 and is shortened to "30K", while VIP1's 10005 stays whole.
        assertEquals("30K", Ui.text(rows.findViewHolderForAdapterPosition(3).itemView, R.id.vipSetting2));
    }

    @Test
    public void theLegacyPageTitleAndBackArrowShowOnTheGreenBar() {
        // The theme is stored before the activity is built, so its bar is inflated green.
        KZGameCache.AppPreference.setThemePref(RuntimeEnvironment.getApplication(), "green");
        Member.login();
        VipPrivilegeLegacyActivity activity = Robolectric.buildActivity(VipPrivilegeLegacyActivity.class).setup().get();
        View bar = activity.findViewById(R.id.customActionBarWithBtnContainer);
        Ui.readable(activity.findViewById(R.id.customActionBarWithBtnTitle), bar);
        Ui.readable(activity.findViewById(R.id.customActionBarWithBtnSubmit), bar);
        ColorStateList arrow = ((ImageView) activity.findViewById(R.id.customActionBarWithBtnBackButton)).getImageTintList();
        // A missing tint fails the test, as does a contrast ratio below 3 between the arrow colour
        // and the bar.
        assertTrue("back arrow unseen", arrow != null && Ui.contrast(arrow.getDefaultColor(), bar) >= 3);
    }

    /** The mine tab opens the new VIP page when the site shows it (client info showVIP), else the legacy one. */
    @Test
    public void theMineTabPicksTheVipPage() {
        Member.login();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        // The home refreshes the member; the sample member shows no VIP group.
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + Member.JSON + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Once the home has asked for hot games, its startup has run far enough for the tab click
        // to take effect.
        idleUntil(() -> !server.getRequests("getHotGames").isEmpty());
        // Tab 3 is the mine tab, and 60 frames give it 960 ms of looper time to lay out.
        Ui.click(((TabLayout) main.findViewById(R.id.mainTabPageIndicator)).getTabAt(3).view);
        frames(60);
        View vip = main.findViewById(R.id.userDirectoryVipImageView);
        assertEquals(View.VISIBLE, vip.getVisibility());

        // Client info is switched between two clicks on the same screen, so the page is chosen
        // anew on each click.
        Member.client("{\"showVIP\":true}");
        Ui.click(vip);
        assertEquals(VipPrivilegeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Member.client("{\"showVIP\":false}");
        Ui.click(vip);
        assertEquals(VipPrivilegeLegacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Without a VIP0 group the list starts at VIP1: a member at the top level sees that level, not a crash. */
    @Test
    public void theTopLevelShowsWhenTheLevelsStartAtOne() {
        // The member is set to VIP3 so that, after the renaming below, the member stands at the
        // top level.
        signIn("{}", Member.JSON.replace("\"VIP1\"", "\"VIP3\""));
        // The replaces run from the top down: VIP2 to VIP3, then VIP1 to VIP2, then VIP0 to VIP1.
        // In the reverse order every name would end up VIP3. The result is VIP1, VIP2 and VIP3
        // with ranks 1 to 3.
        server.setAnswer("getVipDetail", VIP_DETAIL.replace("\"VIP2\"", "\"VIP3\"").replace("\"VIP1\"", "\"VIP2\"").replace("\"VIP0\"", "\"VIP1\""));
        server.setAnswer("getVipSettingsV2", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getPlayerRecentStat", "{\"status\":0,\"data\":{\"depositAmount\":\"250\",\"validBet\":\"500\"}}");
        VipPrivilegeLegacyActivity activity = Robolectric.buildActivity(VipPrivilegeLegacyActivity.class).setup().get();
        idleUntil(() -> server.lastBody("getPlayerRecentStat") != null && !activity.isLoading());
        // As the top level, VIP3 reads 3/3 with its withdrawTimes 9.
        assertEquals("3/3", Ui.text(activity, R.id.vipPrivilegeSettingCount));
        assertEquals("9", Ui.text(activity, R.id.withdrawalCount));
        String deposit = Ui.text(activity, R.id.vipPrivilegeDeposit);
        // At the top there is no next level, and the deposit line is expected to show VIP3's own
        // target 2000, formatted with a grouping comma as 2,000.00.
        assertTrue(deposit, deposit.contains("2,000.00"));
    }

    /** Lets the given number of frames pass (16 ms each); true, so that it can run inside a wait. */
    private static boolean frames(int count) {
        // Each step advances the main looper's clock 16 ms, about one 60 Hz frame, running any
        // messages and frame callbacks that come due.
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The constant true lets frames sit inside an idleUntil condition without changing its
        // result.
        return true;
    }

    /** The level card that fills the pager. */
    private static View shownCard(VipPrivilegeLegacyActivity activity) {
        RecyclerView cards = activity.findViewById(R.id.vipPrivilegeRecyclerView);
        // The first completely visible position is the card filling the pager. If none is fully
        // visible it is -1, and findViewByPosition returns null.
        return ((LinearLayoutManager) cards.getLayoutManager()).findViewByPosition(
                ((LinearLayoutManager) cards.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
    }

    /** The card of the member's level (VIP1), once the list shows it. */
    private static View findCard(VipPrivilegeActivity activity) {
        // The first RecyclerView under the content view is taken as the card list.
        List<RecyclerView> lists = Ui.views(activity.findViewById(android.R.id.content), RecyclerView.class);
        RecyclerView cards = lists.isEmpty() ? null : lists.get(0);
        // With levels ordered by rank, position 1 holds the member's VIP1 card. Each step yields
        // null until that holder exists, so callers can poll.
        RecyclerView.ViewHolder holder = cards == null ? null : cards.findViewHolderForAdapterPosition(1);
        return holder == null ? null : holder.itemView;
    }
}
