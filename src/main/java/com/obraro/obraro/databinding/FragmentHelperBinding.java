/*
 * Binds the fragment_helper layout: inflate builds the tree and passes its root to bind, which
 * finds an embedded action bar view and a RecyclerView by id. If either is missing, bind throws a
 * NullPointerException naming the first missing id. The action bar view is wrapped in its own
 * CustomActionBarWithButtonBinding, so its inner views are reached through that nested object. The
 * root itself serves as both rootView and helperFragmentContainer.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class FragmentHelperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding, built by calling CustomActionBarWithButtonBinding.bind on the view found under
   * the customActionBarWithButtonContainer id. Its own checks run during this class's bind.
   */
  @NonNull
  public final CustomActionBarWithButtonBinding customActionBarWithButtonContainer;

  @NonNull
  public final RelativeLayout helperFragmentContainer;

  @NonNull
  public final RecyclerView helperFragmentRecyclerView;

  private FragmentHelperBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomActionBarWithButtonBinding customActionBarWithButtonContainer,
      @NonNull RelativeLayout helperFragmentContainer,
      @NonNull RecyclerView helperFragmentRecyclerView) {
    this.rootView = rootView;
    this.customActionBarWithButtonContainer = customActionBarWithButtonContainer;
    this.helperFragmentContainer = helperFragmentContainer;
    this.helperFragmentRecyclerView = helperFragmentRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches, so the root is added to parent at most once, through addView.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.customActionBarWithButtonContainer;
      View customActionBarWithButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (customActionBarWithButtonContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here unchanged, before
      // helperFragmentRecyclerView is looked up.
      CustomActionBarWithButtonBinding binding_customActionBarWithButtonContainer = CustomActionBarWithButtonBinding.bind(customActionBarWithButtonContainer);

      // No lookup is needed because the container is the root, cast to RelativeLayout. This field
      // and getRoot therefore refer to the same object.
      RelativeLayout helperFragmentContainer = (RelativeLayout) rootView;

      id = R.id.helperFragmentRecyclerView;
      RecyclerView helperFragmentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (helperFragmentRecyclerView == null) {
        break missingId;
      }

      return new FragmentHelperBinding((RelativeLayout) rootView,
          binding_customActionBarWithButtonContainer, helperFragmentContainer,
          helperFragmentRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
