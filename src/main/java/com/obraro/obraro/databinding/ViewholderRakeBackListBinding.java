/*
 * Gives typed access to the viewholder_rake_back_list layout: a LinearLayout container and five
 * text views for amount, currency, date, platform and valid bet. Both inflate overloads end in
 * bind, which checks the six children in a fixed order. bind returns a binding only when all six
 * are present and otherwise throws naming the first id not found. Its ids and field types are the
 * same as the header binding's, so each of the two layouts must define every one of them.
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

public final class ViewholderRakeBackListBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot. A root that is not a FrameLayout fails the cast
   * in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root, unlike rootView, which is taken directly.
   */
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

  private ViewholderRakeBackListBinding(@NonNull FrameLayout rootView,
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
  public static ViewholderRakeBackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRakeBackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing parent still lets the root receive
    // layout params from it.
    View root = inflater.inflate(R.layout.viewholder_rake_back_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRakeBackListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view stops the search at once. For example, with no rakeBackCurrency present, the
    // container and amount are found, id ends as R.id.rakeBackCurrency, and the remaining three
    // lookups never run.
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

      return new ViewholderRakeBackListBinding((FrameLayout) rootView, container, rakeBackAmount,
          rakeBackCurrency, rakeBackDate, rakeBackPlatform, rakeBackValidBet);
    }
    // The thrown exception is a NullPointerException whose message carries the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
