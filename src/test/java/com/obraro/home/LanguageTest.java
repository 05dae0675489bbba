/*
 * Checks how a language change reaches screens. A screen stopped while the language and theme
 * change restarts itself once on return. A language picked from the home's flag button reloads
 * data and marks the home's intent. The relaunched home then shows the language-status dialog and
 * puts its tab texts in the new language. The locale is stored on the application, so each test is
 * followed by a reset to English.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.ui.fragment.LanguageDialogStatusFragment;
import com.obraro.ui.setting.LanguageDialogActivity;
import com.obraro.util.LocaleUtil;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Switching the language from the home, then the language-status dialog on the home. */
public class LanguageTest extends AppTest {

    @After
    public void backToEnglish() {
        // Without this reset, the Bengali locale set by a test would stay in the application for
        // the tests that follow.
        LocaleUtil.setLocale(RuntimeEnvironment.getApplication(), "en");
    }

    @Test
    public void languageAndThemeChangedInTheBackgroundRestartTheScreenOnce() {
        Home.guest();
        ActivityController<FaqDetailActivity> faq = Robolectric.buildActivity(FaqDetailActivity.class).setup();
        // Stopping the screen first means the changes happen while it is in the background, which
        // is the case being checked.
        faq.pause().stop();
        LocaleUtil.setLocale(RuntimeEnvironment.getApplication(), "bn");
        KZGameCache.AppPreference.setThemePref(RuntimeEnvironment.getApplication(), "green");
        // On return the screen must restart itself exactly once: one FaqDetailActivity start is
        // queued, and the second read finds none.
        faq.restart().resume();
        Intent restart = shadowOf(faq.get()).getNextStartedActivity();
        assertEquals(FaqDetailActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(shadowOf(faq.get()).getNextStartedActivity());
    }

    @Test
    public void pickingALanguageReloadsTheInfoAndTheHomeSaysSo() {
        Home.guest();
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        // Answers for hot games, platforms, banners and client info are set before the home is
        // built, so the reload after a language pick has them; the banner request is counted
        // later.
        server.setAnswer("getEpGamePlatformList", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getBanners", "{\"status\":0,\"data\":{\"bannerArrayList\":[]}}");
        server.setAnswer("getClientInstantInfo", "{\"status\":0,\"data\":" + Home.CLIENT + "}}");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Home.frames();
        Ui.click(home.get().getSupportActionBar().getCustomView().findViewById(R.id.languageFlagBtn));
        Intent pick = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LanguageDialogActivity.class.getName(), pick.getComponent().getClassName());
        // The home is paused and stopped as it would be behind the dialog, so its later return
        // runs restart and resume.
        home.pause().stop();

        LanguageDialogActivity dialog = Robolectric.buildActivity(LanguageDialogActivity.class, pick).setup().get();
        Home.frames();
        RecyclerView languages = dialog.findViewById(R.id.languageListRv);
        assertEquals("English", ((TextView) languages.getChildAt(0).findViewById(R.id.languageTV)).getText().toString());
        // Row 0 is English, so row 1 is the other language. Picking it stores bn and triggers one
        // banner request, then the dialog finishes.
        Ui.click(languages.getChildAt(1));
        idleUntil(dialog::isFinishing);
        assertEquals("bn", LocaleUtil.getLocale(dialog));
        assertEquals(1, server.getRequests("getBanners").size());

        // Back on the home, the changed language recreates it with the same intent (Robolectric's
        // recreate copies the intent from its launch, so the relaunch is built here from the old one).
        MainActivity before = home.get();
        home.restart().resume();
        // On its return the home marks its intent with IS_LANGUAGE_CHANGED, which the relaunched
        // home reads to show the status dialog.
        assertTrue(before.getIntent().getBooleanExtra(MainActivity.IS_LANGUAGE_CHANGED, false));
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, before.getIntent()).setup();
        // The status dialog appears asynchronously under the tag dialog, so the test waits for it
        // before checking its type.
        idleUntil(() -> again.get().getSupportFragmentManager().findFragmentByTag("dialog") != null);
        assertTrue(again.get().getSupportFragmentManager().findFragmentByTag("dialog") instanceof LanguageDialogStatusFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the status dialog closes
        Home.frames();
        assertNotNull(Ui.findText(again.get().getWindow().getDecorView(), "আমি")); // the Me tab, in Bengali
        // The English Me text must be gone, showing the tabs were rebuilt in the new language
        // rather than keeping the old text.
        assertNull(Ui.findText(again.get().getWindow().getDecorView(), "Me"));

        // Picking English brings the English texts back.
        Ui.click(again.get().getSupportActionBar().getCustomView().findViewById(R.id.languageFlagBtn));
        // The language screen is built from the intent the flag tap queued, and the home is then
        // stopped behind it as before.
        LanguageDialogActivity english = Robolectric.buildActivity(LanguageDialogActivity.class, shadowOf(again.get()).getNextStartedActivity()).setup().get();
        again.pause().stop();
        Home.frames();
        Ui.click(((RecyclerView) english.findViewById(R.id.languageListRv)).getChildAt(0));
        idleUntil(english::isFinishing);
        // A new home built from the same intent must show the English Me text again after English
        // is picked.
        MainActivity back = Robolectric.buildActivity(MainActivity.class, again.get().getIntent()).setup().get();
        Home.frames();
        assertNotNull(Ui.findText(back.getWindow().getDecorView(), "Me"));
    }
}
