/*
 * Wraps one inflated viewholder_vip_rate_legacy_list tree, exposing its root and named children as
 * typed, final fields. Both inflate overloads build the tree and pass it to bind, which looks up
 * twelve descendants by id and throws on the first absent one, so an instance exists only when all
 * of them were found. The root is stored twice, as the private rootView and as the public
 * vipContainer.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderVipRateLegacyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vip3D;

  @NonNull
  public final AppCompatImageView vipBadgeImageView;

  @NonNull
  public final TextView vipBasketBallSport;

  @NonNull
  public final TextView vipChess;

  /**
   * The same object as rootView and getRoot(); it is never looked up by id, so it cannot be the
   * cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout vipContainer;

  @NonNull
  public final TextView vipESport;

  @NonNull
  public final TextView vipFish;

  @NonNull
  public final TextView vipGame;

  @NonNull
  public final TextView vipLevel;

  @NonNull
  public final ConstraintLayout vipLevelContainer;

  @NonNull
  public final TextView vipLive;

  @NonNull
  public final TextView vipLottery;

  @NonNull
  public final TextView vipSport;

  private ViewholderVipRateLegacyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vip3D, @NonNull AppCompatImageView vipBadgeImageView,
      @NonNull TextView vipBasketBallSport, @NonNull TextView vipChess,
      @NonNull ConstraintLayout vipContainer, @NonNull TextView vipESport,
      @NonNull TextView vipFish, @NonNull TextView vipGame, @NonNull TextView vipLevel,
      @NonNull ConstraintLayout vipLevelContainer, @NonNull TextView vipLive,
      @NonNull TextView vipLottery, @NonNull TextView vipSport) {
    this.rootView = rootView;
    this.vip3D = vip3D;
    this.vipBadgeImageView = vipBadgeImageView;
    this.vipBasketBallSport = vipBasketBallSport;
    this.vipChess = vipChess;
    this.vipContainer = vipContainer;
    this.vipESport = vipESport;
    this.vipFish = vipFish;
    this.vipGame = vipGame;
    this.vipLevel = vipLevel;
    this.vipLevelContainer = vipLevelContainer;
    this.vipLive = vipLive;
    this.vipLottery = vipLottery;
    this.vipSport = vipSport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderVipRateLegacyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderVipRateLegacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that inflate returns the layout's top view, which bind requires;
    // parent only supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_vip_rate_legacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderVipRateLegacyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id left at the failing id, while success returns inside the
    // block, so the code after it runs only on failure; when several ids are absent, the first in
    // this order is reported.
    missingId: {
      id = R.id.vip3D;
      // findChildViewById searches below rootView, not rootView itself; a view with this id but of
      // another class throws ClassCastException at this assignment.
      TextView vip3D = ViewBindings.findChildViewById(rootView, id);
      if (vip3D == null) {
        break missingId;
      }

      id = R.id.vipBadgeImageView;
      AppCompatImageView vipBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipBadgeImageView == null) {
        break missingId;
      }

      id = R.id.vipBasketBallSport;
      TextView vipBasketBallSport = ViewBindings.findChildViewById(rootView, id);
      if (vipBasketBallSport == null) {
        break missingId;
      }

      id = R.id.vipChess;
      TextView vipChess = ViewBindings.findChildViewById(rootView, id);
      if (vipChess == null) {
        break missingId;
      }

      // The root itself becomes vipContainer and id is not updated, so this step cannot report a
      // missing view; a root of another class throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout vipContainer = (ConstraintLayout) rootView;

      id = R.id.vipESport;
      TextView vipESport = ViewBindings.findChildViewById(rootView, id);
      if (vipESport == null) {
        break missingId;
      }

      id = R.id.vipFish;
      TextView vipFish = ViewBindings.findChildViewById(rootView, id);
      if (vipFish == null) {
        break missingId;
      }

      id = R.id.vipGame;
      TextView vipGame = ViewBindings.findChildViewById(rootView, id);
      if (vipGame == null) {
        break missingId;
      }

      id = R.id.vipLevel;
      TextView vipLevel = ViewBindings.findChildViewById(rootView, id);
      if (vipLevel == null) {
        break missingId;
      }

      id = R.id.vipLevelContainer;
      ConstraintLayout vipLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelContainer == null) {
        break missingId;
      }

      id = R.id.vipLive;
      TextView vipLive = ViewBindings.findChildViewById(rootView, id);
      if (vipLive == null) {
        break missingId;
      }

      id = R.id.vipLottery;
      TextView vipLottery = ViewBindings.findChildViewById(rootView, id);
      if (vipLottery == null) {
        break missingId;
      }

      id = R.id.vipSport;
      TextView vipSport = ViewBindings.findChildViewById(rootView, id);
      if (vipSport == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as vipContainer, which was already
      // cast above.
      return new ViewholderVipRateLegacyListBinding((ConstraintLayout) rootView, vip3D,
          vipBadgeImageView, vipBasketBallSport, vipChess, vipContainer, vipESport, vipFish,
          vipGame, vipLevel, vipLevelContainer, vipLive, vipLottery, vipSport);
    }
    // id names the first missing view, expanded by getResourceName to the full package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
