/*
 * Holds typed references to the views of the activity_custom_partnership layout, so callers can
 * reach each view without looking it up. Both inflate methods build the view tree from that layout
 * and pass its root to bind. bind looks up fifteen required child views by resource id in a fixed
 * order. It then passes them, with the root cast to ScrollView, to the private constructor. bind
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id it could not find, so it never returns a partly filled binding.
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

public final class ActivityCustomPartnershipBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and set once in the constructor. bind calls the constructor
   * only after every lookup returned non-null, so none of these is ever null on a built instance.
   */
  @NonNull
  public final Button btnJoinUs;

  @NonNull
  public final RelativeLayout customPartnershipForegroundContainer;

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
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor stores them without further checks.
   */
  private ActivityCustomPartnershipBinding(@NonNull ScrollView rootView, @NonNull Button btnJoinUs,
      @NonNull RelativeLayout customPartnershipForegroundContainer,
      @NonNull AppCompatImageView imgBanner, @NonNull AppCompatImageView imgBanner2,
      @NonNull AppCompatImageView imgBanner3, @NonNull AppCompatImageView imgPartnershipSkype,
      @NonNull AppCompatImageView imgPartnershipTelegram, @NonNull AppCompatImageView logoImage,
      @NonNull LinearLayout p21SocialContainer, @NonNull TextView skypeClipper,
      @NonNull TextView textPartnershipSkype, @NonNull TextView textPartnershipSkypeId,
      @NonNull TextView textPartnershipTelegram, @NonNull TextView textPartnershipTelegramId,
      @NonNull TextView tgClipper) {
    this.rootView = rootView;
    this.btnJoinUs = btnJoinUs;
    this.customPartnershipForegroundContainer = customPartnershipForegroundContainer;
    this.imgBanner = imgBanner;
    this.imgBanner2 = imgBanner2;
    this.imgBanner3 = imgBanner3;
    this.imgPartnershipSkype = imgPartnershipSkype;
    this.imgPartnershipTelegram = imgPartnershipTelegram;
    this.logoImage = logoImage;
    this.p21SocialContainer = p21SocialContainer;
    this.skypeClipper = skypeClipper;
    this.textPartnershipSkype = textPartnershipSkype;
    this.textPartnershipSkypeId = textPartnershipSkypeId;
    this.textPartnershipTelegram = textPartnershipTelegram;
    this.textPartnershipTelegramId = textPartnershipTelegramId;
    this.tgClipper = tgClipper;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ScrollView, returning the same root
   * view that was handed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the new tree is left detached.
   */
  @NonNull
  public static ActivityCustomPartnershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the parent only supplies
   * layout params and the root is then added with addView. With attachToParent true, parent must
   * not be null or addView throws.
   */
  @NonNull
  public static ActivityCustomPartnershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_custom_partnership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPartnershipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // Lookups run in the order below. For example, if both img_banner2 and tgClipper are absent,
    // the block is left with id at img_banner2, and only that name is reported.
    missingId: {
      id = R.id.btnJoinUs;
      Button btnJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinUs == null) {
        break missingId;
      }

      id = R.id.customPartnershipForegroundContainer;
      RelativeLayout customPartnershipForegroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (customPartnershipForegroundContainer == null) {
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

      // The root is cast only after all fifteen lookups succeed, so a root that is not a
      // ScrollView throws ClassCastException here instead of the missing-view error.
      return new ActivityCustomPartnershipBinding((ScrollView) rootView, btnJoinUs,
          customPartnershipForegroundContainer, imgBanner, imgBanner2, imgBanner3,
          imgPartnershipSkype, imgPartnershipTelegram, logoImage, p21SocialContainer, skypeClipper,
          textPartnershipSkype, textPartnershipSkypeId, textPartnershipTelegram,
          textPartnershipTelegramId, tgClipper);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
