package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obraro.obraro.R;

public abstract class IncludeSwitchThemeViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDarkLightTheme;

  @NonNull
  public final SwitchCompat switchThemeBtn;

  @NonNull
  public final AppCompatTextView tvDarkLightTheme;

  protected IncludeSwitchThemeViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDarkLightTheme, SwitchCompat switchThemeBtn,
      AppCompatTextView tvDarkLightTheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDarkLightTheme = ivDarkLightTheme;
    this.switchThemeBtn = switchThemeBtn;
    this.tvDarkLightTheme = tvDarkLightTheme;
  }

  @NonNull
  public static IncludeSwitchThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_switch_theme_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IncludeSwitchThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeSwitchThemeViewBinding>inflateInternal(inflater, R.layout.include_switch_theme_view, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeSwitchThemeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_switch_theme_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IncludeSwitchThemeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeSwitchThemeViewBinding>inflateInternal(inflater, R.layout.include_switch_theme_view, null, false, component);
  }

  public static IncludeSwitchThemeViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static IncludeSwitchThemeViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeSwitchThemeViewBinding)bind(component, view, R.layout.include_switch_theme_view);
  }
}
