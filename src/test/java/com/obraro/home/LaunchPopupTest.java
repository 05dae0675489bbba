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

/** H18 the launch popups (text, then image), shown one after another in their order; the important announcement hidden for today. */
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
                + "{\"order\":1,\"title\":\"Welcome\",\"content\":\"a\",\"displayCondition\":3},"
                + "{\"order\":3,\"imgPath\":\"/p.png\",\"redirectLink\":\"http://127.0.0.1/promo\",\"clickFunction\":3,\"displayCondition\":3}]", new TypeToken<ArrayList<MobilePopupV2>>() {}.getType());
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
        // Then the image popup: a tap opens its link and closes it.
        popup(main).getView().findViewById(R.id.mobilePopupImageView).performClick();
        assertEquals("http://127.0.0.1/promo", org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        assertNull(popup(main));
    }

    @Test
    public void theImportantAnnouncementStaysHiddenForTheRestOfTheDay() {
        Home.load(Home.CLIENT + ",\"showImportantPopup\":true,\"marqueeAnnouncementList\":[{\"id\":\"7\",\"status\":\"1\","
                + "\"important\":\"1\",\"title\":\"Deposits paused\",\"content\":\"Until noon\"}]}", Home.MEMBER);
        KZGameCache.AppPreference.setLoadFromLauncher(RuntimeEnvironment.getApplication(), true);
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ImportantAnnouncementDialog");
        assertEquals("Deposits paused", ((TextView) dialog.getView().findViewById(R.id.titleTv)).getText().toString());
        ((android.widget.CheckBox) dialog.getView().findViewById(R.id.tickChkBox)).setChecked(true);
        dialog.getView().findViewById(R.id.cancelButton).performClick();
        Home.frames();

        KZGameCache.AppPreference.setLoadFromLauncher(RuntimeEnvironment.getApplication(), true);
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("ImportantAnnouncementDialog"));
    }
}
