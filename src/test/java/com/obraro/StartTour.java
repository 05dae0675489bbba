/*
 * Builds each screen with Robolectric from the intent the previous screen started, beginning with
 * the launcher. For each screen it prints the screen's visible texts and any showing dialog, then
 * the server actions received since the previous screen. The walk stops when a screen starts
 * nothing within its wait, or after MAX_SCREENS screens. The private settle below waits for one
 * screen, and printTexts and save read its decor view.
 */
package com.obraro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import server.StubServer;

/**
 * The start command (not a test: its name does not end in Test): starts the manifest's launcher
 * through KZApplication against the server stand-in's sample data, follows the started screens to
 * the home screen, prints each screen's name and visible texts and saves a screenshot of it to
 * target/screens/&lt;n&gt;-&lt;Activity&gt;.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
public class StartTour extends AppTest {
    /**
     * Caps the walk, so screens that keep starting one another still end the tour after five.
     */
    private static final int MAX_SCREENS = 5;

    @Test
    public void tour() throws Exception {
        // The launcher is looked up in the installed manifest by the MAIN/LAUNCHER intent, limited
        // to this package; the first match is used, and an empty list throws.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        // The screens.dir system property overrides the default folder; mkdirs creates any missing
        // parents.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        // Counts the server requests already printed, so that each screen lists only the requests
        // it caused.
        int asked = 0;
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            // The class is loaded through the loader that loaded this test, so the activity comes
            // from the same sandbox as the test's own classes.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName(), true,
                    StartTour.class.getClassLoader()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Returns the next screen's intent, or null when the screen went quiet or the wait ran
            // out; null ends the loop.
            Intent next = settle(activity);
            String name = type.getSimpleName();
            System.out.println("== screen " + n + ": " + name);
            printTexts(activity.getWindow().getDecorView());
            // The latest dialog of the run can be older than this screen, so it is printed only
            // while it still shows.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("   dialog:");
                printTexts(dialog.getWindow().getDecorView());
            }
            File png = new File(dir, n + "-" + name + ".png");
            save(activity.getWindow().getDecorView(), png);
            System.out.println("   screenshot: " + png);
            StringBuilder actions = new StringBuilder();
            // Lists only the new requests, for example with asked = 3 and 7 requests received, the
            // actions at indexes 3 to 6.
            for (StubServer.Received request : server.getRequests().subList(asked, server.getRequests().size())) {
                actions.append(' ').append(request.action);
            }
            asked = server.getRequests().size();
            System.out.println("   requests:" + actions);
            intent = next;
        }
    }

    /** Runs the main looper until the screen starts another or its requests have been quiet for 2 s. */
    private Intent settle(Activity activity) {
        long end = System.currentTimeMillis() + 30000;
        // Starting at -1 makes the first pass always count as a change, which starts the quiet
        // clock.
        int requests = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An intent with no component names no class the loop could build, so it is not taken
            // as the next screen.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            int now = server.getRequests().size();
            if (now != requests) {
                requests = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 2000) {
                return null;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        // getGlobalVisibleRect is false for a text clipped wholly out of sight, so only text on
        // the screen is printed.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("   " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void save(View decor, File png) throws IOException {
        // createBitmap rejects a width or height of 0, so a decor view that was never laid out
        // still saves as a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
