/*
 * Exercises PlayerConsultActivity, the form for opening a new consultation with a topic, an issue
 * text and a captcha code, shown with the member's existing threads. open logs in, stubs the
 * captcha image and one thread, and builds the activity. It then waits until getFeedback and
 * getRegParam were both sent and loading has stopped. submitAndExpectToast clicks submit and
 * checks the toast that click raised. This lets a test walk the validation one field at a time:
 * topic, issue, code, then a server error.
 */
package com.obraro.cs;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.promo.Member;
import com.obraro.ui.PlayerConsult.MyFeedbackActivity;
import com.obraro.ui.PlayerConsult.PlayerConsultActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PlayerConsultTest extends AppTest {
    /** A 1x1 PNG: the captcha image. */
    static final String CAPTCHA = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    private PlayerConsultActivity open() {
        Member.login();
        server.setAnswer("getRegParam", "{\"status\":0,\"data\":{\"verifyCode\":\"" + CAPTCHA + "\"}}");
        server.setAnswer("getFeedback", "{\"status\":0,\"data\":{\"feedbackList\":["
                + "{\"id\":\"9\",\"title\":\"Withdrawal delayed\",\"msgStatus\":\"1\",\"updated\":\"1700000000\"}]}}");
        PlayerConsultActivity activity = Robolectric.buildActivity(PlayerConsultActivity.class).setup().get();
        // Both recorded requests are required, not just one, together with the loading flag being
        // clear.
        idleUntil(() -> server.lastBody("getFeedback") != null && server.lastBody("getRegParam") != null && !activity.isLoading());
        settle();   // the code image's answer clears the code field: let it land before typing
        return activity;
    }

    /**
     * type sets the text directly, without key events.
     */
    private static void type(PlayerConsultActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void submitAndExpectToast(PlayerConsultActivity activity, String expected) {
        // The toast count is taken before the click, so the wait passes only on a toast from this
        // submit, since repeated submits can show the same text.
        int shown = ShadowToast.shownToastCount();
        Ui.readable(activity.findViewById(R.id.submitFeedbackButton));
        Ui.click(activity.findViewById(R.id.submitFeedbackButton));
        idleUntil(() -> ShadowToast.shownToastCount() > shown && !activity.isLoading());
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitsAConsultation() {
        PlayerConsultActivity activity = open();
        RecyclerView threads = activity.findViewById(R.id.feedbackListRv);
        // One thread was served, so the list holds exactly one row.
        assertEquals(1, threads.getAdapter().getItemCount());

        type(activity, R.id.topicEditText, "Deposit missing");
        type(activity, R.id.issueEditText, "My deposit of 50 is not credited");
        type(activity, R.id.codeEditText, "4821");
        server.setAnswer("submitFeedback", "{\"status\":0,\"data\":\"ok\"}");
        submitAndExpectToast(activity, activity.getString(R.string.feedback_form_submit_success_label));

        String body = server.lastBody("submitFeedback");
        assertTrue(body, body.contains("\"title\":\"Deposit missing\"") && body.contains("\"message\":\"My deposit of 50 is not credited\"")
                && body.contains("\"verifyCode\":\"4821\""));
        // After a successful submit the topic field is emptied.
        assertEquals("", ((TextView) activity.findViewById(R.id.topicEditText)).getText().toString());

        Ui.click(activity.findViewById(R.id.viewMoreButton));                         // on to my threads
        assertEquals(MyFeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormSaysWhatIsMissingAndShowsServerErrors() {
        PlayerConsultActivity activity = open();
        // With every field empty, the topic error comes first. Each later submit fills one more
        // field, so the error moves on to the issue and then to the code.
        submitAndExpectToast(activity, activity.getString(R.string.feedback_form_topic_error_msg));
        type(activity, R.id.topicEditText, "Deposit missing");
        submitAndExpectToast(activity, activity.getString(R.string.feedback_form_issue_error_msg));
        type(activity, R.id.issueEditText, "Not credited");
        submitAndExpectToast(activity, activity.getString(R.string.feedback_form_verification_code_error_msg));
        // None of the three blocked submits reached the server, since no submitFeedback body was
        // recorded.
        assertNull(server.lastBody("submitFeedback"));

        type(activity, R.id.codeEditText, "0000");
        server.setAnswer("submitFeedback", "{\"status\":4,\"message\":\"Wrong verification code\"}");
        // A non-zero status makes the toast show the server's message text as it was sent.
        submitAndExpectToast(activity, "Wrong verification code");
    }
}
