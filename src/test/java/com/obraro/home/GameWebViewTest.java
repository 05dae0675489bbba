/*
 * Checks GameWebViewActivity for platform 501. openGame signs in a member and starts the activity
 * with the game URL, the platform ids, the mobile and switch flags and a URL suffix, then lets
 * frames run. One test loads the page, checks the game is recorded and switches to the PC page
 * through the menu and the switch dialog. Another retries a recycling that the server refused. The
 * third recycles child 5012, whose balances go to account 10000 and then 501, and leaves through
 * an alert, after which the last transfer names 10000.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import androidx.fragment.app.DialogFragment;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.webviewbased.GameWebViewActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The game web view: the page, PC/mobile switch, recycling the balance and leaving with the transfer back. */
public class GameWebViewTest extends AppTest {

    /**
     * urlSuffix is passed as game_url_suffix; the tests pass either "" or "/5012", the child's
     * suffix in Home.GAMES.
     */
    private GameWebViewActivity openGame(String urlSuffix) {
        Home.member();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameWebViewActivity.class)
                .putExtra("title", "Slots").putExtra("game_id", "501").putExtra("game_gpid", "501")
                .putExtra("game_acc_id", "501").putExtra("url", "http://127.0.0.1/game/501")
                .putExtra("EXTRA_SWITCH_PLATFORM", true).putExtra("EXTRA_IS_MOBILE", true).putExtra("game_url_suffix", urlSuffix);
        GameWebViewActivity game = Robolectric.buildActivity(GameWebViewActivity.class, i).setup().get();
        Home.frames();
        return game;
    }

    private static WebView web(GameWebViewActivity game) {
        return game.findViewById(R.id.generalWebPageWebview);
    }

    /**
     * Runs frames first, so a fragment shown by the previous tap is attached before it is looked
     * up by tag.
     */
    private static DialogFragment dialog(GameWebViewActivity game, String tag) {
        Home.frames();
        return (DialogFragment) game.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void theGameOpensIsRecordedAndSwitchesToThePcPage() throws Exception {
        GameWebViewActivity game = openGame("");
        assertEquals("Slots", Home.barTitle(game));
        assertEquals("http://127.0.0.1/game/501", shadowOf(web(game)).getLastLoadedUrl());
        // Opening the game adds its id to the user's stored recent games.
        assertTrue(KZGameCache.User.getStoredUserGames(game).contains("501"));

        // Answered before the menu tap, so the switch's enterGame request gets the PC URL.
        server.setAnswer("enterGame", "{\"status\":0,\"data\":{\"url\":\"http://127.0.0.1/game/501/pc\"}}");
        shadowOf(game).clickMenuItem(R.id.generalWebPageSwitchPlatform);
        DialogFragment choice = dialog(game, "CustomGameSwitchDialogFragment");
        Ui.click(choice.getView().findViewById(R.id.radioPcChoice));
        Ui.click(choice.getView().findViewById(R.id.switchDialogFragmentConfirmButton));
        // The web view reloads only after enterGame answers, so the test waits for the loaded URL
        // to change.
        idleUntil(() -> "http://127.0.0.1/game/501/pc".equals(shadowOf(web(game)).getLastLoadedUrl()));
        JSONObject enter = new JSONObject(server.lastBody("enterGame"));
        // Choosing PC sends requestMobile false, and the playable names platform 501.
        assertEquals(false, enter.getBoolean("requestMobile"));
        assertEquals("501", enter.getJSONObject("playable").getString("gpid"));
    }

    @Test
    public void aFailedRecyclingCanBeTriedAgain() {
        GameWebViewActivity game = openGame("");
        // The first attempt is refused by the server.
        server.setAnswer("transferAllBalanceToGame", error("Try later"));
        shadowOf(game).clickMenuItem(R.id.generalWebPageRecyclingMenu);
        Ui.click(dialog(game, "CustomGameTransferDialogFragment").getView().findViewById(R.id.switchDialogFragmentConfirmButton));
        idleUntil(() -> !server.getRequests("transferAllBalanceToGame").isEmpty());
        settle();
        // The refused attempt may have sent one or more transfer requests, so that count is saved,
        // and the retry must add exactly one.
        int sent = server.getRequests("transferAllBalanceToGame").size();

        shadowOf(game).clickMenuItem(R.id.generalWebPageRecyclingMenu);
        Ui.click(dialog(game, "CustomGameTransferDialogFragment").getView().findViewById(R.id.switchDialogFragmentConfirmButton));
        settle();
        assertEquals(sent + 1, server.getRequests("transferAllBalanceToGame").size());
    }

    @Test
    public void recyclingAChildGameMovesTheBalancesInAndLeavingMovesThemBack() throws Exception {
        // With the child suffix /5012, the recycle below makes two transfer requests before
        // enterGame.
        GameWebViewActivity game = openGame("/5012");
        server.setAnswer("transferAllBalanceToGame", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":{\"playerId\":\"p1\"}}");
        server.setAnswer("enterGame", "{\"status\":0,\"data\":{\"url\":\"http://127.0.0.1/game/501\"}}");
        shadowOf(game).clickMenuItem(R.id.generalWebPageRecyclingMenu);
        Ui.click(dialog(game, "CustomGameTransferDialogFragment").getView().findViewById(R.id.switchDialogFragmentConfirmButton));
        idleUntil(() -> !server.getRequests("enterGame").isEmpty());
        // The first transfer names account 10000 and the second names 501, the platform's account.
        assertEquals("10000", new JSONObject(server.getRequests("transferAllBalanceToGame").get(0).body).getString("accountId"));
        assertEquals("501", new JSONObject(server.getRequests("transferAllBalanceToGame").get(1).body).getString("accountId"));

        // Back asks first through an AlertDialog instead of closing at once.
        game.onBackPressed();
        Home.frames();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Leave the game?", shadowOf(leave).getMessage().toString());
        Ui.click(leave.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for the activity to finish, then checks that the last transfer sent names account
        // 10000.
        idleUntil(game::isFinishing);
        assertEquals("10000", new JSONObject(server.lastBody("transferAllBalanceToGame")).getString("accountId"));
    }
}
