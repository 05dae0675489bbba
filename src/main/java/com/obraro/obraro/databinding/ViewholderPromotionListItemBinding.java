/*
 * Gives typed access to the eight views of the viewholder_promotion_list_item layout: images, a
 * name text, a time text and its LinearLayout, two label images and a card. Callers obtain an
 * instance only through inflate or bind. inflate builds the view tree and hands its root to bind,
 * which resolves each child by id in a fixed order. bind then either returns a binding with every
 * reference set or throws naming the first id it could not find. The fields are final, so a
 * binding stays tied to the one tree it was built from.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ViewholderPromotionListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView activityItemImage;

  @NonNull
  public final AppCompatImageView activityItemListBanner;

  @NonNull
  public final AppCompatTextView activityItemListName;

  @NonNull
  public final TextView activityItemTime;

  /**
   * Must exist under the root as a LinearLayout. A view with this id but of another type fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final LinearLayout activityItemTimeContainer;

  @NonNull
  public final AppCompatImageView activityTypeLabel;

  @NonNull
  public final AppCompatImageView hotActivityTypeLabel;

  @NonNull
  public final CardView promotionContainer;

  private ViewholderPromotionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView activityItemImage,
      @NonNull AppCompatImageView activityItemListBanner,
      @NonNull AppCompatTextView activityItemListName, @NonNull TextView activityItemTime,
      @NonNull LinearLayout activityItemTimeContainer,
      @NonNull AppCompatImageView activityTypeLabel,
      @NonNull AppCompatImageView hotActivityTypeLabel, @NonNull CardView promotionContainer) {
    this.rootView = rootView;
    this.activityItemImage = activityItemImage;
    this.activityItemListBanner = activityItemListBanner;
    this.activityItemListName = activityItemListName;
    this.activityItemTime = activityItemTime;
    this.activityItemTimeContainer = activityItemTimeContainer;
    this.activityTypeLabel = activityTypeLabel;
    this.hotActivityTypeLabel = hotActivityTypeLabel;
    this.promotionContainer = promotionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPromotionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPromotionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView instead,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_promotion_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eight lookups run in a fixed order, and id is overwritten before each one. If
    // activityItemTime were missing, the first three succeed and the fourth returns null. The
    // break leaves id equal to R.id.activityItemTime, and the last four lookups are skipped.
    missingId: {
      id = R.id.activityItemImage;
      AppCompatImageView activityItemImage = ViewBindings.findChildViewById(rootView, id);
      if (activityItemImage == null) {
        break missingId;
      }

      id = R.id.activityItemListBanner;
      AppCompatImageView activityItemListBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityItemListBanner == null) {
        break missingId;
      }

      id = R.id.activityItemListName;
      AppCompatTextView activityItemListName = ViewBindings.findChildViewById(rootView, id);
      if (activityItemListName == null) {
        break missingId;
      }

      id = R.id.activityItemTime;
      TextView activityItemTime = ViewBindings.findChildViewById(rootView, id);
      if (activityItemTime == null) {
        break missingId;
      }

      id = R.id.activityItemTimeContainer;
      LinearLayout activityItemTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityItemTimeContainer == null) {
        break missingId;
      }

      id = R.id.activityTypeLabel;
      AppCompatImageView activityTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (activityTypeLabel == null) {
        break missingId;
      }

      id = R.id.hotActivityTypeLabel;
      AppCompatImageView hotActivityTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (hotActivityTypeLabel == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      CardView promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      return new ViewholderPromotionListItemBinding((RelativeLayout) rootView, activityItemImage,
          activityItemListBanner, activityItemListName, activityItemTime,
          activityItemTimeContainer, activityTypeLabel, hotActivityTypeLabel, promotionContainer);
    }
    // The numeric id is turned into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
