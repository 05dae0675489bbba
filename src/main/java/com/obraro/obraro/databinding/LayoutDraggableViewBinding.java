/*
 * Wraps a layout whose two image views are inflated straight into a caller-supplied parent, so the
 * parent itself serves as the binding's root. inflate adds the views, and then bind looks both up
 * by ID under that parent, throwing with the missing ID's name if either is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class LayoutDraggableViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView bodyImageView;

  @NonNull
  public final AppCompatImageView closeImageView;

  private LayoutDraggableViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView bodyImageView, @NonNull AppCompatImageView closeImageView) {
    this.rootView = rootView;
    this.bodyImageView = bodyImageView;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDraggableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is attached to it at once and then used as the
    // root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag given, LayoutInflater attaches the inflated views
    // to parent.
    inflater.inflate(R.layout.layout_draggable_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDraggableViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bodyImageView;
      AppCompatImageView bodyImageView = ViewBindings.findChildViewById(rootView, id);
      if (bodyImageView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      return new LayoutDraggableViewBinding(rootView, bodyImageView, closeImageView);
    }
    // id still holds the ID whose lookup failed, for example closeImageView when only
    // bodyImageView was found, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
