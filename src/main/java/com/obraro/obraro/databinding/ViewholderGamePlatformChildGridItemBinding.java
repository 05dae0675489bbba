/*
 * Binds the viewholder_game_platform_child_grid_item layout, a CardView root holding a rounded
 * icon, a name and an image with ID icon_downloaded. The inflate overloads build the layout and
 * pass its root to bind. bind checks the three children by ID and throws, naming the first absent
 * one. The root is also exposed as gameSiteBg, the same CardView that getRoot returns.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewholderGamePlatformChildGridItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView gameSiteBg;

  @NonNull
  public final RoundedImageView gameSiteListIcon;

  @NonNull
  public final TextView gameSiteListName;

  @NonNull
  public final AppCompatImageView iconDownloaded;

  private ViewholderGamePlatformChildGridItemBinding(@NonNull CardView rootView,
      @NonNull CardView gameSiteBg, @NonNull RoundedImageView gameSiteListIcon,
      @NonNull TextView gameSiteListName, @NonNull AppCompatImageView iconDownloaded) {
    this.rootView = rootView;
    this.gameSiteBg = gameSiteBg;
    this.gameSiteListIcon = gameSiteListIcon;
    this.gameSiteListName = gameSiteListName;
    this.iconDownloaded = iconDownloaded;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderGamePlatformChildGridItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderGamePlatformChildGridItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; the separate addView attaches
    // it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_game_platform_child_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderGamePlatformChildGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background card is the root itself, cast rather than looked up, so it can't be
      // missing, but a non-CardView root throws ClassCastException here.
      CardView gameSiteBg = (CardView) rootView;

      id = R.id.gameSiteListIcon;
      RoundedImageView gameSiteListIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameSiteListIcon == null) {
        break missingId;
      }

      id = R.id.gameSiteListName;
      TextView gameSiteListName = ViewBindings.findChildViewById(rootView, id);
      if (gameSiteListName == null) {
        break missingId;
      }

      // The resource ID is icon_downloaded while the field is iconDownloaded; if the view is
      // absent, the message names the resource, ending in id/icon_downloaded.
      id = R.id.icon_downloaded;
      AppCompatImageView iconDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloaded == null) {
        break missingId;
      }

      return new ViewholderGamePlatformChildGridItemBinding((CardView) rootView, gameSiteBg,
          gameSiteListIcon, gameSiteListName, iconDownloaded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
