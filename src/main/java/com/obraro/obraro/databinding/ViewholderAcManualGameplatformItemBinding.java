/*
 * Binds one item row of the viewholder_ac_manual_gameplatform_item layout, which has a
 * RelativeLayout root. bind looks up seven children by id in field order and reuses the root as
 * mainContainer without a lookup. It then passes all eight views, plus the root, to the private
 * constructor. A row built with inflate(inflater, parent, false) takes its layout params from the
 * parent but stays detached from it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderAcManualGameplatformItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names are camel case, but the ids are R.id.bottom_line and R.id.right_line. Renaming
   * either id in the layout means changing its lookup in bind.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView gameArrowUp;

  @NonNull
  public final TextView gamePlatformBalance;

  /**
   * The loading bar and the balance text are both always bound. Neither one's visibility is set
   * here.
   */
  @NonNull
  public final ProgressBar gamePlatformLoadingBar;

  @NonNull
  public final TextView gamePlatformName;

  @NonNull
  public final RelativeLayout itemListContent;

  /**
   * Same object as rootView, not a separate child; itemListContent is the child container that is
   * found by id.
   */
  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final View rightLine;

  private ViewholderAcManualGameplatformItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull AppCompatImageView gameArrowUp,
      @NonNull TextView gamePlatformBalance, @NonNull ProgressBar gamePlatformLoadingBar,
      @NonNull TextView gamePlatformName, @NonNull RelativeLayout itemListContent,
      @NonNull RelativeLayout mainContainer, @NonNull View rightLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.gameArrowUp = gameArrowUp;
    this.gamePlatformBalance = gamePlatformBalance;
    this.gamePlatformLoadingBar = gamePlatformLoadingBar;
    this.gamePlatformName = gamePlatformName;
    this.itemListContent = itemListContent;
    this.mainContainer = mainContainer;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAcManualGameplatformItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAcManualGameplatformItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_ac_manual_gameplatform_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderAcManualGameplatformItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // Failures report the first missing id. For example, with bottom_line and gameArrowUp present
    // but no gamePlatformBalance, the message names gamePlatformBalance, and the later lookups
    // never run.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.gameArrowUp;
      AppCompatImageView gameArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (gameArrowUp == null) {
        break missingId;
      }

      id = R.id.gamePlatformBalance;
      TextView gamePlatformBalance = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformBalance == null) {
        break missingId;
      }

      id = R.id.gamePlatformLoadingBar;
      ProgressBar gamePlatformLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformLoadingBar == null) {
        break missingId;
      }

      id = R.id.gamePlatformName;
      TextView gamePlatformName = ViewBindings.findChildViewById(rootView, id);
      if (gamePlatformName == null) {
        break missingId;
      }

      id = R.id.itemListContent;
      RelativeLayout itemListContent = ViewBindings.findChildViewById(rootView, id);
      if (itemListContent == null) {
        break missingId;
      }

      // The root is reused without a check. id still holds R.id.itemListContent here, but nothing
      // breaks before the right_line lookup updates it.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // The root is cast twice, once for mainContainer and once here. Both throw
      // ClassCastException unless the root is a RelativeLayout.
      return new ViewholderAcManualGameplatformItemBinding((RelativeLayout) rootView, bottomLine,
          gameArrowUp, gamePlatformBalance, gamePlatformLoadingBar, gamePlatformName, itemListContent,
          mainContainer, rightLine);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the layout's
    // own id spelling, such as right_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
