/*
 * Checks GameListActivity for platform 501, whose children Lucky Seven (5011) and Gold Rush (5012)
 * come from Home.GAMES. openSlots starts the activity with the platform's extras, waits until
 * getHotGames has been requested twice and lets frames run. The tests cover searching the grid by
 * name and starting a game after transferAllBalanceToGame and enterGame. They also cover the
 * transfer popup refusing a lone decimal point, the grid surviving a failed hot-games answer or an
 * early history tap, the no-games text, and moving a recommended game into favourites. Recent and
 * favourite games are read through KZGameCache.User as platform/child strings such as 501/5012.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.GameList.GameListActivity;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.obraro.ui.webviewbased.GameWebViewActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A platform's game list, searched, then a game; favourite games; recently played games. */
public class GameListTest extends AppTest {

    private GameListActivity openSlots() {
        // The extras name platform 501, of type 5 and with an empty direction id. Tests that must
        // not wait for a second getHotGames request build their own Intent with the same extras.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameListActivity.class)
                .putExtra("game_id", "501").putExtra("game_direction_id", "")
                .putExtra("gameplatform_type_name", "Slots").putExtra("game_type_id", 5);
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, i).setup().get();
        // Waits for two getHotGames requests, not one, before the grid is read.
        idleUntil(() -> server.getRequests("getHotGames").size() >= 2);
        Home.frames();
        return list;
    }

    /**
     * Reads the name label of the grid's i-th child view; these are laid-out children, so i counts
     * from the first row on screen.
     */
    private static String name(RecyclerView grid, int i) {
        return ((TextView) grid.getChildAt(i).findViewById(R.id.gameSiteListName)).getText().toString();
    }

    @Test
    public void theGamesOfThePlatformShowAndOneStartsAfterAllBalancesMove() throws Exception {
        // With popup V2 OFF, a game tap goes straight to the transfer and enterGame; the next test
        // sets it ON and gets the amount popup instead.
        Home.load(Home.CLIENT + ",\"allowGameTransferPopupV2\":\"OFF\"}", Home.MEMBER);
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("transferAllBalanceToGame", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":{\"playerId\":\"p1\"}}");
        server.setAnswer("enterGame", "{\"status\":0,\"data\":{\"url\":\"http://127.0.0.1/game/5012\"}}");
        GameListActivity list = openSlots();

        RecyclerView grid = list.findViewById(R.id.gameFragmentGridView);
        // Both children of 501 show, in the order Home.GAMES lists them.
        assertEquals("Lucky Seven, Gold Rush", name(grid, 0) + ", " + name(grid, 1));
        EditText search = list.findViewById(R.id.gameSearchText);
        Ui.reach(search);
        // The filter does not apply at once, so the test waits for the adapter count before
        // asserting.
        search.setText("gold");
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        Home.frames();
        assertEquals("Gold Rush", name(grid, 0));
        Ui.click(grid.getChildAt(0));
        // The game starts only after the transfer and enterGame answers arrive, so the wait is on
        // a started activity.
        idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);

        // All balances go to account 501, the platform's gpAccountId, and enterGame names child
        // 5012 under playable.gpChildId.
        assertEquals("501", new JSONObject(server.lastBody("transferAllBalanceToGame")).getString("accountId"));
        assertEquals("5012", new JSONObject(server.lastBody("enterGame")).getJSONObject("playable").getString("gpChildId"));
        Intent game = shadowOf(list).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        // The URL from the enterGame answer reaches GameWebViewActivity unchanged, under the url
        // extra.
        assertEquals("http://127.0.0.1/game/5012", game.getStringExtra("url"));
    }

    @Test
    public void aLoneDecimalPointInTheTransferPopupAsksForAnAmount() {
        Home.load(Home.CLIENT + ",\"allowGameTransferPopupV2\":\"ON\"}", Home.MEMBER);
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("transferAllBalanceToGame", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + Home.MEMBER + "}");
        GameListActivity list = openSlots();
        // Child 1 is Gold Rush. With popup V2 ON the tap shows a CustomDialogAutoTransfer, which
        // is picked out of all shown dialogs by type.
        Ui.click(((RecyclerView) list.findViewById(R.id.gameFragmentGridView)).getChildAt(1));
        Home.frames();
        CustomDialogAutoTransfer popup = (CustomDialogAutoTransfer) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof CustomDialogAutoTransfer).findFirst().get();

        // A lone point counts as no amount: the popup shows the less-than-one message, and no
        // transferGameToGame request goes out.
        popup.customDialogAmount.setText(".");
        Ui.click(popup.yes);
        assertTrue(ShadowToast.showedToast(list.getString(R.string.custom_dialog_error_msg_less_than_1)));
        assertTrue(server.getRequests("transferGameToGame").isEmpty());
    }

    @Test
    public void theGamesShowWhenTheHotGamesCannotLoad() {
        Home.member();
        // A status 1 answer to getHotGames must not stop the platform's own games from showing.
        server.setAnswer("getHotGames", "{\"status\":1,\"message\":\"Try again later\"}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameListActivity.class)
                .putExtra("game_id", "501").putExtra("game_direction_id", "")
                .putExtra("gameplatform_type_name", "Slots").putExtra("game_type_id", 5);
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, i).setup().get();
        // Waits for a single getHotGames request here, where openSlots waits for two.
        idleUntil(() -> !server.getRequests("getHotGames").isEmpty());
        Home.frames();

        RecyclerView grid = list.findViewById(R.id.gameFragmentGridView);
        assertEquals("Lucky Seven, Gold Rush", name(grid, 0) + ", " + name(grid, 1));
    }

    @Test
    public void theHistoryButtonTappedWhileLoadingLeavesTheGamesToShow() {
        Home.member();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GameListActivity.class)
                .putExtra("game_id", "501").putExtra("game_direction_id", "")
                .putExtra("gameplatform_type_name", "Slots").putExtra("game_type_id", 5);
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, i).setup().get();
        // Tapped right after setup, before loading has settled; the grid must still end with both
        // games rather than an empty history.
        Ui.click(list.findViewById(R.id.btnGameHistory));
        idleUntil(() -> server.getRequests("getHotGames").size() >= 2);
        Home.frames();

        RecyclerView grid = list.findViewById(R.id.gameFragmentGridView);
        assertEquals("Lucky Seven, Gold Rush", name(grid, 0) + ", " + name(grid, 1));
    }

    @Test
    public void aSearchWithNoMatchSaysSoUntilAGameMatches() {
        Home.member();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        GameListActivity list = openSlots();
        RecyclerView grid = list.findViewById(R.id.gameFragmentGridView);
        // The no-games view is found by its text before the search and kept, so isShown can be
        // checked after each filter.
        View none = Ui.findText(list.getWindow().getDecorView(), list.getString(R.string.fragment_game2_no_games));
        EditText search = list.findViewById(R.id.gameSearchText);
        Ui.reach(search);
        // zzzz matches no name, so the count drops to 0 and the no-games text shows; typing gold
        // then brings back Gold Rush alone and hides that text.
        search.setText("zzzz");
        idleUntil(() -> grid.getAdapter().getItemCount() == 0);
        Home.frames();
        assertTrue(none.isShown());
        search.setText("gold");
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        Home.frames();
        assertFalse(none.isShown());
        assertEquals("Gold Rush", name(grid, 0));
    }

    @Test
    public void aRecommendedGameBecomesAFavourite() {
        Home.member();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + Home.MEMBER + "}");
        GameListActivity list = openSlots();
        // Tapped to bring up the recommended and favourite lists used below.
        Ui.click(list.findViewById(R.id.gameControlBtn));
        Home.frames();
        RecyclerView recommended = list.findViewById(R.id.collapsibleRecommendedListRv);
        // Tapping recommended row 1 makes that game a favourite. Only Lucky Seven is left in the
        // recommended list and 501/5012 is stored, so row 1 was Gold Rush.
        Ui.click(recommended.getChildAt(1));
        Home.frames();

        RecyclerView favourites = list.findViewById(R.id.collapsibleFavouriteListRv);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals(1, recommended.getAdapter().getItemCount());
        assertEquals("Lucky Seven", ((TextView) recommended.getChildAt(0).findViewById(R.id.recommendedGameName)).getText().toString());
        assertEquals("[501/5012]", KZGameCache.User.getFavoriteGames(list).toString());

        // Edit, then Done with the favourite kept: the games stay listed, with no "No games found" under them.
        Ui.click(list.findViewById(R.id.textBtnEdit));
        Home.frames();
        Ui.click(list.findViewById(R.id.textBtnEdit));
        Home.frames();
        assertEquals("[501/5012]", KZGameCache.User.getFavoriteGames(list).toString());
        // The grid still counts 2, both children of 501, after edit mode ends.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.gameFragmentGridView)).getAdapter().getItemCount());
        assertFalse(Ui.findText(list.getWindow().getDecorView(), list.getString(R.string.fragment_game2_no_games)).isShown());
    }

    @Test
    public void theHistoryButtonListsTheRecentlyPlayedGames() {
        Home.member();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        // Stores one recent game as platform/child before the activity opens, so the history
        // button has an entry to list.
        KZGameCache.User.addStoredUserGames(RuntimeEnvironment.getApplication(), new java.util.LinkedHashSet<>(java.util.List.of("501/5012")));
        GameListActivity list = openSlots();
        Ui.click(list.findViewById(R.id.btnGameHistory));
        Home.frames();
        RecyclerView grid = list.findViewById(R.id.gameFragmentGridView);
        // Only the stored game shows: Gold Rush, child 5012.
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("Gold Rush", name(grid, 0));
    }
}
