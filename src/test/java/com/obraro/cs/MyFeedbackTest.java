/*
 * Exercises MyFeedbackActivity, the list of a member's consultation threads. openThread logs in
 * and stubs the captcha and one thread holding one text message. It waits until the adapter holds
 * that thread and loading has stopped, then clicks the thread and waits for the reply form to
 * show; every test starts from that state. clickAndWaitForToast is the shared way to act on the
 * form: it notes the toast count, clicks, and waits for a newer toast with loading finished, so
 * the assertions read that click's toast.
 */
package com.obraro.cs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.promo.Member;
import com.obraro.ui.PlayerConsult.MyFeedbackActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MyFeedbackTest extends AppTest {

    private MyFeedbackActivity openThread() {
        Member.login();
        // The captcha constant is shared with PlayerConsultTest and served as the verifyCode of
        // getRegParam.
        server.setAnswer("getRegParam", "{\"status\":0,\"data\":{\"verifyCode\":\"" + PlayerConsultTest.CAPTCHA + "\"}}");
        server.setAnswer("getFeedback", "{\"status\":0,\"data\":{\"feedbackList\":[{\"id\":\"9\",\"title\":\"Deposit missing\","
                + "\"msgStatus\":\"1\",\"updated\":\"1700000000\",\"feedList\":[{\"messageUser\":\"tester\",\"messageType\":\"text\","
                + "\"message\":\"Where is my deposit?\",\"messageTime\":\"1700000000\"}]}]}}");
        MyFeedbackActivity activity = Robolectric.buildActivity(MyFeedbackActivity.class).setup().get();
        RecyclerView threads = activity.findViewById(R.id.myFeedbackListRv);
        // The null check keeps the condition from throwing while no adapter is attached yet.
        idleUntil(() -> threads.getAdapter() != null && threads.getAdapter().getItemCount() == 1 && !activity.isLoading());
        View thread = HelpCentreTest.row(threads, 0);
        // The row shows the thread title wrapped in 【 and 】.
        assertEquals("【Deposit missing】", Ui.text(thread, R.id.myFeedbackItemTitle));
        Ui.click(thread);
        // Selecting a thread is what makes the reply form, mfFormLinearLayout, visible.
        idleUntil(() -> activity.findViewById(R.id.mfFormLinearLayout).getVisibility() == View.VISIBLE);
        return activity;
    }

    private static void clickAndWaitForToast(MyFeedbackActivity activity, int id) {
        // The count is taken before the click, so only a toast raised afterwards satisfies the
        // wait, even when the previous toast had the same text.
        int shown = ShadowToast.shownToastCount();
        Ui.readable(activity.findViewById(id));
        Ui.click(activity.findViewById(id));
        idleUntil(() -> ShadowToast.shownToastCount() > shown && !activity.isLoading());
    }

    @Test
    public void readsAThreadAndMarksItRead() {
        MyFeedbackActivity activity = openThread();
        idleUntil(() -> server.lastBody("readFeedback") != null);
        settle();
        // Only opening the thread is needed for its id "9" to be sent back as feedbackId in
        // readFeedback.
        assertTrue(server.lastBody("readFeedback"), server.lastBody("readFeedback").contains("\"feedbackId\":\"9\""));
        RecyclerView messages = HelpCentreTest.row((RecyclerView) activity.findViewById(R.id.myFeedbackListRv), 0).findViewById(R.id.myFeedbackMessageRv);
        assertEquals("Where is my deposit?", Ui.text(HelpCentreTest.row(messages, 0), R.id.myFeedbackMessage));
        assertFalse(HelpCentreTest.row(messages, 0).findViewById(R.id.myFeedbackReviewImgButton).isShown());   // a text has no picture
    }

    @Test
    public void repliesToAnOpenThread() {
        MyFeedbackActivity activity = openThread();
        // Opening the thread fills the topic field with the bare title, without the brackets the
        // list row adds.
        assertEquals("Deposit missing", ((TextView) activity.findViewById(R.id.mfTopicEditText)).getText().toString());
        ((TextView) activity.findViewById(R.id.mfIssueEditText)).setText("Still waiting");
        ((TextView) activity.findViewById(R.id.mfCodeEditText)).setText("1234");
        server.setAnswer("submitFeedback", "{\"status\":0,\"data\":\"ok\"}");
        clickAndWaitForToast(activity, R.id.mfSubmitFeedbackButton);

        assertEquals(activity.getString(R.string.feedback_form_update_success_label), ShadowToast.getTextOfLatestToast());
        String body = server.lastBody("submitFeedback");
        // The reply carries the thread id, the issue text as message, and the typed code as
        // verifyCode.
        assertTrue(body, body.contains("\"id\":\"9\"") && body.contains("\"message\":\"Still waiting\"") && body.contains("\"verifyCode\":\"1234\""));
    }

    @Test
    public void endsTheConsultation() {
        MyFeedbackActivity activity = openThread();
        // A non-zero status with a server message is expected to show the fixed text FAILED, not
        // the message "Try again later".
        server.setAnswer("updateSelfConsultStatus", "{\"status\":5,\"message\":\"Try again later\"}");
        clickAndWaitForToast(activity, R.id.mfEndConsultButton);
        assertEquals("FAILED", ShadowToast.getTextOfLatestToast());

        server.setAnswer("updateSelfConsultStatus", "{\"status\":0,\"data\":{}}");
        clickAndWaitForToast(activity, R.id.mfEndConsultButton);
        assertEquals("SUCCESS", ShadowToast.getTextOfLatestToast());
        assertTrue(server.lastBody("updateSelfConsultStatus").contains("\"id\":\"9\""));
        // A successful end sends status "1" for thread 9 and hides the reply form.
        assertTrue(server.lastBody("updateSelfConsultStatus").contains("\"status\":\"1\""));
        assertEquals(View.GONE, activity.findViewById(R.id.mfFormLinearLayout).getVisibility());
    }
}
