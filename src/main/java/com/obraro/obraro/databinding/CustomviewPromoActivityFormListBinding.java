/*
 * Gives typed access to the views of the layout customview_promo_activity_form_list: seven
 * TextViews and two LinearLayouts beneath a LinearLayout root. Either inflate overload builds the
 * view tree and passes its root to bind. bind searches for each of the nine child ids in a fixed
 * order and throws on the first one it cannot find. Only bind calls the private constructor, so
 * every field of an instance holds a found view.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class CustomviewPromoActivityFormListBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout because bind casts the root to that class;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNameTv;

  @NonNull
  public final LinearLayout accountPhoneContainer;

  @NonNull
  public final TextView accountPhoneTv;

  @NonNull
  public final TextView accountRealNameTv;

  @NonNull
  public final TextView dialogCancelBtn;

  @NonNull
  public final TextView dialogConfirmBtn;

  @NonNull
  public final TextView dialogHeaderTitle;

  @NonNull
  public final TextView dialogSubTitle;

  @NonNull
  public final LinearLayout formContainer;

  /**
   * Private, so instances come only from bind, after each of the nine lookups has returned a view.
   */
  private CustomviewPromoActivityFormListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNameTv, @NonNull LinearLayout accountPhoneContainer,
      @NonNull TextView accountPhoneTv, @NonNull TextView accountRealNameTv,
      @NonNull TextView dialogCancelBtn, @NonNull TextView dialogConfirmBtn,
      @NonNull TextView dialogHeaderTitle, @NonNull TextView dialogSubTitle,
      @NonNull LinearLayout formContainer) {
    this.rootView = rootView;
    this.accountNameTv = accountNameTv;
    this.accountPhoneContainer = accountPhoneContainer;
    this.accountPhoneTv = accountPhoneTv;
    this.accountRealNameTv = accountRealNameTv;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogConfirmBtn = dialogConfirmBtn;
    this.dialogHeaderTitle = dialogHeaderTitle;
    this.dialogSubTitle = dialogSubTitle;
    this.formContainer = formContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewPromoActivityFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewPromoActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters; addView below
    // does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.customview_promo_activity_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewPromoActivityFormListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the missing view. For example, if
    // dialogCancelBtn is absent, the four account views are found, the block exits at the fifth
    // search, and dialogConfirmBtn, the titles and formContainer are never searched.
    missingId: {
      id = R.id.accountNameTv;
      // The result is converted to TextView when assigned, so a view with this id of another class
      // throws ClassCastException rather than the missing-view exception; the same holds for each
      // lookup below.
      TextView accountNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTv == null) {
        break missingId;
      }

      id = R.id.accountPhoneContainer;
      LinearLayout accountPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoneContainer == null) {
        break missingId;
      }

      id = R.id.accountPhoneTv;
      TextView accountPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoneTv == null) {
        break missingId;
      }

      id = R.id.accountRealNameTv;
      TextView accountRealNameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountRealNameTv == null) {
        break missingId;
      }

      id = R.id.dialogCancelBtn;
      TextView dialogCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialogConfirmBtn;
      TextView dialogConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmBtn == null) {
        break missingId;
      }

      id = R.id.dialogHeaderTitle;
      TextView dialogHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderTitle == null) {
        break missingId;
      }

      id = R.id.dialogSubTitle;
      TextView dialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubTitle == null) {
        break missingId;
      }

      // Last of the nine searches; once it passes, every local is non-null and the constructor can
      // run.
      id = R.id.formContainer;
      LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all child
      // searches have passed.
      return new CustomviewPromoActivityFormListBinding((LinearLayout) rootView, accountNameTv,
          accountPhoneContainer, accountPhoneTv, accountRealNameTv, dialogCancelBtn,
          dialogConfirmBtn, dialogHeaderTitle, dialogSubTitle, formContainer);
    }
    // Reached only through a break; the numeric id becomes its full resource name so the message
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
