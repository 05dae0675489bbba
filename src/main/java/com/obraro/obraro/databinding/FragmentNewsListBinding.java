/*
 * Binds the fragment_news_list layout: a RelativeLayout root holding a required LinearLayoutCompat
 * and a required RecyclerView. inflate builds the tree and passes its root to bind. bind looks up
 * the two ids in order and throws a NullPointerException naming the first one missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentNewsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat messageListEmptyMessage;

  @NonNull
  public final RecyclerView newsRecyclerView;

  /**
   * Only bind calls this, and only after both lookups have returned non-null views.
   */
  private FragmentNewsListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat messageListEmptyMessage, @NonNull RecyclerView newsRecyclerView) {
    this.rootView = rootView;
    this.messageListEmptyMessage = messageListEmptyMessage;
    this.newsRecyclerView = newsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects;
    // the parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The ids are checked in this order, so when both are missing only messageListEmptyMessage is
    // named in the exception.
    missingId: {
      id = R.id.messageListEmptyMessage;
      LinearLayoutCompat messageListEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageListEmptyMessage == null) {
        break missingId;
      }

      id = R.id.newsRecyclerView;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      return new FragmentNewsListBinding((RelativeLayout) rootView, messageListEmptyMessage,
          newsRecyclerView);
    }
    // When the block is left by break, id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
