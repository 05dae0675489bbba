/*
 * Hosts fragments and a dialog inside a freshly built MainActivity and checks that each one lists
 * its items and opens the right page or game. host answers the hot-games, balance-transfer and
 * enter-game calls, builds the activity, adds the fragment to the main layout, runs frames and
 * returns the fragment's view. host also stores the activity in main, which enterGame and the
 * assertions read later, so it must run first in every test. Game launches finish asynchronously,
 * so enterGame waits until an activity start is queued. The body of the enterGame request is then
 * checked for the chosen platform or child.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.Helper;
import com.obraro.object.game.KZGamePlatformChild;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.custom.MiniGamesDialog;
import com.obraro.ui.fragment.HelperFragment;
import com.obraro.ui.fragment.M39MainFragment.M39MainFragment;
import com.obraro.ui.fragment.SponsorFragment;
import com.obraro.ui.webviewbased.GameWebViewActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Parts b51 never starts, hosted in the home as the code assumes: helper tab, sponsor tab, the M39 home, mini games. */
public class OtherSitePartsTest extends AppTest {
    /**
     * A success answer with empty data, served for the balance transfer that comes before entering
     * a game.
     */
    private static final String OK = "{\"status\":0,\"data\":{}}";

    private MainActivity main;

    private View host(Fragment fragment) {
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("transferMainBalanceToGame", OK);
        // enterGame answers with a game URL, and the game web view activity is expected to be
        // started after it.
        server.setAnswer("enterGame", "{\"status\":0,\"data\":{\"url\":\"http://127.0.0.1/game\"}}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so the resumed activity has created the
        // fragment's view by the time getView is called.
        main.getSupportFragmentManager().beginTransaction().add(R.id.mainLayout, fragment).commitNow();
        Home.frames();
        return fragment.getView();
    }

    /** The game the member tapped opens once the main balance has moved to it. */
    private Intent enterGame() {
        // peekNextStartedActivity leaves the intent queued, so the following get returns that same
        // intent.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theHelperTabListsTheSitesAndOpensOne() throws Exception {
        // The expected helper site URL below starts with this resourceDomain.
        Home.load(Home.CLIENT + ",\"resourceDomain\":\"http://127.0.0.1\"}", Home.MEMBER);
        HelperFragment helper = new HelperFragment();
        RecyclerView list = host(helper).findViewById(R.id.helperFragmentRecyclerView);
        // onStart asks https://<app domain host>/walletm/GetHelperList, which the plain-http stand-in cannot
        // answer: its sample answer is handed to the handler onStart subscribes.
        JSONArray answer = new JSONArray(new String(Files.readAllBytes(Paths.get(System.getProperty("server.data"), "getHelperList.json"))));
        ArrayList<Helper> helpers = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            helpers.add(Helper.newInstance(answer.getJSONObject(i)));
        }
        // loadHelperList is private, so it is reached by reflection with the parsed list. Renaming
        // it or changing its parameter type breaks this lookup with NoSuchMethodException.
        Method load = HelperFragment.class.getDeclaredMethod("loadHelperList", ArrayList.class);
        load.setAccessible(true);
        load.invoke(helper, helpers);
        Home.frames();
        // Two rows are expected from the sample file, and row 1 is its second entry.
        assertEquals(2, list.getChildCount());
        assertEquals("Withdraw guide", ((TextView) list.getChildAt(1).findViewById(R.id.helperSiteListName)).getText().toString());

        // Tapping the row should open the general web view, with the site's full address in the
        // url extra.
        Ui.click(list.getChildAt(1));
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(GeneralWebViewActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("http://127.0.0.1/helper/withdraw", site.getStringExtra("url"));
    }

    @Test
    public void theSponsorTabShowsTheSponsorPage() {
        Home.guest();
        View view = host(new SponsorFragment());
        WebView page = view.findViewById(R.id.sponsorView);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.sponsorRView).getVisibility());
        assertEquals("https://demo.example/all/app/sponsor.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theCustomBrownHomeShowsThePlatformsAndOpensOne() throws Exception {
        Home.member();
        View view = host(new M39MainFragment());
        RecyclerView platforms = view.findViewById(R.id.mainFragmentGamePlatformContainer);
        // The first platform row in the member's home is expected to be Live Casino.
        assertEquals("Live Casino", ((TextView) platforms.getChildAt(0).findViewById(R.id.gamePlatformName)).getText().toString());

        // Tapping a platform first shows a confirm dialog, and the game only starts after its
        // confirm button is pressed.
        Ui.click(platforms.getChildAt(0));
        Home.frames();
        Ui.click(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment")).getView()
                .findViewById(R.id.generalDialogFragmentConfirmButton));
        Intent game = enterGame();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        // gpid 301 is the platform that is expected inside the playable object of the enterGame
        // request.
        assertEquals("301", new JSONObject(server.lastBody("enterGame")).getJSONObject("playable").getString("gpid"));
    }

