/*
 * Gives typed access to the viewholder_rake_back_header layout: a LinearLayout container and five
 * text views for amount, currency, date, platform and valid bet. inflate creates the tree and
 * passes its root to bind. bind resolves the six children by id in that order and either builds
 * the binding or throws with the name of the first missing id. The field set matches
 * ViewholderRakeBackListBinding, but the two bind to different layout files.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderRakeBackHeaderBinding implements ViewBinding {
  /**
   * The FrameLayout root. bind casts whatever view it receives to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView rakeBackAmount;

  @NonNull
  public final TextView rakeBackCurrency;

  @NonNull
  public final TextView rakeBackDate;

  @NonNull
  public final TextView rakeBackPlatform;

  @NonNull
  public final TextView rakeBackValidBet;

  private ViewholderRakeBackHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView rakeBackAmount,
      @NonNull TextView rakeBackCurrency, @NonNull TextView rakeBackDate,
      @NonNull TextView rakeBackPlatform, @NonNull TextView rakeBackValidBet) {
    this.rootView = rootView;
    this.container = container;
    this.rakeBackAmount = rakeBackAmount;
    this.rakeBackCurrency = rakeBackCurrency;
    this.rakeBackDate = rakeBackDate;
    this.rakeBackPlatform = rakeBackPlatform;
    this.rakeBackValidBet = rakeBackValidBet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRakeBackHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRakeBackHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.viewholder_rake_back_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRakeBackHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so a break always leaves id at the view that failed. For
    // example, a layout lacking rakeBackDate passes three lookups, reports R.id.rakeBackDate, and
    // skips platform and valid bet.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.rakeBackAmount;
      TextView rakeBackAmount = ViewBindings.findChildViewById(rootView, id);
      if (rakeBackAmount == null) {
        break missingId;
      }

      id = R.id.rakeBackCurrency;
      TextView rakeBackCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rakeBackCurrency == null) {
        break missingId;
      }

      id = R.id.rakeBackDate;
      TextView rakeBackDate = ViewBindings.findChildViewById(rootView, id);
      if (rakeBackDate == null) {
        break missingId;
      }

      id = R.id.rakeBackPlatform;
      TextView rakeBackPlatform = ViewBindings.findChildViewById(rootView, id);
      if (rakeBackPlatform == null) {
        break missingId;
      }

      id = R.id.rakeBackValidBet;
      TextView rakeBackValidBet = ViewBindings.findChildViewById(rootView, id);
      if (rakeBackValidBet == null) {
        break missingId;
      }

      return new ViewholderRakeBackHeaderBinding((FrameLayout) rootView, container, rakeBackAmount,
          rakeBackCurrency, rakeBackDate, rakeBackPlatform, rakeBackValidBet);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
