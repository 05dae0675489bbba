/*
 * Exercises MainActivity's tabs and its game-platform area. It covers tab labels and the action
 * bar per tab, text contrast in the green theme, and platforms grouped by type. It also covers
 * what a platform tap does for a guest, for a member, for a closed platform and with the transfer
 * popup enabled. Each test sets the user state through Home, then the server answers, then opens
 * the home through openHome. Platform taps go through tapPlatform, prompts are read through
 * dialogText, and the requests and JSON bodies recorded by the server show which transfer and
 * enter-game calls ran.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.KZApplication;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.GameList.GameListActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.obraro.ui.webviewbased.GameWebViewActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home and its tabs, platforms by type, start a game from the home (with each balance transfer choice). */
public class HomeTest extends AppTest {
    /**
     * One hot game, type 3 with gpid 301, served to each test through openHome. 301 is the gpid
     * the transfer and enter-game bodies are expected to carry.
     */
    private static final String HOT = "{\"status\":0,\"data\":[{\"gpType\":\"3\",\"gpid\":\"301\",\"displayorder\":1}]}";

    /**
     * Waits until getHotGames has been requested before the frames step, so lists built from that
     * answer are laid out when the test reads them.
     */
    private MainActivity openHome() {
        server.setAnswer("getHotGames", HOT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !server.getRequests("getHotGames").isEmpty());
        Home.frames();
        return main;
    }

