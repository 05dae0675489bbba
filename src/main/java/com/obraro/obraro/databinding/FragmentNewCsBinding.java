/*
 * Wraps the fragment_new_cs layout in a typed object with fifteen public fields, one per required
 * child id, plus the RelativeLayout root. inflate builds the view tree from the layout resource
 * and hands its root to bind, and callers holding an already inflated root call bind directly.
 * bind looks each id up in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so an instance exists only when every field is non-null. The child at
 * progressBarContainer is wrapped by ViewProgressBarBinding, so its inner views are reached
 * through that nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obraro.obraro.R;

public final class FragmentNewCsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is typed as RelativeLayout, which is why
   * bind casts the view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView csGreetingText;

  @NonNull
  public final LinearLayout csTelephone;

  @NonNull
  public final TextView csTelephoneNumberTV0;

  @NonNull
  public final TextView csTelephoneNumberTV1;

  @NonNull
  public final TextView csTelephoneNumberTV2;

  @NonNull
  public final TextView csTelephoneNumberTV3;

  @NonNull
  public final LinearLayout csView;

  @NonNull
  public final LinearLayout csView2;

  @NonNull
  public final TextView emailText2;

  @NonNull
  public final LinearLayout emailView;

  @NonNull
  public final TextView playerConsult;

  /**
   * Holds the binding made from the included progress-bar view rather than the view itself.
   */
  @NonNull
  public final ViewProgressBarBinding progressBarContainer;

  @NonNull
  public final RecyclerView rvSocialContact;

  @NonNull
  public final TextView selfCare;

  @NonNull
  public final RoundedImageView userDirectoryProfile;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no argument is null;
   * arguments are positional and several share the TextView and LinearLayout types, so swapping
   * two would still compile.
   */
  private FragmentNewCsBinding(@NonNull RelativeLayout rootView, @NonNull TextView csGreetingText,
      @NonNull LinearLayout csTelephone, @NonNull TextView csTelephoneNumberTV0,
      @NonNull TextView csTelephoneNumberTV1, @NonNull TextView csTelephoneNumberTV2,
      @NonNull TextView csTelephoneNumberTV3, @NonNull LinearLayout csView,
      @NonNull LinearLayout csView2, @NonNull TextView emailText2, @NonNull LinearLayout emailView,
      @NonNull TextView playerConsult, @NonNull ViewProgressBarBinding progressBarContainer,
      @NonNull RecyclerView rvSocialContact, @NonNull TextView selfCare,
      @NonNull RoundedImageView userDirectoryProfile) {
    this.rootView = rootView;
    this.csGreetingText = csGreetingText;
    this.csTelephone = csTelephone;
    this.csTelephoneNumberTV0 = csTelephoneNumberTV0;
    this.csTelephoneNumberTV1 = csTelephoneNumberTV1;
    this.csTelephoneNumberTV2 = csTelephoneNumberTV2;
    this.csTelephoneNumberTV3 = csTelephoneNumberTV3;
    this.csView = csView;
    this.csView2 = csView2;
    this.emailText2 = emailText2;
    this.emailView = emailView;
    this.playerConsult = playerConsult;
    this.progressBarContainer = progressBarContainer;
    this.rvSocialContact = rvSocialContact;
    this.selfCare = selfCare;
    this.userDirectoryProfile = userDirectoryProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached;
   * the caller adds getRoot() to its own hierarchy.
   */
  @NonNull
  public static FragmentNewCsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent; the parent only supplies layout params here, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_new_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated copy of fragment_new_cs; the root must be a RelativeLayout or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentNewCsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; id is declared
    // outside it so that it still holds the id that failed.
    missingId: {
      id = R.id.csGreetingText;
      // findChildViewById searches the views under rootView for this id; a null result means no
      // such view exists there.
      TextView csGreetingText = ViewBindings.findChildViewById(rootView, id);
      if (csGreetingText == null) {
        break missingId;
      }

      id = R.id.csTelephone;
      LinearLayout csTelephone = ViewBindings.findChildViewById(rootView, id);
      if (csTelephone == null) {
        break missingId;
      }

      id = R.id.csTelephoneNumberTV0;
      TextView csTelephoneNumberTV0 = ViewBindings.findChildViewById(rootView, id);
      if (csTelephoneNumberTV0 == null) {
        break missingId;
      }

      id = R.id.csTelephoneNumberTV1;
      TextView csTelephoneNumberTV1 = ViewBindings.findChildViewById(rootView, id);
      if (csTelephoneNumberTV1 == null) {
        break missingId;
      }

      id = R.id.csTelephoneNumberTV2;
      TextView csTelephoneNumberTV2 = ViewBindings.findChildViewById(rootView, id);
      if (csTelephoneNumberTV2 == null) {
        break missingId;
      }

      id = R.id.csTelephoneNumberTV3;
      TextView csTelephoneNumberTV3 = ViewBindings.findChildViewById(rootView, id);
      if (csTelephoneNumberTV3 == null) {
        break missingId;
      }

      id = R.id.csView;
      LinearLayout csView = ViewBindings.findChildViewById(rootView, id);
      if (csView == null) {
        break missingId;
      }

      id = R.id.csView2;
      LinearLayout csView2 = ViewBindings.findChildViewById(rootView, id);
      if (csView2 == null) {
        break missingId;
      }

      id = R.id.emailText2;
      TextView emailText2 = ViewBindings.findChildViewById(rootView, id);
      if (emailText2 == null) {
        break missingId;
      }

      id = R.id.emailView;
      LinearLayout emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.playerConsult;
      TextView playerConsult = ViewBindings.findChildViewById(rootView, id);
      if (playerConsult == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      // Fetched as a plain View because ViewProgressBarBinding.bind takes the included layout's
      // root; it is checked here first so that a missing include is reported under this id.
      View progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }
      ViewProgressBarBinding binding_progressBarContainer = ViewProgressBarBinding.bind(progressBarContainer);

      id = R.id.rvSocialContact;
      RecyclerView rvSocialContact = ViewBindings.findChildViewById(rootView, id);
      if (rvSocialContact == null) {
        break missingId;
      }

      id = R.id.selfCare;
      TextView selfCare = ViewBindings.findChildViewById(rootView, id);
      if (selfCare == null) {
        break missingId;
      }

      id = R.id.userDirectoryProfile;
      RoundedImageView userDirectoryProfile = ViewBindings.findChildViewById(rootView, id);
      if (userDirectoryProfile == null) {
        break missingId;
      }

      return new FragmentNewCsBinding((RelativeLayout) rootView, csGreetingText, csTelephone,
          csTelephoneNumberTV0, csTelephoneNumberTV1, csTelephoneNumberTV2, csTelephoneNumberTV3,
          csView, csView2, emailText2, emailView, playerConsult, binding_progressBarContainer,
          rvSocialContact, selfCare, userDirectoryProfile);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name such as
    // <package>:id/csTelephone, so the message names the first id not found, even if later ones
    // are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
