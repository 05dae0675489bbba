/*
 * Binds the promotion detail screen's layout to typed references. The views are a banner image, a
 * title, a web view for content, a join control built as a LinearLayout with a separate text view,
 * and a progress area made of a container, a bar and a text. inflate loads
 * activity_promotion_detail, and bind looks up all eight children by id, then builds one holder
 * with final fields. For both the join control and the progress area, the container and its inner
 * views are exposed as separate fields.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityPromotionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView activityDetailBanner;

  @NonNull
  public final WebView activityDetailContent;

  /**
   * Typed as a LinearLayout, not a button; its label is the separate activityDetailJoinButtonText
   * field.
   */
  @NonNull
  public final LinearLayout activityDetailJoinButton;

  @NonNull
  public final TextView activityDetailJoinButtonText;

  @NonNull
  public final TextView activityDetailName;

  @NonNull
  public final ProgressBar activityDetailProgressBar;

  /**
   * A separate LinearLayout field distinct from activityDetailProgressBar and
   * activityDetailProgressBarText, giving one view for the whole progress area.
   */
  @NonNull
  public final LinearLayout activityDetailProgressBarContainer;

  @NonNull
  public final TextView activityDetailProgressBarText;

  /**
   * Parameters follow bind's lookup order. Three are TextViews and two are LinearLayouts, so a
   * swapped argument of the same type would still compile.
   */
  private ActivityPromotionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView activityDetailBanner, @NonNull WebView activityDetailContent,
      @NonNull LinearLayout activityDetailJoinButton,
      @NonNull TextView activityDetailJoinButtonText, @NonNull TextView activityDetailName,
      @NonNull ProgressBar activityDetailProgressBar,
      @NonNull LinearLayout activityDetailProgressBarContainer,
      @NonNull TextView activityDetailProgressBarText) {
    this.rootView = rootView;
    this.activityDetailBanner = activityDetailBanner;
    this.activityDetailContent = activityDetailContent;
    this.activityDetailJoinButton = activityDetailJoinButton;
    this.activityDetailJoinButtonText = activityDetailJoinButtonText;
    this.activityDetailName = activityDetailName;
    this.activityDetailProgressBar = activityDetailProgressBar;
    this.activityDetailProgressBarContainer = activityDetailProgressBarContainer;
    this.activityDetailProgressBarText = activityDetailProgressBarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate plus a manual addView keeps bind working on the layout's root.
    View root = inflater.inflate(R.layout.activity_promotion_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching. The first null breaks out and leaves id naming that
    // child, so later children are not searched.
    missingId: {
      id = R.id.activityDetailBanner;
      AppCompatImageView activityDetailBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailBanner == null) {
        break missingId;
      }

      id = R.id.activityDetailContent;
      WebView activityDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailContent == null) {
        break missingId;
      }

      id = R.id.activityDetailJoinButton;
      LinearLayout activityDetailJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailJoinButton == null) {
        break missingId;
      }

      id = R.id.activityDetailJoinButtonText;
      TextView activityDetailJoinButtonText = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailJoinButtonText == null) {
        break missingId;
      }

      id = R.id.activityDetailName;
      TextView activityDetailName = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailName == null) {
        break missingId;
      }

      id = R.id.activityDetailProgressBar;
      ProgressBar activityDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.activityDetailProgressBarContainer;
      LinearLayout activityDetailProgressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailProgressBarContainer == null) {
        break missingId;
      }

      id = R.id.activityDetailProgressBarText;
      TextView activityDetailProgressBarText = ViewBindings.findChildViewById(rootView, id);
      if (activityDetailProgressBarText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPromotionDetailBinding((LinearLayout) rootView, activityDetailBanner,
          activityDetailContent, activityDetailJoinButton, activityDetailJoinButtonText,
          activityDetailName, activityDetailProgressBar, activityDetailProgressBarContainer,
          activityDetailProgressBarText);
    }
    // Turns the saved id into its package:id/name string; for example, a missing
    // activityDetailName gives a name ending in id/activityDetailName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
