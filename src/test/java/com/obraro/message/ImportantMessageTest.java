/*
 * Checks that a logged-in member whose important messages are stored in KZApplication, with the
 * important-message preference set, sees them in a dialog on MainActivity. The member steps
 * through the messages one at a time, and closing the dialog sends a single readMessage request
 * naming every message shown. The messages and preference are set before the activity is built,
 * and the finally block empties the stored list again so later tests start without it.
 */
package com.obraro.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import androidx.fragment.app.DialogFragment;
import com.kzingsdk.entity.Message;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.Ui;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.promo.Member;
import com.obraro.ui.Main.MainActivity;
import java.util.ArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** After login the home shows the important unread messages and marks the seen ones read on close. */
public class ImportantMessageTest extends AppTest {

    @Test
    public void showsTheImportantMessagesAndMarksThemRead() throws Exception {
        // Login comes before the activity is built, so the home starts as a logged-in member.
        Member.login();
        ArrayList<Message> important = new ArrayList<>();
        important.add(Message.newInstance(new JSONObject("{\"id\":\"31\",\"title\":\"Security notice\",\"content\":\"Change your password\"}")));
        important.add(Message.newInstance(new JSONObject("{\"id\":\"32\",\"title\":\"New rules\",\"content\":\"Read them\"}")));
        KZApplication.setImportantMessages(important);
        KZGameCache.AppPreference.setImportantMessage(RuntimeEnvironment.getApplication(), true);
        // The home asks for hot games while it loads; an empty list gives that call an answer.
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("readMessage", "{\"status\":0,\"data\":\"ok\"}");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The dialog fragment is added after setup, so the test idles until its tag appears
            // instead of looking only once.
            idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ImportantMessageDialogFragment") != null);
            Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ImportantMessageDialogFragment")).getDialog();
            assertEquals("Security notice", Ui.text(dialog.getWindow().getDecorView(), R.id.title));
            // A drawable on the next button means there is a second message to move on to.
            assertNotNull(((ImageView) dialog.findViewById(R.id.next)).getDrawable());
            Ui.click(dialog.findViewById(R.id.next));
            // The title changes after the main looper runs, so the test waits for the second
            // message's title rather than reading it right after the click.
            idleUntil(() -> "New rules".equals(Ui.text(dialog.getWindow().getDecorView(), R.id.title)));

            Ui.tap(dialog.getWindow().getDecorView(), "Close");
            // Closing sends readMessage, and the body is only recorded once that request has run.
            idleUntil(() -> server.lastBody("readMessage") != null);
            String body = server.lastBody("readMessage");
            // Both ids must be in one body: 31 and 32 were both shown, so both are marked read
            // together. The body is the assertion message, so a failure prints what was sent.
            assertTrue(body, body.contains("\"31\"") && body.contains("\"32\""));
        } finally {
            // The stored list outlives the test, so it is emptied even when an assertion fails.
            KZApplication.setImportantMessages(new ArrayList<>());
        }
    }
}
