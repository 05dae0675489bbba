/*
 * Wraps a layout rooted at a LinearLayout holding six child views: name, rate, address and
 * address-copy texts, an icon and a QR image. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind. bind looks each view up by ID in a fixed order and builds
 * the binding only once all six are found.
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
 * Instances are created only through bind, so every field is non-null once constructed.
 */
public final class LayoutThirdPartyCryptoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView thirdPartyCryptoAddr;

  @NonNull
  public final TextView thirdPartyCryptoAddrCopy;

  @NonNull
  public final AppCompatImageView thirdPartyCryptoIcon;

  @NonNull
  public final TextView thirdPartyCryptoName;

  @NonNull
  public final AppCompatImageView thirdPartyCryptoQrImage;

  @NonNull
  public final TextView thirdPartyCryptoRate;

  private LayoutThirdPartyCryptoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView thirdPartyCryptoAddr, @NonNull TextView thirdPartyCryptoAddrCopy,
      @NonNull AppCompatImageView thirdPartyCryptoIcon, @NonNull TextView thirdPartyCryptoName,
      @NonNull AppCompatImageView thirdPartyCryptoQrImage, @NonNull TextView thirdPartyCryptoRate) {
    this.rootView = rootView;
    this.thirdPartyCryptoAddr = thirdPartyCryptoAddr;
    this.thirdPartyCryptoAddrCopy = thirdPartyCryptoAddrCopy;
    this.thirdPartyCryptoIcon = thirdPartyCryptoIcon;
    this.thirdPartyCryptoName = thirdPartyCryptoName;
    this.thirdPartyCryptoQrImage = thirdPartyCryptoQrImage;
    this.thirdPartyCryptoRate = thirdPartyCryptoRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThirdPartyCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the returned root is detached, and the caller must add it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThirdPartyCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that parent only supplies layout params. The explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_third_party_crypto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThirdPartyCryptoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the first view that
    // was not found. For example, if the address and copy views are present but the icon is
    // missing, id is R.id.thirdPartyCryptoIcon.
    missingId: {
      id = R.id.thirdPartyCryptoAddr;
      TextView thirdPartyCryptoAddr = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoAddr == null) {
        break missingId;
      }

      id = R.id.thirdPartyCryptoAddrCopy;
      TextView thirdPartyCryptoAddrCopy = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoAddrCopy == null) {
        break missingId;
      }

      id = R.id.thirdPartyCryptoIcon;
      AppCompatImageView thirdPartyCryptoIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoIcon == null) {
        break missingId;
      }

      id = R.id.thirdPartyCryptoName;
      TextView thirdPartyCryptoName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoName == null) {
        break missingId;
      }

      id = R.id.thirdPartyCryptoQrImage;
      AppCompatImageView thirdPartyCryptoQrImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoQrImage == null) {
        break missingId;
      }

      id = R.id.thirdPartyCryptoRate;
      TextView thirdPartyCryptoRate = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyCryptoRate == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new LayoutThirdPartyCryptoBinding((LinearLayout) rootView, thirdPartyCryptoAddr,
          thirdPartyCryptoAddrCopy, thirdPartyCryptoIcon, thirdPartyCryptoName,
          thirdPartyCryptoQrImage, thirdPartyCryptoRate);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
