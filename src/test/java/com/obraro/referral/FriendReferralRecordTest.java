/*
 * Checks the friend referral record screen. Tapping the first date range loads page 1 of the
 * records, and the list then asks for page 2. Switching to the second tab asks again from page 1
 * with a different status filter.
 */
package com.obraro.referral;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.FriendReferralRecordActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FriendReferralRecordTest extends AppTest {

    private static View row(FriendReferralRecordActivity activity, int id, int position) {
        return ((RecyclerView) activity.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void presetRangeListsRecordsAndTabSwitchAsksForRewarded() {
        Member.login("{}");
        FriendReferralRecordActivity activity = Robolectric.buildActivity(FriendReferralRecordActivity.class).setup().get();
        // Counting the requests before the tap lets the test pick out the request the tap caused,
        // at index asked.
        int asked = server.getRequests("getFriendRefLogs").size();
        Ui.click(row(activity, R.id.referralDateTabRecyclerView, 0));
        idleUntil(() -> server.getRequests("getFriendRefLogs").size() > asked);
        String body = server.getRequests("getFriendRefLogs").get(asked).body;
        // The first range's request asks for page 1 with the status list [0,2,100].
        assertTrue(body, body.contains("\"page\":1") && body.contains("\"status\":[0,2,100]"));
        RecyclerView records = activity.findViewById(R.id.referralRecyclerView);
        idleUntil(() -> records.getAdapter().getItemCount() >= 2);
        // This answer is set only after page 1 has been requested, so later pages get the empty
        // list.
        server.setAnswer("getFriendRefLogs", "{\"status\":0,\"data\":{\"friendRefLogList\":[]}}");   // the list's end
        View row = row(activity, R.id.referralRecyclerView, 0);
        assertEquals("friend1", ((TextView) row.findViewById(R.id.refereeAccount)).getText().toString());
        // A listed referee's processing group is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.refereeProcessingGroup).getVisibility());
        idleUntil(() -> server.getRequests("getFriendRefLogs").stream().anyMatch(r -> r.body.contains("\"page\":2")));

        TabLayout tabs = activity.findViewById(R.id.referralTabLayout);
        Ui.click(tabs.getTabAt(1).view);
        // The second tab restarts at page 1 with status [1].
        idleUntil(() -> server.getRequests("getFriendRefLogs").stream().anyMatch(r -> r.body.contains("\"status\":[1]") && r.body.contains("\"page\":1")));
    }
}
