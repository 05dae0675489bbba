/*
 * Binds the activity_language_dialog layout, whose root is a CardView, to typed fields for a
 * content layout, a material card, a language RecyclerView, a progress bar and a prompt text. The
 * root itself also appears as the public dialogContainer field, so getRoot and dialogContainer
 * return the same object. Both inflate overloads inflate the layout and delegate to bind. bind
 * checks the five child ids in order and throws on the first one it cannot find.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obraro.obraro.R;

public final class ActivityLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same CardView as rootView; it is public, whereas rootView is reached through
   * getRoot.
   */
  @NonNull
  public final CardView dialogContainer;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final MaterialCardView languageListCv;

  @NonNull
  public final RecyclerView languageListRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textSelectLanguage;

  private ActivityLanguageDialogBinding(@NonNull CardView rootView,
      @NonNull CardView dialogContainer, @NonNull LinearLayout dialogContent,
      @NonNull MaterialCardView languageListCv, @NonNull RecyclerView languageListRv,
      @NonNull ProgressBar progressBar, @NonNull TextView textSelectLanguage) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.dialogContent = dialogContent;
    this.languageListCv = languageListCv;
    this.languageListRv = languageListRv;
    this.progressBar = progressBar;
    this.textSelectLanguage = textSelectLanguage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root view itself is the dialog container.
      CardView dialogContainer = (CardView) rootView;

      id = R.id.dialogContent;
      // From here each lookup sets id first, so every break leaves id holding the view that was
      // not found.
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.languageListCv;
      MaterialCardView languageListCv = ViewBindings.findChildViewById(rootView, id);
      if (languageListCv == null) {
        break missingId;
      }

      id = R.id.languageListRv;
      RecyclerView languageListRv = ViewBindings.findChildViewById(rootView, id);
      if (languageListRv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textSelectLanguage;
      TextView textSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (textSelectLanguage == null) {
        break missingId;
      }

      // rootView is cast again and passed both as the root and, through dialogContainer, as the
      // container, so the two fields always refer to one view.
      return new ActivityLanguageDialogBinding((CardView) rootView, dialogContainer, dialogContent,
          languageListCv, languageListRv, progressBar, textSelectLanguage);
    }
    // getResourceName turns the failed id into package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
