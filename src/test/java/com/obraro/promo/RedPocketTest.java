/*
 * Robolectric tests of the red-pocket badge and dialogs. Most tests log the member in and put INFO
 * into KZGameCache before a screen starts, so the badge appears on whichever screen is built, here
 * FaqDetailActivity or PublicAgentActivity. Server answers are stubbed per call name before the
 * action that sends the call. The tests cover opening and redeeming from the badge, a failed info
 * request, closing the badge, and the special red packet in three themes.
 */
package com.obraro.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import androidx.fragment.app.DialogFragment;
import com.kzingsdk.entity.RedPocketInfo;
import com.kzingsdk.entity.SpecRedPacketInfo;
import com.obraro.KZApplication;
import com.obraro.Ui;
import com.obraro.ui.dialogfragment.SpecRedPacketDialogFragment;
import com.obraro.AppTest;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.ui.publicagent.PublicAgentActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RedPocketTest extends AppTest {
    /** A red-pocket event shown on every page, not reopened once closed. */
    static final String INFO = "{\"hasRedPocketActivity\":true,\"redeemable\":true,\"chance\":2,\"displayPage\":\"20\",\"displayType\":\"10\"}";

    /**
     * Building and then idling the main looper lets work posted during startup, such as showing
     * the badge, run before any check.
     */
    private static FaqDetailActivity anyScreen() {
        FaqDetailActivity activity = Robolectric.buildActivity(FaqDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a view that takes touches (the badge can be dragged), once a user can see it. */
    private static void tap(View view) {
        // Ui.reach is called first so the tap happens only on a view a user could see.
        Ui.reach(view);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, go through dispatchTouchEvent and so
        // through any touch listener the draggable badge uses. performClick would call the click
        // listener directly and skip that path.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void opensARedPocketFromTheBadge() {
        Member.login();
        // Caching INFO before the screen starts makes the badge show at once. The getRedPocketInfo
        // answer serves the request the tap sends.
        KZGameCache.Client.putRedPocketInfo(RuntimeEnvironment.getApplication(), RedPocketInfo.newInstance(json(INFO)));
        server.setAnswer("getRedPocketInfo", "{\"status\":0,\"data\":" + INFO + "}");
        FaqDetailActivity activity = anyScreen();
        View badge = activity.findViewById(R.id.redPocketBadge);
        assertEquals(View.VISIBLE, badge.getVisibility());

        tap(badge);
        // The pockets dialog is a fragment tagged "dialog", and it is added only after the info
        // request returns.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Dialog pockets = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        // The label is formatted with the chance count "2" from INFO.
        assertEquals(activity.getString(R.string.redpocket_promotion_label_1, "2"), Ui.text(pockets.getWindow().getDecorView(), R.id.hongPaoTextView));

        // The redeem answer must be set before the tap sends the request: award 12.5 and chance 0
        // left.
        server.setAnswer("redeemRedPocket", "{\"status\":0,\"data\":{\"award\":12.5,\"chance\":0}}");
        tap(pockets.findViewById(R.id.redPocket));
        String won = activity.getString(R.string.redpocket_redeem_success, "12.5", "0");
        // The success text is formatted with the award "12.5" and remaining chance "0". The test
        // then expects the pocket disabled, since no chances remain.
        idleUntil(() -> won.equals(Ui.text(pockets.getWindow().getDecorView(), R.id.hongPaoTextView)));
        assertFalse(pockets.findViewById(R.id.redPocket).isEnabled());
    }

    @Test
    public void aFailedRedPocketRequestLeavesTheScreenUsable() {
        Member.login();
        KZGameCache.Client.putRedPocketInfo(RuntimeEnvironment.getApplication(), RedPocketInfo.newInstance(json(INFO)));
        // error builds a failing answer, so tapping the badge makes an info request that fails.
        server.setAnswer("getRedPocketInfo", error("Network down"));
        PublicAgentActivity activity = Robolectric.buildActivity(PublicAgentActivity.class).setup().get();
        // settle lets startup requests finish first, so the count taken next includes any startup
        // call to getRedPocketInfo.
        settle();
        int sent = server.getRequests("getRedPocketInfo").size();

        tap(activity.findViewById(R.id.redPocketBadge));
        // Waiting for the count to grow past sent means the tap's own request has gone out, not
        // one made at startup.
        idleUntil(() -> server.getRequests("getRedPocketInfo").size() > sent);
        settle();
        // After the failure, the screen must not be left loading or flagged FLAG_NOT_TOUCHABLE.
        // The bitwise AND is 0 only when that flag is clear.
        assertFalse(activity.isLoading());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void aClosedBadgeStaysHiddenForADay() {
        Member.login();
        KZGameCache.Client.putRedPocketInfo(RuntimeEnvironment.getApplication(), RedPocketInfo.newInstance(json(INFO)));
        FaqDetailActivity activity = anyScreen();
        Ui.click(activity.findViewById(R.id.cancelRedPocketBtn));
        // Advancing the main looper 2 seconds lets delayed work after the close run before
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.findViewById(R.id.redPocketBadge).getVisibility());

        // A newly built screen also hides the badge, so the closed state outlives the activity
        // that closed it.
        assertEquals(View.GONE, anyScreen().findViewById(R.id.redPocketBadge).getVisibility());
    }

    /** The special red packet the home screen shows (MainActivity shows this dialog when the member has one); its words read on its own face in each theme. */
    @Test
    public void claimsTheSpecialRedPacket() {
        // Each theme is set before login and before the host starts, so the dialog is inflated in
        // that theme.
        for (String theme : new String[] {"green", "white", "dark"}) {
            KZGameCache.AppPreference.setThemePref(RuntimeEnvironment.getApplication(), theme);
            Member.login();
            // The special red packet is held statically in KZApplication. The finally block clears
            // it so the next theme's pass and later tests start without it.
            KZApplication.setSpecRedPacketInfo(SpecRedPacketInfo.newInstance(json(
                    "{\"actId\":\"71\",\"actName\":\"Lucky packet\",\"playerBalance\":\"20\"}")));
            try {
                FaqDetailActivity host = anyScreen();
                // The dialog is shown directly on a plain host and is found again by its tag
                // "SpecRedPacketDialogFragment".
                SpecRedPacketDialogFragment.Companion.newInstance().show(host.getSupportFragmentManager());
                shadowOf(Looper.getMainLooper()).idle();
                DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("SpecRedPacketDialogFragment");
                View view = fragment.getDialog().getWindow().getDecorView();
                assertEquals("Lucky packet", Ui.text(view, R.id.beforeRedemptionTitle));
                // Ui.readable checks the title against the fragment's own view, the face it is
                // drawn on, not the activity behind it.
                Ui.readable(view.findViewById(R.id.beforeRedemptionTitle), fragment.requireView());

                // The redeem answer carries award "6.66", which is the amount expected after
                // redemption.
                server.setAnswer("redeemSpecRedPacket", "{\"status\":0,\"data\":{\"award\":\"6.66\"}}");
                server.setAnswer("getActivityList", "{\"status\":0,\"data\":[]}");
                Ui.click(view.findViewById(R.id.redPacketRedeemButton));
                // Redemption is complete once the before-redeem container is gone, and only then
                // are the after-redeem views checked.
                idleUntil(() -> view.findViewById(R.id.redPacketBeforeRedeemContainer).getVisibility() == View.GONE);

                assertEquals("6.66", Ui.text(view, R.id.afterRedemptionAmount));
                Ui.readable(view.findViewById(R.id.afterRedemptionAmount), fragment.requireView());
                assertEquals(View.VISIBLE, view.findViewById(R.id.redPacketAfterRedeemContainer).getVisibility());
                // The request body must carry the packet's actId, quoted, as "71".
                assertTrue(server.lastBody("redeemSpecRedPacket").contains("\"71\""));
            } finally {
                KZApplication.setSpecRedPacketInfo(null);
            }
        }
    }
}
