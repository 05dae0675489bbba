/*
 * Tests the settings screen of a logged-in member: logging out, clearing the cache, the update
 * dialog with a download and install, and the avatar chooser. The setup logs in, opens the screen
 * and waits until the available profile images are cached, which the avatar tests rely on. The
 * download test drives the download service by hand: it builds the service, calls its work method
 * through reflection and then reads the progress and the install intent.
 */
package com.obraro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.KZApplication;
import com.obraro.Ui;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import com.obraro.service.BaseDownloadService;
import com.obraro.service.KZAppDownloadService;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.SettingActivity;
import com.obraro.util.Util;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {
    /**
     * Built by the setup and shared by the tests; the rotation test builds its own screen as well.
     */
    private SettingActivity activity;

    @Before
    public void openSettings() {
        Member.logIn(server);
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits for a non-empty list of available profile images in the preferences; the null
        // check comes first because the list may not be stored yet.
        idleUntil(() -> KZGameCache.AppPreference.getAvailableProfileImages(activity) != null
                && !KZGameCache.AppPreference.getAvailableProfileImages(activity).isEmpty());
    }

    @Test
    public void logsOutBackToTheHomeAsGuest() {
        Ui.click(activity.findViewById(R.id.buttonLogOut));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(KZApplication.inGuestMode());
        // The logout request is checked last and only eventually, after the screen change and
        // guest mode, since it is sent asynchronously.
        idleUntil(() -> server.lastBody("logout") != null);
    }

    @Test
    public void clearsTheCache() throws Exception {
        // A file in the cache directory, which the clear must delete.
        File cached = new File(activity.getCacheDir(), "page.html");
        Files.write(cached.toPath(), "cached".getBytes());
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.setting_clear_cache_version));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.userprofile_clear_cache_desc),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button confirms; once the main looper runs, the dialog is closed and the
        // file is gone.
        Ui.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(cached.exists());
    }

    @Test
    public void downloadsAndInstallsAnUpdate() throws Exception {
        // The answer offers an update whose download link points back at the test server.
        server.setAnswer("checkAppVersionApi", "{\"status\":0,\"data\":{\"version\":\"3.40.0\",\"canUpdate\":true,"
                + "\"content\":\"Faster games\",\"downloadUrl\":\"" + server.getUrl() + "/ObraRo.apk\"}}");
        server.setAnswer("obraRo.apk", "APK");
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.setting_activity_app_version_title));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment")).getView();
        assertEquals("Faster games", ((TextView) dialog.findViewById(R.id.appUpdateContent)).getText().toString());
        Ui.click(dialog.findViewById(R.id.appUpdateDownloadButton));
        // The download itself runs as a scheduled job, so only the toast shows at this point.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.util_downloading)));
        // The job scheduler now runs the download job (a JobIntentService) with the app's intent.
        KZAppDownloadService service = Robolectric.setupService(KZAppDownloadService.class);
        // onHandleWork is declared in BaseDownloadService, and setAccessible lets the test call it
        // directly on this thread with the extras the app sends: URL, file name and notification
        // title.
        Method work = BaseDownloadService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(service, new Intent().putExtra(BaseDownloadService.DOWNLOAD_URL, server.getUrl() + "/ObraRo.apk")
                .putExtra(BaseDownloadService.DOWNLOAD_FILE_NAME, "ObraRo.apk").putExtra(BaseDownloadService.DOWNLOAD_NOTI_TITLE, "update"));
        // After idling, the dialog shows the progress container at 100%, the dialog fragment is
        // removed and the install intent has been started from the application.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.appUpdateProgressContainer).getVisibility());
        assertEquals("100%", ((TextView) dialog.findViewById(R.id.appUpdateProgressPopup)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") == null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        // The saved file holds the body the server answered for the download.
        assertEquals("APK", new String(Files.readAllBytes(Util.getFile(activity, "ObraRo.apk").toPath())));
    }

    @Test
    public void theLatestVersionOffersOnlyOk() {
        // canUpdate false means the current version is the latest.
        server.setAnswer("checkAppVersionApi", "{\"status\":0,\"data\":{\"version\":\"3.38.72\",\"canUpdate\":false}}");
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.setting_activity_app_version_title));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") != null);
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment")).getView();
        assertTrue(Ui.findText(dialog, activity.getString(R.string.customview_app_update_dialog_fragment_latest)).isShown());
        assertFalse(dialog.findViewById(R.id.appUpdateDownloadButton).isShown());
        // Only the OK button is offered; Ui.readable checks it before it is clicked.
        Ui.readable(dialog.findViewById(R.id.appUpdateConfirmButton));
        Ui.click(dialog.findViewById(R.id.appUpdateConfirmButton));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AppUpdateDialogFragment") == null);
    }

    @Test
    public void choosesAnAvatar() {
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.setting_profile_img));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ProfileImagesBottomDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ProfileImagesBottomDialog");
        // Waits until the dialog's view exists and the item at adapter position 1 is laid out, so
        // it can be clicked.
        idleUntil(() -> dialog.getView() != null
                && ((RecyclerView) dialog.getView().findViewById(R.id.profileImageRV)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView images = dialog.getView().findViewById(R.id.profileImageRV);
        // Set before the click; the stored image path asserted below matches this answer.
        server.setAnswer("getPlayerProfileImages", "{\"status\":0,\"data\":[{\"id\":\"2\",\"images\":\"/img/avatar2.png\"}]}");
        Ui.click(images.findViewHolderForAdapterPosition(1).itemView);
        // The wait ends once the dialog is being removed or is no longer attached.
        idleUntil(() -> dialog.isRemoving() || !dialog.isAdded());
        // The update sends sid 2, and the stored profile image becomes the path from the answer
        // above.
        assertTrue(server.lastBody("updateProfileImages").contains("\"sid\":\"2\""));
        assertEquals("/img/avatar2.png", KZGameCache.AppPreference.getProfileImage(activity));
    }

    @Test
    public void theAvatarChoiceStaysOpenWhenTheScreenTurns() {
        // A second screen gets its own controller so recreate can rebuild it as on a rotation; its
        // labels are read through the setup's activity, which gives the same strings.
        org.robolectric.android.controller.ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        Ui.tap(settings.get().getWindow().getDecorView(), activity.getString(R.string.setting_profile_img));
        idleUntil(() -> settings.get().getSupportFragmentManager().findFragmentByTag("ProfileImagesBottomDialog") != null);
        // recreate destroys and rebuilds the activity; the wait after it checks that the fragment
        // manager has the dialog back under its tag.
        settings.recreate();
        idleUntil(() -> settings.get().getSupportFragmentManager().findFragmentByTag("ProfileImagesBottomDialog") != null);
        DialogFragment dialog = (DialogFragment) settings.get().getSupportFragmentManager().findFragmentByTag("ProfileImagesBottomDialog");
        // The restored dialog still shows its image list.
        assertTrue(dialog.getView().findViewById(R.id.profileImageRV).isShown());
    }
}
