/*
 * Checks that a 503 answer to the version check at launch leads to the maintenance screen.
 * launch() starts the splash from a fresh guest state, and nextScreen waits for the screen it
 * starts. The maintenance screen then loads its notice and offers live chat.
 */
package com.obraro.start;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.obraro.obraro.R;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.ui.maintenance.MaintenanceActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A maintenance answer (HTTP 503) leads to the maintenance screen, with its notice and live chat. */
public class MaintenanceTest extends Launch {

    @Test
    public void maintenanceAtTheStartShowsTheNoticeAndLiveChat() {
        // Only the version check answers 503; the isMaintenance answer supplies the notice and the
        // support link.
        server.setAnswer("checkAppVersionApi", 503, "{\"status\":1,\"message\":\"Under maintenance\"}");
        server.setAnswer("isMaintenance", "{\"status\":0,\"data\":{\"remark\":\"<b>Back at 6 pm</b>\",\"supportUrl\":\"http://127.0.0.1/chat\"}}");

        Intent next = nextScreen(launch());
        assertEquals(MaintenanceActivity.class.getName(), next.getComponent().getClassName());
        MaintenanceActivity maintenance = Robolectric.buildActivity(MaintenanceActivity.class, next).setup().get();
        TextView notice = maintenance.findViewById(R.id.maintenanceContent);
        // The remark's HTML is rendered as text, so <b>Back at 6 pm</b> reads as Back at 6 pm.
        idleUntil(() -> notice.getText().toString().equals("Back at 6 pm"));

        // The live chat button opens the customer service web view.
        Ui.click(maintenance.findViewById(R.id.liveChatButton));
        assertEquals(CSWebViewActivity.class.getName(), shadowOf(maintenance).getNextStartedActivity().getComponent().getClassName());
    }
}
