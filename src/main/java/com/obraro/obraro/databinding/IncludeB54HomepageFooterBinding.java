package com.obraro.obraro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.R;

public abstract class IncludeB54HomepageFooterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBackToTop;

  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivTelegram;

  @NonNull
  public final AppCompatImageView ivYoutube;

  @NonNull
  public final LinearLayout llFavBanners;

  @NonNull
  public final RecyclerView rvBanners;

  @NonNull
  public final ViewPager vpBanners;

  @Bindable
  protected Integer mGamingLicenseImg;

  @Bindable
  protected View.OnClickListener mListener;

  @Bindable
  protected Integer mPaymentMethodsImg;

  protected IncludeB54HomepageFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBackToTop, AppCompatImageView ivFacebook,
      AppCompatImageView ivInstagram, AppCompatImageView ivTelegram, AppCompatImageView ivYoutube,
      LinearLayout llFavBanners, RecyclerView rvBanners, ViewPager vpBanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBackToTop = flBackToTop;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivTelegram = ivTelegram;
    this.ivYoutube = ivYoutube;
    this.llFavBanners = llFavBanners;
    this.rvBanners = rvBanners;
    this.vpBanners = vpBanners;
  }

  public abstract void setGamingLicenseImg(@Nullable Integer gamingLicenseImg);

  @Nullable
  public Integer getGamingLicenseImg() {
    return mGamingLicenseImg;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setPaymentMethodsImg(@Nullable Integer paymentMethodsImg);

  @Nullable
  public Integer getPaymentMethodsImg() {
    return mPaymentMethodsImg;
  }

  @NonNull
  public static IncludeB54HomepageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_b54_homepage_footer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static IncludeB54HomepageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeB54HomepageFooterBinding>inflateInternal(inflater, R.layout.include_b54_homepage_footer, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeB54HomepageFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.include_b54_homepage_footer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static IncludeB54HomepageFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeB54HomepageFooterBinding>inflateInternal(inflater, R.layout.include_b54_homepage_footer, null, false, component);
  }

  public static IncludeB54HomepageFooterBinding bind(@NonNull View view) {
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
  public static IncludeB54HomepageFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeB54HomepageFooterBinding)bind(component, view, R.layout.include_b54_homepage_footer);
  }
}
