/*
 * Checks the daily check-in promotion screen against stubbed sign-in state. open() sets the
 * activityCanSignIn answer inside a status-0 envelope and stubs the content. It then builds the
 * screen from CHECK_IN_ITEM through PromotionDetailTest.intentFor and waits until the state
 * request is sent and loading ends. The button's label and enabled state follow the current day,
 * the days already checked and whether the daily bet meets the requirement.
 */
package com.obraro.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.ui.checkinpromo.CheckInPromoActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CheckInPromoTest extends AppTest {
    /**
     * The title shown is actTypeName from activityType, not actName; actId is what the apply
     * request carries as actid.
     */
    static final String CHECK_IN_ITEM = "{\"actId\":\"41\",\"actName\":\"Seven days\",\"originalActTypeId\":\"6998\","
            + "\"activityType\":{\"actTypeId\":\"6998\",\"actTypeName\":\"Daily check-in\"},\"activitySignIn7Days\":"
            + "{\"signIn7DaysRequirementList\":[{\"validBetAmount\":\"50\",\"dayOne\":\"1\",\"daySeven\":\"7\"}]}}";

    private CheckInPromoActivity open(String canSignIn) {
        server.setAnswer("activityCanSignIn", "{\"status\":0,\"data\":" + canSignIn + "}");
        server.setAnswer("getActivityContent", "{\"status\":0,\"data\":{\"webviewContent\":\"<p>Check in daily</p>\"}}");
        CheckInPromoActivity activity = Robolectric.buildActivity(CheckInPromoActivity.class,
                PromotionDetailTest.intentFor(CheckInPromoActivity.class, CHECK_IN_ITEM)).setup().get();
        idleUntil(() -> server.lastBody("activityCanSignIn") != null && !activity.isLoading());
        return activity;
    }

    @Test
    public void checksInForToday() {
        Member.login();
        // Day 3 with days 1 and 2 checked and a bet of 80 against 50 required: the button offers
        // day 3 and is enabled.
        CheckInPromoActivity activity = open("{\"currentDay\":3,\"checkedOnDay\":[1,2],\"dailyBetAmount\":\"80\",\"validBetRequirement\":\"50\"}");
        TextView button = activity.findViewById(R.id.signInButton);
        assertEquals("Daily check-in", Ui.text(activity, R.id.signInPromoTitle));
        assertEquals(activity.getString(R.string.sign_in_button_day_3), button.getText().toString());
        assertTrue(button.isEnabled());
        RecyclerView days = activity.findViewById(R.id.checkInRequirementRecyclerView);
        // Adapter positions are zero-based, so position 2 is day 3, the current day, which is
        // marked activated.
        View today = days.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(today.isActivated());
        assertEquals(View.VISIBLE, today.findViewById(R.id.signInStateTextView).getVisibility());

        // Swapped in before the tap so the reload after applying sees day 3 checked. The button
        // then reads as checked and turns disabled.
        server.setAnswer("activityCanSignIn", "{\"status\":0,\"data\":{\"currentDay\":3,\"checkedOnDay\":[1,2,3],"
                + "\"dailyBetAmount\":\"80\",\"validBetRequirement\":\"50\"}}");
        server.setAnswer("applyActivity", "{\"status\":0,\"data\":\"ok\"}");
        PromotionDetailTest.clickAndWaitForToast(button);

        assertEquals(activity.getString(R.string.sign_in_success), ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("applyActivity").contains("\"actid\":\"41\""));
        // The toast can show before the reload completes, so loading is awaited before the button
        // state is read.
        idleUntil(() -> !activity.isLoading());
        assertEquals(activity.getString(R.string.sign_in_button_checked), button.getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void aFailedCheckInShowsTheErrorNotSuccess() {
        Member.login();
        CheckInPromoActivity activity = open("{\"currentDay\":3,\"checkedOnDay\":[1,2],\"dailyBetAmount\":\"80\",\"validBetRequirement\":\"50\"}");
        server.setAnswer("applyActivity", error("Check-in closed"));
        PromotionDetailTest.clickAndWaitForToast(activity.findViewById(R.id.signInButton));
        idleUntil(() -> !activity.isLoading());
        assertTrue(ShadowToast.showedToast("Check-in closed"));
        // showedToast searches every toast shown, so this proves the success text never appeared,
        // not just that it was not the last.
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.sign_in_success)));
    }

    @Test
    public void cannotCheckInBeforeTheDailyBet() {
        Member.login();
        // A bet of 10 under the 50 required leaves the button disabled even though day 1 is
        // unchecked.
        CheckInPromoActivity activity = open("{\"currentDay\":1,\"checkedOnDay\":[],\"dailyBetAmount\":\"10\",\"validBetRequirement\":\"50\"}");
        assertFalse(activity.findViewById(R.id.signInButton).isEnabled());
    }
}
