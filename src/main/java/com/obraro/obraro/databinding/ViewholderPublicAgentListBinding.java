/*
 * Gives typed access to the viewholder_public_agent_list layout, whose root CardView doubles as
 * the item container, plus three text views for a label, content and action. inflate builds the
 * tree and passes the root to bind. bind resolves the three texts by id and throws naming the
 * first one missing.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderPublicAgentListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. bind assigns the root here without a lookup.
   */
  @NonNull
  public final CardView accountListItemContainer;

  @NonNull
  public final TextView publicAgentAction;

  @NonNull
  public final TextView publicAgentContent;

  @NonNull
  public final TextView publicAgentLabel;

  private ViewholderPublicAgentListBinding(@NonNull CardView rootView,
      @NonNull CardView accountListItemContainer, @NonNull TextView publicAgentAction,
      @NonNull TextView publicAgentContent, @NonNull TextView publicAgentLabel) {
    this.rootView = rootView;
    this.accountListItemContainer = accountListItemContainer;
    this.publicAgentAction = publicAgentAction;
    this.publicAgentContent = publicAgentContent;
    this.publicAgentLabel = publicAgentLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPublicAgentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPublicAgentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_public_agent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPublicAgentListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root itself, so the container is
      // taken by casting rootView. A root that is not a CardView throws ClassCastException here,
      // before any lookup.
      CardView accountListItemContainer = (CardView) rootView;

      id = R.id.publicAgentAction;
      TextView publicAgentAction = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentAction == null) {
        break missingId;
      }

      id = R.id.publicAgentContent;
      TextView publicAgentContent = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentContent == null) {
        break missingId;
      }

      id = R.id.publicAgentLabel;
      TextView publicAgentLabel = ViewBindings.findChildViewById(rootView, id);
      if (publicAgentLabel == null) {
        break missingId;
      }

      return new ViewholderPublicAgentListBinding((CardView) rootView, accountListItemContainer,
          publicAgentAction, publicAgentContent, publicAgentLabel);
    }
    // If publicAgentContent is missing, id was last set to R.id.publicAgentContent, so that name
    // is reported and publicAgentLabel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
