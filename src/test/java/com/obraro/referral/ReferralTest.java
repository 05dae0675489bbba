/*
 * Checks three member referral screens. The summary is built from a MemberReferralInfo passed in
 * its intent. The referral overview first covers the time since registration and then today. The
 * player referral report shows today and then yesterday. A @Before login as player1 provides the
 * gpn, registration date and currency these screens read, and day gives yyyy-MM-dd dates counted
 * back from the current day.
 */
package com.obraro.referral;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.kzingsdk.entity.MemberReferralInfo;
import com.obraro.AppTest;
import com.obraro.cs.HelpCentreTest;
import com.obraro.obraro.R;
import com.obraro.ui.MemberReferralActivity;
import com.obraro.ui.ReferrerReport.ReferrerReportActivity;
import com.obraro.ui.referralOverview.ReferralOverviewActivity;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ReferralTest extends AppTest {

    @Before
    public void login() {
        Member.login("{}");
    }

    private static View row(android.app.Activity activity, int id, int position) {
        return ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts back from now in the default time zone, so day(0) is today and day(1) is yesterday.
     */
    private static String day(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    @Test
    public void memberReferralSummaryFromItsIntent() throws Exception {
        MemberReferralInfo info = MemberReferralInfo.newInstance(new JSONObject(
                "{\"todayBonusAmount\":\"12.5\",\"bonusAmount\":\"100\",\"referCount\":\"4\",\"firstDepositCount\":\"2\",\"content\":\"<p>Invite</p>\"}"));
        // The info travels as a Parcelable extra, so the summary is filled from the intent with no
        // request to wait for.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MemberReferralActivity.class)
                .putExtra(MemberReferralActivity.EXTRA_REFERRAL_INFO, (android.os.Parcelable) info);
        MemberReferralActivity activity = Robolectric.buildActivity(MemberReferralActivity.class, intent).setup().get();
        // 12.5 is shown with two decimals as 12.50, while the count 4 is shown as is.
        assertEquals("12.50", ((TextView) activity.findViewById(R.id.referralTodayBonus)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.referralNumberOfPerson)).getText().toString());

        Ui.click(activity.findViewById(R.id.referralCopyGPNButton));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied code is the member's gpn, not a field of the referral info.
        assertEquals("GPN123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.clipboard_copy_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void overviewFromRegistrationThenToday() {
        ReferralOverviewActivity activity = Robolectric.buildActivity(ReferralOverviewActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tvTotalFriendInvite);
        idleUntil(() -> "5".equals(total.getText().toString()));
        // The first load starts at the member's registration date from Member.login.
        assertTrue(server.lastBody("getReferralOverview").contains("\"startDateCalendar\":\"2025-06-01"));
        TextView player = row(activity, R.id.rvReferralOverviewList, 1).findViewById(R.id.tvPlayerId);
        assertEquals("friend1", player.getText().toString());
        TextView custom = row(activity, R.id.rvDateSelection, 2).findViewById(R.id.gamePlatformName);   // the chosen range reads
        assertEquals(activity.getString(R.string.customize), custom.getText().toString());
        Ui.readable(custom, (View) custom.getParent());
        TextView heading = row(activity, R.id.rvReferralOverviewList, 0).findViewById(R.id.tvPlayerId);         // the list's heading reads
        Ui.readable(heading, (View) heading.getParent());

        // The empty answer is set before the first range is tapped, so that request returns no
        // referrals.
        server.setAnswer("getReferralOverview", "{\"status\":0,\"data\":{\"refSummary\":{\"totalReferred\":\"0\"},\"refList\":[]}}");
        Ui.click(row(activity, R.id.rvDateSelection, 0));
        idleUntil(() -> activity.findViewById(R.id.llEmptyResult).getVisibility() == View.VISIBLE);
        // The first range is today: its request starts at today's date, and the empty result view
        // becomes visible.
        assertTrue(server.lastBody("getReferralOverview").contains("\"startDateCalendar\":\"" + day(0)));
    }

    @Test
    public void playerReportForTodayThenYesterday() {
        ReferrerReportActivity activity = Robolectric.buildActivity(ReferrerReportActivity.class).setup().get();
        idleUntil(() -> server.lastBody("getPlayerReferralReport") != null);
        String body = server.lastBody("getPlayerReferralReport");
        // The report asks in the member's currency, USD, from the start of today.
        assertTrue(body, body.contains("\"currency\":\"USD\"") && body.contains("\"startDateCalendar\":\"" + day(0) + " 00:00:00\""));
        RecyclerView list = activity.findViewById(R.id.referralReportRecordRecyclerView);
        // The list holds three items, and the second names friend1.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        TextView referrer = row(activity, R.id.referralReportRecordRecyclerView, 1).findViewById(R.id.referralReportListReferrer);
        assertEquals("friend1", referrer.getText().toString());
        Ui.readable(referrer, (View) referrer.getParent());

        assertEquals(activity.getString(R.string.history_date_today), ((TextView) activity.findViewById(R.id.selectCustomize)).getText().toString());
        Ui.click(activity.findViewById(R.id.selectCustomize));                             // opens the date choice
        // idleFor advances the main looper clock by 400 ms, so delayed posts also run, which a
        // plain idle() would leave queued.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        Ui.click(row(activity, R.id.dateTypeContainer, 1));
        // The second date choice is yesterday; its request ends at the last second of that day,
        // and the label switches to the yesterday text.
        idleUntil(() -> server.lastBody("getPlayerReferralReport").contains("\"endDateCalendar\":\"" + day(1) + " 23:59:59\""));
        assertEquals(activity.getString(R.string.history_date_yesterday), ((TextView) activity.findViewById(R.id.selectCustomize)).getText().toString());
    }
}
