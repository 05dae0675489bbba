/*
 * Dagger factory for MainPresenter: create() returns one lazily held factory instance, and every
 * get() builds a new presenter through the no-argument constructor.
 */
package com.obraro.ui.Main;

import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  @Override
  public MainPresenter get() {
    return newInstance();
  }

  public static MainPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainPresenter newInstance() {
    return new MainPresenter();
  }

  private static final class InstanceHolder {
    private static final MainPresenter_Factory INSTANCE = new MainPresenter_Factory();
  }
}
