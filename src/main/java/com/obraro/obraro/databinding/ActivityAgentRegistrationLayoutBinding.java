/*
 * View binding for the agent registration layout. inflate() builds the view tree and hands its
 * root to bind(), which finds each required child by id, wraps the keyboard-cover include in its
 * own binding and then builds the instance. Any absent view throws at once with the missing id's
 * resource name. The root must be a RelativeLayout, because bind() casts to it.
 */
package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;

public final class ActivityAgentRegistrationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout agentFrameLayout;

  @NonNull
  public final AppCompatImageView clientLogo;

  @NonNull
  public final ViewKeyboardcoverBinding keyboardCoverContainer;

  @NonNull
  public final TextView textGoBack;

  private ActivityAgentRegistrationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout agentFrameLayout, @NonNull AppCompatImageView clientLogo,
      @NonNull ViewKeyboardcoverBinding keyboardCoverContainer, @NonNull TextView textGoBack) {
    this.rootView = rootView;
    this.agentFrameLayout = agentFrameLayout;
    this.clientLogo = clientLogo;
    this.keyboardCoverContainer = keyboardCoverContainer;
    this.textGoBack = textGoBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgentRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // while parent still supplies layout params; the view is then added by hand.
    View root = inflater.inflate(R.layout.activity_agent_registration_layout, parent, false);
    if (attachToParent) {
      // parent is nullable, so attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgentRegistrationLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the lines after the block report.
    missingId: {
      id = R.id.agentFrameLayout;
      FrameLayout agentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (agentFrameLayout == null) {
        break missingId;
      }

      id = R.id.clientLogo;
      AppCompatImageView clientLogo = ViewBindings.findChildViewById(rootView, id);
      if (clientLogo == null) {
        break missingId;
      }

      id = R.id.keyboardCoverContainer;
      View keyboardCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCoverContainer == null) {
        break missingId;
      }
      // The included layout is exposed as its own binding object rather than as a plain View.
      ViewKeyboardcoverBinding binding_keyboardCoverContainer = ViewKeyboardcoverBinding.bind(keyboardCoverContainer);

      id = R.id.textGoBack;
      TextView textGoBack = ViewBindings.findChildViewById(rootView, id);
      if (textGoBack == null) {
        break missingId;
      }

      return new ActivityAgentRegistrationLayoutBinding((RelativeLayout) rootView, agentFrameLayout,
          clientLogo, binding_keyboardCoverContainer, textGoBack);
    }
    // getResourceName gives the full package:type/entry name, so for a missing clientLogo the
    // message ends in id/clientLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
