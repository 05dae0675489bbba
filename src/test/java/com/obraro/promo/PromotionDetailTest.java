/*
 * Tests the promotion detail screen: showing a promotion, applying directly or through a sign-up
 * form, refusals, and the deposit-type shortcut. intentFor() builds the serialized extra a list
 * row passes. open() stubs the content call and waits for loading to end, and
 * clickAndWaitForToast() is shared with the other promotion tests. The content reply sets the join
 * button's text and whether a form opens, while the item's activity type decides what joining
 * does.
 */
package com.obraro.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.kzingsdk.entity.ActivityItem;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.object.ActivityInfo;
import com.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.ui.PromotionListActivity;
import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PromotionDetailTest extends AppTest {
    /**
     * Activity 21 of type 3; every direct apply in these tests must carry actid 21.
     */
    static final String ITEM = "{\"actId\":\"21\",\"actName\":\"Weekly cashback\",\"actDesc\":\"5% back every week\","
            + "\"show\":\"Apply\",\"canJoin\":true,\"publishDate\":1700000000000,\"activityType\":{\"actTypeId\":\"3\"}}";

    /** The extra the promotion list puts for a row (KZApplication.performPromotionClickAction). */
    static Intent intentFor(Class<?> screen, String itemJson) {
        // The item goes through ActivityInfo.asList and Gson, so the extra is JSON of the
        // ActivityInfo, not of the raw item.
        ActivityItem item = ActivityItem.newInstance(json(itemJson));
        ActivityInfo info = ActivityInfo.asList(new ArrayList<>(Collections.singletonList(item))).get(0);
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("EXTRA_ACTIVITY_ITEM", new Gson().toJson(info));
    }

    private PromotionDetailActivity open(String content) {
        server.setAnswer("getActivityContent", "{\"status\":0,\"data\":" + content + "}");
        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class,
                intentFor(PromotionDetailActivity.class, ITEM)).setup().get();
        idleUntil(() -> !activity.isLoading());
        return activity;
    }

    /**
     * Reads a text view inside the dialog of the fragment with this tag. With no such fragment
     * attached the lookup is null and the call fails, so callers wait for the tag first.
     */
    static String dialogText(androidx.fragment.app.FragmentActivity activity, String tag, int id) {
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the join button and returns the sign-up form it opens. */
    private static Dialog openForm(PromotionDetailActivity activity) {
        Ui.click(activity.findViewById(R.id.activityDetailJoinButton));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
    }

    /** Clicks and waits for the next toast (the push SDK shows one of its own at start). */
    static void clickAndWaitForToast(android.view.View view) {
        // The count is taken before the click so a toast shown earlier cannot end the wait; the
        // wait ends once at least one more has shown.
        int shown = ShadowToast.shownToastCount();
        Ui.click(view);
        idleUntil(() -> ShadowToast.shownToastCount() > shown);
    }

    @Test
    public void showsTheDetailOfThePromotion() {
        Member.login();
        PromotionDetailActivity activity = open("{\"webviewContent\":\"<p>Rules</p>\",\"show\":\"Join now\",\"formId\":\"0\"}");

        // The title comes from actName and the line below it from actDesc.
        assertEquals("Weekly cashback", activity.getActivityTitle());
        assertEquals("5% back every week", Ui.text(activity, R.id.activityDetailName));
        // The content's show value replaces the item's "Apply" on the button.
        assertEquals("Join now", Ui.text(activity, R.id.activityDetailJoinButtonText));
        assertTrue(server.lastBody("getActivityContent").contains("\"actid\":\"21\""));
    }

    @Test
    public void appliesForThePromotion() {
        Member.login();
        server.setAnswer("applyActivity", "{\"status\":0,\"data\":\"ok\"}");
        // The list answer marks the promotion applied and closed. The button text asserted below
        // exists only in it, so the screen refreshes from the list after applying.
        server.setAnswer("getActivityList", "{\"status\":0,\"data\":[" + ITEM.replace("\"Apply\",\"canJoin\":true", "\"Applied\",\"canJoin\":false") + "]}");
        PromotionDetailActivity activity = open("{\"webviewContent\":\"<p>Rules</p>\",\"show\":\"Apply\",\"formId\":\"0\"}");

        clickAndWaitForToast(activity.findViewById(R.id.activityDetailJoinButton));

        assertEquals(activity.getString(R.string.activity_detail_apply_success_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("applyActivity").contains("\"actid\":\"21\""));
        assertEquals("Applied", Ui.text(activity, R.id.activityDetailJoinButtonText));
        // canJoin false in that answer matches a disabled button.
        assertTrue(!activity.findViewById(R.id.activityDetailJoinButton).isEnabled());
    }

    /** On the start's sample data (dates and form as a server sends them): a listed promotion opens, and joins through its form. */
    @Test
    public void appliesThroughTheSignUpForm() {
        Member.login();
        PromotionListActivity list = Robolectric.buildActivity(PromotionListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.activityListRecyclerView);
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        Ui.click(PromotionListTest.row(rows, 0));
        // The detail screen is built from the very intent the list started, so it receives the
        // list's own extra.
        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class,
                org.robolectric.Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        idleUntil(() -> !activity.isLoading());

        Ui.click(activity.findViewById(R.id.activityDetailJoinButton));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);
        Dialog form = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((TextView) form.findViewById(R.id.formEditText)).setText("Lucky");
        clickAndWaitForToast(form.findViewById(R.id.dialogConfirmBtn));

        String body = server.lastBody("applyActivity");
        // The actid, question name and answer come from the sample promotion and its form; only
        // the typed answer is set by the test.
        assertTrue(body, body.contains("\"actid\":\"1\"") && body.contains("\"name\":\"Nickname\"") && body.contains("\"answer\":\"Lucky\""));
    }

    /** Each checkbox question sends only its own ticked options; unticking one keeps an option it begins. */
    @Test
    public void twoCheckboxQuestionsSendTheirOwnTicks() {
        Member.login();
        server.setAnswer("applyActivity", "{\"status\":0,\"data\":\"ok\"}");
        PromotionDetailActivity activity = open("{\"webviewContent\":\"<p>Rules</p>\",\"show\":\"Apply\",\"formId\":\"5\",\"formTitleColor\":\"#333333\",\"activityFormList\":["
                + "{\"name\":\"Games\",\"type\":\"checkbox\",\"selectionList\":[\"Cards\",\"Slots\",\"Slots Pro\"]},"
                + "{\"name\":\"Contact\",\"type\":\"checkbox\",\"selectionList\":[\"Email\",\"Phone\"]}]}");
        android.view.View form = openForm(activity).getWindow().getDecorView();
        // Slots is tapped twice. Cards, Slots and Slots Pro are ticked, then Slots is unticked,
        // leaving Cards and Slots Pro; Email is the second question's only tick.
        for (String option : new String[]{"Cards", "Slots", "Slots Pro", "Slots", "Email"}) {
            Ui.click(Ui.findText(form, option));
        }
        clickAndWaitForToast(form.findViewById(R.id.dialogConfirmBtn));

        String body = server.lastBody("applyActivity");
        // A question's ticks are joined with a comma and no space, giving one answer per question.
        assertTrue(body, body.contains("\"answer\":\"Cards,Slots Pro\"") && body.contains("\"answer\":\"Email\""));
    }

    /** A form cancelled and opened again sends each question once. */
    @Test
    public void aReopenedFormSendsEachQuestionOnce() {
        Member.login();
        server.setAnswer("applyActivity", "{\"status\":0,\"data\":\"ok\"}");
        PromotionDetailActivity activity = open("{\"webviewContent\":\"<p>Rules</p>\",\"show\":\"Apply\",\"formId\":\"5\",\"formTitleColor\":\"#333333\","
                + "\"activityFormList\":[{\"name\":\"Nickname\",\"type\":\"text\"}]}");
        Ui.click(openForm(activity).findViewById(R.id.dialogCancelBtn));
        // Waiting for the tag to clear keeps openForm from finding the cancelled dialog.
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") == null);
        clickAndWaitForToast(openForm(activity).findViewById(R.id.dialogConfirmBtn));

        String body = server.lastBody("applyActivity");
        // Equal first and last positions mean the question name is not repeated in the body.
        assertEquals(body, body.indexOf("\"name\":\"Nickname\""), body.lastIndexOf("\"name\":\"Nickname\""));
    }

    @Test
    public void aRefusedApplicationShowsTheServerMessage() {
        Member.login();
        server.setAnswer("applyActivity", "{\"status\":7,\"message\":\"Not eligible today\"}");
        PromotionDetailActivity activity = open("{\"webviewContent\":\"<p>Rules</p>\",\"show\":\"Apply\",\"formId\":\"0\"}");
        clickAndWaitForToast(activity.findViewById(R.id.activityDetailJoinButton));
        assertEquals("Not eligible today", ShadowToast.getTextOfLatestToast());
        // A plain refusal leaves the join button enabled.
        assertTrue(activity.findViewById(R.id.activityDetailJoinButton).isEnabled());

        // missing profile data: a dialog that leads to the profile
        server.setAnswer("applyActivity", "{\"status\":1936,\"message\":\"Bind your phone first\"}");
        // This status gives a dialog instead of a toast, so the wait is on the dialog tag.
        Ui.click(activity.findViewById(R.id.activityDetailJoinButton));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment") != null);
        assertEquals("Bind your phone first", dialogText(activity, "CustomGeneralDialogFragment", R.id.generalDialogFragmentContent));
        Ui.click(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment")).getDialog()
                .findViewById(R.id.generalDialogFragmentConfirmButton));
        // Confirming finishes the detail screen with a GO_PROFILE result extra set to true for its
        // caller.
        assertTrue(activity.isFinishing() && org.robolectric.Shadows.shadowOf(activity).getResultIntent().getBooleanExtra("GO_PROFILE", false));
    }

    @Test
    public void appliesWhenThePromotionHasNoContent() {
        Member.login();
        server.setAnswer("applyActivity", "{\"status\":0,\"data\":\"ok\"}");
        // Content with an empty body and no show or formId still lets the join button apply at
        // once.
        PromotionDetailActivity activity = open("{\"webviewContent\":\"\"}");
        clickAndWaitForToast(activity.findViewById(R.id.activityDetailJoinButton));
        assertEquals(activity.getString(R.string.activity_detail_apply_success_msg), ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("applyActivity").contains("\"actid\":\"21\""));
    }

    @Test
    public void joiningADepositPromotionLeadsToTheDeposit() {
        Member.login();
        server.setAnswer("getActivityContent", "{\"status\":0,\"data\":{\"webviewContent\":\"<p>Reload</p>\",\"show\":\"Deposit now\",\"formId\":\"0\"}}");
        // The bank list and deposit options are stubbed with empty data; only the started intent
        // is checked.
        server.setAnswer("getWithdrawBankList", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getDepositOption", "{\"status\":0,\"data\":{}}");
        PromotionDetailActivity activity = Robolectric.buildActivity(PromotionDetailActivity.class,
                intentFor(PromotionDetailActivity.class, ITEM.replace("\"actTypeId\":\"3\"", "\"actTypeId\":\"5002\""))).setup().get();
        idleUntil(() -> !activity.isLoading());

        Ui.click(activity.findViewById(R.id.activityDetailJoinButton));
        // peek waits without consuming the intent, so getNextStartedActivity below still returns
        // it.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.obraro.ui.Deposit.DepositActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("EXTRA_DEPOSIT_OPTION"));
        // No apply request is sent: joining this type goes to the deposit screen with a deposit
        // option extra instead.
        assertTrue(server.lastBody("applyActivity") == null);
    }
}
