/*
 * Binds the first social-contact row, a ConstraintLayout holding content text, an icon and a name.
 * inflate creates the tree from viewholder_social_contact and delegates to bind. bind checks the
 * three children in the order content, icon, name before calling the private constructor, and
 * stops with a NullPointerException at the first missing one.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderSocialContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  private ViewholderSocialContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull AppCompatImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderSocialContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderSocialContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; when attachToParent is true the row is added below,
    // and the parent must then be non-null.
    View root = inflater.inflate(R.layout.viewholder_social_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderSocialContactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure names the first missing view.
    int id;
    // Breaking out keeps id at the failed lookup. For example, if content is found but icon is
    // not, id is R.id.icon, and name is never searched.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after all three children are found, so a root of another type fails
      // with ClassCastException.
      return new ViewholderSocialContactBinding((ConstraintLayout) rootView, content, icon, name);
    }
    // Reached only after a break from one of the three lookups.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.obraro.obraro:id/content".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
