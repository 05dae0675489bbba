package com.obraro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

/** Test helper: finds the views under a root, reads a text, taps only what a user can reach, and checks that a text reads on its face. */
public final class Ui {
    private Ui() {
    }

    /** The views of this type under root, in layout order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    public static TextView findText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    public static TextView findHint(View root, String hint) {
        for (TextView view : views(root, TextView.class)) {
            if (view.getHint() != null && hint.contentEquals(view.getHint())) {
                return view;
            }
        }
        return null;
    }

    /** The text of the TextView with this id under the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the view as a user can: it must be shown, have a size and, scrolled to as a user would, lie on the screen. */
    public static void click(View view) {
        reach(view);
        view.performClick();
    }

    /** Scrolls the view onto the screen as a user would and fails unless it is shown there with a size. */
    public static void reach(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError("a user cannot see " + describe(view) + " (shown " + view.isShown() + ", "
                    + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        Rect screen = new Rect();
        view.getRootView().getWindowVisibleDisplayFrame(screen);
        if (!view.getGlobalVisibleRect(shown) || !Rect.intersects(shown, screen)) {
            throw new AssertionError("a user cannot reach " + describe(view) + ": it lies off the screen at " + shown);
        }
    }

    /** How well a colour reads on the face of the view under it (its plain colour or its shape's fill). */
    public static double contrast(int color, View face) {
        Drawable under = face.getBackground();
        return ColorUtils.calculateContrast(color, under instanceof ColorDrawable
                ? ((ColorDrawable) under).getColor() : ((GradientDrawable) under).getColor().getDefaultColor());
    }

    /** Fails unless the button's word reads on its face. */
    public static void readable(TextView button) {
        readable(button, button);
    }

    /** Fails unless the text reads on the face of the view under it. */
    public static void readable(TextView text, View face) {
        assertTrue(text.getText() + " unreadable", contrast(text.getCurrentTextColor(), face) >= 4.5);
    }

    private static String describe(View view) {
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
        return name + view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}
