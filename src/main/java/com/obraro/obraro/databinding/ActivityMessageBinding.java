/*
 * Binds the message screen's layout: a RelativeLayout root with a tab strip, a paging view, a
 * collapsible editor container, an inner RelativeLayout and an included progress-bar section.
 * inflate loads activity_message, and bind looks up all five children by id. The progress-bar
 * child is wrapped in its own ViewProgressBarBinding, so its views are reached through that nested
 * holder. A missing child stops bind with an exception naming the first missing id.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.obraro.obraro.R;
import com.obraro.ui.custom.CollapsibleMessageViewLayout;
import com.obraro.ui.custom.CustomViewPager;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final CollapsibleMessageViewLayout messageListEditorContainer;

  @NonNull
  public final CustomViewPager msgListViewPager;

  @NonNull
  public final TabLayout msgTypeTabLayout;

  /**
   * A nested holder for the included progress-bar layout rather than a view; its getRoot() gives
   * the view itself.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  private ActivityMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout messageContainer,
      @NonNull CollapsibleMessageViewLayout messageListEditorContainer,
      @NonNull CustomViewPager msgListViewPager, @NonNull TabLayout msgTypeTabLayout,
      @NonNull ViewProgressBarBinding progressBarContainer) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
    this.messageListEditorContainer = messageListEditorContainer;
    this.msgListViewPager = msgListViewPager;
    this.msgTypeTabLayout = msgTypeTabLayout;
    this.progressBarContainer = progressBarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterward, so the layout's root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.messageContainer;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageListEditorContainer;
      // The found view is assigned straight to the CollapsibleMessageViewLayout type, so a view of
      // another class under this id would fail with ClassCastException.
      CollapsibleMessageViewLayout messageListEditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageListEditorContainer == null) {
        break missingId;
      }

      id = R.id.msgListViewPager;
      CustomViewPager msgListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (msgListViewPager == null) {
        break missingId;
      }

      id = R.id.msgTypeTabLayout;
      TabLayout msgTypeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (msgTypeTabLayout == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      // Fetched as a plain View; only the nested bind below needs its concrete type.
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      // Runs the included layout's own lookups, so a child missing inside the progress-bar section
      // fails there, after all five ids here were found.
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      // Casts the root to RelativeLayout; any other root type throws ClassCastException.
      return new ActivityMessageBinding((RelativeLayout) rootView, messageContainer,
          messageListEditorContainer, msgListViewPager, msgTypeTabLayout,
          binding_progressBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