    /**
     * Each tab uses a custom view, and the text lives in its label child, not in the tab's own
     * text.
     */
    private static String label(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void homeShowsItsTabsAndSwitchesBetweenThem() {
        Home.guest();
        MainActivity main = openHome();
        TabLayout tabs = main.findViewById(R.id.mainTabPageIndicator);
        assertEquals("Home Promotions Support Me",
                label(tabs, 0) + " " + label(tabs, 1) + " " + label(tabs, 2) + " " + label(tabs, 3));
        assertEquals("ObraRo", ((TextView) main.findViewById(R.id.mainPageTitle)).getText().toString());

        // Selecting a tab moves the ViewPager to the same index and puts that page's title in the
        // action bar's custom view.
        tabs.getTabAt(1).select();
        Home.frames();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.mainViewPager)).getCurrentItem());
        assertEquals("Promotions", ((TextView) main.getSupportActionBar().getCustomView()).getText().toString());

        // The Me tab at index 3 hides the action bar. Going back to index 0 shows it again with
        // the site title.
        tabs.getTabAt(3).select();
        Home.frames();
        assertFalse(main.getSupportActionBar().isShowing());

        tabs.getTabAt(0).select();
        Home.frames();
        assertTrue(main.getSupportActionBar().isShowing());
        assertEquals("ObraRo", ((TextView) main.getSupportActionBar().getCustomView().findViewById(R.id.mainPageTitle)).getText().toString());
    }

    @Test
    public void theSiteNameAndTheGreetingReadInTheGreenTheme() {
        // The green theme is stored before the activity is built so it is in place when the home
        // inflates.
        KZGameCache.AppPreference.setThemePref(RuntimeEnvironment.getApplication(), "green");
        Home.member();
        server.setAnswer("getMessageList", "{\"status\":0,\"data\":{\"unreadCount\":2,\"messageList\":[]}}");
        MainActivity main = openHome();
        idleUntil(() -> !server.getRequests("getMessageList").isEmpty());
        Home.frames();
        TextView site = main.findViewById(R.id.mainPageTitle);
        TextView unread = main.findViewById(R.id.mainPageUserDirectoryMessageCount);
        Ui.reach(unread);
        // Resolving colorPrimary with references followed leaves the bar colour in data. The site
        // name and the unread count must each reach a contrast of at least 4.5 against it, the
        // usual minimum for normal-size text.
        TypedValue bar = new TypedValue();
        main.getTheme().resolveAttribute(R.attr.colorPrimary, bar, true);
        for (TextView text : new TextView[] {site, unread}) {
            assertTrue(text.getText() + " unreadable", ColorUtils.calculateContrast(text.getCurrentTextColor(), bar.data) >= 4.5);
        }
        // The greeting is checked with Ui.readable against the whole window instead of against the
        // bar colour.
        Ui.readable(main.findViewById(R.id.mainUsernameTv), main.getWindow().getDecorView());
    }

    /** Taps the type, then the first platform the list scrolled to. */
    private static void tapPlatform(MainActivity main, int type) {
        // The type list and the outer platform list share positions: the type at position type is
        // also the outer row whose inner list holds that type's platforms.
        // findViewHolderForAdapterPosition gives null for rows not laid out, so the frames step
        // after the type tap must come before the second lookup.
        RecyclerView types = main.findViewById(R.id.gamePlatformTypeRecyclerView);
        Ui.click(types.findViewHolderForAdapterPosition(type).itemView);
        Home.frames();
        RecyclerView platforms = main.findViewById(R.id.gpContainer).findViewById(R.id.gamePlatformRecyclerView);
        RecyclerView inner = platforms.findViewHolderForAdapterPosition(type).itemView.findViewById(R.id.gamePlatformRecyclerView);
        Ui.click(inner.getChildAt(0));
        Home.frames();
    }

    /**
     * Looks the general dialog up by tag on each call, so it reads whichever dialog holds that tag
     * at the time.
     */
    private static TextView dialogText(MainActivity main, int id) {
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment");
        return dialog.getView().findViewById(id);
    }

    @Test
    public void platformsAreGroupedByTypeAndAGuestIsAskedToLogIn() {
        Home.guest();
        MainActivity main = openHome();
        RecyclerView types = main.findViewById(R.id.gamePlatformTypeRecyclerView);
        // Three types are listed, with Slots at position 2, which is the position
        // tapPlatform(main, 2) taps below and in the game-list test.
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals("Slots", ((TextView) types.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.gamePlatformTypeName)).getText().toString());

        tapPlatform(main, 2);
        assertEquals("Please log in", dialogText(main, R.id.generalDialogFragmentTitle).getText().toString());
        // For a guest the tap stops at the login prompt, so no enterGame request is sent.
        assertTrue(server.getRequests("enterGame").isEmpty());
    }

    @Test
    public void aMemberConfirmsAndTheGameOpensAfterTheMainBalanceMoves() throws Exception {
        Home.member();
        // Answers are set for the main-balance transfer, the member info and enterGame. The
        // enterGame url is what the started web view must carry.
        server.setAnswer("transferMainBalanceToGame", "{\"status\":0,\"data\":{}}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":{\"playerId\":\"p1\",\"loginName\":\"alice\"}}");
        server.setAnswer("enterGame", "{\"status\":0,\"data\":{\"url\":\"http://127.0.0.1/game/301\"}}");
        MainActivity main = openHome();

        tapPlatform(main, 1);
        assertEquals("Open this game?", dialogText(main, R.id.generalDialogFragmentContent).getText().toString());
        Ui.click(dialogText(main, R.id.generalDialogFragmentConfirmButton));
        // The game opens asynchronously after confirming, so the test waits for the start before
        // checking the request bodies.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);

        // Both calls must carry gpid 301, the hot game served by HOT; enterGame nests it under
        // playable.
        assertEquals("301", new JSONObject(server.lastBody("transferMainBalanceToGame")).getString("gpid"));
        assertEquals("301", new JSONObject(server.lastBody("enterGame")).getJSONObject("playable").getString("gpid"));
        Intent game = shadowOf(main).getNextStartedActivity();
        assertEquals(GameWebViewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("http://127.0.0.1/game/301", game.getStringExtra("url"));
        assertEquals("Live Casino", game.getStringExtra("title"));
    }

    @Test
    public void aPlatformWithGamesOpensItsGameList() {
        Home.member();
        MainActivity main = openHome();
        tapPlatform(main, 2);
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), list.getComponent().getClassName());
        // The platform at type 2 opens GameListActivity instead of entering a game. Its id comes
        // as a string extra and its type as an int extra, 501 and 5 here.
        assertEquals("501", list.getStringExtra("game_id"));
        assertEquals(5, list.getIntExtra("game_type_id", 0));
    }

    @Test
    public void aClosedPlatformSaysSo() {
        Home.member();
        // The status code is changed on the cached filtered list before the home is built, so the
        // home reads the changed value. The tap must then show the closed message in
        // MessageDisplayDialog and send no enterGame.
        KZApplication.getGamesFiltered(RuntimeEnvironment.getApplication()).get(0).getGamePlatformList().get(0).setStatusCode(0);
        MainActivity main = openHome();
        tapPlatform(main, 1);
        assertTrue(server.getRequests("enterGame").isEmpty());
        DialogFragment closed = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MessageDisplayDialog");
        assertEquals("This game is not available right now", ((TextView) closed.getView().findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void afterAFailedPopupTransferTheMemberCanTryAgain() {
        // allowGameTransferPopupV2 ON makes the confirm lead to a CustomDialogAutoTransfer popup
        // instead of a direct transfer. The same client text is cached and served, so a refresh
        // keeps the setting.
        String client = Home.CLIENT + ",\"allowGameTransferPopupV2\":\"ON\"}";
        String member = "{\"playerId\":\"p1\",\"playerCurrency\":\"CNY\",\"currencyBalanceList\":[{\"currency\":\"CNY\",\"amount\":\"100\"}]}";
        Home.load(client, member);
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + client + "}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + member + "}");
        // Every game-to-game transfer is answered with status 1 in this test.
        server.setAnswer("transferGameToGame", "{\"status\":1,\"message\":\"Try again later\"}");
        MainActivity main = openHome();
        tapPlatform(main, 1);
        Ui.click(dialogText(main, R.id.generalDialogFragmentConfirmButton));
        Home.frames();
        // The popup is a plain dialog, not a fragment, so it is picked by type from the dialogs
        // Robolectric recorded as shown.
        CustomDialogAutoTransfer popup = (CustomDialogAutoTransfer) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof CustomDialogAutoTransfer).findFirst().get();
        popup.customDialogAmount.setText("30");
        Ui.click(popup.yes);
        // Waits for exactly one transfer request before tapping again. A second request after the
        // failure shows the yes button still works.
        idleUntil(() -> server.getRequests("transferGameToGame").size() == 1);
        Home.frames();

        Ui.click(popup.yes);
        Home.frames();
        assertEquals(2, server.getRequests("transferGameToGame").size());
    }

    @Test
    public void withTheTransferPopupTheMemberPicksTheAmountFirst() throws Exception {
        String client = Home.CLIENT + ",\"allowGameTransferPopupV2\":\"ON\"}";
        String member = "{\"playerId\":\"p1\",\"playerCurrency\":\"CNY\",\"currencyBalanceList\":[{\"currency\":\"CNY\",\"amount\":\"100\"}]}";
        Home.load(client, member);
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + client + "}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + member + "}");
        server.setAnswer("transferGameToGame", "{\"status\":0,\"data\":{}}");
        server.setAnswer("enterGame", "{\"status\":0,\"data\":{\"url\":\"http://127.0.0.1/game/301\"}}");
        MainActivity main = openHome();
        tapPlatform(main, 1);
        Ui.click(dialogText(main, R.id.generalDialogFragmentConfirmButton));
        Home.frames();
        CustomDialogAutoTransfer popup = (CustomDialogAutoTransfer) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof CustomDialogAutoTransfer).findFirst().get();

        // 500 is above the 100 balance in the member JSON, so the popup refuses it with a toast
        // and sends no request.
        popup.customDialogAmount.setText("500");
        Ui.click(popup.yes);
        assertTrue(ShadowToast.showedToast("Not enough balance for this amount"));
        assertTrue(server.getRequests("transferGameToGame").isEmpty());

        popup.customDialogAmount.setText("30");
        Ui.click(popup.yes);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        JSONObject transfer = new JSONObject(server.lastBody("transferGameToGame"));
        // With 30 the transfer goes out. The three body fields are joined with spaces and checked
        // in one assertion; the amount is read as a double, so 30 appears as 30.0.
        assertEquals("10000 301 30.0", transfer.getString("fromId") + " " + transfer.getString("toId") + " " + transfer.getDouble("transferAmount"));
        assertEquals(GameWebViewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
