/*
 * Binds the switch_currency_dialog_fragment layout: a CardView root holding a RecyclerView, a
 * TextView and a MaterialCardView. bind looks up those three children by id. dialogContainer is
 * not looked up; it is the root itself, so dialogContainer and getRoot return the same object.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obraro.obraro.R;

public final class SwitchCurrencyDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView currencyListRv;

  /**
   * Same object as rootView; see the assignment in bind.
   */
  @NonNull
  public final CardView dialogContainer;

  @NonNull
  public final TextView textSelectCurrency;

  @NonNull
  public final MaterialCardView themeListCv;

  private SwitchCurrencyDialogFragmentBinding(@NonNull CardView rootView,
      @NonNull RecyclerView currencyListRv, @NonNull CardView dialogContainer,
      @NonNull TextView textSelectCurrency, @NonNull MaterialCardView themeListCv) {
    this.rootView = rootView;
    this.currencyListRv = currencyListRv;
    this.dialogContainer = dialogContainer;
    this.textSelectCurrency = textSelectCurrency;
    this.themeListCv = themeListCv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchCurrencyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchCurrencyDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_currency_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchCurrencyDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.currencyListRv;
      RecyclerView currencyListRv = ViewBindings.findChildViewById(rootView, id);
      if (currencyListRv == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root is reused. id keeps R.id.currencyListRv
      // until the next assignment, which is harmless because nothing breaks in between.
      CardView dialogContainer = (CardView) rootView;

      id = R.id.textSelectCurrency;
      TextView textSelectCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textSelectCurrency == null) {
        break missingId;
      }

      id = R.id.themeListCv;
      MaterialCardView themeListCv = ViewBindings.findChildViewById(rootView, id);
      if (themeListCv == null) {
        break missingId;
      }

      // The root is cast twice, once for dialogContainer and once here. Both casts need a CardView
      // root, and a MaterialCardView root would also pass because it is a CardView subclass.
      return new SwitchCurrencyDialogFragmentBinding((CardView) rootView, currencyListRv,
          dialogContainer, textSelectCurrency, themeListCv);
    }
    // Names the id of the failed lookup; for example, R.id.themeListCv when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