    @Test
    public void theMiniGamesDialogShowsTheMiniGamesAndStartsOne() throws Exception {
        Home.member();
        // A single chess container of type 7 with three children, of which the mini-game filter is
        // expected to keep two.
        ArrayList<GamePlatformContainer> chess = new ArrayList<>();
        chess.add(GamePlatformContainer.newInstance(new JSONObject("{\"type\":7,\"gamePlatformList\":[{\"gpid\":\"701\",\"gpname\":\"Chess\","
                + "\"gamePlatformType\":7,\"gpAccountId\":\"701\",\"statusCode\":1,\"clientStatusCode\":1,\"hasChild\":true,\"childArrayList\":["
                + child("8540") + "," + child("8210") + "," + child("1234") + "]}]}")));
        // The container list is put on the application before host builds the activity and before
        // the dialog filters the mini games.
        KZApplication.setGamePlatformContainerList(chess);
        // A bare Fragment is hosted only to get host's activity and server answers.
        host(new Fragment());
        // The listener wraps the tapped child as a KZGamePlatformChild and hands it to
        // doPlayGameProcess, the same play path the activity uses.
        MiniGamesDialog.newInstance(KZGameUtil.filterMiniGames(main, KZGameUtil.getV35MiniGames()), KZGameUtil.getV35MiniGames())
                .setMiniGameDialogListener(child -> main.doPlayGameProcess(new KZGamePlatformChild((GamePlatformChild) child), true, true))
                .show(main.getSupportFragmentManager(), "MiniGamesDialog");
        Home.frames();
        RecyclerView games = main.getSupportFragmentManager().findFragmentByTag("MiniGamesDialog").getView().findViewById(R.id.miniGamesRv);
        assertEquals(2, games.getAdapter().getItemCount());

        // Row 1 is expected to be the child whose urlSuffix is 8540, and the request body checked
        // below confirms this.
        Ui.click(games.getChildAt(1));
        assertEquals(GameWebViewActivity.class.getName(), enterGame().getComponent().getClassName());
        assertEquals("8540", new JSONObject(server.lastBody("enterGame")).getJSONObject("playable").getString("urlSuffix"));
    }

    /**
     * Builds one enabled child of platform 701 whose gpChildId and urlSuffix equal id and whose
     * name is G followed by id; for "8540" the name is G8540.
     */
    private static String child(String id) {
        return "{\"gpChildId\":\"" + id + "\",\"childName\":\"G" + id + "\",\"urlSuffix\":\"" + id + "\",\"gpid\":\"701\",\"gpAccountId\":\"701\",\"enabled\":true,"
                + "\"gamePlatform\":{\"gpid\":\"701\",\"gpname\":\"Chess\",\"gamePlatformType\":7,\"gpAccountId\":\"701\",\"statusCode\":1,\"clientStatusCode\":1}}";
    }
}
