/*
 * Covers the gift mall. The list screen checks each gift's eligibility with the server and opens
 * the claim screen, and the claim screen submits the recipient's details. open() stubs the
 * content, builds the list from GIFT_ITEM and waits until loading ends and the first grid row is
 * bound, so giftRow() can take position 0 at once. Server replies steer the outcome by status: 0
 * lets the claim go on, while statuses 3 and 8 come back as toasts carrying the message.
 */
package com.obraro.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.ui.GiftRedemption.GiftRedemptionActivity;
import com.obraro.ui.GiftRedemptionDetail.GiftRedemptionDetailActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GiftRedemptionTest extends AppTest {
    /**
     * One gift, g1, needing 100. Its id is sent in the eligibility check and passed on to the
     * claim screen.
     */
    static final String GIFT_ITEM = "{\"actId\":\"31\",\"actName\":\"Gift mall\",\"gift\":true,\"activityGift\":"
            + "{\"calcMethod\":\"FIRST_DEPOSIT\",\"giftRequirementList\":[{\"giftId\":\"g1\",\"giftName\":\"Headphones\","
            + "\"giftPicUrl\":\"g1.png\",\"requirementAmount\":\"100\"}]}}";

    private GiftRedemptionActivity open() {
        server.setAnswer("getActivityContent", "{\"status\":0,\"data\":{\"webviewContent\":\"<p>Gifts</p>\"}}");
        GiftRedemptionActivity activity = Robolectric.buildActivity(GiftRedemptionActivity.class,
                PromotionDetailTest.intentFor(GiftRedemptionActivity.class, GIFT_ITEM)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.giftRecyclerView);
        idleUntil(() -> !activity.isLoading() && grid.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    private static View giftRow(GiftRedemptionActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.giftRecyclerView)).findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void aRedeemableGiftOpensTheClaim() {
        Member.login();
        // The eligibility reply nests its own status inside data; 0 there makes the gift
        // claimable.
        server.setAnswer("checkGiftRedeemableWebapi", "{\"status\":0,\"data\":{\"status\":0}}");
        GiftRedemptionActivity activity = open();
        View row = giftRow(activity);

        assertEquals("Headphones", Ui.text(row, R.id.rewardName));
        assertTrue(Ui.text(row, R.id.rewardRequirement).contains("100"));
        assertTrue(server.lastBody("checkGiftRedeemableWebapi").contains("\"giftId\":\"g1\""));
        Ui.click(row.findViewById(R.id.rewardSubmitButton));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GiftRedemptionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The claim screen gets the activity and gift ids as string extras.
        assertEquals("31", next.getStringExtra("EXTRA_ACT_ID"));
        assertEquals("g1", next.getStringExtra("EXTRA_GIFT_ID"));
    }

    @Test
    public void aGiftNotYetRedeemableShowsWhy() {
        Member.login();
        // Status 3 at the top level is a refusal whose message becomes the toast.
        server.setAnswer("checkGiftRedeemableWebapi", "{\"status\":3,\"message\":\"Deposit 100 first\"}");
        GiftRedemptionActivity activity = open();
        PromotionDetailTest.clickAndWaitForToast(giftRow(activity).findViewById(R.id.rewardSubmitButton));
        assertEquals("Deposit 100 first", ShadowToast.getTextOfLatestToast());

        // a guest is asked to log in
        Member.guest();
        GiftRedemptionActivity asGuest = open();
        // Here no toast is awaited; the wait is on the dialog fragment's tag instead.
        Ui.click(giftRow(asGuest).findViewById(R.id.rewardSubmitButton));
        idleUntil(() -> asGuest.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment") != null);
        assertNotNull(asGuest.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment"));
    }

    @Test
    public void aGiftActivityWithoutGiftsOpens() {
        Member.login();
        server.setAnswer("getActivityContent", "{\"status\":0,\"data\":{\"webviewContent\":\"<p>Gifts</p>\"}}");
        GiftRedemptionActivity activity = Robolectric.buildActivity(GiftRedemptionActivity.class,
                PromotionDetailTest.intentFor(GiftRedemptionActivity.class, GIFT_ITEM.replaceAll("\\[.*\\]", "[]"))).setup().get();
        // With no row to wait for, the content request and the end of loading mark the screen as
        // ready.
        idleUntil(() -> server.lastBody("getActivityContent") != null && !activity.isLoading());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.giftRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void claimsTheGift() {
        Member.login();
        Intent claim = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GiftRedemptionDetailActivity.class)
                .putExtra("EXTRA_ACT_ID", "31").putExtra("EXTRA_GIFT_ID", "g1").putExtra("EXTRA_GIFT_NAME", "Headphones");
        // Built straight from the extras the list screen passes, and the gift name shows on the
        // claim form.
        GiftRedemptionDetailActivity activity = Robolectric.buildActivity(GiftRedemptionDetailActivity.class, claim).setup().get();
        assertEquals("Headphones", Ui.text(activity, R.id.giftNameforSmallIV));
        type(activity, R.id.receiverNameEditText, "Ana Cruz");
        type(activity, R.id.receiverMobileEditText, "0917000111");
        type(activity, R.id.receiverAreaEditText, "Makati");
        type(activity, R.id.receiverAddressEditText, "12 Ayala Ave");

        View submit = activity.findViewById(R.id.submitGiftRedemption);
        Ui.readable(Ui.findText(submit, activity.getString(R.string.util_submit)), submit);
        // A refusal comes first: status 8 toasts the server's message, and the second click below
        // reuses the same filled fields.
        server.setAnswer("applyGift", "{\"status\":8,\"message\":\"Gift out of stock\"}");
        PromotionDetailTest.clickAndWaitForToast(activity.findViewById(R.id.submitGiftRedemption));
        assertEquals("Gift out of stock", ShadowToast.getTextOfLatestToast());

        server.setAnswer("applyGift", "{\"status\":0,\"data\":\"ok\"}");
        PromotionDetailTest.clickAndWaitForToast(activity.findViewById(R.id.submitGiftRedemption));
        assertEquals(activity.getString(R.string.gift_redemption_success), ShadowToast.getTextOfLatestToast());
        // A successful claim finishes the screen after its toast.
        assertTrue(activity.isFinishing());
        String body = server.lastBody("applyGift");
        // The filled fields map to recipient, phone, area and address, next to actid and giftId.
        assertTrue(body, body.contains("\"actid\":\"31\"") && body.contains("\"giftId\":\"g1\"") && body.contains("\"recipient\":\"Ana Cruz\"")
                && body.contains("\"phone\":\"0917000111\"") && body.contains("\"area\":\"Makati\"") && body.contains("\"address\":\"12 Ayala Ave\""));
    }

    /**
     * Sets the text directly; no key events or focus changes are simulated.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((android.widget.TextView) activity.findViewById(id)).setText(text);
    }
}
