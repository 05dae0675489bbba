/*
 * Wraps one inflated viewholder_vip_privilege_list tree and exposes its named children as typed,
 * final fields, so callers need no view lookups of their own. Either inflate overload builds the
 * tree and delegates to bind, and bind can also be called directly on a tree that already exists.
 * bind looks up twenty-one descendants by id in a fixed order and hands them, with the root, to
 * the private constructor. A binding either holds every view or is never created, because the
 * first failed lookup throws instead.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Holds references only: nothing here sets text or images, so the code that uses these fields
 * decides what each view shows.
 */
public final class ViewholderVipPrivilegeListBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and reached through getRoot; it is the view
   * a caller places on screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutVipImageContainer;

  @NonNull
  public final TextView vipCurrentLevel;

  @NonNull
  public final TextView vipDetailRequirement1;

  @NonNull
  public final TextView vipDetailRequirement2;

  @NonNull
  public final TextView vipDetailRequirementLabel1;

  @NonNull
  public final TextView vipDetailRequirementLabel2;

  @NonNull
  public final TextView vipDetailValidity1;

  @NonNull
  public final TextView vipDetailValidity2;

  @NonNull
  public final TextView vipDetailValidityLabel1;

  @NonNull
  public final TextView vipDetailValidityLabel2;

  @NonNull
  public final AppCompatImageView vipImageView;

  @NonNull
  public final TextView vipStatus;

  @NonNull
  public final LinearLayout vipUpgradingLevelContainer1;

  @NonNull
  public final LinearLayout vipUpgradingLevelContainer2;

  @NonNull
  public final LinearLayout vipUpgradingLevelContainerMain;

  @NonNull
  public final TextView vipUpgradingLevelLabel;

  @NonNull
  public final TextView vipUpgradingLevelValueLabel;

  @NonNull
  public final LinearLayout vipValidityContainer1;

  @NonNull
  public final LinearLayout vipValidityContainer2;

  @NonNull
  public final LinearLayout vipValidityContainerMain;

  @NonNull
  public final AppCompatImageView vipViewholderBg;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * found non-null; the arguments are stored as given, with no further checks.
   */
  private ViewholderVipPrivilegeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutVipImageContainer, @NonNull TextView vipCurrentLevel,
      @NonNull TextView vipDetailRequirement1, @NonNull TextView vipDetailRequirement2,
      @NonNull TextView vipDetailRequirementLabel1, @NonNull TextView vipDetailRequirementLabel2,
      @NonNull TextView vipDetailValidity1, @NonNull TextView vipDetailValidity2,
      @NonNull TextView vipDetailValidityLabel1, @NonNull TextView vipDetailValidityLabel2,
      @NonNull AppCompatImageView vipImageView, @NonNull TextView vipStatus,
      @NonNull LinearLayout vipUpgradingLevelContainer1,
      @NonNull LinearLayout vipUpgradingLevelContainer2,
      @NonNull LinearLayout vipUpgradingLevelContainerMain,
      @NonNull TextView vipUpgradingLevelLabel, @NonNull TextView vipUpgradingLevelValueLabel,
      @NonNull LinearLayout vipValidityContainer1, @NonNull LinearLayout vipValidityContainer2,
      @NonNull LinearLayout vipValidityContainerMain,
      @NonNull AppCompatImageView vipViewholderBg) {
    this.rootView = rootView;
    this.layoutVipImageContainer = layoutVipImageContainer;
    this.vipCurrentLevel = vipCurrentLevel;
    this.vipDetailRequirement1 = vipDetailRequirement1;
    this.vipDetailRequirement2 = vipDetailRequirement2;
    this.vipDetailRequirementLabel1 = vipDetailRequirementLabel1;
    this.vipDetailRequirementLabel2 = vipDetailRequirementLabel2;
    this.vipDetailValidity1 = vipDetailValidity1;
    this.vipDetailValidity2 = vipDetailValidity2;
    this.vipDetailValidityLabel1 = vipDetailValidityLabel1;
    this.vipDetailValidityLabel2 = vipDetailValidityLabel2;
    this.vipImageView = vipImageView;
    this.vipStatus = vipStatus;
    this.vipUpgradingLevelContainer1 = vipUpgradingLevelContainer1;
    this.vipUpgradingLevelContainer2 = vipUpgradingLevelContainer2;
    this.vipUpgradingLevelContainerMain = vipUpgradingLevelContainerMain;
    this.vipUpgradingLevelLabel = vipUpgradingLevelLabel;
    this.vipUpgradingLevelValueLabel = vipUpgradingLevelValueLabel;
    this.vipValidityContainer1 = vipValidityContainer1;
    this.vipValidityContainer2 = vipValidityContainer2;
    this.vipValidityContainerMain = vipValidityContainerMain;
    this.vipViewholderBg = vipViewholderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, cast to ConstraintLayout, so the fields are all
    // descendants of this view.
    return rootView;
  }

  @NonNull
  public static ViewholderVipPrivilegeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null, the root gets no LayoutParams from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVipPrivilegeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true, because attaching
    // inside inflate would make it return parent instead of the layout's own top view, which bind
    // needs; parent here only supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.viewholder_vip_privilege_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Sharing bind with callers that already hold a tree makes both paths fail the same way on a
    // missing view.
    return bind(root);
  }

  @NonNull
  public static ViewholderVipPrivilegeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and full success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.layout_vipImageContainer;
      // findChildViewById searches rootView's children and their descendants but not rootView
      // itself, and returns null when nothing matches; its result is cast to the declared type, so
      // a matching view of another class throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout layoutVipImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipImageContainer == null) {
        break missingId;
      }

      // The order of these checks decides which id is reported when several are absent: if both
      // vipStatus and vip_viewholder_bg are missing, only vipStatus is named.
      id = R.id.vipCurrentLevel;
      TextView vipCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipCurrentLevel == null) {
        break missingId;
      }

      id = R.id.vipDetailRequirement1;
      TextView vipDetailRequirement1 = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailRequirement1 == null) {
        break missingId;
      }

      id = R.id.vipDetailRequirement2;
      TextView vipDetailRequirement2 = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailRequirement2 == null) {
        break missingId;
      }

      id = R.id.vipDetailRequirementLabel1;
      TextView vipDetailRequirementLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailRequirementLabel1 == null) {
        break missingId;
      }

      id = R.id.vipDetailRequirementLabel2;
      TextView vipDetailRequirementLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailRequirementLabel2 == null) {
        break missingId;
      }

      id = R.id.vipDetailValidity1;
      TextView vipDetailValidity1 = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailValidity1 == null) {
        break missingId;
      }

      id = R.id.vipDetailValidity2;
      TextView vipDetailValidity2 = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailValidity2 == null) {
        break missingId;
      }

      id = R.id.vipDetailValidityLabel1;
      TextView vipDetailValidityLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailValidityLabel1 == null) {
        break missingId;
      }

      id = R.id.vipDetailValidityLabel2;
      TextView vipDetailValidityLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (vipDetailValidityLabel2 == null) {
        break missingId;
      }

      id = R.id.vipImageView;
      AppCompatImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.vipUpgradingLevelContainer1;
      LinearLayout vipUpgradingLevelContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradingLevelContainer1 == null) {
        break missingId;
      }

      id = R.id.vipUpgradingLevelContainer2;
      LinearLayout vipUpgradingLevelContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradingLevelContainer2 == null) {
        break missingId;
      }

      id = R.id.vipUpgradingLevelContainerMain;
      LinearLayout vipUpgradingLevelContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradingLevelContainerMain == null) {
        break missingId;
      }

      id = R.id.vipUpgradingLevelLabel;
      TextView vipUpgradingLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradingLevelLabel == null) {
        break missingId;
      }

      id = R.id.vipUpgradingLevelValueLabel;
      TextView vipUpgradingLevelValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipUpgradingLevelValueLabel == null) {
        break missingId;
      }

      id = R.id.vipValidityContainer1;
      LinearLayout vipValidityContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (vipValidityContainer1 == null) {
        break missingId;
      }

      id = R.id.vipValidityContainer2;
      LinearLayout vipValidityContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (vipValidityContainer2 == null) {
        break missingId;
      }

      id = R.id.vipValidityContainerMain;
      LinearLayout vipValidityContainerMain = ViewBindings.findChildViewById(rootView, id);
      if (vipValidityContainerMain == null) {
        break missingId;
      }

      // The resource id is vip_viewholder_bg while the field is vipViewholderBg, as
      // layout_vipImageContainer maps to layoutVipImageContainer, so searching layouts for the
      // field name will not find these two ids.
      id = R.id.vip_viewholder_bg;
      AppCompatImageView vipViewholderBg = ViewBindings.findChildViewById(rootView, id);
      if (vipViewholderBg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child lookup has passed.
      return new ViewholderVipPrivilegeListBinding((ConstraintLayout) rootView,
          layoutVipImageContainer, vipCurrentLevel, vipDetailRequirement1, vipDetailRequirement2,
          vipDetailRequirementLabel1, vipDetailRequirementLabel2, vipDetailValidity1,
          vipDetailValidity2, vipDetailValidityLabel1, vipDetailValidityLabel2, vipImageView,
          vipStatus, vipUpgradingLevelContainer1, vipUpgradingLevelContainer2,
          vipUpgradingLevelContainerMain, vipUpgradingLevelLabel, vipUpgradingLevelValueLabel,
          vipValidityContainer1, vipValidityContainer2, vipValidityContainerMain, vipViewholderBg);
    }
    // getResourceName expands the failing int id into its full name, and throws
    // Resources.NotFoundException itself if rootView's resources have no entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, e.g. "Missing
    // required view with ID: com.obraro.obraro:id/vipStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
