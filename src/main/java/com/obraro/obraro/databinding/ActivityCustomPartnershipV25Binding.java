/*
 * Binds the partnership screen in layout activity_custom_partnership_v25 to typed fields. inflate
 * builds the view tree and passes its root to bind. bind finds nineteen required descendants by id
 * in a fixed order and hands them, with the root, to the private constructor; getRoot returns that
 * same root. Every field is final and set once. The first id that cannot be found stops the
 * remaining lookups, and bind throws instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityCustomPartnershipV25Binding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ScrollView there, so a layout with a different top
   * view type fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, found by id among the root's descendants and never null on a
   * binding that bind returned.
   */
  @NonNull
  public final Button btnJoinUs;

  @NonNull
  public final RelativeLayout customPartnershipForegroundContainer;

  @NonNull
  public final TextView generalClipper;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatImageView imgBanner2;

  @NonNull
  public final AppCompatImageView imgBanner3;

  @NonNull
  public final AppCompatImageView imgPartnershipGeneral;

  @NonNull
  public final AppCompatImageView imgPartnershipGeneralMessenger;

  @NonNull
  public final AppCompatImageView imgPartnershipGeneralTelegram;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final TextView messengerClipper;

  @NonNull
  public final LinearLayout p21SocialContainer;

  @NonNull
  public final TextView telegramClipper;

  @NonNull
  public final TextView textPartnershipGeneral;

  @NonNull
  public final TextView textPartnershipGeneralInfo;

  @NonNull
  public final TextView textPartnershipMessenger;

  @NonNull
  public final TextView textPartnershipMessengerInfo;

  @NonNull
  public final TextView textPartnershipTelegram;

  @NonNull
  public final TextView textPartnershipTelegramInfo;

  /**
   * Private, with no checks: bind supplies arguments it has already confirmed non-null, in this
   * exact order.
   */
  private ActivityCustomPartnershipV25Binding(@NonNull ScrollView rootView,
      @NonNull Button btnJoinUs,
      @NonNull RelativeLayout customPartnershipForegroundContainer,
      @NonNull TextView generalClipper, @NonNull AppCompatImageView imgBanner,
      @NonNull AppCompatImageView imgBanner2, @NonNull AppCompatImageView imgBanner3,
      @NonNull AppCompatImageView imgPartnershipGeneral,
      @NonNull AppCompatImageView imgPartnershipGeneralMessenger,
      @NonNull AppCompatImageView imgPartnershipGeneralTelegram,
      @NonNull AppCompatImageView logoImage, @NonNull TextView messengerClipper,
      @NonNull LinearLayout p21SocialContainer, @NonNull TextView telegramClipper,
      @NonNull TextView textPartnershipGeneral, @NonNull TextView textPartnershipGeneralInfo,
      @NonNull TextView textPartnershipMessenger, @NonNull TextView textPartnershipMessengerInfo,
      @NonNull TextView textPartnershipTelegram, @NonNull TextView textPartnershipTelegramInfo) {
    this.rootView = rootView;
    this.btnJoinUs = btnJoinUs;
    this.customPartnershipForegroundContainer = customPartnershipForegroundContainer;
    this.generalClipper = generalClipper;
    this.imgBanner = imgBanner;
    this.imgBanner2 = imgBanner2;
    this.imgBanner3 = imgBanner3;
    this.imgPartnershipGeneral = imgPartnershipGeneral;
    this.imgPartnershipGeneralMessenger = imgPartnershipGeneralMessenger;
    this.imgPartnershipGeneralTelegram = imgPartnershipGeneralTelegram;
    this.logoImage = logoImage;
    this.messengerClipper = messengerClipper;
    this.p21SocialContainer = p21SocialContainer;
    this.telegramClipper = telegramClipper;
    this.textPartnershipGeneral = textPartnershipGeneral;
    this.textPartnershipGeneralInfo = textPartnershipGeneralInfo;
    this.textPartnershipMessenger = textPartnershipMessenger;
    this.textPartnershipMessengerInfo = textPartnershipMessengerInfo;
    this.textPartnershipTelegram = textPartnershipTelegram;
    this.textPartnershipTelegramInfo = textPartnershipTelegramInfo;
  }

  /**
   * Returns the stored root itself, the same object passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPartnershipV25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPartnershipV25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation here; attachToRoot is false, so the branch
    // below does the attaching. A null parent with attachToParent true makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_partnership_v25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the binding describes the tree that is now in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPartnershipV25Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Lookups run top to bottom, and each failure breaks out with id naming the failed view.
    // Falling out of the block any other way is impossible because it ends in a return. Example:
    // if messengerClipper is missing, the first ten lookups succeed, id is left at
    // R.id.messengerClipper, and the last eight lookups never run.
    missingId: {
      id = R.id.btnJoinUs;
      Button btnJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinUs == null) {
        break missingId;
      }

      id = R.id.customPartnershipForegroundContainer;
      // Only the id is matched. If a view of another class carries this id, the assignment throws
      // a ClassCastException instead of producing the missing-view message.
      RelativeLayout customPartnershipForegroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (customPartnershipForegroundContainer == null) {
        break missingId;
      }

      id = R.id.generalClipper;
      TextView generalClipper = ViewBindings.findChildViewById(rootView, id);
      if (generalClipper == null) {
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

      id = R.id.imgPartnershipGeneral;
      AppCompatImageView imgPartnershipGeneral = ViewBindings.findChildViewById(rootView, id);
      if (imgPartnershipGeneral == null) {
        break missingId;
      }

      id = R.id.imgPartnershipGeneralMessenger;
      AppCompatImageView imgPartnershipGeneralMessenger = ViewBindings.findChildViewById(rootView, id);
      if (imgPartnershipGeneralMessenger == null) {
        break missingId;
      }

      id = R.id.imgPartnershipGeneralTelegram;
      AppCompatImageView imgPartnershipGeneralTelegram = ViewBindings.findChildViewById(rootView, id);
      if (imgPartnershipGeneralTelegram == null) {
        break missingId;
      }

      id = R.id.logo_image;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.messengerClipper;
      TextView messengerClipper = ViewBindings.findChildViewById(rootView, id);
      if (messengerClipper == null) {
        break missingId;
      }

      id = R.id.p21SocialContainer;
      LinearLayout p21SocialContainer = ViewBindings.findChildViewById(rootView, id);
      if (p21SocialContainer == null) {
        break missingId;
      }

      id = R.id.telegramClipper;
      TextView telegramClipper = ViewBindings.findChildViewById(rootView, id);
      if (telegramClipper == null) {
        break missingId;
      }

      id = R.id.textPartnershipGeneral;
      TextView textPartnershipGeneral = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipGeneral == null) {
        break missingId;
      }

      id = R.id.textPartnershipGeneralInfo;
      TextView textPartnershipGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipGeneralInfo == null) {
        break missingId;
      }

      id = R.id.textPartnershipMessenger;
      TextView textPartnershipMessenger = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipMessenger == null) {
        break missingId;
      }

      id = R.id.textPartnershipMessengerInfo;
      TextView textPartnershipMessengerInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipMessengerInfo == null) {
        break missingId;
      }

      id = R.id.textPartnershipTelegram;
      TextView textPartnershipTelegram = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipTelegram == null) {
        break missingId;
      }

      id = R.id.textPartnershipTelegramInfo;
      TextView textPartnershipTelegramInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPartnershipTelegramInfo == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups found their views. Several adjacent parameters are
      // all TextView or all AppCompatImageView, so an out-of-order argument here would compile yet
      // wire the wrong view to a field.
      return new ActivityCustomPartnershipV25Binding((ScrollView) rootView, btnJoinUs,
          customPartnershipForegroundContainer, generalClipper, imgBanner, imgBanner2, imgBanner3,
          imgPartnershipGeneral, imgPartnershipGeneralMessenger, imgPartnershipGeneralTelegram,
          logoImage, messengerClipper, p21SocialContainer, telegramClipper,
          textPartnershipGeneral, textPartnershipGeneralInfo, textPartnershipMessenger,
          textPartnershipMessengerInfo, textPartnershipTelegram, textPartnershipTelegramInfo);
    }
    // Converts the failing numeric id to its package:type/entry resource name, so the error
    // message identifies the view by its layout id rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull result of bind and both inflate overloads honest.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
