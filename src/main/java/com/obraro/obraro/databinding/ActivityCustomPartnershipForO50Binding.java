/*
 * Binds the partnership screen in layout activity_custom_partnership_for_o50 to typed fields, so
 * callers reach its views without their own id lookups. Instances come only from the two inflate
 * overloads or from bind. inflate builds the view tree and hands its root to bind. bind finds
 * twenty-two required descendants by id in a fixed order and passes them, with the root, to the
 * private constructor. Every field is final and set once, so a binding stays tied to the one tree
 * it was built from. If a required view is absent, bind throws rather than return a partly filled
 * binding.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityCustomPartnershipForO50Binding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ScrollView, so a layout whose
   * top view is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds one descendant of the root, found by id in bind. None is null on a
   * returned binding, because bind throws on the first id it cannot find.
   */
  @NonNull
  public final Button btnJoinUs;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgBanner2;

  @NonNull
  public final AppCompatImageView imgBanner3;

  @NonNull
  public final AppCompatImageView imgPartnershipSkype;

  @NonNull
  public final AppCompatImageView imgPartnershipTelegram;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout p21SocialContainer;

  @NonNull
  public final AppCompatImageView partnershipAppLogo;

  @NonNull
  public final Button partnershipBtnCopy1;

  @NonNull
  public final Button partnershipBtnCopy2;

  @NonNull
  public final ConstraintLayout partnershipCopyBtnContainer;

  @NonNull
  public final AppCompatImageView partnershipInfo;

  @NonNull
  public final RelativeLayout partnershipInfoContainer;

  @NonNull
  public final ConstraintLayout partnershipInfoGrouping;

  @NonNull
  public final AppCompatImageView partnershipInfoTitle;

  @NonNull
  public final TextView skypeClipper;

  @NonNull
  public final TextView textPartnershipSkype;

  @NonNull
  public final TextView textPartnershipSkypeId;

  @NonNull
  public final TextView textPartnershipTelegram;

  @NonNull
  public final TextView textPartnershipTelegramId;

  @NonNull
  public final TextView tgClipper;

  /**
   * Private, so instances only come out of bind, which has already confirmed that every argument
   * is non-null. The constructor stores the arguments as given and checks nothing itself.
   */
  private ActivityCustomPartnershipForO50Binding(@NonNull ScrollView rootView,
      @NonNull Button btnJoinUs, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView imgBanner2, @NonNull AppCompatImageView imgBanner3,
      @NonNull AppCompatImageView imgPartnershipSkype,
      @NonNull AppCompatImageView imgPartnershipTelegram, @NonNull AppCompatImageView logoImage,
      @NonNull LinearLayout p21SocialContainer, @NonNull AppCompatImageView partnershipAppLogo,
      @NonNull Button partnershipBtnCopy1, @NonNull Button partnershipBtnCopy2,
      @NonNull ConstraintLayout partnershipCopyBtnContainer,
      @NonNull AppCompatImageView partnershipInfo,
      @NonNull RelativeLayout partnershipInfoContainer,
      @NonNull ConstraintLayout partnershipInfoGrouping,
      @NonNull AppCompatImageView partnershipInfoTitle, @NonNull TextView skypeClipper,
      @NonNull TextView textPartnershipSkype, @NonNull TextView textPartnershipSkypeId,
      @NonNull TextView textPartnershipTelegram, @NonNull TextView textPartnershipTelegramId,
      @NonNull TextView tgClipper) {
    this.rootView = rootView;
    this.btnJoinUs = btnJoinUs;
    this.imgBanner = imgBanner;
    this.imgBanner2 = imgBanner2;
    this.imgBanner3 = imgBanner3;
    this.imgPartnershipSkype = imgPartnershipSkype;
    this.imgPartnershipTelegram = imgPartnershipTelegram;
    this.logoImage = logoImage;
    this.p21SocialContainer = p21SocialContainer;
    this.partnershipAppLogo = partnershipAppLogo;
    this.partnershipBtnCopy1 = partnershipBtnCopy1;
    this.partnershipBtnCopy2 = partnershipBtnCopy2;
    this.partnershipCopyBtnContainer = partnershipCopyBtnContainer;
    this.partnershipInfo = partnershipInfo;
    this.partnershipInfoContainer = partnershipInfoContainer;
    this.partnershipInfoGrouping = partnershipInfoGrouping;
    this.partnershipInfoTitle = partnershipInfoTitle;
    this.skypeClipper = skypeClipper;
    this.textPartnershipSkype = textPartnershipSkype;
    this.textPartnershipSkypeId = textPartnershipSkypeId;
    this.textPartnershipTelegram = textPartnershipTelegram;
    this.textPartnershipTelegramId = textPartnershipTelegramId;
    this.tgClipper = tgClipper;
  }

  /**
   * Returns the exact ScrollView that bind received; no lookup or new view is involved.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater has no container from which to build layout
   * params for the root.
   */
  @NonNull
  public static ActivityCustomPartnershipForO50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPartnershipForO50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater so it can build the root's layout params, but
    // attachToRoot is false, so attaching happens only in the branch below. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_partnership_for_o50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root that now sits in the
    // parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPartnershipForO50Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. The
    // only other exit is the return at its end, so the code after the block runs only on failure.
    // Example: if img_banner2 is missing, btnJoinUs and img_banner are found, id becomes
    // R.id.img_banner2, the break skips the other nineteen lookups, and the message names
    // img_banner2.
    missingId: {
      id = R.id.btnJoinUs;
      // The lookup matches on id alone and does not check the view's class. A view of another type
      // under this id fails with a ClassCastException at this assignment, not with the
      // missing-view error.
      Button btnJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinUs == null) {
        break missingId;
      }

      id = R.id.img_banner;
      AppCompatImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.img_banner2;
      AppCompatImageView imgBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner2 == null) {
        break missingId;
      }

      id = R.id.img_banner3;
      AppCompatImageView imgBanner3 = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner3 == null) {
        break missingId;
      }

      id = R.id.imgPartnershipSkype;
      AppCompatImageView imgPartnershipSkype = ViewBindings.findChildViewById(rootView, id);
      if (imgPartnershipSkype == null) {
        break missingId;
      }

      id = R.id.imgPartnershipTelegram;
      AppCompatImageView imgPartnershipTelegram = ViewBindings.findChildViewById(rootView, id);
      if (imgPartnershipTelegram == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.p21SocialContainer;
      LinearLayout p21SocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (p21SocialContainer == null) {
        break missingId;
      }

      id = R.id.partnershipAppLogo;
      AppCompatImageView partnershipAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnershipAppLogo == null) {
        break missingId;
      }

      id = R.id.partnership_btn_copy1;
      Button partnershipBtnCopy1 = ViewBindings.findChildViewById(rootView, id);
      if (partnershipBtnCopy1 == null) {
        break missingId;
      }

      id = R.id.partnership_btn_copy2;
      Button partnershipBtnCopy2 = ViewBindings.findChildViewById(rootView, id);
      if (partnershipBtnCopy2 == null) {
        break missingId;
      }

      id = R.id.partnership_copy_btn_container;
      ConstraintLayout partnershipCopyBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnershipCopyBtnContainer == null) {
        break missingId;
      }

      id = R.id.partnership_info;
      AppCompatImageView partnershipInfo = ViewBindings.findChildViewById(rootView, id);
      if (partnershipInfo == null) {
        break missingId;
      }

      id = R.id.partnership_info_container;
      RelativeLayout partnershipInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnershipInfoContainer == null) {
        break missingId;
      }

      id = R.id.partnership_info_grouping;
      ConstraintLayout partnershipInfoGrouping = ViewBindings.findChildViewById(rootView, id);
      if (partnershipInfoGrouping == null) {
        break missingId;
      }

      id = R.id.partnership_info_title;
      AppCompatImageView partnershipInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (partnershipInfoTitle == null) {
        break missingId;
      }

      id = R.id.skypeClipper;
      TextView skypeClipper = ViewBindings.findChildViewById(rootView, id);
      if (skypeClipper == null) {
        break missingId;
      }

      id = R.id.textPartnershipSkype;
      TextView textPartnershipSkype = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipSkype == null) {
        break missingId;
      }

      id = R.id.textPartnershipSkypeId;
      TextView textPartnershipSkypeId = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipSkypeId == null) {
        break missingId;
      }

      id = R.id.textPartnershipTelegram;
      TextView textPartnershipTelegram = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipTelegram == null) {
        break missingId;
      }

      id = R.id.textPartnershipTelegramId;
      TextView textPartnershipTelegramId = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipTelegramId == null) {
        break missingId;
      }

      id = R.id.tgClipper;
      TextView tgClipper = ViewBindings.findChildViewById(rootView, id);
      if (tgClipper == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The arguments must stay in the
      // constructor's parameter order, because many neighbouring parameters share a type and a
      // swapped pair would still compile.
      return new ActivityCustomPartnershipForO50Binding((ScrollView) rootView, btnJoinUs, imgBanner,
          imgBanner2, imgBanner3, imgPartnershipSkype, imgPartnershipTelegram, logoImage,
          p21SocialContainer, partnershipAppLogo, partnershipBtnCopy1, partnershipBtnCopy2,
          partnershipCopyBtnContainer, partnershipInfo, partnershipInfoContainer,
          partnershipInfoGrouping, partnershipInfoTitle, skypeClipper, textPartnershipSkype,
          textPartnershipSkypeId, textPartnershipTelegram, textPartnershipTelegramId, tgClipper);
    }
    // getResourceName turns the numeric id back into a name of the form package:type/entry, so the
    // message ends in id/tgClipper when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind and of both inflate
    // methods that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
