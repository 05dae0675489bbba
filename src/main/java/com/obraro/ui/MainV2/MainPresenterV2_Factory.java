/*
 * Dagger factory for MainPresenterV2. One stateless factory instance is shared through a lazily
 * loaded holder class, and each get() call builds a new presenter with the no-argument
 * constructor.
 */
package com.obraro.ui.MainV2;

import dagger.internal.Factory;

public final class MainPresenterV2_Factory implements Factory<MainPresenterV2> {
  @Override
  public MainPresenterV2 get() {
    return newInstance();
  }

  public static MainPresenterV2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainPresenterV2 newInstance() {
    return new MainPresenterV2();
  }

  private static final class InstanceHolder {
    private static final MainPresenterV2_Factory INSTANCE = new MainPresenterV2_Factory();
  }
}
