/*
 * Gives typed access to the views of the viewholder_water_wager layout. inflate creates the tree
 * from that layout and hands its root to bind. bind finds the five required children by id, in a
 * fixed order, and either wraps them in a new holder or throws naming the first id it could not
 * find. Fields are final and filled only by the private constructor, so a holder never has a
 * missing view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Holds one inflated item; callers reach its top-level LinearLayout through getRoot.
 */
public final class ViewholderWaterWagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutForWater;

  @NonNull
  public final TextView constraintLayoutForWaterDetailButton;

  @NonNull
  public final TextView constraintLayoutForWaterRefreshButton;

  @NonNull
  public final TextView constraintLayoutForWaterTopLable;

  @NonNull
  public final LinearLayout layoutForTextViews;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private ViewholderWaterWagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayoutForWater,
      @NonNull TextView constraintLayoutForWaterDetailButton,
      @NonNull TextView constraintLayoutForWaterRefreshButton,
      @NonNull TextView constraintLayoutForWaterTopLable,
      @NonNull LinearLayout layoutForTextViews) {
    this.rootView = rootView;
    this.constraintLayoutForWater = constraintLayoutForWater;
    this.constraintLayoutForWaterDetailButton = constraintLayoutForWaterDetailButton;
    this.constraintLayoutForWaterRefreshButton = constraintLayoutForWaterRefreshButton;
    this.constraintLayoutForWaterTopLable = constraintLayoutForWaterTopLable;
    this.layoutForTextViews = layoutForTextViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind unchanged.
    return rootView;
  }

  @NonNull
  public static ViewholderWaterWagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Layout params declared on the XML root are
    // therefore not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderWaterWagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here even when attachToParent is true, so the parent only provides layout
    // params during inflation. The manual addView afterwards requires parent to be non-null
    // whenever attachToParent is set.
    View root = inflater.inflate(R.layout.viewholder_water_wager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderWaterWagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id first, so a break leaves id pointing at the view that came back
    // null.
    missingId: {
      id = R.id.constraintLayoutForWater;
      ConstraintLayout constraintLayoutForWater = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForWater == null) {
        break missingId;
      }

      id = R.id.constraintLayoutForWaterDetailButton;
      TextView constraintLayoutForWaterDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForWaterDetailButton == null) {
        break missingId;
      }

      id = R.id.constraintLayoutForWaterRefreshButton;
      TextView constraintLayoutForWaterRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForWaterRefreshButton == null) {
        break missingId;
      }

      id = R.id.constraintLayoutForWaterTopLable;
      TextView constraintLayoutForWaterTopLable = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForWaterTopLable == null) {
        break missingId;
      }

      id = R.id.layoutForTextViews;
      LinearLayout layoutForTextViews = ViewBindings.findChildViewById(rootView, id);
      if (layoutForTextViews == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded. The cast to LinearLayout fails with
      // ClassCastException for any other root type.
      return new ViewholderWaterWagerBinding((LinearLayout) rootView, constraintLayoutForWater,
          constraintLayoutForWaterDetailButton, constraintLayoutForWaterRefreshButton,
          constraintLayoutForWaterTopLable, layoutForTextViews);
    }
    // Reports just the first missing id in lookup order. For example, with
    // constraintLayoutForWaterRefreshButton absent, the two later ids are never checked and the
    // message names that button's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
