/*
 * Dagger factory that builds PassbookPresenterImpl, which takes no dependencies; create hands out
 * one shared factory held lazily in a holder class, and each get call returns a new presenter.
 */
package com.obraro.ui.dialogfragment.passbook;

import dagger.internal.Factory;

public final class PassbookPresenterImpl_Factory implements Factory<PassbookPresenterImpl> {
  @Override
  public PassbookPresenterImpl get() {
    return newInstance();
  }

  public static PassbookPresenterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PassbookPresenterImpl newInstance() {
    return new PassbookPresenterImpl();
  }

  private static final class InstanceHolder {
    private static final PassbookPresenterImpl_Factory INSTANCE = new PassbookPresenterImpl_Factory();
  }
}
