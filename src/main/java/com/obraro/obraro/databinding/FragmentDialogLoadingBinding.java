/*
 * Wraps the loading-dialog layout so callers reach its views through typed final fields instead of
 * repeated lookups. Either inflate overload turns the layout resource into a view tree and hands
 * it to bind. Bind resolves each required child by id and fails fast with the first missing one,
 * and only then builds the binding through the private constructor. The swipe-refresh root is held
 * twice, once as the private root and once as a public field, and both name the same object.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RelativeLayout fdlLoadingLayout;

    @NonNull
    public final TextView fdlLoadingText;

    @NonNull
    public final ProgressBar fdlProgressIndicator;

    @NonNull
    public final SwipeRefreshLayout fdlSwipeRefreshLayout;

    private FragmentDialogLoadingBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RelativeLayout fdlLoadingLayout, @NonNull TextView fdlLoadingText,
            @NonNull ProgressBar fdlProgressIndicator,
            @NonNull SwipeRefreshLayout fdlSwipeRefreshLayout) {
        this.rootView = rootView;
        this.fdlLoadingLayout = fdlLoadingLayout;
        this.fdlLoadingText = fdlLoadingText;
        this.fdlProgressIndicator = fdlProgressIndicator;
        this.fdlSwipeRefreshLayout = fdlSwipeRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflated root carries no layout params from a container until something
     * adds it to one.
     */
    @NonNull
    public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; passing parent still lets it supply layout
        // params. Attaching is done by hand below, so a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogLoadingBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.fdlLoadingLayout;
            RelativeLayout fdlLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (fdlLoadingLayout == null) {
                break missingId;
            }

            id = R.id.fdlLoadingText;
            TextView fdlLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (fdlLoadingText == null) {
                break missingId;
            }

            id = R.id.fdlProgressIndicator;
            ProgressBar fdlProgressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (fdlProgressIndicator == null) {
                break missingId;
            }

            // The root itself is the swipe-refresh layout, so this cast throws ClassCastException
            // if bind gets a view of another type; this field and getRoot then return the same
            // object.
            SwipeRefreshLayout fdlSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentDialogLoadingBinding((SwipeRefreshLayout) rootView, fdlLoadingLayout,
                    fdlLoadingText, fdlProgressIndicator, fdlSwipeRefreshLayout);
        }
        // id still holds the last id tried, so the message names the first absent child in lookup
        // order; with both the text and the progress bar absent it names fdlLoadingText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
