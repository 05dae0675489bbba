/*
 * Gives typed access to the views of the viewholder_promotion_list_item_b54 layout: a rounded
 * banner image, two buttons and a card container. Both inflate overloads funnel into bind. bind
 * looks up each child under the root by id and throws if any is absent, so every instance that
 * leaves bind holds four non-null child references plus the root.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ViewholderPromotionListItemB54Binding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView activityItemListBanner;

  @NonNull
  public final AppCompatButton btnApplyNow;

  @NonNull
  public final AppCompatButton btnReadMore;

  @NonNull
  public final CardView promotionContainer;

  private ViewholderPromotionListItemB54Binding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView activityItemListBanner, @NonNull AppCompatButton btnApplyNow,
      @NonNull AppCompatButton btnReadMore, @NonNull CardView promotionContainer) {
    this.rootView = rootView;
    this.activityItemListBanner = activityItemListBanner;
    this.btnApplyNow = btnApplyNow;
    this.btnReadMore = btnReadMore;
    this.promotionContainer = promotionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderPromotionListItemB54Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderPromotionListItemB54Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.viewholder_promotion_list_item_b54, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderPromotionListItemB54Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // After any break, id still holds the id of the view that was not found, so the message names
    // the first missing view in lookup order. For example, if btnReadMore is absent, the banner
    // and apply button are found, id is R.id.btnReadMore, and promotionContainer is never
    // searched.
    missingId: {
      id = R.id.activityItemListBanner;
      RoundedImageView activityItemListBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityItemListBanner == null) {
        break missingId;
      }

      id = R.id.btnApplyNow;
      AppCompatButton btnApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyNow == null) {
        break missingId;
      }

      id = R.id.btnReadMore;
      AppCompatButton btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.promotionContainer;
      CardView promotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionContainer == null) {
        break missingId;
      }

      return new ViewholderPromotionListItemB54Binding((RelativeLayout) rootView,
          activityItemListBanner, btnApplyNow, btnReadMore, promotionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
