package com.obraro.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kzingsdk.entity.MobilePopupV2;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.util.Util;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** H18 the launch popups, shown one after another in their order. */
public class LaunchPopupTest extends AppTest {

    private static DialogFragment popup(MainActivity main) {
        Home.frames();
        return (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(Util.getAppVersion());
    }

    private static String title(DialogFragment popup) {
        return ((TextView) popup.getView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void launchPopupsShowInOrderOneAfterAnother() {
        Home.guest();
        ArrayList<MobilePopupV2> popups = new Gson().fromJson("[{\"order\":2,\"title\":\"Second\",\"content\":\"b\",\"displayCondition\":3},"
                + "{\"order\":1,\"title\":\"Welcome\",\"content\":\"a\",\"displayCondition\":3}]", new TypeToken<ArrayList<MobilePopupV2>>() {}.getType());
        KZGameCache.Client.setMobilePopupV2List(RuntimeEnvironment.getApplication(), popups);
        KZGameCache.AppPreference.setLoadFromLauncher(RuntimeEnvironment.getApplication(), true);
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        DialogFragment first = popup(main);
        assertEquals("Welcome", title(first));
        first.getView().findViewById(R.id.cancelBtn).performClick();
        DialogFragment second = popup(main);
        assertEquals("Second", title(second));
        second.getView().findViewById(R.id.cancelBtn).performClick();
        assertNull(popup(main));
    }
}
