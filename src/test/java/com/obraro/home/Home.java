/*
 * Prepares app state for the home tests without going through the start screens. load signs in
 * through AppTest.signIn with the given client and member JSON, then parses GAMES into
 * GamePlatformContainer objects and sets them on KZApplication. guest and member call load with
 * the shared CLIENT and either an empty or a fixed member. frames and barTitle are helpers the
 * tests call after building activities.
 */
package com.obraro.home;

import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import java.time.Duration;
import java.util.ArrayList;
import org.json.JSONArray;

/** What the start would have loaded before the home: client info, game platforms, a guest or a member. */
final class Home {
    /**
     * Two platform groups: type 3 with Live Casino, 301, and type 5 with Slots, 501, whose child
     * list holds Lucky Seven 5011 and Gold Rush 5012.
     */
    static final String GAMES = "[{\"type\":3,\"gamePlatformList\":[{\"gpid\":\"301\",\"gpname\":\"Live Casino\","
            + "\"gamePlatformType\":3,\"gpAccountId\":\"301\",\"displayorder\":1,\"statusCode\":1,\"clientStatusCode\":1}]},"
            + "{\"type\":5,\"gamePlatformList\":[{\"gpid\":\"501\",\"gpname\":\"Slots\",\"gamePlatformType\":5,"
            + "\"gpAccountId\":\"501\",\"displayorder\":2,\"statusCode\":1,\"clientStatusCode\":1,\"hasChild\":true,"
            + "\"childArrayList\":[" + child("5011", "Lucky Seven") + "," + child("5012", "Gold Rush") + "]}]}]";

    private static String child(String id, String name) {
        // Each child's urlSuffix is "/" plus its id, and each child repeats its parent platform
        // 501 under gamePlatform.
        return "{\"gpChildId\":\"" + id + "\",\"childName\":\"" + name + "\",\"urlSuffix\":\"/" + id + "\",\"gpid\":\"501\",\"gpAccountId\":\"501\","
                + "\"enabled\":true,\"gamePlatform\":{\"gpid\":\"501\",\"gpname\":\"Slots\",\"gamePlatformType\":5,"
                + "\"gpAccountId\":\"501\",\"statusCode\":1,\"clientStatusCode\":1}}";
    }

    private Home() {
    }

    /**
     * Any sign-in or parse failure is rethrown as an AssertionError, so callers need no throws
     * clause.
     */
    static void load(String clientInfoJson, String memberJson) {
        try {
            AppTest.signIn(clientInfoJson, memberJson);
            JSONArray games = new JSONArray(GAMES);
            ArrayList<GamePlatformContainer> list = new ArrayList<>();
            for (int i = 0; i < games.length(); i++) {
                list.add(GamePlatformContainer.newInstance(games.getJSONObject(i)));
            }
            // Replaces the app's platform list with the parsed groups, in GAMES order.
            KZApplication.setGamePlatformContainerList(list);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the answers out be handled and the posted frames and delayed tasks of the main thread run (layout passes, animations). */
    static void frames() {
        // settle runs both before and after the one-second idle, so work that either step leaves
        // for the other is also done within one call.
        AppTest.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTest.settle();
    }

    /**
     * Left without its closing brace so callers can append fields, as CurrencyTest and
     * GameListTest do; guest and member close it as it stands.
     */
    static final String CLIENT = "{\"siteId\":\"b51\",\"sitenameApp\":\"ObraRo\",\"appDomain\":\"http://127.0.0.1\"";
    /**
     * A signed-in member with a total balance of 100.
     */
    static final String MEMBER = "{\"playerId\":\"p1\",\"loginName\":\"alice\",\"totalBalance\":\"100\"}";

    /** The title the action bar shows. */
    static String barTitle(androidx.appcompat.app.AppCompatActivity activity) {
        return ((android.widget.TextView) activity.getSupportActionBar().getCustomView()
                .findViewById(com.obraro.obraro.R.id.title)).getText().toString();
    }

    static void guest() {
        // An empty member object signs in a guest.
        load(CLIENT + "}", "{}");
    }

    static void member() {
        load(CLIENT + "}", MEMBER);
    }
}
