/*
 * Holds typed references to the ten required views of the member referral layout, whose root is a
 * NestedScrollView. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each view by id under that root in field order and passes them to the private
 * constructor. The fields are final and set once, so the binding keeps pointing at the same views
 * for its whole life. If any id is absent, bind throws, and no partly filled binding is ever
 * returned.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomWebView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityMemberReferralBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts it to NestedScrollView, so the layout must
   * use that as its root class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundedImageView referralBanner;

  @NonNull
  public final TextView referralCopyGPNButton;

  @NonNull
  public final TextView referralFirstDeposit;

  @NonNull
  public final TextView referralGPN;

  @NonNull
  public final TextView referralGpnLabel;

  /**
   * A CardView container; it is looked up by id and checked like every other field.
   */
  @NonNull
  public final CardView referralInfoContainer;

  @NonNull
  public final TextView referralNumberOfPerson;

  @NonNull
  public final TextView referralTodayBonus;

  @NonNull
  public final TextView referralTotalBonus;

  /**
   * The project's own web view type; bind requires the view under this id to be assignable to it.
   */
  @NonNull
  public final CustomWebView referralWebView;

  /**
   * Private; the only caller is bind, and it calls only after every lookup returned a non-null
   * view.
   */
  private ActivityMemberReferralBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundedImageView referralBanner, @NonNull TextView referralCopyGPNButton,
      @NonNull TextView referralFirstDeposit, @NonNull TextView referralGPN,
      @NonNull TextView referralGpnLabel, @NonNull CardView referralInfoContainer,
      @NonNull TextView referralNumberOfPerson, @NonNull TextView referralTodayBonus,
      @NonNull TextView referralTotalBonus, @NonNull CustomWebView referralWebView) {
    this.rootView = rootView;
    this.referralBanner = referralBanner;
    this.referralCopyGPNButton = referralCopyGPNButton;
    this.referralFirstDeposit = referralFirstDeposit;
    this.referralGPN = referralGPN;
    this.referralGpnLabel = referralGpnLabel;
    this.referralInfoContainer = referralInfoContainer;
    this.referralNumberOfPerson = referralNumberOfPerson;
    this.referralTodayBonus = referralTodayBonus;
    this.referralTotalBonus = referralTotalBonus;
    this.referralWebView = referralWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the inflated root has no parent-derived layout params and is not
   * attached.
   */
  @NonNull
  public static ActivityMemberReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and attaches afterwards with addView when requested;
   * parent must be non-null in that case, or addView cannot be called.
   */
  @NonNull
  public static ActivityMemberReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView for the final cast to succeed. Lookups run in field order,
   * and the code after the labelled block runs only after a null lookup.
   */
  @NonNull
  public static ActivityMemberReferralBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.referralBanner;
      RoundedImageView referralBanner = ViewBindings.findChildViewById(rootView, id);
      if (referralBanner == null) {
        break missingId;
      }

      id = R.id.referralCopyGPNButton;
      TextView referralCopyGPNButton = ViewBindings.findChildViewById(rootView, id);
      if (referralCopyGPNButton == null) {
        break missingId;
      }

      id = R.id.referralFirstDeposit;
      TextView referralFirstDeposit = ViewBindings.findChildViewById(rootView, id);
      if (referralFirstDeposit == null) {
        break missingId;
      }

      id = R.id.referralGPN;
      TextView referralGPN = ViewBindings.findChildViewById(rootView, id);
      if (referralGPN == null) {
        break missingId;
      }

      id = R.id.referralGpnLabel;
      TextView referralGpnLabel = ViewBindings.findChildViewById(rootView, id);
      if (referralGpnLabel == null) {
        break missingId;
      }

      id = R.id.referralInfoContainer;
      CardView referralInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (referralInfoContainer == null) {
        break missingId;
      }

      id = R.id.referralNumberOfPerson;
      TextView referralNumberOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (referralNumberOfPerson == null) {
        break missingId;
      }

      id = R.id.referralTodayBonus;
      TextView referralTodayBonus = ViewBindings.findChildViewById(rootView, id);
      if (referralTodayBonus == null) {
        break missingId;
      }

      id = R.id.referralTotalBonus;
      TextView referralTotalBonus = ViewBindings.findChildViewById(rootView, id);
      if (referralTotalBonus == null) {
        break missingId;
      }

      id = R.id.referralWebView;
      CustomWebView referralWebView = ViewBindings.findChildViewById(rootView, id);
      if (referralWebView == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so each argument is non-null.
      return new ActivityMemberReferralBinding((NestedScrollView) rootView, referralBanner,
          referralCopyGPNButton, referralFirstDeposit, referralGPN, referralGpnLabel,
          referralInfoContainer, referralNumberOfPerson, referralTodayBonus, referralTotalBonus,
          referralWebView);
    }
    // Only the first missing id is reported. For example, if both referralBanner and
    // referralWebView are missing, the first lookup breaks out, so the message names
    // referralBanner and referralWebView is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
