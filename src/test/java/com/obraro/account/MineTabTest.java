package com.obraro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.SettingActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The mine tab of the home (UserDirectoryFragment). */
public class MineTabTest extends AppTest {
    private MainActivity main;

    @Before
    public void openMineTab() {
        Member.logIn(server);
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !server.getRequests("getHotGames").isEmpty());
        ((TabLayout) main.findViewById(R.id.mainTabPageIndicator)).getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private View page() {
        return main.getWindow().getDecorView();
    }

    @Test
    public void opensTheScreensItLists() {
        Ui.tap(page(), main.getString(R.string.user_directory_personal_info_title));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra(UserProfileActivity.EXTRA_REG_PARAMETERS).contains("regPwdMax"));
        main.findViewById(R.id.customActionBarWithBtnSetup).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logsOutBackToTheHomeAsGuest() {
        RecyclerView list = (RecyclerView) Ui.findText(page(), main.getString(R.string.user_directory_personal_info_title))
                .getParent().getParent().getParent().getParent();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.tap(list, main.getString(R.string.util_logout));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(KZApplication.inGuestMode());
        idleUntil(() -> server.lastBody("logout") != null);
    }
}
