/*
 * Holds typed references to the views of the menu_main_activity layout, so callers reach each view
 * through a field instead of repeated id lookups. The inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up the twenty-one child views by id in a fixed
 * order and passes them, with the root cast to RelativeLayout, to the private constructor. If any
 * lookup returns null, bind stops at that view and throws, so a binding object exists only when
 * every field is filled.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obraro.obraro.R;
import com.obraro.ui.custom.CustomSwitchThemeView;

public final class MenuMainActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The three numbered groups each pair an image, a LinearLayout container and an
   * AppCompatTextView, and each number matches the id bind looks up; for example, icon2 comes from
   * R.id.icon2.
   */
  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final LinearLayout icon1Container;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final LinearLayout icon2Container;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final LinearLayout icon3Container;

  @NonNull
  public final AppCompatTextView iconText1;

  @NonNull
  public final AppCompatTextView iconText2;

  @NonNull
  public final AppCompatTextView iconText3;

  @NonNull
  public final AppCompatImageView languageFlagBtn;

  @NonNull
  public final RelativeLayout mainFragmentMessage;

  @NonNull
  public final AppCompatImageView mainPageCurrencySwitch;

  @NonNull
  public final AppCompatImageView mainPageGuest;

  @NonNull
  public final AppCompatImageView mainPageIcon;

  @NonNull
  public final AppCompatImageView mainPageIcon2;

  /**
   * Declared as a plain TextView, while the other labels here are AppCompatTextView. The lookup in
   * bind casts to exactly the declared type, so the layout's view must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView mainPageTitle;

  @NonNull
  public final AppCompatImageView mainPageUserDirectory;

  @NonNull
  public final AppCompatTextView mainPageUserDirectoryMessageCount;

  @NonNull
  public final LinearLayout menuMainBar;

  @NonNull
  public final LinearLayout socialMediaSection;

  /**
   * Typed as the app's CustomSwitchThemeView. If the layout puts a different view class under
   * R.id.switchThemeView, assigning the result in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final CustomSwitchThemeView switchThemeView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. All fields are
   * final, so the references stay fixed for the binding's life.
   */
  private MenuMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView icon1, @NonNull LinearLayout icon1Container,
      @NonNull AppCompatImageView icon2, @NonNull LinearLayout icon2Container,
      @NonNull AppCompatImageView icon3, @NonNull LinearLayout icon3Container,
      @NonNull AppCompatTextView iconText1, @NonNull AppCompatTextView iconText2,
      @NonNull AppCompatTextView iconText3, @NonNull AppCompatImageView languageFlagBtn,
      @NonNull RelativeLayout mainFragmentMessage,
      @NonNull AppCompatImageView mainPageCurrencySwitch, @NonNull AppCompatImageView mainPageGuest,
      @NonNull AppCompatImageView mainPageIcon, @NonNull AppCompatImageView mainPageIcon2,
      @NonNull TextView mainPageTitle, @NonNull AppCompatImageView mainPageUserDirectory,
      @NonNull AppCompatTextView mainPageUserDirectoryMessageCount,
      @NonNull LinearLayout menuMainBar, @NonNull LinearLayout socialMediaSection,
      @NonNull CustomSwitchThemeView switchThemeView) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.icon1Container = icon1Container;
    this.icon2 = icon2;
    this.icon2Container = icon2Container;
    this.icon3 = icon3;
    this.icon3Container = icon3Container;
    this.iconText1 = iconText1;
    this.iconText2 = iconText2;
    this.iconText3 = iconText3;
    this.languageFlagBtn = languageFlagBtn;
    this.mainFragmentMessage = mainFragmentMessage;
    this.mainPageCurrencySwitch = mainPageCurrencySwitch;
    this.mainPageGuest = mainPageGuest;
    this.mainPageIcon = mainPageIcon;
    this.mainPageIcon2 = mainPageIcon2;
    this.mainPageTitle = mainPageTitle;
    this.mainPageUserDirectory = mainPageUserDirectory;
    this.mainPageUserDirectoryMessageCount = mainPageUserDirectoryMessageCount;
    this.menuMainBar = menuMainBar;
    this.socialMediaSection = socialMediaSection;
    this.switchThemeView = switchThemeView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static MenuMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is optional, but when attachToParent is true it must be non-null, because addView
   * is called on it.
   */
  @NonNull
  public static MenuMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.menu_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout lacking any expected id fails here rather than
    // on a later field access.
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. rootView must be a RelativeLayout, or the cast
   * before the constructor call throws ClassCastException.
   */
  @NonNull
  public static MenuMainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error names the first missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. The return inside the
    // block is the only successful exit.
    missingId: {
      // Lookups run in field order. With icon1 present but icon1Container absent, id is
      // R.id.icon1Container at the break, and the message names that view.
      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon1Container;
      LinearLayout icon1Container = ViewBindings.findChildViewById(rootView, id);
      if (icon1Container == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon2Container;
      LinearLayout icon2Container = ViewBindings.findChildViewById(rootView, id);
      if (icon2Container == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon3Container;
      LinearLayout icon3Container = ViewBindings.findChildViewById(rootView, id);
      if (icon3Container == null) {
        break missingId;
      }

      id = R.id.iconText1;
      AppCompatTextView iconText1 = ViewBindings.findChildViewById(rootView, id);
      if (iconText1 == null) {
        break missingId;
      }

      id = R.id.iconText2;
      AppCompatTextView iconText2 = ViewBindings.findChildViewById(rootView, id);
      if (iconText2 == null) {
        break missingId;
      }

      id = R.id.iconText3;
      AppCompatTextView iconText3 = ViewBindings.findChildViewById(rootView, id);
      if (iconText3 == null) {
        break missingId;
      }

      id = R.id.languageFlagBtn;
      AppCompatImageView languageFlagBtn = ViewBindings.findChildViewById(rootView, id);
      if (languageFlagBtn == null) {
        break missingId;
      }

      id = R.id.mainFragmentMessage;
      RelativeLayout mainFragmentMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentMessage == null) {
        break missingId;
      }

      id = R.id.mainPageCurrencySwitch;
      AppCompatImageView mainPageCurrencySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainPageCurrencySwitch == null) {
        break missingId;
      }

      id = R.id.mainPageGuest;
      AppCompatImageView mainPageGuest = ViewBindings.findChildViewById(rootView, id);
      if (mainPageGuest == null) {
        break missingId;
      }

      id = R.id.mainPageIcon;
      AppCompatImageView mainPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainPageIcon == null) {
        break missingId;
      }

      id = R.id.mainPageIcon2;
      AppCompatImageView mainPageIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (mainPageIcon2 == null) {
        break missingId;
      }

      id = R.id.mainPageTitle;
      TextView mainPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainPageTitle == null) {
        break missingId;
      }

      id = R.id.mainPageUserDirectory;
      AppCompatImageView mainPageUserDirectory = ViewBindings.findChildViewById(rootView, id);
      if (mainPageUserDirectory == null) {
        break missingId;
      }

      id = R.id.mainPageUserDirectoryMessageCount;
      AppCompatTextView mainPageUserDirectoryMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (mainPageUserDirectoryMessageCount == null) {
        break missingId;
      }

      id = R.id.menuMainBar;
      LinearLayout menuMainBar = ViewBindings.findChildViewById(rootView, id);
      if (menuMainBar == null) {
        break missingId;
      }

      id = R.id.socialMediaSection;
      LinearLayout socialMediaSection = ViewBindings.findChildViewById(rootView, id);
      if (socialMediaSection == null) {
        break missingId;
      }

      id = R.id.switchThemeView;
      CustomSwitchThemeView switchThemeView = ViewBindings.findChildViewById(rootView, id);
      if (switchThemeView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null; the root cast is the one
      // assumption left unchecked.
      return new MenuMainActivityBinding((RelativeLayout) rootView, icon1, icon1Container, icon2,
          icon2Container, icon3, icon3Container, iconText1, iconText2, iconText3, languageFlagBtn,
          mainFragmentMessage, mainPageCurrencySwitch, mainPageGuest, mainPageIcon, mainPageIcon2,
          mainPageTitle, mainPageUserDirectory, mainPageUserDirectoryMessageCount, menuMainBar,
          socialMediaSection, switchThemeView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException for an id these resources don't know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, in line with the @NonNull fields it
    // would otherwise have left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
