/*
 * Binds the check-in promotion screen's layout to typed view references. inflate builds the view
 * tree from activity_check_in_promo and passes its root to bind. bind finds each of the seven
 * required children by id and packs them, with the root, into one holder whose fields never change
 * afterward. Callers can set getRoot() as the screen content and then read the buttons, lists and
 * web view straight from the fields. If any child is missing, bind throws instead of returning a
 * partial holder.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Instances exist only through bind, so every public field here has already passed a null check
 * before a caller sees it.
 */
public final class ActivityCheckInPromoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RecyclerView betRequirementRecyclerView;

  @NonNull
  public final WebView checkInActivityContentWebView;

  @NonNull
  public final AppCompatImageView checkInPromoImageView;

  @NonNull
  public final RecyclerView checkInRequirementRecyclerView;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final TextView signInPromoTitle;

  /**
   * Private, so bind is the only way in; that is what lets every field be marked non-null.
   */
  private ActivityCheckInPromoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull RecyclerView betRequirementRecyclerView,
      @NonNull WebView checkInActivityContentWebView,
      @NonNull AppCompatImageView checkInPromoImageView,
      @NonNull RecyclerView checkInRequirementRecyclerView, @NonNull AppCompatButton signInButton,
      @NonNull TextView signInPromoTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.betRequirementRecyclerView = betRequirementRecyclerView;
    this.checkInActivityContentWebView = checkInActivityContentWebView;
    this.checkInPromoImageView = checkInPromoImageView;
    this.checkInRequirementRecyclerView = checkInRequirementRecyclerView;
    this.signInButton = signInButton;
    this.signInPromoTitle = signInPromoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityCheckInPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckInPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, even when asked: inflating with attach set to true would
    // return the parent instead of the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_check_in_promo, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckInPromoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first missing view's id, in the order listed.
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.betRequirementRecyclerView;
      RecyclerView betRequirementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betRequirementRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkInActivityContentWebView;
      WebView checkInActivityContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (checkInActivityContentWebView == null) {
        break missingId;
      }

      id = R.id.checkInPromoImageView;
      AppCompatImageView checkInPromoImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkInPromoImageView == null) {
        break missingId;
      }

      id = R.id.checkInRequirementRecyclerView;
      RecyclerView checkInRequirementRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkInRequirementRecyclerView == null) {
        break missingId;
      }

      id = R.id.signInButton;
      AppCompatButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signInPromoTitle;
      TextView signInPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (signInPromoTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCheckInPromoBinding((LinearLayout) rootView, backButton,
          betRequirementRecyclerView, checkInActivityContentWebView, checkInPromoImageView,
          checkInRequirementRecyclerView, signInButton, signInPromoTitle);
    }
    // Converts the numeric id back into its package:id/name resource name, so the exception says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
