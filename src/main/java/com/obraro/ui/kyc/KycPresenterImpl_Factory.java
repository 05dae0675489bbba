/*
 * Dagger factory for KycPresenterImpl with no dependencies: each get() or newInstance() builds a
 * new presenter, while create() returns one shared factory held in a lazily loaded holder class.
 */
package com.obraro.ui.kyc;

import dagger.internal.Factory;

public final class KycPresenterImpl_Factory implements Factory<KycPresenterImpl> {
  @Override
  public KycPresenterImpl get() {
    return newInstance();
  }

  public static KycPresenterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KycPresenterImpl newInstance() {
    return new KycPresenterImpl();
  }

  private static final class InstanceHolder {
    private static final KycPresenterImpl_Factory INSTANCE = new KycPresenterImpl_Factory();
  }
}
