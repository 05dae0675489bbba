/*
 * Checks the second home layout and moving between the two homes. MainActivityV2 greets the cached
 * member and lists platforms by type. The change-theme button on each home starts the other home
 * and records the choice in KZGameCache. ThemeDialogActivity saves the picked theme and finishes.
 * Each test sets the cached state through Home before building an activity.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.setting.ThemeDialogActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The V2 home, switching between the V1 and V2 homes and the theme dialog. */
public class HomeLayoutTest extends AppTest {

    @Test
    public void theV2HomeShowsTheMembersBalanceAndPlatformsByType() {
        Home.load(Home.CLIENT + "}", "{\"playerId\":\"p1\",\"name\":\"Alice\",\"playerCurrency\":\"CNY\","
                + "\"currencyBalanceList\":[{\"currency\":\"CNY\",\"symbol\":\"¥\",\"amount\":\"100\"}]}");
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        // getMemberInfo fails with status 1, so the greeting checked below must come from the
        // member cached by Home.load, not from a fresh fetch.
        server.setAnswer("getMemberInfo", "{\"status\":1,\"message\":\"busy\"}");
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        idleUntil(() -> !server.getRequests("getHotGames").isEmpty());
        Home.frames();

        assertEquals("Hi, Alice", ((TextView) home.findViewById(R.id.mainUsernameTv)).getText().toString());
        RecyclerView platforms = home.findViewById(R.id.gamePlatformRecyclerView);
        assertEquals(2, platforms.getAdapter().getItemCount());
        assertEquals("Live casino", ((TextView) platforms.getChildAt(0).findViewById(R.id.gamePlatformTypeTitle)).getText().toString());
    }

    @Test
    public void theSwitchButtonMovesBetweenTheTwoHomes() {
        Home.guest();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        MainActivity v1 = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the V1 button must queue MainActivityV2 and store the V2 flag before any V2
        // activity exists.
        Ui.click(v1.findViewById(R.id.changeThemeBtn));
        Intent next = shadowOf(v1).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), next.getComponent().getClassName());
        assertTrue(KZGameCache.User.isSwitchThemeV2(v1));

        // V2 is built from the intent V1 started, so it runs with whatever extras the switch put
        // in it. Its button must lead back to MainActivity and clear the flag.
        MainActivityV2 v2 = Robolectric.buildActivity(MainActivityV2.class, next).setup().get();
        Ui.click(v2.findViewById(R.id.changeThemeBtn));
        assertEquals(MainActivity.class.getName(), shadowOf(v2).getNextStartedActivity().getComponent().getClassName());
        assertFalse(KZGameCache.User.isSwitchThemeV2(v2));
    }

    @Test
    public void theThemeDialogStoresThePickedTheme() {
        Home.guest();
        ThemeDialogActivity dialog = Robolectric.buildActivity(ThemeDialogActivity.class).setup().get();
        Home.frames();
        RecyclerView themes = dialog.findViewById(R.id.themeListRv);
        // The second row is White. Tapping it saves the lowercase key white as the theme
        // preference and finishes the dialog.
        assertEquals("White", ((TextView) themes.getChildAt(1).findViewById(R.id.languageTV)).getText().toString());
        Ui.click(themes.getChildAt(1));
        assertEquals("white", KZGameCache.AppPreference.getThemePref(dialog));
        assertTrue(dialog.isFinishing());
    }
}
