/*
 * Gives typed access to the seven child views of the fragment_age_verification_dialog layout,
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind checks each
 * id in turn and either returns a binding holding all seven or throws a NullPointerException
 * naming the first id that is absent.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

/**
 * Holds references only; setting content and handling clicks on cancelButton or confirmAge are
 * left to the code that owns the binding.
 */
public final class FragmentAgeVerificationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmAge;

  /**
   * This is a separate TextView child found by its own id, not the accessibility property of the
   * same name.
   */
  @NonNull
  public final TextView contentDescription;

  @NonNull
  public final AppCompatImageView ivBanner1;

  @NonNull
  public final AppCompatImageView ivBanner2;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView title;

  private FragmentAgeVerificationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmAge,
      @NonNull TextView contentDescription, @NonNull AppCompatImageView ivBanner1,
      @NonNull AppCompatImageView ivBanner2, @NonNull AppCompatImageView ivLogo,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmAge = confirmAge;
    this.contentDescription = contentDescription;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.ivLogo = ivLogo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgeVerificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgeVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, because the inflater returns the parent when
    // attaching; the root is inflated detached and added by hand below.
    View root = inflater.inflate(R.layout.fragment_age_verification_dialog, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgeVerificationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break is the only path to the throw below, and id then holds the last
    // id tried, which is the missing one.
    missingId: {
      // Order decides the reported id: if both ivBanner2 and title were missing, the break happens
      // at ivBanner2 and title is never looked up.
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmAge;
      TextView confirmAge = ViewBindings.findChildViewById(rootView, id);
      if (confirmAge == null) {
        break missingId;
      }

      id = R.id.contentDescription;
      TextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.ivBanner1;
      AppCompatImageView ivBanner1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.ivBanner2;
      AppCompatImageView ivBanner2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast requires the layout root
      // to be a LinearLayout.
      return new FragmentAgeVerificationDialogBinding((LinearLayout) rootView, cancelButton,
          confirmAge, contentDescription, ivBanner1, ivBanner2, ivLogo, title);
    }
    // Converts the missing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
