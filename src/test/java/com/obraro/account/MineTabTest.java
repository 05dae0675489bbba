/*
 * Drives the mine tab of the home screen for a logged-in member. The setup logs in, opens the
 * home, waits for its first hot-games request and selects the fourth tab, and each test then works
 * on that page through the shared main field. The tests check that each listed row starts its own
 * screen, that only some rows carry a second line, that site content adds a commission-policy row,
 * and that logging out returns to the home as a guest.
 */
package com.obraro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.Ui;
import com.obraro.obraro.R;
import com.obraro.ui.BetHistoryRecord.BetHistoryRecordActivity;
import com.obraro.ui.BonusReturnListActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.ui.Partnership.CustomPartnershipActivityForB51;
import com.obraro.ui.SettingActivity;
import com.obraro.ui.TransactionRecord.TransactionRecordActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.ui.kyc.KycActivity;
import com.obraro.ui.webviewbased.BetTutorialActivity;
import com.obraro.ui.setting.LanguageDialogActivity;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The mine tab of the home (UserDirectoryFragment). */
public class MineTabTest extends AppTest {
    /**
     * The home activity that the setup opened; a test that calls openMineTab again replaces it
     * with a fresh one.
     */
    private MainActivity main;

    /**
     * Runs before every test, and a test may call it again after changing server answers. The
     * hot-games answer is an empty list, and waiting until the home has asked for it means its
     * start-up requests are under way before the tab changes.
     */
    @Before
    public void openMineTab() {
        Member.logIn(server);
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 3 is the fourth tab; the one-second idle after the selection lets the tab
        // switch and its page settle on the main looper.
        idleUntil(() -> !server.getRequests("getHotGames").isEmpty());
        ((TabLayout) main.findViewById(R.id.mainTabPageIndicator)).getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The whole window, so taps by text reach any row of the tab as well as the action bar.
     */
    private View page() {
        return main.getWindow().getDecorView();
    }

    @Test
    public void opensTheScreensItLists() {
        // The personal-info row passes the registration parameters as a string extra; finding
        // regPwdMax in it shows that the password limits travel with the intent.
        Ui.tap(page(), main.getString(R.string.user_directory_personal_info_title));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getStringExtra(UserProfileActivity.EXTRA_REG_PARAMETERS).contains("regPwdMax"));
        // The setup button in the custom action bar opens the settings screen.
        Ui.click(main.findViewById(R.id.customActionBarWithBtnSetup));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // rows and screens are paired by index: the text of rows[i] must open screens[i], so both
        // arrays must keep the same order and length.
        int[] rows = {R.string.user_directory_transaction_record_title, R.string.user_directory_bet_record_title,
                R.string.user_directory_bonus_title, R.string.message_list_title, R.string.user_directory_kyc_verification,
                R.string.user_directory_partnership_title, R.string.locale_activity_title, R.string.user_directory_bet_sport_rule};
        Class<?>[] screens = {TransactionRecordActivity.class, BetHistoryRecordActivity.class, BonusReturnListActivity.class,
                MessageListActivity.class, KycActivity.class, CustomPartnershipActivityForB51.class, LanguageDialogActivity.class,
                BetTutorialActivity.class};
        RecyclerView list = main.findViewById(R.id.userDirectoryRvPart1);
        // Only rows with these titles may show a description line; every other row must show an
        // empty one.
        List<String> subtitled = Arrays.asList(main.getString(R.string.user_directory_bonus_title), main.getString(R.string.user_directory_rake_back_title),
                main.getString(R.string.user_directory_personal_info_title), main.getString(R.string.user_directory_card_management_title),
                main.getString(R.string.user_directory_partnership_title), main.getString(R.string.user_directory_public_agent_title));
        Intent next = null;
        for (int i = 0; i < rows.length; i++) {
            // Scrolls one position at a time, up to 30, until the wanted row is on screen; if it
            // is already shown the loop body never runs, so no row is checked for that entry.
            for (int position = 0; Ui.findText(list, main.getString(rows[i])) == null && position < 30; position++) {
                list.scrollToPosition(position);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // Children without an accountListName view are skipped; the assertion message is
                // the row's name, so a failure tells which row had a stray description.
                for (int row = 0; row < list.getChildCount(); row++) {   // a recycled row keeps no other row's second line
                    if (list.getChildAt(row).findViewById(R.id.accountListName) == null) continue;
                    String name = Ui.text(list.getChildAt(row), R.id.accountListName);
                    assertTrue(name, Ui.text(list.getChildAt(row), R.id.accountListDescription).isEmpty() || subtitled.contains(name));
                }
            }
            Ui.tap(list, main.getString(rows[i]));
            // getNextStartedActivity removes the intent it returns, so each tap is matched with
            // its own start.
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // The default of true makes the check fail when the extra is missing as well as when it is
        // true.
        assertFalse(next.getBooleanExtra(BetTutorialActivity.LIST_PAGE, true));   // the sport rules, not the tutorial list
    }

    @Test
    public void listsTheCommissionPolicyOfTheSiteContent() {
        // The answer has to be in place before the page is built, so this test calls openMineTab a
        // second time after the setup, and the new home reads the commission-policy item.
        server.setAnswer("getWebsiteContentConfig", ok("[{\"itemKey\":\"15\",\"title\":\"Commission policy\",\"itemVal\":\"<p>5%</p>\"}]"));
        openMineTab();
        idleUntil(() -> !server.getRequests("getWebsiteContentConfig").isEmpty());
        settle();
        RecyclerView list = main.findViewById(R.id.userDirectoryRvPart1);
        // Scrolls through at most every adapter position, stopping as soon as the policy's title
        // appears.
        for (int position = 0; Ui.findText(list, "Commission policy") == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(Ui.findText(list, "Commission policy") != null);
    }

    @Test
    public void logsOutBackToTheHomeAsGuest() {
        // The list is the fourth ancestor of the personal-info label, so this lookup depends on
        // how deep the label sits in its row layout.
        RecyclerView list = (RecyclerView) Ui.findText(page(), main.getString(R.string.user_directory_personal_info_title))
                .getParent().getParent().getParent().getParent();
        // Logout is the last item, so it must be scrolled into view before a tap by its text can
        // find it.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.tap(list, main.getString(R.string.util_logout));
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(KZApplication.inGuestMode());
        // The logout request is checked last and only eventually, after the screen change and
        // guest mode, since it goes out asynchronously.
        idleUntil(() -> server.lastBody("logout") != null);
    }
}
