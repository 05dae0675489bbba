/*
 * Holds the host activity and, for fragments, a layout inflated for them, and resolves view
 * lookups against that root. With the activity-only constructor, lookups search the activity
 * window's decor view instead.
 */
package com.obraro.baseclass;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

public abstract class AbsViewBindings<A extends Activity> {
    private A activity = null;
    private View rootView = null;

    public AbsViewBindings(A activity) {
        this.activity = activity;
    }

    /**
     * Inflates layoutId with attachToRoot false, so adding the view to container is left to the
     * caller. A customStyleId other than -1 first re-themes the inflater, so the layout takes that
     * style's attributes.
     */
    public AbsViewBindings(Fragment fragment, ViewGroup container, @LayoutRes int layoutId, int customStyleId) {
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        if (customStyleId != -1) {
            inflater = inflater.cloneInContext(new ContextThemeWrapper(fragment.getActivity(), customStyleId));
        }
        this.rootView = inflater.inflate(layoutId, container, false);
        this.activity = (A) fragment.getActivity();
    }

    public AbsViewBindings(Fragment fragment, ViewGroup container, @LayoutRes int layoutId) {
        this(fragment, container, layoutId, -1);
    }

    public Context getContext() {
        return getActivity();
    }

    public A getActivity() {
        return activity;
    }

    /**
     * Falls back to the window's decor root when no layout was inflated, which is the case for the
     * activity constructor.
     */
    public View getRootView() {
        return rootView == null ? activity.getWindow().getDecorView().getRootView() : rootView;
    }

    public <T extends View> T findViewById(@IdRes int resId) {
        if (getRootView() != null) {
            return (T) getRootView().findViewById(resId);
        } else {
            return activity.findViewById(resId);
        }
    }
}
