package com.obraro.referral;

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

    private static RecyclerView laidOut(FriendReferralRecordActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void presetRangeListsRecordsAndTabSwitchAsksForRewarded() {
        Member.login("{}");
        FriendReferralRecordActivity activity = Robolectric.buildActivity(FriendReferralRecordActivity.class).setup().get();
        laidOut(activity, R.id.referralDateTabRecyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        idleUntil(() -> server.lastBody("getFriendRefLogs") != null);
        String body = server.lastBody("getFriendRefLogs");
        assertTrue(body, body.contains("\"page\":1") && body.contains("\"status\":[0,2,100]"));
        RecyclerView records = activity.findViewById(R.id.referralRecyclerView);
        idleUntil(() -> records.getAdapter().getItemCount() == 2);
        View row = laidOut(activity, R.id.referralRecyclerView).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("friend1", ((TextView) row.findViewById(R.id.refereeAccount)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.refereeProcessingGroup).getVisibility());
        idleUntil(() -> server.getRequests("getFriendRefLogs").stream().anyMatch(r -> r.body.contains("\"page\":2")));

        server.setAnswer("getFriendRefLogs", "{\"status\":0,\"data\":{\"friendRefLogList\":[]}}");
        TabLayout tabs = activity.findViewById(R.id.referralTabLayout);
        tabs.getTabAt(1).select();
        idleUntil(() -> server.lastBody("getFriendRefLogs").contains("\"status\":[1]"));
        assertTrue(server.lastBody("getFriendRefLogs").contains("\"page\":1"));
    }
}
